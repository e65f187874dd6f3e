package com.britelix.standin;

import com.britelix.standin.StandInServer.Reply;
import com.britelix.standin.StandInServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the two YouTube Data API v3 list calls the app makes (see StandInServer):
 * GET youtube/v3/playlists?channelId and GET youtube/v3/playlistItems?playlistId, with part,
 * maxResults, pageToken and key, answered from the seed's youtube_playlists and
 * youtube_playlist_items in the API's response shape (pageInfo.totalResults, nextPageToken,
 * prevPageToken, items[].id, items[].snippet with title, description, thumbnails, position).
 * standin-seed-videos.json adds playlists, so that a channel's list runs over more than one page.
 */
final class YouTubeApi {

    private final Store store;
    private final JsonArray playlists = new JsonArray();

    YouTubeApi(Store store) {
        this.store = store;
        playlists.addAll(store.seed.getAsJsonArray("youtube_playlists"));
        playlists.addAll(new JsonParser().parse(new InputStreamReader(YouTubeApi.class.getResourceAsStream("/standin-seed-videos.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("youtube_playlists"));
    }

    void register(StandInServer server) {
        server.on("GET", "youtube/v3/playlists", this::playlists);
        server.on("GET", "youtube/v3/playlistItems", this::playlistItems);
    }

    private Reply playlists(Req req) {
        Reply refused = check(req, "channelId");
        if (refused != null) {
            return refused;
        }
        String channelId = req.text("channelId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : playlists) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("channel_id").getAsString().equals(channelId)) {
                JsonObject snippet = snippet(p, channelId);
                snippet.add("thumbnails", thumbnails(p.get("thumbnail_video_id").getAsString()));
                JsonObject item = new JsonObject();
                item.addProperty("kind", "youtube#playlist");
                item.addProperty("id", p.get("id").getAsString());
                item.add("snippet", snippet);
                items.add(item);
            }
        }
        return Reply.ok(list("youtube#playlistListResponse", items, req));
    }

    private Reply playlistItems(Req req) {
        Reply refused = check(req, "playlistId");
        if (refused != null) {
            return refused;
        }
        String playlistId = req.text("playlistId");
        JsonObject playlist = null;
        for (JsonElement e : playlists) {
            if (e.getAsJsonObject().get("id").getAsString().equals(playlistId)) {
                playlist = e.getAsJsonObject();
            }
        }
        if (playlist == null) {
            return youTubeError(404, "playlistNotFound",
                    "The playlist identified with the request's playlistId parameter cannot be found.");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("youtube_playlist_items")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("playlist_id").getAsString().equals(playlistId)) {
                JsonObject snippet = snippet(v, playlist.get("channel_id").getAsString());
                snippet.addProperty("playlistId", playlistId);
                snippet.addProperty("position", items.size());
                snippet.add("thumbnails", thumbnails(v.get("video_id").getAsString()));
                JsonObject resource = new JsonObject();
                resource.addProperty("kind", "youtube#video");
                resource.addProperty("videoId", v.get("video_id").getAsString());
                snippet.add("resourceId", resource);
                JsonObject item = new JsonObject();
                item.addProperty("kind", "youtube#playlistItem");
                item.addProperty("id", playlistId + "." + v.get("video_id").getAsString());
                item.add("snippet", snippet);
                items.add(item);
            }
        }
        return Reply.ok(list("youtube#playlistItemListResponse", items, req));
    }

    /** The API's own refusals: no key, no filter, or a part other than snippet. */
    private static Reply check(Req req, String filter) {
        if (req.text("key").isEmpty()) {
            return youTubeError(403, "forbidden", "The request is missing a valid API key.");
        }
        if (req.text(filter).isEmpty()) {
            return youTubeError(400, "missingRequiredParameter", "No filter selected. Expected: " + filter + ".");
        }
        if (!req.text("part").equals("snippet") && !req.text("part").equals("id,snippet")) {
            return youTubeError(400, "invalidPart", "This stand-in serves part=snippet only.");
        }
        return null;
    }

    private JsonObject snippet(JsonObject source, String channelId) {
        JsonObject snippet = new JsonObject();
        snippet.addProperty("publishedAt", source.get("published_at").getAsString());
        snippet.addProperty("channelId", channelId);
        snippet.addProperty("title", source.get("title").getAsString());
        snippet.addProperty("description", source.get("description").getAsString());
        for (JsonElement e : store.seed.getAsJsonArray("youtube_channels")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(channelId)) {
                snippet.addProperty("channelTitle", e.getAsJsonObject().get("title").getAsString());
            }
        }
        return snippet;
    }

    private JsonObject thumbnails(String videoId) {
        JsonObject thumbnails = new JsonObject();
        String[][] sizes = {{"default", "120", "90"}, {"medium", "320", "180"}, {"high", "480", "360"}};
        for (String[] size : sizes) {
            JsonObject t = new JsonObject();
            t.addProperty("url", "http://localhost:" + store.port + "/youtube/thumbnails/" + videoId + "/" + size[0] + ".jpg");
            t.addProperty("width", Integer.parseInt(size[1]));
            t.addProperty("height", Integer.parseInt(size[2]));
            thumbnails.add(size[0], t);
        }
        return thumbnails;
    }

    /** A list response: page tokens are "P" + the index of the page's first item. */
    private static JsonObject list(String kind, List<JsonObject> all, Req req) {
        int max = Math.min(50, Math.max(0, req.intParam("maxResults", 5)));
        int from = 0;
        String token = req.text("pageToken");
        if (!token.isEmpty()) {
            try {
                from = Integer.parseInt(token.substring(1));
            } catch (RuntimeException e) {
                from = -1;
            }
            if (!token.startsWith("P") || from < 0 || from > all.size()) {
                throw new Reply.Failure(youTubeError(400, "invalidPageToken", "The request specifies an invalid page token."));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("kind", kind);
        if (from + max < all.size()) {
            body.addProperty("nextPageToken", "P" + (from + max));
        }
        if (from > 0) {
            body.addProperty("prevPageToken", "P" + Math.max(0, from - max));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", all.size());
        pageInfo.addProperty("resultsPerPage", max);
        body.add("pageInfo", pageInfo);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + max); i++) {
            items.add(all.get(i));
        }
        body.add("items", items);
        return body;
    }

    private static Reply youTubeError(int code, String reason, String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", message);
        detail.addProperty("domain", "youtube.parameter");
        detail.addProperty("reason", reason);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Reply(code, body);
    }
}
