/*
 * Shows the account field's clear icon on LoginByAccountActivity only while the field holds text,
 * and hides it when the field is empty.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvadex.android.ui.activity.LoginByAccountActivity;

/**
 * Account field watcher of LoginByAccountActivity; the twin of LoginByAccountTextWatcher.
 */
public class UsernameTextWatcher implements TextWatcher {
    public final LoginByAccountActivity activity;

    public UsernameTextWatcher(LoginByAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each edit: deleting the last character leaves s empty and hides the icon,
        // and typing one character shows it again.
        activity.mIvClearAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
