/*
 * Starts a one-off gift claim for a detail view. loadDetail wraps a DetailTask in PageNavigator's
 * schedulers and subscribes a DetailCallback, which receives the GiftClaimQuery that DetailTask
 * produces.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.navigation.PageNavigator;
import app.base.BaseBackgroundPresenter;

import java.util.ArrayList;

public class DetailLoader extends BaseBackgroundPresenter<DetailLoader.DetailView> {


    public interface DetailView {


    }

    public DetailLoader(DetailView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.LOGIN_SUCCESS")) {

        }
    }

    /**
     * No broadcast actions are registered.
     */
    @Override
    public void addActions(ArrayList<String> actions) {
    }

    public void loadDetail(String id) {
        PageNavigator.applySchedulers(new DetailTask(this, id))
                .subscribe(new DetailCallback(this));
    }
}
