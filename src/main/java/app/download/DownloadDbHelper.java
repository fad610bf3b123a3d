/*
 * Lazily created singleton SQLite helper whose onCreate defines the Download table: an _id primary
 * key, download fields, sixteen spare TEXT columns ext1 to ext16, and createAt and modifiedAt
 * integers.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.SqliteHelperBase;

public class DownloadDbHelper extends SqliteHelperBase {


	public static DownloadDbHelper instance;

	public DownloadDbHelper(Context context) {
		super(context);
	}

	/**
	 * Synchronized so concurrent first calls build one instance; later calls return it and ignore
	 * their context argument.
	 */
	public synchronized static DownloadDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadDbHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer sql = new StringBuffer();
		// IF NOT EXISTS lets this run against a database that already holds the table without
		// failing.
		sql.append("CREATE TABLE IF NOT EXISTS Download (");
		// In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so an insert without _id gets
		// a new unique value.
		sql.append("_id INTEGER PRIMARY KEY,");
		sql.append("key TEXT,");
		sql.append("resUrl TEXT,");
		sql.append("filePath TEXT,");
		sql.append("fileName TEXT,");
		sql.append("fileSize INTEGER,");
		sql.append("haveRead INTEGER,");
		sql.append("mimeType TEXT,");
		sql.append("state INTEGER,");
		sql.append("classid INTEGER,");
		sql.append("isDelete INTEGER,");
		sql.append("ext1 TEXT,");
		sql.append("ext2 TEXT,");
		sql.append("ext3 TEXT,");
		sql.append("ext4 TEXT,");
		sql.append("ext5 TEXT,");
		sql.append("ext6 TEXT,");
		sql.append("ext7 TEXT,");
		sql.append("ext8 TEXT,");
		sql.append("ext9 TEXT,");
		sql.append("ext10 TEXT,");
		sql.append("ext11 TEXT,");
		sql.append("ext12 TEXT,");
		sql.append("ext13 TEXT,");
		sql.append("ext14 TEXT,");
		sql.append("ext15 TEXT,");
		sql.append("ext16 TEXT,");
		sql.append("createAt INTEGER,");
		sql.append("modifiedAt INTEGER);");
		db.execSQL(sql.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
