/*
 * Read-only holder of link strings; RewardActivity passes the bonus and unzip values together to
 * Helper.downloadBonus.
 */
package je.yosom.ye;

class Links {

    private String Map;
    private String Bonus;
    private String Policy;
    private String Unzip;

    public String getMap() {
        return Map;
    }

    public String getBonus() {
        return Bonus;
    }

    public String getPolicy() {
        return Policy;
    }

    public String getUnzip() {
        return Unzip;
    }

}
