/*
 * An input dialog built on BaseInputDialog with a single nickname field, which onCreate fills from
 * UserSession.userInfo when a user is loaded. The positive button runs a NickNameClickListener
 * built around this dialog, and the static getListener gives it access to listener.
 */
package com.obvadex.android.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.UserInfoActivity;

import app.session.UserSession;
import app.dialog.NickNameClickListener;
import app.dialog.BaseInputDialog;

public class ModifyNickNameDialog extends BaseInputDialog {

	public EditText mEtNickName;

	public OnNickNameListener listener;

	public ModifyNickNameDialog(UserInfoActivity context) {
		super(context);
		title = "";
		NickNameClickListener clickListener = new NickNameClickListener(this);
		positiveText = "";
		positiveListener = clickListener;
	}

	public static OnNickNameListener getListener(ModifyNickNameDialog dialog) {
		return dialog.listener;
	}

	@Override
	public View createContentView() {
		return View.inflate(context, R.layout.app_dialog_modify_nickname, null);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// With no user info the field keeps whatever the layout provides.
		if (UserSession.userInfo != null) {
			mEtNickName.setText(UserSession.userInfo.nickName);
		}
	}


	//设置监听
	public interface OnNickNameListener {
		void onNickNameChanged(String nickName);
	}
}
