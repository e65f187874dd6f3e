package com.britelix.studyusa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an image on the server, with its original url and three resized variants. The
 * code names the image's folder in the S3 bucket.
 */
public class EECImage {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("small_image_url")
    private String smallImageUrl;

    @Expose
    @SerializedName("medium_image_url")
    private String mediumImageUrl;

    @Expose
    @SerializedName("large_image_url")
    private String largeImageUrl;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public String getMediumImageUrl() {
        return mediumImageUrl;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }
}
