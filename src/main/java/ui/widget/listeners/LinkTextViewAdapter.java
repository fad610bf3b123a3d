/*
 * Creates a LinkTextView.ClickLinkMovement whose enclosing instance is the given LinkTextView.
 */
package ui.widget.listeners;

import com.obvadex.android.ui.widgets.LinkTextView;

public class LinkTextViewAdapter extends LinkTextView.ClickLinkMovement {
    public LinkTextViewAdapter(final LinkTextView linkTextView) {
        linkTextView.super();
    }
}
