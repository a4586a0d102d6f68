/*
 * Keeps a per-mobile history of visited agencies in the local database. save refreshes the time of
 * an existing entry or inserts a new one, getAll returns the five most recently updated entries,
 * and delete removes the entries for one agency; rows are matched on the mobile and agency_id
 * columns.
 */
package com.welnozo.android.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.welnozo.android.function.external.easemob.cache.SqliteHelper;
import com.welnozo.android.function.external.easemob.cache.tablebean.AgencyHistory;

import java.sql.SQLException;
import java.util.List;

public class AgencyHistoryManager {
	
	public static List<AgencyHistory> getAll(String mobile){
		Dao<AgencyHistory, Integer> dao = SqliteHelper.getInstance().getAgencyHistoryDao();
		try {
			// Rows are sorted by update_time descending before the limit of 5 applies, so the
			// newest five come back; an SQLException gives null rather than an empty list.
			return dao.queryBuilder().limit(5l).orderBy("update_time", false).where().eq("mobile", mobile).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void save(String mobile, long agencyId, String agencyLogo, String agencyName){
		if(TextUtils.isEmpty(mobile)){
			return;
		}
		Dao<AgencyHistory, Integer> dao = SqliteHelper.getInstance().getAgencyHistoryDao();
		try {
			List<AgencyHistory> agencyHistories = dao.queryBuilder().where().eq("mobile", mobile).and().eq("agency_id", agencyId).query();
			if(agencyHistories != null && agencyHistories.size() > 0){
				AgencyHistory item = agencyHistories.get(0);
				// A revisited agency only gets its time refreshed; the stored logo and name are
				// kept, not replaced by the arguments.
				item.setUpdateTime(System.currentTimeMillis());
				dao.createOrUpdate(item);
			}else{
				AgencyHistory item = new AgencyHistory();
				item.setMobile(mobile);
				item.setAgencyId(agencyId);
				item.setAgencyLogo(agencyLogo);
				item.setAgencyName(agencyName);
				item.setUpdateTime(System.currentTimeMillis());
				dao.createOrUpdate(item);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void delete(String mobile, long agencyId){
		if(TextUtils.isEmpty(mobile)){
			return;
		}
		Dao<AgencyHistory, Integer> dao = SqliteHelper.getInstance().getAgencyHistoryDao();
		try {
			List<AgencyHistory> agencyHistories = dao.queryBuilder().where().eq("mobile", mobile).and().eq("agency_id", agencyId).query();
			if(agencyHistories != null && agencyHistories.size() > 0){
				dao.delete(agencyHistories);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
