/*
 * Debounced listener that forwards each accepted click to ModifyUserPhotoDialog.onClick along with
 * the view. The ViewBinding argument goes unused.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.dialog.ModifyUserPhotoDialog;
import com.obvadex.android.ui.dialog.ModifyUserPhotoDialog_ViewBinding;

public class PhotoDialogClickListener3 extends DebouncingOnClickListener {
    public final ModifyUserPhotoDialog target;

    public PhotoDialogClickListener3(ModifyUserPhotoDialog_ViewBinding modifyUserPhotoDialog_ViewBinding, ModifyUserPhotoDialog modifyUserPhotoDialog) {
        this.target = modifyUserPhotoDialog;
    }

    @Override
    public void doClick(View view) {
        // The dialog's onClick tells the views apart by the view passed here.
        this.target.onClick(view);
    }
}
