// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss.OSSClient): "uploads" store the
// file on this machine, under <root>/<bucket>/<object key>. The root is the system property
// cityfreight.oss.dir, by default <java.io.tmpdir>/cityfreight-oss. As with the real service an
// upload needs credentials (an access key id and secret from the provider); the endpoint is not
// used.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class OSSClient implements OSS {
    public static final String ROOT_PROPERTY = "cityfreight.oss.dir";

    private final OSSCredentialProvider credentialProvider;

    /**
     * Only the credential provider is kept, so the context and the ClientConfiguration's timeouts,
     * concurrency and retry counts never take effect, while the SDK's client applies them to its
     * HTTP requests.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.credentialProvider = credentialProvider;
    }

    @Override
    public void putObject(PutObjectRequest request) throws IOException {
        OSSFederationToken token = credentialProvider == null ? null : credentialProvider.getFederationToken();
        if (token == null || isEmpty(token.getTempAK()) || isEmpty(token.getTempSK())) {
            throw new IOException("no OSS credentials");
        }
        File source = new File(request.getUploadFilePath());
        if (!source.isFile()) {
            throw new IOException("upload file not found: " + source);
        }
        Path root = new File(System.getProperty(ROOT_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "cityfreight-oss").getPath())).toPath();
        Path bucket = root.resolve(request.getBucketName()).normalize();
        Path target = bucket.resolve(request.getObjectKey()).normalize();
        if (!target.startsWith(bucket)) {
            throw new IOException("object key leaves the bucket: " + request.getObjectKey());
        }
        Files.createDirectories(target.getParent());
        Files.copy(source.toPath(), target, StandardCopyOption.REPLACE_EXISTING);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
