/*
 * Debounced click listener that passes the clicked view to ModifyUserSexDialog.onClick. The
 * ViewBinding argument is accepted but not stored.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.dialog.ModifyUserSexDialog;
import com.obvadex.android.ui.dialog.ModifyUserSexDialog_ViewBinding;

public class SexDialogClickListener extends DebouncingOnClickListener {
    public final ModifyUserSexDialog target;

    public SexDialogClickListener(ModifyUserSexDialog_ViewBinding modifyUserSexDialog_ViewBinding, ModifyUserSexDialog modifyUserSexDialog) {
        this.target = modifyUserSexDialog;
    }

    @Override
    public void doClick(View view) {
        // Called only for clicks that DebouncingOnClickListener lets through.
        this.target.onClick(view);
    }
}
