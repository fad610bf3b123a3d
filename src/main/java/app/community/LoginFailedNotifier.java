/*
 * Tells the LotteryPresenter's view that the score query failed. It is posted from the message-16
 * branch of the worker handling.
 */
package app.community;

public class LoginFailedNotifier implements Runnable {
    public final LotteryPresenter owner;

    @Override
    public void run() {
        owner.view.onFailed();
    }

    public LoginFailedNotifier(LotteryPresenter owner) {
        this.owner = owner;
    }
}
