/*
 * A list without paging on a gray-background layout. A banner request presenter supplies sections
 * and a FAQ adapter renders them. Load-more is switched off, so scrolling to the end never
 * requests another page.
 */
package app.home.tabs;

import com.obvadex.android.R;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.BannerRequest;
import app.net.BaseListFragment;
import app.model.Section;

import app.ui.adapters.RebateFaqAdapter;

public class GrayListFragment extends BaseListFragment<BannerRequest, Section> implements BannerRequest.BannerListener {
    @Override
    public BannerRequest createPresenter() {
        return new BannerRequest(this);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_list_gray_bg;
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new RebateFaqAdapter();
    }
}
