/*
 * Groups the server base URLs as single-constant enums, each fixed from FlavorConfig when its enum
 * class loads. Callers read them through getUrl(), as BaseRepository does for the freight and mall
 * services.
 */
package cn.torroria.cityfreight.config;

import config.FlavorConfig;

/**
 * The servers the data layer talks to, each with its base URL (ending in "/").
 */
public class Common {

    public enum FreightAPI {
        DEV(FlavorConfig.BASE_URL);

        private final String url;

        FreightAPI(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public enum MallAPI {
        DEV(FlavorConfig.BASE_MALL_URL);

        private final String url;

        MallAPI(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public enum OSSAPI {
        PRODUCT(FlavorConfig.BASE_OSS_URL);

        private final String url;

        OSSAPI(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
