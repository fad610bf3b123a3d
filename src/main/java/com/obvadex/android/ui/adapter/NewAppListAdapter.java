/*
 * Shows AppInfo entries as app rows with an icon, name, tag strip, class text, player count, size
 * text, ratio tags and an action button. onBindViewHolder has two display modes chosen by state:
 * for state 4, the class, count and size slots show the open time, warm-up figure and open date.
 * For any other state they show the class name, formatted user total and formatted package size.
 * The row root and the button each keep the AppInfo as a tag, and one shared NewAppClickListener
 * handles taps on every row root.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.framework.base.BaseApplication;

import app.util.TextBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.model.AppInfo;
import app.ui.adapters.NewAppClickListener;

import java.text.SimpleDateFormat;

public class NewAppListAdapter extends BaseRecyclerAdapter {

    /**
     * Both formats are shared by all rows and applied to openTime converted to milliseconds.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("");
    public View.OnClickListener itemClickListener = new NewAppClickListener(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        AppInfo appInfo = (AppInfo) getItem(position);
        if (appInfo != null) {
            // The application context ties the load to the app rather than to a screen. DATA
            // caching keeps the downloaded source bytes on disk, and the placeholder shows until
            // the icon arrives.
            Glide.with(BaseApplication.context)
                    .load(appInfo.icon)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(viewHolder.mIvAppIcon);
            viewHolder.mTvAppName.setText(appInfo.appName);
            viewHolder.mTagInfosLayout.setTags(appInfo.tags);
            // The 1000L multiplier turns seconds into milliseconds in long arithmetic, for example
            // 90 becomes 90000, so the product cannot overflow int even if openTime is an int.
            viewHolder.mTvGameClassName.setText(appInfo.state == 4 ? timeFormat.format(appInfo.openTime * 1000L) : appInfo.className);
            TextBuilder.setText(TextBuilder.newBuilder("").append(appInfo.state == 4 ? appInfo.warmups : AppUtil.formatCount(appInfo.totalUsers)), "", viewHolder.mTvPlayerNum);
            viewHolder.mTvFileSize.setText(appInfo.state == 4 ? dateFormat.format(appInfo.openTime * 1000L) : AppUtil.formatFileSize(appInfo.packageBytes));
            // State 4 rows use the common_w4 color for the date text; all others use common_w3.
            viewHolder.mTvFileSize.setTextColor(viewHolder.mTvFileSize.getResources().getColor(appInfo.state == 4 ? R.color.common_w4 : R.color.common_w3));
            viewHolder.mTagsLayout.setTags(appInfo.ratioTips);
            // The button keeps this row's AppInfo in its plain tag, and its mode and state are
            // reset on every bind because holders are recycled.
            viewHolder.mBtnMagic.setTag(appInfo);
            viewHolder.mBtnMagic.setRebateMode(true);
            viewHolder.mBtnMagic.refreshState();
            // The keyed tag uses the view's own resource id as key, which setTag(int, Object)
            // accepts because it is an application id.
            viewHolder.mLayoutContent.setTag(viewHolder.mLayoutContent.getId(), appInfo);
            viewHolder.mLayoutContent.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_new_app_list, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mLayoutContent;
        public ImageView mIvAppIcon;
        public MagicButton mBtnMagic;
        public TextView mTvAppName;
        public TagInfosLayout mTagInfosLayout;
        public TextView mTvGameClassName;
        public TagsLayout mTagsLayout;
        public TextView mTvFileSize;
        public TextView mTvPlayerNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
