/*
 * Each call parses the payload again with fastjson through the shared parse helper, so an empty or
 * unreadable payload gives "" from getAction and null from getData instead of throwing. Each is…
 * predicate compares an action string with one constant. The nested classes are plain beans that
 * fastjson fills through their setters.
 */
package com.welnozo.android.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the "ext" payload that a shared link carries into the app (MagicWindow mLink). The
 * payload is JSON: {"action": "&lt;action key&gt;", "data": {...}}; getAction gives the key and
 * getData maps "data" onto one of the nested classes.
 */
public class MLinkHelper {

    public static final String KEY_ACTION = "action";
    public static final String KEY_DATA = "data";

    /** Action keys. */
    public static final String ACTION_BEING_INVITED = "beingInvited";
    public static final String ACTION_MINE_PRETRIAL_PEND = "minePretrialPend";
    public static final String ACTION_MINE_PRETRIAL_PROCESSED = "minePretrialProcessed";
    public static final String ACTION_CHANNEL_PRETRIAL_PEND = "channelPretrialPend";
    public static final String ACTION_CHANNEL_PRETRIAL_PROCESSED = "channelPretrialProcessed";
    public static final String ACTION_PRODUCT_DETAIL = "productDetail";

    /**
     * Created lazily under the class lock. The helper keeps no other state, so the single instance
     * can be shared.
     */
    private static MLinkHelper sInstance;

    public static synchronized MLinkHelper getInstance() {
        if (sInstance == null) {
            sInstance = new MLinkHelper();
        }
        return sInstance;
    }

    private MLinkHelper() {
    }

    /** The action key of the payload; "" when the payload is empty or not JSON. */
    public String getAction(String ext) {
        JSONObject json = parse(ext);
        if (json == null) {
            return "";
        }
        // A missing "action" key gives null here; it becomes "", so callers can compare the result
        // without a null check.
        String action = json.getString(KEY_ACTION);
        return action == null ? "" : action;
    }

    /** The payload's "data" as the given class; null when absent or not readable. */
    public <T> T getData(String ext, Class<T> clazz) {
        JSONObject json = parse(ext);
        if (json == null) {
            return null;
        }
        try {
            // A "data" value that can't be read as an object, or whose fields can't be converted
            // to clazz, ends in the catch and gives null.
            JSONObject data = json.getJSONObject(KEY_DATA);
            // For example, {"action":"productDetail","data":{"productId":12,"source":"x"}} with
            // MLinkExtraDataProductDetail gives productId 12, source "x" and invitationCode null.
            return data == null ? null : data.toJavaObject(clazz);
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject parse(String ext) {
        // A null or empty payload stops here, before any parsing.
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            // Malformed text is caught and treated like an empty payload.
            return JSON.parseObject(ext);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The constant is on the left of equals, so a null action gives false rather than an
     * exception.
     */
    public boolean isBeingInvited(String action) {
        return ACTION_BEING_INVITED.equals(action);
    }

    public boolean isMinePretrialPend(String action) {
        return ACTION_MINE_PRETRIAL_PEND.equals(action);
    }

    public boolean isMinePretrialProcessed(String action) {
        return ACTION_MINE_PRETRIAL_PROCESSED.equals(action);
    }

    public boolean isChannelPretrialPend(String action) {
        return ACTION_CHANNEL_PRETRIAL_PEND.equals(action);
    }

    public boolean isChannelPretrialProcessed(String action) {
        return ACTION_CHANNEL_PRETRIAL_PROCESSED.equals(action);
    }

    public boolean isToProductDetail(String action) {
        return ACTION_PRODUCT_DETAIL.equals(action);
    }

    /** Data of the invitation link. */
    public static class MLinkExtraDataInvitationCode {
        /**
         * Filled by fastjson through the setter, so the field name must match the JSON key.
         */
        private String invitationCode;

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }
    }

    /** Data of the pretrial links: whose pretrial (mobile), customer and summary tab (type). */
    public static class MLinkExtraDataPretrial {
        private String mobile;
        private String name;
        private String idCardNo;
        /**
         * An int, so a payload without "type" leaves it at 0.
         */
        private int type;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /** Data of the product detail link. */
    public static class MLinkExtraDataProductDetail {
        /**
         * A long, so a missing "productId" leaves it at 0.
         */
        private long productId;
        private String source;
        private String invitationCode;

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }
    }
}
