/*
 * Shows a home list in a RecyclerView whose entries are either news articles or ad banners, chosen
 * by each entry's itemType. getItemViewType reports that type, onCreateViewHolder inflates the
 * matching row, and onBindViewHolder fills it from the entry's info or banner object. Holders get
 * their views through ButterKnife and share two listener instances owned by the adapter, with row
 * data carried on view tags.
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
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.model.ActivityBanner;
import app.model.NewsArticle;
import app.model.BannerItem;
import app.ui.adapters.Home3cBannerClickListener;
import app.ui.adapters.Home3cNewItemClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class Home3cListAdapter extends BaseRecyclerAdapter<BannerItem, RecyclerView.ViewHolder> {

    /**
     * One instance, built with this adapter, is set on every banner icon.
     */
    public View.OnClickListener bannerClickListener = new Home3cBannerClickListener(this);

    public View.OnClickListener newsClickListener = new Home3cNewItemClickListener(this);

    @Override
    public int getItemViewType(int position) {
        BannerItem item = getItem(position);
        // A null entry reports type 0 and gets the news layout; onBindViewHolder then returns
        // early and leaves that row unfilled.
        return item!=null?item.itemType:0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder,i);
        final BannerItem item = getItem(i);
        if(item==null){
            return;
        }
        // 0: 文章, 1: 广告
        switch (viewHolder.getItemViewType()){
            case 0:
                 NewsViewHolder holder = (NewsViewHolder) viewHolder;
                 NewsArticle bean = item.info;
                 if(bean==null){
                     return;
                 }
                //图片
                Glide.with(BaseApplication.instance)
                    .load(bean.image)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_image)
                    .into(holder.mIvIcon);
                //文章类型
                holder.mTvClassName.setText(bean.getClassName());
                //时间
                holder.mTvTime.setText("" + bean.time);
                //浏览数
                holder.mTvBrowseNum.setText("" + bean.view);
                //标题
                holder.mTvTitle.setText("" + bean.title);
                // Stores the article on the container, keyed by the container's own id, so the
                // view handed to the shared listener carries the row's data.
                holder.mLayoutContainer.setTag(holder.mLayoutContainer.getId(),bean);
                holder.mLayoutContainer.setOnClickListener(newsClickListener);
                break;
            case 1:
                BannerViewHolder bannerViewHolder =(BannerViewHolder) viewHolder;
                ActivityBanner bannerBean = item.banner;
                if(bannerBean==null){
                    return;
                }
                bannerViewHolder.mTvAdTitle.setText(bannerBean.title);
                Glide.with(BaseApplication.instance)
                        .load(bannerBean.imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.drawable.app_img_default_image)
                        .placeholder(R.drawable.app_img_default_image)
                        .into(bannerViewHolder.mIvAdIcon);
                // Stores the banner's action on the icon under the common item key; the icon's
                // click listener is set once, in BannerViewHolder.
                bannerViewHolder.mIvAdIcon.setTag(R.id.common_item_id,bannerBean.action);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        switch (i) {
            case 1:
                holder = new BannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_home_ad,viewGroup,false));
                break;
            case 0:
                holder = new NewsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_home_3c,viewGroup,false));
                break;
            default:
                holder = new NewsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_home_3c,viewGroup,false));
        }
        return holder;
    }


    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvAdTitle;
        public RoundedImageView mIvAdIcon;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // Binding must come before setOnClickListener, because the view fields are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            mIvAdIcon.setOnClickListener(bannerClickListener);
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public View mLayoutContainer;
        public ImageView mIvIcon;
        public TextView mTvClassName;
        public TextView mTvTitle;
        public TextView mTvBrowseNum;
        public TextView mTvTime;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLayoutContainer.setOnClickListener(newsClickListener);
        }
    }
}
