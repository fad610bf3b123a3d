/*
 * Rebroadcasts each relevant system package broadcast under the app's own action through
 * FileUtils.sendBroadcast, with the package name taken from the intent's data URI. An update of an
 * installed package arrives as a removal and an addition, both flagged EXTRA_REPLACING, and then a
 * replacement. Filtering the flagged pair leaves a single APP_REPLACE per update.
 */
package com.obvadex.android.common.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obvadex.framework.base.BaseBroadcastReceiver;

import app.pay.channel2.FileUtils;

/**
 * Turns the system package broadcasts into the app's own APP_INSTALL / APP_REPLACE / APP_REMOVE
 * broadcasts, with the package name in the "packageName" extra.
 */
public class AppStateReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Uri data = intent.getData();
        // Package broadcasts name the package in the data URI; without one there is nothing to
        // forward.
        if (data == null) {
            return;
        }
        String action;
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && !replacing) {
            action = "com.obvadex.android.APP_INSTALL";
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            action = "com.obvadex.android.APP_REPLACE";
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && !replacing) {
            action = "com.obvadex.android.APP_REMOVE";
        } else {
            return;
        }
        Intent appIntent = new Intent(action);
        // For a URI such as package:com.example.game, the scheme-specific part is
        // com.example.game.
        appIntent.putExtra("packageName", data.getSchemeSpecificPart());
        FileUtils.sendBroadcast(appIntent);
    }
}
