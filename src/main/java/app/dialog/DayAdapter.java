package app.dialog;

import com.obvadex.android.ui.dialog.DateSelectDialog;

import java.util.ArrayList;

/**
 * Day labels of DateSelectDialog's day picker, as built by UserInfoActivity and
 * DateSelectDialog.updateDays (the plain numbers from formatTwoDigits).
 */
public class DayAdapter extends ArrayList<String> {
    public final DateSelectDialog dialog;

    public DayAdapter(DateSelectDialog dialog) {
        this.dialog = dialog;
    }
}
