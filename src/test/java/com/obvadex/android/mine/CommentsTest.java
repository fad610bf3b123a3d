package com.obvadex.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.CommentDetailActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.MsgActivity;
import com.obvadex.android.ui.activity.SendCommentActivity;
import com.obvadex.android.ui.fragment.HomeMineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;

import androidx.core.content.FileProvider;

import app.init.StoragePaths;

import app.home.tabs.CommentMsgTabFragment;
import app.model.CommentInfo;

/** Comment detail with its replies, reached from a reply message: praise and a hot-word reply. */
public class CommentsTest extends AppTestBase {

    private JsonArray savedComments;

    /** The comments and praises these tests add are taken back, so other tests see the seed. */
    @Before
    public void saveComments() {
        savedComments = server.data().getAsJsonArray("comments").deepCopy();
    }

    @After
    public void restoreComments() {
        synchronized (server.data()) {
            server.data().add("comments", savedComments);
            server.data().getAsJsonArray("users").get(0).getAsJsonObject().remove("_praised");
        }
    }

    static JsonObject storedComment(String id) {
        for (JsonElement c : server.data().getAsJsonArray("comments")) {
            if (id.equals(c.getAsJsonObject().get("commentid").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The app fixes its image folder once per JVM (StoragePaths), while Robolectric gives every
     * test its own external storage: point this test's external storage (and FileProvider's cached
     * roots) at the app's folder, as on a phone where both stay the same.
     */
    static void sameExternalStorageAsTheApp() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.EXTERNAL_DIR));
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static int repliesTo(String id) {
        int n = 0;
        for (JsonElement c : server.data().getAsJsonArray("comments")) {
            JsonElement to = c.getAsJsonObject().get("_tocommentid");
            n += to != null && id.equals(to.getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** From the mine tab: messages, the replies tab, the reply to my comment c1. */
    static CommentDetailActivity openFromReplyMessage() {
        MainActivity main = startApp();
        MineTabTest.login();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        tap(mine.mBtnMsg);
        MsgActivity msg = openNext(main);
        CommentMsgTabFragment replies = null;
        for (Fragment f : msg.getSupportFragmentManager().getFragments()) {
            replies = f instanceof CommentMsgTabFragment ? (CommentMsgTabFragment) f : replies;
        }
        CommentMsgTabFragment list = replies;
        assertTrue(waitFor(() -> list.dataLoader.items.size() == 1, 20000));
        // The replies are the second page of the pager: its tab is tapped first, as a user does.
        tap(msg.mLayoutTab.tabsContainer.getChildAt(1));
        assertTrue(waitFor(() -> msg.mViewPager.getCurrentItem() == 1, 8000));
        clickRowWith(list.recyclerView, "同感");
        return openNext(msg);
    }

    /** Taps the row as its window lays it out (a list laid out by hand at another size is off the screen). */
    static void clickRowWith(ViewGroup recycler, String text) {
        idle(100);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (row.hasOnClickListeners() && MineListsTest.texts(row).contains(text)) {
                // A finger lands on a part of the row that takes no touch itself (the reply text
                // of a message row is a LinkTextView that keeps every touch on it).
                tap(plainPart(row));
                idle(200);
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The first shown text of the row, of some size, with nothing between it and the row that takes touches; else the row. */
    static View plainPart(View row) {
        View part = find(row, v -> v != row && v instanceof android.widget.TextView && v.isShown()
                && v.getWidth() > 0 && v.getHeight() > 0 && !takesTouches(v, row));
        return part != null ? part : row;
    }

    static boolean takesTouches(View v, View row) {
        for (View p = v; p != row; p = (View) p.getParent()) {
            if (p.isClickable() || p.isLongClickable()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void commentDetailShowsRepliesTakesAPraiseAndAHotWordReply() {
        CommentDetailActivity detail = openFromReplyMessage();
        assertEquals("c1", detail.commentId);
        assertTrue(waitFor(() -> detail.commentInfo != null && detail.adapter.items.size() == 1, 20000));
        assertEquals("打击感很好，开服活动给力", detail.commentInfo.content);
        assertEquals("同感", ((CommentInfo) detail.adapter.items.get(0)).content);
        assertEquals("1", detail.tvCommentNum.getText().toString());
        assertEquals("龙城霸业", detail.titleView.getText().toString());

        int praises = storedComment("c1").get("praisenum").getAsInt();
        tap(detail.mBtnPraise);
        assertTrue(waitFor(() -> !detail.mBtnPraise.isEnabled(), 20000));
        assertEquals(String.valueOf(praises + 1), detail.mTvPraiseNum.getText().toString());
        assertEquals(praises + 1, storedComment("c1").get("praisenum").getAsInt());

        tap(detail.findViewById(R.id.iv_hot_word));
        idle(200);
        assertTrue(detail.hotWordPopup.isShowing());
        clickRowWith(detail.hotWordPopup.recyclerView, "说得好");
        assertFalse(detail.hotWordPopup.isShowing());
        assertTrue(waitFor(() -> detail.adapter.items.size() == 2, 20000));
        assertEquals(2, repliesTo("c1"));
        assertEquals("2", detail.tvCommentNum.getText().toString());
    }

    @Test
    public void replyWithAPhotoFromTheCameraUploadsItThenPosts() throws Exception {
        CommentDetailActivity detail = openFromReplyMessage();
        assertTrue(waitFor(() -> detail.commentExtra != null, 20000));
        tap(detail.findViewById(R.id.tv_comment));
        SendCommentActivity send = openNext(detail);
        assertEquals("回复", send.titleView.getText().toString());
        assertEquals("c1", send.toCommentId);

        // Empty text is refused on the screen.
        tap(send.findViewById(R.id.btn_send));
        idle(200);
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());

        // The add tile opens the photo dialog; the camera writes to the FileProvider address.
        sameExternalStorageAsTheApp();
        shadowOf(send.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(send.mRecyclerView.getChildAt(0).findViewById(R.id.iv_pic));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.app_tv_take_photo));
        idle(100);
        Intent camera = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.obvadex.android.fileprovider", output.getAuthority());
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(send.photoPath)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(send).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, send.photoPaths.size());

        int uploads = server.data().has("uploads") ? server.data().getAsJsonArray("uploads").size() : 0;
        send.mEtContent.setText("附图说明");
        tap(send.findViewById(R.id.btn_send));
        assertTrue(waitFor(send::isFinishing, 32000));
        assertEquals(uploads + 1, server.data().getAsJsonArray("uploads").size());
        JsonObject reply = null;
        for (JsonElement c : server.data().getAsJsonArray("comments")) {
            reply = "附图说明".equals(c.getAsJsonObject().get("content").getAsString()) ? c.getAsJsonObject() : reply;
        }
        assertEquals("c1", reply.get("_tocommentid").getAsString());
        assertEquals("10001", reply.get("_userid").getAsString());
        assertTrue(reply.getAsJsonArray("imagelist").get(0).getAsJsonObject().get("imgurl").getAsString().endsWith(".jpg"));
        // The detail page reloads its replies on the broadcast.
        assertTrue(waitFor(() -> detail.adapter.items.size() == 2, 20000));
    }
}
