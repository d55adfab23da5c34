/*
 * Stores rows of the thread_info table, looked up by url and thread_id, through the SQLite
 * database from the shared DbHelper instance. Inserts copy ThreadInfo fields into columns, and
 * updates change only finished and downing for one url and thread pair. Queries rebuild a
 * ThreadInfo for every row of a url.
 */
package com.bravonor.adsdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravonor.adsdk.bean.ThreadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call opens the database and closes it before returning. Every call is synchronized on this
 * instance, so a query can't close the database under a write.
 */
public final class SqliteThreadDao implements ThreadDao {

	private DbHelper dbHelper = null;

	public SqliteThreadDao(Context context) {
		// All instances share the helper from DbHelper.getInstance, but the synchronized methods
		// lock only their own instance.
		dbHelper = DbHelper.getInstance(context);
	}

	@Override
	public synchronized void insert(ThreadInfo threadInfo) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The values array must follow the column order in the statement, with thread_id first and
		// downing last.
		db.execSQL(
			"insert into thread_info(thread_id,url,start,end,finished, downing) values(?,?,?,?,?,?)",
			new Object[] { threadInfo.getId(), threadInfo.getUrl(), threadInfo.getStart(), threadInfo.getEnd(), threadInfo.getFinished(),
				threadInfo.getDowning() });
		db.close();
	}

	@Override
	public synchronized void delete(String url) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("delete from thread_info where url = ?", new Object[] { url });
		db.close();
	}

	@Override
	public synchronized void update(String url, int thread_id, long finished, int downing) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// If no row matches both url and thread_id, nothing changes and no error is raised.
		db.execSQL("update thread_info set finished = ? , downing = ? where url = ? and thread_id = ?", new Object[] { finished, downing, url,
			thread_id });
		db.close();
	}

	@Override
	public final synchronized List<ThreadInfo> query(String url) {
		List<ThreadInfo> list = new ArrayList<ThreadInfo>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from thread_info where url = ?", new String[] { url });
		// A url with no rows gives an empty list, not null.
		while (cursor.moveToNext()) {
			ThreadInfo threadInfo = new ThreadInfo();
			threadInfo.setId(cursor.getInt(cursor.getColumnIndex("thread_id")));
			threadInfo.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			threadInfo.setStart(cursor.getInt(cursor.getColumnIndex("start")));
			threadInfo.setEnd(cursor.getInt(cursor.getColumnIndex("end")));
			threadInfo.setFinished(cursor.getInt(cursor.getColumnIndex("finished")));
			threadInfo.setDowning(cursor.getInt(cursor.getColumnIndex("downing")));
			list.add(threadInfo);
		}
		cursor.close();
		db.close();
		return list;
	}

}
