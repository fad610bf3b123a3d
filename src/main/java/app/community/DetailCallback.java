/*
 * Receives the finished GiftClaimQuery for DetailLoader and drops it if the view's activity is no
 * longer alive. Otherwise it hands the gift to the view, cast to GameDetailFragment, or logs the
 * server message on failure.
 */
package app.community;

import com.obvadex.android.ui.fragment.GameDetailFragment;

import app.init.AppUtil;
import app.navigation.ResultTask;
import app.game.task.GiftClaimQuery;

/**
 * Delivers a GiftClaimQuery result to DetailLoader's view.
 */
public class DetailCallback extends ResultTask {
    public final DetailLoader loader;

    public DetailCallback(DetailLoader pLoader) {
        this.loader = pLoader;
    }

    @Override
    public void handleValue(Object value) {
        GiftClaimQuery request = (GiftClaimQuery) value;
        if (!AppUtil.isActivityAlive(loader.view)) {
            return;
        }
        if (request.success) {
            //礼包显示处理
            ((GameDetailFragment) loader.view).onGiftReceived(request.getGift());
        } else {
            loader.log(request.getMessage());
        }

    }
}
