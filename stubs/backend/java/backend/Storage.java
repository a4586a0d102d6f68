/*
 * Stand-in for the object storage service the app uploads to (Aliyun OSS, reached through its
 * Android SDK, OssUtils), answered on the backend stand-in's port. The SDK addresses an IP
 * endpoint path-style, /BUCKET/KEY. Buckets are the records of kind "ossBucket" ({name}); each
 * object is a record of kind "ossObject" ({bucket, key, type, body: the bytes in base64}), newest
 * first. PUT stores the body under bucket and key with its Content-Type and answers 200 with the
 * object's ETag (the bytes' MD5, hex, quoted) and Content-MD5; GET answers the newest object of
 * that bucket and key with its type. As the service does, an unknown bucket is refused with a
 * 404 NoSuchBucket error document and an unknown key with 404 NoSuchKey. No signature is checked.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Storage {

    private static final Gson GSON = new Gson();

    private Storage() {
    }

    /**
     * Answers the request if it is the storage service's: a PUT (the app's server takes none) or
     * a GET whose first path segment is a stored bucket. False leaves it to the backend.
     */
    static boolean handle(Backend backend, HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        // as sent: java.net.URI reads a path starting with "//" as an authority
        String raw = exchange.getRequestURI().toString().replaceAll("\\?.*", "");
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
        int slash = path.indexOf('/');
        // the SDK's request to an IP endpoint, "//KEY", names the bucket in its Host header
        // ("BUCKET.ip:port"); a link is path-style, "/BUCKET/KEY"
        boolean byHost = raw.startsWith("//") && host.indexOf('.') > 0;
        String bucket = byHost ? host.substring(0, host.indexOf('.')) : slash < 0 ? path : path.substring(0, slash);
        String key = byHost ? URLDecoder.decode(raw.substring(2).replace("+", "%2B"), "UTF-8") : slash < 0 ? "" : path.substring(slash + 1);
        boolean known = find(backend, "ossBucket", "name", bucket, null, null) != null;
        if (!"PUT".equals(method) && !("GET".equals(method) && known)) return false;
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        if (!known) {
            System.out.println("BACKEND storage " + method + " " + bucket + "/" + key + " -> 404 NoSuchBucket");
            error(exchange, "NoSuchBucket", "The specified bucket does not exist.", bucket, key);
            return true;
        }
        if ("PUT".equals(method)) {
            byte[] body = Backend.readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, Object> object = new LinkedHashMap<>();
            object.put("bucket", bucket);
            object.put("key", key);
            object.put("type", type == null ? "application/octet-stream" : type);
            object.put("body", Base64.getEncoder().encodeToString(body));
            backend.add("ossObject", GSON.toJson(object));
            byte[] md5 = md5(body);
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) hex.append(String.format("%02X", b));
            exchange.getResponseHeaders().set("ETag", "\"" + hex + "\"");
            exchange.getResponseHeaders().set("Content-MD5", Base64.getEncoder().encodeToString(md5));
            System.out.println("BACKEND storage PUT " + bucket + "/" + key + " (" + body.length + " bytes) -> 200");
            send(exchange, 200, null, new byte[0]);
            return true;
        }
        Map<String, Object> object = find(backend, "ossObject", "bucket", bucket, "key", key);
        if (object == null) {
            System.out.println("BACKEND storage GET " + bucket + "/" + key + " -> 404 NoSuchKey");
            error(exchange, "NoSuchKey", "The specified key does not exist.", bucket, key);
            return true;
        }
        System.out.println("BACKEND storage GET " + bucket + "/" + key + " -> 200");
        send(exchange, 200, String.valueOf(object.get("type")), Base64.getDecoder().decode(String.valueOf(object.get("body"))));
        return true;
    }

    /** The newest record of the kind whose field equals value (and field2 equals value2, if named). */
    private static Map<String, Object> find(Backend backend, String kind, String field, String value, String field2, String value2) {
        for (Map<String, Object> record : backend.records(kind)) {
            if (value.equals(String.valueOf(record.get(field)))
                    && (field2 == null || value2.equals(String.valueOf(record.get(field2))))) {
                return record;
            }
        }
        return null;
    }

    /** The service's error document. */
    private static void error(HttpExchange exchange, String code, String message, String bucket, String key) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + exchange.getResponseHeaders().getFirst("x-oss-request-id")
                + "</RequestId>\n  <HostId>" + exchange.getRequestHeaders().getFirst("Host") + "</HostId>\n  <BucketName>"
                + bucket + "</BucketName>\n  <Key>" + key + "</Key>\n</Error>\n";
        send(exchange, 404, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
