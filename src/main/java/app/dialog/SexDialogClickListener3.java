/*
 * Debounced listener that forwards each accepted click to ModifyUserSexDialog.onClick along with
 * the view. The ViewBinding argument goes unused.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.dialog.ModifyUserSexDialog;
import com.obvadex.android.ui.dialog.ModifyUserSexDialog_ViewBinding;

public class SexDialogClickListener3 extends DebouncingOnClickListener {
    public final ModifyUserSexDialog target;

    public SexDialogClickListener3(ModifyUserSexDialog_ViewBinding modifyUserSexDialog_ViewBinding, ModifyUserSexDialog modifyUserSexDialog) {
        this.target = modifyUserSexDialog;
    }

    @Override
    public void doClick(View view) {
        // The dialog's onClick tells the views apart by the view passed here.
        this.target.onClick(view);
    }
}
