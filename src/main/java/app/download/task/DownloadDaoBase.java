package app.download.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Store of download records. This base keeps nothing (a task that was given no database);
 * app.download.DownloadDao stores them in the Download table.
 */
public class DownloadDaoBase {

	/** Returns the new row id, -1 when nothing was stored. */
	public long insert(DownloadTask task) {
		return -1;
	}

	public List<DownloadTask> query(String selection, String[] selectionArgs) {
		return new ArrayList<>();
	}

	public boolean update(HashMap<String, Object> values, String whereClause, String[] whereArgs) {
		return false;
	}

	public boolean updateTask(DownloadTask task) {
		return false;
	}

	public boolean delete(String key) {
		return false;
	}

	/** Saves the task's current state and progress. */
	public boolean update(DownloadTask task) {
		return updateTask(task);
	}
}
