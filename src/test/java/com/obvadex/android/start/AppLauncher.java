package com.obvadex.android.start;

import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;

import org.junit.Test;

/**
 * The app's host (not a test; see README "Start"): starts the stub backend, points the app at it,
 * launches SplashActivity, lets it open MainActivity, and prints what the screen shows. With
 * -Dtab=N (0-4) it taps that tab of the bottom bar first.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() {
        MainActivity main = startApp();
        int tab = Integer.getInteger("tab", 0);
        if (tab != 0) {
            tap(main.mViewBottombar.findViewById(main.mViewBottombar.tabViewIds[tab]));
        }
        idle(Long.getLong("wait", 3000));
        StringBuilder screen = new StringBuilder("\n===== " + main.getClass().getSimpleName() + ", tab " + tab
                + " (" + main.currentFragment.getClass().getSimpleName() + "), server " + server.baseUrl() + " =====\n");
        for (String text : visibleTexts(main)) {
            screen.append(text).append('\n');
        }
        System.out.println(screen.append("=====").toString());
    }
}
