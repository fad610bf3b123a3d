/*
 * Shows a list of AppInfo rows, each with one of three layouts picked by the item's typeId: 1 for
 * the bt row, 2 for the offical row and 3 for the h5 row, with any other value falling back to the
 * bt row. getItemViewType reports typeId, and onCreateViewHolder inflates the matching layout into
 * a holder whose fields ButterKnife fills. onBindViewHolder casts the holder back by its view type
 * and writes the icon, name, tags, class name and the extra line for that type. All three branches
 * share the server line, which shows the server chosen by getFirstValidServer or hides both server
 * views when the item has no servers.
 */
package com.obvadex.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import app.base.BaseRecyclerAdapter;
import app.model.AppInfo;
import app.model.ServerInfo;
import app.init.AppUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import com.bumptech.glide.Glide;

public class OpenServerListAdapter extends BaseRecyclerAdapter<AppInfo, RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        AppInfo info = getItem(position);
        if (info != null) {
            return info.typeId;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case 1:
                return new BtViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_open_server_bt, parent, false));
            case 2:
                return new OfficalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_open_server_offical, parent, false));
            case 3:
                return new H5ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_open_server_h5, parent, false));
        }
        return new BtViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_open_server_bt, parent, false));
    }

    /**
     * Returns the first server with a non-empty serverId, else the first server in the list, and
     * null for a null or empty list. For [ {serverId "" }, {serverId "7"} ] it returns the second
     * entry at i = 1. For [ {""}, {""} ] no id matches, and at the last index, i = 1, it returns
     * servers.get(0).
     */
    public final ServerInfo getFirstValidServer(List<ServerInfo> servers) {
        if (servers == null || servers.size() == 0) {
            return null;
        }

        for (int i = 0;i < servers.size();i++) {
            ServerInfo serverInfo = servers.get(i);
            if (!TextUtils.isEmpty(serverInfo.serverId)) {
                return serverInfo;
            }

            // Reached only on the last index after that server's id was empty too, so every
            // non-empty list returns from inside the loop.
            if (i == servers.size() - 1) {
                return servers.get(0);
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        // With a null item nothing below runs, so the row keeps the values from its previous bind.
        if (item == null)
            return;

        switch (holder.getItemViewType()) {
            // Another type has the BtViewHolder that onCreateViewHolder falls back to.
            default:
            case 1:
                BtViewHolder baseViewHolder = (BtViewHolder) holder;
                // Glide shows the default icon while item.icon loads; DiskCacheStrategy.DATA keeps
                // the fetched source data on disk.
                Glide.with(BaseApplication.context).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                        .into(baseViewHolder.mIvAppIcon);
                baseViewHolder.mTvAppName.setText(item.appName);

                baseViewHolder.mTaginfosLayout.setTags(item.tags);

                baseViewHolder.mTvGameClassName.setText("" + item.className);

                baseViewHolder.mTagsLayout.setTags(item.ratioTips);

                List<ServerInfo> servers = item.servers;
                // Both server views are made visible here and gone in the else branch because
                // holders are reused, and a row without servers must not keep the last row's
                // server line. A non-empty list also means getFirstValidServer returns a server,
                // not null.
                if (servers != null && servers.size() > 0) {
                    baseViewHolder.mTvOpenServerTime.setVisibility(View.VISIBLE);
                    baseViewHolder.mTvServerName.setVisibility(View.VISIBLE);

                    ServerInfo serverInfo = getFirstValidServer(item.servers);

                    baseViewHolder.mTvOpenServerTime.setText(serverInfo.openTime);
                    baseViewHolder.mTvServerName.setText(serverInfo.serverName);

                } else {
                    baseViewHolder.mTvOpenServerTime.setVisibility(View.GONE);
                    baseViewHolder.mTvServerName.setVisibility(View.GONE);
                }

                // 绑定数据
                baseViewHolder.mBtnMagic.setTag(item);
                // The tag is replaced on every bind, so a reused button carries this row's item
                // when updateState runs.
                baseViewHolder.mBtnMagic.updateState();
                break;

            case 2:
                OfficalViewHolder officalViewHolder = (OfficalViewHolder) holder;
                Glide.with(BaseApplication.context).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                        .into(officalViewHolder.mIvAppIcon);
                officalViewHolder.mTvAppName.setText(item.appName);

                officalViewHolder.mTaginfosLayout.setTags(item.tags);

                officalViewHolder.mTvGameClassName.setText("" + item.className);

                // Only the offical row shows a file size, formatted from packageBytes by
                // AppUtil.formatFileSize.
                officalViewHolder.mTvFileSize.setText("" + AppUtil.formatFileSize(item.packageBytes));

                List<ServerInfo> servers1 = item.servers;
                if (servers1 != null && servers1.size() > 0) {
                    officalViewHolder.mTvOpenServerTime.setVisibility(View.VISIBLE);
                    officalViewHolder.mTvServerName.setVisibility(View.VISIBLE);

                    ServerInfo serverInfo1 = getFirstValidServer(item.servers);

                    officalViewHolder.mTvOpenServerTime.setText(serverInfo1.openTime);
                    officalViewHolder.mTvServerName.setText(serverInfo1.serverName);

                } else {

                    officalViewHolder.mTvOpenServerTime.setVisibility(View.GONE);
                    officalViewHolder.mTvServerName.setVisibility(View.GONE);
                }

                // 绑定数据
                officalViewHolder.mBtnMagic.setTag(item);
                officalViewHolder.mBtnMagic.updateState();
                break;

            case 3:
                H5ViewHolder h5ViewHolder = (H5ViewHolder) holder;
                Glide.with(BaseApplication.context).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                        .into(h5ViewHolder.mIvAppIcon);
                h5ViewHolder.mTvAppName.setText(item.appName);

                h5ViewHolder.mTaginfosLayout.setTags(item.tags);

                h5ViewHolder.mTvGameClassName.setText("" + item.className);

                // The h5 row shows simpleDescription where the bt row has ratio tags and the
                // offical row has a file size.
                h5ViewHolder.mTvAppIntro.setText(item.simpleDescription);

                List<ServerInfo> servers2 = item.servers;
                if (servers2 != null && servers2.size() > 0) {
                    h5ViewHolder.mTvOpenServerTime.setVisibility(View.VISIBLE);
                    h5ViewHolder.mTvServerName.setVisibility(View.VISIBLE);

                    ServerInfo serverInfo2 = getFirstValidServer(item.servers);

                    h5ViewHolder.mTvOpenServerTime.setText(serverInfo2.openTime);
                    h5ViewHolder.mTvServerName.setText(serverInfo2.serverName);

                } else {

                    h5ViewHolder.mTvOpenServerTime.setVisibility(View.GONE);
                    h5ViewHolder.mTvServerName.setVisibility(View.GONE);
                }

                // 绑定数据
                h5ViewHolder.mBtnMagic.setTag(item);
                h5ViewHolder.mBtnMagic.updateState();
                break;
        }

    }

    /**
     * Holder for type 1 and for any unknown type. Its fields stay null until ButterKnife.bind in
     * the constructor runs the matching _ViewBinding.
     */
    public class BtViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvAppIcon;

        public MagicButton mBtnMagic;

        public TagInfosLayout mTaginfosLayout;

        public TextView mTvAppName;

        public TextView mTvGameClassName;

        public TagsLayout mTagsLayout;

        public TextView mTvOpenServerTime;

        public TextView mTvServerName;

        public BtViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 2. It adds mTvFileSize and has no mTagsLayout, so only the type-2 branch
     * uses it.
     */
    public class OfficalViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvAppIcon;

        public MagicButton mBtnMagic;

        public TagInfosLayout mTaginfosLayout;

        public TextView mTvAppName;

        public TextView mTvFileSize;

        public TextView mTvGameClassName;

        public TextView mTvOpenServerTime;

        public TextView mTvServerName;

        public OfficalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 3, carrying mTvAppIntro where the other holders have a tags layout or a file
     * size view.
     */
    public class H5ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvAppIcon;

        public MagicButton mBtnMagic;

        public TagInfosLayout mTaginfosLayout;

        public TextView mTvAppName;

        public TextView mTvGameClassName;

        public TextView mTvAppIntro;

        public TextView mTvOpenServerTime;

        public TextView mTvServerName;

        public H5ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
