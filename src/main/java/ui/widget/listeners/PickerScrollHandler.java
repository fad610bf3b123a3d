/*
 * Each message moves the picker's vertical offset closer to rest and redraws the picker. Once the
 * offset settles, it snaps to zero, the scroll task is cancelled and cleared, and the selection is
 * reported.
 */
package ui.widget.listeners;

import android.os.Handler;
import android.os.Message;

import com.obvadex.android.ui.widgets.PickerView;

public class PickerScrollHandler extends Handler {
    public final PickerView pickerView;

    public PickerScrollHandler(final PickerView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Moves the offset toward zero in steps of 10 until it settles
        if (Math.abs(this.pickerView.offsetY) < 10.0F) {
            this.pickerView.offsetY = 0.0F;
            // Clearing the task here means a later tick that finds it null does not report the
            // selection again.
            if (this.pickerView.scrollTask != null) {
                this.pickerView.scrollTask.cancel();
                this.pickerView.scrollTask = null;
                PickerView.notifySelected(this.pickerView);
            }
        } else {
            // Dividing the offset by its absolute value gives its sign, so 25 becomes 15 and -25
            // becomes -15, and 5 would then snap to zero.
            this.pickerView.offsetY = this.pickerView.offsetY - 10.0F * (this.pickerView.offsetY / Math.abs(this.pickerView.offsetY));
        }
        this.pickerView.invalidate();
    }
}
