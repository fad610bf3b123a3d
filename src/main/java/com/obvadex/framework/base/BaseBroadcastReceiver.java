/*
 * Receives broadcasts and ignores them; subclasses override onReceive to act on intents.
 */
package com.obvadex.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
