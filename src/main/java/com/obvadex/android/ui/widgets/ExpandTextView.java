/*
 * A TextView that can animate between a set number of lines and its full text height. setup wires
 * optional expand and collapse views to click listeners and registers a pre-draw listener with the
 * line limit. The static helpers give those listener classes access to this view's fields and
 * animation methods. Both animations pin the text view's current measured height, change its max
 * lines, remeasure it and animate its "height" property from the old value to the new one.
 */
package com.obvadex.android.ui.widgets;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.init.AppUtil;

import ui.widget.listeners.ExpandTextCollapseListener;
import ui.widget.listeners.ExpandTextExpandListener;
import ui.widget.listeners.ExpandTextPreDrawListener;

public class ExpandTextView extends TextView {

    public View expandView;
    public View collapseView;
    public int lineLimit;
    
    public OnClickListener expandClickListener =  new ExpandTextExpandListener(this);
    public OnClickListener collapseClickListener = new ExpandTextCollapseListener(this);

	public ExpandTextView(Context context) {
		super(context);
	}

	public ExpandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// Click to expand full text
    public static void expandText(ExpandTextView parent, TextView tv) {
        parent.expandToFull(tv);
    }

    public static void animateExpand(ExpandTextView parent,
                              TextView tv,
                              int lineLimit,
                              boolean shouldAnimate) {
        parent.animateToLines(tv, lineLimit, shouldAnimate);
    }
    /**
     * Returns the value it stores, so a caller can assign it and use it in one expression.
     */
    public static int setLineLimit(ExpandTextView parent, int lineLimit) {
        parent.lineLimit = lineLimit;
        return lineLimit;
    }

    public static View getExpandView(ExpandTextView parent) {
        return parent.expandView;
    }
    public static View getCollapseView(ExpandTextView parent) {
        return parent.collapseView;
    }
    public static int getLineLimit(ExpandTextView parent) {
        return parent.lineLimit;
    }


	/**
	 * 将高度设置为指定行数的高度
	 * @param lines 行数
	 */
	private void setHeightByLineCount(int lines) {
		// Uses the same formula as the end height in animateToLines: a line height of 40 px and 3
		// lines give 120 px plus 2 dp.
		int textHeight = getLineHeight() * lines;
		this.setHeight(AppUtil.dpToPx(2f) + textHeight);
	}

    /**
     * The lineLimit argument goes only to the pre-draw listener and does not set the lineLimit
     * field. A null view is skipped, which leaves any earlier view and its listener in place.
     */
    public void setup(int lineLimit, View expandView, View collapseView) {
        if (null != expandView) {
            this.expandView = expandView;
            this.expandView.setOnClickListener(this.expandClickListener);
        }
        if (null != collapseView) {
            this.collapseView = collapseView;
            this.collapseView.setOnClickListener(this.collapseClickListener);
        }

        getViewTreeObserver().addOnPreDrawListener(new ExpandTextPreDrawListener(this, lineLimit));
    }

    @TargetApi(11)
    public final void expandToFull(final TextView tv) {
        // The current height is pinned before the line cap is lifted. The view is then remeasured
        // at its current width with unbounded height, and the result becomes the animation's end
        // value.
        final int beforeExpandHeight = tv.getMeasuredHeight();

        tv.setHeight(beforeExpandHeight);
        tv.setMaxLines(Integer.MAX_VALUE);
        tv.measure(
                MeasureSpec.makeMeasureSpec(tv.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED));
        int afterExpandHeight = tv.getMeasuredHeight();

        ObjectAnimator animation =
                ObjectAnimator.ofInt(tv, "height", beforeExpandHeight, afterExpandHeight);
        // ObjectAnimator drives setHeight(int) on tv for 250 ms. @TargetApi(11) marks the API
        // level that ObjectAnimator needs.
        animation.setDuration(250L);
        animation.start();
    }

    public final void animateToLines(final TextView tv,
                                final int lineLimit,
                                final boolean shouldAnimate) {
        final int beforeExpandHeight = tv.getMeasuredHeight();

        tv.setHeight(beforeExpandHeight);
        tv.setMaxLines(lineLimit);
        tv.measure(
                MeasureSpec.makeMeasureSpec(tv.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED));
		// The end height uses this view's line height, not tv's, plus 2 dp. When shouldAnimate is
		// false, the 10 ms run makes the change nearly instant. Example: a line height of 30 px
		// and lineLimit 2, with dpToPx(2f) giving 6, end at 66 px.
		int textHeight = getLineHeight() * lineLimit;
        ObjectAnimator animation =
                ObjectAnimator.ofInt(tv, "height", beforeExpandHeight, AppUtil.dpToPx(2f) + textHeight);
        animation.setDuration(shouldAnimate ? 250L : 10L);
        animation.start();
    }

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}
}
