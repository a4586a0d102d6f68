package com.welnozo.android.function.external.baiduocr.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.function.external.baiduocr.bean.BDImageStatus;
import com.welnozo.android.function.external.baiduocr.bean.IDCardFiled;
import com.welnozo.android.function.external.baiduocr.bean.IDCardResult;
import com.welnozo.android.utils.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * ID-card recognition for BaiduOcrActivity, by the recognition service's ID-card call (Baidu
 * OCR): the JPEG goes base64 as "image", with the side as "id_card_side", in a form POST to
 * {@link #PATH} on the address of the setting {@link #KEY_OCR_ENDPOINT} (SPUtil, e.g.
 * "http://127.0.0.1:8080/"). Without that setting there is no service, and every request ends in
 * {@link OcrCallback#onFailure} with {@link #MSG_NO_OCR_SERVICE}. The answer's words_result
 * (IDCardFiled) makes the IDCardResult; an image_status other than "normal" fails with its
 * BDImageStatus message, an error_code with its error_msg. Callbacks arrive on the main thread.
 */
public final class IDCardHelper {

    /** Side values the activity passes. */
    public static final String SIDE_FRONT = "front";
    public static final String SIDE_BACK = "back";

    public static final String MSG_NO_OCR_SERVICE = "no OCR service";

    /** SPUtil key of the recognition service's address. */
    public static final String KEY_OCR_ENDPOINT = "ocr_endpoint";

    /** The ID-card call, relative to the service's address. */
    public static final String PATH = "rest/2.0/ocr/v1/idcard";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private IDCardHelper() {
    }

    /**
     * Result of a recognition.
     */
    public interface OcrCallback {

        /**
         * @param result the recognised fields
         * @param side   "front" or "back", the side that was recognised
         */
        void onSuccess(IDCardResult result, String side);

        void onFailure(String msg);
    }

    /**
     * Recognises the ID card in the image file.
     *
     * @param filePath   path of a JPEG image of one side of the card
     * @param idCardSide "front" or "back"
     */
    public static void recognize(final String filePath, final String idCardSide, final OcrCallback callback) {
        if (callback == null) {
            return;
        }
        if (filePath == null || !(SIDE_FRONT.equals(idCardSide) || SIDE_BACK.equals(idCardSide))) {
            callback.onFailure("参数错误");
            return;
        }
        String endpoint = String.valueOf(SPUtil.get(KEY_OCR_ENDPOINT, "")).trim();
        if (endpoint.isEmpty()) {
            callback.onFailure(MSG_NO_OCR_SERVICE);
            return;
        }
        final String url = (endpoint.endsWith("/") ? endpoint : endpoint + "/") + PATH;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer;
                try {
                    answer = JSONObject.parseObject(post(url, filePath, idCardSide));
                } catch (IOException | RuntimeException e) {
                    deliver(callback, null, idCardSide, "身份证识别失败，请检查网络");
                    return;
                }
                if (answer == null) {
                    deliver(callback, null, idCardSide, BDImageStatus.UNKNOWN_MSG);
                } else if (answer.containsKey("error_code")) {
                    deliver(callback, null, idCardSide, answer.getString("error_msg"));
                } else if (!BDImageStatus.NORMAL.equals(answer.getString(IDCardFiled.IMAGE_STATUS))) {
                    deliver(callback, null, idCardSide, statusMessage(answer.getString(IDCardFiled.IMAGE_STATUS)));
                } else {
                    deliver(callback, parse(answer.getJSONObject(IDCardFiled.WORDS_RESULT)), idCardSide, null);
                }
            }
        }).start();
    }

    private static String post(String url, String filePath, String side) throws IOException {
        byte[] jpeg;
        try (InputStream in = new FileInputStream(filePath)) {
            jpeg = readAll(in);
        }
        String image = Base64.encodeToString(jpeg, Base64.NO_WRAP);
        byte[] body = ("image=" + URLEncoder.encode(image, "UTF-8") + "&id_card_side=" + side)
                .getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), "UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The fields of words_result: each is {"words": text}; a side has only its own fields. */
    private static IDCardResult parse(JSONObject words) {
        IDCardResult result = new IDCardResult();
        if (words == null) {
            return result;
        }
        result.setName(word(words, IDCardFiled.NAME));
        result.setGender(word(words, IDCardFiled.GENDER));
        result.setNation(word(words, IDCardFiled.NATION));
        result.setBirthday(word(words, IDCardFiled.BIRTHDAY));
        result.setAddress(word(words, IDCardFiled.ADDRESS));
        result.setIdCardNumber(word(words, IDCardFiled.ID_CARD_NUMBER));
        result.setIssueOrgan(word(words, IDCardFiled.ISSUE_ORGAN));
        result.setSignDate(word(words, IDCardFiled.SIGN_DATE));
        result.setExpire(word(words, IDCardFiled.EXPIRE));
        return result;
    }

    private static String word(JSONObject words, String field) {
        JSONObject item = words.getJSONObject(field);
        return item == null ? null : item.getString("words");
    }

    private static String statusMessage(String status) {
        if (BDImageStatus.REVERSED_SIDE.equals(status)) {
            return BDImageStatus.REVERSED_SIDE_MSG;
        } else if (BDImageStatus.NON_IDCARD.equals(status)) {
            return BDImageStatus.NON_IDCARD_MSG;
        } else if (BDImageStatus.BLURRED.equals(status)) {
            return BDImageStatus.BLURRED_MSG;
        } else if (BDImageStatus.OVER_EXPOSURE.equals(status)) {
            return BDImageStatus.OVER_EXPOSURE_MSG;
        }
        return BDImageStatus.UNKNOWN_MSG;
    }

    private static void deliver(final OcrCallback callback, final IDCardResult result, final String side, final String error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onSuccess(result, side);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }
}
