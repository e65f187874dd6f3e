package com.britelix.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stand-in for Amazon S3 as the app's aws-android-sdk-s3 client reaches it (utilities/AWS,
 * endpoint R.string.s3_endpoint, path-style): objects live at /s3/{bucket}/{key}, in memory.
 * PUT stores an object (400 BadDigest when a sent Content-MD5 does not fit the body) and answers
 * the hex MD5 of the body as its ETag, which the SDK checks; HEAD gives an object's metadata and
 * GET its bytes, or the part a "Range: bytes=first-last" asks for (206). Files above the SDK's
 * multipart threshold (16 MB) arrive as a multipart upload: POST ?uploads, GET ?uploadId (the parts
 * stored so far), PUT ?partNumber&uploadId per part, then POST ?uploadId listing the parts (or
 * DELETE ?uploadId to abort). An object stored
 * without the "public-read" canned ACL is served only to signed requests (an Authorization
 * header), so a public profile photo loads by its plain URL while private documents need the SDK.
 * Only the app's bucket exists. Errors are S3's XML error bodies.
 */
final class S3Api implements HttpHandler {

    /** The path the S3 endpoint has on this server. */
    static final String PREFIX = "/s3/";
    static final String BUCKET = "studyusa";

    private static final String NS = "http://s3.amazonaws.com/doc/2006-03-01/";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final Pattern PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>");
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME;

    private final Map<String, StoredObject> objects = new HashMap<>();
    /** Multipart uploads in progress, by upload id. */
    private final Map<String, Multipart> uploads = new HashMap<>();
    private int lastUploadId;

    private static final class StoredObject {
        byte[] data;
        String contentType;
        String etag;
        boolean publicRead;
        ZonedDateTime modified;
    }

    private static final class Multipart {
        final String key;
        /** The object to be: content type and ACL come with the POST ?uploads. */
        final StoredObject object;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();

        Multipart(String key, StoredObject object) {
            this.key = key;
            this.object = object;
        }
    }

    /**
     * Starts with the files under the class path's s3/ folder (stubs/server/resources/s3) as public
     * objects, keyed by their path there: the seed's college photos and brochure, and the one
     * thumbnail that every stand-in video has.
     */
    S3Api() {
        try {
            Path root = Paths.get(S3Api.class.getResource("/s3").toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    StoredObject object = new StoredObject();
                    object.data = Files.readAllBytes(file);
                    object.etag = "\"" + Store.hex(md5(object.data)) + "\"";
                    object.contentType = Files.probeContentType(file);
                    object.publicRead = true;
                    object.modified = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
                    objects.put(root.relativize(file).toString().replace('\\', '/'), object);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The path-style URL of an object in the app's bucket, as the app loads it (e.g. with Picasso). */
    static String url(int port, String key) {
        return "http://localhost:" + port + PREFIX + BUCKET + "/" + key;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = StandInServer.decode(exchange.getRequestURI().getRawPath().substring(PREFIX.length()).replace("+", "%2B"));
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash);
        String key = slash < 0 ? "" : path.substring(slash + 1);
        Map<String, List<String>> query = StandInServer.Req.parseParams(exchange.getRequestURI().getRawQuery());
        byte[] body = StandInServer.read(exchange.getRequestBody());
        int status;
        synchronized (objects) {
            if (!BUCKET.equals(bucket)) {
                status = error(exchange, 404, "NoSuchBucket", "The specified bucket does not exist");
            } else if (key.isEmpty()) {
                status = error(exchange, 405, "MethodNotAllowed", "Only objects are served here");
            } else if ("POST".equals(method) && query.containsKey("uploads")) {
                status = initiate(exchange, key);
            } else if (query.containsKey("uploadId")) {
                status = multipart(exchange, key, query, body);
            } else if ("PUT".equals(method)) {
                status = put(exchange, key, body);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                status = get(exchange, key, "HEAD".equals(method));
            } else {
                status = error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource");
            }
        }
        System.out.println("[stand-in] S3 " + method + " " + exchange.getRequestURI() + " -> " + status);
    }

    private int put(HttpExchange exchange, String key, byte[] body) throws IOException {
        String etag = etag(exchange, body);
        if (etag == null) {
            return badDigest(exchange);
        }
        StoredObject object = described(exchange);
        object.data = body;
        object.etag = etag;
        objects.put(key, object);
        return stored(exchange, etag);
    }

    // POST {key}?uploads: starts a multipart upload
    private int initiate(HttpExchange exchange, String key) throws IOException {
        String id = "upload-" + (++lastUploadId);
        uploads.put(id, new Multipart(key, described(exchange)));
        return xml(exchange, 200, "<InitiateMultipartUploadResult xmlns=\"" + NS + "\"><Bucket>" + BUCKET + "</Bucket><Key>" + key
                + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
    }

    // GET {key}?uploadId lists the parts stored so far; PUT {key}?partNumber&uploadId stores a part;
    // POST {key}?uploadId joins the listed parts into the object; DELETE {key}?uploadId drops the upload
    private int multipart(HttpExchange exchange, String key, Map<String, List<String>> query, byte[] body) throws IOException {
        String method = exchange.getRequestMethod();
        String uploadId = query.get("uploadId").get(0);
        Multipart upload = uploads.get(uploadId);
        if (upload == null || !upload.key.equals(key)) {
            return error(exchange, 404, "NoSuchUpload", "The specified multipart upload does not exist.");
        }
        if ("PUT".equals(method)) {
            String etag = etag(exchange, body);
            if (etag == null) {
                return badDigest(exchange);
            }
            upload.parts.put(Integer.valueOf(query.get("partNumber").get(0)), body);
            return stored(exchange, etag);
        }
        if ("GET".equals(method)) {
            StringBuilder parts = new StringBuilder();
            for (Map.Entry<Integer, byte[]> part : upload.parts.entrySet()) {
                parts.append("<Part><PartNumber>").append(part.getKey()).append("</PartNumber><ETag>&quot;").append(Store.hex(md5(part.getValue())))
                        .append("&quot;</ETag><Size>").append(part.getValue().length).append("</Size></Part>");
            }
            return xml(exchange, 200, "<ListPartsResult xmlns=\"" + NS + "\"><Bucket>" + BUCKET + "</Bucket><Key>" + key + "</Key><UploadId>"
                    + uploadId + "</UploadId><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>" + parts + "</ListPartsResult>");
        }
        if ("DELETE".equals(method)) {
            uploads.remove(uploadId);
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return 204;
        }
        if (!"POST".equals(method)) {
            return error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource");
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        ByteArrayOutputStream md5s = new ByteArrayOutputStream();
        int count = 0;
        Matcher m = PART.matcher(new String(body, StandardCharsets.UTF_8));
        while (m.find()) {
            byte[] part = upload.parts.get(Integer.valueOf(m.group(1)));
            if (part == null || !Store.hex(md5(part)).equals(m.group(2).replace("&quot;", "").replace("\"", ""))) {
                return error(exchange, 400, "InvalidPart", "One or more of the specified parts could not be found.");
            }
            joined.write(part);
            md5s.write(md5(part));
            count++;
        }
        if (count == 0) {
            return error(exchange, 400, "MalformedXML", "The XML you provided was not well-formed.");
        }
        uploads.remove(uploadId);
        StoredObject object = upload.object;
        object.data = joined.toByteArray();
        object.etag = "\"" + Store.hex(md5(md5s.toByteArray())) + "-" + count + "\"";
        objects.put(key, object);
        return xml(exchange, 200, "<CompleteMultipartUploadResult xmlns=\"" + NS + "\"><Location>http://"
                + exchange.getRequestHeaders().getFirst("Host") + PREFIX + BUCKET + "/" + key + "</Location><Bucket>" + BUCKET
                + "</Bucket><Key>" + key + "</Key><ETag>" + object.etag.replace("\"", "&quot;") + "</ETag></CompleteMultipartUploadResult>");
    }

    private int get(HttpExchange exchange, String key, boolean head) throws IOException {
        StoredObject object = objects.get(key);
        if (object == null) {
            return error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
        }
        if (!object.publicRead && exchange.getRequestHeaders().getFirst("Authorization") == null) {
            return error(exchange, 403, "AccessDenied", "Access Denied");
        }
        int first = 0;
        int last = object.data.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            first = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) {
                last = Math.min(last, Integer.parseInt(m.group(2)));
            }
            if (first > last) {
                return error(exchange, 416, "InvalidRange", "The requested range is not satisfiable");
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + object.data.length);
        }
        exchange.getResponseHeaders().set("ETag", object.etag);
        exchange.getResponseHeaders().set("Last-Modified", HTTP_DATE.format(object.modified));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (object.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", object.contentType);
        }
        int length = last - first + 1;
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        } else {
            exchange.sendResponseHeaders(status, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(object.data, first, length);
            }
        }
        return status;
    }

    /** The quoted hex MD5 of the body, or null when a sent Content-MD5 does not fit the body. */
    private static String etag(HttpExchange exchange, byte[] body) {
        byte[] md5 = md5(body);
        String sent = exchange.getRequestHeaders().getFirst("Content-MD5");
        if (sent != null && !sent.trim().equals(Base64.getEncoder().encodeToString(md5))) {
            return null;
        }
        return "\"" + Store.hex(md5) + "\"";
    }

    /** A new object with the request's content type and canned ACL. */
    private static StoredObject described(HttpExchange exchange) {
        StoredObject object = new StoredObject();
        object.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        object.publicRead = "public-read".equals(exchange.getRequestHeaders().getFirst("x-amz-acl"));
        object.modified = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        return object;
    }

    private static int stored(HttpExchange exchange, String etag) throws IOException {
        exchange.getResponseHeaders().set("ETag", etag);
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
        return 200;
    }

    private static int badDigest(HttpExchange exchange) throws IOException {
        return error(exchange, 400, "BadDigest", "The Content-MD5 you specified did not match what we received");
    }

    private static int error(HttpExchange exchange, int status, String code, String message) throws IOException {
        return xml(exchange, status, "<Error><Code>" + code + "</Code><Message>" + message + "</Message><RequestId>stand-in</RequestId></Error>");
    }

    private static int xml(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        } else {
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        return status;
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
