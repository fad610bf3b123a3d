package com.obvadex.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.GameWebActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.RegisterActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.navigation.PageNavigator;

/** C8: the licence page from the login screen in GameWebActivity, and the page's JavaScript bridge. */
public class WebPageTest extends DetailTestBase {

    @Test
    public void licenceLinkOpensTheServersPageAndTheBridgeAnswersThePage() throws Exception {
        MainActivity main = startApp();
        drain(main);
        PageNavigator.openLogin(null);
        LoginByPhoneActivity login = openNext(main);
        // the login screen shows its licence row only on the special channel (11245); on this one
        // the user reaches the licence through the register screen that the login screen links to
        tap(login.findViewById(R.id.tv_account_register));
        RegisterActivity register = openNext(login);
        tap(register.findViewById(R.id.tv_register_licence));
        GameWebActivity web = openNext(register);

        String url = shadowOf(web.mWebView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server.port() + "//html/license.html", url);
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("<title>用户协议</title>"));
        }
        // a link to another host opens in the browser, away from the page bridge; one on the page's host stays
        WebViewClient client = shadowOf(web.mWebView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, "https://example.com/news.html"));
        assertEquals(url, shadowOf(web.mWebView).getLastLoadedUrl());
        Intent browser = shadowOf(web.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news.html", browser.getDataString());
        String h5 = "http://127.0.0.1:" + server.port() + "/html/h5_3003.html";
        assertTrue(client.shouldOverrideUrlLoading(web.mWebView, h5));
        assertEquals(h5, shadowOf(web.mWebView).getLastLoadedUrl());

        GameWebActivity.JavaWebExternal bridge =
                (GameWebActivity.JavaWebExternal) shadowOf(web.mWebView).getJavascriptInterface("EGX");
        // logged out: no user; logged in: the session user as JSON
        assertEquals("", bridge.getUserInfo());
        login();
        assertEquals("9001", new JSONObject(bridge.getUserInfo()).getString("userid"));
        assertEquals(1, new JSONObject(bridge.getCommonParam()).getInt("platform"));

        bridge.copyText("LCBY-COPY");
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LCBY-COPY", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        bridge.showTitle(0);
        idle(200);
        assertEquals(View.GONE, web.titleBar.getVisibility());

        bridge.jumpToNativePage("{\"actid\":209,\"dataid\":\"1001\",\"title\":\"龙城霸业\",\"url\":\"\",\"actdata\":\"\"}");
        idle(300);
        GameDetailActivity detail = openNext(web);
        assertEquals("1001", detail.appId);

        bridge.finish();
        assertTrue(web.isFinishing());
    }
}
