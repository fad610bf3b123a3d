package app.dialog;

import com.obvadex.android.ui.dialog.DateSelectDialog;

import java.util.ArrayList;

/**
 * Year labels of DateSelectDialog's year picker. Each year is stored with the "年" suffix, the
 * label UserInfoActivity selects by (e.g. "2000年"); YearSelectListener reads the number back.
 */
public class YearAdapter extends ArrayList<String> {
    public final DateSelectDialog dialog;

    public YearAdapter(DateSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean add(String year) {
        // The picker moves items around with add, so a label that has the suffix keeps it as is.
        return super.add(year != null && !year.endsWith("年") ? year + "年" : year);
    }
}
