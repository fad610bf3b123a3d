/*
 * Paged list of AppInfo entries fetched by a TypedListLoader with its class id set to 8, rendered
 * by ClassBtNewListAdapter in the common no-refresh list layout.
 */
package app.home.tabs;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.ClassBtNewListAdapter;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.TypedListLoader;
import app.community.TypedListLoader.TypedListView;
import app.model.ClassInfo;
import app.net.BaseListFragment;
import app.model.AppInfo;

import java.util.List;

public class ClassBtNewListFragment extends BaseListFragment<TypedListLoader, AppInfo> implements TypedListView {

    @Override
    public TypedListLoader createPresenter() {
        TypedListLoader loader = new TypedListLoader(this, 1);
        // The class id is set before the presenter is returned, so it is already in place when the
        // base fragment first uses the loader.
        loader.setClassId(8);
        return loader;
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new ClassBtNewListAdapter();
    }

    /**
     * Class list results reach this view but are not used here.
     */
    @Override
    public void onClassListLoaded(List<ClassInfo> result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_common_list_no_refresh;
    }
}
