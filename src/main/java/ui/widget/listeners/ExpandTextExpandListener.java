/*
 * On click, calls animateExpand on the text view with its stored line limit and the flag set to
 * true. It then shows the expand view and hides the collapse view, skipping whichever view is
 * null.
 */
package ui.widget.listeners;

import android.view.View;

import com.obvadex.android.ui.widgets.ExpandTextView;

public class ExpandTextExpandListener implements View.OnClickListener {
    public final ExpandTextView textView;

    public ExpandTextExpandListener(final ExpandTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The line limit is the value ExpandTextPreDrawListener stores when the text first
        // measures longer than its maximum.
        ExpandTextView.animateExpand(this.textView, this.textView, ExpandTextView.getLineLimit(this.textView), true);
        if (ExpandTextView.getExpandView(this.textView) != null) {
            ExpandTextView.getExpandView(this.textView).setVisibility(View.VISIBLE);
        }
        if (ExpandTextView.getCollapseView(this.textView) != null) {
            ExpandTextView.getCollapseView(this.textView).setVisibility(View.GONE);
        }
    }
}
