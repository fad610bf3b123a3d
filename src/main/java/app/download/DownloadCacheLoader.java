/*
 * Background job that rebuilds DownloadCache from every row DownloadStore returns, keeping tasks
 * that have both key and resUrl set and deleting the rest from the store by id.
 */
package app.download;

import android.text.TextUtils;

import app.download.task.DownloadTask;

import java.util.Iterator;
import java.util.List;

public final class DownloadCacheLoader implements Runnable {
   @Override
   public void run() {
      // Clearing first drops entries put before the reload; rows sharing a key leave only the last
      // one in the map.
      DownloadCache.cache.clear();
      List<DownloadTask> tasks = DownloadStore.getInstance().queryTasks(null, null, null);
      if (tasks != null && tasks.size() > 0) {
         Iterator<DownloadTask> iterator = tasks.iterator();

         while(iterator.hasNext()) {
            DownloadTask task = iterator.next();
            if (!TextUtils.isEmpty(task.key) && !TextUtils.isEmpty(task.resUrl)) {
               DownloadCache.cache.put(task.key, task);
            } else {
               DownloadStore.getInstance().deleteById(task.id);
            }
         }
      }

   }
}
