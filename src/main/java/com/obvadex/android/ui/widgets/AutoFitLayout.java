/*
 * A RelativeLayout that keeps a width-to-height ratio, read from a required float attribute and
 * applied as an upper bound while measuring.
 */
package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.init.AppUtil;

import com.obvadex.android.R;

public class AutoFitLayout extends RelativeLayout {

    public float scale;

    public AutoFitLayout(Context context) {
        this(context, null);
    }

    public AutoFitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray viewAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.AutoFitLayout);
        //获取比例
        scale = viewAttrs.getFloat(0, 0);
        // Index 0 is the first attribute of the AutoFitLayout styleable. A missing or zero value
        // throws, which also keeps onMeasure from dividing by zero.
        if (scale == 0f) {
            throw new IllegalArgumentException("The topOffset "
                    + "AutoFitLayout_scale "
                    + "is required.");
        }
        viewAttrs.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed pixel height caps the width at height × scale. MATCH_PARENT and WRAP_CONTENT are
        // negative and fall to the else branch, which caps the height at width ÷ scale. Example:
        // scale 1.5 with height 200 allows a width of at most 300, and a width of 300 allows a
        // height of at most 200.
        int height = getLayoutParams().height;
        if (height > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)(height * scale) , MeasureSpec.AT_MOST);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(width / scale), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set width DP value
     */
    public void setWidthDp(int dp) {
        // Converts dp to pixels and sets the params again so the new width triggers a layout pass.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = AppUtil.dpToPx((float) dp);
        setLayoutParams(layoutParams);
    }
}
