/*
 * Stand-in for the ID-card recognition service (Baidu OCR's ID-card call, which IDCardHelper
 * posts to), answered on the backend stand-in's port: POST rest/2.0/ocr/v1/idcard with the form
 * fields "image" (the JPEG, base64) and "id_card_side" (front or back). It recognises a card it
 * holds: a record of kind "idCard" whose picture of that side ("front" / "back": base64, or the
 * name of a picture file beside seed.jsonl) shows what the picture sent shows (the same size and
 * pixels within a few levels: the scanner re-encodes the picture it is given). The answer is the service's: words_result with {"words": text} under the card's
 * Chinese field names (front: name, gender, nation, birthday, address, ID number; back: issuing
 * office, sign date, expiry) and image_status "normal"; for a picture it holds no card of,
 * image_status "non_idcard" and no words.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class IdCardOcr {

    static final String PATH = "rest/2.0/ocr/v1/idcard";

    /** The answer's field names (words_result) and the card record's field for each, by side. */
    private static final String[][] FRONT = {{"姓名", "name"}, {"性别", "gender"}, {"民族", "nation"},
            {"出生", "birthday"}, {"住址", "address"}, {"公民身份号码", "idCardNumber"}};
    private static final String[][] BACK = {{"签发机关", "issueOrgan"}, {"签发日期", "signDate"}, {"失效日期", "expire"}};

    private static final Gson GSON = new Gson();
    private static long logId = 1000;

    private IdCardOcr() {
    }

    /** A card's picture: a picture file beside seed.jsonl by its name, or base64. */
    private static byte[] picture(String value) throws IOException {
        if (!value.matches("[\\w.-]+\\.(jpg|jpeg|png)")) return Base64.getMimeDecoder().decode(value);
        try (InputStream in = IdCardOcr.class.getResourceAsStream("/backend/" + value)) {
            return in == null ? new byte[0] : Backend.readAll(in);
        }
    }

    /** Whether two pictures show the same: equal sizes, each colour within 3 levels on average. */
    private static boolean same(byte[] a, byte[] b) {
        if (Arrays.equals(a, b)) return true;
        BufferedImage x, y;
        try {
            x = ImageIO.read(new ByteArrayInputStream(a));
            y = ImageIO.read(new ByteArrayInputStream(b));
        } catch (IOException e) {
            return false; // not a picture it can read
        }
        if (x == null || y == null || x.getWidth() != y.getWidth() || x.getHeight() != y.getHeight()) return false;
        long diff = 0;
        for (int i = 0; i < x.getWidth(); i++) {
            for (int j = 0; j < x.getHeight(); j++) {
                int p = x.getRGB(i, j), q = y.getRGB(i, j);
                for (int shift = 0; shift < 24; shift += 8) diff += Math.abs((p >> shift & 0xFF) - (q >> shift & 0xFF));
            }
        }
        return diff <= 3L * 3 * x.getWidth() * x.getHeight();
    }

    /** Answers the request if it is the recognition call; false leaves it to the backend. */
    static boolean handle(Backend backend, HttpExchange exchange, String path) throws IOException {
        if (!PATH.equals(path) || !"POST".equals(exchange.getRequestMethod())) return false;
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(Backend.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String side = "back".equals(form.get("id_card_side")) ? "back" : "front";
        byte[] image = Base64.getMimeDecoder().decode(form.getOrDefault("image", ""));
        Map<String, Object> card = null;
        for (Map<String, Object> record : backend.records("idCard")) {
            Object picture = record.get(side);
            if (picture != null && same(image, picture(picture.toString()))) {
                card = record;
                break;
            }
        }
        Map<String, Object> words = new LinkedHashMap<>();
        if (card != null) {
            for (String[] field : "back".equals(side) ? BACK : FRONT) {
                Map<String, Object> word = new LinkedHashMap<>();
                word.put("words", card.get(field[1]) == null ? "" : card.get(field[1]).toString());
                words.put(field[0], word);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (IdCardOcr.class) {
            answer.put("log_id", ++logId);
        }
        answer.put("direction", card == null ? -1 : 0);
        answer.put("image_status", card == null ? "non_idcard" : "normal");
        answer.put("words_result_num", words.size());
        answer.put("words_result", words);
        System.out.println("BACKEND ocr " + side + " -> " + answer.get("image_status"));
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return true;
    }
}
