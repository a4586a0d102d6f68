/*
 * Stores and queries system notification records for the current chat account taken from
 * UserAccountManager. Every method except deleteNotify first calls getAccount, which checks that
 * an account exists and refreshes the static account field that the following queries bind, so
 * that call must come first. Records are grouped by notify_id: getSystemNotifyList gives the
 * newest record of each group, while other methods read, count, mark read or delete within one
 * group. Timestamp 0 keeps a row out of the list and out of the total unread count.
 */
package com.welnozo.android.function.external.easemob.cache.manager;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.easemob.cache.SqliteHelper;
import com.welnozo.android.request.bean.SystemNotify;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SystemNotifyManager {

	/**
	 * Shared by all methods and overwritten on each getAccount call; it is empty when there is no
	 * account data or chat account.
	 */
	private static String account = "";
	
	public static String getAccount(){
		if(UserAccountManager.getInstance().getData() != null && !TextUtils.isEmpty(UserAccountManager.getInstance().getData().getEmAccount())){
			account = UserAccountManager.getInstance().getData().getEmAccount();
		}else{
			account = "";
		}
		return account;
	}
	
	/**
	 * 获取所有系统通知列表
	 * @return
	 */
	public static List<SystemNotify> getSystemNotifyList(){
		if(TextUtils.isEmpty(getAccount())){
			return null;
		}
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			// Subquery B finds the latest timestamp of each notify_id for the account, and the
			// join keeps only rows at that time, so each notify_id yields its newest record,
			// newest first; both placeholders take the account.
			final String sql = "select  A.account, A.content, A.cover, A.ext, A.id, A.link, A.notify_id, A.notify_logo, A.notify_title, A.read, A.timestamp, A.tv_title from tb_system_notify A, (select notify_id, max(timestamp) last_time from tb_system_notify where account = ? group by notify_id) B where A.notify_id = B.notify_id and A.timestamp = B.last_time and timestamp != 0 and A.account = ? order by A.timestamp desc";
			GenericRawResults<SystemNotify> rawResults = dao.queryRaw(sql, new RawRowMapper<SystemNotify>() {
				@Override
				public SystemNotify mapRow(String[] columnNames,
						String[] resultColumns) throws SQLException {
					SystemNotify systemNotify = new SystemNotify();
					// Columns arrive in select-list order, index 0 account through index 11
					// tv_title, which maps to setTitle; empty columns keep defaults, and a
					// non-numeric id, notify_id, read or timestamp throws while iterating, ending
					// the call with null.
					if(!TextUtils.isEmpty(resultColumns[0])){
						systemNotify.setAccount(resultColumns[0]);
					}
					if(!TextUtils.isEmpty(resultColumns[1])){
						systemNotify.setContent(resultColumns[1]);
					}
					if(!TextUtils.isEmpty(resultColumns[2])){
						systemNotify.setCover(resultColumns[2]);
					}
					if(!TextUtils.isEmpty(resultColumns[3])){
						systemNotify.setExt(resultColumns[3]);
					}
					if(!TextUtils.isEmpty(resultColumns[4])){
						systemNotify.setId(Integer.parseInt(resultColumns[4]));
					}
					if(!TextUtils.isEmpty(resultColumns[5])){
						systemNotify.setLink(resultColumns[5]);
					}
					if(!TextUtils.isEmpty(resultColumns[6])){
						systemNotify.setNotifyId(Integer.parseInt(resultColumns[6]));
					}
					if(!TextUtils.isEmpty(resultColumns[7])){
						systemNotify.setNotifyLogo(resultColumns[7]);
					}
					if(!TextUtils.isEmpty(resultColumns[8])){
						systemNotify.setNotifyTitle(resultColumns[8]);
					}
					if(!TextUtils.isEmpty(resultColumns[9])){
						systemNotify.setRead(Integer.parseInt(resultColumns[9]));
					}
					if(!TextUtils.isEmpty(resultColumns[10])){
						systemNotify.setTimeStamp(Long.parseLong(resultColumns[10]));
					}
					if(!TextUtils.isEmpty(resultColumns[11])){
						systemNotify.setTitle(resultColumns[11]);
					}
					return systemNotify;
				}
			}, account, account);
			List<SystemNotify> returnList = new ArrayList<SystemNotify>();
			for(SystemNotify it : rawResults){
				// A row whose timestamp column was empty keeps timestamp 0 and is dropped here as
				// well.
				if(it.getTimeStamp() == 0){
					continue;
				}
				returnList.add(it);
			}
			return returnList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 通过notifyId值获取该系统信息的最后一条
	 * @param notifyId
	 * @return
	 */
	public static SystemNotify getLastItemByNotifyId(int notifyId){
		if(TextUtils.isEmpty(getAccount())){
			return null;
		}
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			List<SystemNotify> returnList = dao.queryBuilder().orderBy("timestamp", false).where().eq("notify_id", notifyId).and().eq("account", account).query();
			// An empty result makes get(0) throw, and the catch turns that into null.
			return returnList.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取最新一条系统信息记录
	 * @return
	 */
	public static SystemNotify getLastItem(){
		if(TextUtils.isEmpty(getAccount())){
			return null;
		}
		// Reads the account again into a local variable instead of the field; getAccount above has
		// already confirmed it is present.
		String account = UserAccountManager.getInstance().getData().getEmAccount();
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			List<SystemNotify> returnList = dao.queryBuilder().orderBy("timestamp", false).where().eq("account", account).query();
			if(returnList != null && returnList.size() > 0){
				return returnList.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 保存消息
	 * @param notify
	 */
	public static void save(SystemNotify notify){
		if(notify == null){
			return;
		}
		if(TextUtils.isEmpty(getAccount())){
			return;
		}
		notify.setAccount(getAccount());
		// A record is rejected only when notify_id and timestamp are both 0; either one set is
		// enough to store it.
		boolean isValid = !(notify.getNotifyId() == 0 && notify.getTimeStamp() == 0);
		if(!isValid){
			return;
		}
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			// createIfNotExists inserts only when no row with the same id exists, so saving a
			// stored record again leaves the stored copy unchanged.
			dao.createIfNotExists(notify);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 通过NotifyId获取未读数
	 * @param notifyId
	 * @return
	 */
	public static int getUnreadCountByNotifyId(int notifyId){
		if(TextUtils.isEmpty(getAccount())){
			return 0;
		}
		int unreadCount = 0;
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			// Counts by loading the matching unread rows and taking the list size; unlike
			// getUnreadCount, rows with timestamp 0 are included.
			unreadCount = dao.queryBuilder().where().eq("account", account).and().eq("notify_id", notifyId).and().eq("read", 0).query().size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return unreadCount;
	}
	
	public static int getUnreadCount(){
		if(TextUtils.isEmpty(getAccount())){
			return 0;
		}
		int unreadCount = 0;
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			// Counts unread rows across all notify_ids, skipping timestamp 0 rows as
			// getSystemNotifyList does.
			unreadCount = dao.queryBuilder().where().eq("account", account).and().eq("read", 0).and().ne("timestamp", 0).query().size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return unreadCount;
	}
	/**
	 * 通过NotifyId查询
	 * @param notifyId
	 * @return
	 */
	public static List<SystemNotify> getListByNotifyId(int notifyId){
		if(TextUtils.isEmpty(getAccount())){
			return null;
		}
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			return dao.queryBuilder().orderBy("timestamp", false).where().eq("notify_id", notifyId).and().eq("account", account).query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 通过NotifyId标记已读
	 */
	public static void setReadWithNotifyId(int notifyId){
		if(TextUtils.isEmpty(getAccount())){
			return;
		}
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			// The int notifyId is appended to the SQL text while the account is bound to the
			// placeholder; only rows still unread are changed.
			dao.updateRaw("update tb_system_notify set read = 1 where read = 0 and account = ? and notify_id = "+notifyId, account);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 通过NotifyId删除
	 * @param notifyId
	 */
	public static void deleteByNotifyId(int notifyId){
		if(TextUtils.isEmpty(getAccount())){
			return;
		}
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			DeleteBuilder<SystemNotify, Integer> builder = dao.deleteBuilder();
			// Removes every record of the group for this account in one statement, not just the
			// newest.
			builder.where().eq("account", account).and().eq("notify_id", notifyId);
			builder.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除指定条系统信息
	 * @param notify
	 */
	public static void deleteNotify(SystemNotify notify){
		// Unlike the other methods this has no account check; the row is matched by the record's
		// id.
		Dao<SystemNotify, Integer> dao = SqliteHelper.getInstance().getSystemNotifyDao();
		try {
			dao.delete(notify);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
