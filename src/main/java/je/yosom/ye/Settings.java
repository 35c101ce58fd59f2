/*
 * Getter-only configuration: an email, a Metrika string, and nested AdMob, Images and Links
 * groups; getAd returns the AdMob group.
 */
package je.yosom.ye;

class Settings {

	private String Email;
	private String Metrika;
	private AdMob AdMob;
	private Images Images;
	private Links Links;

	public String getEmail() {
		return Email;
	}

    public String getMetrika() {
        return Metrika;
    }

    public AdMob getAd() {
		return AdMob;
	}

	public Links getLinks() {
		return Links;
	}

	public Images getImages() {
		return Images;
	}

}
