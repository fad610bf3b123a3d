/*
 * Shows a full-width dialog at the bottom of the screen with two linked pickers, one of provinces
 * and one of cities, and reports the chosen pair to an OnAreaSelectListener when the user
 * confirms. The constructor stores any preselected values and sizes the window. onCreate binds the
 * pickers and fills them from AppUtil.albumList and AppUtil.listCache. It also wires the province
 * picker so that each change reloads the city picker. selectedProvince and selectedCity are shared
 * by the pick callbacks and onClick. When either is still empty on confirm, onClick uses the
 * picker's current item instead.
 */
package com.obvadex.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.PickerView;

import app.init.AppUtil;
import app.util.ToastUtil;

import java.util.List;

public class AreaSelectDialog extends Dialog {
	public PickerView mPvProvince;
	public PickerView mPvCity;

	public OnAreaSelectListener listener;

	public String selectedProvince;
	public String selectedCity;

	public AreaSelectDialog(Activity context, String selectedProvince, String selectedCity) {
		super(context, R.style.AppTheme_Dialog);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.app_dialog_select_area);
		this.selectedProvince = selectedProvince;
		this.selectedCity = selectedCity;
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		// The width in pixels comes from the activity's default display, so the dialog spans the
		// screen and sits on its bottom edge with its content's height.
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		layoutParams.width = dm.widthPixels;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(layoutParams);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_tv_cancel:
				dismiss();
				break;

			case R.id.app_tv_confirm:
				// Values set by the pickers win. Only an empty field takes the picker's current
				// row, so confirming without scrolling still reports what is shown.
				if (TextUtils.isEmpty(selectedProvince)) {
					selectedProvince = mPvProvince.getCurrentSelected();
				}
				if (TextUtils.isEmpty(selectedCity)) {
					selectedCity = mPvCity.getCurrentSelected();
				}
				if (listener != null) {
					listener.onAreaSelected(selectedProvince, selectedCity);
				}
				dismiss();
				break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		mPvProvince.setIsLoop(false);
		mPvCity.setIsLoop(false);
		// Choosing a province clears the city, so a city from the previous province is never
		// reported. The city list is then replaced and set to its first row, while selectedCity
		// stays empty until the city picker or onClick fills it.
		mPvProvince.setOnSelectListener(data -> {
			selectedProvince = data;
			selectedCity = "";
			List<String> cities = AppUtil.listCache.get(selectedProvince);
			if (cities != null && cities.size() > 0) {
				mPvCity.setData(cities);
				mPvCity.setSelected(0);
			} else {
				ToastUtil.showToast("");
			}
		});

		mPvCity.setOnSelectListener(new PickerView.OnSelectListener() {
			@Override
			public void onSelect(String data) {
				selectedCity = data;
			}
		});
		// A saved province that is null, empty or not in albumList is replaced by an empty string
		// before selection, so only known provinces are preselected.
		mPvProvince.setData(AppUtil.albumList);
		if (TextUtils.isEmpty(selectedProvince) || !AppUtil.albumList.contains(selectedProvince))
			selectedProvince = "";
		mPvProvince.setSelected(selectedProvince);
		// The city list follows the row the province picker actually shows, not selectedProvince,
		// so it matches the screen even when the saved province was dropped.
		mPvCity.setData(AppUtil.listCache.get(mPvProvince.getCurrentSelected()));
		// A saved city is reselected by its value; otherwise the first city is highlighted.
		if (!TextUtils.isEmpty(selectedCity)) {
			mPvCity.setSelected(selectedCity);
		} else {
			mPvCity.setSelected(0);
		}
	}

	//设置监听
	public interface OnAreaSelectListener {
		void onAreaSelected(String province, String city);
	}
}
