/*
 * Looks up every view the fragment's layout needs by resource id and stores most of them in
 * HomeMineFragment's fields. It also attaches a click listener to each of 26 clickable views,
 * building each listener from its own command class with this binding and the fragment. All the
 * work happens in the constructor, which throws as soon as a view is missing or has the wrong
 * type. unbind is the matching teardown: it may run only once, nulls the fragment fields the
 * constructor set, and then uses this binding's own view fields to remove every click listener.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaButton;
import com.obvadex.android.ui.widgets.button.AlphaTextView;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import app.home.tabs.MineMedalCommentCommand;
import app.home.tabs.MineGiftBagCommand;
import app.home.tabs.MineRankingPointCommand;
import app.home.tabs.MineChargeCommand;
import app.home.tabs.MineRebateCommand;
import app.home.tabs.MineCouponCommand;
import app.home.tabs.MineDownloadCommand;
import app.home.tabs.MineEditCommand;
import app.home.tabs.MineRankingSignCommand;
import app.home.tabs.MineHeadCommand;
import app.home.tabs.MineInviteCommand;
import app.home.tabs.MineMedalGameCommand;
import app.home.tabs.MineMedalRichCommand;
import app.home.tabs.MineMedalSignCommand;
import app.home.tabs.MinePlayingGameCommand;
import app.home.tabs.MineFavorStrategyCommand;
import app.home.tabs.MineMsgCommand;
import app.home.tabs.MinePointsMallCommand;
import app.home.tabs.MineGameSubscribeCommand;
import app.home.tabs.MineRebateStrategyCommand;
import app.home.tabs.MineSvipCommand;
import app.home.tabs.MineSettingCommand;
import app.home.tabs.MineVipGradeCommand;
import app.home.tabs.MineTaskCommand;
import app.home.tabs.MineMyCommentCommand;
import app.home.tabs.MineRankingRichManCommand;

/**
 * Binds the views of the fragment's layout onto HomeMineFragment and wires 26 click handlers. Each
 * clickable view is also held in a field of this binding, because unbind must still reach those
 * views to detach their listeners after the fragment's own references are cleared.
 */
public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and cleared first thing in unbind, so a null
   * value here means the bindings were already released and a second unbind call throws.
   */
  public HomeMineFragment target;

  /**
   * This field and the 25 below each keep one clickable view from construction until unbind.
   * unbind calls setOnClickListener on them without null checks, which holds because the
   * constructor either assigns every one of them or throws before returning.
   */
  public View viewFavorStrategy;

  public View viewMsg;

  public View viewSetting;

  public View viewRebateStrategy;

  public View viewDownload;

  public View viewEdit;

  public View viewMedalRich;

  public View viewHead;

  public View viewMedalGame;

  public View viewMedalComment;

  public View viewMedalSign;

  public View viewVipGrade;

  public View viewPointsMall;

  public View viewCharge;

  public View viewTask;

  public View viewInvite;

  public View viewCoupon;

  public View viewSvip;

  public View viewRebate;

  public View viewMyGiftBag;

  public View viewPlayingGame;

  public View viewGameSubscribe;

  public View viewMyComment;

  public View viewRankingRichMan;

  public View viewRankingPoint;

  public View viewRankingSign;

  /**
   * Binds in layout order: for each id it finds the view in source, casts it when a concrete type
   * is wanted, assigns the fragment field if there is one, and for clickable views records the
   * view and sets its listener. If a lookup fails midway, fragment fields and listeners set before
   * the failure stay in place and no binding object is returned.
   */
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view; each value is copied into its view field
    // before the next lookup overwrites it.
    View view;
    // The description string only feeds the exception message raised when source has no view with
    // this id, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    // castView throws if the found view is not a RoundedImageView, so from here on mIvHead and
    // viewHead hold the same correctly typed object.
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    viewHead = view;
    // A fresh command object is created for each view and given both this binding and the
    // fragment, so no listener instance is shared between views.
    view.setOnClickListener(new MineHeadCommand(this, target));
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'mBtnMsg' and method 'onViewClicked'");
    target.mBtnMsg = Utils.castView(view, R.id.btn_msg, "field 'mBtnMsg'", AlphaButton.class);
    viewMsg = view;
    view.setOnClickListener(new MineMsgCommand(this, target));
    // Bound as a plain View, so any view type with this id is accepted; only its presence is
    // checked.
    target.mViewMsgRedPoint = Utils.findRequiredView(source, R.id.view_msg_red_point, "field 'mViewMsgRedPoint'");
    target.mViewMsgNum = Utils.findRequiredViewAsType(source, R.id.view_msg_num, "field 'mViewMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btn_setting, "field 'mBtnSetting'", AlphaButton.class);
    viewSetting = view;
    view.setOnClickListener(new MineSettingCommand(this, target));
    view = Utils.findRequiredView(source, R.id.btn_rebate_strategy, "field 'mBtnRebateStrategy' and method 'onViewClicked'");
    // The cast result is not stored on the fragment, so this call only checks that the view is an
    // AlphaButton; the binding still keeps the view itself in viewRebateStrategy for unbind.
    Utils.castView(view, R.id.btn_rebate_strategy, "field 'mBtnRebateStrategy'", AlphaButton.class);
    viewRebateStrategy = view;
    view.setOnClickListener(new MineRebateStrategyCommand(this, target));
    target.mViewRebateStrategyRedDot = Utils.findRequiredView(source, R.id.view_rebate_strategy_red_dot, "field 'mViewRebateStrategyRedDot'");
    // Like the other lookups whose result is dropped, this still throws if the layout lacks a
    // FrameLayout with this id, so the layout must keep that view even though nothing here holds
    // it.
    Utils.findRequiredViewAsType(source, R.id.layout_rebate_strategy, "field 'mLayoutRebateStrategy'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload' and method 'onViewClicked'");
    Utils.castView(view, R.id.btn_download, "field 'mBtnDownload'", AlphaButton.class);
    viewDownload = view;
    view.setOnClickListener(new MineDownloadCommand(this, target));
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
    target.mIvSvipLogo = Utils.findRequiredViewAsType(source, R.id.iv_svip_logo, "field 'mIvSvipLogo'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'mLayoutNickname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", AlphaButton.class);
    viewEdit = view;
    view.setOnClickListener(new MineEditCommand(this, target));
    // The four medal images are each stored on the fragment and are clickable, so each one appears
    // in both the field-nulling block and the listener block of unbind.
    view = Utils.findRequiredView(source, R.id.iv_medal_rich, "field 'mIvMedalRich' and method 'onViewClicked'");
    target.mIvMedalRich = Utils.castView(view, R.id.iv_medal_rich, "field 'mIvMedalRich'", ImageView.class);
    viewMedalRich = view;
    view.setOnClickListener(new MineMedalRichCommand(this, target));
    view = Utils.findRequiredView(source, R.id.iv_medal_game, "field 'mIvMedalGame' and method 'onViewClicked'");
    target.mIvMedalGame = Utils.castView(view, R.id.iv_medal_game, "field 'mIvMedalGame'", ImageView.class);
    viewMedalGame = view;
    view.setOnClickListener(new MineMedalGameCommand(this, target));
    view = Utils.findRequiredView(source, R.id.iv_medal_sign, "field 'mIvMedalSign' and method 'onViewClicked'");
    target.mIvMedalSign = Utils.castView(view, R.id.iv_medal_sign, "field 'mIvMedalSign'", ImageView.class);
    viewMedalSign = view;
    view.setOnClickListener(new MineMedalSignCommand(this, target));
    view = Utils.findRequiredView(source, R.id.iv_medal_comment, "field 'mIvMedalComment' and method 'onViewClicked'");
    target.mIvMedalComment = Utils.castView(view, R.id.iv_medal_comment, "field 'mIvMedalComment'", ImageView.class);
    viewMedalComment = view;
    // The medal comment view uses MineMedalCommentCommand rather than a Mine...Command class.
    // It is still released through viewMedalComment in unbind like the rest.
    view.setOnClickListener(new MineMedalCommentCommand(this, target));
    // The header layout and the coin label are only checked for presence and type, not stored.
    Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tv_go_coin_count_txt, "field 'mTvGoCoinCountTxt'", TextView.class);
    // The coin count text is kept on the fragment, unlike the label looked up just above it.
    target.mTvGoCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_count, "field 'mTvGoCoinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'mBtnCharge' and method 'onViewClicked'");
    // The charge, task and invite buttons are cast to AlphaTextView, not AlphaButton; changing
    // their type in the layout would make these casts throw.
    Utils.castView(view, R.id.btn_charge, "field 'mBtnCharge'", AlphaTextView.class);
    viewCharge = view;
    view.setOnClickListener(new MineChargeCommand(this, target));
    target.mTvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'mTvPointCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task, "field 'mBtnTask' and method 'onViewClicked'");
    Utils.castView(view, R.id.btn_task, "field 'mBtnTask'", AlphaTextView.class);
    viewTask = view;
    view.setOnClickListener(new MineTaskCommand(this, target));
    target.mTvInviteIncome = Utils.findRequiredViewAsType(source, R.id.tv_invite_income, "field 'mTvInviteIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onViewClicked'");
    Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", AlphaTextView.class);
    viewInvite = view;
    view.setOnClickListener(new MineInviteCommand(this, target));
    // The welfare label and the rebate number text are looked up only as a check; the welfare
    // RecyclerView next to them is the one kept on the fragment.
    Utils.findRequiredViewAsType(source, R.id.tv_welfare_txt, "field 'mTvWelfareTxt'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_rebate_num, "field 'mTvRebateNum'", TextView.class);
    target.mRecyclerViewWelfare = Utils.findRequiredViewAsType(source, R.id.recycler_view_welfare, "field 'mRecyclerViewWelfare'", RecyclerView.class);
    // The coupon layout is both a fragment field and a click target, so unbind releases it twice:
    // its fragment field is nulled and, separately, viewCoupon loses its listener.
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'mLayoutCoupon' and method 'onViewClicked'");
    target.mLayoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'mLayoutCoupon'", LinearLayout.class);
    viewCoupon = view;
    view.setOnClickListener(new MineCouponCommand(this, target));
    target.mViewDividerCoupon = Utils.findRequiredView(source, R.id.view_divider_coupon, "field 'mViewDividerCoupon'");
    Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_svip, "field 'mLayoutSvip' and method 'onViewClicked'");
    Utils.castView(view, R.id.layout_svip, "field 'mLayoutSvip'", LinearLayout.class);
    viewSvip = view;
    view.setOnClickListener(new MineSvipCommand(this, target));
    Utils.findRequiredViewAsType(source, R.id.tv_svip_tips, "field 'tvSvipTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_rebate, "field 'mLayoutRebate' and method 'onViewClicked'");
    Utils.castView(view, R.id.layout_rebate, "field 'mLayoutRebate'", LinearLayout.class);
    viewRebate = view;
    view.setOnClickListener(new MineRebateCommand(this, target));
    // Several rows pair a count text kept on the fragment with a clickable layout whose cast
    // result is dropped; for that layout only the view and its listener are tracked here.
    target.mTvVipGradeNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade_num, "field 'mTvVipGradeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_vip_grade, "field 'mLayoutVipGrade' and method 'onViewClicked'");
    Utils.castView(view, R.id.layout_vip_grade, "field 'mLayoutVipGrade'", LinearLayout.class);
    viewVipGrade = view;
    view.setOnClickListener(new MineVipGradeCommand(this, target));
    Utils.findRequiredViewAsType(source, R.id.tv_points_mall_num, "field 'mTvPointsMallNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_points_mall, "field 'mLayoutPointsMall' and method 'onViewClicked'");
    Utils.castView(view, R.id.layout_points_mall, "field 'mLayoutPointsMall'", LinearLayout.class);
    viewPointsMall = view;
    view.setOnClickListener(new MinePointsMallCommand(this, target));
    Utils.findRequiredViewAsType(source, R.id.tv_my_gift_bag_num, "field 'mTvMyGiftBagNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_gift_bag, "field 'mLayoutMyGiftBag' and method 'onViewClicked'");
    Utils.castView(view, R.id.layout_my_gift_bag, "field 'mLayoutMyGiftBag'", LinearLayout.class);
    viewMyGiftBag = view;
    view.setOnClickListener(new MineGiftBagCommand(this, target));
    target.mTvPlayingGameNum = Utils.findRequiredViewAsType(source, R.id.tv_playing_game_num, "field 'mTvPlayingGameNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_playing_game, "field 'mLayoutPlayingGame' and method 'onViewClicked'");
    Utils.castView(view, R.id.layout_playing_game, "field 'mLayoutPlayingGame'", LinearLayout.class);
    viewPlayingGame = view;
    view.setOnClickListener(new MinePlayingGameCommand(this, target));
    target.mTvGameSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_game_subscribe_num, "field 'mTvGameSubscribeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_game_subscribe, "field 'mLayoutGameSubscribe' and method 'onViewClicked'");
    Utils.castView(view, R.id.layout_game_subscribe, "field 'mLayoutGameSubscribe'", LinearLayout.class);
    viewGameSubscribe = view;
    view.setOnClickListener(new MineGameSubscribeCommand(this, target));
    target.mTvMyCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_my_comment_num, "field 'mTvMyCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_comment, "field 'mLayoutMyComment' and method 'onViewClicked'");
    Utils.castView(view, R.id.layout_my_comment, "field 'mLayoutMyComment'", LinearLayout.class);
    viewMyComment = view;
    view.setOnClickListener(new MineMyCommentCommand(this, target));
    target.mTvFavorStrategyNum = Utils.findRequiredViewAsType(source, R.id.tv_favor_strategy_num, "field 'mTvFavorStrategyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_favor_strategy, "field 'mLayoutFavorStrategy' and method 'onViewClicked'");
    Utils.castView(view, R.id.layout_favor_strategy, "field 'mLayoutFavorStrategy'", LinearLayout.class);
    viewFavorStrategy = view;
    view.setOnClickListener(new MineFavorStrategyCommand(this, target));
    target.mTvRankingRichManTips = Utils.findRequiredViewAsType(source, R.id.tv_ranking_rich_man_tips, "field 'mTvRankingRichManTips'", TextView.class);
    target.mTvRankingPointTips = Utils.findRequiredViewAsType(source, R.id.tv_ranking_point_tips, "field 'mTvRankingPointTips'", TextView.class);
    target.mTvRankingSignTips = Utils.findRequiredViewAsType(source, R.id.tv_ranking_sign_tips, "field 'mTvRankingSignTips'", TextView.class);
    // The refresh layout must be a SwipeRefreshLayout, or the cast throws.
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mTvDownloadNum = Utils.findRequiredViewAsType(source, R.id.tv_download_num, "field 'mTvDownloadNum'", TextView.class);
    // Checked only for presence, with no type, and not stored.
    Utils.findRequiredView(source, R.id.view_vip_grade_line, "field 'mViewVipGradeLine'");
    // The three ranking layouts have no fragment field, only a click handler, so this binding's
    // view fields are the only references to them kept here; the description string accordingly
    // names just the method.
    view = Utils.findRequiredView(source, R.id.layout_ranking_rich_man, "method 'onViewClicked'");
    viewRankingRichMan = view;
    view.setOnClickListener(new MineRankingRichManCommand(this, target));
    view = Utils.findRequiredView(source, R.id.layout_ranking_point, "method 'onViewClicked'");
    viewRankingPoint = view;
    view.setOnClickListener(new MineRankingPointCommand(this, target));
    view = Utils.findRequiredView(source, R.id.layout_ranking_sign, "method 'onViewClicked'");
    viewRankingSign = view;
    view.setOnClickListener(new MineRankingSignCommand(this, target));
  }

  /**
   * Releases everything the constructor set. Calling it twice fails: the first call sets target to
   * null, so the second finds null and throws IllegalStateException with "Bindings already
   * cleared."
   */
  @Override
  public void unbind() {
    HomeMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else; the local copy above is what the rest of this method works on.
    this.target = null;

    // Only the fragment fields the constructor assigned are nulled; views whose lookup result was
    // dropped, such as the rebate strategy button, have no entry here.
    target.mIvHead = null;
    target.mBtnMsg = null;
    target.mViewMsgRedPoint = null;
    target.mViewMsgNum = null;
    target.mBtnSetting = null;
    target.mViewRebateStrategyRedDot = null;
    target.mTvNickname = null;
    target.mIvGrade = null;
    target.mIvSvipLogo = null;
    target.mBtnEdit = null;
    target.mIvMedalRich = null;
    target.mIvMedalGame = null;
    target.mIvMedalSign = null;
    target.mIvMedalComment = null;
    target.mTvGoCoinCount = null;
    target.mTvPointCount = null;
    target.mTvInviteIncome = null;
    target.mRecyclerViewWelfare = null;
    target.mLayoutCoupon = null;
    target.mViewDividerCoupon = null;
    target.mTvVipGradeNum = null;
    target.mTvPlayingGameNum = null;
    target.mTvGameSubscribeNum = null;
    target.mTvMyCommentNum = null;
    target.mTvFavorStrategyNum = null;
    target.mTvRankingRichManTips = null;
    target.mTvRankingPointTips = null;
    target.mTvRankingSignTips = null;
    target.mLayoutRefresh = null;
    target.mTvDownloadNum = null;

    // Listeners are removed through the binding's own fields because some of these views, such as
    // the ranking layouts, have no fragment field. After this, each view no longer holds its
    // command object, which referenced both this binding and the fragment.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewRebateStrategy.setOnClickListener(null);
    viewRebateStrategy = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewMedalRich.setOnClickListener(null);
    viewMedalRich = null;
    viewMedalGame.setOnClickListener(null);
    viewMedalGame = null;
    viewMedalSign.setOnClickListener(null);
    viewMedalSign = null;
    viewMedalComment.setOnClickListener(null);
    viewMedalComment = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewSvip.setOnClickListener(null);
    viewSvip = null;
    viewRebate.setOnClickListener(null);
    viewRebate = null;
    viewVipGrade.setOnClickListener(null);
    viewVipGrade = null;
    viewPointsMall.setOnClickListener(null);
    viewPointsMall = null;
    viewMyGiftBag.setOnClickListener(null);
    viewMyGiftBag = null;
    viewPlayingGame.setOnClickListener(null);
    viewPlayingGame = null;
    viewGameSubscribe.setOnClickListener(null);
    viewGameSubscribe = null;
    viewMyComment.setOnClickListener(null);
    viewMyComment = null;
    viewFavorStrategy.setOnClickListener(null);
    viewFavorStrategy = null;
    viewRankingRichMan.setOnClickListener(null);
    viewRankingRichMan = null;
    viewRankingPoint.setOnClickListener(null);
    viewRankingPoint = null;
    viewRankingSign.setOnClickListener(null);
    viewRankingSign = null;
  }
}
