/*
 * Reads and writes rows of the Download table through DownloadStore. The map-based update builds
 * ContentValues itself and writes through the store's SQLiteDatabase, so its keys and value types
 * must match the Download columns defined in DownloadDbHelper. Each method reports success as a
 * row count above zero.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;

import app.download.task.DownloadDaoBase;
import app.download.task.DownloadTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Access to the Download table. Everything except update is delegated to DownloadStore.
 */
public class DownloadDao extends DownloadDaoBase {
	public DownloadStore dbHelper;
	public DownloadDao(Context context) {
		// DownloadStore.getInstanceFor supplies the store for this context; every method goes
		// through this field.
		this.dbHelper = DownloadStore.getInstanceFor(context);
	}
	@Override
	public long insert(DownloadTask downloadTask) {
		return this.dbHelper.insertTask(downloadTask);
	}
	@Override
	public List<DownloadTask> query(String query, String[] args) {
		return this.dbHelper.queryTasks(query, args, null);
	}
	@Override
	public boolean update(HashMap<String, Object> map, String whereStr, String[] whereArr) {
		// Returns false without touching the database when the map is null or empty.
		boolean updated = false;
		if (map != null && map.size() > 0) {
			ContentValues contentValues = new ContentValues();
			Iterator<String> keys = map.keySet().iterator();

			// Each known column is copied with a cast matching its type: Integer for classid,
			// state and isDelete, Long for fileSize and haveRead, String for the rest. A value of
			// another type throws ClassCastException, and a null value is written as NULL. Keys
			// not listed, including _id, createAt and modifiedAt, are skipped.
			while(keys.hasNext()) {
				String key = keys.next();
				if ("key".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("classid".equals(key)) {
					contentValues.put(key, (Integer)map.get(key));
				} else if ("fileName".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("filePath".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("fileSize".equals(key)) {
					contentValues.put(key, (Long)map.get(key));
				} else if ("resUrl".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("haveRead".equals(key)) {
					contentValues.put(key, (Long)map.get(key));
				} else if ("mimeType".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("state".equals(key)) {
					contentValues.put(key, (Integer)map.get(key));
				} else if ("isDelete".equals(key)) {
					contentValues.put(key, (Integer)map.get(key));
				} else if ("ext1".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext2".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext3".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext4".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext5".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext6".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext7".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext8".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext9".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext10".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext11".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext12".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext13".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext14".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext15".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				} else if ("ext16".equals(key)) {
					contentValues.put(key, (String)map.get(key));
				}
			}

			// The map must hold at least one listed column, as SQLiteDatabase.update rejects empty
			// values. True means at least one row matched whereStr and whereArr, e.g. ("key=?",
			// {"a"}) hitting two rows returns true.
			if (this.dbHelper.getDatabase().update("Download", contentValues, whereStr, whereArr) > 0L) {
				updated = true;
			}
		}
		return updated;
	}

	@Override
	public boolean updateTask(DownloadTask downloadTask) {
		// Passes the task's own key to the store; true when the store reports more than zero rows
		// changed.
		return dbHelper.updateTask(downloadTask, downloadTask.key) > 0L;
	}

	@Override
	public boolean delete(String key) {
		// True only when the store reports at least one row removed for this key.
		return dbHelper.deleteByKey(key) > 0L;
	}
}
