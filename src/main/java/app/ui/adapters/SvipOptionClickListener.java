/*
 * Makes the clicked option the selected one in a SvipOptionAdapter. It reads the position tagged
 * under the view's own id, then rebinds all rows so the selection display updates.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.SvipOptionAdapter;

public class SvipOptionClickListener implements View.OnClickListener {
    public final SvipOptionAdapter adapter;

    public SvipOptionClickListener(SvipOptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag(view.getId());
        this.adapter.selectedPosition = position;
        this.adapter.notifyDataSetChanged();
    }
}
