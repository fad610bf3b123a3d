/*
 * On a CardListQuery result, and only while the CarveUpPresenter's view is alive, success passes
 * the profile, tasks, cards, card list and card count to showDetail, and failure only hides the
 * loading state.
 */
package app.community;

import app.init.AppUtil;
import app.game.task.CardListQuery;
import app.navigation.ResultTask;

public class InfoResultHandler extends ResultTask {
    public final CarveUpPresenter owner;

    public InfoResultHandler(CarveUpPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleValue(Object data) {
        // The cast matches the CardListQuery that HomeInitTask produces.
        CardListQuery request = (CardListQuery)data;
        if (AppUtil.isActivityAlive(owner.view)) {
            if (request.success) {
                owner.view.showDetail(request.getProfile(),
                        request.getTasks(),
                        request.cards,request.getCardList(),request.cardNum);
            } else {
                owner.view.hideLoading();
            }
        }
    }
}
