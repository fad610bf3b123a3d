/*
 * Pressed, focused or selected state sets opacity to 0.7, and any other combination restores 1.0.
 * The value is re-evaluated every time the framework reports that the drawable state changed.
 */
package com.obvadex.android.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 点击时显示半透明效果的ImageButton
 *
 */
public class AlphaImageButton extends ImageButton {

	public AlphaImageButton(Context context) {
		super(context);
	}

	public AlphaImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlphaImageButton(Context context, AttributeSet attrs, int defStyle) {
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
