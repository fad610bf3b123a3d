/*
 * A View.OnClickListener built with a HomeToolNewListAdapter. Its onClick reads nothing from the
 * clicked view and changes no state.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.HomeToolNewListAdapter;

public class HomeToolNewClickListener implements View.OnClickListener {

    public HomeToolNewClickListener(HomeToolNewListAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
    }
}
