/*
 * Reloads ReSignActivity's order list through its presenter on every click; with no debouncing,
 * repeated taps start repeated loads.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.ReSignActivity;

import app.community.OrderListPresenter;

public class ReSignClickListener implements View.OnClickListener {
    public final ReSignActivity activity;

    public ReSignClickListener(ReSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderListPresenter presenter = activity.presenter;
        presenter.loadData();
    }
}
