/*
 * Holds the server addresses as constants computed once, when the class is first loaded.
 */
package config;

/**
 * Server addresses of this build flavour. They come from the system property
 * "cityfreight.server" (default: the backend stand-in on this machine), so every run talks to a
 * server on this machine.
 */
public class FlavorConfig {
    /**
     * The property is read only then, so it must be set before any code touches this class.
     */
    public static final String NO_SUFFIX_URL = System.getProperty("cityfreight.server", "http://127.0.0.1:18080/");
    public static final String BASE_URL = NO_SUFFIX_URL;
    /**
     * Suffixes are appended directly, so the base must end with a slash.
     */
    public static final String BASE_MALL_URL = NO_SUFFIX_URL + "mall/";
    public static final String BASE_OSS_URL = NO_SUFFIX_URL + "oss/";
}
