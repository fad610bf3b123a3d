package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps children left to right into rows. onMeasure computes each child's rectangle and stores it
 * in the child's tag, and onLayout reads it back. Every child must carry MarginLayoutParams or the
 * cast throws.
 */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		View child;
		for (int i = 0; i < getChildCount(); i++) {
			child = getChildAt(i);
			// This depends on a measure pass having tagged this child with a Rect. Any other tag
			// set on a child breaks the cast.
			Rect childRect = (Rect) getChildAt(i).getTag();
			child.layout(childRect.left, childRect.top, childRect.right,
					childRect.bottom);
		}
	}

	private Map<String, Integer> measuredDimension(int parentWidthMeasureSpec,
			int parentHeightMeasureSpec) {
		int startX;
		int startY;
		measureChildren(parentWidthMeasureSpec, parentHeightMeasureSpec);

		final int widthSize = MeasureSpec.getSize(parentWidthMeasureSpec);

		// 布局的右边界
		int edge = widthSize - getPaddingRight();
		startX = getPaddingLeft();
		startY = getPaddingTop();
		int cellTotalHeight = 0;
		boolean oneLine = true;

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
			childWidth = childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
			childHeight = childHeight + layoutParams.topMargin + layoutParams.bottomMargin;

			// The row height is the tallest margin-box in the current row, and on a wrap it
			// restarts from the child that opens the new row.
			// A row wraps when the child's margin-box would cross the right edge. A child wider
			// than the whole row still gets a row of its own and extends past the edge.
			if (startX + childWidth > edge) {
				oneLine = false;
				startX = getPaddingLeft();
				startY = startY + cellTotalHeight;
				cellTotalHeight = childHeight;
			}
			cellTotalHeight = Math.max(cellTotalHeight, childHeight);
			startX += childWidth;

			// 为子View做布局标记.
			child.setTag(new Rect(startX - childWidth
					+ layoutParams.leftMargin, startY
					+ layoutParams.topMargin, startX
					- layoutParams.rightMargin, startY
					+ childHeight - layoutParams.bottomMargin));
		}

		Map<String, Integer> dimensions = new HashMap<String, Integer>();
		// The width is where the single row ended if nothing wrapped, otherwise the full edge,
		// which is the spec width minus right padding.
		dimensions.put("allChildWidth", oneLine ? startX : edge);
		dimensions.put("allChildHeight", startY + cellTotalHeight
				+ getPaddingBottom());

		return dimensions;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Map<String, Integer> dimensions = measuredDimension(widthMeasureSpec,
				heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// EXACTLY takes the spec size and AT_MOST takes the content size. UNSPECIFIED yields 0 for
		// the width and the content size for the height.
		setMeasuredDimension(
				widthMode == MeasureSpec.EXACTLY ? widthSize
						: widthMode == MeasureSpec.AT_MOST ? dimensions
								.get("allChildWidth") : 0,
				heightMode == MeasureSpec.EXACTLY ? heightSize : dimensions
						.get("allChildHeight"));

	}

}
