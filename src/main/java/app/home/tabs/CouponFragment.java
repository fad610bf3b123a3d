package app.home.tabs;

import android.os.Bundle;
import android.view.ViewGroup;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.GiftCouponPresenter;
import app.init.AppUtil;
import app.net.BaseListFragment;

import b.j.a.h_2;
import b.j.a.t;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.CouponActivity;
import com.obvadex.android.ui.adapter.CouponListAdapter;

public class CouponFragment extends BaseListFragment implements GiftCouponPresenter.GiftCouponView {
    public int type;

    public static h_2 newInstance(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        h_2 couponFragment = new CouponFragment();
        // Arguments may not be replaced once the fragment's state has been saved.
        if (couponFragment.g >= 0) {
            t fragmentManager = couponFragment.t_2;
            if (fragmentManager != null && fragmentManager.c()) {
                throw new IllegalStateException("Fragment already active and state has been saved");
            }
        }
        couponFragment.i = bundle;
        return couponFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_common_list;
    }

    @Override
    public void a(Bundle bundle) {
        I = true;
        ViewGroup recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setBackgroundResource(R.color.common_bold_line);
        }
    }

    @Override
    public void b(Bundle bundle) {
        this.type = this.i.getInt("type", 0);
        super.b(bundle);
    }

    @Override
    public BasePresenter createPresenter() {
        return new GiftCouponPresenter(this, this.type);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new CouponListAdapter((GiftCouponPresenter) this.presenter, this.type);
    }

    public void forwardResult(int i, int i2) {
        if (AppUtil.isActivityAlive(this)) {
            ((CouponActivity) o()).updateTabTitle(i, i2);
        }
    }
}
