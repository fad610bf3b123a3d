/*
 * Builds a presenter once the base activity has created itself, then forwards the start, resume,
 * pause and destroy steps to it, each after the base step except destroy.
 */
package com.obvadex.framework.base;

import android.os.Bundle;

import app.base.BasePresenter;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    public P presenter;

    /**
     * May return null; every forwarding step then does nothing.
     */
    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent hooks already ran in BaseActivity.onCreate, so createPresenter can use what
        // they read.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so the presenter is torn down while the base activity's own
        // teardown has not yet run.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
