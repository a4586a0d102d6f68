/*
 * Keeps the signed-in user and the login state, with the User held in memory, as JSON under
 * "userInfo" in SPUtil, and as a serialized copy in CacheManager. init restores this state at
 * startup. doSaveLoginInfo and refreshData write the copies, doLogoutAndClearUserInfoCache clears
 * them, and the getters read the memory copy first. The class also stores related account data as
 * JSON or plain values: the customer-service account, league info and the channel view flag.
 */
package com.welnozo.android.function.addition;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.LeagueBizInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.utils.SPUtil;
import com.welnozo.android.utils.ZPLog;

public class UserAccountManager {

    public static final String KEY_LAST_LOGIN_ACCOUNT = "KEY_LAST_LOGIN_ACCOUNT";
    public static final String KEY_IS_LOGIN = "KEY_IS_LOGIN";
    public static final String KEY_IS_CHANNEL_VIEW = "KEY_IS_CHANNEL_VIEW";
    public static final String KEY_LEAGUE_BRIEF_INFO = "KEY_LEAGUE_BRIEF_INFO";
    public static final String KEY_SERVICE_ACCOUNT = "KEY_SERVICE_ACCOUNT";
    public static final String LAST_NUMBER = "LAST_NUMBER";

    private static UserAccountManager instance = new UserAccountManager();

    private User user;
    private Context mContext;

    private UserAccountManager() {

    }


    public boolean isLoginng() {
        return isLoginng;
    }

    public void setLoginng(boolean loginng) {
        isLoginng = loginng;
    }

    /**
     * Held only in memory, so it starts false on every launch; doSaveLoginInfo also sets it back
     * to false.
     */
    private boolean isLoginng = false;

    /*
     *  帮助他人注册
     */
    private boolean isHelpToRegiester = false;

    public boolean isHelpToRegiester() {
        return isHelpToRegiester;
    }

    public void setHelpToRegiester(boolean helpToRegiester) {
        isHelpToRegiester = helpToRegiester;
    }

    public static UserAccountManager getInstance() {
        return instance;
    }

    /**
     * Saved JSON is parsed and passed through doSaveLoginInfo, which rewrites it and sets the
     * login flag to true, so the JSON being present is enough to restore a logged-in state.
     * Without JSON, a login flag that is already true still loads the user from the CacheManager
     * copy.
     */
    public void init(Context context) {
        this.mContext = context;
        String userInfoStr = (String) SPUtil.get("userInfo", "");
        ZPLog.getInstance().debug(userInfoStr);
        if (!TextUtils.isEmpty(userInfoStr)) {
            User mUser = new Gson().fromJson(userInfoStr, User.class);
            doSaveLoginInfo(mUser);
        }
        if (isLogined()) {
            user = getUserInfo();
        }
    }

    /**
     * The in-memory field is set before anything is persisted, so getUserInfo returns the new user
     * straight away without reading the cache.
     */
    public void doSaveLoginInfo(User info) {
        setLoginng(false);
        this.user = info;
        SPUtil.put("userInfo", new Gson().toJson(info));
        SPUtil.put(KEY_IS_LOGIN, true);
        CacheManager.getInstance().saveSerializableExternal(KEY_LAST_LOGIN_ACCOUNT, info);//保存上次的登录信息
    }

    /**
     * Stores 0 whatever info holds, so RoleHelper.isChannelManagerEnableAgentVersion returns false
     * afterwards.
     */
    public void doSaveChannelViewVersion(User info) {
        int version = 0;/*设置所有渠道经理都是进合伙人界面*/
        saveChannelViewVersion(version);
    }

    /**
     * The login flag is set to false rather than removed. Clearing the in-memory user makes later
     * getUserInfo calls fall back to the cache, which was just emptied.
     */
    public void doLogoutAndClearUserInfoCache() {
        SPUtil.put(KEY_IS_LOGIN, false);
        SPUtil.remove("userInfo");
        SPUtil.remove(KEY_IS_CHANNEL_VIEW);
        SPUtil.remove(KEY_LEAGUE_BRIEF_INFO);
        SPUtil.remove(KEY_SERVICE_ACCOUNT);
        CacheManager.getInstance().removeSerializableEx(KEY_LAST_LOGIN_ACCOUNT);
        CacheManager.getInstance().romoveSerializableInternal(KEY_LEAGUE_BRIEF_INFO);
        user = null;
    }

    /**
     * A null user is ignored and leaves all stored state unchanged. Otherwise the mobile number is
     * saved under SpMark.LAST_USER, and the avatar URL is passed to the Easemob helpdesk UI.
     */
    public void refreshData(User userInfo) {
        if (userInfo == null) {
            return;
        }
        CacheManager.getInstance().saveSerializableExternal(KEY_LAST_LOGIN_ACCOUNT, userInfo);
        doSaveLoginInfo(userInfo);
        SPUtil.put(SpMark.LAST_USER, userInfo.getMobile());
        //设置头像URL
        UIProvider.setUserAvatar(userInfo.getCover());

    }

    public boolean isLogined() {
        return (boolean) SPUtil.get(KEY_IS_LOGIN, false);
    }

    /**
     * A null result from the cache leaves the login flag as it is. Only an exception while reading
     * sets the flag to false, and null is then returned.
     */
    public User getUserInfo() {
        if (user != null) {
            return user;
        }
        try {
            user = (User) CacheManager.getInstance().getSerializableEx(KEY_LAST_LOGIN_ACCOUNT);
            if (user == null) {
                Log.v("852", "没有缓存数据");
            } else {
                Log.v("852", "有缓存数据");
            }
            return user;
        } catch (Exception e) {
            Log.v("852", "没有缓存数据");
            SPUtil.put(KEY_IS_LOGIN, false);
        }
        return null;
    }

    public User getData() {
        if (getUserInfo() == null) {
            return null;
        }
        return getUserInfo();
    }


    public void saveServiceAccount(EaseMobAccount easeMobAccount) {
        SPUtil.put(KEY_SERVICE_ACCOUNT, new Gson().toJson(easeMobAccount));
    }

    public EaseMobAccount getServiceAccount() {
        String serviceAccountStr = (String) SPUtil.get(KEY_SERVICE_ACCOUNT, "");
        EaseMobAccount easeMobAccount = null;
        if (!TextUtils.isEmpty(serviceAccountStr)) {
            easeMobAccount = new Gson().fromJson(serviceAccountStr, EaseMobAccount.class);
        }
        return easeMobAccount;
    }

    /**
     * Never returns null: missing user data and an empty mobile number both give an empty string.
     */
    public String getMobile() {
        if (getData() == null) {
            return "";
        }
        if (TextUtils.isEmpty(getData().getMobile())) {
            return "";
        }
        return getData().getMobile();
    }

    public boolean hasPassword() {
        if ((getData() != null && getData().getHasPassWord() != null)) {
            return getData().getHasPassWord();
        }
        return false;
    }

    public String getInvitationCode() {
        if (getData() == null) {
            return "";
        }
        if (TextUtils.isEmpty(getData().getInviteCode())) {
            return "";
        }
        return getData().getInviteCode();
    }


    /**
     *
     * 是否有师傅
     */
    public boolean hasMaster() {
        // Also true when no user data is available; false only when a user exists without a
        // referrer.
        if (getData() == null || getData().getReferrer() != null) {
            return true;
        }
        return false;
    }


    /**
     * 保存渠道经理是否有使用经纪人页面的能力及标识
     */
    public void saveChannelViewVersion(int isAgentVersion) {
        SPUtil.put(KEY_IS_CHANNEL_VIEW, isAgentVersion);
    }

    public int getChannelViewVersion() {
        return (int) SPUtil.get(KEY_IS_CHANNEL_VIEW, 0);
    }

    public int getRole() {
        return 0;
    }



    public void saveLeagueBriefInfo(LeagueBizInfo info) {
        SPUtil.put(KEY_LEAGUE_BRIEF_INFO, new Gson().toJson(info));
    }

    public LeagueBizInfo getLeagueBriefInfo() {
        String infoStr = (String) SPUtil.get(KEY_LEAGUE_BRIEF_INFO, "");
        if (TextUtils.isEmpty(infoStr)) {
            return null;
        }
        return new Gson().fromJson(infoStr, LeagueBizInfo.class);
    }

    public int getAgentGrade() {
        return 0;
    }

    public int getProAuthStatus() {
        return 0;
    }

    public BaseResutInfo doLoginOut() {
        return null;
    }
}
