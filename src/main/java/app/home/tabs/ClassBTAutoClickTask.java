/*
 * Runnable that performs a click on the fragment's mBtnHotRec button, but returns without clicking
 * once AppUtil reports the fragment's activity as not alive.
 */
package app.home.tabs;

import app.init.AppUtil;

import com.obvadex.android.ui.fragment.ClassBTFragment;

public class ClassBTAutoClickTask implements Runnable {
    public final ClassBTFragment fragment;

    public ClassBTAutoClickTask(ClassBTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!AppUtil.isActivityAlive(fragment)) {
            return;
        }
        fragment.mBtnHotRec.performClick();
    }
}
