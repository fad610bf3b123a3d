/*
 * Decides, just before the next draw, whether a text view needs its expand control. It unregisters
 * itself and compares the measured line count with the maximum given at construction. When the
 * text is longer, it records that maximum as the limit and shows the expand view; otherwise it
 * hides both controls. Either way, it calls animateExpand with the flag false and the chosen line
 * count.
 */
package ui.widget.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.obvadex.android.ui.widgets.ExpandTextView;

public class ExpandTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandTextView textView;
    public final int maxLines;

    public ExpandTextPreDrawListener(final ExpandTextView textView, final int maxLines) {
        this.textView = textView;
        this.maxLines = maxLines;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only once; otherwise it would fire before every
        // draw.
        this.textView.getViewTreeObserver().removeOnPreDrawListener(this);
        int currentLines = this.textView.getLineCount();
        // The expand view is only offered when the text is longer than the line limit
        if (currentLines > this.maxLines) {
            ExpandTextView.setLineLimit(this.textView, this.maxLines);
            if (ExpandTextView.getExpandView(this.textView) != null) {
                ExpandTextView.getExpandView(this.textView).setVisibility(View.VISIBLE);
            }
            if (ExpandTextView.getCollapseView(this.textView) != null) {
                ExpandTextView.getCollapseView(this.textView).setVisibility(View.GONE);
            }
            ExpandTextView.animateExpand(this.textView, this.textView, this.maxLines, false);
        } else {
            if (ExpandTextView.getExpandView(this.textView) != null) {
                ExpandTextView.getExpandView(this.textView).setVisibility(View.GONE);
            }
            if (ExpandTextView.getCollapseView(this.textView) != null) {
                ExpandTextView.getCollapseView(this.textView).setVisibility(View.GONE);
            }
            // For example, with maxLines 3 and two lines of text, both controls hide and
            // animateExpand receives 2.
            ExpandTextView.animateExpand(this.textView, this.textView, currentLines, false);
        }
        // Returning false cancels this draw pass, so the view is drawn again with the changes made
        // above.
        return false;
    }
}
