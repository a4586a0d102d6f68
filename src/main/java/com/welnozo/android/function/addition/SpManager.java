/*
 * Gives typed access to values kept through SPUtil, with one key constant per setting and a
 * default returned whenever a key has not been written. Callers go through the getInstance()
 * singleton, which holds no state of its own, and every getter reads SPUtil afresh, so writes are
 * seen immediately. Some methods do more than store: isNewVersion updates the value it compares
 * against, and the frequent-word getters fall back to built-in phrase lists until a list is saved.
 */
package com.welnozo.android.function.addition;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.request.bean.FrequnetWord;
import com.welnozo.android.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class SpManager {

    private static final String SP_VERSION_CODE = "sp_version_code";

    private static final String SP_INVITATION_CODE = "sp_invitation_code";
    private static final String SP_CURRENT_CITY_CODE = "sp_current_city_code";
    private static final String SP_CURRENT_CITY_NAME = "sp_current_city_name";

    private static final String SP_DATE_OF_SWITCH_CITY_DIALOG_SHOW_UP = "sp_date_of_switch_city_dialog_show_up";

    private static final String SP_LOCAL_FREQUENT_WORD = "sp_local_frequent_word";

    private static final String SP_LAST_POSTER_SHOW_TIMESTAMP = "sp_last_poster_show_timestamp";

    /**
     * 上次定位信息 ，在非权限请求弹窗时使用
     */
    private static final String LAST_LOCATION_PROVINCE = "last_location_province";
    private static final String LAST_LOCATION_CITY = "last_location_city";
    private static final String LAST_LOCATION_DISTRICT = "last_location_district";

    private static final String SP_HAS_CUSTOM_SERVICE_WORKING = "sp_has_custom_service_working";

    public static SpManager sSpManager;

    public static final String APP_INFO_IS_AUDIT = "is_audit";

    private SpManager() {

    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer one from each creating an instance.
     */
    public static SpManager getInstance() {
        if (sSpManager == null) {
            synchronized (SpManager.class) {
                if (sSpManager == null) {
                    sSpManager = new SpManager();
                }
            }
        }
        return sSpManager;
    }

    /**
     * Reports an upgrade and records it in one step, so only the first call after an upgrade
     * returns true. Example: a stored 0 on a fresh install with current version 12 gives true and
     * stores 12, and the next call compares 12 with 12 and gives false.
     */
    public boolean isNewVersion() {
        boolean isNew = false;
        int versionInSp = (int) SPUtil.get(SP_VERSION_CODE, 0);
        int currentVersion = AppProperty.getVersion();
        if (currentVersion > versionInSp) {
            isNew = true;
            SPUtil.put(SP_VERSION_CODE, currentVersion);
        }
        return isNew;
    }

    public String getInvitationCode() {
        return (String) SPUtil.get(SP_INVITATION_CODE, "");
    }

    public void saveInvitationCode(String invitationCode) {
        SPUtil.put(SP_INVITATION_CODE, invitationCode);
    }

    public void removeInvitationCode() {
        SPUtil.remove(SP_INVITATION_CODE);
    }

    /**
     * TextUtils.isEmpty also catches null, so a null or empty argument throws
     * IllegalArgumentException before anything is written, and name and code are always stored as
     * a pair.
     */
    public void saveLocationCityInformation(@NonNull String cityName, @NonNull String cityCode) {
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityCode)) {
            throw new IllegalArgumentException("the name or code is empty");
        }
        SPUtil.put(SP_CURRENT_CITY_NAME, cityName);
        SPUtil.put(SP_CURRENT_CITY_CODE, cityCode);
    }

    /**
     * Falls back to a fixed default city until saveLocationCityInformation runs;
     * getLocationCityCode has its own default for the same case.
     */
    public String getLocationCityName() {
        return (String) SPUtil.get(SP_CURRENT_CITY_NAME, "深圳");
    }

    public String getLocationCityCode() {
        return (String) SPUtil.get(SP_CURRENT_CITY_CODE, "340");
    }

    public void removeLocationCityInformation() {
        SPUtil.remove(SP_CURRENT_CITY_NAME);
        SPUtil.remove(SP_CURRENT_CITY_CODE);
    }

    /**
     * Null or empty values are ignored, so this method cannot clear the stored date and the
     * previous value stays.
     */
    public void saveDateOfSwitchCityDialogShowUp(String value) {
        if(TextUtils.isEmpty(value)) {
            return;
        }
        SPUtil.put(SP_DATE_OF_SWITCH_CITY_DIALOG_SHOW_UP, value);
    }

    public String getDateOfSwitchCityDialogShowUp() {
        return (String) SPUtil.get(SP_DATE_OF_SWITCH_CITY_DIALOG_SHOW_UP, "");
    }


    /**
     * An empty or null list is stored as "[]" rather than removing the key, so from then on the
     * getters below return an empty list instead of their built-in phrases.
     */
    public void saveLocalFrequentWord(List<FrequnetWord> list) {
        if (list == null || list.size() == 0) {
            SPUtil.put(SP_LOCAL_FREQUENT_WORD, "[]");
        } else {
            SPUtil.put(SP_LOCAL_FREQUENT_WORD, JSONObject.toJSONString(list));
        }
    }

    /**
     * Builds six default phrases, then replaces the whole list with the parsed saved list whenever
     * the key holds any text. The defaults are therefore returned only before anything has been
     * saved.
     */
    public List<FrequnetWord> getLocalFrequentWord() {
        List<FrequnetWord> list = new ArrayList<>();

        FrequnetWord fw1 = new FrequnetWord();
        fw1.setWordId(1L);
        fw1.setContent("请问这款产品都需要什么资料？");
        fw1.setFlag(1);
        list.add(fw1);


        FrequnetWord fw2 = new FrequnetWord();
        fw2.setWordId(2L);
        fw2.setContent("这款产品手续费是多少？");
        fw2.setFlag(1);
        list.add(fw2);

        FrequnetWord fw3 = new FrequnetWord();
        fw3.setWordId(3L);
        fw3.setContent("请问提供代扣吗？");
        fw3.setFlag(1);
        list.add(fw3);

        FrequnetWord fw4 = new FrequnetWord();
        fw4.setWordId(4L);
        fw4.setContent("请问这款产品征信有哪些要求？");
        fw4.setFlag(1);
        list.add(fw4);

        FrequnetWord fw5 = new FrequnetWord();
        fw5.setWordId(5L);
        fw5.setContent("我还需要补齐哪些资料？");
        fw5.setFlag(1);
        list.add(fw5);

        FrequnetWord fw6 = new FrequnetWord();
        fw6.setWordId(6L);
        fw6.setContent("我暂时没有想要了解的，感谢您的回答！");
        fw6.setFlag(1);
        list.add(fw6);

        String sp = (String) SPUtil.get(SP_LOCAL_FREQUENT_WORD, "");
        if (!TextUtils.isEmpty(sp)) {
            list = JSONObject.parseArray(sp, FrequnetWord.class);
        }
        return list;
    }

    /**
     * Reads the same key as getLocalFrequentWord, so once a list is saved both getters return it.
     * The two getters differ only before that, in their built-in phrases: this one has five
     * greetings.
     */
    public List<FrequnetWord> getLocalFakeFrequentWord() {
        List<FrequnetWord> list = new ArrayList<>();

        FrequnetWord fw1 = new FrequnetWord();
        fw1.setWordId(1L);
        fw1.setContent("你好");
        fw1.setFlag(1);
        list.add(fw1);


        FrequnetWord fw2 = new FrequnetWord();
        fw2.setWordId(2L);
        fw2.setContent("早上好");
        fw2.setFlag(1);
        list.add(fw2);

        FrequnetWord fw3 = new FrequnetWord();
        fw3.setWordId(3L);
        fw3.setContent("下午好");
        fw3.setFlag(1);
        list.add(fw3);

        FrequnetWord fw4 = new FrequnetWord();
        fw4.setWordId(4L);
        fw4.setContent("晚上好");
        fw4.setFlag(1);
        list.add(fw4);

        FrequnetWord fw5 = new FrequnetWord();
        fw5.setWordId(5L);
        fw5.setContent("有空再联系");
        fw5.setFlag(1);
        list.add(fw5);


        String sp = (String) SPUtil.get(SP_LOCAL_FREQUENT_WORD, "");
        if (!TextUtils.isEmpty(sp)) {
            list = JSONObject.parseArray(sp, FrequnetWord.class);
        }
        return list;
    }

    /**
     * 0 means no poster has been shown yet; otherwise the value is whatever
     * updateLastPosterShowTimestamp last stored.
     */
    public long getLastPosterShowTimestamp() {
        return (long) SPUtil.get(SP_LAST_POSTER_SHOW_TIMESTAMP, 0L);
    }

    public void updateLastPosterShowTimestamp(long timestamp) {
        SPUtil.put(SP_LAST_POSTER_SHOW_TIMESTAMP, timestamp);
    }

    public boolean getCustomServiceFlag() {
        return (boolean) SPUtil.get(SP_HAS_CUSTOM_SERVICE_WORKING, false);
    }

    public void saveCustomServiceFlag(boolean flag) {
        SPUtil.put(SP_HAS_CUSTOM_SERVICE_WORKING, flag);
    }

    public void saveLastLocationInfo(String province, String city, String district) {
        SPUtil.put(LAST_LOCATION_PROVINCE, province);
        SPUtil.put(LAST_LOCATION_CITY, city);
        SPUtil.put(LAST_LOCATION_DISTRICT, district);
    }

    public String getLastLocationProvince() {
        return (String) SPUtil.get(LAST_LOCATION_PROVINCE, "");
    }

    public String getLastLocationCity() {
        return (String) SPUtil.get(LAST_LOCATION_CITY, "");
    }

    public String getLastLocationDistrict() {
        return (String) SPUtil.get(LAST_LOCATION_DISTRICT, "");
    }

    /**
     * No method in this class writes this key, so the answer is true until the key is written
     * somewhere else.
     */
    public boolean isAudit() {
        return (boolean) SPUtil.get(APP_INFO_IS_AUDIT, true);
    }
}
