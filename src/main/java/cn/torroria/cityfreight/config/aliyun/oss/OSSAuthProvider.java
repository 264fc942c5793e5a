/*
 * Adapts a server-issued OSSToken to the OSS SDK's credential interface. The SDK calls
 * getFederationToken and gets the key id, secret, security token and expiration taken from that
 * token.
 */
package cn.torroria.cityfreight.config.aliyun.oss;

import cn.torroria.cityfreight.bean.response.OSSToken;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

/**
 * Hands the OSS client the temporary upload credentials the server issued (one OSSToken per
 * upload).
 */
public class OSSAuthProvider implements OSSCredentialProvider {

    private final OSSToken token;

    public OSSAuthProvider(OSSToken token) {
        this.token = token;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        // A new OSSFederationToken is built from the same final OSSToken on every call, so the
        // credentials never change for the life of this provider.
        return new OSSFederationToken(token.getAccessKeyId(), token.getAccessKeySecret(),
                token.getSecurityToken(), token.getExpiration());
    }
}
