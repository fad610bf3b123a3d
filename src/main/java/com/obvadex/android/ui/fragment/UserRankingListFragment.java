/*
 * Shows one user ranking list (week, rich, points or sign-in board, chosen by an int type 1–4)
 * with a header congratulating the first-placed user and a bottom row for the viewer's or a given
 * user's own rank. newInstance puts the type and class id into the arguments. createPresenter
 * reads them into rankType and classId, and createDataLoader then passes rankType to the adapter.
 * getHeaderView inflates and caches the header views that bindRankInfo later fills, while the
 * bottom-row fields come from the generated view binding. Clicks on the header avatar and the "my
 * rank" text go through onClick, which reads the RankedUser stored as a view tag.
 */
package com.obvadex.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.BaseListFragment;
import app.navigation.PageNavigator;
import app.init.AppUtil;
import app.model.RankedUser;
import app.community.UserRankingPresenter;
import app.home.tabs.UserRankingItemClickListener;
import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.UserRankingListAdapter;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Bitmap;

/**
 * 用户排行榜列表，如签到榜、土豪榜、积分榜、周榜
 */
public class UserRankingListFragment extends BaseListFragment<UserRankingPresenter, RankedUser> implements UserRankingPresenter.UserRankingView, View.OnClickListener {

    public boolean isSelf;
    /**
     * Set from the arguments in createPresenter and 0 until then.
     */
    public int rankType;
    public String classId;

    public View mLayoutBottom;
    public ImageView mIvMyIcon;
    public TextView mTvMySort;
    public TextView mTvTotal;

    /**
     * The type and id go into the arguments Bundle, which the platform keeps when it re-creates
     * the fragment, so later reads of getArguments() still find them.
     */
    public static UserRankingListFragment newInstance(int type, String classId) {
        UserRankingListFragment fragment = new UserRankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        bundle.putString("KEY_CLASS_ID", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            String logClickId = null;
            // Types outside 1–4 leave logClickId null, so nothing is logged. One event is logged
            // each time the page becomes visible.
            switch (getArguments().getInt("KEY_TYPE")) {
                case 1:
                    logClickId = "OPEN_USER_RANK_WEEK";
                    break;
                case 2:
                    logClickId = "OPEN_USER_RANK";
                    break;
                case 3:
                    logClickId = "OPEN_USER_RANK_POINTS";
                    break;
                case 4:
                    logClickId = "OPEN_USER_RANK_SIGN";
                    break;
            }
            if (logClickId != null) {
                AppUtil.logEvent(logClickId, "", "");
            }
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public UserRankingPresenter createPresenter() {
        rankType = getArguments().getInt("KEY_TYPE");
        classId = getArguments().getString("KEY_CLASS_ID");
        return new UserRankingPresenter(this, rankType, classId);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        // rankType is only assigned in createPresenter, so if this ran first the adapter would get
        // 0.
        return new UserRankingListAdapter(rankType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mTvMySort and mLayoutBottom are set by UserRankingListFragment_ViewBinding, so binding
        // must happen before this runs or these calls throw NullPointerException.
        mTvMySort.setOnClickListener(this);
        dataLoader.itemClickListener = new UserRankingItemClickListener(this);
        mLayoutBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_header:
                RankedUser userInfo = (RankedUser) v.getTag(v.getId());
                break;
            case R.id.iv_icon:
                // The tag keyed by the view's own id is the first-placed user stored in
                // bindRankInfo. With a null tag or an empty userId nothing opens.
                RankedUser userSelf = (RankedUser) v.getTag(v.getId());
                if (userSelf != null && !TextUtils.isEmpty(userSelf.userId)) {
                    PageNavigator.openPersonalCenter(userSelf.userId);
                }
                break;
            // With no classId and isLoggedIn() false, opens login and returns.
            case R.id.tv_my_sort:
                if (TextUtils.isEmpty(classId) && !UserSession.isLoggedIn()) {
                    PageNavigator.openLogin((String) null);
                    return;
                }
                break;
        }
    }

    public RoundedImageView avatarView;
    public TextView titleView;
    public TextView tipView;
    public TextView totalView;
    public View headerView;
    public View headerExtView;
    /**
     * Needs getHeaderView to have run, since the header fields are only set there. selfInfo is a
     * JSON string for the bottom row. The method returns at once when
     * AppUtil.isActivityAlive(this) is false, so no view or image work happens.
     */
    public void bindRankInfo(RankedUser firstUserInfo, String selfInfo) {
        if (!AppUtil.isActivityAlive(this)) {
            return;
        }
        String rankName = "";
        // isSelf is true only when isLoggedIn() holds and classId is either empty or equal to getUserId(). It
        // picks "我" or "TA" in the bottom row.
        isSelf = UserSession.isLoggedIn()
                && (TextUtils.isEmpty(classId) || TextUtils.equals(UserSession.getUserId(), classId));
        // Stored under the view's id so onClick can read it back with v.getTag(v.getId()).
        headerView.setTag(headerView.getId(), firstUserInfo);
        RequestBuilder<Bitmap> build = Glide.with(getActivity()).asBitmap();
        build.load(firstUserInfo.headUrl);
        build.placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default).circleCrop().into(avatarView);
        avatarView.setTag(avatarView.getId(), firstUserInfo);
        int type = getArguments().getInt("KEY_TYPE");
        // Any type outside 1–4 shows as the week board, the same as case 1.
        switch (type) {
            case 1:
                rankName = "周榜";
                break;
            case 2:
                rankName = "土豪榜";
                break;
            case 3:
                rankName = "积分榜";
                break;
            case 4:
                rankName = "签到榜";
                break;
            default:
                rankName = "周榜";
                break;
        }

        // The name is HTML-encoded before going inside the font tag, so characters like < or &
        // show as text. A null userName becomes the text "null" through String.valueOf. Example:
        // user "A&B" on type 3 shows 恭喜 A&B 积分榜第一 with the name in red.
        titleView.setText(Html.fromHtml(new StringBuilder("恭喜 ")
                .append("<font color='#cd0e0e'>").append(TextUtils.htmlEncode(String.valueOf(firstUserInfo.userName))).append("</font>")
                .append(" ")
                .append(rankName).append("第一")
                .toString()));

        // Both start hidden, so an empty or unparseable selfInfo leaves them hidden. Only types 3
        // and 4 with valid JSON turn them back on.
        headerExtView.setVisibility(View.GONE);
        mTvTotal.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(selfInfo)) {
            try {
                JSONObject json = new JSONObject(selfInfo);

                RequestBuilder<Bitmap> requestBuilder = Glide.with(mIvMyIcon.getContext()).asBitmap();
                requestBuilder.load(json.optString("headurl", ""));
                requestBuilder.placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default).circleCrop().into(mIvMyIcon);
                // optString without a default gives an empty string for a missing "notitle" key,
                // so the text then ends after the colon.
                mTvMySort.setText((isSelf ? "我" : "TA") + "的排名：" + json.optString("notitle"));

                // Example: type 4 with selfInfo {"signintotal":"12"} and firstUserInfo.signInTotal
                // 30 shows 累计签到：12 in the bottom row and 30天 in the header.
                switch (type) {
                    default:
                        headerExtView.setVisibility(View.GONE);
                        mTvTotal.setVisibility(View.GONE);
                        break;
                    case 3:
                        mTvTotal.setVisibility(View.VISIBLE);
                        headerExtView.setVisibility(View.VISIBLE);
                        mTvTotal.setText("总积分：" + json.optString("score", "0"));
                        totalView.setText(firstUserInfo.score + "");
                        tipView.setText("总积分");
                        break;
                    case 4:
                        mTvTotal.setVisibility(View.VISIBLE);
                        headerExtView.setVisibility(View.VISIBLE);
                        mTvTotal.setText("累计签到：" + json.optString("signintotal", "0"));
                        totalView.setText(firstUserInfo.signInTotal + "天");
                        tipView.setText("累计签到");
                        break;
                }
            } catch (JSONException e) {
                // On a parse error the rank text keeps whatever it showed before, and the extra
                // views stay hidden.
                e.printStackTrace();
            }
        }

        // Runs last so that, for a logged-out viewer with no classId, it overrides any avatar,
        // total and rank text set from selfInfo.
        if (TextUtils.isEmpty(classId) && !UserSession.isLoggedIn()) { // 未登录状态
            mIvMyIcon.setImageResource(R.drawable.app_ic_head_default);
            mTvTotal.setVisibility(View.GONE);
            mTvMySort.setText(Html.fromHtml(new StringBuilder("我的排名：<font color='")
                    .append(getResources().getColor(R.color.common_w4))
                    .append("'>登录后查看</font>")
                    .toString()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_user_ranking_list;
    }

    @Override
    public View getHeaderView() {
        // Inflated with a null parent, so the root's layout attributes in the XML are not turned
        // into LayoutParams here.
        View header =  LayoutInflater.from(getActivity())
                .inflate(R.layout.app_view_header_user_ranking, null);
        headerView = header.findViewById(R.id.layout_header);
        // Header and avatar clicks both go to onClick. The views cached below are what
        // bindRankInfo writes into.
        headerView.setOnClickListener(this);
        avatarView = (RoundedImageView) header.findViewById(R.id.iv_icon);
        avatarView.setOnClickListener(this);
        titleView = (TextView) header.findViewById(R.id.tv_title);
        tipView = (TextView) header.findViewById(R.id.tv_headerview_tip);
        totalView = (TextView) header.findViewById(R.id.tv_headerview_total);
        headerExtView = header.findViewById(R.id.layout_headerview_ext);
        return header;
    }
}
