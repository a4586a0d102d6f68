/*
 * Opens the app's SQLite database for user cache and history data through ORMLite, as a single
 * shared instance built on the App context. On first creation, onCreate creates the UserCacheInfo,
 * SearchHistory, BrowseHistory, SystemNotify, AgencyHistory, SilenceGroup and AdvertCacheInfo
 * tables. Each getter lazily creates and keeps one DAO for its table. A lookup failure is printed
 * and yields null, and the next call tries again.
 */
package com.welnozo.android.function.external.easemob.cache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.welnozo.android.App;
import com.welnozo.android.function.external.easemob.cache.tablebean.AdvertCacheInfo;
import com.welnozo.android.function.external.easemob.cache.tablebean.AgencyHistory;
import com.welnozo.android.function.external.easemob.cache.tablebean.BrowseHistory;
import com.welnozo.android.function.external.easemob.cache.tablebean.SearchHistory;
import com.welnozo.android.function.external.easemob.cache.tablebean.SilenceGroup;
import com.welnozo.android.request.bean.SystemNotify;

public class SqliteHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Taken from the runtime class name and used only by the onCreate error log.
     */
    private final String LOG_TAG = getClass().getSimpleName();

    private static final String DATABASE_NAME = "agent_im_user_cache.db";
    /**
     * Passed to the superclass. Because onUpgrade is empty, raising this number would not change
     * any existing table.
     */
    private static final int DATABASE_VERSION = 1;

    //单例
    private static SqliteHelper mInstance;

    /**
     * Each DAO field stays null until its getter first succeeds.
     */
    private Dao<UserCacheInfo, String> mUserInfoDao = null;
    private Dao<SearchHistory, Integer> mSearchHistoryDao = null;
    private Dao<BrowseHistory, Integer> mBrowseHistoryDao = null;
    private Dao<SystemNotify, Integer> mSystemNotifyDao = null;
    private Dao<AgencyHistory, Integer> mAgencyHistoryDao = null;
    private Dao<SilenceGroup, Integer> mSilenceGroupDao = null;
    private Dao<AdvertCacheInfo, Integer> mAdvertCacheDao = null;

    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized, so concurrent first calls build only one helper. It always uses the
     * application context from App.getInstance().
     */
    public static synchronized SqliteHelper getInstance() {
        if (mInstance == null) {
            mInstance = new SqliteHelper(App.getInstance());
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        // Runs only when the database file is first created. Any table added later is not created
        // for an existing install, because onUpgrade is empty.
        try {
            TableUtils.createTable(connectionSource, UserCacheInfo.class);
            TableUtils.createTable(connectionSource, SearchHistory.class);
            TableUtils.createTable(connectionSource, BrowseHistory.class);
            TableUtils.createTable(connectionSource, SystemNotify.class);
            TableUtils.createTable(connectionSource, AgencyHistory.class);
            TableUtils.createTable(connectionSource, SilenceGroup.class);
            TableUtils.createTable(connectionSource, AdvertCacheInfo.class);
        } catch (android.database.SQLException e) {
            Log.e(LOG_TAG, "Unable to create datbases", e);
            throw e;
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
            throw new SQLException(e.getMessage(), e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int i, int i1) {
    }

    /**
     * The throws clause names the unchecked Android SQLException. The lookup's own exceptions are
     * caught, printed and turned into a null return.
     */
    public Dao<UserCacheInfo, String> getUserDao() throws SQLException {
        if (mUserInfoDao == null) {
            try {
                mUserInfoDao = getDao(UserCacheInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mUserInfoDao;
    }

    /**
     * The same lazy pattern as getUserDao: the DAO is cached on success, and null is returned and
     * retried on failure.
     */
    public Dao<SearchHistory, Integer> getSearchHistoryDao() throws SQLException {
        if (mSearchHistoryDao == null) {
            try {
                mSearchHistoryDao = getDao(SearchHistory.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mSearchHistoryDao;
    }

    public Dao<BrowseHistory, Integer> getBrowseHistoryDao() throws SQLException {
        if (mBrowseHistoryDao == null) {
            try {
                mBrowseHistoryDao = getDao(BrowseHistory.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mBrowseHistoryDao;
    }

    public Dao<SystemNotify, Integer> getSystemNotifyDao() throws SQLException {
        if (mSystemNotifyDao == null) {
            try {
                mSystemNotifyDao = getDao(SystemNotify.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mSystemNotifyDao;
    }

    public Dao<AgencyHistory, Integer> getAgencyHistoryDao() throws SQLException {
        if (mAgencyHistoryDao == null) {
            try {
                mAgencyHistoryDao = getDao(AgencyHistory.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mAgencyHistoryDao;
    }

    /**
     * Same lazy pattern, but without a throws clause.
     */
    public Dao<SilenceGroup, Integer> getSilenceGroupDao() {
        if (mSilenceGroupDao == null) {
            try {
                mSilenceGroupDao = getDao(SilenceGroup.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mSilenceGroupDao;
    }

    public Dao<AdvertCacheInfo, Integer> getAdvertCacheDao() {
        if (mAdvertCacheDao == null) {
            try {
                mAdvertCacheDao = getDao(AdvertCacheInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mAdvertCacheDao;
    }

}
