/*
 * Stores search history text per mobile number, newest first. save keeps one row per mobile and
 * text by refreshing the timestamp of a repeated query, getAll returns the latest ten, and delete
 * clears every row for the mobile.
 */
package com.welnozo.android.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.welnozo.android.function.external.easemob.cache.SqliteHelper;
import com.welnozo.android.function.external.easemob.cache.tablebean.SearchHistory;

import java.sql.SQLException;
import java.util.List;

public class SearchHistoryManager {

	/**
	 * 获取所有历史搜索记录
	 * 
	 * @return
	 */
	public static List<SearchHistory> getAll(String mobile) {
		Dao<SearchHistory, Integer> dao = SqliteHelper.getInstance()
				.getSearchHistoryDao();
		try {
			List<SearchHistory> items = dao.queryBuilder()
					.orderBy("timestamp", false).where().eq("mobile", mobile)
					.query();
			// Caps the result at 10 with a view of the query list; fewer rows give a shorter list,
			// none an empty one, and an SQLException gives null.
			List<SearchHistory> returnItems = items.subList(0,
					Math.min(10, items.size()));
			return returnItems;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存历史记录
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
		Dao<SearchHistory, Integer> dao = SqliteHelper.getInstance()
				.getSearchHistoryDao();
		try {
			List<SearchHistory> historys = dao.queryBuilder().where()
					.eq("mobile", mobile).and().eq("text", text).query();
			// A repeated query is not inserted again; its timestamp is set to now so getAll lists
			// it first.
			if (historys != null && historys.size() > 0) {
				SearchHistory history = historys.get(0);
				history.setTimestamp(System.currentTimeMillis());
				dao.createOrUpdate(history);
			} else {
				SearchHistory history = new SearchHistory();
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
	 * 删除所有历史记录
	 */
	public static void delete(String mobile) {
		Dao<SearchHistory, Integer> dao = SqliteHelper.getInstance()
				.getSearchHistoryDao();
		try {
			// All rows for the mobile are removed, including those beyond the ten getAll shows; an
			// empty mobile is not rejected here.
			List<SearchHistory> items = dao.queryBuilder()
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
