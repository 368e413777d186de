/*
 * Stores the apps a user has picked as rows of title and package in a local SQLite table. The
 * constructor opens a writable connection at once, which creates the table on first use. Every
 * read, insert and delete then goes through that one connection until close() is called. Titles
 * are unique, so a given title can be stored only once.
 */
package com.mitarix.speed.master.game.booster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DataBase extends SQLiteOpenHelper {

// Table Name
	public static final String	APP_TABLE					= "appstable";

	// Table columns
	public static final String	COLUMN_ID					= "_id";
	public static final String	COLUMN_NAME					= "title";
	public static final String	COLUMN_packege				= "packege";

	private static final String	DATABASE_NAME				= "installapps.db";
	private static final int	DATABASE_VERSION			= 1;

	private static final String	DATABASE_CREATE				= "create table "
																	+ APP_TABLE
																	+ "("
																	+ COLUMN_ID
																	+ " integer primary key autoincrement, "
																	+ COLUMN_NAME
																	+ " text not null unique,"
																	+ COLUMN_packege
																	+ " String)";

	SQLiteDatabase				database;

	public DataBase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		database = this.getWritableDatabase();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DATABASE_CREATE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DataBase.class.getName(), "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		// Dropping and recreating the table discards every saved app whenever the version number
		// rises.
		db.execSQL("DROP TABLE IF EXISTS " + APP_TABLE);
		onCreate(db);

	}

	public ArrayList<listitem> getvalues() {

		ArrayList<listitem> samplelist = new ArrayList<listitem>();
		Cursor cursor = database.query(APP_TABLE, null, null, null, null, null,
				null);

		// An empty table yields an empty list, and the cursor is closed in both cases.
		if (cursor != null && cursor.getCount() > 0) {

			while (cursor.moveToNext()) {
				listitem itm = new listitem();
				itm.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
				itm.setPackege(cursor.getString(cursor.getColumnIndex(COLUMN_packege)));
				samplelist.add(itm);
			}
		}
		cursor.close();
		return samplelist;

	}

	public long insertrow(String title, String packege) {

		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME, title);
		values.put(COLUMN_packege, packege);
		// Returns the new row id, or -1 when the row can't be inserted, for example when the title
		// is already stored.
		return database.insert(APP_TABLE, null, values);

	}

	public long deleterow(String title) {

		// Returns the number of rows removed, which is zero when no row has that title.
		return database.delete(APP_TABLE, COLUMN_NAME + "=?",
				new String[] { title });

	}

	public long deleterow(int id) {

		return database.delete(APP_TABLE, COLUMN_ID + "=?",
				new String[] { "" + id });

	}

}
