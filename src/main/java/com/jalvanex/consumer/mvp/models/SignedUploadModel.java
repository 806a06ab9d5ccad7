/*
 * Pairs a signed upload URL with a local file path and derives a plain https URL from the signed
 * one.
 */
package com.jalvanex.consumer.mvp.models;

import android.net.Uri;

public class SignedUploadModel {
    String signedUploadURL;
    String filePath;

    public SignedUploadModel(String signedUploadURL, String filePath) {
        this.signedUploadURL = signedUploadURL;
        this.filePath = filePath;
    }

    public String getSignedUploadURL() {
        return signedUploadURL;
    }

    public void setSignedUploadURL(String signedUploadURL) {
        this.signedUploadURL = signedUploadURL;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getS3ImageUrl() {
        Uri uri = Uri.parse(getSignedUploadURL());
        return "https://" + uri.getAuthority() + uri.getPath();
    }
}
