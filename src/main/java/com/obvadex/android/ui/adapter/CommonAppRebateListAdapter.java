/*
 * Shows a list of AppInfo entries in a RecyclerView, choosing one of four row layouts from each
 * item's typeId. getItemViewType reads that type, and onCreateViewHolder inflates the matching
 * layout into a holder whose views ButterKnife fills. onBindViewHolder casts the holder back by
 * the same type and copies the item's fields into its views. Each row root carries the item as a
 * keyed tag and shares one click listener built around this adapter. onItemClick opens a game
 * detail page for types 1 to 3 and a tool detail page for anything else.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.framework.base.BaseApplication;

import app.navigation.PageNavigator;
import app.init.AppUtil;
import app.model.AppInfo;
import app.ui.adapters.RebateClickListener2;
import app.base.BaseRecyclerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class CommonAppRebateListAdapter extends BaseRecyclerAdapter<AppInfo, RecyclerView.ViewHolder> {

    /**
     * Returns the item's typeId, or 5 when there is no item at the position, which sends the row
     * to the tool layout. Any typeId other than 1, 2 or 3 also ends up there, because both the
     * create and bind switches route unknown types to their default branch. For example, typeId 7
     * inflates the tool row and is bound as a ToolViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        AppInfo item = getItem(position);
        if(item != null){
            return item.typeId;
        }
        return 5;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's bind runs before the null check below, so it runs for every position,
        // including those with a null item.
        super.onBindViewHolder(holder, position);

        AppInfo item = getItem(position);
        if(item == null){
            return;
        }
        // The switch uses the holder's own view type, not the item's typeId, so each cast matches
        // the holder that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case 1:
                BtViewHolder viewHolder1 = (BtViewHolder)holder;
                // Glide loads the icon through the application instance, shows the default icon
                // until the image arrives, and keeps only the originally fetched data in its disk
                // cache.
                Glide.with(BaseApplication.instance).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(viewHolder1.mIvAppIcon);
                viewHolder1.mTvAppName.setText(item.appName);
                viewHolder1.mTaginfosLayout.setTags(item.tags);
                // Prefixing an empty string converts className to a String, so setText always
                // receives text.
                viewHolder1.mTvGameClassName.setText("" + item.className);
                // state 4 shows the warmup count instead of the player count
                viewHolder1.mTvPlayerNum.setText(item.state == 4
                                ? item.warmups + ""
                                : AppUtil.formatCount(item.totalUsers) + "");
                viewHolder1.mTvFileSize.setText(AppUtil.formatFileSize(item.packageBytes));
                viewHolder1.mTagsLayout.setTags(item.ratioTips);
                // The item is set as the button's tag before refreshState runs, so any state the
                // button reads from its tag comes from this row's item.
                viewHolder1.mBtnMagic.setTag(item);
                viewHolder1.mBtnMagic.refreshState();
                // The item is stored under the root view's own id as the tag key. That lets one
                // shared listener serve every row, with code handling a click able to recover the
                // item from the clicked view using the same key.
                viewHolder1.mLayoutItemRootView.setTag(viewHolder1.mLayoutItemRootView.getId(), item);
                viewHolder1.mLayoutItemRootView.setOnClickListener(mOnClickListener);
                break;
            case 2:
                OfficalViewHolder viewHolder2 = (OfficalViewHolder)holder;
                Glide.with(BaseApplication.instance).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(viewHolder2.mIvAppIcon);
                viewHolder2.mTvAppName.setText(item.appName);
                viewHolder2.mTaginfosLayout.setTags(item.tags);
                viewHolder2.mTvGameClassName.setText("" + item.className);
                // Official rows always show the formatted total user count; only type 1 rows
                // switch to the warmup count.
                viewHolder2.mTvPlayerNum.setText(AppUtil.formatCount(item.totalUsers) + "");
                viewHolder2.mTvAppIntro.setText(item.simpleDescription);
                viewHolder2.mTvFileSize.setText(AppUtil.formatFileSize(item.packageBytes));
                viewHolder2.mBtnMagic.setTag(item);
                viewHolder2.mBtnMagic.refreshState();
                viewHolder2.mLayoutItemRootView.setTag(viewHolder2.mLayoutItemRootView.getId(), item);
                viewHolder2.mLayoutItemRootView.setOnClickListener(mOnClickListener);
                break;
            case 3:
                H5ViewHolder viewHolder3 = (H5ViewHolder)holder;
                Glide.with(BaseApplication.instance).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(viewHolder3.mIvAppIcon);
                viewHolder3.mTvAppName.setText(item.appName);
                viewHolder3.mTaginfosLayout.setTags(item.tags);
                viewHolder3.mTvGameClassName.setText("" + item.className);
                viewHolder3.mTvAppIntro.setText(item.simpleDescription);
                // H5 rows show the raw totalUsers value instead of passing it through
                // AppUtil.formatCount as the other row types do.
                viewHolder3.mTvPlayingNum.setText(item.totalUsers + "");
                viewHolder3.mBtnMagic.setTag(item);
                viewHolder3.mBtnMagic.refreshState();
                viewHolder3.mLayoutItemRootView.setTag(viewHolder3.mLayoutItemRootView.getId(), item);
                viewHolder3.mLayoutItemRootView.setOnClickListener(mOnClickListener);
                break;
            // Case 5 has no body and falls through to default, so type 5 and every unrecognised
            // type are bound as tool rows.
            case 5:

            default:
                ToolViewHolder viewHolder5 = (ToolViewHolder)holder;
                Glide.with(BaseApplication.instance).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(viewHolder5.mIvAppIcon);
                viewHolder5.mTvAppName.setText(item.appName);
                viewHolder5.mTvClassName.setText("" + item.className);
                viewHolder5.mTvAppIntro.setText(item.simpleDescription);
                viewHolder5.mTvFileSize.setText(AppUtil.formatFileSize(item.packageBytes));
                viewHolder5.mBtnMagic.setTag(item);
                viewHolder5.mBtnMagic.refreshState();
                viewHolder5.mLayoutItemRootView.setTag(viewHolder5.mLayoutItemRootView.getId(), item);
                viewHolder5.mLayoutItemRootView.setOnClickListener(mOnClickListener);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Each type inflates its own layout with attachToRoot set to false, since RecyclerView
        // attaches the row itself. The holder's constructor then binds the views, so a layout
        // missing a required id fails right here.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_common_home_bt, parent, false);
                return new BtViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_common_home_offical, parent, false);
                return new OfficalViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_common_home_h5, parent, false);
                return new H5ViewHolder(view);
            case 5:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_tool, parent, false);
                return new ToolViewHolder(view);
        }
    }

    public class BtViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvAppIcon;
        public MagicButton mBtnMagic;
        public TagInfosLayout mTaginfosLayout;
        public TextView mTvAppName;
        public TextView mTvGameClassName;
        public TextView mTvFileSize;
        public TextView mTvPlayerNum;
        public TagsLayout mTagsLayout;
        public TextView mTvSort;
        public View mLayoutItemRootView;

        public BtViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public class OfficalViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvAppIcon;
        public MagicButton mBtnMagic;
        public TagInfosLayout mTaginfosLayout;
        public TextView mTvAppName;
        public TextView mTvFileSize;
        public TextView mTvGameClassName;
        public TextView mTvAppIntro;
        public TextView mTvSort;
        public View mLayoutItemRootView;
        public TextView mTvPlayerNum;

        public OfficalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public class H5ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvAppIcon;
        public MagicButton mBtnMagic;
        public TagInfosLayout mTaginfosLayout;
        public TextView mTvAppName;
        public TextView mTvGameClassName;
        public TextView mTvAppIntro;
        public TextView mTvPlayingNum;
        public TextView mTvSort;
        public View mLayoutItemRootView;

        public H5ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 5 and for unknown types. It has no tag layouts, and its root is typed as
     * RelativeLayout to match the tool row binding.
     */
    public class ToolViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvAppIcon;
        public MagicButton mBtnMagic;
        public TextView mTvAppName;
        public TextView mTvClassName;
        public TextView mTvFileSize;
        public TextView mTvAppIntro;
        public RelativeLayout mLayoutItemRootView;

        public ToolViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * A null item is ignored. Types 1, 2 and 3 open the game detail page and log a click event;
     * any other type opens the tool detail page without logging. Both paths pass the item's id,
     * its name and 0.
     */
    public void onItemClick(AppInfo item) {
        if(item == null){
            return;
        }
        if(item.typeId == 3 || item.typeId == 1 ||item.typeId ==2){
            PageNavigator.openGameDetail(item.appId, item.appName, 0);
            AppUtil.logPageEvent("ACTION_CLICK_H5_HOT_GAME_ITEM", item.appId, item.appName);
        }else{
            PageNavigator.openToolDetail(item.appId,item.appName,0);
        }
    }

    /**
     * Created once, with this adapter as its argument, when the adapter is constructed.
     * onBindViewHolder sets this same instance on every row's root view.
     */
    public View.OnClickListener mOnClickListener = new RebateClickListener2(this);
}
