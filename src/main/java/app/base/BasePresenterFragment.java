/*
 * Fragment that owns a presenter. onCreate calls initialize and then createPresenter, and each
 * later lifecycle callback is forwarded to the presenter when one was created.
 */
package app.base;

import android.os.Bundle;

public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment {
    public P presenter;

    public abstract P createPresenter();

    public void initialize() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize runs before createPresenter, so any state the presenter needs can be prepared
        // there.
        initialize();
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
        // The presenter is destroyed before the fragment's own onDestroy runs.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

}
