package com.britelix.studyusa.utilities;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;

/**
 * S3 settings: the bucket, the key prefixes of uploaded files and the credentials. The keys are
 * those of the local stand-in S3, not secrets.
 */
public class AWS {

    private static final String ACCESS_KEY = "local";
    private static final String SECRET_KEY = "local";

    public static final String BUCKET = "studyusa";
    /**
     * A profile image's key is this prefix + the image code + "/" + the file name.
     */
    public static final String KEY_PROFILE_IMAGE_PATH_PREFIX = "images/profile/";
    /**
     * A document file's key is this prefix + the file code + "/" + the file name.
     */
    public static final String KEY_FILE_PATH_PREFIX = "documents/";

    public static AWSCredentialsProvider getAwsCredentialsProvider() {
        return new StaticCredentialsProvider(new BasicAWSCredentials(ACCESS_KEY, SECRET_KEY));
    }
}
