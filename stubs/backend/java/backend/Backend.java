/*
 * Stand-in for the app's backend server (which can't be had here): a small HTTP server on
 * 127.0.0.1, on a free port, in the JVM of the start command and the tests. It answers in the
 * app's envelope {code, msg, data} (BaseResutInfo, code "SUCCESS" on success) from an in-memory
 * store seeded from seed.jsonl beside this folder. Each line of that file is either a record
 * ({"kind": ..., fields}) or a route ({"route": path, "op": ..., options}); the ops are below.
 * What the app sends is stored and comes back. Paths with no route answer GET with a plain page
 * titled after the path (the H5 pages and files; a .png/.jpg path with a small picture) and POST
 * with FAIL. "{server}" in a record's text is answered as this server's address, so seeded links
 * point at its files; a relative picture address (a path in a folder ending in .png, .jpg, .jpeg
 * or .gif, as "img/banner.png") is answered on this server's address too, as the server hands
 * out absolute addresses.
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
import java.util.Arrays;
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
    /** Routed paths answered, in order (a test waits for a screen's requests with it). */
    public final List<String> answered = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();
    private long nextId = 10000;
    /** The signed-in user of the call being answered (answers are made one at a time): a "link" with "mine" reads it. */
    private Map<String, Object> caller;
    private HttpServer server;

    /** Loads seed.jsonl and starts serving on a free port of 127.0.0.1. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.reset();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.setExecutor(Executors.newCachedThreadPool());
        backend.server.start();
        return backend;
    }

    /** Forgets what was stored, signed in and sent, and loads seed.jsonl again. */
    public synchronized void reset() throws IOException {
        store.clear();
        routes.clear();
        smsCodes.clear();
        sessions.clear();
        unrouted.clear();
        answered.clear();
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.jsonl")) {
            load(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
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

    /** Stores one more record of a kind, first in its lists (a test's own data). */
    public synchronized void add(String kind, String json) {
        kind(kind).add(0, GSON.fromJson(json, new Type().getType()));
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

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
        // the storage and ID-card recognition services' requests (Storage, IdCardOcr)
        if (Storage.handle(this, exchange, path) || IdCardOcr.handle(this, exchange, path)) return;
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Map<String, Object> route = routes.get(path);
        byte[] body;
        String type;
        int status = 200;
        if (route != null && "file".equals(route.get("op"))) {
            // "file": the bytes a record of "kind" holds base64 in its "body" field (found by the
            // "key" param against "field"), as "type" (a stored image the app loads by its link)
            Map<String, Object> record;
            synchronized (this) {
                record = find(opt(route, "kind", ""), opt(route, "field", "id"), params.get(opt(route, "key", opt(route, "field", "id"))));
            }
            type = opt(route, "type", "image/png");
            body = record == null ? new byte[0] : Base64.getDecoder().decode(text(record.get(opt(route, "body", "body"))));
            if (record == null) status = 404;
        } else if (route == null) {
            unrouted.add(path);
            System.out.println("BACKEND no route: " + exchange.getRequestMethod() + " " + path + " " + params);
            if ("GET".equals(exchange.getRequestMethod()) && path.matches(".*\\.(png|jpg)")) {
                // a picture's link answers a small one-colour picture, as a file server would
                String format = path.endsWith(".png") ? "png" : "jpg";
                type = "png".equals(format) ? "image/png" : "image/jpeg";
                body = picture(format);
            } else if ("GET".equals(exchange.getRequestMethod())) {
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
                answer = (Map<String, Object>) absolute(answer(route, params, exchange.getRequestHeaders().getFirst("authorized")));
            }
            type = "application/json; charset=utf-8";
            // "{server}" in a stored text stands for this server's address (links to its files)
            body = GSON.toJson(answer).replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
            System.out.println("BACKEND " + path + " -> " + answer.get("code"));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        // listed once the answer is sent (a test that waits for it then finds the app answered)
        if (route != null && !"file".equals(route.get("op"))) answered.add(path);
    }

    /** A copy of an answer with each relative picture address made one on this server (see the top). */
    @SuppressWarnings("unchecked")
    private Object absolute(Object value) {
        if (value instanceof String && ((String) value).matches("[\\w-]+(/[\\w.-]+)+\\.(png|jpe?g|gif)")) return url() + value;
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) out.add(absolute(item));
            return out;
        }
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) out.put(e.getKey(), absolute(e.getValue()));
        return out;
    }

    private static byte[] picture(String format) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xCCCCCC));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** The whole stream (a request's body; Storage and IdCardOcr read theirs with it too). */
    static byte[] readAll(InputStream in) throws IOException {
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
     * list (records of "kind", filtered by "match" {param: field} (a param whose value equals "all"
     * {param: value} filters nothing), "among" {param: field} (field among the param's
     * comma-separated values; a comma-separated "match" param matches any of its values, a list
     * field any of its items), by "mine" (field holding the signed-in user's uid, or the user field "mineAs" names) and by "search"
     * {param: [fields]} (substring); "once" (a field): only the first record of each of its values;
     * paged by "page"/"size" param names, "pageBase" 0 for a page
     * number counted from 0; data is the list, or {wrap: list, "total": n} (the count under the name
     * "total" gives) merged with "with", or
     * with "group" {value of that field: its records} merged with "with", or with "pluck" that
     * field of each record ("sep": joined into one text by it; "wrap": as {wrap: them, total: n})),
     * count (or {name: n} for "counts" {name: {field: value}}), get / one / me (one record: by
     * "key" param against "field" (get: under "wrap" merged with "with" when given), the first, the signed-in user), add (a record from the params, an id in "field", "set" fields, "mine"
     * stamped, the params named in "decrypt" stored decrypted (the app RSA-encrypts some fields);
     * "also" more fields given the new id, "stamp" a field given the time, "join" below),
     * update, delete (records
     * whose "field" is among the comma-separated "key" param), toggle (delete the record whose
     * "field" is the "key" param (with "mine", the caller's), or add it as add does), ok (SUCCESS
     * with the route's "data"), sms, smsLogin,
     * pwdLogin, register, pwdReset (code checked, the user's password set), logout, repay (see
     * repay), file (a stored image, see handle); add/update with "tax" (see tax); any op with
     * "check" (see answerRecord).
     * A list route's "join" {key: {kind, match, search, order}} adds lists of other kinds under those keys
     * (an entry with "distinct" a field: that field's values among its records, sorted once each;
     * with "sum" a field, each value with its records' total of it, as get/one "join" too);
     * "exact" true makes a missing match param match only records whose field is empty or 0 (a top
     * level).
     * "result" picks what add/update/delete answer: record (default), id, true, none.
     * "join" {kind, field, param} (add): fields of the record of that kind whose field equals the
     * param (named as the field by default) are copied into the new record where it has none (a
     * list of such joins: each in turn).
     * "push" {listField: [params]} (update): those params go, as one entry, to the front of the
     * record's list field instead of onto the record.
     * "as" (list/get/one/add): each record answered is shaped by this template: a string "$f" is
     * the record's field f, "$" the whole record, a map or list is shaped in turn (its key "$": that
     * shape's fields go in first), anything else is as is;
     * a map with "$each" shapes each item of a list field (see shapeEach).
     * add/update keep the params "name[i].f" as the list "name" (see lists).
     * update with "mine": the record whose "mine" field is the signed-in user's uid; update with
     * "toggle": field flips that boolean field; "pick": field answers that field of the record a
     * route answers instead of the record. add with "upsert": true updates the record whose "field"
     * the params already name (a field name: the record whose that field is the param of that
     * name; with "mine", among the signed-in user's records; "only" [params]: just those params go
     * onto it); "from" {field: userField} copies the signed-in user's fields into an
     * added record. "result" me answers the signed-in user.
     * "wrap" may name several keys (comma-separated) for the same list. add's "source" {kind, field} starts the record from the
     * stored record whose field equals that param ("path": from a map field of it; add's "take"
     * [params]: only those params go onto the record); add's "toggle" (a field name) removes instead
     * the caller's record holding the same value of that param, if there is one.
     * What the server works out from the request:
     * list "order" {param: {value: [fields]}}: the records in the order the param's value names,
     * field by field ("-field" from high to low; numbers as numbers), before paging; list/count
     * "range" {param: [lowField, highField]}: a number param keeps the records whose range holds it
     * (a missing bound is open); "spans" {param: field}: each "key:low-high" of the param keeps the
     * records whose field {key: [low, high]} overlaps it; "flag" {param: {value: field}}: keeps the
     * records whose field the param's value names is true (a value not named keeps all); "where"
     * {field: value}: keeps the records whose field holds that value (also in a "join" entry).
     * update with "match": the first record that list's filters ("mine", "match", ...) find ("every"
     * true: its "set" goes onto each of them).
     * "stamp" (add, update) may be {field: pattern} (a SimpleDateFormat pattern, or "millis").
     * add "each" {prefix, collect: {name: field}}: the params "prefix[i].f" make one record each
     * (f under its own name, the other params shared); the answer is {total: items sent, success:
     * records stored, each collect name: that field of the stored records, each "first" {name:
     * field} name: that field of the first record stored (a batch's number)} merged with "with";
     * its "and" [route specs]: each record stored is chained on through them (its fields as params).
     * add/update "rename" {param: field}: the param is stored under that field.
     * add "tally" {field: param}: the field holds how many comma-separated values the param has;
     * "initial" {field: param}: the upper-case pinyin initial of the param (a list's index letter).
     * update "only" [params]: just those params go onto the record; "inc" {field: n} adds n.
     * "when" {param: value} (a route or an "and" entry): it acts only when the params hold those
     * values. "code" (a param name): refused with 验证码错误 unless the param is the SMS code last
     * sent to the "mobile" param (without one, to the signed-in user's mobile); the code is spent.
     * "alt" {param: route spec}: a request carrying that param is answered by that spec instead
     * (a key "param=value": one whose param has that value).
     * An "and" entry with "chain" true acts only once the answer so far succeeded, with that
     * answer's fields as params too; its answer's fields are added to it (its failure is the answer).
     * one "empty": the record answered when none is found (what the server holds for a user who
     * has none yet). get/one "join" answers as list's "join"; a join entry with "count" true gives
     * the number of its records, one with "first" n only its first n records, one with "counts"
     * (as count's) those counts as fields of the answer, one with "as" its records so shaped. list/get/one "link" {name: {kind, field, from, all}}: each record
     * answered gets under name the record of that kind whose field equals its "from" field (all
     * true: a list of every such record), before "as"; a route answering the signed-in user (me,
     * the sign-ins, result me) links into the user's answer (the bound bank card); "mine" (a field
     * of that kind) links only the signed-in user's records, "has" true answers whether one is found
     * (an expert is the user's friend), "count" true how many (a booking's orders); a name "a.b" puts it into the record's map a (a product's
     * favourite flag). list "others" (a field): leaves out the signed-in user's record.
     * update "decrypt" [params]: stored decrypted, as add's. count "sum" (a field): each "counts"
     * entry sums that field (a list with "wrap" and "counts" adds them, over every page, to its data).
     * delete with "mine": only the signed-in user's records; "clear" true: an empty "key" param
     * deletes all of them. get "digest" "md5": the param is the MD5 of the record's field. add's
     * "join" "copy" {field: otherField}: only those fields, renamed, are copied (a dotted otherField: a field of a map in it); its param is read
     * as stored (decrypted); "prefix" true: the record whose field is the longest start of it (a
     * card number's bank); "next" true: the record after the one found (see join); "under" (a
     * field): the whole record is kept under that field (an order's manager). "check" entries
     * may name "mine", "decrypt", "ends" and "where" (see held); one with "not" true refuses when
     * such a record is held (a code of the user's own, an inviter bound already).
     * A check's "starts" (see held) and "among" (see among): a card number's issuer, each statement.
     * one's "empty" takes the signed-in user's fields "from" names; update "empty": the record
     * stored for one who has none yet (the "mine" user's, or the "key" param's); update "from" as
     * add's; "append" as "push" but to the end of the list ("list.sub": of the list "sub" of the
     * list's last item), with the "set" and "stamp" fields among its params; "close" {list: [fields]}:
     * each item of the list whose first field is 0 takes those fields as changed (a passed node). list/count "within"
     * {field: n}: the records whose date (yyyy-MM-dd...) is of the last n days, today included
     * ({field: [n, m]}: of the last n but not the last m, [2, 1] yesterday); a get/one "join"
     * entry's "once" (a field): one record of each of its values (members active on a day).
     * report: a window's figures of the found records (see report).
     * update "join" as add's, read from the record as changed, its fields going onto it; update
     * "format" {field: text}: the text with each "{f}" that field of the record as changed (a
     * failed node's name and reason); update "optional": no record found is no failure. add
     * "times" {field: [factors]}: the product of fields or numbers, in cents (a fee off the amount).
     * list/count "in" {field: spec}: keeps the records whose field is among that field ("pluck":
     * another) of the records the spec (kind, mine, match ...) finds; "not" true: among none (a
     * team's orders and consults by its members' records; the orders the caller hasn't read).
     * add "over" {spec, "copy" {field: field}}: one record for each record the spec finds, with
     * those fields of it (a binder made an indirect member of each team his inviter is in).
     * update "every" with "inc": each matched record counts up.
     * "as": "$a.b" is a field of the map a ("$list.-1": the list's last item); "$a|$b|text" the
     * first of them held, else the text; a map with "$if" (a field) is null when that field is;
     * {"$split": field}: that field's comma-separated values as a list (null when it holds none).
     * "map" {param: {value: text}}: the param's value is read as that text (a comma-separated
     * "match" text: a tab's index as the statuses it lists).
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(Map<String, Object> route, Map<String, String> params, String token) {
        if (route.get("alt") instanceof Map) {
            for (Map.Entry<String, Object> alt : ((Map<String, Object>) route.get("alt")).entrySet()) {
                String[] when = alt.getKey().split("=", 2);
                if (when.length == 2 ? when[1].equals(params.get(when[0])) : params.containsKey(alt.getKey())) route = (Map<String, Object>) alt.getValue();
            }
        }
        // "map" {param: {value: text}}: the param read as that text (a tab's index as the statuses it lists)
        if (route.get("map") instanceof Map) {
            params = new LinkedHashMap<>(params);
            for (Map.Entry<String, Object> m : ((Map<String, Object>) route.get("map")).entrySet()) {
                Object to = ((Map<String, Object>) m.getValue()).get(params.get(m.getKey()));
                if (to != null) params.put(m.getKey(), text(to));
            }
        }
        Map<String, Object> answer = answerRecord(route, params, token);
        // "and" [route specs]: the same call also acts on other kinds (one server action shown in
        // several lists); the first answer that succeeded is the answer
        if (route.get("and") instanceof List) {
            for (Object more : (List<Object>) route.get("and")) {
                if (((Map<String, Object>) more).get("chain") != null) {
                    answer = chained((Map<String, Object>) more, answer, params, token);
                    continue;
                }
                Map<String, Object> other = answerRecord((Map<String, Object>) more, params, token);
                if (!"SUCCESS".equals(answer.get("code"))) answer = other;
            }
        }
        // the signed-in user's answer (a sign-in, "me", result "me") gets the route's "link"s too
        if (route.get("link") != null && answer.get("data") instanceof Map && ("me".equals(route.get("result"))
                || Arrays.asList("me", "smsLogin", "pwdLogin", "register").contains(opt(route, "op", "")))) {
            answer.put("data", linked(route, (Map<String, Object>) answer.get("data")));
        }
        if (route.get("pick") != null && answer.get("data") instanceof Map) {
            answer.put("data", ((Map<String, Object>) answer.get("data")).get(route.get("pick").toString()));
        }
        return answer;
    }

    /** An "and" entry with "chain": see answer(). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> chained(Map<String, Object> spec, Map<String, Object> answer, Map<String, String> params, String token) {
        if (!"SUCCESS".equals(answer.get("code"))) return answer;
        Map<String, Object> data = new LinkedHashMap<>();
        if (answer.get("data") instanceof Map) data.putAll((Map<String, Object>) answer.get("data"));
        Map<String, String> more = new LinkedHashMap<>(params);
        for (Map.Entry<String, Object> d : data.entrySet()) more.put(d.getKey(), text(d.getValue()));
        Map<String, Object> other = answerRecord(spec, more, token);
        if (!"SUCCESS".equals(other.get("code"))) return other;
        if (other.get("data") instanceof Map) data.putAll((Map<String, Object>) other.get("data"));
        return ok(data);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> answerRecord(Map<String, Object> route, Map<String, String> params, String token) {
        String op = opt(route, "op", "ok");
        String kind = opt(route, "kind", "");
        String field = opt(route, "field", "id");
        String key = opt(route, "key", field);
        Map<String, Object> user = token == null ? null : sessions.get(token);
        caller = user;
        String mine = opt(route, "mine", null);
        if ((mine != null || "me".equals(op)) && user == null) {
            return envelope("SESSION_INVALID", "请重新登录", null);
        }
        // "check" [{kind, match: {param: field}, msg}]: the call is refused with msg unless a
        // stored record of that kind holds each named param (a captcha's code for its image)
        if (route.get("check") instanceof List) {
            for (Object item : (List<Object>) route.get("check")) {
                Map<String, Object> check = (Map<String, Object>) item;
                for (Map<String, String> one : among(check, params)) {
                    if (held(check, one, user) == Boolean.TRUE.equals(check.get("not"))) return envelope("FAIL", opt(check, "msg", "参数错误"), null);
                }
            }
        }
        if (route.get("when") instanceof Map) {
            for (Map.Entry<String, Object> w : ((Map<String, Object>) route.get("when")).entrySet()) {
                if (!text(w.getValue()).equals(params.get(w.getKey()))) return ok(null);
            }
        }
        if (route.get("code") != null) {
            String mobile = params.containsKey("mobile") ? params.get("mobile") : user == null ? null : text(user.get("mobile"));
            String sent = smsCodes.get(mobile);
            if (sent == null || !sent.equals(params.get(route.get("code").toString()))) return envelope("FAIL", "验证码错误", null);
            smsCodes.remove(mobile);
        }
        switch (op) {
            case "list":
            case "count": {
                List<Map<String, Object>> found = filter(route, params, user);
                if ("count".equals(op) && route.get("counts") instanceof Map) return ok(counts(route, found));
                if ("count".equals(op)) return ok(found.size());
                order(route, params, found);
                if (route.get("once") != null) {
                    java.util.Set<String> seen = new java.util.HashSet<>();
                    found.removeIf(r -> !seen.add(text(r.get(route.get("once").toString()))));
                }
                List<Map<String, Object>> all = found;
                int total = found.size();
                String page = opt(route, "page", null), size = opt(route, "size", null);
                if (page != null && size != null && params.containsKey(page) && params.containsKey(size)) {
                    int base = Integer.parseInt(opt(route, "pageBase", "1"));
                    int p = Math.max(1, Integer.parseInt(params.get(page)) + 1 - base);
                    int s = Math.max(1, Integer.parseInt(params.get(size)));
                    found = found.subList(Math.min(total, (p - 1) * s), Math.min(total, p * s));
                }
                String group = opt(route, "group", null);
                if (group != null) {
                    Map<String, Object> groups = new LinkedHashMap<>();
                    if (route.get("with") instanceof Map) {
                        for (Map.Entry<String, Object> w : ((Map<String, Object>) route.get("with")).entrySet()) {
                            groups.put(w.getKey(), w.getValue() instanceof List ? new ArrayList<>((List<Object>) w.getValue()) : w.getValue());
                        }
                    }
                    for (Map<String, Object> record : found) {
                        ((List<Object>) groups.computeIfAbsent(text(record.get(group)), g -> new ArrayList<>())).add(record);
                    }
                    return ok(groups);
                }
                if (route.get("pluck") != null) {
                    List<Object> values = new ArrayList<>();
                    for (Map<String, Object> record : found) values.add(record.get(route.get("pluck").toString()));
                    Object plucked = route.get("sep") == null ? values : values.stream().map(Backend::text).collect(java.util.stream.Collectors.joining(route.get("sep").toString()));
                    if (route.get("wrap") == null) return ok(plucked);
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put(route.get("wrap").toString(), plucked);
                    data.put(opt(route, "total", "total"), total);
                    return ok(data);
                }
                List<Object> shaped = shapeAll(route, found);
                String wrap = opt(route, "wrap", null);
                if (wrap == null) return ok(shaped);
                Map<String, Object> data = new LinkedHashMap<>();
                if (route.get("with") instanceof Map) data.putAll((Map<String, Object>) route.get("with"));
                for (String name : wrap.split(",")) data.put(name, shaped);
                data.put(opt(route, "total", "total"), total);
                if (route.get("counts") instanceof Map) data.putAll(counts(route, all));
                if (route.get("join") instanceof Map) {
                    for (Map.Entry<String, Object> j : ((Map<String, Object>) route.get("join")).entrySet()) {
                        Map<String, Object> sub = new LinkedHashMap<>((Map<String, Object>) j.getValue());
                        if (route.containsKey("mine")) sub.putIfAbsent("mine", route.get("mine"));
                        if (route.containsKey("exact")) sub.putIfAbsent("exact", route.get("exact"));
                        List<Map<String, Object>> joined = filter(sub, params, user);
                        order(sub, params, joined);
                        if (sub.get("distinct") != null) {
                            data.put(j.getKey(), distinct(sub, joined));
                            continue;
                        }
                        data.put(j.getKey(), Boolean.TRUE.equals(sub.get("count")) ? (Object) joined.size() : joined);
                    }
                }
                return ok(data);
            }
            case "get": {
                Map<String, Object> record = joined(route, route.get("digest") != null ? digested(kind, field, params.get(key))
                        : find(kind, field, params.get(key)), params, user);
                if (record == null) return envelope("FAIL", "记录不存在", null);
                String wrap = opt(route, "wrap", null);
                if (wrap == null) return ok(shape(route, record));
                Map<String, Object> data = new LinkedHashMap<>();
                if (route.get("with") instanceof Map) data.putAll((Map<String, Object>) route.get("with"));
                data.put(wrap, shape(route, record));
                return ok(data);
            }
            case "one": {
                List<Map<String, Object>> found = filter(route, params, user);
                Map<String, Object> record = found.isEmpty() ? (Map<String, Object>) route.get("empty") : found.get(0);
                if (found.isEmpty() && record != null && route.get("from") instanceof Map && user != null) {
                    record = new LinkedHashMap<>(record);
                    for (Map.Entry<String, Object> f : ((Map<String, Object>) route.get("from")).entrySet()) record.put(f.getKey(), user.get(f.getValue().toString()));
                }
                record = joined(route, record, params, user);
                return ok(record == null ? null : shape(route, record));
            }
            case "me":
                return ok(publicUser(user));
            case "add": {
                String toggle = opt(route, "toggle", null);
                if (toggle != null && kind(kind).removeIf(r -> String.valueOf(params.get(toggle)).equals(text(r.get(toggle)))
                        && (mine == null || String.valueOf(user.get("uid")).equals(String.valueOf(r.get(mine)))))) {
                    return result(route, null, user);
                }
                String by = route.get("upsert") instanceof String ? route.get("upsert").toString() : null;
                Map<String, Object> held = find(kind, by == null ? field : by, params.get(by == null ? key : by), mine, user);
                if (route.get("upsert") != null && held != null) {
                    Map<String, Object> record = held;
                    Map<String, String> changes = new LinkedHashMap<>(params);
                    if (route.get("only") instanceof List) changes.keySet().retainAll(((List<Object>) route.get("only")).stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
                    record.putAll(changes);
                    rename(route, record);
                    tally(route, record);
                    initial(route, record);
                    return result(route, record, user);
                }
                if (route.get("each") instanceof Map) return ok(each(route, params, user, token));
                if (route.get("over") instanceof Map) {
                    Map<String, Object> over = (Map<String, Object>) route.get("over");
                    for (Map<String, Object> r : filter(over, params, user)) {
                        Map<String, String> merged = new LinkedHashMap<>(params);
                        for (Map.Entry<String, Object> c : ((Map<String, Object>) over.get("copy")).entrySet()) merged.put(c.getKey(), text(r.get(c.getValue().toString())));
                        addRecord(route, merged, user);
                    }
                    return result(route, null, user);
                }
                Map<String, Object> record = addRecord(route, params, user);
                if (record == null) return envelope("FAIL", "记录不存在", null);
                return result(route, record, user);
            }
            case "toggle": {
                // the same call switches a record on and off: removes the one whose "field" is the
                // "key" param (the caller's, with "mine"), or adds it as add does
                if (kind(kind).removeIf(r -> text(r.get(field)).equals(params.get(key))
                        && (mine == null || text(user.get("uid")).equals(text(r.get(mine)))))) return result(route, null, user);
                Map<String, String> with = new LinkedHashMap<>(params);
                with.put(field, params.get(key));
                return result(route, addRecord(route, with, user), user);
            }
            case "update": {
                List<Map<String, Object>> matched = route.get("match") instanceof Map ? filter(route, params, user) : null;
                if (matched != null && Boolean.TRUE.equals(route.get("every"))) {
                    for (Map<String, Object> r : matched) {
                        if (route.get("set") instanceof Map) r.putAll((Map<String, Object>) route.get("set"));
                        inc(route, r);
                    }
                    return result(route, null, user);
                }
                Map<String, Object> record = matched != null ? (matched.isEmpty() ? null : matched.get(0))
                        : mine != null ? find(kind, mine, text(user.get("uid")))
                        : find(kind, field, params.get(key));
                if (record == null && route.get("empty") instanceof Map) {
                    record = new LinkedHashMap<>((Map<String, Object>) route.get("empty"));
                    if (mine != null) record.put(mine, user.get("uid"));
                    else record.put(field, params.get(key));
                    kind(kind).add(0, record);
                }
                if (record == null) return route.get("optional") != null ? ok(null) : envelope("FAIL", "记录不存在", null);
                Map<String, Object> changes = new LinkedHashMap<>(params);
                changes.remove(key);
                lists(changes);
                if (route.get("only") instanceof List) changes.keySet().retainAll(((List<Object>) route.get("only")).stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
                if (route.get("decrypt") instanceof List) {
                    for (Object name : (List<Object>) route.get("decrypt")) {
                        if (changes.containsKey(name.toString())) changes.put(name.toString(), decryptOrPlain(params.get(name.toString())));
                    }
                }
                rename(route, changes);
                if (route.get("from") instanceof Map && user != null) {
                    for (Map.Entry<String, Object> f : ((Map<String, Object>) route.get("from")).entrySet()) changes.put(f.getKey(), user.get(f.getValue().toString()));
                }
                if (route.get("set") instanceof Map) changes.putAll((Map<String, Object>) route.get("set"));
                stamp(route, changes);
                Map<String, Object> view = new LinkedHashMap<>(record);
                view.putAll(changes);
                join(route.get("join"), view, changes);
                if (route.get("format") instanceof Map) {
                    view.putAll(changes);
                    for (Map.Entry<String, Object> f : ((Map<String, Object>) route.get("format")).entrySet()) {
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)}").matcher(f.getValue().toString());
                        StringBuffer filled = new StringBuffer();
                        while (m.find()) m.appendReplacement(filled, java.util.regex.Matcher.quoteReplacement(text(view.get(m.group(1)))));
                        changes.put(f.getKey(), m.appendTail(filled).toString());
                    }
                }
                if (route.get("close") instanceof Map) {
                    for (Map.Entry<String, Object> e : ((Map<String, Object>) route.get("close")).entrySet()) {
                        List<Object> names = (List<Object>) e.getValue();
                        if (!(record.get(e.getKey()) instanceof List)) continue;
                        for (Object item : (List<Object>) record.get(e.getKey())) {
                            if (!(item instanceof Map) || !"0".equals(text(((Map<String, Object>) item).get(names.get(0).toString())))) continue;
                            for (Object name : names) ((Map<String, Object>) item).put(name.toString(), changes.get(name.toString()));
                        }
                    }
                }
                for (String how : new String[]{"push", "append"}) {
                    if (!(route.get(how) instanceof Map)) continue;
                    for (Map.Entry<String, Object> e : ((Map<String, Object>) route.get(how)).entrySet()) {
                        Map<String, Object> entry = new LinkedHashMap<>();
                        for (Object name : (List<Object>) e.getValue()) entry.put(name.toString(), changes.remove(name.toString()));
                        Map<String, Object> holder = record;
                        String[] path = e.getKey().split("\\.");
                        List<Object> items = null;
                        for (String name : path) {
                            if (items != null && !items.isEmpty() && items.get(items.size() - 1) instanceof Map) holder = (Map<String, Object>) items.get(items.size() - 1);
                            items = holder.get(name) instanceof List ? (List<Object>) holder.get(name) : new ArrayList<>();
                            holder.put(name, items);
                        }
                        items.add("push".equals(how) ? 0 : items.size(), entry);
                    }
                }
                record.putAll(changes);
                if (route.get("toggle") != null) {
                    String flip = route.get("toggle").toString();
                    record.put(flip, !Boolean.TRUE.equals(record.get(flip)));
                }
                inc(route, record);
                if (route.get("tax") != null) tax(record);
                return result(route, record, user);
            }
            case "delete": {
                String ids = params.get(key);
                if (ids == null) return envelope("PARAMETER_ERROR", "参数错误", null);
                List<String> wanted = new ArrayList<>();
                for (String id : ids.replaceAll("[\\[\\]\"]", "").split(",")) wanted.add(id.trim());
                boolean clear = Boolean.TRUE.equals(route.get("clear")) && ids.isEmpty();
                boolean removed = kind(kind).removeIf(r -> (mine == null || text(user.get("uid")).equals(text(r.get(mine))))
                        && (clear || wanted.contains(String.valueOf(r.get(field)))));
                if (!removed) return envelope("FAIL", "记录不存在", null);
                return result(route, null, user);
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
                return signIn(newUser(mobile, params.getOrDefault("trueName", mobile), decryptOrPlain(params.get(opt(route, "pwdParam", "password")))));
            }
            case "pwdReset": {
                String mobile = params.get("mobile");
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(params.get(opt(route, "codeParam", "verifyCode")))) {
                    return envelope("FAIL", "验证码错误", null);
                }
                Map<String, Object> found = find("user", "mobile", mobile);
                if (found == null) return envelope("FAIL", "该手机号未注册", null);
                String password = decryptOrPlain(params.get(opt(route, "pwdParam", "passWord")));
                if (password == null || password.isEmpty()) return envelope("PARAMETER_ERROR", "参数错误", null);
                smsCodes.remove(mobile);
                found.put("password", password);
                found.put("hasPassWord", true);
                return ok(null);
            }
            case "repay":
                return ok(repay(route, params));
            case "report":
                return ok(report(route, params, user));
            case "logout":
                if (token != null) sessions.remove(token);
                return ok(true);
            default:
                return ok(route.get("data"));
        }
    }

    /** update "inc" {field: n}: adds n to the record's field. */
    @SuppressWarnings("unchecked")
    private static void inc(Map<String, Object> route, Map<String, Object> record) {
        if (!(route.get("inc") instanceof Map)) return;
        for (Map.Entry<String, Object> i : ((Map<String, Object>) route.get("inc")).entrySet()) {
            Double was = number(record.get(i.getKey()));
            record.put(i.getKey(), (long) ((was == null ? 0 : was) + Double.parseDouble(text(i.getValue()))));
        }
    }

    /** add: stores one record from the params as the route says (null when its "source" is missing). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> addRecord(Map<String, Object> route, Map<String, String> params, Map<String, Object> user) {
        String kind = opt(route, "kind", "");
        String field = opt(route, "field", "id");
        String mine = opt(route, "mine", null);
        Map<String, Object> record = new LinkedHashMap<>();
        if (route.get("source") instanceof Map) {
            String fromField = String.valueOf(((Map<String, Object>) route.get("source")).get("field"));
            Map<String, Object> source = find(String.valueOf(((Map<String, Object>) route.get("source")).get("kind")), fromField, params.get(fromField));
            Object path = ((Map<String, Object>) route.get("source")).get("path"), inner = source == null || path == null ? source : path(source, path.toString());
            if (!(inner instanceof Map)) return null;
            record.putAll((Map<String, Object>) inner);
        }
        Map<String, String> taken = new LinkedHashMap<>(params);
        if (route.get("take") instanceof List) taken.keySet().retainAll(((List<Object>) route.get("take")).stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
        record.putAll(taken);
        lists(record);
        rename(route, record);
        tally(route, record);
        initial(route, record);
        if (route.get("decrypt") instanceof List) {
            for (Object name : (List<Object>) route.get("decrypt")) {
                if (record.containsKey(name.toString())) record.put(name.toString(), decryptOrPlain(params.get(name.toString())));
            }
        }
        if (route.get("from") instanceof Map && user != null) {
            for (Map.Entry<String, Object> f : ((Map<String, Object>) route.get("from")).entrySet()) {
                record.put(f.getKey(), user.get(f.getValue().toString()));
            }
        }
        if (route.get("set") instanceof Map) record.putAll((Map<String, Object>) route.get("set"));
        if (!record.containsKey(field) || "".equals(record.get(field))) record.put(field, String.valueOf(nextId++));
        if (route.get("also") instanceof List) for (Object f : (List<Object>) route.get("also")) record.put(f.toString(), record.get(field));
        stamp(route, record);
        join(route.get("join"), record, record);
        if (route.get("times") instanceof Map) {
            for (Map.Entry<String, Object> t : ((Map<String, Object>) route.get("times")).entrySet()) {
                Double product = 1.0;
                for (Object f : (List<Object>) t.getValue()) {
                    Double factor = f instanceof Number ? Double.valueOf(((Number) f).doubleValue()) : number(path(record, f.toString()));
                    product = factor == null || product == null ? null : product * factor;
                }
                if (product != null) into(record, t.getKey(), text(cents(product)));
            }
        }
        if (mine != null) record.put(mine, user.get("uid"));
        if (route.get("tax") != null) tax(record);
        kind(kind).add(0, record);
        return record;
    }

    /** A field of a record, or of a map inside it for a dotted name ("product.productName"). */
    @SuppressWarnings("unchecked")
    private static Object path(Map<String, Object> record, String name) {
        Object value = record;
        for (String part : name.split("\\.")) {
            List<Object> list = value instanceof List ? (List<Object>) value : null;
            int at = list != null && part.matches("-?\\d+") ? Integer.parseInt(part) + (part.startsWith("-") ? list.size() : 0) : -1;
            value = value instanceof Map ? ((Map<String, Object>) value).get(part) : at >= 0 && at < list.size() ? list.get(at) : null;
        }
        return value;
    }

    /**
     * add/update "join": the fields of the record of another kind whose field equals the param
     * (as view holds it) go into into where it has none (see answer); "next" true: the record
     * after the one found in its kind, the first for an empty param (an order's next node).
     */
    @SuppressWarnings("unchecked")
    private void join(Object joins, Map<String, Object> view, Map<String, Object> into) {
        for (Object spec : joins instanceof List ? (List<Object>) joins : joins instanceof Map ? Collections.singletonList(joins) : Collections.emptyList()) {
            Map<String, Object> join = (Map<String, Object>) spec;
            String joinField = opt(join, "field", "id");
            String value = text(view.get(opt(join, "param", joinField)));
            Map<String, Object> other = Boolean.TRUE.equals(join.get("prefix")) ? prefixed(opt(join, "kind", ""), joinField, value)
                    : find(opt(join, "kind", ""), joinField, view.containsKey(opt(join, "param", joinField)) ? value : null);
            if (Boolean.TRUE.equals(join.get("next"))) {
                List<Map<String, Object>> all = kind(opt(join, "kind", ""));
                int at = value.isEmpty() ? -1 : other == null ? all.size() : all.indexOf(other);
                other = at + 1 < all.size() ? all.get(at + 1) : null;
            }
            if (other != null && join.get("under") != null) {
                into.put(join.get("under").toString(), new LinkedHashMap<>(other));
            } else if (other != null && join.get("copy") instanceof Map) {
                for (Map.Entry<String, Object> c : ((Map<String, Object>) join.get("copy")).entrySet()) into(into, c.getKey(), path(other, c.getValue().toString()));
            } else if (other != null) {
                for (Map.Entry<String, Object> e : other.entrySet()) into.putIfAbsent(e.getKey(), e.getValue());
            }
        }
    }

    /** Puts a value where the record has none; a dotted name ("serviceCharge.income") into a copy of a map in it. */
    @SuppressWarnings("unchecked")
    private static void into(Map<String, Object> record, String name, Object value) {
        String[] parts = name.split("\\.", 2);
        if (parts.length == 1) {
            record.putIfAbsent(name, value);
        } else if (value != null) {
            Map<String, Object> inner = new LinkedHashMap<>(record.get(parts[0]) instanceof Map ? (Map<String, Object>) record.get(parts[0]) : Collections.emptyMap());
            into(inner, parts[1], value);
            record.put(parts[0], inner);
        }
    }

    /** add with "each": one record per "prefix[i]" item of the params, and the counts of the call. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> each(Map<String, Object> route, Map<String, String> params, Map<String, Object> user, String token) {
        Map<String, Object> each = (Map<String, Object>) route.get("each");
        java.util.regex.Pattern item = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(opt(each, "prefix", "items")) + "\\[(\\d+)]\\.(.+)");
        Map<String, String> shared = new LinkedHashMap<>();
        Map<Integer, Map<String, String>> items = new java.util.TreeMap<>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            java.util.regex.Matcher m = item.matcher(p.getKey());
            if (m.matches()) items.computeIfAbsent(Integer.valueOf(m.group(1)), i -> new LinkedHashMap<>()).put(m.group(2), p.getValue());
            else shared.put(p.getKey(), p.getValue());
        }
        List<Map<String, Object>> stored = new ArrayList<>();
        for (Map<String, String> one : items.values()) {
            Map<String, String> merged = new LinkedHashMap<>(shared);
            merged.putAll(one);
            Map<String, Object> record = addRecord(route, merged, user);
            if (record != null) stored.add(record);
            // "and": each record stored goes on through these, as a single add's chain does
            if (record != null && each.get("and") instanceof List) for (Object more : (List<Object>) each.get("and")) chained((Map<String, Object>) more, ok(record), merged, token);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (route.get("with") instanceof Map) data.putAll((Map<String, Object>) route.get("with"));
        data.put("total", items.size());
        data.put("success", stored.size());
        if (each.get("collect") instanceof Map) {
            for (Map.Entry<String, Object> c : ((Map<String, Object>) each.get("collect")).entrySet()) {
                List<Object> values = new ArrayList<>();
                for (Map<String, Object> record : stored) values.add(record.get(c.getValue().toString()));
                data.put(c.getKey(), values);
            }
        }
        if (each.get("first") instanceof Map) {
            for (Map.Entry<String, Object> f : ((Map<String, Object>) each.get("first")).entrySet()) {
                data.put(f.getKey(), stored.isEmpty() ? null : stored.get(0).get(f.getValue().toString()));
            }
        }
        return data;
    }

    /**
     * add/update: the params "name[i].f" (a list the app sends item by item) are kept as it sends
     * them, as the list "name" of {f: value} items in index order (on update it replaces the list).
     */
    private static void lists(Map<String, Object> record) {
        java.util.regex.Pattern item = java.util.regex.Pattern.compile("(\\w+)\\[(\\d+)]\\.(.+)");
        Map<String, Map<Integer, Map<String, Object>>> found = new LinkedHashMap<>();
        for (java.util.Iterator<Map.Entry<String, Object>> it = record.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> e = it.next();
            java.util.regex.Matcher m = item.matcher(e.getKey());
            if (!m.matches()) continue;
            found.computeIfAbsent(m.group(1), n -> new java.util.TreeMap<>())
                    .computeIfAbsent(Integer.valueOf(m.group(2)), i -> new LinkedHashMap<>()).put(m.group(3), e.getValue());
            it.remove();
        }
        for (Map.Entry<String, Map<Integer, Map<String, Object>>> f : found.entrySet()) record.put(f.getKey(), new ArrayList<>(f.getValue().values()));
    }

    /** add/update "rename" {param: field}: the param's value is kept under that field. */
    @SuppressWarnings("unchecked")
    private static void rename(Map<String, Object> route, Map<String, Object> record) {
        if (!(route.get("rename") instanceof Map)) return;
        for (Map.Entry<String, Object> r : ((Map<String, Object>) route.get("rename")).entrySet()) {
            if (record.containsKey(r.getKey())) record.put(r.getValue().toString(), record.remove(r.getKey()));
        }
    }

    /** add "tally" {field: param}: the number of comma-separated values the param holds. */
    @SuppressWarnings("unchecked")
    private static void tally(Map<String, Object> route, Map<String, Object> record) {
        if (!(route.get("tally") instanceof Map)) return;
        for (Map.Entry<String, Object> t : ((Map<String, Object>) route.get("tally")).entrySet()) {
            String values = text(record.get(t.getValue().toString()));
            record.put(t.getKey(), values.isEmpty() ? 0 : values.split(",").length);
        }
    }

    /** add "initial" {field: param}: the upper-case pinyin initial of the param's first character. */
    @SuppressWarnings("unchecked")
    private static void initial(Map<String, Object> route, Map<String, Object> record) {
        if (!(route.get("initial") instanceof Map)) return;
        for (Map.Entry<String, Object> i : ((Map<String, Object>) route.get("initial")).entrySet()) {
            String value = text(record.get(i.getValue().toString()));
            if (value.isEmpty()) continue;
            String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(value.charAt(0));
            String first = readings == null || readings.length == 0 ? value : readings[0];
            record.put(i.getKey(), first.substring(0, 1).toUpperCase(java.util.Locale.ROOT));
        }
    }

    /** "stamp": a field name given the time as yyyy-MM-dd HH:mm:ss, or {field: pattern or "millis"}. */
    @SuppressWarnings("unchecked")
    private static void stamp(Map<String, Object> route, Map<String, Object> record) {
        Object spec = route.get("stamp");
        if (spec == null) return;
        Map<String, Object> fields = spec instanceof Map ? (Map<String, Object>) spec
                : Collections.singletonMap(spec.toString(), "yyyy-MM-dd HH:mm:ss");
        java.util.Date now = new java.util.Date();
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            String pattern = f.getValue().toString();
            record.put(f.getKey(), "millis".equals(pattern) ? (Object) now.getTime() : new java.text.SimpleDateFormat(pattern).format(now));
        }
    }

    /**
     * list "order" {param: {value: [fields]}}: sorts the found records in place, field by field
     * ("-field" from high to low); a value the route doesn't name leaves the store's order.
     */
    @SuppressWarnings("unchecked")
    private static void order(Map<String, Object> route, Map<String, String> params, List<Map<String, Object>> found) {
        if (!(route.get("order") instanceof Map)) return;
        for (Map.Entry<String, Object> o : ((Map<String, Object>) route.get("order")).entrySet()) {
            Object fields = ((Map<String, Object>) o.getValue()).get(params.get(o.getKey()));
            if (!(fields instanceof List)) continue;
            java.util.Comparator<Map<String, Object>> by = (a, b) -> 0;
            for (Object f : (List<Object>) fields) {
                String name = f.toString().replaceFirst("^-", "");
                java.util.Comparator<Map<String, Object>> one = (a, b) -> compare(a.get(name), b.get(name));
                by = by.thenComparing(f.toString().startsWith("-") ? one.reversed() : one);
            }
            found.sort(by);
        }
    }

    /** Two stored values, as numbers when both are numbers (a missing value first). */
    private static int compare(Object a, Object b) {
        Double x = number(a), y = number(b);
        if (x != null && y != null) return Double.compare(x, y);
        return text(a).compareTo(text(b));
    }

    private static Double number(Object value) {
        try {
            return value == null ? null : Double.valueOf(text(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** get/one with "join" {key: {kind, match, count, first, counts, as}}: a copy of the record with those lists or counts. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> joined(Map<String, Object> route, Map<String, Object> record, Map<String, String> params, Map<String, Object> user) {
        if (record == null || !(route.get("join") instanceof Map)) return record;
        Map<String, Object> copy = new LinkedHashMap<>(record);
        for (Map.Entry<String, Object> j : ((Map<String, Object>) route.get("join")).entrySet()) {
            Map<String, Object> sub = (Map<String, Object>) j.getValue();
            List<Map<String, Object>> found = filter(sub, params, user);
            java.util.Set<String> seen = new java.util.HashSet<>();
            if (sub.get("once") != null) found.removeIf(r -> !seen.add(text(r.get(sub.get("once").toString()))));
            if (sub.get("distinct") != null) {
                copy.put(j.getKey(), distinct(sub, found));
                continue;
            }
            if (sub.get("counts") instanceof Map) {
                copy.putAll(counts(sub, found));
                continue;
            }
            if (sub.get("first") != null) found = found.subList(0, Math.min(found.size(), Integer.parseInt(text(sub.get("first")))));
            copy.put(j.getKey(), Boolean.TRUE.equals(sub.get("count")) ? (Object) found.size() : sub.get("as") != null ? shapeAll(sub, found) : found);
        }
        return copy;
    }

    /**
     * A join's "distinct" (a field): that field's values among its records, sorted once each; with
     * "sum" (a field), each value as {distinct field: value, sum field: its records' total} (a month's earnings).
     */
    private static List<Object> distinct(Map<String, Object> sub, List<Map<String, Object>> found) {
        String field = sub.get("distinct").toString(), sum = opt(sub, "sum", null);
        java.util.TreeMap<String, Double> values = new java.util.TreeMap<>();
        for (Map<String, Object> record : found) {
            Double amount = sum == null ? null : number(record.get(sum));
            values.merge(text(record.get(field)), amount == null ? 0 : amount, Double::sum);
        }
        if (sum == null) return new ArrayList<>(values.keySet());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Double> v : values.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(field, v.getKey());
            item.put(sum, cents(v.getValue()));
            out.add(item);
        }
        return out;
    }

    /**
     * "link": each named record (or list, with "all"; whether there is one, with "has"; how many, with "count") of another
     * kind, found by one of this record's fields ("mine": only the signed-in user's, by that field).
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> linked(Map<String, Object> route, Map<String, Object> record) {
        if (!(route.get("link") instanceof Map)) return record;
        Map<String, Object> copy = new LinkedHashMap<>(record);
        for (Map.Entry<String, Object> l : ((Map<String, Object>) route.get("link")).entrySet()) {
            Map<String, Object> link = (Map<String, Object>) l.getValue();
            String field = opt(link, "field", "id"), value = text(record.get(opt(link, "from", field))), mine = opt(link, "mine", null);
            List<Object> hits = new ArrayList<>();
            for (Map<String, Object> other : kind(opt(link, "kind", ""))) {
                if (mine != null && (caller == null || !text(caller.get("uid")).equals(text(other.get(mine))))) continue;
                if (!value.isEmpty() && value.equals(text(other.get(field)))) hits.add(other);
            }
            Object found = Boolean.TRUE.equals(link.get("has")) ? (Object) !hits.isEmpty()
                    : Boolean.TRUE.equals(link.get("count")) ? (Object) hits.size()
                    : Boolean.TRUE.equals(link.get("all")) ? hits : hits.isEmpty() ? null : hits.get(0);
            String[] path = l.getKey().split("\\.", 2);
            if (path.length == 2 && copy.get(path[0]) instanceof Map) {
                Map<String, Object> inner = new LinkedHashMap<>((Map<String, Object>) copy.get(path[0]));
                inner.put(path[1], found);
                copy.put(path[0], inner);
            } else copy.put(l.getKey(), found);
        }
        return copy;
    }

    /**
     * A loan's repayment schedule: each of "parts" [amount param, yearly rate % param] is a loan
     * over the "months" param ("method" bx: equal instalments, bj: equal principal); an amount
     * missing from the params is "area" [area, unit price, tenths] as area x price x tenths / 10.
     * The parts are summed month by month; totals in 万, monthly sums in 元; rows dated from "date".
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> repay(Map<String, Object> route, Map<String, String> params) {
        int n = Integer.parseInt(params.get(opt(route, "months", "months")));
        double[] principal = new double[n], interest = new double[n], left = new double[n];
        double total = 0;
        Map<String, Object> data = new LinkedHashMap<>();
        for (Object item : (List<Object>) route.get("parts")) {
            List<Object> part = (List<Object>) item;
            String rate = params.get(part.get(1).toString()), amount = params.get(part.get(0).toString());
            if (rate == null || rate.isEmpty()) continue;
            data.put(part.get(1).toString(), rate);
            double a;
            if (amount != null && !amount.isEmpty()) {
                a = Double.parseDouble(amount);
            } else {
                List<Object> area = (List<Object>) route.get("area");
                a = Double.parseDouble(params.get(area.get(0).toString())) * Double.parseDouble(params.get(area.get(1).toString()))
                        * Double.parseDouble(params.get(area.get(2).toString())) / 10;
            }
            double r = Double.parseDouble(rate) / 100 / 12, rest = a;
            double instalment = r == 0 ? a / n : a * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1);
            for (int i = 0; i < n; i++) {
                double in = rest * r, pr = "bj".equals(opt(route, "method", "bx")) ? a / n : instalment - in;
                rest -= pr;
                principal[i] += pr;
                interest[i] += in;
                left[i] += Math.max(0, rest);
            }
            total += a;
        }
        double refund = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        java.time.LocalDate first = null;
        try {
            first = java.time.LocalDate.parse(params.get(opt(route, "date", "firstDate")));
        } catch (RuntimeException e) {
            // no date: the rows are numbered only
        }
        for (int i = 0; i < n; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("index", i + 1);
            row.put("indexDetail", first == null ? "第" + (i + 1) + "期" : (i + 1) + "期 " + first.plusMonths(i));
            row.put("monthlyPayments", money(principal[i] + interest[i]));
            row.put("monthlyPrincipal", money(principal[i]));
            row.put("monthlyInterest", money(interest[i]));
            row.put("remainder", money(left[i]));
            rows.add(row);
            refund += principal[i] + interest[i];
        }
        data.put("months", String.valueOf(n));
        data.put("total", money(total / 10000));
        data.put("totalRefund", money(refund / 10000));
        data.put("totalInterest", money((refund - total) / 10000));
        data.put("monthlyPayments", n == 0 ? "0" : money(principal[0] + interest[0]));
        data.put("monthlyPrincipal", n == 0 ? "0" : money(principal[0]));
        data.put("totalInfos", rows);
        return data;
    }

    /**
     * add/update with "tax": the transfer taxes of a second-hand home, worked out on a price
     * lookup ("transferPrice", 元) asked with "type" 1, as the seller and buyer of a home pay them:
     * value-added tax 5.6% (5% and its surcharges) of the price without the tax when the home was
     * held under two years ("range" 2), of the gain over the registered price ("regPrice") when a
     * non-ordinary home ("residenceType" 1) was held longer, else none; income tax, none for the
     * seller's only home ("onlyHouse" 0) held five years ("range" 0), else assessed (核定) at 1% of
     * the price (1.5% non-ordinary) or verified (核实) at 20% of the gain after the value-added
     * tax; deed tax on the price without the value-added tax, 1% for the buyer's first home
     * ("firstHouse" 0) up to 90 m² ("area"), 1.5% above, 3% otherwise; trade fee 6 元/m²,
     * registration 80 元, stamps 5 元. "tax" is the two totals "核定~核实"; "status" 2 (taxed).
     */
    private static void tax(Map<String, Object> record) {
        if (!"1".equals(text(record.get("type"))) || text(record.get("transferPrice")).isEmpty()) return;
        double price = Double.parseDouble(text(record.get("transferPrice")));
        double reg = text(record.get("regPrice")).isEmpty() ? 0 : Double.parseDouble(text(record.get("regPrice")));
        double area = text(record.get("area")).isEmpty() ? 0 : Double.parseDouble(text(record.get("area")));
        String range = text(record.get("range"));
        boolean ordinary = !"1".equals(text(record.get("residenceType")));
        long vat = Math.round("2".equals(range) ? price / 1.05 * 0.056 : ordinary ? 0 : Math.max(0, price - reg) / 1.05 * 0.056);
        boolean exempt = "0".equals(range) && "0".equals(text(record.get("onlyHouse")));
        long assessed = exempt ? 0 : Math.round(price * (ordinary ? 0.01 : 0.015));
        long verified = exempt ? 0 : Math.round(Math.max(0, price - reg - vat) * 0.2);
        double deedRate = !"0".equals(text(record.get("firstHouse"))) ? 0.03 : area <= 90 ? 0.01 : 0.015;
        long deed = Math.round((price - vat) * deedRate), trade = Math.round(area * 6), registration = 80, stamps = 5;
        long others = vat + deed + trade + registration + stamps;
        record.put("landTax", String.valueOf(vat));
        record.put("incomeTax", assessed);
        record.put("incomeTaxHs", verified);
        record.put("deedTax", String.valueOf(deed));
        record.put("tranFees", String.valueOf(trade));
        record.put("regFees", String.valueOf(registration));
        record.put("applique", String.valueOf(stamps));
        record.put("tax", (others + assessed) + "~" + (others + verified));
        record.put("status", 2);
    }

    /**
     * "check": whether one record of the check's kind holds every param its "match" names; with
     * "mine" (a field) only the signed-in user's records count, the params named in "decrypt" are
     * compared decrypted (a password, as the password login does), those in "ends" need only end
     * the stored value (the last digits of an ID number).
     * Those in "starts" need only start with the stored value (a card number with its issuer's prefix).
     */
    @SuppressWarnings("unchecked")
    private boolean held(Map<String, Object> check, Map<String, String> params, Map<String, Object> user) {
        Map<String, Object> match = check.get("match") instanceof Map ? (Map<String, Object>) check.get("match") : Collections.emptyMap();
        List<Object> decrypt = check.get("decrypt") instanceof List ? (List<Object>) check.get("decrypt") : Collections.emptyList();
        List<Object> ends = check.get("ends") instanceof List ? (List<Object>) check.get("ends") : Collections.emptyList();
        List<Object> starts = check.get("starts") instanceof List ? (List<Object>) check.get("starts") : Collections.emptyList();
        String mine = opt(check, "mine", null);
        Map<String, Object> where = check.get("where") instanceof Map ? (Map<String, Object>) check.get("where") : Collections.emptyMap();
        next:
        for (Map<String, Object> record : kind(opt(check, "kind", ""))) {
            if (mine != null && (user == null || !text(user.get("uid")).equals(text(record.get(mine))))) continue;
            for (Map.Entry<String, Object> w : where.entrySet()) if (!text(w.getValue()).equals(text(record.get(w.getKey())))) continue next;
            for (Map.Entry<String, Object> m : match.entrySet()) {
                String stored = text(record.get(m.getValue().toString())).replace("{server}", url());
                String given = decrypt.contains(m.getKey()) ? decrypt(params.get(m.getKey())) : params.get(m.getKey());
                if (ends.contains(m.getKey()) ? given == null || given.isEmpty() || !stored.endsWith(given)
                        : starts.contains(m.getKey()) ? given == null || stored.isEmpty() || !given.startsWith(stored) : !stored.equals(given)) continue next;
            }
            return true;
        }
        return false;
    }

    /**
     * A check's "among" [params]: the params once for each of those params' comma-separated values
     * (each statement of a withdrawal checked), else the params as they are.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> among(Map<String, Object> check, Map<String, String> params) {
        List<Map<String, String>> out = new ArrayList<>(Collections.singletonList(params));
        if (!(check.get("among") instanceof List)) return out;
        for (Object name : (List<Object>) check.get("among")) {
            List<Map<String, String>> next = new ArrayList<>();
            for (Map<String, String> p : out) {
                for (String value : String.valueOf(p.get(name.toString())).split(",")) {
                    Map<String, String> one = new LinkedHashMap<>(p);
                    one.put(name.toString(), value.trim());
                    next.add(one);
                }
            }
            out = next;
        }
        return out;
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    private Map<String, Object> result(Map<String, Object> route, Map<String, Object> record, Map<String, Object> user) {
        switch (opt(route, "result", "record")) {
            case "me":
                return ok(user == null ? null : publicUser(user));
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

    private List<Object> shapeAll(Map<String, Object> route, List<Map<String, Object>> records) {
        List<Object> shaped = new ArrayList<>();
        for (Map<String, Object> record : records) shaped.add(shape(route, record));
        return shaped;
    }

    private Object shape(Map<String, Object> route, Map<String, Object> record) {
        record = linked(route, record);
        return route.get("as") == null ? record : shape(route.get("as"), record);
    }

    @SuppressWarnings("unchecked")
    private Object shape(Object template, Map<String, Object> record) {
        if (template instanceof String && ((String) template).startsWith("$")) {
            for (String alt : ((String) template).split("\\|")) {
                if (!alt.startsWith("$")) return alt;
                Object value = alt.length() == 1 ? record : path(record, alt.substring(1));
                if (value != null) return value;
            }
            return null;
        }
        if (template instanceof Map && ((Map<String, Object>) template).get("$each") != null) return shapeEach((Map<String, Object>) template, record);
        if (template instanceof Map && ((Map<String, Object>) template).get("$split") != null) {
            String held = text(path(record, ((Map<String, Object>) template).get("$split").toString()));
            return held.isEmpty() ? null : Arrays.asList(held.split(","));
        }
        if (template instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) template) out.add(shape(item, record));
            return out;
        }
        if (!(template instanceof Map)) return template;
        Object only = ((Map<String, Object>) template).get("$if");
        if (only != null && path(record, only.toString()) == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) template).entrySet()) {
            if ("$if".equals(e.getKey())) continue;
            Object value = shape(e.getValue(), record);
            if ("$".equals(e.getKey()) && value instanceof Map) out.putAll((Map<String, Object>) value);
            else out.put(e.getKey(), value);
        }
        return out;
    }

    /**
     * "as" {"$each": field, ...}: each item of the record's list field shaped by the rest of the
     * template; "$by": an item field: the items with the same value of it are shaped once, as the
     * first of them with the list field holding all of them; "$link" {kind, field}: each item takes
     * the fields it lacks from the record of that kind whose field equals the item's (what an
     * answer sent by id is for: a question's name and type).
     */
    @SuppressWarnings("unchecked")
    private List<Object> shapeEach(Map<String, Object> template, Map<String, Object> record) {
        Map<String, Object> rest = new LinkedHashMap<>(template);
        String list = rest.remove("$each").toString();
        Object by = rest.remove("$by"), link = rest.remove("$link");
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        if (record.get(list) instanceof List) {
            for (Object o : (List<Object>) record.get(list)) {
                if (!(o instanceof Map)) continue;
                String group = by == null ? String.valueOf(items.size()) : text(((Map<String, Object>) o).get(by.toString()));
                Map<String, Object> item = items.get(group);
                if (item == null) {
                    item = new LinkedHashMap<>((Map<String, Object>) o);
                    item.put(list, new ArrayList<>());
                    items.put(group, item);
                }
                ((List<Object>) item.get(list)).add(o);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> item : items.values()) {
            if (link instanceof Map) {
                String field = opt((Map<String, Object>) link, "field", "id");
                Map<String, Object> other = find(opt((Map<String, Object>) link, "kind", ""), field, text(item.get(field)));
                if (other != null) for (Map.Entry<String, Object> e : other.entrySet()) item.putIfAbsent(e.getKey(), e.getValue());
            }
            out.add(shape((Object) rest, item));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> filter(Map<String, Object> route, Map<String, String> params, Map<String, Object> user) {
        List<Map<String, Object>> found = new ArrayList<>();
        String mine = opt(route, "mine", null), others = opt(route, "others", null);
        boolean exact = Boolean.parseBoolean(opt(route, "exact", "false"));
        Map<String, Object> match = route.get("match") instanceof Map ? (Map<String, Object>) route.get("match") : Collections.emptyMap();
        Map<String, Object> all = route.get("all") instanceof Map ? (Map<String, Object>) route.get("all") : Collections.emptyMap();
        Map<String, Object> search = route.get("search") instanceof Map ? (Map<String, Object>) route.get("search") : Collections.emptyMap();
        Map<String, Object> among = route.get("among") instanceof Map ? (Map<String, Object>) route.get("among") : Collections.emptyMap();
        Map<String, Object> range = route.get("range") instanceof Map ? (Map<String, Object>) route.get("range") : Collections.emptyMap();
        Map<String, Object> spans = route.get("spans") instanceof Map ? (Map<String, Object>) route.get("spans") : Collections.emptyMap();
        Map<String, Object> flag = route.get("flag") instanceof Map ? (Map<String, Object>) route.get("flag") : Collections.emptyMap();
        Map<String, Object> where = route.get("where") instanceof Map ? (Map<String, Object>) route.get("where") : Collections.emptyMap();
        Map<String, Object> within = route.get("within") instanceof Map ? (Map<String, Object>) route.get("within") : Collections.emptyMap();
        Map<String, Object> in = route.get("in") instanceof Map ? (Map<String, Object>) route.get("in") : Collections.emptyMap();
        Map<String, java.util.Set<String>> inValues = new HashMap<>();
        for (Map.Entry<String, Object> i : in.entrySet()) {
            java.util.Set<String> values = new java.util.HashSet<>();
            for (Map<String, Object> r : filter((Map<String, Object>) i.getValue(), params, user)) values.add(text(r.get(opt((Map<String, Object>) i.getValue(), "pluck", i.getKey()))));
            values.remove("");
            inValues.put(i.getKey(), values);
        }
        next:
        for (Map<String, Object> record : kind(opt(route, "kind", ""))) {
            if (mine != null && (user == null || !String.valueOf(user.get(opt(route, "mineAs", "uid"))).equals(String.valueOf(record.get(mine))))) continue;
            if (others != null && user != null && text(user.get("uid")).equals(text(record.get(others)))) continue;
            for (Map.Entry<String, Object> m : match.entrySet()) {
                String wanted = params.get(m.getKey());
                Object raw = record.get(m.getValue().toString());
                String value = text(raw);
                if ((wanted == null || wanted.isEmpty()) && exact && !value.isEmpty() && !"0".equals(value)) continue next;
                if (wanted == null || wanted.isEmpty() || wanted.equals(text(all.get(m.getKey())))) continue;
                List<String> have = new ArrayList<>();
                if (raw instanceof List) for (Object v : (List<Object>) raw) have.add(text(v));
                else have.add(value);
                if (Collections.disjoint(java.util.Arrays.asList(wanted.split(",")), have)) continue next;
            }
            for (Map.Entry<String, Object> a : among.entrySet()) {
                String wanted = params.get(a.getKey());
                if (wanted != null && !java.util.Arrays.asList(wanted.split(",")).contains(text(record.get(a.getValue().toString())))) continue next;
            }
            for (Map.Entry<String, Object> a : among.entrySet()) {
                String wanted = params.get(a.getKey());
                if (wanted != null && !java.util.Arrays.asList(wanted.split(",")).contains(text(record.get(a.getValue().toString())))) continue next;
            }
            for (Map.Entry<String, Object> r : range.entrySet()) {
                Double wanted = number(params.get(r.getKey()));
                if (wanted == null) continue;
                List<Object> bounds = (List<Object>) r.getValue();
                Double low = number(record.get(bounds.get(0).toString())), high = number(record.get(bounds.get(1).toString()));
                if ((low != null && wanted < low) || (high != null && wanted > high)) continue next;
            }
            for (Map.Entry<String, Object> sp : spans.entrySet()) {
                String wanted = params.get(sp.getKey());
                if (wanted == null || wanted.isEmpty()) continue;
                Object held = record.get(sp.getValue().toString());
                for (String item : wanted.split(",")) {
                    String[] kv = item.split(":", 2), lh = kv.length < 2 ? new String[0] : kv[1].split("-", 2);
                    Object span = held instanceof Map ? ((Map<String, Object>) held).get(kv[0]) : null;
                    if (lh.length < 2 || !(span instanceof List)) continue next;
                    Double low = number(((List<Object>) span).get(0)), high = number(((List<Object>) span).get(1));
                    if (low == null || high == null || Double.parseDouble(lh[1]) < low || Double.parseDouble(lh[0]) > high) continue next;
                }
            }
            for (Map.Entry<String, Object> f : flag.entrySet()) {
                Object named = ((Map<String, Object>) f.getValue()).get(params.get(f.getKey()));
                if (named != null && !Boolean.TRUE.equals(record.get(named.toString()))) continue next;
            }
            for (Map.Entry<String, Object> w : where.entrySet()) {
                if (!text(w.getValue()).equals(text(record.get(w.getKey())))) continue next;
            }
            for (Map.Entry<String, Object> w : within.entrySet()) {
                List<Object> n = w.getValue() instanceof List ? (List<Object>) w.getValue() : Arrays.asList(w.getValue(), 0);
                String on = day(record.get(w.getKey()));
                if (!days(Integer.parseInt(text(n.get(0)))).containsKey(on) || days(Integer.parseInt(text(n.get(1)))).containsKey(on)) continue next;
            }
            for (Map.Entry<String, Object> i : in.entrySet()) {
                if (inValues.get(i.getKey()).contains(text(record.get(i.getKey()))) == Boolean.TRUE.equals(((Map<String, Object>) i.getValue()).get("not"))) continue next;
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

    /**
     * count with "counts" {name: {field: value}}: how many of the found records hold each value
     * (comma-separated values: any of them);
     * with "sum" (a field), the sum of that field over them instead (a month's or a balance's total).
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> counts(Map<String, Object> route, List<Map<String, Object>> found) {
        Map<String, Object> data = new LinkedHashMap<>();
        String sum = opt(route, "sum", null);
        for (Map.Entry<String, Object> c : ((Map<String, Object>) route.get("counts")).entrySet()) {
            int n = 0;
            double total = 0;
            next:
            for (Map<String, Object> record : found) {
                for (Map.Entry<String, Object> f : ((Map<String, Object>) c.getValue()).entrySet()) {
                    if (!Arrays.asList(text(f.getValue()).split(",")).contains(text(record.get(f.getKey())))) continue next;
                }
                n++;
                Double value = sum == null ? null : number(record.get(sum));
                if (value != null) total += value;
            }
            data.put(c.getKey(), sum == null ? (Object) n : cents(total));
        }
        return data;
    }

    /** The last n days, today included, from the earliest (yyyy-MM-dd), each at 0. */
    private static java.util.TreeMap<String, Double> days(int n) {
        java.util.TreeMap<String, Double> days = new java.util.TreeMap<>();
        for (int i = 0; i < n; i++) days.put(java.time.LocalDate.now().minusDays(i).toString(), 0.0);
        return days;
    }

    /** The day (yyyy-MM-dd) a stored time starts with, or "". */
    private static String day(Object time) {
        String text = text(time);
        return text.length() < 10 ? "" : text.substring(0, 10);
    }

    /**
     * report: the figures of a window of days over the found records (a team's members, by list's
     * filters). "days" {param: {value: n}}: the last n days, today included (the first n when the
     * param names none); each of "figures" {name: {kind, mine, where, date, sum, of, by}} counts (or
     * sums the "sum" field of) the records of its kind whose "date" falls in the window and whose
     * "of" field (the route's "field" by default) is that field of a found record; "chart" {param:
     * [names]}: the figure the param picks (by index) day by day ("datas" {date, count}) and by
     * found record ("tables": each shaped by "as", "count" the records whose "by" field (default
     * "of") names it; most first).
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> report(Map<String, Object> route, Map<String, String> params, Map<String, Object> user) {
        List<Map<String, Object>> found = filter(route, params, user);
        String field = opt(route, "field", "id");
        java.util.Set<String> keys = new java.util.HashSet<>();
        for (Map<String, Object> record : found) keys.add(text(record.get(field)));
        java.util.TreeMap<String, Double> byDay = days(7);
        for (Map.Entry<String, Object> d : ((Map<String, Object>) route.get("days")).entrySet()) {
            Map<String, Object> choices = (Map<String, Object>) d.getValue();
            byDay = days(Integer.parseInt(text(choices.getOrDefault(params.get(d.getKey()), choices.values().iterator().next()))));
        }
        Map.Entry<String, Object> chart = ((Map<String, Object>) route.get("chart")).entrySet().iterator().next();
        List<Object> names = (List<Object>) chart.getValue();
        Double index = number(params.get(chart.getKey()));
        String picked = names.get(index == null || index < 0 || index >= names.size() ? 0 : index.intValue()).toString();
        Map<String, Double> byKey = new HashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, Object> f : ((Map<String, Object>) route.get("figures")).entrySet()) {
            Map<String, Object> spec = (Map<String, Object>) f.getValue();
            String of = opt(spec, "of", field), by = opt(spec, "by", of), sum = opt(spec, "sum", null);
            double total = 0;
            for (Map<String, Object> record : filter(spec, params, user)) {
                String day = day(record.get(opt(spec, "date", "createTimeStr")));
                if (!keys.contains(text(record.get(of))) || !byDay.containsKey(day)) continue;
                Double value = sum == null ? Double.valueOf(1) : number(record.get(sum));
                total += value == null ? 0 : value;
                if (!f.getKey().equals(picked) || value == null) continue;
                byDay.merge(day, value, Double::sum);
                byKey.merge(text(record.get(by)), value, Double::sum);
            }
            data.put(f.getKey(), sum == null ? (Object) Math.round(total) : cents(total));
        }
        List<Object> datas = new ArrayList<>();
        for (Map.Entry<String, Double> d : byDay.entrySet()) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("date", d.getKey());
            point.put("count", cents(d.getValue()));
            datas.add(point);
        }
        List<Map<String, Object>> tables = new ArrayList<>();
        for (Map<String, Object> record : found) {
            Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) shape(route, record));
            row.put("count", text(cents(byKey.getOrDefault(text(record.get(field)), 0.0))));
            tables.add(row);
        }
        tables.sort((a, b) -> compare(b.get("count"), a.get("count")));
        data.put("datas", datas);
        data.put("tables", tables);
        return data;
    }

    /** A stored value as the app would send it (whole numbers without ".0"). */
    private static String text(Object value) {
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return String.valueOf(((Double) value).longValue());
        return value.toString();
    }

    /** get with "digest" "md5": the record whose field's MD5 (hex) is the value (an invite code sent as its digest). */
    private Map<String, Object> digested(String kind, String field, String value) {
        for (Map<String, Object> record : kind(kind)) {
            String held = text(record.get(field));
            if (held.isEmpty()) continue;
            byte[] md5 = Storage.md5(held.getBytes(StandardCharsets.UTF_8));
            if (String.format("%032x", new java.math.BigInteger(1, md5)).equalsIgnoreCase(value)) return record;
        }
        return null;
    }

    /** An amount rounded to cents. */
    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** The record of a kind whose field is the longest start of the value (a card number's issuer by its prefix). */
    private Map<String, Object> prefixed(String kind, String field, String value) {
        Map<String, Object> best = null;
        for (Map<String, Object> record : kind(kind)) {
            String held = text(record.get(field));
            if (!held.isEmpty() && value.startsWith(held) && (best == null || held.length() > text(best.get(field)).length())) best = record;
        }
        return best;
    }

    private Map<String, Object> find(String kind, String field, String value) {
        return find(kind, field, value, null, null);
    }

    /** find among the signed-in user's records only (those whose field "mine" is his uid), when mine is given. */
    private Map<String, Object> find(String kind, String field, String value, String mine, Map<String, Object> user) {
        for (Map<String, Object> record : kind(kind)) {
            if (value != null && value.equals(text(record.get(field))) && (mine == null || text(user.get("uid")).equals(text(record.get(mine))))) return record;
        }
        return null;
    }

    /**
     * A new account (registration, first SMS sign-in, phone binding): as the seed users, it gets a
     * chat account with its own password and a unique 5-character invite code (as A1001), and
     * others' chats find its name.
     */
    private Map<String, Object> newUser(String mobile, String name, String password) {
        Map<String, Object> record = new LinkedHashMap<>();
        String uid = String.valueOf(nextId++);
        record.put("uid", uid);
        record.put("mobile", mobile);
        record.put("nickName", name);
        record.put("password", password);
        record.put("hasPassWord", password != null);
        record.put("emAccount", "agent" + uid);
        record.put("emPassWord", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        String code;
        do code = "A" + String.format("%04d", random.nextInt(10000)); while (find("user", "inviteCode", code) != null);
        record.put("inviteCode", code);
        kind("user").add(record);
        Map<String, Object> chatUser = new LinkedHashMap<>();
        chatUser.put("emAccount", record.get("emAccount"));
        chatUser.put("name", name);
        chatUser.put("cover", "");
        chatUser.put("mobile", mobile);
        chatUser.put("channel", false);
        chatUser.put("canChat", true);
        kind("emuser").add(chatUser);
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
