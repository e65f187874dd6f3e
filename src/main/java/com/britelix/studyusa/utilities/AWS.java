package com.britelix.studyusa.utilities;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.britelix.studyusa.R;

/**
 * S3 settings: the endpoint (R.string.s3_endpoint), the bucket, the key prefixes of uploaded files
 * and the credentials. The keys are those of the local stand-in S3, not secrets.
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

    /**
     * A client of the S3 at R.string.s3_endpoint, addressing buckets in the path (endpoint/bucket/key).
     * It signs with S3's own (V2) signer, which sends payloads plain; the V4 signer would send
     * uploads in aws-chunked encoding.
     */
    public static AmazonS3 getS3Client(Context context) {
        AmazonS3Client client = new AmazonS3Client(getAwsCredentialsProvider(), new ClientConfiguration().withSignerOverride("S3SignerType"));
        client.setEndpoint(context.getString(R.string.s3_endpoint));
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return client;
    }
}
