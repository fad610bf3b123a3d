/*
 * Binds UserInfoActivity's widgets and row clicks from a layout root in the ButterKnife style. The
 * constructor resolves each required view by id and writes it into the activity's public fields,
 * and unbind reverses that. Every clickable row gets its own handler object built with this
 * binding and the activity, and the description strings name onClick as the method the rows are
 * bound to. A missing or wrongly typed view fails inside Utils at bind time, and the error carries
 * the quoted field name.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import app.ui.handlers.UserInfoClickHandler;
import app.ui.handlers.UserInfoItemHandler;
import app.ui.handlers.UserInfoPressHandler;
import app.ui.handlers.UserInfoTapHandler;
import app.ui.handlers.UserInfoTouchHandler;
import app.ui.handlers.UserInfoViewHandler;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    public UserInfoActivity target;
    /**
     * The row views are kept so that unbind can detach their listeners after clearing the
     * activity's fields.
     */
    public View viewUserHead;
    public View viewUserName;
    public View viewNickName;
    public View viewArea;
    public View viewSex;
    public View viewBirthDate;

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both looks up and casts the view. The quoted string only labels
        // the error when the id is absent.
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.app_iv_userhead, "field 'mIvUserHead'", RoundedImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.app_tv_username, "field 'mTvUserName'", TextView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.app_tv_nickname, "field 'mTvNickName'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.app_tv_area, "field 'mTvArea'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.app_tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvBirthDate = Utils.findRequiredViewAsType(source, R.id.app_tv_birthdate, "field 'mTvBirthDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_layout_userhead, "field 'mLayoutUserHead' and method 'onClick'");
        // The cast result is discarded. The call only checks that the row is a LinearLayout,
        // because the activity has no field for the row.
        Utils.castView(view, R.id.app_layout_userhead, "field 'mLayoutUserHead'", LinearLayout.class);
        viewUserHead = view;
        // Each of the six rows has its own handler class, and each handler is given both the
        // binding and the activity.
        view.setOnClickListener(new UserInfoClickHandler(this, target));

        view = Utils.findRequiredView(source, R.id.app_layout_username, "field 'mLayoutUserName' and method 'onClick'");
        Utils.castView(view, R.id.app_layout_username, "field 'mLayoutUserName'", LinearLayout.class);
        viewUserName = view;
        view.setOnClickListener(new UserInfoTouchHandler(this, target));

        view = Utils.findRequiredView(source, R.id.app_layout_nickname, "field 'mLayoutNickName' and method 'onClick'");
        Utils.castView(view, R.id.app_layout_nickname, "field 'mLayoutNickName'", LinearLayout.class);
        viewNickName = view;
        view.setOnClickListener(new UserInfoTapHandler(this, target));

        view = Utils.findRequiredView(source, R.id.app_layout_area, "field 'mLayoutArea' and method 'onClick'");
        Utils.castView(view, R.id.app_layout_area, "field 'mLayoutArea'", LinearLayout.class);
        viewArea = view;
        view.setOnClickListener(new UserInfoPressHandler(this, target));

        view = Utils.findRequiredView(source, R.id.app_layout_sex, "field 'mLayoutSex' and method 'onClick'");
        Utils.castView(view, R.id.app_layout_sex, "field 'mLayoutSex'", LinearLayout.class);
        viewSex = view;
        view.setOnClickListener(new UserInfoViewHandler(this, target));

        view = Utils.findRequiredView(source, R.id.app_layout_birthdate, "field 'mLayoutBirthDate' and method 'onClick'");
        Utils.castView(view, R.id.app_layout_birthdate, "field 'mLayoutBirthDate'", LinearLayout.class);
        viewBirthDate = view;
        view.setOnClickListener(new UserInfoItemHandler(this, target));
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // Guard that makes a second unbind fail with an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvUserHead = null;
        target.mTvUserName = null;
        target.mTvNickName = null;
        target.mTvArea = null;
        target.mTvSex = null;
        target.mTvBirthDate = null;

        // Removing the listeners drops the rows' references to handlers that were built with the
        // activity.
        viewUserHead.setOnClickListener(null);
        viewUserHead = null;
        viewUserName.setOnClickListener(null);
        viewUserName = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewBirthDate.setOnClickListener(null);
        viewBirthDate = null;
    }
}
