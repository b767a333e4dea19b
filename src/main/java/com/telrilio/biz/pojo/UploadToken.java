package com.telrilio.biz.pojo;

/**
 * Upload ticket from /qiniufile/uploadtoken/get: the file key to store under and the token that
 * allows the upload.
 */
public class UploadToken {

    public String key;
    public String uploadtoken;
}
