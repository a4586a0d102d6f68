/*
 * Pairs each Baidu ID card OCR image status code with a Chinese message for display: six code
 * constants and six matching _MSG texts. The class holds no lookup between them, so matching a
 * returned code to its message is left to callers, which compare with equals since these are plain
 * strings.
 */
package com.welnozo.android.function.external.baiduocr.bean;

public class BDImageStatus {

    /**
     * 识别正常
     */
    public static final String NORMAL = "normal";

    /**
     * 未摆正身份证
     */
    public static final String REVERSED_SIDE = "reversed_side";

    /**
     * 上传的图片中不包含身份证
     */
    public static final String NON_IDCARD = "non_idcard";

    /**
     * 身份证图片模糊
     */
    public static final String BLURRED = "blurred";

    /**
     * 身份证关键字段反光或过曝
     */
    public static final String OVER_EXPOSURE = "over_exposure";

    /**
     * 未知状态
     */
    public static final String UNKNOWN = "unknown";

    public static final String NORMAL_MSG = "识别正常";

    public static final String REVERSED_SIDE_MSG = "未摆正身份证";

    public static final String NON_IDCARD_MSG = "上传的图片中不包含身份证";

    public static final String BLURRED_MSG = "身份证图片模糊";

    public static final String OVER_EXPOSURE_MSG = "身份证关键字段反光或过曝";

    public static final String UNKNOWN_MSG = "识别失败，未知错误";
}
