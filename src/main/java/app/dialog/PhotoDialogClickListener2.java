/*
 * Click listener that lets a click through its debounce and then hands the view to
 * ModifyUserPhotoDialog.onClick. The binding parameter is not kept.
 */
package app.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.dialog.ModifyUserPhotoDialog;
import com.obvadex.android.ui.dialog.ModifyUserPhotoDialog_ViewBinding;

public class PhotoDialogClickListener2 extends DebouncingOnClickListener {
    public final ModifyUserPhotoDialog target;

    public PhotoDialogClickListener2(ModifyUserPhotoDialog_ViewBinding modifyUserPhotoDialog_ViewBinding, ModifyUserPhotoDialog modifyUserPhotoDialog) {
        this.target = modifyUserPhotoDialog;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks the debouncing base class accepts.
        this.target.onClick(view);
    }
}
