package app.home.tabs;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.fragment.HomeMainFragment;

/**
 * Only page selection matters here; the scroll callbacks are empty.
 */
public class HomeMainPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final HomeMainFragment fragment;

    public HomeMainPageChangeListener(HomeMainFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int paramInt){
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2){
    }

    @Override
    public void onPageSelected(int paramInt){
        // The index is stored first and then read back, so the saved argument always matches what
        // onPageSelected kept.
        this.fragment.tabIndex = paramInt;
        Bundle args = this.fragment.getArguments();
        if (args == null) {
            // no arguments yet: store the tab index and move the pager to it
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TAB_INDEX", this.fragment.tabIndex);
            this.fragment.setArguments(bundle);
            this.fragment.tabIndex = bundle.getInt("KEY_TAB_INDEX", 0);
            ViewPager viewPager = this.fragment.mViewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(this.fragment.tabIndex);
            }
        } else {
            // Fragment arguments survive recreation, so the saved index outlives this instance.
            args.putInt("KEY_TAB_INDEX", this.fragment.tabIndex);
        }
        // Runs in both branches, after the index is saved.
        this.fragment.updateTabSelection();
    }

}
