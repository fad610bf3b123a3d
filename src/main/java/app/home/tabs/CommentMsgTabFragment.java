/*
 * Shows a paged list of comment messages and remembers the id of the first comment on the latest
 * loaded page. Pages arrive through showData or onDataLoaded, which pass them to the inherited
 * list helper and then update lastMsgId. When the tab becomes visible, any pending id is saved to
 * the app config store under a fixed key and then cleared. Tapping a row passes that comment's
 * action object to the page navigator.
 */
package app.home.tabs;

import com.obvadex.android.ui.adapter.CommentMsgListAdapter;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.RankPresenter;
import app.model.CommentItem;
import app.model.PageResult;
import app.navigation.AppConfigStore;
import app.navigation.PageNavigator;
import app.init.AppUtil;
import app.net.BaseListFragment;

import java.util.List;

public class CommentMsgTabFragment extends BaseListFragment<RankPresenter, CommentItem> implements RankPresenter.RankView {

    /**
     * Holds the first item's id until the next visible callback saves it. It is set back to null
     * after saving, so a later visibility callback with no new load writes nothing.
     */
    public String lastMsgId;

    @Override
    public void onItemClick(int i, CommentItem o) {
        CommentItem comment = o;
        if(comment !=null)
            PageNavigator.handleJump(comment.actObj);
    }

    @Override
    public void showData(PageResult pageResult, boolean appended) {
        if(listHelper!=null){
            listHelper.appendData(pageResult, appended);
        }
        // showData records the id only while the loader's page count is 1, whereas onDataLoaded
        // records it for every page.
        if(dataLoader.pageCount == 1){
            recordLastId(pageResult.list);
        }
    }

    public final void recordLastId(List<CommentItem> list) {
        // A null or empty page leaves the previously recorded id unchanged.
        if (list!=null&&list.size()>0){
             lastMsgId = list.get(0).id;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(lastMsgId!=null){
                AppConfigStore.getInstance().putString("COMMENT_MSG_LASTID",lastMsgId);
                lastMsgId = null;
            }
            AppUtil.logEvent("OPEN_COMMENT_MSG","","");
        }
    }

    @Override
    public RankPresenter createPresenter() {
        return new RankPresenter(CommentMsgTabFragment.this);
    }

    @Override
    public void onDataLoaded(PageResult pageResult, boolean appended) {
        if(listHelper!=null){
            listHelper.onDataLoaded(pageResult, appended);
        }
        recordLastId(pageResult.list);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new CommentMsgListAdapter();
    }

}
