/*
 * A full-width dialog at the bottom of the screen offering take-photo, album and cancel rows. It
 * does no work of its own: onClick only forwards each click, by view id, to whichever
 * View.OnClickListener the caller set for that row. onCreate binds the layout so that the row
 * views are connected.
 */
package com.obvadex.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obvadex.android.R;

public class ModifyUserPhotoDialog extends Dialog {

	public ModifyUserPhotoDialog(Activity context) {
		super(context, R.style.AppTheme_Dialog);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.app_dialog_modify_user_photo);

		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		layoutParams.width = dm.widthPixels;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(layoutParams);

	}

	/**
	 * A row whose listener is unset does nothing. None of the cases calls dismiss, so the caller's
	 * listeners must close the dialog if that is needed.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_tv_take_photo:
				if (takePhotoListener != null) {
					takePhotoListener.onClick(v);
				}
				break;
			case R.id.app_tv_album:
				if (albumListener != null) {
					albumListener.onClick(v);
				}
				break;
			case R.id.app_tv_cancel:
				if (cancelListener != null) {
					cancelListener.onClick(v);
				}
				break;
		}

	}

	/**
	 * The listeners are assigned through the setters and are read at click time, so they can be
	 * replaced at any point before a click.
	 */
	public View.OnClickListener takePhotoListener;
	public View.OnClickListener albumListener;
	public View.OnClickListener cancelListener;

	public void setTakePhotoListener(View.OnClickListener takePhotoListener) {
		this.takePhotoListener = takePhotoListener;
	}

	public void setAlbumListener(View.OnClickListener albumListener) {
		this.albumListener = albumListener;
	}

	public void setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
}
