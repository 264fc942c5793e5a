/*
 * Holds the newest version's details under data, on top of Entry's fields: a force flag, an int
 * versionCode, a display versionName, a description and the download url. Setters exist for data,
 * force, versionCode and versionName, so callers can also build or adjust an instance, but
 * description and url can only be read.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * The latest app version. Posted on Apollo as "new_version_detected".
 */
public class Version extends Entry {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * force 1 means the update is mandatory; url is the APK to download.
     */
    public static class DataBean {
        private int force;
        /**
         * An int, so versions can be compared numerically, unlike the dotted versionName.
         */
        private int versionCode;
        private String versionName;
        private String description;
        private String url;

        public int getForce() {
            return force;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }
    }
}
