package app.base;

import android.os.Bundle;

public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment {
    public P presenter;

    public abstract P createPresenter();

    public void initialize() {

    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // initialize() runs before createPresenter(), so a subclass can prepare what its presenter
        // needs.
        initialize();
        presenter = createPresenter();
        // createPresenter may return null, and every forwarded callback checks for that.
        if (presenter != null) {
            presenter.onCreate();
        }
    }


    @Override
    public void aa() {
        super.aa();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void ba() {
        super.ba();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void ca() {
        super.ca();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void W() {
        // Unlike the other callbacks, the presenter is destroyed before the superclass call.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.W();
    }

}
