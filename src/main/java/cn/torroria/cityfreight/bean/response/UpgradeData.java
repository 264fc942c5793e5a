/*
 * Upgrade reply that adds to Entry a force flag and an update block holding the version name, its
 * description and the download url.
 */
package cn.torroria.cityfreight.bean.response;

public class UpgradeData extends Entry {
    private boolean force_update;
    private UpdateBean update;

    public boolean isForce_update() {
        return force_update;
    }

    public UpdateBean getUpdate() {
        return update;
    }

    /**
     * versionName is dotted ("1.2.3"); the caller compares it with its dots removed.
     */
    public static class UpdateBean {
        /**
         * Kept as text; no parsing or comparison happens in this class.
         */
        private String versionName;
        private String versionDesc;
        private String url;

        public String getVersionName() {
            return versionName;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getUrl() {
            return url;
        }
    }
}
