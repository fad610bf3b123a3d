/*
 * Click listener that lets a click through its debounce and then hands the view to
 * ModifyUserSexDialog.onClick. The binding parameter is not kept.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.dialog.ModifyUserSexDialog;
import com.obvadex.android.ui.dialog.ModifyUserSexDialog_ViewBinding;

public class SexDialogClickListener2 extends DebouncingOnClickListener {
    public final ModifyUserSexDialog target;

    public SexDialogClickListener2(ModifyUserSexDialog_ViewBinding modifyUserSexDialog_ViewBinding, ModifyUserSexDialog modifyUserSexDialog) {
        this.target = modifyUserSexDialog;
    }

    @Override
    public void doClick(View view) {
        // Quick repeat clicks are dropped by the base class before this runs.
        this.target.onClick(view);
    }
}
