package cn.torroria.cityfreight.data;

/**
 * The update check's answer: the newest version of the app, if there is one.
 */
public class NewUpData {
    private SysUpdateBean sysUpdate;

    public SysUpdateBean getSysUpdate() {
        return sysUpdate;
    }

    public static class SysUpdateBean {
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
