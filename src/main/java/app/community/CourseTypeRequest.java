/*
 * Pages Reward entries with command 11104, ten per page, choosing the type parameter from the
 * field set at construction.
 */
package app.community;

import app.game.task.ChannelListQuery;
import app.model.PageResult;
import app.model.Reward;
import app.net.BasePresenter;

public class CourseTypeRequest extends BasePresenter<CourseTypeRequest.CourseTypeListener, Reward> {
    public int type;

    public interface CourseTypeListener extends BasePresenter.PresenterView<Reward> {
    }

    public CourseTypeRequest(CourseTypeListener listener, int type2) {
        super(listener);
        type = type2;
    }

    @Override
    public PageResult<Reward> fetchPage(int currentPage, String lastValue) {
        ChannelListQuery request = new ChannelListQuery();
        // Zero maps to 1 and any nonzero value maps to 2. For example, type 5 sends type 2 and
        // type 0 sends type 1.
        int type2 = 1;
        if (type != 0) {
            type2 = 2;
        }
        request.params.put("type", Integer.valueOf(type2));
        request.send(11104, currentPage, lastValue, 10, Reward.class);
        // Null on failure, so the base class receives no page.
        return request.success ? request.response : null;
    }
}
