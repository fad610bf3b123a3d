/*
 * An input dialog built on BaseInputDialog, whose content is a text field with an optional tip
 * line above it. The caller sets hintText, initialText, presetText, tipText, gravity, inputType
 * and minLines, and onCreate applies them once to the bound views. The positive button runs an
 * InputClickListener built around this dialog, and the static getListener gives it access to
 * listener.
 */
package com.obvadex.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.dialog.BaseInputDialog;
import core.shared.app.view.dialog.InputClickListener;

public class InputDialog extends BaseInputDialog {

	public OnInputListener listener;

	public TextView mTvTip;
	public EditText mEt;

	/**
	 * The value -1 means unset; only positive values are applied in onCreate.
	 */
	public int minLines = -1;

	public String initialText;
	public String hintText;			//提示（hint）
	public String tipText;
	public int gravity = Gravity.LEFT;

	public String presetText;			//初始已经填充的数据
	/**
	 * The value -1, and also 0, leave the layout's input type, since only values above zero are
	 * applied.
	 */
	public int inputType = -1;

	public InputDialog(Activity context) {
		super(context);
		title = "";
		showLeftButton = false;
		InputClickListener clickListener = new InputClickListener(this);
		positiveText = "";
		positiveListener = clickListener;
	}

	public static OnInputListener getListener(InputDialog dialog) {
		return dialog.listener;
	}

	@Override
	public View createContentView() {
		return View.inflate(context, R.layout.app_dialog_input, null);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// A null or empty hint or initial text becomes an empty string before it reaches the
		// EditText.
		mEt.setHint(TextUtils.isEmpty(hintText) ? "" : hintText);
		mEt.setGravity(gravity);
		mEt.setText(TextUtils.isEmpty(initialText) ? "" : initialText);
		if (!TextUtils.isEmpty(tipText)) {
			mTvTip.setVisibility(View.VISIBLE);
			mTvTip.setText(tipText);
		} else {
			mTvTip.setVisibility(View.GONE);
		}

		//如需自定义输入类型，请在show调用之前
		if (inputType > 0) {
			mEt.setInputType(inputType);
		}

		//如果传递了初始化数据，则在此处填充且将光标置于键入字符最后；
		if (!TextUtils.isEmpty(presetText)) {
			// presetText is written after initialText, so it replaces initialText when both are
			// given.
			mEt.setText(presetText);
			mEt.setSelection(presetText.length());
		}

		//设置键入框的最小行数，未设置时单行显示
		//请在 "show" 调用之前
		if (minLines > 0) {
			mEt.setMinLines(minLines);
		}else{
			// setLines(1) fixes the field at one line high when no minimum is set.
			mEt.setLines(1);
		}
	}

	public interface OnInputListener {
		void onInput(String content);
	}
}
