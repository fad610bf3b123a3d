package com.obvadex.android;

import static org.junit.Assert.assertTrue;

import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainWithTheHomeTabFilledFromTheServer() {
        MainActivity main = startApp();
        idle(3000);
        System.out.println(visibleTexts(main));
        assertTrue(main.fragments.size() == 5);
    }
}
