/*
 * Click handler that reloads the fragment's presenters on every tap, with none of the activity or
 * loading checks that ClassBTRefreshListener makes.
 */
package app.home.tabs;

import android.view.View;

import com.obvadex.android.ui.fragment.ClassBTFragment;

public class ClassBTRetryClickListener implements View.OnClickListener {
    public final ClassBTFragment fragment;

    public ClassBTRetryClickListener(ClassBTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshPresenters();
    }

}
