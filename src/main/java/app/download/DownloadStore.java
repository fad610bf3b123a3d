/*
 * Persists download tasks in the Download SQLite table and reads them back as DownloadTask
 * objects. One shared instance, created lazily from an application context, reaches the database
 * through DownloadDbHelper. Writes call the task's writeExt before copying its fields into
 * ContentValues, and reads call readExt after filling the fields from a row, so the sixteen ext
 * columns carry whatever those two methods pack and unpack. Rows are mostly addressed by their key
 * column; deleteById uses _id, and markDeleted sets a flag instead of removing the row.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.download.task.DownloadTask;
import app.init.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务管理
 */
public class DownloadStore {

  /**
   * Set by the first call to either factory; later calls return it and ignore their context
   * argument.
   */
  public static DownloadStore instance;

  public Context context;

  public DownloadStore(Context context) {
    this.context = context;
  }

  /**
   * Both factories are static synchronized, so concurrent first calls build a single instance, and
   * whichever runs first decides the context.
   */
  public static synchronized DownloadStore getInstanceFor(Context context) {
    if (instance == null) {
      // A null context falls back to the Application held by AppManager; otherwise the application
      // context is stored, so the singleton keeps no reference to the caller's own context.
      instance = new DownloadStore(context == null ? AppManager.getInstance().app.getApplicationContext() : context.getApplicationContext());
    }
    return instance;
  }

  public static synchronized DownloadStore getInstance() {
    if (instance == null) {
      instance = new DownloadStore(AppManager.getInstance().app.getApplicationContext());
    }
    return instance;
  }

  /**
   * Every write method opens the database through this writable accessor of the helper.
   */
  public SQLiteDatabase getDatabase() {
    return DownloadDbHelper.getInstance(this.context).helper.getWritableDatabase();
  }

  public Context getContext() {
    return this.context;
  }

  public List<DownloadTask> queryTasks(String selection, String[] selectionArgs, String sortOrder) {
    // Reads use the readable database from the same helper.
    SQLiteDatabase db = DownloadDbHelper.getInstance(getContext()).helper.getReadableDatabase();
    // Stays null only if the query yields no cursor; a query matching no rows returns an empty
    // list.
    List<DownloadTask> rows = null;
    Cursor cursor = db.query("Download", null, selection, selectionArgs, null, null, sortOrder);

    if (cursor != null) {
      // The list is sized from the cursor's row count.
      rows = new ArrayList<DownloadTask>(cursor.getCount());
      // On an empty cursor moveToFirst fails and isAfterLast is already true, so the body never
      // runs.
      for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
        DownloadTask data = new DownloadTask();
        // getColumnIndexOrThrow throws IllegalArgumentException if any of these columns is absent
        // from the result.
        data.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        data.resUrl = cursor.getString(cursor.getColumnIndexOrThrow("resUrl"));
        data.filePath = cursor.getString(cursor.getColumnIndexOrThrow("filePath"));
        data.fileName = cursor.getString(cursor.getColumnIndexOrThrow("fileName"));
        data.fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("fileSize"));
        data.setHaveRead(cursor.getLong(cursor.getColumnIndexOrThrow("haveRead")));
        data.mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mimeType"));
        data.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"));
        data.key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
        data.classId = cursor.getInt(cursor.getColumnIndexOrThrow("classid"));
        data.isDelete = cursor.getInt(cursor.getColumnIndexOrThrow("isDelete"));
        data.ext1 = cursor.getString(cursor.getColumnIndexOrThrow("ext1"));
        data.ext2 = cursor.getString(cursor.getColumnIndexOrThrow("ext2"));
        data.ext3 = cursor.getString(cursor.getColumnIndexOrThrow("ext3"));
        data.ext4 = cursor.getString(cursor.getColumnIndexOrThrow("ext4"));
        data.ext5 = cursor.getString(cursor.getColumnIndexOrThrow("ext5"));
        data.ext6 = cursor.getString(cursor.getColumnIndexOrThrow("ext6"));
        data.ext7 = cursor.getString(cursor.getColumnIndexOrThrow("ext7"));
        data.ext8 = cursor.getString(cursor.getColumnIndexOrThrow("ext8"));
        data.ext9 = cursor.getString(cursor.getColumnIndexOrThrow("ext9"));
        data.ext10 = cursor.getString(cursor.getColumnIndexOrThrow("ext10"));
        data.ext11 = cursor.getString(cursor.getColumnIndexOrThrow("ext11"));
        data.ext12 = cursor.getString(cursor.getColumnIndexOrThrow("ext12"));
        data.ext13 = cursor.getString(cursor.getColumnIndexOrThrow("ext13"));
        data.ext14 = cursor.getString(cursor.getColumnIndexOrThrow("ext14"));
        data.ext15 = cursor.getString(cursor.getColumnIndexOrThrow("ext15"));
        data.ext16 = cursor.getString(cursor.getColumnIndexOrThrow("ext16"));
        // readExt runs only after every ext column has been copied into the task.
        data.readExt();

        rows.add(data);
      }

      cursor.close();
    }

    return rows;
  }

  public DownloadTask findByKey(String key) {
    DownloadTask task = null;
    // find by key.
    List<DownloadTask> array = queryTasks("key = ? ", new String[]{key}, null);
    // Returns the first matching row or null when none match; with no sort order, which of several
    // rows sharing a key comes first is up to SQLite.
    if (array != null && array.size() > 0) {
      task = array.get(0);
    }
    return task;
  }

  public long updateTask(DownloadTask task, String key) {
    SQLiteDatabase db = getDatabase();
    // writeExt runs before the copy so the ext fields reflect the task's current state.
    task.writeExt();

    // The key column is not written, so an update never changes a row's key; rows are matched by
    // the key argument, not by task.key.
    ContentValues values = new ContentValues();
    values.put("resUrl", task.resUrl);
    values.put("filePath", task.filePath);
    values.put("fileName", task.fileName);
    values.put("fileSize", task.getFileSize());
    values.put("mimeType", task.mimeType);
    values.put("haveRead", task.getHaveRead());
    values.put("state", task.state);
    values.put("classid", task.classId);
    values.put("isDelete", task.isDelete);
    values.put("ext1", task.ext1);
    values.put("ext2", task.ext2);
    values.put("ext3", task.ext3);
    values.put("ext4", task.ext4);
    values.put("ext5", task.ext5);
    values.put("ext6", task.ext6);
    values.put("ext7", task.ext7);
    values.put("ext8", task.ext8);
    values.put("ext9", task.ext9);
    values.put("ext10", task.ext10);
    values.put("ext11", task.ext11);
    values.put("ext12", task.ext12);
    values.put("ext13", task.ext13);
    values.put("ext14", task.ext14);
    values.put("ext15", task.ext15);
    values.put("ext16", task.ext16);


    // Returns the number of rows changed, zero when no row has the key.
    return db.update("Download", values, "key = ? ", new String[]{key});
  }

  public long insertTask(DownloadTask task) {
    SQLiteDatabase db = getDatabase();
    task.writeExt();

    ContentValues values = new ContentValues();
    values.put("resUrl", task.resUrl);
    values.put("filePath", task.filePath);
    values.put("fileName", task.fileName);
    values.put("fileSize", task.getFileSize());
    values.put("mimeType", task.mimeType);
    values.put("haveRead", task.getHaveRead());
    values.put("state", task.state);
    // Unlike updateTask, insert writes the key column.
    values.put("key", task.key);
    values.put("classid", task.classId);
    values.put("isDelete", task.isDelete);
    values.put("ext1", task.ext1);
    values.put("ext2", task.ext2);
    values.put("ext3", task.ext3);
    values.put("ext4", task.ext4);
    values.put("ext5", task.ext5);
    values.put("ext6", task.ext6);
    values.put("ext7", task.ext7);
    values.put("ext8", task.ext8);
    values.put("ext9", task.ext9);
    values.put("ext10", task.ext10);
    values.put("ext11", task.ext11);
    values.put("ext12", task.ext12);
    values.put("ext13", task.ext13);
    values.put("ext14", task.ext14);
    values.put("ext15", task.ext15);
    values.put("ext16", task.ext16);


    // Returns the new row id, or -1 if the insert fails.
    return db.insert("Download", null, values);
  }

  public long deleteByKey(String key) {
    SQLiteDatabase db = getDatabase();
    // Returns how many rows were removed; zero when the key is unknown.
    return db.delete("Download", "key = ? ", new String[] { key });
  }

  public long deleteById(long id){
    SQLiteDatabase db = getDatabase();
    // The id is bound as a string argument to the placeholder.
    return db.delete("Download", "_id = ? ", new String[] {String.valueOf(id) });
  }

  public long markDeleted(String key){
    SQLiteDatabase db = getDatabase();
    ContentValues values = new ContentValues();
    values.put("isDelete", 1);
    // Only a row with this key whose state is 5 gets isDelete set to 1; the count returned is zero
    // for a row in any other state.
    return db.update("Download", values,"state = ? AND key = ? ", new String[] { String.valueOf(5), key });
  }

}
