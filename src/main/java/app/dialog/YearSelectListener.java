package app.dialog;

import com.obvadex.android.ui.dialog.DateSelectDialog;
import com.obvadex.android.ui.widgets.PickerView;

import java.util.Calendar;

/**
 * A year was picked: the month and day lists are rebuilt for that year, keeping the day where the
 * new month allows it.
 */
public class YearSelectListener implements PickerView.OnSelectListener {
    public final DateSelectDialog dialog;

    public YearSelectListener(DateSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelect(String text) {
        Calendar calendar = DateSelectDialog.getCurrentCalendar(dialog);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Day 1 first, so changing the year never rolls e.g. 29 Feb over into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(text.replaceAll("\\D", "")));
        DateSelectDialog.updateMonths(dialog);
        DateSelectDialog.updateDays(dialog, day);
        DateSelectDialog.refreshScrollable(dialog);
        dialog.playPulseAnimation(dialog.month_pv);
        dialog.playPulseAnimation(dialog.day_pv);
    }
}
