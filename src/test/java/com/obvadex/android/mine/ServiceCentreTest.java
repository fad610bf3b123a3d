/*
 * Drives the service centre against the test server, starting from the home tab's service entry:
 * it waits for the contacts, expands a FAQ answer, then takes the feedback form through each local
 * check, a server refusal and a stored submission. The last part removes serviceinfo from the
 * server's config802 data so the page opens on its error view, then puts it back and taps that
 * view to retry. Edits to server.data() are made under its lock.
 */
package com.obvadex.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.FeedbackActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.ServiceCenterActivity;
import com.obvadex.android.ui.activity.ServiceqFaqActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.core.ActivityStack;
import app.init.AppUtil;
import app.model.Section;
import app.navigation.PageNavigator;
import app.ui.viewswap.ViewSwapper;

/** Service centre from the home tab's service entry: contacts, FAQ and feedback. */
public class ServiceCentreTest extends AppTestBase {

    @Test
    public void serviceCentreShowsContactsFaqAndTakesFeedback() {
        MainActivity main = startApp();
        // Index 0 of the fragment list is the home tab whose view holds the service entry.
        tap(main.fragments.get(0).getView().findViewById(R.id.tv_service));
        ServiceCenterActivity centre = openNext(main);
        // The QQ text is polled as the signal that the contacts loaded, and the phone is then read
        // without waiting.
        assertTrue(waitFor(() -> "800000001".equals(centre.mTvQq.getText().toString()), 20000));
        assertEquals("400-000-0000", centre.mTvPhone.getText().toString());

        tap(centre.findViewById(R.id.layout_faq));
        ServiceqFaqActivity faq = openNext(centre);
        assertTrue(waitFor(() -> faq.adapter.items.size() == 2, 20000));
        assertEquals("如何申请返利？", ((Section) faq.adapter.items.get(0)).title);
        // A tap on a question opens its answer.
        assertFalse(visibleTexts(faq).contains("在返利页选择游戏和角色后提交申请"));
        tap(viewWithText(faq.getWindow().getDecorView(), "如何申请返利？"));
        assertTrue(visibleTexts(faq).contains("在返利页选择游戏和角色后提交申请"));

        tap(centre.findViewById(R.id.layout_feedback));
        FeedbackActivity feedback = openNext(centre);
        // The contact is checked first, then the content; neither reaches the server.
        feedback.mEtContent.setText("下载很慢");
        tap(feedback.mBtnSubmit);
        idle(200);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        feedback.mEtContent.setText("");
        feedback.mEtContact.setText("13800000009");
        tap(feedback.mBtnSubmit);
        idle(200);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        JsonArray sent = server.data().getAsJsonArray("feedbacks");
        // The feedbacks array may be absent before any submission, so the count then starts at
        // zero.
        int before = sent == null ? 0 : sent.size();
        // Blank content passes the app's check; the server refuses it and the form comes back.
        feedback.mEtContent.setText("   ");
        tap(feedback.mBtnSubmit);
        // The refusal shows up as the form's scroll view showing again while the activity is not
        // finishing.
        assertTrue(waitFor(feedback.mScrollView::isShown, 20000));
        assertFalse(feedback.isFinishing());

        feedback.mEtContent.setText("下载很慢");
        tap(feedback.mBtnSubmit);
        assertTrue(waitFor(feedback::isFinishing, 20000));
        JsonArray after = server.data().getAsJsonArray("feedbacks");
        // A successful send adds exactly one entry, and the newest entry carries this content and
        // contact.
        assertEquals(before + 1, after.size());
        JsonObject last = after.get(after.size() - 1).getAsJsonObject();
        assertEquals("下载很慢", last.get("content").getAsString());
        assertEquals("13800000009", last.get("contact").getAsString());
        assertFalse(centre.isFinishing());

        // a profile without the service's contacts: the error view stays, and its retry loads them
        JsonElement contacts;
        synchronized (server.data()) {
            contacts = server.data().getAsJsonObject("config802").remove("serviceinfo");
        }
        // Both the server's serviceinfo and AppUtil.serviceInfo are cleared, so neither holds the
        // contacts when the page opens.
        AppUtil.serviceInfo = null;
        // The top activity is kept because openNext needs the activity the new page is started
        // from.
        android.app.Activity top = ActivityStack.getInstance().getTopActivity();
        PageNavigator.openServiceCenter();
        ServiceCenterActivity empty = openNext(top);
        ViewSwapper swapper = (ViewSwapper) empty.stateView.viewAdapter;
        idle(2000);
        // The swapper's child at childIndex is the view now displayed, and a clickable view other
        // than the content container marks the retry view.
        View shown = swapper.parent.getChildAt(swapper.childIndex);
        assertTrue(shown != empty.mLayoutContainer && shown.hasOnClickListeners());
        synchronized (server.data()) {
            // The contacts are restored before the tap so that the retry succeeds and the shared
            // data is back as the seed has it.
            server.data().getAsJsonObject("config802").add("serviceinfo", contacts);
        }
        tap(shown);
        assertTrue(waitFor(() -> "800000001".equals(empty.mTvQq.getText().toString()), 20000));
        assertTrue(empty.mLayoutContainer.isShown());
    }
}
