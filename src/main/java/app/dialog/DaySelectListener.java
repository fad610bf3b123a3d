/*
 * Writes the picked day into the dialog's shared Calendar without rebuilding any picker list.
 */
package app.dialog;

import com.obvadex.android.ui.dialog.DateSelectDialog;
import com.obvadex.android.ui.widgets.PickerView;

import java.util.Calendar;

/**
 * A day was picked: it goes into the dialog's current date.
 */
public class DaySelectListener implements PickerView.OnSelectListener {
    public final DateSelectDialog dialog;

    public DaySelectListener(DateSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelect(String text) {
        // Non-digits are stripped first, so a suffixed label still parses; a label without digits
        // makes parseInt throw.
        DateSelectDialog.getCurrentCalendar(dialog).set(Calendar.DAY_OF_MONTH, Integer.parseInt(text.replaceAll("\\D", "")));
    }
}
