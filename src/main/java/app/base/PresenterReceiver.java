/*
 * Broadcast receiver that runs the base receiver's handling first and then hands each intent to
 * the presenter given at construction; BasePresenter creates and registers it for the actions it
 * lists.
 */
package app.base;

import android.content.Context;
import android.content.Intent;

import com.obvadex.framework.base.BaseBroadcastReceiver;

/**
 * passes received broadcasts to Presenter.onReceive(context, intent)
 */
public class PresenterReceiver extends BaseBroadcastReceiver {
    public final BasePresenter presenter;

    public PresenterReceiver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        presenter.onReceive(context, intent);
    }
}
