/*
 * Forwards each click on a bound view to HomeMakeMoneyFragment.onClick. DebouncingOnClickListener
 * drops taps that arrive before the previous click is handled, so a quick double tap acts once.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment;
import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment_ViewBinding;

public class HomeMakeMoneyClickListener extends DebouncingOnClickListener
{
    public final HomeMakeMoneyFragment fragment;

    public HomeMakeMoneyClickListener(HomeMakeMoneyFragment_ViewBinding viewBinding, HomeMakeMoneyFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView)
    {
        fragment.onClick(paramView);
    }
}
