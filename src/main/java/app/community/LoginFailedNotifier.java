package app.community;

/**
 * Posted to the main handler when the score query fails.
 */
public class LoginFailedNotifier implements Runnable {
    public final UserInfoHandler2 owner;

    @Override
    public void run() {
        owner.view.onFailed();
    }

    public LoginFailedNotifier(UserInfoHandler2 owner) {
        this.owner = owner;
    }
}
