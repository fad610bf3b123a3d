/*
 * One test that logs in, opens messages from the mine tab, and finds the personal-message and
 * reply fragments by type. It waits until each loader holds one item, then checks the personal
 * message, the service-message header with its red dot, and the reply to comment c1. It then
 * follows the personal message's detail link, which starts the game page with id "1001". Last, it
 * opens the service messages from the header and checks that the red dot is gone.
 */
package com.obvadex.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.MsgActivity;
import com.obvadex.android.ui.activity.ServiceMsgActivity;
import com.obvadex.android.ui.fragment.HomeMineFragment;

import org.junit.Test;

import app.home.tabs.CommentMsgTabFragment;
import app.home.tabs.MessageListFragment;
import app.model.CommentItem;
import app.model.ItemInfo;

/** Messages: personal messages with the latest service message on top, replies to my comments, service messages. */
public class MessagesTest extends AppTestBase {

    @Test
    public void messagesShowPersonalMessagesRepliesAndServiceMessages() {
        MainActivity main = startApp();
        MineTabTest.login();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        tap(mine.mBtnMsg);
        MsgActivity msg = openNext(main);
        MessageListFragment personal = null;
        CommentMsgTabFragment replies = null;
        // A fragment of another type leaves both variables as they were, so each ends up holding
        // the last matching fragment.
        for (Fragment f : msg.getSupportFragmentManager().getFragments()) {
            personal = f instanceof MessageListFragment ? (MessageListFragment) f : personal;
            replies = f instanceof CommentMsgTabFragment ? (CommentMsgTabFragment) f : replies;
        }
        // The lambda below can only capture effectively final locals, so the loop results are
        // copied here.
        MessageListFragment list = personal;
        CommentMsgTabFragment replyList = replies;
        assertTrue(waitFor(() -> list.dataLoader.items.size() == 1 && replyList.dataLoader.items.size() == 1, 20000));
        assertEquals("返利到账", ((ItemInfo) list.dataLoader.items.get(0)).title);
        // The header shows the latest service message, the same title the service page lists
        // below.
        assertEquals("系统维护通知", list.msgView.getText().toString());
        assertEquals(View.VISIBLE, list.redDot.getVisibility());
        CommentItem reply = (CommentItem) replyList.dataLoader.items.get(0);
        assertEquals("路人甲", reply.userName);
        assertEquals("同感", reply.commentInfo.content);
        assertEquals("c1", reply.myCommentInfo.commentId);
        // The personal message's detail link opens the game it is about.
        tap(viewWithText(msg.getWindow().getDecorView(), "查看详情"));
        android.content.Intent game = org.robolectric.Shadows.shadowOf(msg).getNextStartedActivity();
        assertEquals("1001", game.getStringExtra("key_app_id"));

        // The header row opens the service messages.
        View header = list.msgView;
        // Walks up from the header text to the first ancestor with a click listener; that view is
        // the header row the user taps.
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        tap(header);
        ServiceMsgActivity service = openNext(msg);
        assertTrue(waitFor(() -> service.adapter.items.size() == 1, 20000));
        assertEquals("系统维护通知", ((ItemInfo) service.adapter.items.get(0)).title);
        // Opening the service messages hides the personal tab's red dot, so it changes from
        // VISIBLE to GONE.
        assertEquals(View.GONE, list.redDot.getVisibility());
    }
}
