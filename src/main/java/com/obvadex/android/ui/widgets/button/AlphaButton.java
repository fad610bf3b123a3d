/*
 * Button that dims itself to 70% opacity whenever it is pressed, focused or selected, and returns
 * to full opacity otherwise. The value is recomputed each time Android reports a drawable-state
 * change.
 */
package com.obvadex.android.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AlphaButton extends Button {


    public AlphaButton(Context context) {
        super(context);
    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
