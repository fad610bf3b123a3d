/*
 * Lets the user write a comment, a game review or a reply, with a photo grid whose maxCount is 9,
 * and submits it through WithdrawController. parseIntent reads the comment type, content id, reply
 * target and reply hint from the intent, and onCreate chooses the title, the rule link's
 * visibility and the input hint from them, with a reply target taking precedence over the type.
 * Photos reach photoPaths in onActivityResult, and the grid adapter shares that same list.
 * photoPath carries the camera file's path across the camera round trip and activity recreation.
 * Sending starts in onViewClicked, and the controller reports back through showLoading, showError
 * and showSuccess.
 */
package com.obvadex.android.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.dialog.ModifyUserPhotoDialog;
import com.obvadex.framework.base.BaseApplication;

import app.navigation.PageNavigator;
import app.navigation.LoadingDialogHelper;
import app.pay.channel2.FileUtils;
import app.init.AppUtil;
import app.init.StoragePaths;
import shared.core.app.model.protocol.comment.CommentTypes;
import app.community.WithdrawController;
import app.community.SignResultHandler;
import app.community.ImageUploadTask;
import app.ui.adapters.ImageGridAdapter;
import shared.core.app.ui.dialog.CommonTipsDialog;
import shared.core.app.ui.widget.recycler.decoration.SpaceItemDecoration;
import app.core.PermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//发表评论
public class SendCommentActivity extends BaseTitleActivity<WithdrawController> implements WithdrawController.WithdrawView {

    //评论类型
    public static String KEY_COMMENT_TYPE = "KEY_COMMENT_TYPE";
    //评论的内容ID
    public static String KEY_CONTENT_ID = "KEY_CONTENT_ID";
    //被回复的评论ID
    public static String KEY_TO_COMMENT_ID = "KEY_TO_COMMENT_ID";
    //回复的hint
    public static String KEY_REPLY_HINT = "KEY_REPLY_HINT";
    public RecyclerView mRecyclerView;
    public TextView mTvCommentRule;
    public EditText mEtContent;
    public ImageGridAdapter photoAdapter;
    /**
     * The same list object is assigned to photoAdapter.paths, so items added here appear in the
     * grid once the adapter is notified.
     */
    public List<String> photoPaths = new ArrayList<>();
    //获取照片路径
    public String photoPath;
    //评论类型
    public int commentType;
    //评论的内容ID
    public String contentId;
    //被回复的评论ID
    public String toCommentId;
    //回复的hint
    public String replyHint;
    /**
     * 照相列表逻辑
     */
    public ImageGridAdapter.OnAddClickListener onAddPhotoListener = () -> {
        // The dialog's take-photo and album actions are each passed as callbacks to
        // PermissionManager; cancel just dismisses it.
        ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(SendCommentActivity.this);
        dialog.setTakePhotoListener(v1 -> PermissionManager.getInstance().requestCameraPermission(() -> {
            try {
                FileUtils.createDirectory(StoragePaths.IMAGE_DIR);
                //照片路径
                photoPath = StoragePaths.IMAGE_DIR + "img_" + System.currentTimeMillis() + ".jpg";
                File vFile = new File(photoPath);
                //跳转到调用系统相机
                Intent intent = new Intent
                        (MediaStore.ACTION_IMAGE_CAPTURE);

                // This first EXTRA_OUTPUT is overwritten by the branch below, which sets the same
                // key again.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                        .fromFile(new File(photoPath)));
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(SendCommentActivity.this
                            , getPackageName() + ".fileprovider", vFile));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT
                            , Uri.fromFile(vFile));
                }
                // Request code 1 marks camera results in onActivityResult.
                startActivityForResult(intent, 1);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }));
        dialog.setAlbumListener(v1 -> PermissionManager.getInstance().requestStoragePermission(() -> {
            try {
                FileUtils.createDirectory(StoragePaths.IMAGE_DIR);
                //跳转到调用系统图库
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 2 marks gallery picks in onActivityResult.
                startActivityForResult(intent, 2);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }));
        dialog.setCancelListener(v1 -> dialog.dismiss());
        dialog.show();
    };

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_send_comment;
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type yields -1, and missing strings yield null.
            commentType = intent.getIntExtra(KEY_COMMENT_TYPE, -1);
            contentId = intent.getStringExtra(KEY_CONTENT_ID);

            toCommentId = intent.getStringExtra(KEY_TO_COMMENT_ID);
            replyHint = intent.getStringExtra(KEY_REPLY_HINT);
        }
    }

    @Override
    public WithdrawController createPresenter() {
        return new WithdrawController(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path if the activity was recreated while the camera was open.
        // Without it, the camera result would add a null path.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }

        GridLayoutManager layoutManager =
                new GridLayoutManager(BaseApplication.context, 3);

        mRecyclerView.setLayoutManager(layoutManager);
        // Three columns with 5 dp spacing in both directions.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AppUtil.dpToPx(5.0F), AppUtil.dpToPx(5.0F)));

        photoAdapter = new ImageGridAdapter(this, onAddPhotoListener);
        photoAdapter.paths = photoPaths;
        photoAdapter.maxCount = 9;
        mRecyclerView.setAdapter(photoAdapter);
        photoAdapter.itemClickListener = (position, view) -> photoPaths.size();

        String tipContent = "";
        // Strategy, article and general comments share one title and hide the rule link; only the
        // article type gets the long guideline hint. A type that matches none of the branches
        // leaves the title unset and the hint empty.
        if (commentType == CommentTypes.TYPE_STRATEGY
                || commentType == CommentTypes.TYPE_ARTICLE
                || commentType == CommentTypes.TYPE_GENERAL
        ) {
            setTitleText("评论");
            mTvCommentRule.setVisibility(View.GONE);
            if (commentType == CommentTypes.TYPE_ARTICLE) {
                tipContent = "围绕该文章的内容等方面发表你对它的真实看法和体验经历！不得发表政治、暴力、色情、低俗等方面的内容。";
            } else {
                tipContent = "说说你的想法";
            }

        } else if (commentType == CommentTypes.TYPE_GAME) {
            setTitleText("写评价");
            mTvCommentRule.setVisibility(View.VISIBLE);
            tipContent = "请写下你对游戏的评价（可围绕游戏画面、操作、游戏性等方面发表对游戏的真实看法和想法。）";
        }

        // A non-empty reply target overrides the type-based setup: the rule link is hidden, the
        // hint becomes replyHint (or empty if it is null) and the title becomes the reply title.
        if (TextUtils.isEmpty(toCommentId)) {
            mEtContent.setHint(tipContent);
        } else {
            //隐藏评论规则
            mTvCommentRule.setVisibility(View.GONE);
            mEtContent.setHint(replyHint == null ? "" : replyHint);
            setTitleText("回复");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the camera result can still find its file after recreation.
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.getInstance().show("正在提交中...");
    }

    @Override
    public void showError() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and unknown request codes, leave the photo list and the
        // grid unchanged.
        if (resultCode == RESULT_OK) {
            //相机的回调
            if (requestCode == 1) {
                photoPaths.add(photoPath);
            } else if (requestCode == 2 && data != null) {
                //相册的回调
                Uri mImageCaptureUri = data.getData();
                ContentResolver resolver = BaseApplication.context.getContentResolver();
                Cursor cursor = resolver.query(mImageCaptureUri, null, null,
                        null, null);
                // The picked image's file path is read from the _data column of the first row of
                // the query result.
                cursor.moveToFirst();
                String path = cursor.getString
                        (cursor.getColumnIndex("_data"));
                cursor.close();
                photoPaths.add(path);
            } else {
                return;
            }
            photoAdapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void showSuccess() {
        LoadingDialogHelper.getInstance().dismiss();
        showToast("发表成功");
        // Two broadcasts go out through FileUtils before the activity finishes.
        FileUtils.sendBroadcast(new Intent("com.obvadex.android.SEND_COMMENT_SUCCESS"));
        FileUtils.sendBroadcast(new Intent("com.obvadex.android.GET_MINE_INFO"));

        // Only the strategy and game types log an event, each passing contentId as the first
        // value.
        if (commentType == CommentTypes.TYPE_STRATEGY) {
            AppUtil.logEvent("ACTION_STRATEGY_SEND_COMMENT_SUCCESS_BTN", contentId, "");

        } else if (commentType == CommentTypes.TYPE_GAME) {
            AppUtil.logEvent("ACTION_GAME_SEND_COMMENT_SUCCESS_BTN", contentId, "");

        }
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                String content = mEtContent.getText().toString();
                // Empty text shows a toast and sends nothing, even if photos are attached.
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不可为空");
                    return;
                }

                WithdrawController presenter = this.presenter;
                // 正在提交时不重复提交
                if (!presenter.loading) {
                    // loading is set before the upload starts, so a second tap is ignored. Nothing
                    // in this class sets it back to false.
                    presenter.loading = true;
                    presenter.view.showLoading();
                    // ImageUploadTask receives the photo paths, the type, both ids and the text.
                    // applySchedulers wraps it, and SignResultHandler, given the controller, is
                    // the subscriber.
                    PageNavigator.applySchedulers(new ImageUploadTask(presenter, photoPaths, commentType, contentId, toCommentId, content))
                            .subscribe(new SignResultHandler(presenter));
                }
                break;
            case R.id.tv_comment_rule:
                // The rule dialog opens only for game reviews; for other types the tap does
                // nothing.
                if (commentType == CommentTypes.TYPE_GAME) {
                    CommonTipsDialog dialog = new CommonTipsDialog(this, AppUtil.commentGameRuleTip);
                    dialog.singleButton = true;
                    dialog.title = "评价规则";
                    dialog.positiveText = "确定";
                    dialog.show();
                }
                break;
        }
    }
}
