/*
 * Lists apps with their gift packs in two modes, chosen by whether a GameListLoader was passed in.
 * With no loader, each row always shows its gift list and has a button that opens the game detail.
 * With a loader, rows can carry section headers, the gift list collapses per position through
 * expandStates, and a tap on the row goes to GiftItemClickListener2. expandStates is rebuilt in
 * setItems and in an append into an empty list; loader-mode binds read it, so one of those calls
 * must come first.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.container.GiftListCollectionView;
import com.obvadex.framework.base.BaseApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.navigation.PageNavigator;
import app.community.GameListLoader;
import app.ui.adapters.GiftItemClickListener2;
import app.ui.adapters.GiftListCollectionListener;
import app.model.AppInfo;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

import java.util.HashMap;
import java.util.List;

public class AppGiftListAdapter extends BaseRecyclerAdapter {
    public GiftListCollectionView collectionView;

    /**
     * 保存每个item的展开状态
     */
    public HashMap<Integer, Boolean> expandStates;

    /**
     * A null loader selects the plain mode in onBindViewHolder.
     */
    public GameListLoader gift;

    public AppGiftListAdapter() {
    }

    public AppGiftListAdapter(GameListLoader gift) {
        this.gift = gift;
    }

    public final void initExpandStates() {
        if (gift != null) {
            expandStates = new HashMap<>();
            // With searchResultCount 3, positions 0, 1 and 2 start expanded; with 0 or less,
            // positions 0 and 1 do. Later positions have no entry, so they start collapsed.
            int count = gift.searchResultCount > 0 ? gift.searchResultCount : 2;
            for (int index = 0; index < count; index++) {
                expandStates.put(index, true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextBuilder.inflate(parent, R.layout.app_item_game_gift, parent, false);
        return new AppViewHolder(view);
    }

    public GiftListCollectionView.ActionCallback collectionCallback = new GiftListCollectionListener(this);

    /**
     * The clicked view must carry its AppInfo under common_item_id; the icon and the plain-mode
     * button both set that tag.
     */
    public View.OnClickListener iconClickListener = v -> {
        AppInfo info = (AppInfo) v.getTag(R.id.common_item_id);
        if (info != null) {
            PageNavigator.openGameDetail(info.appId, info.appName, 0);
        }
    };

    public View.OnClickListener magicClickListener = new GiftItemClickListener2(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        AppInfo item = (AppInfo) getItem(position);
        // The application context ties the load to the app's lifecycle rather than the row's
        // activity, and DATA caches the downloaded source bytes.
        Glide.with(BaseApplication.context).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon).into(viewHolder.mIvAppIcon);
        viewHolder.mTvAppName.setText(item.appName);
        if (gift == null) {
            viewHolder.mTvClassName.setVisibility(View.GONE);
            viewHolder.mCollectionGiftList.setVisibility(View.VISIBLE);
            viewHolder.mBtnMagic.setVisibility(View.VISIBLE);
            viewHolder.mLayoutGiftNum.setVisibility(View.GONE);
            viewHolder.mBtnMagic.setTag(R.id.common_item_id, item);
            // In plain mode the button reuses iconClickListener, so it opens the same game detail
            // page as the icon.
            viewHolder.mBtnMagic.setOnClickListener(iconClickListener);
        } else {
            if (gift.searchResultCount > 0) {
                viewHolder.mTvClassName.setVisibility(View.VISIBLE);
                // Headers split the list: with searchResultCount 3, position 0 is titled as
                // recently played, position 3 as hot, and positions 1, 2 and 4 onward have none.
                if (position == 0) {
                    viewHolder.mTvClassName.setText("最近在玩的游戏礼包");
                } else {
                    if (position == this.gift.searchResultCount) {
                        viewHolder.mTvClassName.setText("热门礼包");
                    } else {
                        viewHolder.mTvClassName.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.mTvClassName.setVisibility(View.GONE);
            }
            // This reads expandStates, so setItems or an append into an empty list must have run
            // first.
            updateExpandState(viewHolder, position);
            viewHolder.mBtnMagic.setVisibility(View.GONE);
            viewHolder.mLayoutGiftNum.setVisibility(View.VISIBLE);
            // item.gifts must be non-null here; it is also passed to setDatas below.
            viewHolder.mTvGiftNum.setText(String.valueOf(item.gifts.size()));
            // The row view is tagged with its holder so the shared listener can reach this row's
            // views and position.
            viewHolder.itemView.setTag(viewHolder);
            viewHolder.itemView.setOnClickListener(magicClickListener);
        }
        viewHolder.mCollectionGiftList.setActionCallback(collectionCallback);
        viewHolder.mCollectionGiftList.setDatas(item.gifts);
        viewHolder.mIvAppIcon.setTag(R.id.common_item_id, item);
        viewHolder.mIvAppIcon.setOnClickListener(iconClickListener);
    }

    @Override
    public void setItems(List items) {
        // The expand states are reset before the list is replaced, so old positions do not carry
        // over.
        initExpandStates();
        clear();
        addAll(items);
        notifyDataSetChanged();
        // pageCount restarts at 1 after a replace; appendItems adds one for each non-empty page.
        pageCount = 1;
    }

    @Override
    public void appendItems(List items) {
        // Checked before adding, so only the first page into an empty adapter resets the expand
        // states.
        final boolean needInit = getItemCount() == 0;
        if (needInit) {
            initExpandStates();
        }
        // A null or empty page adds nothing and leaves pageCount unchanged.
        if (items != null && items.size() > 0) {
            addAll(items);
            notifyDataSetChanged();
            pageCount++;
        }
    }

    /**
     * 更新展开状态
     */
    public final void updateExpandState(AppViewHolder holder, int position) {
        // The Boolean is null-checked before unboxing, so a missing position reads as collapsed
        // instead of throwing.
        final boolean isExpand = expandStates.get(position) != null && expandStates.get(position);

        if (isExpand) {
            holder.mCollectionGiftList.setVisibility(View.VISIBLE);
            holder.mIvExpandArrow.setImageResource(R.drawable.app_ic_arrow_up);
            // Only an expanded list is refreshed; a collapsed one is just hidden.
            holder.mCollectionGiftList.refresh();
        } else {
            holder.mCollectionGiftList.setVisibility(View.GONE);
            holder.mIvExpandArrow.setImageResource(R.drawable.app_ic_arrow_down);
        }
    }

    @Override
    public String getKey(Object o) {
        AppInfo d = (AppInfo) o;
        // A null item gets the empty string as its key.
        return d != null ? d.appId : "";
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvClassName;
        public ImageView mIvAppIcon;
        public TextView mTvAppName;
        public LinearLayout mLayoutGiftNum;
        public TextView mTvGiftNum;
        public ImageView mIvExpandArrow;
        public Button mBtnMagic;
        public GiftListCollectionView mCollectionGiftList;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
