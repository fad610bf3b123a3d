/*
 * Shows a mixed home list of game entries and ad banners in a RecyclerView. getItemViewType sorts
 * each item into one of four row kinds, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder copies the item's fields into that holder's views. Each holder
 * fills its view fields in its constructor, so they are set before binding starts. Game rows share
 * one click listener and banner images share another; both are created with the adapter, and the
 * bind step stores the item on the clicked views as tags.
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
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;
import com.obvadex.framework.base.BaseApplication;

import app.init.AppUtil;
import app.model.ActivityBanner;
import app.model.AppInfo;
import app.model.AppItem;
import app.ui.adapters.HomeBannerClickListener;
import app.ui.adapters.HomeGameClickListener;
import app.base.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HomeGameListAdapter extends BaseRecyclerAdapter<AppItem, RecyclerView.ViewHolder> {

    /**
     * One instance, given the adapter itself, is attached to every game row root; it serves all
     * rows because each row's AppInfo is stored on its root view rather than captured by the
     * listener.
     */
    public View.OnClickListener itemClickListener2 = new HomeGameClickListener(this);
    public int sourceType;

    public HomeGameListAdapter(int sourceType) {
        this.sourceType = sourceType;
    }

    // View types: 256 BT game, 257 official game, 258 H5 game, 259 ad banner
    @Override
    public int getItemViewType(int i) {
        // Falls back to the BT row: a null item, an itemType other than 0 or 1, a null app, or a
        // typeId other than 2 or 3 all yield 256. For example, itemType 0 with typeId 3 gives 258,
        // and itemType 1 gives 259 whatever app holds.
        int i2 = 256;
        AppItem item = getItem(i);
        if (item != null) {
            switch (item.itemType) {
                case 0:
                    AppInfo appInfo = item.app;
                    if (appInfo != null) {
                        switch (appInfo.typeId) {
                            case 1:
                                break;
                            case 2:
                                i2 = 257;
                                break;
                            case 3:
                                i2 = 258;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 1:
                    i2 = 259;
                    break;
            }
        }
        return i2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView adds the row itself, while the
        // parent still lets the layout's params apply. Any type outside 256 to 259 gets a BT row,
        // matching the fallback in getItemViewType.
        switch (i) {
            case 256:
                return new BtViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_common_home_bt, viewGroup, false));
            case 257:
                return new OfficalViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_common_home_offical, viewGroup, false));
            case 258:
                return new H5ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_common_home_h5, viewGroup, false));
            case 259:
                return new BannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_home_ad, viewGroup, false));
            default:
                return new BtViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_common_home_bt, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wVar, int i) {
        super.onBindViewHolder(wVar, i);
        AppItem item = getItem(i);
        if (item != null) {
            // The holder's view type is the value getItemViewType returned when it was created, so
            // each cast below matches the class onCreateViewHolder built for that type.
            switch (wVar.getItemViewType()) {
                case 256:
                    BtViewHolder btViewHolder = (BtViewHolder) wVar;
                    AppInfo appInfo2 = item.app;
                    if (appInfo2 != null) {
                        // The application context keeps the request off any Activity lifecycle;
                        // DATA keeps the downloaded source bytes in the disk cache, and the
                        // default icon shows until the load finishes.
                        Glide.with(BaseApplication.context).load(appInfo2.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(btViewHolder.mIvAppIcon);
                        btViewHolder.mTvAppName.setText(appInfo2.appName);
                        btViewHolder.mTaginfosLayout.setTags(appInfo2.tags);
                        TextView textView = btViewHolder.mTvGameClassName;
                        // Concatenating with an empty string makes a String of className, so a
                        // null className is shown as the text null.
                        textView.setText("" + appInfo2.className);
                        // totalUsers goes through AppUtil.formatCount before a fixed suffix is
                        // appended, unlike the H5 row, which appends the raw number.
                        btViewHolder.mTvPlayerNum.setText(AppUtil.formatCount(appInfo2.totalUsers) + "人在玩");
                        btViewHolder.mTvFileSize.setText(AppUtil.formatFileSize(appInfo2.packageBytes));
                        btViewHolder.mTagsLayout.setTags(appInfo2.ratioTips);
                        // The button gets this row's AppInfo as its tag before refreshState is
                        // called, so the refresh runs with the current item attached rather than
                        // one from a recycled row.
                        btViewHolder.mBtnMagic.setTag(appInfo2);
                        // Rebate mode is set only here. RecyclerView reuses a holder only for the
                        // same view type, so official and H5 buttons never inherit it from a
                        // recycled BT row.
                        btViewHolder.mBtnMagic.setRebateMode(true);
                        btViewHolder.mBtnMagic.refreshState();
                        // The tag is keyed by the root's own id, which comes from the layout and
                        // so is a resource id, as keyed setTag requires; code holding only the
                        // view can read the AppInfo back with getTag(view.getId()).
                        btViewHolder.mLayoutItemRootView.setTag(btViewHolder.mLayoutItemRootView.getId(), appInfo2);
                        btViewHolder.mLayoutItemRootView.setOnClickListener(this.itemClickListener2);
                        return;
                    }
                    return;
                case 257:
                    OfficalViewHolder officalViewHolder = (OfficalViewHolder) wVar;
                    AppInfo appInfo4 = item.app;
                    if (appInfo4 != null) {
                        Glide.with(BaseApplication.context).load(appInfo4.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(officalViewHolder.mIvAppIcon);
                        officalViewHolder.mTvAppName.setText(appInfo4.appName);
                        officalViewHolder.mTaginfosLayout.setTags(appInfo4.tags);
                        TextView textView2 = officalViewHolder.mTvGameClassName;
                        textView2.setText("" + appInfo4.className);
                        officalViewHolder.mTvPlayerNum.setText(AppUtil.formatCount(appInfo4.totalUsers) + "人在玩");
                        // Official rows also show simpleDescription; unlike BT rows, they have no
                        // ratio tag row and leave rebate mode untouched.
                        officalViewHolder.mTvAppIntro.setText(appInfo4.simpleDescription);
                        officalViewHolder.mTvFileSize.setText(AppUtil.formatFileSize(appInfo4.packageBytes));
                        officalViewHolder.mBtnMagic.setTag(appInfo4);
                        officalViewHolder.mBtnMagic.refreshState();
                        officalViewHolder.mLayoutItemRootView.setTag(officalViewHolder.mLayoutItemRootView.getId(), appInfo4);
                        officalViewHolder.mLayoutItemRootView.setOnClickListener(this.itemClickListener2);
                        return;
                    }
                    return;
                case 258:
                    H5ViewHolder h5ViewHolder = (H5ViewHolder) wVar;
                    AppInfo appInfo6 = item.app;
                    if (appInfo6 != null) {
                        Glide.with(BaseApplication.context).load(appInfo6.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(h5ViewHolder.mIvAppIcon);
                        h5ViewHolder.mTvAppName.setText(appInfo6.appName);
                        h5ViewHolder.mTaginfosLayout.setTags(appInfo6.tags);
                        TextView textView3 = h5ViewHolder.mTvGameClassName;
                        textView3.setText("" + appInfo6.className);
                        h5ViewHolder.mTvAppIntro.setText(appInfo6.simpleDescription);
                        // Raw totalUsers with a shorter suffix: for 1200, the text is 1200
                        // followed by the suffix, with no count formatting. H5 rows show no file
                        // size.
                        h5ViewHolder.mTvPlayingNum.setText(appInfo6.totalUsers + "在玩");
                        h5ViewHolder.mBtnMagic.setTag(appInfo6);
                        h5ViewHolder.mBtnMagic.refreshState();
                        h5ViewHolder.mLayoutItemRootView.setTag(h5ViewHolder.mLayoutItemRootView.getId(), appInfo6);
                        h5ViewHolder.mLayoutItemRootView.setOnClickListener(this.itemClickListener2);
                        return;
                    }
                    return;
                case 259:
                    BannerViewHolder bannerViewHolder = (BannerViewHolder) wVar;
                    ActivityBanner activityBanner = item.banner;
                    if (activityBanner != null) {
                        bannerViewHolder.mTvAdTitle.setText(activityBanner.title);
                        // Banner images use the default image, not the app icon, both while
                        // loading and when the load fails.
                        Glide.with(BaseApplication.context).load(activityBanner.imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).error(R.drawable.app_img_default_image).placeholder(R.drawable.app_img_default_image).into(bannerViewHolder.mIvAdIcon);
                        // Only the action is stored, under R.id.common_item_id, on the image that
                        // already carries adIconClickListener from the holder's constructor.
                        bannerViewHolder.mIvAdIcon.setTag(R.id.common_item_id, activityBanner.action);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Field initializers run in textual order before the constructor body, so this listener exists
     * before any holder is created, even though it is declared after the methods.
     */
    public View.OnClickListener adIconClickListener = new HomeBannerClickListener(this);

    /**
     * The holders are inner classes, so BannerViewHolder can reach the adapter's
     * adIconClickListener. ButterKnife.bind finds the matching view binding class from each
     * holder's class name.
     */
    public class H5ViewHolder extends RecyclerView.ViewHolder {
        public MagicButton mBtnMagic;
        public ImageView mIvAppIcon;
        public View mLayoutItemRootView;
        public TagInfosLayout mTaginfosLayout;
        public TextView mTvAppIntro;
        public TextView mTvAppName;
        public TextView mTvGameClassName;
        public TextView mTvPlayingNum;

        public H5ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class OfficalViewHolder extends RecyclerView.ViewHolder {
        public MagicButton mBtnMagic;
        public ImageView mIvAppIcon;
        public View mLayoutItemRootView;
        public TagInfosLayout mTaginfosLayout;
        public TextView mTvAppIntro;
        public TextView mTvAppName;
        public TextView mTvFileSize;
        public TextView mTvGameClassName;
        public TextView mTvPlayerNum;

        public OfficalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class BtViewHolder extends RecyclerView.ViewHolder {
        public MagicButton mBtnMagic;
        public ImageView mIvAppIcon;
        public View mLayoutItemRootView;
        public TagInfosLayout mTaginfosLayout;
        public TagsLayout mTagsLayout;
        public TextView mTvAppName;
        public TextView mTvFileSize;
        public TextView mTvGameClassName;
        public TextView mTvPlayerNum;

        public BtViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView mIvAdIcon;
        public TextView mTvAdTitle;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Attached once here rather than on each bind, because it is the same adapter-wide
            // instance for every banner; only the image's tag changes per bind. It must follow
            // ButterKnife.bind, which sets mIvAdIcon.
            this.mIvAdIcon.setOnClickListener(HomeGameListAdapter.this.adIconClickListener);
        }
    }
}
