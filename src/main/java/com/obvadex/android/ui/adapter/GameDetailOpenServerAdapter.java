/*
 * Fills rows of a list of server entries, each showing an open time and a server name rendered
 * from HTML, a point marker, and top and bottom divider segments. The segment above the first row
 * and the one below the last row are hidden so the line runs only between entries. One flag
 * computed from the open time picks the marker drawable and both text colors. onCreateViewHolder
 * stores the parent's context in a field that onBindViewHolder reads for colors, so binding relies
 * on a holder having been created first.
 */
package com.obvadex.android.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.ServerInfo;

public class GameDetailOpenServerAdapter extends BaseRecyclerAdapter {

    /**
     * Set on each holder creation and read when choosing text colors.
     */
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gamedetail_open_server, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        ServerInfo serverInfo = (ServerInfo) getItem(position);
        // A null item leaves the recycled row showing whatever it last displayed.
        if (serverInfo != null) {
            // StringBuilder.append writes a null field as the text "null", so Html.fromHtml never
            // receives null.
            viewHolder.mTvTime.setText(Html.fromHtml(new StringBuilder("").append(serverInfo.openTime).toString()));
            viewHolder.mTvName.setText(Html.fromHtml(new StringBuilder("").append(serverInfo.serverName).toString()));
            // INVISIBLE hides the divider but keeps its space in the layout.
            viewHolder.mViewDividerTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            viewHolder.mViewDividerBottom.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // isEmpty is checked first, so isReserve is false for a null or empty openTime and
            // contains is never called on null.
            boolean isReserve = !TextUtils.isEmpty(serverInfo.openTime) && serverInfo.openTime.contains("");
            // The marker and both text colors follow the same flag, so a row never mixes the two
            // styles.
            viewHolder.mIvPoint.setImageResource(isReserve ? R.drawable.app_bg_circle_common_c1 : R.drawable.app_bg_circle_gray);
            viewHolder.mTvTime.setTextColor(context.getResources().getColor(isReserve ? R.color.common_w4 : R.color.common_w2));
            viewHolder.mTvName.setTextColor(context.getResources().getColor(isReserve ? R.color.common_w4 : R.color.common_w2));
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public View      mViewDividerTop;
        public ImageView mIvPoint;
        public View      mViewDividerBottom;
        public TextView  mTvTime;
        public TextView  mTvName;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
