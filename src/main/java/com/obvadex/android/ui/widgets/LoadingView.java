/*
 * Shows an ImageView that plays the app_loading animation whenever it is visible and clears it
 * otherwise. Inflation makes it visible, so the animation starts at once.
 */
package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.obvadex.android.R;

public class LoadingView extends ImageView {

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		setVisibility(VISIBLE);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == VISIBLE) {
			// Each call with VISIBLE loads the animation again and restarts it from the beginning.
			startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.app_loading));
		} else {
			clearAnimation();
		}
	}

}
