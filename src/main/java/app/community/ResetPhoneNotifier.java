/*
 * Passes the phone number of a successful reset to the PasswordResetHandler's view through
 * onPhoneReset.
 */
package app.community;

public class ResetPhoneNotifier implements Runnable {
    public final PasswordResetHandler owner;
    public final String phone;

    @Override
    public void run() {
        owner.view.onPhoneReset(phone);
    }

    public ResetPhoneNotifier(PasswordResetHandler owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }
}
