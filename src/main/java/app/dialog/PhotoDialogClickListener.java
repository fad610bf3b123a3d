/*
 * Debounced click listener that passes the clicked view to ModifyUserPhotoDialog.onClick. The
 * ViewBinding argument is accepted but not stored.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.dialog.ModifyUserPhotoDialog;
import com.obvadex.android.ui.dialog.ModifyUserPhotoDialog_ViewBinding;

public class PhotoDialogClickListener extends DebouncingOnClickListener {
    public final ModifyUserPhotoDialog target;

    public PhotoDialogClickListener(ModifyUserPhotoDialog_ViewBinding modifyUserPhotoDialog_ViewBinding, ModifyUserPhotoDialog modifyUserPhotoDialog) {
        this.target = modifyUserPhotoDialog;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for clicks it lets through, so quick
        // repeats never reach the dialog.
        this.target.onClick(view);
    }
}
