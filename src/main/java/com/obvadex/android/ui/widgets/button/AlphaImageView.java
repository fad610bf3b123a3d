/*
 * Image view that dims itself to 70% opacity while pressed, focused or selected and goes back to
 * full opacity otherwise. The check runs on every drawable-state change the framework reports.
 */
package com.obvadex.android.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AlphaImageView extends ImageView {

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AlphaImageView(Context context, AttributeSet attrs, int defStyle) {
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
