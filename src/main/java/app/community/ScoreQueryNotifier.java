package app.community;

import app.game.task.ScoreQuery;

/**
 * Posted to the main handler when the score query succeeds: points (90706), rules and cost per draw
 * (90704), prize panel (90701) and winners (90708) go to the view.
 */
public class ScoreQueryNotifier implements Runnable {
    public final LotteryPresenter owner;
    public final ScoreQuery result;

    @Override
    public void run() {
        owner.view.onProfileLoaded(result.score, result.tip, result.lastScore, result.tasks, result.prizes);
    }

    public ScoreQueryNotifier(LotteryPresenter owner, ScoreQuery result) {
        this.owner = owner;
        this.result = result;
    }
}
