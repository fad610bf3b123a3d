/*
 * Lays out tags as icon-and-text chips that wrap across rows through FlowLayout. populate clears
 * the old chips and skips tags without a name or color. For each remaining tag it builds a
 * horizontal LinearLayout holding a 12dp icon loaded by Glide and a single-line label in the tag's
 * color. Unlike TagInfosLayout, it never changes its own visibility.
 */
package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.init.AppUtil;
import app.model.TagInfo;

import java.util.List;

public class TagsLayout extends FlowLayout {

	public List<TagInfo> tags;
	
	public int textSize;

	public TagsLayout(Context context) {
		super(context);
	}

	public TagsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTags(List<TagInfo> tags) {
		// Uses 12dp text for the labels.
		populate(tags, 12);
	}

	public void populate(List<TagInfo> tags, int textSize) {
		this.textSize = textSize;
		this.tags = tags;
		removeAllViews();
		if (this.tags != null) {
			for (int i = 0; i < tags.size(); i++) {
				TagInfo tag = tags.get(i);
				if (TextUtils.isEmpty(tag.name)
						|| TextUtils.isEmpty(tag.getColor())) {
					continue;
				}
				LinearLayout container = new LinearLayout(getContext());
				container.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// FlowLayout casts each child's params to MarginLayoutParams and adds the margins
				// to the chip's width. LinearLayout.LayoutParams satisfies that cast, and this 4dp
				// right margin becomes the gap between chips.
				lp.rightMargin = AppUtil.dpToPx(4);
				container.setLayoutParams(lp);
			
				
				ImageView image = new ImageView(getContext());
				int iconSize =AppUtil.dpToPx(12);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(iconSize,iconSize);
				iconParam.rightMargin = AppUtil.dpToPx(1);
				image.setLayoutParams(iconParam);
				// Loading through the application context ties the request to the app rather than
				// to an Activity. The default head image appears while loading and also when the
				// load fails.
				Glide.with(BaseApplication.context).load(tag.iconUrl)
				.diskCacheStrategy(DiskCacheStrategy.DATA)
				.placeholder(R.drawable.app_ic_head_default)
				.error(R.drawable.app_ic_head_default)
				.into(image);
				container.addView(image);
				
				TextView tagView = new TextView(getContext());
				// parseColor is outside any try block, so a color string it cannot parse throws
				// out of populate.
				tagView.setTextColor(Color.parseColor(tag.getColor()));
				tagView.setSingleLine();
				tagView.setEllipsize(TextUtils.TruncateAt.END);
				 // The lp variable is reused here for the label's own params, which add a 1dp
				 // bottom margin inside the chip.
				 lp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.bottomMargin = AppUtil.dpToPx(1);
				tagView.setLayoutParams(lp);

				tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
				tagView.setText(tag.name);
				container.addView(tagView);
				

				
				addView(container);
			}
		}
	}
}
