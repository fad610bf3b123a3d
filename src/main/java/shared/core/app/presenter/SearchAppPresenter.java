package shared.core.app.presenter;

import android.os.Message;

import app.game.task.AppSearchRequest;
import app.model.AppInfo;
import app.model.PageResult;
import app.net.BasePresenter;

import java.util.List;

/**
 * Game search (cmd 90201 with keyword and the type as navclassid). refresh() searches keyword from
 * page 1; loadRecommendApps() sends an empty keyword and shows the reply's recommended games
 * (list2). Later pages go through the base paging.
 */
public class SearchAppPresenter extends BasePresenter<SearchAppPresenter.SearchView, AppInfo> {

    public interface SearchView extends PresenterView<AppInfo> {
        void onLoadStart();

        void onLoadFailed();

        /**
         * noMore is true when the reply has no next page.
         */
        void onLoadSuccess(PageResult<AppInfo> data, boolean noMore);

        void onRecommendAppsLoaded(List<AppInfo> apps);

        void onRecommendAppsLoading();
    }

    private static final int WORKER_SEARCH = 1;
    private static final int WORKER_RECOMMEND = 2;

    public int typeId;
    public String keyword;

    public SearchAppPresenter(SearchView view, int typeId) {
        super(view);
        this.typeId = typeId;
    }

    @Override
    public PageResult<AppInfo> fetchPage(int page, String lastId) {
        AppSearchRequest request = new AppSearchRequest();
        request.request(page, lastId, 10, keyword, typeId);
        return request.success ? request.response : null;
    }

    /**
     * Searches keyword from the first page.
     */
    public void refresh() {
        workerHandler.removeMessages(WORKER_SEARCH);
        workerHandler.sendEmptyMessage(WORKER_SEARCH);
    }

    public void loadRecommendApps() {
        view.onRecommendAppsLoading();
        workerHandler.sendEmptyMessage(WORKER_RECOMMEND);
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        switch (msg.what) {
            case WORKER_SEARCH: {
                final PageResult<AppInfo> result = loadPage(true, 1);
                handler.post(() -> {
                    if (view == null) {
                        return;
                    }
                    if (result != null) {
                        view.onLoadSuccess(result, result.hasNext == 0);
                    } else {
                        view.onLoadFailed();
                    }
                });
                break;
            }
            case WORKER_RECOMMEND: {
                AppSearchRequest request = new AppSearchRequest();
                request.request(1, "0", 10, "", typeId);
                // null tells the screen the recommendations could not be loaded.
                final List<AppInfo> apps = request.success ? request.getComments() : null;
                handler.post(() -> {
                    if (view != null) {
                        view.onRecommendAppsLoaded(apps);
                    }
                });
                break;
            }
            default:
                super.handleWorkerMessage(msg);
                break;
        }
    }
}
