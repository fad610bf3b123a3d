/*
 * Completion hook: ActionClickListener fires it after a click, and ResultCallback passes it on to
 * UserSession.
 */
package app.download;

public interface DoneCallback {
   void onDone();
}
