/*
 * Stores browse history text per mobile number and returns the most recent entries first. save
 * keeps one row per mobile and text by refreshing the timestamp of a repeated entry, getAll reads
 * the newest fifteen, and delete removes every row for the mobile.
 */
package com.welnozo.android.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.welnozo.android.function.external.easemob.cache.SqliteHelper;
import com.welnozo.android.function.external.easemob.cache.tablebean.BrowseHistory;

import java.sql.SQLException;
import java.util.List;

public class BrowseHistoryManager {
	/**
	 * 获取所有历史浏览记录
	 * 
	 * @return
	 */
	public static List<BrowseHistory> getAll(String mobile) {
		Dao<BrowseHistory, Integer> dao = SqliteHelper.getInstance()
				.getBrowseHistoryDao();
		try {
			List<BrowseHistory> items = dao.queryBuilder()
					.orderBy("timestamp", false).where().eq("mobile", mobile)
					.query();
			// subList gives a view capped at 15 items; fewer stored rows give a shorter list and
			// none give an empty one, while an SQLException gives null.
			List<BrowseHistory> returnItems = items.subList(0,
					Math.min(15, items.size()));
			return returnItems;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存历史浏览记录
	 * 
	 * @param text
	 */
	public static void save(String text, String mobile) {
		if (TextUtils.isEmpty(text)) {
			return;
		}
		if (TextUtils.isEmpty(mobile)) {
			return;
		}
		Dao<BrowseHistory, Integer> dao = SqliteHelper.getInstance()
				.getBrowseHistoryDao();
		try {
			List<BrowseHistory> historys = dao.queryBuilder().where()
					.eq("mobile", mobile).and().eq("text", text).query();
			// Repeated text moves to the top by taking the current time, so no duplicate row is
			// added.
			if (historys != null && historys.size() > 0) {
				BrowseHistory history = historys.get(0);
				history.setTimestamp(System.currentTimeMillis());
				dao.createOrUpdate(history);
			} else {
				BrowseHistory history = new BrowseHistory();
				history.setText(text);
				history.setMobile(mobile);
				history.setTimestamp(System.currentTimeMillis());
				dao.createOrUpdate(history);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除所有历史浏览记录
	 */
	public static void delete(String mobile) {
		Dao<BrowseHistory, Integer> dao = SqliteHelper.getInstance()
				.getBrowseHistoryDao();
		try {
			// Unlike save, this does not reject an empty mobile; every row matching it is deleted,
			// and the ordering plays no part.
			List<BrowseHistory> items = dao.queryBuilder()
					.orderBy("timestamp", false).where().eq("mobile", mobile)
					.query();
			if (items != null) {
				dao.delete(items);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
