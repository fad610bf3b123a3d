/*
 * Limits a RelativeLayout's height to one grid cell, so cell size follows the shorter side of the
 * screen minus a top offset. The constructor sets gridSize once from the display metrics and
 * styled attributes. onMeasure divides gridSize by columns and scale on every pass.
 */
package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.obvadex.android.R;

/**
 * 自定义layout 控制行高,用于网格显示,类似gridview<br/>
 * 用于需要根据屏幕大小适配显示单元大小的页面
 * 
 */
public class FitGridRelativeLayout extends RelativeLayout {

	public int columns;

	public float scale;

	public int gridSize;
	
	public int topOffset;

	public FitGridRelativeLayout(Context context) {
		this(context, null);
	}

	public FitGridRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 自适应网格构造
	 */
	public FitGridRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		DisplayMetrics displayMetrics = getContext().getResources()
				.getDisplayMetrics();
		final int width = displayMetrics.widthPixels;
		final int height = displayMetrics.heightPixels;
		// 选择自适应的值,使得在屏幕方向转换后,获得一致的网格大小.
		final boolean isHorizontal = width < height;
		this.gridSize = isHorizontal ? width : height;

		// Attributes are read by index within GridFitLayout: 0 is columns (default 1), 1 is scale
		// (default 0), and 2 is topOffset in pixels (default 0).
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.GridFitLayout);
		this.scale = a.getFloat(1, 0);
		this.columns = a.getInteger(0, 1);
		this.topOffset = (int)a.getDimension(2, 0);
		// scale is the divisor in onMeasure, so a missing or zero value throws here.
		if (this.scale == 0) {
			throw new IllegalArgumentException(
					"The topOffset AutoFitLayout_scale is required.");
		}
		// 扣除顶部偏移显示控制.
		this.gridSize = gridSize - topOffset;
		a.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: a 1080×1920 screen with no offset, 3 columns and scale 1.5 gives 1080 / 3 / 1.5
		// = 240 px as the height bound.
		int defHeight = (int) (1f * gridSize / columns / scale);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(defHeight,
				MeasureSpec.AT_MOST));
	}

}
