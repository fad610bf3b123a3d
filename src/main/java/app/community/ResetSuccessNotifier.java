/*
 * Calls onResetSuccess on the PasswordResetHandler's view. It is posted at the start of each
 * worker reset round.
 */
package app.community;

public class ResetSuccessNotifier implements Runnable {
    public final PasswordResetHandler owner;

    @Override
    public void run() {
        owner.view.onResetSuccess();
    }

    public ResetSuccessNotifier(PasswordResetHandler owner) {
        this.owner = owner;
    }
}
