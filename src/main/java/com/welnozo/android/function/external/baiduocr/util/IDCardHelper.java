package com.welnozo.android.function.external.baiduocr.util;

import com.welnozo.android.function.external.baiduocr.bean.IDCardResult;

/**
 * ID-card recognition for BaiduOcrActivity. Recognition is a Baidu OCR cloud service; no OCR
 * service is available to this build, so every request ends in {@link OcrCallback#onFailure}
 * with {@link #MSG_NO_OCR_SERVICE}.
 */
public final class IDCardHelper {

    /** Side values the activity passes. */
    public static final String SIDE_FRONT = "front";
    public static final String SIDE_BACK = "back";

    public static final String MSG_NO_OCR_SERVICE = "no OCR service";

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
    public static void recognize(String filePath, String idCardSide, OcrCallback callback) {
        if (callback == null) {
            return;
        }
        if (filePath == null || !(SIDE_FRONT.equals(idCardSide) || SIDE_BACK.equals(idCardSide))) {
            callback.onFailure("参数错误");
            return;
        }
        callback.onFailure(MSG_NO_OCR_SERVICE);
    }
}
