/*
 * A full-width dialog at the bottom of the screen for choosing between a man option and a woman
 * option. onCreate colours the two options according to UserSession.userInfo.sex. Clicks on man,
 * woman or cancel are forwarded to listener fields that callers assign directly, and a row with a
 * null listener does nothing.
 */
package com.obvadex.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.session.UserSession;

import butterknife.ButterKnife;

import com.obvadex.android.R;

public class ModifyUserSexDialog extends Dialog {

	public TextView mTvMan;
	public TextView mTvWoman;

	public ModifyUserSexDialog(Activity context) {
		super(context, R.style.AppTheme_Dialog);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.app_dialog_modify_user_sex);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		layoutParams.width = dm.widthPixels;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(layoutParams);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		if (UserSession.userInfo != null) {
			// With sex 2 the man row gets common_c1 and the woman row common_w2; with sex 1 the
			// colours swap. Any other value, or no user info, keeps the layout's colours.
			if(UserSession.userInfo.sex == 2){
				mTvMan.setTextColor(getContext().getResources().getColor(R.color.common_c1));
				mTvWoman.setTextColor(getContext().getResources().getColor(R.color.common_w2));
			}else if(UserSession.userInfo.sex == 1){
				mTvMan.setTextColor(getContext().getResources().getColor(R.color.common_w2));
				mTvWoman.setTextColor(getContext().getResources().getColor(R.color.common_c1));
			}
		}
	}

	/**
	 * Routing is by view id, and none of the cases dismisses the dialog, so closing it is left to
	 * the forwarded listeners.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_tv_choose_man:
				if (manClickListener != null) {
					manClickListener.onClick(v);
				}
				break;
			case R.id.app_tv_choose_woman:
				if (womanClickListener != null) {
					womanClickListener.onClick(v);
				}
				break;
			case R.id.app_tv_cancel:
				if (cancelClickListener != null) {
					cancelClickListener.onClick(v);
				}
				break;
		}

	}

	/**
	 * These fields are public and set directly, and each one is checked for null on every click.
	 */
	public View.OnClickListener manClickListener;
	public View.OnClickListener womanClickListener;
	public View.OnClickListener cancelClickListener;


}
