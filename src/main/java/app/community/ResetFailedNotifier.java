/*
 * Tells the PasswordResetHandler's view that the reset failed. It is posted after a failed
 * request, together with a toast.
 */
package app.community;

public class ResetFailedNotifier implements Runnable {
    public final PasswordResetHandler owner;

    @Override
    public void run() {
        owner.view.onResetFailed();
    }

    public ResetFailedNotifier(PasswordResetHandler owner) {
        this.owner = owner;
    }
}
