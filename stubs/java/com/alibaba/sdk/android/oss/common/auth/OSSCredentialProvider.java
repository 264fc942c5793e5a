// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider):
// where an OSSClient gets the temporary credentials each request is made with.
package com.alibaba.sdk.android.oss.common.auth;

/**
 * getFederationToken declares no exception here, while the SDK's declares ClientException.
 */
public interface OSSCredentialProvider {
    OSSFederationToken getFederationToken();
}
