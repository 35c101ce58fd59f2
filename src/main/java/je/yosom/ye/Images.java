/*
 * Read-only holder of image strings; RewardActivity loads the bonus one into its image view.
 */
package je.yosom.ye;

class Images {

    private String Main;
    private String Bonus;
    private String[] Screens;

    public String getMain() {
        return Main;
    }

    public String getBonus() {
        return Bonus;
    }

    public String[] getScreens() {
        return Screens;
    }

}
