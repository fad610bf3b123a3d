package app.dialog;

import com.obvadex.android.ui.dialog.DateSelectDialog;

import java.util.ArrayList;

/**
 * Month labels of DateSelectDialog's month picker, as built by UserInfoActivity and
 * DateSelectDialog.updateMonths (the plain numbers from formatTwoDigits).
 */
public class MonthAdapter extends ArrayList<String> {
    public final DateSelectDialog dialog;

    public MonthAdapter(DateSelectDialog dialog) {
        this.dialog = dialog;
    }
}
