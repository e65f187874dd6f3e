package com.britelix.studyusa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a study video channel: a display name and the YouTube channel id whose playlists
 * are listed.
 */
public class StudyVideoChannel {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("youtube_channel")
    private String youtubeChannel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYoutubeChannel() {
        return youtubeChannel;
    }

    public void setYoutubeChannel(String youtubeChannel) {
        this.youtubeChannel = youtubeChannel;
    }
}
