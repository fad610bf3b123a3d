/*
 * A debounced click handler built from the rebate screen's view binding. It sends each accepted
 * click, with the clicked view, to the fragment's onViewClicked. The binding argument is not
 * stored.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeRebateFragment;
import com.obvadex.android.ui.fragment.HomeRebateFragment_ViewBinding;

public class RebateClickListener extends DebouncingOnClickListener {

    public final HomeRebateFragment fragment;

    public RebateClickListener(HomeRebateFragment_ViewBinding viewBinding, HomeRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
