/*
 * SQLite helper for the "city" database, which holds one table, recentcity, storing picked cities
 * as auto-increment id, region code, name and insert time in milliseconds. CitySelectActivity
 * reads the newest rows for its history and replaces rows by code. A version bump drops the table
 * and creates it again, so stored history is lost on upgrade.
 */
package com.welnozo.android.function.business.common.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String name = "city";
	private static final int version = 2;

	public DatabaseHelper(Context context) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.e("info", "create table");
		String sql = "CREATE TABLE IF NOT EXISTS recentcity" +
				" (id integer primary key autoincrement, code varchar(20)," +
				" name varchar(40), date INTEGER)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any upgrade to a higher version rebuilds the table empty rather than migrating rows.
		if (newVersion > oldVersion) {
			String sql = "DROP TABLE IF EXISTS recentcity";
			db.execSQL(sql);
			sql = "CREATE TABLE IF NOT EXISTS recentcity" +
					" (id integer primary key autoincrement, code varchar(20)," +
					" name varchar(40), date INTEGER)";
			db.execSQL(sql);
		}
	}
}
