/*
 * Update-check answer with only getters. force_update is false and sysUpdate is null unless the
 * answer sets them, and sysUpdate holds the version name, description and url.
 */
package cn.torroria.cityfreight.data;

/**
 * The update check's answer: the newest version of the app, if there is one.
 */
public class NewUpData {
    private boolean force_update;
    private SysUpdateBean sysUpdate;

    public boolean isForce_update() {
        return force_update;
    }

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
