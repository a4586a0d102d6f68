/*
 * Stand-in for the app's backend server (which can't be had here): a small HTTP server on
 * 127.0.0.1, on a free port, in the JVM of the start command and the tests. It answers in the
 * app's envelope {code, msg, data} (BaseResutInfo, code "SUCCESS" on success) from an in-memory
 * store seeded from seed.jsonl beside this folder. Each line of that file is either a record
 * ({"kind": ..., fields}) or a route ({"route": path, "op": ..., options}); the ops are below.
 * What the app sends is stored and comes back. Paths with no route answer GET with a plain page
 * titled after the path (the H5 pages) and POST with FAIL.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Records by kind, in seed order; new records are added first (newest first in lists). */
    private final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    private final Map<String, Map<String, Object>> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** Paths asked for that have no route, in order (the README's "unrouted" log). */
    public final List<String> unrouted = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();
    private long nextId = 10000;
    private HttpServer server;

    /** Loads seed.jsonl and starts serving on a free port of 127.0.0.1. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.jsonl")) {
            backend.load(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.setExecutor(Executors.newCachedThreadPool());
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code the last SMS call sent to this mobile (what the user reads on the phone). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The stored records of a kind (a copy). */
    public synchronized List<Map<String, Object>> records(String kind) {
        return new ArrayList<>(kind(kind));
    }

    private void load(BufferedReader reader) throws IOException {
        Type type = new Type();
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            Map<String, Object> item = GSON.fromJson(line, type.getType());
            if (item.containsKey("route")) {
                routes.put((String) item.get("route"), item);
            } else if (item.containsKey("kind")) {
                String kind = (String) item.remove("kind");
                if (!item.isEmpty()) kind(kind).add(item);
            }
        }
    }

    private static class Type extends TypeToken<LinkedHashMap<String, Object>> {
    }

    private List<Map<String, Object>> kind(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Map<String, Object> route = routes.get(path);
        byte[] body;
        String type;
        if (route == null) {
            unrouted.add(path);
            System.out.println("BACKEND no route: " + exchange.getRequestMethod() + " " + path + " " + params);
            if ("GET".equals(exchange.getRequestMethod())) {
                type = "text/html; charset=utf-8";
                body = ("<html><head><title>" + path + "</title></head><body><h1>" + path
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                type = "application/json; charset=utf-8";
                body = GSON.toJson(envelope("FAIL", "no such path: " + path, null)).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            Map<String, Object> answer;
            synchronized (this) {
                answer = answer(route, params, exchange.getRequestHeaders().getFirst("authorized"));
            }
            type = "application/json; charset=utf-8";
            body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            System.out.println("BACKEND " + path + " -> " + answer.get("code"));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                into.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope("SUCCESS", "成功", data);
    }

    private static String opt(Map<String, Object> route, String name, String fallback) {
        Object value = route.get(name);
        return value == null ? fallback : value.toString();
    }

    /**
     * The ops a route line names:
     * list (records of "kind", filtered by "match" {param: field}, "among" {param: field} (field
     * among the param's comma-separated values), by "mine" (field holding the
     * signed-in user's uid, or the user field "mineAs" names) and by "search" {param: [fields]} (substring); paged by "page"/"size"
     * param names; data is the list, or {wrap: list, "total": n} merged with "with"),
     * count, get / one / me (one record: by "key" param against "field", the first, the signed-in
     * user), add (a record from the params, an id in "field", "set" fields, "mine" stamped),
     * update, delete (records whose "field" is among the comma-separated "key" param),
     * ok (SUCCESS with the route's "data"), sms, smsLogin, pwdLogin, register, logout.
     * "result" picks what add/update/delete answer: record (default), id, true, none.
     * "join" {kind, field, param} (add): fields of the record of that kind whose field equals the
     * param (named as the field by default) are copied into the new record where it has none.
     * "push" {listField: [params]} (update): those params go, as one entry, to the front of the
     * record's list field instead of onto the record.
     * "as" (list/get/one/add): each record answered is shaped by this template: a string "$f" is
     * the record's field f, "$" the whole record, a map or list is shaped in turn, anything else is as is.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(Map<String, Object> route, Map<String, String> params, String token) {
        String op = opt(route, "op", "ok");
        String kind = opt(route, "kind", "");
        String field = opt(route, "field", "id");
        String key = opt(route, "key", field);
        Map<String, Object> user = token == null ? null : sessions.get(token);
        String mine = opt(route, "mine", null);
        if ((mine != null || "me".equals(op)) && user == null) {
            return envelope("SESSION_INVALID", "请重新登录", null);
        }
        switch (op) {
            case "list":
            case "count": {
                List<Map<String, Object>> found = filter(route, params, user);
                if ("count".equals(op)) return ok(found.size());
                int total = found.size();
                String page = opt(route, "page", null), size = opt(route, "size", null);
                if (page != null && size != null && params.containsKey(page) && params.containsKey(size)) {
                    int p = Math.max(1, Integer.parseInt(params.get(page)));
                    int s = Math.max(1, Integer.parseInt(params.get(size)));
                    found = found.subList(Math.min(total, (p - 1) * s), Math.min(total, p * s));
                }
                List<Object> shaped = shapeAll(route, found);
                String wrap = opt(route, "wrap", null);
                if (wrap == null) return ok(shaped);
                Map<String, Object> data = new LinkedHashMap<>();
                if (route.get("with") instanceof Map) data.putAll((Map<String, Object>) route.get("with"));
                data.put(wrap, shaped);
                data.put("total", total);
                return ok(data);
            }
            case "get": {
                Map<String, Object> record = find(kind, field, params.get(key));
                return record == null ? envelope("FAIL", "记录不存在", null) : ok(shape(route, record));
            }
            case "one": {
                List<Map<String, Object>> found = filter(route, params, user);
                return ok(found.isEmpty() ? null : shape(route, found.get(0)));
            }
            case "me":
                return ok(publicUser(user));
            case "add": {
                Map<String, Object> record = new LinkedHashMap<>(params);
                if (route.get("set") instanceof Map) record.putAll((Map<String, Object>) route.get("set"));
                if (!record.containsKey(field) || "".equals(record.get(field))) record.put(field, String.valueOf(nextId++));
                if (mine != null) record.put(mine, user.get("uid"));
                if (route.get("join") instanceof Map) {
                    Map<String, Object> join = (Map<String, Object>) route.get("join");
                    String joinField = opt(join, "field", "id");
                    Map<String, Object> joined = find(opt(join, "kind", ""), joinField, params.get(opt(join, "param", joinField)));
                    if (joined != null) for (Map.Entry<String, Object> e : joined.entrySet()) record.putIfAbsent(e.getKey(), e.getValue());
                }
                kind(kind).add(0, record);
                return result(route, record);
            }
            case "update": {
                Map<String, Object> record = find(kind, field, params.get(key));
                if (record == null) return envelope("FAIL", "记录不存在", null);
                Map<String, Object> changes = new LinkedHashMap<>(params);
                changes.remove(key);
                if (route.get("push") instanceof Map) {
                    for (Map.Entry<String, Object> e : ((Map<String, Object>) route.get("push")).entrySet()) {
                        Map<String, Object> entry = new LinkedHashMap<>();
                        for (Object name : (List<Object>) e.getValue()) entry.put(name.toString(), changes.remove(name.toString()));
                        Object list = record.get(e.getKey());
                        List<Object> items = list instanceof List ? (List<Object>) list : new ArrayList<>();
                        items.add(0, entry);
                        record.put(e.getKey(), items);
                    }
                }
                record.putAll(changes);
                if (route.get("set") instanceof Map) record.putAll((Map<String, Object>) route.get("set"));
                return result(route, record);
            }
            case "delete": {
                String ids = params.get(key);
                if (ids == null) return envelope("PARAMETER_ERROR", "参数错误", null);
                List<String> wanted = new ArrayList<>();
                for (String id : ids.replaceAll("[\\[\\]\"]", "").split(",")) wanted.add(id.trim());
                boolean removed = kind(kind).removeIf(r -> wanted.contains(String.valueOf(r.get(field))));
                if (!removed) return envelope("FAIL", "记录不存在", null);
                return result(route, null);
            }
            case "sms": {
                String mobile = params.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) return envelope("PARAMETER_ERROR", "手机号格式不正确", null);
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code);
                System.out.println("BACKEND sms code for " + mobile + ": " + code);
                return ok(null);
            }
            case "smsLogin": {
                String mobile = params.get("mobile");
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(params.get(opt(route, "codeParam", "verifyCode")))) {
                    return envelope("FAIL", "验证码错误", null);
                }
                smsCodes.remove(mobile);
                Map<String, Object> found = find("user", "mobile", mobile);
                // an unregistered number gets an account on its first sign-in
                if (found == null) found = newUser(mobile, mobile, null);
                return signIn(found);
            }
            case "pwdLogin": {
                Map<String, Object> found = find("user", "mobile", params.get("mobile"));
                String password = decrypt(params.get(opt(route, "pwdParam", "passWord")));
                if (found == null || password == null || !password.equals(found.get("password"))) {
                    return envelope("FAIL", "账号或密码错误", null);
                }
                return signIn(found);
            }
            case "register": {
                String mobile = decryptOrPlain(params.get("mobile"));
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(params.get("verifyCode"))) return envelope("FAIL", "验证码错误", null);
                if (find("user", "mobile", mobile) != null) return envelope("FAIL", "该手机号已注册", null);
                smsCodes.remove(mobile);
                return signIn(newUser(mobile, params.getOrDefault("trueName", mobile), decryptOrPlain(params.get("password"))));
            }
            case "logout":
                if (token != null) sessions.remove(token);
                return ok(true);
            default:
                return ok(route.get("data"));
        }
    }

    private Map<String, Object> result(Map<String, Object> route, Map<String, Object> record) {
        switch (opt(route, "result", "record")) {
            case "id":
                return ok(record == null ? null : record.get(opt(route, "field", "id")));
            case "true":
                return ok(true);
            case "none":
                return ok(null);
            default:
                return ok(record == null ? null : shape(route, record));
        }
    }

    private static List<Object> shapeAll(Map<String, Object> route, List<Map<String, Object>> records) {
        List<Object> shaped = new ArrayList<>();
        for (Map<String, Object> record : records) shaped.add(shape(route, record));
        return shaped;
    }

    private static Object shape(Map<String, Object> route, Map<String, Object> record) {
        return route.get("as") == null ? record : shape(route.get("as"), record);
    }

    @SuppressWarnings("unchecked")
    private static Object shape(Object template, Map<String, Object> record) {
        if (template instanceof String && ((String) template).startsWith("$")) {
            String name = ((String) template).substring(1);
            return name.isEmpty() ? record : record.get(name);
        }
        if (template instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) template) out.add(shape(item, record));
            return out;
        }
        if (!(template instanceof Map)) return template;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) template).entrySet()) out.put(e.getKey(), shape(e.getValue(), record));
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> filter(Map<String, Object> route, Map<String, String> params, Map<String, Object> user) {
        List<Map<String, Object>> found = new ArrayList<>();
        String mine = opt(route, "mine", null);
        Map<String, Object> match = route.get("match") instanceof Map ? (Map<String, Object>) route.get("match") : Collections.emptyMap();
        Map<String, Object> search = route.get("search") instanceof Map ? (Map<String, Object>) route.get("search") : Collections.emptyMap();
        Map<String, Object> among = route.get("among") instanceof Map ? (Map<String, Object>) route.get("among") : Collections.emptyMap();
        next:
        for (Map<String, Object> record : kind(opt(route, "kind", ""))) {
            if (mine != null && !String.valueOf(user.get(opt(route, "mineAs", "uid"))).equals(String.valueOf(record.get(mine)))) continue;
            for (Map.Entry<String, Object> m : match.entrySet()) {
                String wanted = params.get(m.getKey());
                if (wanted != null && !wanted.isEmpty() && !wanted.equals(text(record.get(m.getValue().toString())))) continue next;
            }
            for (Map.Entry<String, Object> a : among.entrySet()) {
                String wanted = params.get(a.getKey());
                if (wanted != null && !java.util.Arrays.asList(wanted.split(",")).contains(text(record.get(a.getValue().toString())))) continue next;
            }
            for (Map.Entry<String, Object> s : search.entrySet()) {
                String wanted = params.get(s.getKey());
                if (wanted == null || wanted.isEmpty()) continue;
                boolean hit = false;
                for (Object f : (List<Object>) s.getValue()) hit |= text(record.get(f.toString())).contains(wanted);
                if (!hit) continue next;
            }
            found.add(record);
        }
        return found;
    }

    /** A stored value as the app would send it (whole numbers without ".0"). */
    private static String text(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return String.valueOf(((Double) value).longValue());
        return value.toString();
    }

    private Map<String, Object> find(String kind, String field, String value) {
        if (value == null) return null;
        for (Map<String, Object> record : kind(kind)) {
            if (value.equals(text(record.get(field)))) return record;
        }
        return null;
    }

    private Map<String, Object> newUser(String mobile, String name, String password) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("uid", String.valueOf(nextId++));
        record.put("mobile", mobile);
        record.put("nickName", name);
        record.put("password", password);
        record.put("hasPassWord", password != null);
        kind("user").add(record);
        return record;
    }

    private Map<String, Object> signIn(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        user.put("accessToken", token);
        sessions.put(token, user);
        return ok(publicUser(user));
    }

    private static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        return copy;
    }

    /** The app RSA-encrypts passwords (RSADefault) with the certificate res/raw/scb. */
    private static String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Backend.class.getResourceAsStream("/backend/scb.p12")) {
                store.load(in, "backend".toCharArray());
            }
            String alias = store.aliases().nextElement();
            PrivateKey key = (PrivateKey) store.getKey(alias, "backend".toCharArray());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String decryptOrPlain(String value) {
        String plain = decrypt(value);
        return plain == null ? value : plain;
    }
}
