/*
 * Caches user display data in the UserCacheInfo SQLite table, keyed by user id. Each saved row
 * stays valid for half an hour. get checks freshness with notExistedOrExpired and, when the row is
 * stale or missing, starts a server request through update. It then returns whatever the table
 * holds at that moment. When the server answers, the data is mapped to UserCacheInfo rows, or
 * placeholder rows if the answer is empty, and saved. The optional callback then fires.
 * getEaseUser turns a cached row into an EaseUser for the chat UI.
 */
package com.welnozo.android.function.external.easemob.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.welnozo.android.App;
import com.welnozo.android.function.external.easemob.bean.EUser;
import com.welnozo.android.function.external.easemob.bean.EUserInfo;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 环信的用户缓存管理
 */
public class EaseUserCacheManager {

    /**
     * Every method here reaches the table through the shared SqliteHelper singleton.
     */
    private static Dao<UserCacheInfo, String> getDao() throws SQLException {
        return SqliteHelper.getInstance().getUserDao();
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    public static List<UserCacheInfo> getAll() {
        List<UserCacheInfo> data = null;
        try {
            data = getDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 方法获取缓存的用户信息
     *
     * @param userId   用户Id
     * @param callback 刷新缓存的回调
     * @return 用户信息
     */
    public static UserCacheInfo get(String userId, OnRefreshCallback callback) {
        // get does not wait for the refresh. The row returned may be the expired one, or null if
        // none is saved yet. The callback reports when newer data has been saved.
        if (notExistedOrExpired(userId)) {
            update(userId, callback);
        }
        return getFromCache(userId);
    }

    public static UserCacheInfo getFromCache(String userId) {
        UserCacheInfo result = null;
        try {
            QueryBuilder<UserCacheInfo, String> queryBuilder = getDao().queryBuilder();
            Where<UserCacheInfo, String> where = queryBuilder.where();
            // queryForFirst yields null when no row has this userId.
            result = where.eq("userId", userId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Starts a refresh with no callback when the row is stale. Returns null if nothing is cached
     * yet, and copies only avatar, nickname, agency, channel and canChat.
     */
    public static EaseUser getEaseUser(String userId) {
        EaseUser result;
        UserCacheInfo info = get(userId, null);
        if (info == null) {
            return null;
        }

        result = new EaseUser(userId);
        result.setAvatar(info.getAvatarUrl());
        result.setNickname(info.getNickName());
        result.setAgency(info.getAgencyName());
        result.setChannel(info.isChannel());
        result.setCanChat(info.isCanChat());
        return result;
    }

    /**
     * Counts rows for this id whose expiredDate is later than now. For example, a row saved at T
     * holds T+1,800,000, so at T+1,800,001 the count is 0 and the method returns true. Any
     * exception also returns true, so the caller refreshes.
     */
    public static boolean notExistedOrExpired(String userId) {
        try {
            QueryBuilder<UserCacheInfo, String> queryBuilder = getDao().queryBuilder();
            Where<UserCacheInfo, String> where = queryBuilder.where();
            where
                    .eq("userId", userId)
                    .and()
                    .gt("expiredDate", System.currentTimeMillis())
            ;

            return queryBuilder.countOf() <= 0;

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 保存用户信息--缓存半小时
     *
     * @param data 用户信息
     * @return 是否保存成功
     */
    public static boolean save(UserCacheInfo data) {
        if (data == null) {
            return false;
        }

        // 30 * 60 * 1000 = 1,800,000 ms. Every save resets the window, including saves made by
        // update(userId, nickName, ...).
        data.setExpiredDate(System.currentTimeMillis() + 30 * 60 * 1000);

        try {
            // createOrUpdate replaces any existing row with the same userId, because userId is the
            // table's id field.
            return getDao().createOrUpdate(data).getNumLinesChanged() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * 批量保存用户信息
     * 对于其中某条保存失败不回退事务
     *
     * @param data 用户信息List
     */
    public static void save(List<UserCacheInfo> data) {
        if (data == null) {
            return;
        }

        // Items are saved one by one. A failed item only returns false, and the loop goes on.
        for (UserCacheInfo item : data) {
            save(item);
        }
    }

    /**
     * 批量保存群成员信息
     *
     * @param data 群成员信息
     */
    public static void saveGroup(List<EUser> data) {
        if (data == null) {
            return;
        }
        save(convertData(data));
    }

    /**
     * Maps EUser to rows, with emAccount becoming the userId key. expiredDate is left for save to
     * set. A null list gives an empty list.
     */
    public static List<UserCacheInfo> convertData(List<EUser> data) {
        List<UserCacheInfo> result = new ArrayList<>();

        if (data != null) {
            for (EUser user : data) {
                UserCacheInfo item = new UserCacheInfo();

                item.setUserId(user.getEmAccount());
                item.setNickName(user.getName());
                item.setMobile(user.getMobile());
                item.setAgencyName(user.getAgencyName());
                item.setAvatarUrl(user.getCover());
                item.setCanChat(user.isCanChat());
                item.setChannel(user.isChannel());

                result.add(item);
            }
        }

        return result;
    }

    /**
     * Splits a comma-separated id string into placeholder rows. For example, "a,b" gives two rows
     * with nickName "NickName" and empty agency and avatar. Once saved, they count as fresh for
     * half an hour like real data. An empty or null string gives an empty list.
     */
    public static List<UserCacheInfo> generateDefaultCache(String userIds) {
        List<UserCacheInfo> result = new ArrayList<>();
        if (TextUtils.isEmpty(userIds)) {
            return result;
        }
        String[] users = userIds.split(",");
        for (int i = 0; i < users.length; i++) {
            UserCacheInfo item = new UserCacheInfo();
            item.setUserId(users[i]);
            item.setNickName("NickName");
            item.setAgencyName("");
            item.setAvatarUrl("");
            result.add(item);
        }
        return result;
    }

    /**
     * 更新缓存数据
     */
    public static void update(@NonNull final String userIDs, @Nullable final OnRefreshCallback callback) {
        // userIDs may hold several ids; generateDefaultCache splits it on commas. Only responses
        // that pass isFunc1Success reach onMyNext, and the callback is invoked only from there.
        App.getInstance().getKuaiGeApi()
                .agentGetEaseCache(RequestParameter.agentGetEaseCache(userIDs))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(App.getInstance()))
                .subscribe(new MySubscriber<EUserInfo>() {
                    @Override
                    protected void onMyNext(EUserInfo value) {
                        // A null or empty answer still saves placeholders for every requested id,
                        // so those ids stop being reported as expired.
                        if (value == null || value.getData() == null || value.getData().size() == 0) {
                            save(generateDefaultCache(userIDs));
                        } else {
                            save(convertData(value.getData()));
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }


    /**
     * 更新缓存
     *
     * @param userId    用户id
     * @param nickName  昵称
     * @param avatarUrl 头像地址
     * @param callback  更新回调接口
     * @return 更新是否成功
     */
    public static boolean update(String userId, String nickName, String avatarUrl, OnRefreshCallback callback) {
        // Keeps the existing row's other fields, such as agency, mobile and flags, when a row
        // exists. Otherwise it starts a new row. The callback runs synchronously, and only when
        // save reports changed rows.
        UserCacheInfo data = getFromCache(userId);
        if (data == null) {
            data = new UserCacheInfo();
        }
        data.setUserId(userId);
        data.setAvatarUrl(avatarUrl);
        data.setNickName(nickName);
        boolean result = save(data);

        if (result && callback != null) {
            callback.onSuccess();
        }

        return result;
    }

    public interface OnRefreshCallback {
        void onSuccess();
    }
}
