/*
 * A Runnable that scrolls the game detail fragment's nested scroll view back to its top-left
 * origin when it runs.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.GameDetailFragment;

public class GameDetailScrollTask implements Runnable {
    public final GameDetailFragment fragment;
    public GameDetailScrollTask(GameDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.mNestedScrollview.scrollTo(0, 0);
    }
}
