/*
 * Binds the personal-center activity's views to its fields and wires its click listeners,
 * following the ButterKnife Unbinder pattern. The constructor looks up each required view in the
 * source hierarchy and casts it to the expected widget type. For most views it then stores the
 * result on the target activity. For each clickable view it also keeps the view in a field of this
 * binding and attaches a handler object built from this binding and the target. unbind reverses
 * this: it clears the target reference, nulls the activity fields it set, and detaches and drops
 * each stored click view.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaButton;
import com.obvadex.android.ui.widgets.button.AlphaTextView;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import app.ui.handlers.PersonalCenterRebateClickHandler;
import app.ui.handlers.PersonalCenterVipGradeClickHandler;
import app.ui.handlers.PersonalCenterPointsMallClickHandler;
import app.ui.handlers.PersonalCenterGiftBagClickHandler;
import app.ui.handlers.PersonalCenterPlayingGameClickHandler;
import app.ui.handlers.PersonalCenterGameSubscribeClickHandler;
import app.ui.handlers.PersonalCenterMyCommentClickHandler;
import app.ui.handlers.PersonalCenterFavorStrategyClickHandler;
import app.ui.handlers.PersonalCenterRankingRichManClickHandler;
import app.ui.handlers.PersonalCenterRankingPointClickHandler;
import app.ui.handlers.PersonalCenterHeadClickHandler;
import app.ui.handlers.PersonalCenterRankingSignClickHandler;
import app.ui.handlers.PersonalCenterBackClickHandler;
import app.ui.handlers.PersonalCenterNicknameClickHandler;
import app.ui.handlers.PersonalCenterMedalRichClickHandler;
import app.ui.handlers.PersonalCenterMedalGameClickHandler;
import app.ui.handlers.PersonalCenterMedalSignClickHandler;
import app.ui.handlers.PersonalCenterMedalCommentClickHandler;
import app.ui.handlers.PersonalCenterChargeClickHandler;
import app.ui.handlers.PersonalCenterTaskClickHandler;
import app.ui.handlers.PersonalCenterInviteClickHandler;

/**
 * A non-null target marks the binding as live; the clickable views are held here between
 * construction and unbind.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; unbind treats null here as a sign that it
   * has already run.
   */
  public PersonalCenterActivity target;

  /**
   * Each view* field keeps one clickable view only so unbind can later remove its listener. They
   * are separate from the activity's own fields, which unbind clears first.
   */
  public View viewIvHead;

  public View viewTvNickname;

  public View viewIvMedalRich;

  public View viewIvMedalGame;

  public View viewIvMedalSign;

  public View viewIvMedalComment;

  public View viewBtnCharge;

  public View viewBtnTask;

  public View viewBtnInvite;

  public View viewLayoutRebate;

  public View viewLayoutVipGrade;

  public View viewLayoutPointsMall;

  public View viewLayoutMyGiftBag;

  public View viewLayoutPlayingGame;

  public View viewLayoutGameSubscribe;

  public View viewLayoutMyComment;

  public View viewLayoutFavorStrategy;

  public View viewLayoutRankingRichMan;

  public View viewLayoutRankingPoint;

  public View viewLayoutRankingSign;

  public View viewBtnTitlebarBack;

  /**
   * Precondition: source must contain every id used below with a matching widget type. Otherwise
   * ButterKnife's Utils throws IllegalStateException carrying the description string, and any
   * fields and listeners set before the failing lookup stay in place.
   */
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, in the order find, cast into the activity field, save for
    // unbind, then attach the listener.
    View view;
    // The quoted description text is used only in the exception message when the id is missing or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    // castView checks the view against RoundedImageView and throws if the inflated view at iv_head
    // is of another class.
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    viewIvHead = view;
    // Each handler is constructed with this binding and the target activity; the view keeps that
    // handler until unbind sets its listener back to null.
    view.setOnClickListener(new PersonalCenterHeadClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onClick'");
    target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new PersonalCenterNicknameClickHandler(this, target));
    // Views without a click method use findRequiredViewAsType, which does the lookup and the cast
    // in one step; no copy of them is kept in this binding.
    target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
    AlphaButton btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", AlphaButton.class);
    LinearLayout layoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'mLayoutNickname'", LinearLayout.class);
    // The four medal icons follow the same find, cast, store, listen sequence, each with its own
    // handler class and its own view* field.
    view = Utils.findRequiredView(source, R.id.iv_medal_rich, "field 'mIvMedalRich' and method 'onClick'");
    target.mIvMedalRich = Utils.castView(view, R.id.iv_medal_rich, "field 'mIvMedalRich'", ImageView.class);
    viewIvMedalRich = view;
    view.setOnClickListener(new PersonalCenterMedalRichClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.iv_medal_game, "field 'mIvMedalGame' and method 'onClick'");
    target.mIvMedalGame = Utils.castView(view, R.id.iv_medal_game, "field 'mIvMedalGame'", ImageView.class);
    viewIvMedalGame = view;
    view.setOnClickListener(new PersonalCenterMedalGameClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.iv_medal_sign, "field 'mIvMedalSign' and method 'onClick'");
    target.mIvMedalSign = Utils.castView(view, R.id.iv_medal_sign, "field 'mIvMedalSign'", ImageView.class);
    viewIvMedalSign = view;
    view.setOnClickListener(new PersonalCenterMedalSignClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.iv_medal_comment, "field 'mIvMedalComment' and method 'onClick'");
    target.mIvMedalComment = Utils.castView(view, R.id.iv_medal_comment, "field 'mIvMedalComment'", ImageView.class);
    viewIvMedalComment = view;
    view.setOnClickListener(new PersonalCenterMedalCommentClickHandler(this, target));
    target.mTvGoCoinCountTxt = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_count_txt, "field 'mTvGoCoinCountTxt'", TextView.class);
    target.mTvGoCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_count, "field 'mTvGoCoinCount'", TextView.class);
    // The charge, task and invite buttons must be AlphaTextView instances; a plain TextView at
    // these ids would make castView throw.
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'mBtnCharge' and method 'onClick'");
    AlphaTextView btnCharge = Utils.castView(view, R.id.btn_charge, "field 'mBtnCharge'", AlphaTextView.class);
    viewBtnCharge = view;
    view.setOnClickListener(new PersonalCenterChargeClickHandler(this, target));
    target.mTvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'mTvPointCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task, "field 'mBtnTask' and method 'onClick'");
    AlphaTextView btnTask = Utils.castView(view, R.id.btn_task, "field 'mBtnTask'", AlphaTextView.class);
    viewBtnTask = view;
    view.setOnClickListener(new PersonalCenterTaskClickHandler(this, target));
    target.mTvInviteIncome = Utils.findRequiredViewAsType(source, R.id.tv_invite_income, "field 'mTvInviteIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onClick'");
    AlphaTextView btnInvite = Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", AlphaTextView.class);
    viewBtnInvite = view;
    view.setOnClickListener(new PersonalCenterInviteClickHandler(this, target));
    target.mLayoutWealth = Utils.findRequiredViewAsType(source, R.id.layout_wealth, "field 'mLayoutWealth'", LinearLayout.class);
    RelativeLayout rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    target.mTvWelfareTxt = Utils.findRequiredViewAsType(source, R.id.tv_welfare_txt, "field 'mTvWelfareTxt'", TextView.class);
    target.mTvRebateNum = Utils.findRequiredViewAsType(source, R.id.tv_rebate_num, "field 'mTvRebateNum'", TextView.class);
    // The welfare rows are cast to LinearLayout, while the three ranking rows further down are
    // RelativeLayout. Changing a row's container in the layout file means changing the class
    // passed here, or castView throws.
    view = Utils.findRequiredView(source, R.id.layout_rebate, "field 'mLayoutRebate' and method 'onClick'");
    LinearLayout layoutRebate = Utils.castView(view, R.id.layout_rebate, "field 'mLayoutRebate'", LinearLayout.class);
    viewLayoutRebate = view;
    view.setOnClickListener(new PersonalCenterRebateClickHandler(this, target));
    // Bound as a plain View through findRequiredView, so no cast or type check is made for this
    // divider.
    target.mViewVipGradeLine = Utils.findRequiredView(source, R.id.view_vip_grade_line, "field 'mViewVipGradeLine'");
    target.mTvVipGradeNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade_num, "field 'mTvVipGradeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_vip_grade, "field 'mLayoutVipGrade' and method 'onClick'");
    // This clickable layout is written onto the activity as well as into viewLayoutVipGrade, so
    // unbind clears it in both places.
    target.mLayoutVipGrade = Utils.castView(view, R.id.layout_vip_grade, "field 'mLayoutVipGrade'", LinearLayout.class);
    viewLayoutVipGrade = view;
    view.setOnClickListener(new PersonalCenterVipGradeClickHandler(this, target));
    target.mTvPointsMallNum = Utils.findRequiredViewAsType(source, R.id.tv_points_mall_num, "field 'mTvPointsMallNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_points_mall, "field 'mLayoutPointsMall' and method 'onClick'");
    LinearLayout layoutPointsMall = Utils.castView(view, R.id.layout_points_mall, "field 'mLayoutPointsMall'", LinearLayout.class);
    viewLayoutPointsMall = view;
    view.setOnClickListener(new PersonalCenterPointsMallClickHandler(this, target));
    target.mTvMyGiftBagNum = Utils.findRequiredViewAsType(source, R.id.tv_my_gift_bag_num, "field 'mTvMyGiftBagNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_gift_bag, "field 'mLayoutMyGiftBag' and method 'onClick'");
    LinearLayout layoutMyGiftBag = Utils.castView(view, R.id.layout_my_gift_bag, "field 'mLayoutMyGiftBag'", LinearLayout.class);
    viewLayoutMyGiftBag = view;
    view.setOnClickListener(new PersonalCenterGiftBagClickHandler(this, target));
    target.mLayoutWelfare = Utils.findRequiredViewAsType(source, R.id.layout_welfare, "field 'mLayoutWelfare'", LinearLayout.class);
    target.mTvFootprintTxt = Utils.findRequiredViewAsType(source, R.id.tv_footprint_txt, "field 'mTvFootprintTxt'", TextView.class);
    target.mTvPlayingGameNum = Utils.findRequiredViewAsType(source, R.id.tv_playing_game_num, "field 'mTvPlayingGameNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_playing_game, "field 'mLayoutPlayingGame' and method 'onClick'");
    LinearLayout layoutPlayingGame = Utils.castView(view, R.id.layout_playing_game, "field 'mLayoutPlayingGame'", LinearLayout.class);
    viewLayoutPlayingGame = view;
    view.setOnClickListener(new PersonalCenterPlayingGameClickHandler(this, target));
    target.mTvGameSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_game_subscribe_num, "field 'mTvGameSubscribeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_game_subscribe, "field 'mLayoutGameSubscribe' and method 'onClick'");
    LinearLayout layoutGameSubscribe = Utils.castView(view, R.id.layout_game_subscribe, "field 'mLayoutGameSubscribe'", LinearLayout.class);
    viewLayoutGameSubscribe = view;
    view.setOnClickListener(new PersonalCenterGameSubscribeClickHandler(this, target));
    target.mTvMyComment = Utils.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'mTvMyComment'", TextView.class);
    target.mTvMyCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_my_comment_num, "field 'mTvMyCommentNum'", TextView.class);
    target.mTvMyCollect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'mTvMyCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_comment, "field 'mLayoutMyComment' and method 'onClick'");
    LinearLayout layoutMyComment = Utils.castView(view, R.id.layout_my_comment, "field 'mLayoutMyComment'", LinearLayout.class);
    viewLayoutMyComment = view;
    view.setOnClickListener(new PersonalCenterMyCommentClickHandler(this, target));
    target.mTvFavorStrategyNum = Utils.findRequiredViewAsType(source, R.id.tv_favor_strategy_num, "field 'mTvFavorStrategyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_favor_strategy, "field 'mLayoutFavorStrategy' and method 'onClick'");
    LinearLayout layoutFavorStrategy = Utils.castView(view, R.id.layout_favor_strategy, "field 'mLayoutFavorStrategy'", LinearLayout.class);
    viewLayoutFavorStrategy = view;
    view.setOnClickListener(new PersonalCenterFavorStrategyClickHandler(this, target));
    target.mTvRankingTxt = Utils.findRequiredViewAsType(source, R.id.tv_ranking_txt, "field 'mTvRankingTxt'", TextView.class);
    ImageView ivPlayingGame = Utils.findRequiredViewAsType(source, R.id.iv_playing_game, "field 'mIvPlayingGame'", ImageView.class);
    TextView tvPlayingGame = Utils.findRequiredViewAsType(source, R.id.tv_playing_game, "field 'mTvPlayingGame'", TextView.class);
    target.mTvRankingRichManTips = Utils.findRequiredViewAsType(source, R.id.tv_ranking_rich_man_tips, "field 'mTvRankingRichManTips'", TextView.class);
    // The ranking rows use RelativeLayout as their required type, unlike the LinearLayout rows
    // above.
    view = Utils.findRequiredView(source, R.id.layout_ranking_rich_man, "field 'mLayoutRankingRichMan' and method 'onClick'");
    RelativeLayout layoutRankingRichMan = Utils.castView(view, R.id.layout_ranking_rich_man, "field 'mLayoutRankingRichMan'", RelativeLayout.class);
    viewLayoutRankingRichMan = view;
    view.setOnClickListener(new PersonalCenterRankingRichManClickHandler(this, target));
    ImageView ivGameSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_game_subscribe, "field 'mIvGameSubscribe'", ImageView.class);
    TextView tvGameSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_game_subscribe, "field 'mTvGameSubscribe'", TextView.class);
    target.mTvRankingPointTips = Utils.findRequiredViewAsType(source, R.id.tv_ranking_point_tips, "field 'mTvRankingPointTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ranking_point, "field 'mLayoutRankingPoint' and method 'onClick'");
    RelativeLayout layoutRankingPoint = Utils.castView(view, R.id.layout_ranking_point, "field 'mLayoutRankingPoint'", RelativeLayout.class);
    viewLayoutRankingPoint = view;
    view.setOnClickListener(new PersonalCenterRankingPointClickHandler(this, target));
    ImageView ivMyCommen = Utils.findRequiredViewAsType(source, R.id.iv_my_commen, "field 'mIvMyCommen'", ImageView.class);
    TextView tvMyCommen = Utils.findRequiredViewAsType(source, R.id.tv_my_commen, "field 'mTvMyCommen'", TextView.class);
    target.mTvRankingSignTips = Utils.findRequiredViewAsType(source, R.id.tv_ranking_sign_tips, "field 'mTvRankingSignTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ranking_sign, "field 'mLayoutRankingSign' and method 'onClick'");
    RelativeLayout layoutRankingSign = Utils.castView(view, R.id.layout_ranking_sign, "field 'mLayoutRankingSign'", RelativeLayout.class);
    viewLayoutRankingSign = view;
    view.setOnClickListener(new PersonalCenterRankingSignClickHandler(this, target));
    // Found late in the sequence, so a missing scrollview id fails only after every listener above
    // has already been attached.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    // The title-bar back button has a click method but no activity field, so the description names
    // only the method. The view is reachable only through viewBtnTitlebarBack.
    view = Utils.findRequiredView(source, R.id.btn_titlebar_back, "method 'onClick'");
    viewBtnTitlebarBack = view;
    view.setOnClickListener(new PersonalCenterBackClickHandler(this, target));
  }

  /**
   * May run at most once after construction; a second call finds target null and throws
   * IllegalStateException before touching any view.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the lines below still reach the
    // activity.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so even if a later line fails, the binding is already
    // marked as spent and a retry throws.
    this.target = null;

    // Nulls each activity field the constructor assigned, so the activity no longer holds the
    // views after unbind.
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mIvGrade = null;
    target.mIvMedalRich = null;
    target.mIvMedalGame = null;
    target.mIvMedalSign = null;
    target.mIvMedalComment = null;
    target.mTvGoCoinCountTxt = null;
    target.mTvGoCoinCount = null;
    target.mTvPointCount = null;
    target.mTvInviteIncome = null;
    target.mLayoutWealth = null;
    target.mTvWelfareTxt = null;
    target.mTvRebateNum = null;
    target.mViewVipGradeLine = null;
    target.mTvVipGradeNum = null;
    target.mLayoutVipGrade = null;
    target.mTvPointsMallNum = null;
    target.mTvMyGiftBagNum = null;
    target.mLayoutWelfare = null;
    target.mTvFootprintTxt = null;
    target.mTvPlayingGameNum = null;
    target.mTvGameSubscribeNum = null;
    target.mTvMyComment = null;
    target.mTvMyCommentNum = null;
    target.mTvMyCollect = null;
    target.mTvFavorStrategyNum = null;
    target.mTvRankingTxt = null;
    target.mTvRankingRichManTips = null;
    target.mTvRankingPointTips = null;
    target.mTvRankingSignTips = null;
    target.mScrollview = null;

    // Each listener is removed before its field is nulled, because the field is the only route
    // back to the view. This drops the view's reference to the handler that was built from this
    // binding and the activity.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewIvMedalRich.setOnClickListener(null);
    viewIvMedalRich = null;
    viewIvMedalGame.setOnClickListener(null);
    viewIvMedalGame = null;
    viewIvMedalSign.setOnClickListener(null);
    viewIvMedalSign = null;
    viewIvMedalComment.setOnClickListener(null);
    viewIvMedalComment = null;
    viewBtnCharge.setOnClickListener(null);
    viewBtnCharge = null;
    viewBtnTask.setOnClickListener(null);
    viewBtnTask = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewLayoutRebate.setOnClickListener(null);
    viewLayoutRebate = null;
    viewLayoutVipGrade.setOnClickListener(null);
    viewLayoutVipGrade = null;
    viewLayoutPointsMall.setOnClickListener(null);
    viewLayoutPointsMall = null;
    viewLayoutMyGiftBag.setOnClickListener(null);
    viewLayoutMyGiftBag = null;
    viewLayoutPlayingGame.setOnClickListener(null);
    viewLayoutPlayingGame = null;
    viewLayoutGameSubscribe.setOnClickListener(null);
    viewLayoutGameSubscribe = null;
    viewLayoutMyComment.setOnClickListener(null);
    viewLayoutMyComment = null;
    viewLayoutFavorStrategy.setOnClickListener(null);
    viewLayoutFavorStrategy = null;
    viewLayoutRankingRichMan.setOnClickListener(null);
    viewLayoutRankingRichMan = null;
    viewLayoutRankingPoint.setOnClickListener(null);
    viewLayoutRankingPoint = null;
    viewLayoutRankingSign.setOnClickListener(null);
    viewLayoutRankingSign = null;
    // The back button is released last, matching the order in which the constructor bound it.
    viewBtnTitlebarBack.setOnClickListener(null);
    viewBtnTitlebarBack = null;
  }
}
