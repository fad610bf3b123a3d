/*
 * Makes a TextView's links clickable through a custom movement method installed after inflation.
 * ClickLinkMovement maps a finger lift to the URLSpan under it. http links open as web pages. Any
 * other URL is decoded into a JSON action for in-app navigation.
 */
package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import app.navigation.PageNavigator;
import app.init.AppUtil;
import app.model.ActivityAction;
import ui.widget.listeners.LinkTextViewAdapter;

import java.net.URLDecoder;

public class LinkTextView extends TextView {

	public abstract class ClickLinkMovement extends LinkMovementMethod {

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer,
				MotionEvent event) {
			// Only a lift resolves a link. Every other action goes to LinkMovementMethod's
			// handling.
			int action = event.getAction();

			if (action == MotionEvent.ACTION_UP) {
				URLSpan[] link = null;
				int x = (int) event.getX();
				int y = (int) event.getY();

				// The touch point is converted to layout coordinates by removing padding and
				// adding scroll, then to a line and a character offset.
				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				link = buffer.getSpans(off, off, URLSpan.class);

				// Every ACTION_UP is consumed, even when no span sits at that offset.
				if (link.length != 0) {
					onUrlClick(link[0].getURL());
				}
				return true;
			}
			return super.onTouchEvent(widget, buffer, event);
		}

		// web links open directly, anything else is an encoded in-app action
		protected void onUrlClick(String url) {
			if (!TextUtils.isEmpty(url)) {
				// The lowercase check also matches "https" and any mixed-case scheme.
				if (url.toLowerCase().startsWith("http")) {
					AppUtil.openUrl(url);
				} else {
					try {
						PageNavigator.handleJump(ActivityAction.fromJson(URLDecoder.decode(url)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	public LinkTextView(Context context) {
		super(context);
	}

	public LinkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinkTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		setLinksClickable(true);
		// onFinishInflate runs only for views inflated from XML, so a LinkTextView built in code
		// keeps its default movement method.
		setMovementMethod(new LinkTextViewAdapter(this));
	}

}
