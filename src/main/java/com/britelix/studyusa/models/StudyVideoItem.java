package com.britelix.studyusa.models;

import com.google.gson.JsonObject;

/**
 * One video of a playlist, read from an item of the YouTube Data API "playlistItems" response.
 * The position is the video's index in the playlist, which the player loads by.
 */
public class StudyVideoItem {

    private int position;
    private String title;
    private String description;
    private String thumbURL;

    /**
     * Reads snippet.position, snippet.title, snippet.description and the medium thumbnail url
     * (the default one when there is no medium thumbnail).
     */
    public static StudyVideoItem parseJson(JsonObject item) {
        StudyVideoItem videoItem = new StudyVideoItem();
        JsonObject snippet = item.getAsJsonObject("snippet");
        videoItem.position = snippet.get("position").getAsInt();
        videoItem.title = snippet.get("title").getAsString();
        videoItem.description = snippet.get("description").getAsString();
        videoItem.thumbURL = StudyVideoPlaylist.getThumbURL(snippet);
        return videoItem;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbURL() {
        return thumbURL;
    }
}
