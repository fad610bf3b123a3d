/*
 * Rebuilds a horizontal row of tag labels from a list of TagInfo, with each tag's color drawn as
 * either an outline or a solid fill. populateTags first removes every old child. It skips tags
 * without a name or color and gives each remaining tag one single-line TextView. Finally it hides
 * the whole row when no label was added.
 */
package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.android.R;

import app.init.AppUtil;
import app.model.TagInfo;

import java.util.List;

public class TagInfosLayout extends LinearLayout {

	public List<TagInfo> tags;

	public int textSize;

	public boolean useOutline;

	public TagInfosLayout(Context context) {
		super(context);
	}

	public TagInfosLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TagInfosLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTags(List<TagInfo> tags) {
		// Uses 10dp text with the filled style.
		setTagsWithOutline(tags, false);
	}

	public void setTagsWithOutline(List<TagInfo> tags, boolean outline) {
		populateTags(tags, 10, outline);
	}

	public void populateTags(List<TagInfo> tags, int textSize, boolean outline) {
		// The arguments are stored before the rebuild, so the fields always describe the most
		// recent call, even a null list.
		this.textSize = textSize;
		this.tags = tags;
		this.useOutline = outline;
		removeAllViews();
		if (this.tags != null) {

			for (int i = 0; i < tags.size(); i++) {

				TagInfo tag = tags.get(i);
				if (TextUtils.isEmpty(tag.name)
						|| TextUtils.isEmpty(tag.color)) {
					continue;
				}
				TextView tagView = new TextView(getContext());
				int padding = AppUtil.dpToPx(3);
				tagView.setPadding(padding, 0, padding, 0);

				if (this.useOutline) {
					// The outline style draws the text in the tag's own color. The filled style
					// below uses white text on a background filled with that color.
					tagView.setBackgroundResource(R.drawable.app_bg_game_type);
					if (!TextUtils.isEmpty(tag.color)) {
						tagView.setTextColor(Color.parseColor(tag.color));
					}
				} else {
					tagView.setBackgroundResource(R.drawable.app_bg_game_tag);
					tagView.setTextColor(getResources().getColor(
							R.color.common_white));
				}
				tagView.setSingleLine();
				tagView.setEllipsize(TextUtils.TruncateAt.END);
				LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.rightMargin = AppUtil.dpToPx(5);
				tagView.setLayoutParams(lp);

				tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
				tagView.setText(tag.name);
				if (!TextUtils.isEmpty(tag.color)) {
					// The cast fails if the background resource is not a GradientDrawable. That
					// error, like an unparseable color, is only logged, and the label keeps its
					// background as is.
					try {
						// mutate so the shared background drawable is not tinted for every view
						GradientDrawable drawable = (GradientDrawable) tagView
								.getBackground().mutate();
						if (this.useOutline) {
							drawable.setStroke(AppUtil.dpToPx(0.5f),
									Color.parseColor(tag.color));
						} else {
							drawable.setColor(Color.parseColor(tag.color));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				addView(tagView);
			}
		}
		// A null list, or one where every tag lacks a name or color, leaves no children, so the
		// row becomes GONE rather than taking up space.
		setVisibility(getChildCount() == 0 ? View.GONE : View.VISIBLE);
	}

}
