/*
 * Handles the result that MineReceiver.loadMineInfo requests. A result whose user has a non-empty
 * token replaces UserSession.userInfo, which is then saved and announced by broadcast. Next, the
 * fragment's views are filled from the session medals and from the result's welfare, game and rank
 * lists. Finally the mine-info-changed action is broadcast, whether or not any view was touched.
 */
package app.community;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.ui.fragment.HomeMineFragment;
import com.obvadex.framework.base.BaseApplication;

import app.game.task.UserProfileQuery;
import app.model.ActivityBanner2;
import app.model.MedalInfo;
import app.navigation.ResultTask;
import app.pay.channel2.FileUtils;
import app.util.TextBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the UserProfileQuery from UserInfoRequest to HomeMineFragment: session, medals, welfare
 * entries and counters.
 */
public class MineInfoCallback extends ResultTask {
  public final MineReceiver presenter;


  public MineInfoCallback(MineReceiver mineReceiver) {
    this.presenter = mineReceiver;
  }

  @Override
  public void handleValue(Object value) {
    UserProfileQuery result = (UserProfileQuery) value;
    // A missing user or an empty token keeps the previous session as it is.
    if (result.userInfo != null && !TextUtils.isEmpty(result.userInfo.token)) {
      UserSession.userInfo = result.userInfo;
      FileUtils.saveUserInfo(UserSession.userInfo);
      // MineReceiver answers this action with refreshIfAttached on the fragment.
      FileUtils.sendBroadcast(new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED"));
    }
    // The presenter's view must be a HomeMineFragment, or the cast throws.
    HomeMineFragment fragment = (HomeMineFragment) this.presenter.view;
    List<ActivityBanner2> fuliInfo = result.getFuliList();
    List<ActivityBanner2> gameHistory = result.getGameHistory();
    List<ActivityBanner2> rankHistory = result.getRankList();
    // The view is left untouched when the host activity is gone or finishing, or when fragment.isDetached()
    // is set.
    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
      if (!fragment.isDetached()) {
        fragment.mLayoutRefresh.setRefreshing(false);
        // Medals come from the session user rather than from this result directly, so a previous
        // session still supplies them.
        if (UserSession.isLoggedIn()) {
          try {
            List medalInfoArrayList = UserSession.userInfo.medalList;
            // With fewer than four medals the images stay as they are. With four or more, entries
            // 0 to 3 fill the rich, game, sign and comment slots, each with its default drawable
            // as placeholder.
            if (medalInfoArrayList != null && medalInfoArrayList.size() >= 4) {
              Glide.with(BaseApplication.instance)
                      .load(((MedalInfo) medalInfoArrayList.get(0)).iconUrl)
                      .diskCacheStrategy(DiskCacheStrategy.DATA)
                      .placeholder(R.drawable.app_img_medal_rich)
                      .into(fragment.mIvMedalRich);
              Glide.with(BaseApplication.instance)
                      .load(((MedalInfo) medalInfoArrayList.get(1)).iconUrl)
                      .diskCacheStrategy(DiskCacheStrategy.DATA)
                      .placeholder(R.drawable.app_img_medal_game)
                      .into(fragment.mIvMedalGame);
              Glide.with(BaseApplication.instance)
                      .load(((MedalInfo) medalInfoArrayList.get(2)).iconUrl)
                      .diskCacheStrategy(DiskCacheStrategy.DATA)
                      .placeholder(R.drawable.app_img_medal_sign)
                      .into(fragment.mIvMedalSign);
              Glide.with(BaseApplication.instance)
                      .load(((MedalInfo) medalInfoArrayList.get(3)).iconUrl)
                      .diskCacheStrategy(DiskCacheStrategy.DATA)
                      .placeholder(R.drawable.app_img_medal_comment)
                      .into(fragment.mIvMedalComment);
            }
          } catch (Exception e) {
            // An exception while loading medal images is only printed, and the welfare and counter
            // updates below still run.
            e.printStackTrace();
          }
        } else {
          // When logged out, all four slots show their default drawables.
          fragment.mIvMedalRich.setImageResource(R.drawable.app_img_medal_rich);
          fragment.mIvMedalGame.setImageResource(R.drawable.app_img_medal_game);
          fragment.mIvMedalSign.setImageResource(R.drawable.app_img_medal_sign);
          fragment.mIvMedalComment.setImageResource(R.drawable.app_img_medal_comment);
        }
        try {
          // The adapter is cleared first, so entries from an earlier load are replaced rather than
          // appended.
          fragment.welfareAdapter.clear();
          List entryList = new ArrayList();
          if (fuliInfo != null && fuliInfo.size() >= 0) {
            for(int i = 0; i < fuliInfo.size(); ++i) {
              ActivityBanner2 banner = fuliInfo.get(i);
              // Only banners whose isShow is 1 are kept; for example, flags 1, 0, 1 give two
              // entries.
              if (banner.getIsShow() == 1) {
                entryList.add(banner);
              }
            }
          }

          if (entryList.size() > 0) {
            fragment.welfareAdapter.addAll(entryList);
          } else {
            // When no banner passes the filter, including when the list is null, the fragment's
            // buildWelfareEntries fill the adapter instead.
            fragment.welfareAdapter.addAll(fragment.buildWelfareEntries());
          }
          fragment.welfareAdapter.notifyDataSetChanged();
          // The four counters need at least four gameHistory entries; otherwise all four are
          // hidden rather than partly filled.
          if (gameHistory != null && gameHistory.size() >= 4) {
            fragment.mTvPlayingGameNum.setVisibility(View.VISIBLE);
            fragment.mTvGameSubscribeNum.setVisibility(View.VISIBLE);
            fragment.mTvMyCommentNum.setVisibility(View.VISIBLE);
            fragment.mTvFavorStrategyNum.setVisibility(View.VISIBLE);
            fragment.mTvPlayingGameNum.setText(gameHistory.get(0).desc);
            fragment.mTvGameSubscribeNum.setText(gameHistory.get(1).desc);
            fragment.mTvMyCommentNum.setText(gameHistory.get(2).desc);
            fragment.mTvFavorStrategyNum.setText(gameHistory.get(3).desc);
          } else {
            fragment.mTvPlayingGameNum.setVisibility(View.GONE);
            fragment.mTvGameSubscribeNum.setVisibility(View.GONE);
            fragment.mTvMyCommentNum.setVisibility(View.GONE);
            fragment.mTvFavorStrategyNum.setVisibility(View.GONE);
          }

          // Rank tips change only with three or more entries; with fewer, the earlier texts stay.
          if (rankHistory != null && rankHistory.size() >= 3) {
            fragment.mTvRankingRichManTips.setText(rankHistory.get(0).desc);
            fragment.mTvRankingPointTips.setText(rankHistory.get(1).desc);
            fragment.mTvRankingSignTips.setText(rankHistory.get(2).desc);
          }
        } catch (Exception e) {
          // A failure here skips the remaining updates in this block, but the broadcast below is
          // still sent.
          e.printStackTrace();
        }

      }
    }
    // Sent for every result, even when the fragment was gone and nothing was updated.
    TextBuilder.sendBroadcast("com.obvadex.android.MINE_INFO_CHANGED");
  }
}
