/*
 * Ties an optional presenter to the dialog's visibility: show() calls presenter.onCreate after the
 * dialog is shown, and dismiss() calls presenter.onDestroy before the dialog is dismissed.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;

import app.base.BasePresenter;

public abstract class BaseDialog<P extends BasePresenter> extends Dialog {
    public P presenter;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        if(presenter!=null){
            presenter.onDestroy();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        if(presenter!=null){
            presenter.onCreate();
        }

    }
}
