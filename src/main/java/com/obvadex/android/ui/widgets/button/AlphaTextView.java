/*
 * Pressed, focused or selected state sets opacity to 0.7 and every other state restores 1.0. The
 * value is recomputed on each drawable-state change reported by the framework.
 */
package com.obvadex.android.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 点击时显示半透明效果的TextView
 *
 */
public class AlphaTextView extends TextView {


	public AlphaTextView(Context context) {
		super(context);
	}

	public AlphaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlphaTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * set alpha when drawableState change
	 */
	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();

		boolean pressed = isPressed() || isFocused() || isSelected();
		setAlpha( pressed ? 0.7f : 1.0f);
	}   
}
