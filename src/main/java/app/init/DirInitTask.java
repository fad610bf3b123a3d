/*
 * Stateless Runnable singleton that creates the app's external directory; StoragePaths.createDirs
 * runs it on a new thread.
 */
package app.init;

import app.pay.channel2.FileUtils;

public final class DirInitTask
   implements Runnable {
   public static final DirInitTask INSTANCE = new DirInitTask();

   @Override
   public final void run() {
      FileUtils.createDirectory(StoragePaths.APP_DIR);
   }

   private DirInitTask() {
   }
}
