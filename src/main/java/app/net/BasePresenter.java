/*
 * Runs paged list loads as handler messages: requests are posted to workerHandler, loaded there
 * through a BaseRequest, and results are sent back through handler to the PresenterView.
 * onPageRequested(page) posts 8193, which reports onRefresh first for page 1, then showData on
 * success or onPageLoad(page) on failure. loadNextPage posts 8194, which reloads page 1 and
 * reports onDataLoaded or onRefreshFailed. pageData holds the last result and supplies the cursor
 * for the next page.
 */
package app.net;

import android.os.Message;
import android.text.TextUtils;

import app.base.BaseBackgroundPresenter;
import app.endpoints.ApiUrls;
import app.game.task.BaseRequest;
import app.model.PageResult;

/**
 * 封装分页请求
 */
public abstract class BasePresenter<V extends BasePresenter.PresenterView, M>
        extends BaseBackgroundPresenter<V> {

    public PageResult<M> pageData;

    public BasePresenter(V view) {
        super(view);
    }

    public void onPageRequested(int page) {
        Message msg = obtainWorkerMessage();
        msg.what = 8193;
        msg.arg1 = page;
        workerHandler.sendMessage(msg);
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        switch (msg.what) {
            // load the requested page
            case 8193: {
                int page = msg.arg1;
                if (page == 1) {
                    handler.sendEmptyMessage(4101);
                }
                PageResult<M> pr = loadPage(false, page);
                if (pr != null) {
                    Message result = obtainMessage();
                    result.what = 4099;
                    result.obj = pr;
                    result.sendToTarget();
                } else {
                    Message fail = obtainMessage();
                    fail.what = 4100;
                    fail.arg1 = page;
                    handler.sendMessage(fail);
                }
                break;
            }
            // reload from the first page
            case 8194: {
                PageResult<M> pr = loadPage(true, 1);
                if (pr != null) {
                    Message result = obtainMessage();
                    result.what = 65537;
                    result.obj = pr;
                    result.sendToTarget();
                } else {
                    handler.sendEmptyMessage(65538);
                }
                break;
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4101:
                if (view != null) {
                    view.onRefresh();
                }
                break;
            case 4100:
                if (view != null) {
                    view.onPageLoad(msg.arg1);
                }
                break;
            case 4099:
                if (view != null && msg.obj instanceof PageResult) {
                    PageResult pr = (PageResult) msg.obj;
                    // The view's refresh flag is true when the page reports hasNext == 0; the same
                    // rule applies to onDataLoaded below.
                    view.showData(pr, pr.hasNext == 0);
                }
                break;
            case 65537:
                if (view != null && msg.obj instanceof PageResult) {
                    PageResult pr = (PageResult) msg.obj;
                    view.onDataLoaded(pr, pr.hasNext == 0);
                }
                break;
            case 65538:
                if (view != null) {
                    view.onRefreshFailed();
                }
                break;
        }

    }

    /**
     * Chooses the cursor: "0" for a reload, for page 1, when there is no previous result or when
     * lastId is empty, and otherwise the previous page's lastId. For example, page 3 after a page
     * whose lastId was "57" sends id "57". The result replaces pageData even when it is null, so
     * after a failed load the next request starts again from "0".
     */
    public final PageResult<M> loadPage(boolean first, int page) {

        String id;
        if (first || page == 1
                || pageData == null || TextUtils.isEmpty(pageData.lastId)) {
            id = "0";
        } else {
            id = pageData.lastId;
        }

        pageData = fetchPage(page, id);
        return pageData;
    }

    public void loadNextPage() {
        workerHandler.sendEmptyMessage(8194);
    }

    /**
     * Sends the base url, page size, page, cursor id, the constant 10 and the response class.
     * Returns the parsed response on success and null otherwise, and the callers above turn null
     * into the failure messages.
     */
    public PageResult<M> fetchPage(int page, String id) {
        BaseRequest request = new BaseRequest(
        ).send(
                getBaseUrl(),
                getPageSize(),
                page,
                id,
                10,
                getResponseClass()
        );
        return request.success ? (PageResult<M>) request.response : null;
    }

    public int getDefaultPageSize() {
        return 10;
    }

    public String getBaseUrl() {
        return ApiUrls.getAppUrl();
    }

    /**
     * Page size that fetchPage sends; 0 unless overridden.
     */
    public int getPageSize() {
        return 0;
    }

    public Class getResponseClass() {
        return null;
    }

    public interface PresenterView<M> {
        void onRefresh();

        void onPageLoad(int page);

        void showData(PageResult<M> data, boolean refresh);

        void onItemClick(int position, M item);

        void onDataLoaded(PageResult<M> data, boolean refresh);

        void onRefreshFailed();

    }
}
