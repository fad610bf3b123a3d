/*
 * A butterknife DebouncingOnClickListener, which drops clicks that follow too quickly. doClick
 * passes the clicked view on to the dialog.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.dialog.AreaSelectDialog;
import com.obvadex.android.ui.dialog.AreaSelectDialog_ViewBinding;

/**
 * Forwards clicks on the cancel button bound by AreaSelectDialog_ViewBinding to AreaSelectDialog.onClick.
 */
public class AreaCancelClickListener extends DebouncingOnClickListener {
    public final AreaSelectDialog target;

    public AreaCancelClickListener(AreaSelectDialog_ViewBinding viewBinding, AreaSelectDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The same onClick receives confirm clicks, so the view passed tells them apart.
        this.target.onClick(view);
    }
}
