/*
 * Runs the exchange once the user confirms the dialog. It reads the reward id and the quantity
 * captured by CarveUpExchangeClickListener and computes the total coin cost. It then shows the
 * presenter's loading state and subscribes to a GameCommentRequest, with a CommentCallback that is
 * given that cost.
 */
package app.ui.adapters;

import android.view.View;

import app.community.CommentCallback;
import app.community.GameCommentRequest;
import app.community.CarveUpPresenter;
import app.model.CoinReward;
import app.navigation.PageNavigator;

public class CarveUpExchangeConfirmListener implements View.OnClickListener {
   public final CoinReward item;
   public final int amount;
   public final CarveUpExchangeClickListener owner;
   public CarveUpExchangeConfirmListener(CarveUpExchangeClickListener owner, CoinReward item, int amount) {
      this.owner = owner;
      this.item = item;
      this.amount = amount;
   }

   @Override
   public void onClick(View v) {
      CarveUpPresenter presenter = owner.adapter.exchangeData;
      CoinReward reward = this.item;
      int rewardId = reward.egxId;
      int count = this.amount;
      // The total is the per-unit coin price times the quantity, for example 50 coins times 3
      // gives 150.
      int cost = reward.coin * count;
      presenter.view.showLoading();
      // runs the exchange request and passes its result to the callback
      PageNavigator.applySchedulers(new GameCommentRequest(presenter, rewardId, count)).subscribe(new CommentCallback(presenter, cost));
   }
}
