/*
 * SQLiteOpenHelper for download.db at version 1. onCreate builds thread_info, and onUpgrade drops
 * it and builds it again. So raising VERSION erases every saved thread row instead of migrating
 * them.
 */
package com.bravonor.adsdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download database, one helper per process. thread_info holds one row per download thread.
 */
public final class DbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "download.db";
	private static final int VERSION = 1;
	/**
	 * _id autoincrements as the row key. start, end and finished hold a thread's range and
	 * progress, and downing is an integer.
	 */
	private static final String SQL_CREATE = "create table thread_info(_id integer primary key autoincrement, thread_id integer, url text, "
		+ "start long, end long, finished long, downing integer)";
	private static final String SQL_DROP = "drop table if exists thread_info";
	private static DbHelper dbHelper = null;

	private DbHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	public static synchronized DbHelper getInstance(Context context) {
		if (dbHelper == null) {
			// The application context is kept, so the singleton never holds on to an activity
			// passed in.
			dbHelper = new DbHelper(context.getApplicationContext());
		}
		return dbHelper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(SQL_DROP);
		db.execSQL(SQL_CREATE);
	}
}
