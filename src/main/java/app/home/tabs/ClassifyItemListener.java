package app.home.tabs;

import com.obvadex.android.ui.fragment.GameClassifyListFragment;

import app.base.BaseRecyclerAdapter;
import app.community.TypedListLoader;
import app.model.ClassInfo;

public class ClassifyItemListener implements BaseRecyclerAdapter.ItemClickListener {
    public final GameClassifyListFragment fragment;

    public ClassifyItemListener(GameClassifyListFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onItemClick(int i, Object obj) {
        ClassInfo classInfo = (ClassInfo) obj;
        GameClassifyListFragment.setSelectedIndex(fragment, i);
        GameClassifyListFragment.setTypeId(fragment, classInfo.getClassId());
        ((TypedListLoader) GameClassifyListFragment.getPresenter(fragment)).setClassId(classInfo.getClassId());
        GameClassifyListFragment.getRefreshLayoutSecond(fragment).post(new ClassifyRefreshTask(this));
    }
}
