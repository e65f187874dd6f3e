package com.britelix.standin;

import com.britelix.standin.StandInServer.Reply;
import com.britelix.standin.StandInServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the two YouTube Data API v3 list calls the app makes (see StandInServer):
 * GET youtube/v3/playlists?channelId and GET youtube/v3/playlistItems?playlistId, with part,
 * maxResults, pageToken and key, answered from the seed's youtube_playlists and
 * youtube_playlist_items in the fields of the API's response that the app reads
 * (pageInfo.totalResults, nextPageToken, items[].id, items[].snippet with title, description,
 * thumbnails, position). Errors are {"error": message}.
 * standin-seed-videos.json adds playlists, so that a channel's list runs over more than one page.
 */
final class YouTubeApi {

    private final Store store;
    private final JsonArray playlists = new JsonArray();

    YouTubeApi(Store store) {
        this.store = store;
        playlists.addAll(store.seed.getAsJsonArray("youtube_playlists"));
        playlists.addAll(Store.resource("standin-seed-videos.json").getAsJsonArray("youtube_playlists"));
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
                JsonObject item = new JsonObject();
                item.addProperty("id", p.get("id").getAsString());
                item.add("snippet", snippet(p));
                items.add(item);
            }
        }
        return Reply.ok(list(items, req));
    }

    private Reply playlistItems(Req req) {
        Reply refused = check(req, "playlistId");
        if (refused != null) {
            return refused;
        }
        String playlistId = req.text("playlistId");
        boolean found = false;
        for (JsonElement e : playlists) {
            found |= e.getAsJsonObject().get("id").getAsString().equals(playlistId);
        }
        if (!found) {
            return Reply.error(404, "The playlist identified with the request's playlistId parameter cannot be found.");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("youtube_playlist_items")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("playlist_id").getAsString().equals(playlistId)) {
                JsonObject snippet = snippet(v);
                snippet.addProperty("position", items.size());
                JsonObject item = new JsonObject();
                item.add("snippet", snippet);
                items.add(item);
            }
        }
        return Reply.ok(list(items, req));
    }

    /** The API's own refusals: no key, no filter, or a part other than snippet. */
    private static Reply check(Req req, String filter) {
        if (req.text("key").isEmpty()) {
            return Reply.error(403, "The request is missing a valid API key.");
        }
        if (req.text(filter).isEmpty()) {
            return Reply.error(400, "No filter selected. Expected: " + filter + ".");
        }
        if (!req.text("part").equals("snippet") && !req.text("part").equals("id,snippet")) {
            return Reply.error(400, "This stand-in serves part=snippet only.");
        }
        return null;
    }

    /** Title, description and the default and medium thumbnails (the stand-in's one picture). */
    private JsonObject snippet(JsonObject source) {
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", source.get("title").getAsString());
        snippet.addProperty("description", source.get("description").getAsString());
        JsonObject thumbnails = new JsonObject();
        for (String size : new String[] {"default", "medium"}) {
            JsonObject t = new JsonObject();
            t.addProperty("url", S3Api.url(store.port, "youtube/thumbnail.png"));
            thumbnails.add(size, t);
        }
        snippet.add("thumbnails", thumbnails);
        return snippet;
    }

    /** A list response: page tokens are "P" + the index of the page's first item. */
    private static JsonObject list(List<JsonObject> all, Req req) {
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
                throw new Reply.Failure(Reply.error(400, "The request specifies an invalid page token."));
            }
        }
        JsonObject body = new JsonObject();
        if (from + max < all.size()) {
            body.addProperty("nextPageToken", "P" + (from + max));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", all.size());
        body.add("pageInfo", pageInfo);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + max); i++) {
            items.add(all.get(i));
        }
        body.add("items", items);
        return body;
    }
}
