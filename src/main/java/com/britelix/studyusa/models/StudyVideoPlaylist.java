package com.britelix.studyusa.models;

import com.google.gson.JsonObject;

/**
 * One YouTube playlist of a channel, read from an item of the YouTube Data API "playlists"
 * response. It also travels between screens as Gson JSON.
 */
public class StudyVideoPlaylist {

    private String id;
    private String title;
    private String description;
    private String thumbURL;

    /**
     * Reads id, snippet.title, snippet.description and the medium thumbnail url (the default
     * one when there is no medium thumbnail).
     */
    public static StudyVideoPlaylist getVideoPlaylistFromYoutubeJson(JsonObject item) {
        StudyVideoPlaylist playlist = new StudyVideoPlaylist();
        JsonObject snippet = item.getAsJsonObject("snippet");
        playlist.id = item.get("id").getAsString();
        playlist.title = snippet.get("title").getAsString();
        playlist.description = snippet.get("description").getAsString();
        playlist.thumbURL = getThumbURL(snippet);
        return playlist;
    }

    static String getThumbURL(JsonObject snippet) {
        JsonObject thumbnails = snippet.getAsJsonObject("thumbnails");
        if (thumbnails == null)
            return null;
        JsonObject thumbnail = thumbnails.has("medium") ? thumbnails.getAsJsonObject("medium") : thumbnails.getAsJsonObject("default");
        return thumbnail == null ? null : thumbnail.get("url").getAsString();
    }

    public String getId() {
        return id;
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
