/*
 * A dialog at the bottom of the screen with year, month and day wheels, limited to a range given
 * as two "yyyy-MM-dd HH:mm" strings. The constructor parses the bounds into startCalendar and
 * endCalendar. currentCalendar holds the date being edited, and on confirm it is formatted as
 * "yyyy-MM-dd" for OnDateSelectListener. The static updateMonths and updateDays rebuild the month
 * and day lists from currentCalendar and the min/max fields, clamp currentCalendar into the new
 * list and select the matching row. updateScrollable then locks any wheel that has at most one
 * entry. The three lists and the min/max fields are shared state that must be set before these
 * helpers run.
 */
package com.obvadex.android.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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
import com.obvadex.android.ui.widgets.PickerView;

import app.init.AppUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DateSelectDialog extends Dialog {

	public PickerView year_pv;
	public PickerView month_pv;
	public PickerView day_pv;

	/**
	 * currentCalendar is the live selection that the wheels edit. startCalendar and endCalendar
	 * hold the parsed range bounds.
	 */
	public Calendar currentCalendar;
	public Calendar startCalendar;
	public Calendar endCalendar;
	public ArrayList<String> years;
	public ArrayList<String> months;
	public ArrayList<String> days;
	/**
	 * The bounds are stored as plain numbers with months counted 1 to 12, and updateMonths and
	 * updateDays compare currentCalendar's fields against them.
	 */
	public int minYear;
	public int maxYear;
	public int minMonth;
	public int maxMonth;
	public int minDay;
	public int maxDay;
	public boolean yearRangeFlag;
	public boolean monthRangeFlag;
	public boolean dayRangeFlag;
	public OnDateSelectListener listener;

	public DateSelectDialog(Activity context, OnDateSelectListener listener, String startTime, String endTime) {
		super(context, R.style.AppTheme_Dialog);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.app_dialog_date_picker);

		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		layoutParams.width = dm.widthPixels;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(layoutParams);

		// The listener is kept and the calendars are built only when both strings pass
		// AppUtil.isValidDate for this pattern. currentCalendar starts at the current time.
		if (AppUtil.isValidDate(startTime, "yyyy-MM-dd HH:mm") && AppUtil.isValidDate(endTime, "yyyy-MM-dd HH:mm")) {
			this.listener = listener;
			currentCalendar = Calendar.getInstance();
			startCalendar = Calendar.getInstance();
			endCalendar = Calendar.getInstance();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				startCalendar.setTime(simpleDateFormat.parse(startTime));
				endCalendar.setTime(simpleDateFormat.parse(endTime));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_tv_cancel:
				dismiss();
				break;

			case R.id.app_tv_confirm:
				if (listener != null) {
					// Only year, month and day are reported; the hour and minute in
					// currentCalendar are dropped.
					listener.onDateSelected(new SimpleDateFormat("yyyy-MM-dd").format(currentCalendar.getTime()));
				}
				dismiss();
				break;
		}
	}

	public final String formatTwoDigits(int i) {
		if (i < 10) {
			return "" + String.valueOf(i);
		} else {
			return String.valueOf(i);
		}
	}

	/**
	 * Rebuilds the day list for currentCalendar's month. In the start year and month the list
	 * begins at minDay. In the end year and month it stops at maxDay, and when both hold it runs
	 * from minDay to maxDay. Otherwise it covers 1 to the month's real length, so February and
	 * leap years come from Calendar.
	 */
	public static void updateDays(DateSelectDialog dialog, int day) {
		dialog.days.clear();
		//判断大小月及是否闰年,用来确定"日"的数据
		int currentYear = dialog.currentCalendar.get(Calendar.YEAR);
		int currentMonth = dialog.currentCalendar.get(Calendar.MONTH) + 1;
		if (currentYear == dialog.minYear && currentMonth == dialog.minMonth) {
			int lastDay = currentYear == dialog.maxYear && currentMonth == dialog.maxMonth ? dialog.maxDay
					: dialog.currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int i = dialog.minDay; i <= lastDay; i++) {
				dialog.days.add(dialog.formatTwoDigits(i));
			}
		} else if (currentYear == dialog.maxYear && currentMonth == dialog.maxMonth) {
			for (int i = 1; i <= dialog.maxDay; i++) {
				dialog.days.add(dialog.formatTwoDigits(i));
			}
		} else {
			for (int i = 1; i <= dialog.currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
				dialog.days.add(dialog.formatTwoDigits(i));
			}
		}
		dialog.day_pv.setData(dialog.days);
		// The list starts at its first day, the start day in the start month.
		int firstDay = Integer.parseInt(dialog.days.get(0));
		// The requested day is clamped into the list's range. With a list of 15 to 31 (17
		// entries), day 3 gives max(15, min(3, 31)) = 15, which is row 0, and day 20 gives row 5.
		int currentFinalDay = Math.max(firstDay, Math.min(day, firstDay + dialog.days.size() - 1));
		dialog.currentCalendar.set(Calendar.DAY_OF_MONTH, currentFinalDay);
		dialog.day_pv.setSelected(currentFinalDay - firstDay);
	}

	/**
	 * Rebuilds the month list for currentCalendar's year: from minMonth in minYear, up to maxMonth
	 * in maxYear, both limits when the two years are equal, and 1 to 12 otherwise. The day list is
	 * not rebuilt here.
	 */
	public static void updateMonths(DateSelectDialog dialog) {
		dialog.months.clear();
		int currentYear = dialog.currentCalendar.get(Calendar.YEAR);
		//过滤起始时间
		if (currentYear == dialog.minYear) {
			for (int i = dialog.minMonth; i <= (currentYear == dialog.maxYear ? dialog.maxMonth : 12); i++) {
				dialog.months.add(dialog.formatTwoDigits(i));
			}
		} else if (currentYear == dialog.maxYear) {
			for (int i = 1; i <= dialog.maxMonth; i++) {
				dialog.months.add(dialog.formatTwoDigits(i));
			}
		} else {
			for (int i = 1; i <= 12; i++) {
				dialog.months.add(dialog.formatTwoDigits(i));
			}
		}
		dialog.month_pv.setData(dialog.months);
		int currentMonth = dialog.months.size();
		// The list starts at its first month, the start month in the start year.
		int firstMonth = Integer.parseInt(dialog.months.get(0));
		// The row index is the current month minus the first listed month, clamped to [0, size -
		// 1]. With a list of 04 to 12, month 2 gives -2, which is clamped to 0, so currentCalendar
		// moves to April; month 7 gives row 3.
		int currentFinalMonth = Math.max(0, Math.min(dialog.currentCalendar.get(Calendar.MONTH) + 1 - firstMonth, currentMonth - 1));
		// Calendar months are zero-based, so the listed 1-based month is reduced by one.
		dialog.currentCalendar.set(Calendar.MONTH, Integer.parseInt(dialog.months.get(currentFinalMonth).replace("", "")) - 1);
		dialog.month_pv.setSelected(currentFinalMonth);
	}

	public static Calendar getCurrentCalendar(DateSelectDialog dialog) {
		return dialog.currentCalendar;
	}

	public static void refreshScrollable(DateSelectDialog dialog) {
		dialog.updateScrollable();
	}

	/**
	 * A wheel with zero or one entry is made unscrollable, so a range that fixes a field cannot be
	 * scrolled past.
	 */
	public final void updateScrollable() {
		year_pv.setCanScroll(years.size() > 1);
		month_pv.setCanScroll(months.size() > 1);
		day_pv.setCanScroll(days.size() > 1);
	}

	/**
	 * Over 200 ms the view fades to transparent and grows to 1.3 times its size, then returns to
	 * full opacity and normal size.
	 */
	public final void playPulseAnimation(View view) {
		PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f, 1.0f);
		PropertyValuesHolder pvhScalex = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f);
		PropertyValuesHolder pvhScaley = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f);
		ObjectAnimator.ofPropertyValuesHolder(view, pvhAlpha, pvhScalex, pvhScaley).setDuration(200).start();
	}

	public interface OnDateSelectListener {
		void onDateSelected(String date);
	}
}
