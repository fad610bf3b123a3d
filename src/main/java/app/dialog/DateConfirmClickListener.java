/*
 * Routes the confirm button's taps into the same DateSelectDialog.onClick the cancel listener
 * uses; only the view argument tells the two apart.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.dialog.DateSelectDialog;
import com.obvadex.android.ui.dialog.DateSelectDialog_ViewBinding;

/**
 * Forwards clicks on the confirm button bound by DateSelectDialog_ViewBinding to DateSelectDialog.onClick.
 */
public class DateConfirmClickListener extends DebouncingOnClickListener {
    public final DateSelectDialog target;

    public DateConfirmClickListener(DateSelectDialog_ViewBinding viewBinding, DateSelectDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's base class calls this after filtering out rapid repeat taps.
        this.target.onClick(view);
    }
}
