/*
 * Holds one set of temporary credentials, the key id, secret and security token, plus the
 * expiration as text, all read-only.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * Temporary upload credentials for the object store, read by OSSAuthProvider.
 */
public class OSSToken {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * The expiration stays a string, so deciding when to refresh means parsing it first.
     */
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
