/*
 * Keeps login settings as name/value rows in one SQLite table, written with INSERT OR REPLACE so
 * each name holds one value. The instance methods read and write through this helper, while the
 * two static getters read through the last-constructed instance, so one must be constructed before
 * they are called.
 */
package com.tutk.P2PCam264;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// The app's SQLite store of the login account, its password and the auto-login flag.
public class DatabaseManager extends SQLiteOpenHelper {
	private static final String DB_NAME = "P2PCam264.db";
	private static final String TABLE = "login_setting";

	// the store that the static getters read: the one made last
	private static DatabaseManager current;

	public DatabaseManager(Context context) {
		super(context.getApplicationContext(), DB_NAME, null, 1);
		current = this;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void Login(String account, String password) {
		put("account", account);
		put("password", password);
	}

	public static String getLoginAccount() {
		return current.get("account");
	}

	public static String getLoginPassword() {
		return current.get("password");
	}

	public boolean getAutoLogin() {
		return "1".equals(get("auto_login"));
	}

	public void setAutoLogin(boolean autoLogin) {
		put("auto_login", autoLogin ? "1" : "0");
	}

	/**
	 * Closes the helper after each write, so every put or get opens the database afresh.
	 */
	private void put(String name, String value) {
		getWritableDatabase().execSQL("INSERT OR REPLACE INTO " + TABLE + " (name, value) VALUES (?, ?)",
				new Object[] { name, value });
		close();
	}

	private String get(String name) {
		Cursor c = getReadableDatabase().rawQuery("SELECT value FROM " + TABLE + " WHERE name = ?", new String[] { name });
		try {
			// A name never written reads as "", so getAutoLogin is false until setAutoLogin(true)
			// has run.
			return c.moveToFirst() ? c.getString(0) : "";
		} finally {
			c.close();
			close();
		}
	}
}
