/*
 * When run, calls loadNextPage on the given CommentLoader, which posts it after a two-second
 * delay.
 */
package app.community;

public class ReloadRunnable implements Runnable {
    public final CommentLoader loader;

    public ReloadRunnable(CommentLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.loadNextPage();
    }
}
