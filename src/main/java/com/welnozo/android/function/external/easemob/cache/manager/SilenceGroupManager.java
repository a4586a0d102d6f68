/*
 * Holds one database row per mobile number with a string of group ids and its save time. save
 * replaces that string or creates the row, and delete removes it. Both then call
 * SilenceGroupHelper.getAllSilenceGroupIds so in-memory data follows the database, and getAll
 * returns the stored rows.
 */
package com.welnozo.android.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.welnozo.android.function.external.easemob.cache.SqliteHelper;
import com.welnozo.android.function.external.easemob.cache.tablebean.SilenceGroup;
import com.welnozo.android.function.external.easemob.util.SilenceGroupHelper;

import java.sql.SQLException;
import java.util.List;

public class SilenceGroupManager {
	public static List<SilenceGroup> getAll(String mobile) {
		// An empty mobile returns null without a query, the same result as an SQLException.
		if (TextUtils.isEmpty(mobile)) {
			return null;
		}
		Dao<SilenceGroup, Integer> dao = SqliteHelper.getInstance()
				.getSilenceGroupDao();
		try {
			return dao.queryForEq("mobile", mobile);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void save(String mobile, String groupids) {
		if (TextUtils.isEmpty(mobile)) {
			return;
		}
		Dao<SilenceGroup, Integer> dao = SqliteHelper.getInstance()
				.getSilenceGroupDao();
		try {
			List<SilenceGroup> silences = dao.queryForEq("mobile", mobile);
			if (silences != null && silences.size() > 0) {
				// Only the first row for the mobile is updated, and its whole ids string is
				// replaced, not merged.
				SilenceGroup item = silences.get(0);
				item.setGroupIds(groupids);
				item.setTimestamp(System.currentTimeMillis());
				dao.createOrUpdate(item);
			} else {
				SilenceGroup item = new SilenceGroup();
				item.setMobile(mobile);
				item.setGroupIds(groupids);
				item.setTimestamp(System.currentTimeMillis());
				dao.createOrUpdate(item);
			}
			// 更新内存中缓存数据
			SilenceGroupHelper.getAllSilenceGroupIds();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void delete(String mobile) {
		Dao<SilenceGroup, Integer> dao = SqliteHelper.getInstance()
				.getSilenceGroupDao();
		try {
			// The refresh below runs only when the query returned a list; a thrown SQLException
			// skips it, as it does in save.
			List<SilenceGroup> items = dao.queryForEq("mobile", mobile);
			if (items != null) {
				dao.delete(items);
				// 更新内存中缓存数据
				SilenceGroupHelper.getAllSilenceGroupIds();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
