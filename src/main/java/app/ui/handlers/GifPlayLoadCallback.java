/*
 * Consumes the download result for GifPlayActivity: if the activity is no longer alive nothing
 * happens; on false it shows a failure toast and finishes, on true it schedules
 * GifPlayLoadRunnable 200 ms later on mIvGif.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.GifPlayActivity;

import app.init.AppUtil;
import app.navigation.ResultTask;

public class GifPlayLoadCallback extends ResultTask {
    public final GifPlayActivity activity;

    public GifPlayLoadCallback(GifPlayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleValue(Object value) {
        Boolean success = (Boolean) value;
        if (AppUtil.isActivityAlive(activity)) {
            if (!success) {
                GifPlayActivity.callShowToast(activity, "加载gif图片失败，请重试");
                activity.finish();
            } else {
                activity.mIvGif.postDelayed(new GifPlayLoadRunnable(this), 200L);
            }
        }
    }


}
