/*
 * Immutable user details built through a Builder. The Builder collects the name, app type and
 * photo URL through chained setters, and build() copies them into final fields.
 */
package cn.torroria.tbmall.library.bean;

/**
 * Name and portrait of the signed-in user, which the mall shows in its chats. The host app fills a
 * Builder; the mall builds it when it needs the values.
 */
public class MallUserInfo {

    private final String name;
    /**
     * The platform the user comes from (for example 3 for this app).
     */
    private final int appType;
    private final String photoUrl;

    /**
     * Values are copied at build time, so changing the Builder afterwards does not alter an
     * instance that was already built.
     */
    private MallUserInfo(Builder builder) {
        this.name = builder.name;
        this.appType = builder.appType;
        this.photoUrl = builder.photoUrl;
    }

    public String getName() {
        return name;
    }

    public int getAppType() {
        return appType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public static class Builder {
        private String name;
        /**
         * appType stays 0 and the strings stay null when their setters are never called.
         */
        private int appType;
        private String photoUrl;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder appType(int appType) {
            this.appType = appType;
            return this;
        }

        public Builder photoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public MallUserInfo build() {
            return new MallUserInfo(this);
        }
    }
}
