/*
 * Routes the cancel button's taps into DateSelectDialog; the dialog's single onClick also serves
 * the confirm button, so the tapped view is passed on unchanged.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.dialog.DateSelectDialog;
import com.obvadex.android.ui.dialog.DateSelectDialog_ViewBinding;

/**
 * Forwards clicks on the cancel button bound by DateSelectDialog_ViewBinding to DateSelectDialog.onClick.
 */
public class DateCancelClickListener extends DebouncingOnClickListener {
    public final DateSelectDialog target;

    public DateCancelClickListener(DateSelectDialog_ViewBinding viewBinding, DateSelectDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Reached only for taps the debouncing base class lets through.
        this.target.onClick(view);
    }
}
