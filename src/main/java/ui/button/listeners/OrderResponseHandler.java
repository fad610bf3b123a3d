/*
 * Handles the reply to a reservation toggle. The button's progress dialog is dismissed first. On
 * success, the app's warm-up state is flipped and two broadcasts go out: one with the app id and
 * new state, which WarmUpReceiver listens for, and one asking for fresh profile info. A newly
 * reserved app gets a message dialog built from the server's message or the app's open time, while
 * a cancellation gets a toast. On failure, the server's message is toasted.
 */
package ui.button.listeners;

import android.content.Intent;
import android.text.TextUtils;

import com.obvadex.android.ui.widgets.button.BaseMagicButton;

import app.util.TextBuilder;
import app.navigation.ResultTask;
import app.net.BaseResponse;
import app.pay.channel2.FileUtils;
import app.game.task.ReserveGameRequest;
import app.model.AppInfo;
import app.dialog.MessageDialog;
import app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderResponseHandler extends ResultTask {
    public final BaseMagicButton button;

    public OrderResponseHandler(final BaseMagicButton button) {
        this.button = button;
    }

    @Override
    public void handleValue(Object result) {
        // The result must be a ReserveGameRequest, or this cast throws.
        BaseResponse cmdResp = (ReserveGameRequest) result;
        // Dismissing before the success check closes the dialog on both outcomes.
        this.button.progressDialog.dismiss();
        if (cmdResp.success) {
            int i;
            AppInfo appInfo = this.button.appInfo;
            // A state of 1 becomes 0, and any other value becomes 1. Both broadcasts carry this
            // new value.
            if (this.button.appInfo.warmupState == 1) {
                i = 0;
            } else {
                i = 1;
            }
            appInfo.setWarmupState(i);
            Intent intent = new Intent("com.obvadex.android.APP_ORDER_OR_CANCEL");
            intent.putExtra("appId", this.button.appInfo.appId);
            intent.putExtra("warmUpState", this.button.appInfo.warmupState);
            FileUtils.sendBroadcast(intent);
            FileUtils.sendBroadcast(new Intent("com.obvadex.android.GET_MINE_INFO"));
            if (this.button.appInfo.warmupState == 1) {
                // Without an activity there is nothing to host the dialog, so a successful
                // reservation then shows nothing at all.
                if (BaseMagicButton.getActivity(this.button) != null) {
                    // openTime is treated as seconds, and the long literal keeps the millisecond
                    // product in long arithmetic.
                    Date warUpDate = new Date(this.button.appInfo.openTime * 1000L);
                    String warnUpDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(warUpDate);
                    MessageDialog dialog = new MessageDialog(BaseMagicButton.getActivity(this.button), "");
                    dialog.title = "预约提示";
                    // A non-empty server message takes priority; otherwise the text is assembled
                    // around the formatted open time.
                    dialog.message = !TextUtils.isEmpty(cmdResp.getMessage()) ? cmdResp.getMessage() : TextBuilder.concat("预约成功，游戏预计在", warnUpDateStr, "上线，上线后将以手机短信形式通知你，请留意手机信息。");
                    dialog.positiveText = "确定";
                    dialog.html = true;
                    dialog.gravity = 3;
                    dialog.show();
                    return;
                }
                return;
            }
            ToastUtil.showToast("已取消预约");
            return;
        }
        String errorMessage = cmdResp.getMessage();
        ToastUtil.showToast(errorMessage);
    }
}
