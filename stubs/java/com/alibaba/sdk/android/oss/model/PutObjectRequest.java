// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss.model.PutObjectRequest): upload
// one local file as an object of a bucket.
package com.alibaba.sdk.android.oss.model;

/**
 * Fields are final and have no setters, unlike the SDK's request, which has them.
 */
public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }
}
