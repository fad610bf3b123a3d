package app.dialog;

import com.obvadex.android.ui.dialog.DateSelectDialog;
import com.obvadex.android.ui.widgets.PickerView;

import java.util.Calendar;

/**
 * A month was picked: the day list is rebuilt for that month, keeping the day where it fits.
 */
public class MonthSelectListener implements PickerView.OnSelectListener {
    public final DateSelectDialog dialog;

    public MonthSelectListener(DateSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelect(String text) {
        Calendar calendar = DateSelectDialog.getCurrentCalendar(dialog);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Day 1 first, so e.g. 31 never rolls over into the month after the picked one.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Integer.parseInt(text.replaceAll("\\D", "")) - 1);
        DateSelectDialog.updateDays(dialog, day);
        DateSelectDialog.refreshScrollable(dialog);
        dialog.playPulseAnimation(dialog.day_pv);
    }
}
