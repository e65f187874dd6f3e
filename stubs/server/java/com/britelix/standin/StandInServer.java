/*
 * Serves requests on the loopback address: the constructor lets each API object add routes through
 * on(), gives paths under S3Api.PREFIX to S3Api, and sends everything else through dispatch().
 * dispatch() splits the raw path into decoded segments and tries the routes in the order they were
 * added. A route matches when it has the same number of segments, its literal segments are equal,
 * and each "{name}suffix" segment ends with that suffix and is longer than it. The first matching
 * route with the same method runs while holding the store's lock. If a path matches only with
 * other methods the reply is 405, and if nothing matches it is 404. A Reply.Failure thrown by a
 * handler becomes its reply, and any other runtime exception becomes a 500. Every reply is written
 * as UTF-8 JSON. start() keeps a single running instance, and stop() and lastOtp() lock on the
 * class as start() does.
 */
package com.britelix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the two servers the app talks to, neither of which can be reached here: the
 * StudyUSA REST API (utilities/RetrofitService, base url R.string.base_url) and the two YouTube
 * Data API v3 paths the app calls ("playlists", "playlistItems", under /youtube/v3/, base url
 * R.string.youtube_base_url). It listens on localhost only, keeps all state in memory (Store),
 * starts from stubs/server/resources/standin-seed.json and computes every answer from that state
 * and the request. One handler per endpoint path, registered in a dispatch table (AccountApi,
 * YouTubeApi, WizardApi, ApplicationsApi, CollegeApi); S3Api serves the S3 paths under /s3/.
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8765;

    private static StandInServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Gson gsonWithNulls = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(http.getAddress().getPort());
        new AccountApi(store).register(this);
        new YouTubeApi(store).register(this);
        new WizardApi(store).register(this);
        new ApplicationsApi(store).register(this);
        new CollegeApi(store).register(this);
        http.createContext(S3Api.PREFIX, new S3Api());
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
    }

    /** Starts a server on the port, or returns the one already running. */
    public static synchronized StandInServer start(int port) {
        if (running == null) {
            try {
                running = new StandInServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("Stand-in server could not listen on port " + port, e);
            }
            running.http.start();
            System.out.println("[stand-in] listening on http://localhost:" + running.port() + "/");
        }
        return running;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    /** The port listened on (useful after start(0)). */
    public int port() {
        return store.port;
    }

    /** The last OTP generated for this mobile number or email address, or null. */
    public static synchronized String lastOtp(String mobileOrEmail) {
        if (running == null) {
            return null;
        }
        synchronized (running.store) {
            return running.store.lastOtp(mobileOrEmail);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        new CountDownLatch(1).await();
    }

    // ---- dispatch table ----

    interface Handler {
        Reply handle(Req req);
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }

        /** Path parameters when the path fits the pattern, else null. */
        Map<String, String> match(String[] segments) {
            if (segments.length != parts.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                if (part.startsWith("{")) {
                    // "{id}.json" binds the segment less its suffix
                    int close = part.indexOf('}');
                    String suffix = part.substring(close + 1);
                    if (!segments[i].endsWith(suffix) || segments[i].length() == suffix.length()) {
                        return null;
                    }
                    params.put(part.substring(1, close), segments[i].substring(0, segments[i].length() - suffix.length()));
                } else if (!part.equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String[] segments = path.split("/");
            for (int i = 0; i < segments.length; i++) {
                segments[i] = decode(segments[i]);
            }
            reply = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> params = route.match(segments);
                if (params == null) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equals(exchange.getRequestMethod())) {
                    Req req = new Req(exchange, params);
                    synchronized (store) {
                        reply = route.handler.handle(req);
                    }
                    break;
                }
            }
            if (reply == null) {
                reply = pathKnown ? Reply.error(405, "Method not allowed") : Reply.error(404, "Not found");
            }
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Internal server error: " + e);
        }
        System.out.println("[stand-in] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        byte[] bytes = (reply.nulls ? gsonWithNulls : gson).toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text percent-encoded as one URL path segment (a space as %20). */
    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All of a request body's bytes; closes the stream. */
    static byte[] read(InputStream in) throws IOException {
        try (InputStream body = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = body.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    // ---- request and reply ----

    /** One request: path parameters, query and form-encoded body parameters, headers. */
    static final class Req {
        final Map<String, String> path;
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        private final HttpExchange exchange;

        Req(HttpExchange exchange, Map<String, String> path) {
            this.exchange = exchange;
            this.path = path;
            this.query = parseParams(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseParams(readBody(exchange)) : Collections.<String, List<String>>emptyMap();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A body parameter, else a query parameter, else null. */
        String param(String name) {
            List<String> values = params(name);
            return values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            List<String> values = form.get(name);
            if (values == null) {
                values = query.get(name);
            }
            return values == null ? Collections.<String>emptyList() : values;
        }

        /** The trimmed parameter, "" when absent. */
        String text(String name) {
            String value = param(name);
            return value == null ? "" : value.trim();
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(text(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        int pathInt(String name) {
            try {
                return Integer.parseInt(path.get(name));
            } catch (NumberFormatException e) {
                throw new Reply.Failure(Reply.error(404, "Not found"));
            }
        }

        private static String readBody(HttpExchange exchange) {
            try {
                return new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Decoded query or form parameters (also S3Api's query). */
        static Map<String, List<String>> parseParams(String raw) {
            Map<String, List<String>> params = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return params;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> values = params.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    params.put(key, values);
                }
                values.add(value);
            }
            return params;
        }
    }

    /** A status and a JSON body. Failure carries one out of a handler (e.g. auth failed). */
    static final class Reply {
        final int status;
        final JsonElement body;
        /** Writes the body's JSON nulls (e.g. unanswered questions) instead of leaving them out. */
        boolean nulls;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply created(JsonElement body) {
            return new Reply(201, body);
        }

        static Reply message(String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return ok(body);
        }

        /** {"error": message}: the shape the app's login, OTP and recovery screens read. */
        static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("error", message);
            return new Reply(status, body);
        }

        /** 422 {"errors": {field: [messages]}}: the shape the sign-up and OTP sender screens read. */
        static Reply invalid(Map<String, List<String>> fieldErrors) {
            JsonObject errors = new JsonObject();
            for (Map.Entry<String, List<String>> entry : fieldErrors.entrySet()) {
                JsonArray messages = new JsonArray();
                for (String message : entry.getValue()) {
                    messages.add(message);
                }
                errors.add(entry.getKey(), messages);
            }
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            return new Reply(422, body);
        }

        static final class Failure extends RuntimeException {
            private static final long serialVersionUID = 1L;
            final Reply reply;

            Failure(Reply reply) {
                super(null, null, false, false);
                this.reply = reply;
            }
        }
    }
}
