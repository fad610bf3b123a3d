/*
 * On click, calls expandText on the text view with itself as the target, then hides its expand
 * view and shows its collapse view.
 */
package ui.widget.listeners;

import android.view.View;

import com.obvadex.android.ui.widgets.ExpandTextView;

public class ExpandTextCollapseListener implements View.OnClickListener {
    public final ExpandTextView textView;

    public ExpandTextCollapseListener(final ExpandTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        ExpandTextView.expandText(this.textView, this.textView);
        // Either control view may be absent, so each is null-checked before its visibility
        // changes.
        if (ExpandTextView.getExpandView(this.textView) != null) {
            ExpandTextView.getExpandView(this.textView).setVisibility(View.GONE);
        }
        if (ExpandTextView.getCollapseView(this.textView) != null) {
            ExpandTextView.getCollapseView(this.textView).setVisibility(View.VISIBLE);
        }
    }
}
