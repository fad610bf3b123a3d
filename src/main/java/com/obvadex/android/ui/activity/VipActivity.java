/*
 * Shows the user's VIP grade page. onCreate binds the views, puts a loading state over the scroll
 * view and asks the TaskHandler for the VIP data. The handler reports back through onResult with a
 * VipInfo, or through onError. Both callbacks return at once if the activity is finishing, so no
 * view is touched after teardown. onResult clears the overlay, then fills the avatar, the grade
 * crown, the HTML texts and the contact button from the result and from UserSession.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.navigation.StatusViewHelper;
import app.model.VipInfo;
import app.community.TaskHandler;
import app.init.AppUtil;
import android.graphics.Bitmap;

/**
 * vip等级页面
 */
public class VipActivity extends BaseTitleActivity<TaskHandler> implements TaskHandler.TaskCallback {
    public ScrollView scrollView;
    public RoundedImageView headImage;
    public ImageView gradeCrown;
    public TextView qqTitle;
    public TextView serviceTips;
    public Button contactButton;
    public TextView introTitle;
    public TextView intro;
    public TextView levelTitle;
    public TextView level;
    /**
     * Status overlay around the scroll view, named presenter but separate from getPresenter(),
     * which returns the TaskHandler that runs the request.
     */
    public StatusViewHelper presenter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_vip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("VIP等级");
        scrollView = findViewById(R.id.scrollview);
        headImage = findViewById(R.id.iv_head);
        gradeCrown = findViewById(R.id.iv_grade_crown);
        qqTitle = findViewById(R.id.tv_qq_title);
        serviceTips = findViewById(R.id.tv_service_tips);
        contactButton = findViewById(R.id.btn_contact);
        introTitle = findViewById(R.id.tv_intro_title);
        intro = findViewById(R.id.tv_intro);
        levelTitle = findViewById(R.id.tv_level_title);
        level = findViewById(R.id.tv_level);
        // The helper must exist before requestCheck is sent, because both callbacks use it to
        // clear the overlay or to show the error view.
        presenter = new StatusViewHelper(scrollView);
        presenter.showLoadingView();
        getPresenter().requestCheck();
    }

    @Override
    public void onResult(VipInfo data) {
        if (isFinishing()) {
            return;
        }
        // The overlay is cleared even when data is null, so a null result leaves a bare page with
        // neither a loading view nor an error view.
        presenter.clearView();
        if (data == null) {
            return;
        }

        //加载头像
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
        // With no logged-in user an empty string is loaded instead of a URL; the default head
        // drawable is both the placeholder and the error image, and circleCrop makes the avatar
        // round.
        request.load(UserSession.isLoggedIn() ? UserSession.userInfo.headUrl : "");
        request.placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default).circleCrop()
                .into(headImage);
        //加载皇冠标志
        int imageResource;
        // The grade comes from the session, not from data: grade 4 gives the diamond crown, while
        // 1 and any value outside 0 to 6 give copper.
        switch (UserSession.getGrade()) {
            case 0:
                imageResource = R.drawable.app_img_grade_iron;
                break;
            case 2:
                imageResource = R.drawable.app_img_grade_silver;
                break;
            case 3:
                imageResource = R.drawable.app_img_grade_gold;
                break;
            case 4:
                imageResource = R.drawable.app_img_grade_diamond;
                break;
            case 5:
                imageResource = R.drawable.app_img_grade_star;
                break;
            case 6:
                imageResource = R.drawable.app_img_grade_king;
                break;
            case 1:
            default:
                imageResource = R.drawable.app_img_grade_copper;
                break;

        }
        gradeCrown.setImageResource(imageResource);
        qqTitle.setText(Html.fromHtml(data.qqTitle));
        // The HTML tip is followed directly by the plain qqVip value as text.
        serviceTips.setText(TextUtils.concat(Html.fromHtml(data.qqVipTip), String.valueOf(data.qqVip)));
        introTitle.setText(Html.fromHtml(data.introTitle));
        intro.setText(Html.fromHtml(data.introContent));
        levelTitle.setText(Html.fromHtml(data.levelTitle));
        level.setText(Html.fromHtml(data.levelContent));
        // The lambda captures this result's qqVip and qqVipUrl, and a later onResult replaces the
        // listener.
        contactButton.setOnClickListener(v -> AppUtil.openQQChat(data.qqVip, data.qqVipUrl));
    }

    @Override
    public void onError() {
        if (isFinishing()) {
            return;
        }
        // Retry shows the loading view again and queues message 17 on the worker. The outcome
        // comes back through onResult or onError.
        presenter.showErrorView(v->{
            presenter.showLoadingView();
            getPresenter().requestCheck();
        });
    }

    @Override
    public TaskHandler createPresenter() {
        // The activity is passed in and implements TaskHandler.TaskCallback, which declares
        // onResult and onError.
        return new TaskHandler(this);
    }
}
