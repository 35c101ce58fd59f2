/*
 * Holds four ad-related strings read through getters; the class itself never assigns them.
 */
package je.yosom.ye;

class AdMob {
    private String Id, Banner, Interstetial, Reward;

    public String getId() {
        return Id;
    }

    public String getBanner() {
        return Banner;
    }

    public String getInterstetial() {
        return Interstetial;
    }

    public String getReward() {
        return Reward;
    }
}
