/*
 * Opens the SVIP page through PageNavigator whenever the view is clicked.
 */
package app.share;

import android.view.View;

import app.navigation.PageNavigator;

public final class OpenSvipClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        PageNavigator.openSvip();
    }
}
