/*
 * Replaces the parent's height limit with a very large AT_MOST bound, so the RelativeLayout
 * measures to its full content height. Integer.MAX_VALUE >> 2 still fits the size bits of a
 * MeasureSpec.
 */
package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 类似inner webview
 * 
 * 
 */
public class InnerRelativeLayout extends RelativeLayout {

	public InnerRelativeLayout(Context context) {
		super(context);
	}

	public InnerRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InnerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
	

}
