// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss.OSS): the object storage client
// interface, with the one call the app makes.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.IOException;

/**
 * putObject here returns nothing and throws IOException, while the SDK's putObject returns a
 * PutObjectResult and throws ClientException or ServiceException.
 */
public interface OSS {
    /** Blocking upload of a local file. */
    void putObject(PutObjectRequest request) throws IOException;
}
