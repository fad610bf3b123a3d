package app.community;

import android.os.Message;

import app.game.task.DailyStateRequest;
import app.game.task.GameStatQuery;
import app.model.CoinRank;
import app.model.PageResult;
import app.net.BasePresenter;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Pages the invite ranking (CoinRank). Page 1 also asks for the "show my name" state (cmd 90604);
 * message 1 on the main handler (arg1 = the wanted state, 1 shown, 2 hidden) sets it.
 */
public class InviteRankingsPresenter extends BasePresenter<InviteRankingsPresenter.InviteRankingsView, CoinRank> {

    public interface InviteRankingsView extends PresenterView<CoinRank> {
        /**
         * show 1: the switch is offered; mode: the current state (1 names shown).
         */
        void onShowNameChanged(int show, int mode);

        void refreshShowNameButton();
    }

    /**
     * Page command of the ranking list. Its id is not visible in the app; 90603 is the free id
     * next to the show-name command 90604.
     */
    public static final int CMD_RANKING_PAGE = 90603;

    /**
     * True while a show-name change is on its way; set by the screen, cleared here.
     */
    public boolean requesting;

    public InviteRankingsPresenter(InviteRankingsView view) {
        super(view);
    }

    @Override
    public PageResult<CoinRank> fetchPage(int page, String lastId) {
        GameStatQuery request = new GameStatQuery();
        if (page == 1) {
            Hashtable<String, Object> state = new Hashtable<>();
            state.put("cmd", 90604);
            request.requests.add(state);
        }
        request.send(CMD_RANKING_PAGE, page, lastId, 10, CoinRank.class);
        // -1 means no 90604 reply was parsed.
        if (page == 1 && request.state != -1) {
            final int show = request.isShow;
            final int mode = request.state;
            handler.post(() -> {
                if (view != null) {
                    view.onShowNameChanged(show, mode);
                }
            });
        }
        return request.success ? request.response : null;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Message work = obtainWorkerMessage();
            work.what = 1;
            work.arg1 = msg.arg1;
            workerHandler.sendMessage(work);
            return;
        }
        super.handleMessage(msg);
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        if (msg.what == 1) {
            DailyStateRequest request = new DailyStateRequest();
            ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("cmd", 90604);
            params.put("state", msg.arg1);
            list.add(params);
            request.request(request.new DailyStateTask(), list);
            final boolean success = request.success;
            final int show = request.isShow;
            final int mode = request.state;
            final String message = request.getMessage();
            handler.post(() -> {
                requesting = false;
                if (view == null) {
                    return;
                }
                if (success) {
                    view.onShowNameChanged(show, mode);
                } else {
                    ToastUtil.showToast(message);
                    view.refreshShowNameButton();
                }
            });
            return;
        }
        super.handleWorkerMessage(msg);
    }
}
