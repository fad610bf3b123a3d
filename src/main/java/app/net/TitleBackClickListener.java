/*
 * Click listener that closes the activity it was built with by calling its closeActivity method.
 */
package app.net;

import android.view.View;

import com.obvadex.android.common.base.BaseTitleActivity;

public class TitleBackClickListener implements View.OnClickListener {
	public final BaseTitleActivity activity;

	public TitleBackClickListener(BaseTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.closeActivity();
	}
}
