/*
 * Coupon list tab driven by an integer "type" argument that defaults to 0. The same type goes to
 * the gift-coupon presenter and to the coupon adapter, and the adapter also receives the presenter
 * itself. forwardResult passes two numbers on to the hosting activity's tab-title update.
 * onActivityCreated tints the list background.
 */
package app.home.tabs;

import android.os.Bundle;
import android.view.ViewGroup;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.GiftCouponPresenter;
import app.init.AppUtil;
import app.net.BaseListFragment;
import app.model.CouponInfo;

import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.CouponActivity;
import com.obvadex.android.ui.adapter.CouponListAdapter;

public class CouponFragment extends BaseListFragment<GiftCouponPresenter, CouponInfo> implements GiftCouponPresenter.GiftCouponView {
    public int type;

    public static Fragment newInstance(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        Fragment couponFragment = new CouponFragment();
        // Arguments may not be replaced once the fragment's state has been saved.
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_common_list;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ViewGroup recyclerView = this.recyclerView;
        // The background is applied only when the base class has found a list view.
        if (recyclerView != null) {
            recyclerView.setBackgroundResource(R.color.common_bold_line);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The type is read before super.onCreate. A missing argument gives type 0.
        this.type = getArguments().getInt("type", 0);
        super.onCreate(bundle);
    }

    @Override
    public GiftCouponPresenter createPresenter() {
        return new GiftCouponPresenter(this, this.type);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new CouponListAdapter(this.presenter, this.type);
    }

    public void forwardResult(int i, int i2) {
        // Nothing happens once the activity is no longer alive. The host must be a CouponActivity,
        // or the cast fails.
        if (AppUtil.isActivityAlive(this)) {
            ((CouponActivity) getActivity()).updateTabTitle(i, i2);
        }
    }
}
