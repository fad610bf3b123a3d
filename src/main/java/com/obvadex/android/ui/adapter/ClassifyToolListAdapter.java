/*
 * Shows a list of AppInfo tool entries with icon, name, class name, file size and a MagicButton
 * per row. onCreateViewHolder inflates the row, and the ViewHolder gets its fields from the
 * matching ViewBinding class. onBindViewHolder runs the base adapter's bind, then skips rows whose
 * item is null. Otherwise it fills the views and refreshes the button from the item set as its
 * tag.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;

import com.bumptech.glide.Glide;
import app.init.AppUtil;
import app.model.AppInfo;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

public class ClassifyToolListAdapter extends BaseRecyclerAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        // With a null item the method returns early, leaving a recycled row showing its previous
        // app's data.
        AppInfo item = (AppInfo) getItem(position);
        if (item == null) {
            return;
        }

        // Glide uses the icon view's context, so loading follows that context's lifecycle. The
        // placeholder stays until the icon loads.
        Glide.with(viewHolder.mIvAppIcon.getContext()).load(item.icon).placeholder(R.drawable.app_img_default_icon).into(viewHolder.mIvAppIcon);
        // Name and class name go through TextBuilder.setText, each with a new builder, so nothing
        // carries over between rows.
        TextBuilder.setText(TextBuilder.newBuilder(""), item.appName, viewHolder.mTvAppName);
        viewHolder.mTvFileSize.setText(AppUtil.formatFileSize(item.packageBytes));
        TextBuilder.setText(TextBuilder.newBuilder(""), item.className, viewHolder.mTvClassName);
        // The tag must be set before refreshState so the button refreshes against this row's item
        // rather than a recycled one.
        viewHolder.mBtnMagic.setTag(item);
        viewHolder.mBtnMagic.refreshState();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_classify_tool, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvAppIcon;
        public MagicButton mBtnMagic;
        public TextView mTvAppName;
        public TextView mTvClassName;
        public TextView mTvFileSize;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
