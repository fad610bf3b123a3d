package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the app's database helpers: owns the SQLiteOpenHelper (field helper) and hands its
 * create and upgrade calls to the subclass.
 */
public abstract class SqliteHelperBase {

	public static final String DATABASE_NAME = "download.db";
	public static final int DATABASE_VERSION = 1;

	public final SQLiteOpenHelper helper;

	public SqliteHelperBase(Context context) {
		this(context, DATABASE_NAME, DATABASE_VERSION);
	}

	public SqliteHelperBase(Context context, String name, int version) {
		helper = new SQLiteOpenHelper(context, name, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				SqliteHelperBase.this.onCreate(db);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				SqliteHelperBase.this.onUpgrade(db, oldVersion, newVersion);
			}
		};
	}

	public abstract void onCreate(SQLiteDatabase db);

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
