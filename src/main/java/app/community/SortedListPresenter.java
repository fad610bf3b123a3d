/*
 * Builds one page of download tasks from UserSession, sorted newest first by info.updateTime,
 * without any network request.
 */
package app.community;

import java.util.ArrayList;
import java.util.Collections;

import app.session.UserSession;
import app.download.task.DownloadTask;
import app.model.PageResult;
import app.net.DownloadPresenter;

public class SortedListPresenter extends DownloadPresenter<SortedListPresenter.SortedListView,
        DownloadTask> {

    public interface SortedListView extends DownloadPresenter.DownloadView<DownloadTask> {
    }

    public SortedListPresenter(SortedListView view) {
        super(view);
    }

    @Override
    public PageResult<DownloadTask> fetchPage(int page, String cursor) {
        PageResult<DownloadTask> response = new PageResult<>();

        ArrayList<DownloadTask> list = UserSession.getDownloadTasks();

        if (list.size() > 0) {
            // The comparator returns 1 when o1 is older, so larger updateTime values sort first;
            // for example, times 5, 9, 7 end up as 9, 7, 5. Collections.sort is stable, so tasks
            // with equal times keep their order.
            Collections.sort(list, (o1, o2) -> {
                if (o1.info.updateTime < o2.info.updateTime) {
                    return 1;
                }
                if (o1.info.updateTime == o2.info.updateTime) {
                    return 0;
                }
                return -1;
            });
        }

        response.list = list;
        list.size();
        return response;
    }

}
