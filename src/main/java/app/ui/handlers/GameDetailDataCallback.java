/*
 * Casts the produced value to Boolean and does nothing further with it or with the activity passed
 * in.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.GameDetailActivity;

import app.navigation.ResultTask;

public class GameDetailDataCallback extends ResultTask {
    public GameDetailDataCallback(GameDetailActivity activity) {}

    @Override
    public void handleValue(Object value) {
        Boolean success = (Boolean) value;
    }

}
