/*
 * Shows a ranking of RankedUser rows, each with a rank number, a round avatar, a name and a detail
 * area chosen by the constructor's ranking type. Type 3 shows a score, types 1 and 2 show the
 * first medal's icon and name, and type 4 shows the third medal's icon, name and grade.
 * onCreateViewHolder saves the parent's Context, which onBindViewHolder uses for Glide and colour
 * lookups, so binding depends on a holder having been created first.
 */
package com.obvadex.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import com.bumptech.glide.RequestBuilder;
import app.model.MedalInfo;
import app.model.RankedUser;
import app.ui.adapters.UserRankingClickListener;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;
import com.bumptech.glide.Glide;

import java.util.List;
import android.graphics.Bitmap;

public class UserRankingListAdapter extends BaseRecyclerAdapter {

    public View.OnClickListener clickListener = new UserRankingClickListener(this);
    /**
     * Chooses each row's detail group: 1 or 2 for medals, 3 for score, 4 for the sign medal.
     */
    public  int rankingType;
    public Context context;

    public UserRankingListAdapter(int rankingType){
        this.rankingType = rankingType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder. RecyclerView creates a holder before binding it, so context
        // is set by then.
        this.context = parent.getContext();
        View childView = TextBuilder.inflate(parent, R.layout.app_item_user_ranking_list, parent, false);

        return new ChildViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        RankedUser item = (RankedUser) getItem(position);

        if (item != null) {
            viewHolder.mTvName.setText(TextBuilder.newBuilder("").append(item.getUserName()).toString());

            // Uses the stored context. The avatar is circle-cropped and shows the default head
            // both while loading and on failure.
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
            request.load(item.getHeadUrl());
            request.placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default).circleCrop()
                    .into(viewHolder.mIvIcon);

            // The avatar is tagged with its RankedUser under the avatar's own id, for the shared
            // click listener.
            viewHolder.mIvIcon.setTag(viewHolder.mIvIcon.getId(), item);
            viewHolder.mIvIcon.setOnClickListener(clickListener);

            // The shown rank is position + 2, so the first row reads 2 and the fifth reads 6.
            viewHolder.mTvSort.setText(TextBuilder.newBuilder("").append((position + 2)).toString());

            // mutate gives this row its own copy of the background, so setting its colour leaves
            // other rows unchanged. The cast requires the tv_sort background to be a
            // GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) viewHolder.mTvSort.getBackground().mutate();

            int nameColorId = R.color.common_white;
            // Position 0 gets the common_c1 background and position 1 gets common_c3, both with
            // white text. Every later row gets common_border with common_w2 text.
            switch (position) {
                case 0:
                    drawable.setColor(context.getResources().getColor(R.color.common_c1));
                    nameColorId = R.color.common_white;
                    break;
                case 1:
                    drawable.setColor(context.getResources().getColor(R.color.common_c3));
                    nameColorId = R.color.common_white;
                    break;
                default:
                    drawable.setColor(context.getResources().getColor(R.color.common_border));
                    nameColorId = R.color.common_w2;
                    break;

            }

            viewHolder.mTvSort.setTextColor(context.getResources().getColor(nameColorId));
            // Types 1 to 4 each make exactly one of the three detail views visible, and any other
            // type hides all three.
            viewHolder.mTvIntegral.setVisibility(rankingType ==3 ? View.VISIBLE : View.GONE);

            viewHolder.mLayoutSignRanking.setVisibility(rankingType == 4 ? View.VISIBLE : View.GONE);
            viewHolder.mLayoutMoneyRanking.setVisibility(rankingType == 1 || rankingType == 2 ? View.VISIBLE : View.GONE);

            List<MedalInfo> medals = item.medals;

            switch (rankingType){
                case 1:
                case 2:
                    // With no medals, the icon request is cleared and the text emptied, so a
                    // recycled row does not show an earlier user's medal.
                    if (medals == null || medals.size() <= 0){
                        Glide.with(context).clear(viewHolder.mIvVipGrade);
                        viewHolder.mTvVipGrade.setText("");
                        return;
                    }
                    // Types 1 and 2 use only the first medal, and its name gets a trailing colon,
                    // so "Gold" becomes "Gold:".
                    MedalInfo medalInfo = medals.get(0);
                    Glide.with(context)
                            .load(medalInfo.iconUrl)
                            .into(viewHolder.mIvVipGrade);
                    viewHolder.mTvVipGrade.setText(TextBuilder.newBuilder("").append(medalInfo.getName()).append(":").toString());
                    break;
                case 3:
                    viewHolder.mTvIntegral.setText(TextBuilder.newBuilder("").append(item.getScore()).toString());
                    break;
                case 4:
                    // Type 4 reads medals.get(2), so it needs at least three medals. With fewer,
                    // the sign views are cleared instead.
                    if (medals == null || medals.size() < 3){
                        Glide.with(context).clear(viewHolder.mIvSignMedal);
                        viewHolder.mTvGrade.setText("");
                        viewHolder.mTvSignGrade.setText("");
                        return;
                    }
                    MedalInfo signMedalInfo = medals.get(2);
                    Glide.with(context)
                            .load(signMedalInfo.iconUrl)
                            .into(viewHolder.mIvSignMedal);
                    viewHolder.mTvGrade.setText(TextBuilder.newBuilder("").append(signMedalInfo.getName()).append(":").toString());
                    viewHolder.mTvSignGrade.setText(TextBuilder.newBuilder("").append(signMedalInfo.grade).toString());
                    break;
            }
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvSort;
        public RoundedImageView mIvIcon;
        public TextView mTvName;
        public TextView mTvVipGrade;
        public ImageView mIvVipGrade;
        public LinearLayout mLayoutMoneyRanking;
        public TextView mTvIntegral;
        public TextView mTvGrade;
        public ImageView mIvSignMedal;
        public TextView mTvSignGrade;
        public LinearLayout mLayoutSignRanking;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
