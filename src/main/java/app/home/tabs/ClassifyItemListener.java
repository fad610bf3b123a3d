/*
 * Handles a tap on a classification list row: it stores the row position and class id on the
 * fragment, passes the id to the presenter, and then posts a task to the refresh layout that
 * reloads the list for that class.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.GameClassifyListFragment;

import app.base.BaseRecyclerAdapter;
import app.model.ClassInfo;

public class ClassifyItemListener implements BaseRecyclerAdapter.ItemClickListener {
    public final GameClassifyListFragment fragment;

    public ClassifyItemListener(GameClassifyListFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onItemClick(int i, Object obj) {
        ClassInfo classInfo = (ClassInfo) obj;
        fragment.selectedIndex = i;
        fragment.typeId = classInfo.getClassId();
        fragment.presenter.setClassId(classInfo.getClassId());
        fragment.refreshLayout.post(new ClassifyRefreshTask(this));
    }
}
