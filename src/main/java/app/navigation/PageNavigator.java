/*
 * Routes the app to its screens. Each static open method asks ActivityStack for the top activity,
 * builds an Intent for one target page with its extras, and starts that page from the top
 * activity; when there is no top activity it does nothing. Some openers, and many jump cases,
 * first check UserSession.isLoggedIn() and call openLogin instead. handleJump turns a configured
 * ActivityAction into one of these calls by its numeric actionId, using the action's title,
 * dataId, url and actionData as parameters. applySchedulers is separate from navigation: it wraps
 * a request source in an Observable with fixed threads.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.session.UserSession;

import com.obvadex.android.ui.activity.ActivityAndStrategyActivity;
import com.obvadex.android.ui.activity.AllGiftListActivity;
import com.obvadex.android.ui.activity.ApplyRebateActivity;
import com.obvadex.android.ui.activity.BindPhoneActivity;
import com.obvadex.android.ui.activity.CarveUpOneHundredMillionActivity;
import com.obvadex.android.ui.activity.ChargeActivity;
import com.obvadex.android.ui.activity.ClassifyToolListActivity;
import com.obvadex.android.ui.activity.CommentDetailActivity;
import com.obvadex.android.ui.activity.CouponActivity;
import com.obvadex.android.ui.activity.GameClassifyActivity;
import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.GameWebActivity;
import com.obvadex.android.ui.activity.ImagePreviewActivity;
import com.obvadex.android.ui.activity.IntegralDetailActivity;
import com.obvadex.android.ui.activity.IntegralMallListActivity;
import com.obvadex.android.ui.activity.InviteRankingsActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LotteryActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.MakeMoneyTaskListActivity;
import com.obvadex.android.ui.activity.Mp4PlayerActivity;
import com.obvadex.android.ui.activity.MsgActivity;
import com.obvadex.android.ui.activity.MyCommentsActivity;
import com.obvadex.android.ui.activity.MyFavorActivity;
import com.obvadex.android.ui.activity.MyGiftListActivity;
import com.obvadex.android.ui.activity.NewsDetailActivity;
import com.obvadex.android.ui.activity.NewsListActivity;
import com.obvadex.android.ui.activity.OpenServerActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PlayingGamesActivity;
import com.obvadex.android.ui.activity.RebateActivity;
import com.obvadex.android.ui.activity.RebateHistoryActivity;
import com.obvadex.android.ui.activity.Search3cActivity;
import com.obvadex.android.ui.activity.SearchAppActivity;
import com.obvadex.android.ui.activity.SendCommentActivity;
import com.obvadex.android.ui.activity.ServiceCenterActivity;
import com.obvadex.android.ui.activity.ServiceMsgActivity;
import com.obvadex.android.ui.activity.SignActivity;
import com.obvadex.android.ui.activity.StrategyDetailActivity;
import com.obvadex.android.ui.activity.SubscribeGamesActivity;
import com.obvadex.android.ui.activity.SvipActivity;
import com.obvadex.android.ui.activity.ToolDetailActivity;
import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserRankingActivity;
import com.obvadex.android.ui.activity.VipActivity;

import app.init.AppUtil;
import app.util.TextBuilder;
import app.model.ActivityAction;
import app.model.ImageInfo;
import app.model.PayOrder;
import app.model.ShareInfo;
import app.model.UserInfo;
import app.game.task.CommentPostRequest;
import app.dialog.ShareDialog;
import app.core.ActivityStack;
import app.pay.channel2.FileUtils;
import app.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so callers use it without creating an instance.
 */
public class PageNavigator {

    //打开礼包列表界面：跳到所有礼包
    public static void openAllGiftList() {
        // The page starts from whatever activity the stack reports as top. When the stack reports
        // none, the call returns without opening anything and without telling the caller. The
        // openers below repeat this pattern.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // No extras are set here. The start goes to TextBuilder.startActivity with just the
        // activity and the target class.
        TextBuilder.startActivity(activity, AllGiftListActivity.class);
    }

    //打开我的礼包列表界面：跳到我的礼包
    public static void openMyGifts() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        TextBuilder.startActivity(activity, MyGiftListActivity.class);
    }

    //跳到心得攻略
    public static void openActivityAndStrategy(final int tab) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ActivityAndStrategyActivity.class);
        // The tab index is stored unchecked under INTENT_KEY_TABINDEX. handleJump sends 0 for case
        // 212 and 1 for case 213.
        intent.putExtra("INTENT_KEY_TABINDEX", tab);
        activity.startActivity(intent);
    }

    //打开首页的指定tab
    public static void openMainTab(final int tabId, final Bundle bundle) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();

        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // setFlags replaces any existing flags with FLAG_ACTIVITY_CLEAR_TOP. If MainActivity is
        // already in the task, every activity above it is closed when it launches.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("JUMP_TAB_ID", tabId);

        // The bundle's extras are merged after JUMP_TAB_ID, so a key of that name in the bundle
        // would replace tabId. handleJump uses the bundle to pass KEY_TAB_INDEX, the inner tab of
        // main tab 0.
        if (bundle != null) {
            intent.putExtras(bundle);

        }
        activity.startActivity(intent);
    }

    //评论详情
    public static void openCommentDetail(final int commentType, final String commentId) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        // handleJump case 215 always passes CommentPostRequest.TYPE_1 as the comment type, paired
        // with the id from dataId.
        intent.putExtra(CommentDetailActivity.keyCommentType, commentType);
        intent.putExtra(CommentDetailActivity.keyCommentId, commentId);
        activity.startActivity(intent);
    }

    //发表评论
    public static void openSendComment(final int commentType, final String contentId, final String toCommentId, final String replyName) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SendCommentActivity.class);
        // All four values are stored as given, nulls included, under keys that SendCommentActivity
        // defines.
        intent.putExtra(SendCommentActivity.KEY_COMMENT_TYPE, commentType);
        intent.putExtra(SendCommentActivity.KEY_CONTENT_ID, contentId);
        intent.putExtra(SendCommentActivity.KEY_TO_COMMENT_ID, toCommentId);
        intent.putExtra(SendCommentActivity.KEY_REPLY_HINT, replyName);
        activity.startActivity(intent);
    }

    //去申请返利
   public static void openApplyRebate(PayOrder data, int type) {

        // A null order gets a toast and stops here, before the stack is read. So it is refused
        // even when there is no top activity.
        if (data == null) {
            ToastUtil.showToast("数据为空");
            return;
        }
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, ApplyRebateActivity.class);
        intent.putExtra("KEY_DATA", data);
        // The opt type is stored unchecked under KEY_OPT_TYPE, next to the order in KEY_DATA.
        intent.putExtra("KEY_OPT_TYPE", type);

        activity.startActivity(intent);

    }

    //打开视频播放界面
    public static void openMp4Player(final ImageInfo image) {

        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        Intent intent = new Intent(topActivity, Mp4PlayerActivity.class);
        // The ImageInfo is stored as given under intent_key_imageinfo. A null image is not
        // rejected here.
        intent.putExtra("intent_key_imageinfo", image);
        topActivity.startActivity(intent);

    }

    /**
     * 打开登录界面：已登录时不处理；如果当前已经是登录页则先结束它；
     * 传入用户名或存在保存的账号时显示账号登录页，否则显示手机登录页
     */
    public static void openLogin(String username) {
        Activity activity = null;
        // When isLoggedIn() is true the method returns at once, before the stack is read, so no login
        // page is finished or opened.
        if (UserSession.isLoggedIn()) {
            return;//如果当前已经登录，就不用打开登录界面了
        }
        activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        // If a login page is already on top, it is finished before the new one starts, so repeated
        // calls replace the login page instead of stacking another. The finished activity still
        // serves as the context for startActivity below.
        if (activity instanceof LoginByAccountActivity || activity instanceof LoginByPhoneActivity) {
            activity.finish();
        }

        Intent intent;
        // The saved-user list is read on every call but only decides the page when username is
        // empty. A null list counts as empty.
        ArrayList<UserInfo> ls = FileUtils.findSavedUsers();

        // Example of the choice: openLogin("u1") opens the account page with username set.
        // openLogin(null) with two saved users opens the account page without a username.
        // openLogin(null) with no saved users opens the phone page.
        if (!TextUtils.isEmpty(username)) {
            intent = new Intent(activity, LoginByAccountActivity.class);
            intent.putExtra("username", username);
        } else {
            if (ls != null && ls.size() > 0) {//有账号
                intent = new Intent(activity, LoginByAccountActivity.class);
            } else {
                intent = new Intent(activity, LoginByPhoneActivity.class);
            }
        }

        activity.startActivity(intent);
    }

    /**
     * 打开资讯列表界面
     */
    public static void openNewsList(String classId, String userTitle) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, NewsListActivity.class);
        // Both values are stored as given. handleJump case 219 calls this only with a non-empty
        // class id and a title that is never null.
        intent.putExtra("KEY_CLASS_ID", classId);
        intent.putExtra("KEY_USER_TITLE", userTitle);
        activity.startActivity(intent);
    }

    /**
     * 打开游戏详情
     */
    public static void openGameDetail(String appId, String appName, int tabIndex) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        // Uses the same three keys as openToolDetail; only the target page differs. tabIndex is
        // not range-checked, and handleJump passes 0 to 2.
        Intent intent = new Intent(activity, GameDetailActivity.class);

        intent.putExtra("key_app_id", appId);
        intent.putExtra("key_app_name", appName);
        intent.putExtra("key_tab_index", tabIndex);
        activity.startActivity(intent);
    }

    /**
     * 打开工具详情
     */
    public static void openToolDetail(String appId, String appName, int tabIndex) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        // handleJump passes tab 0 or 1 here, always with a non-null name.
        Intent intent = new Intent(activity, ToolDetailActivity.class);

        intent.putExtra("key_app_id", appId);
        intent.putExtra("key_app_name", appName);
        intent.putExtra("key_tab_index", tabIndex);
        activity.startActivity(intent);
    }

    /**
     * 打开H5游戏
     */
    public static void openGameWeb(String docUrl, boolean showProgress, boolean needRefreshUserInfo) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, GameWebActivity.class);

        // The three values travel in one Bundle merged into the Intent. handleJump cases 3 and 4
        // send showProgress and needRefreshUserInfo as false; case 803 sends both as true.
        Bundle b = new Bundle();
        b.putString("web_url", docUrl);
        b.putBoolean("show_loading", showProgress);
        b.putBoolean("need_refresh_userinfo", needRefreshUserInfo);

        intent.putExtras(b);

        activity.startActivity(intent);
    }

    /**
     * 打开图片预览界面
     */
    public static void openImagePreview(List<ImageInfo> data, int currindex) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, ImagePreviewActivity.class);

        Bundle b = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the list is copied into a new one. A null
        // data list makes that copy throw NullPointerException before anything opens. currindex is
        // stored without a bounds check.
        b.putParcelableArrayList("IMAGE_INFOS", new ArrayList<ImageInfo>(data));
        b.putInt("CURRENT_ITEM", currindex);

        intent.putExtras(b);

        activity.startActivity(intent);
    }

    //打开积分详情：未登录时打开登录界面
    public static void openIntegralDetail(int tabIndex) {
        // The isLoggedIn() check comes before the stack lookup. When it fails, openLogin(null) runs
        // instead and the detail page does not open afterwards on its own.
        if (!UserSession.isLoggedIn()) {
            openLogin(null);
            return;
        }
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, IntegralDetailActivity.class);
        // handleJump case 303 always asks for tab 0.
        intent.putExtra("key_tab_index", tabIndex);
        activity.startActivity(intent);
    }

    /**
     * 打开充值界面
     */
    public static void openCharge() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // handleJump routes both 101 and 102 here, with no login check.
        TextBuilder.startActivity(activity, ChargeActivity.class);
    }

    //打开客服中心界面
    public static void openServiceCenter() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        TextBuilder.startActivity(activity, ServiceCenterActivity.class);
    }

    /**
     * 打开申请返利界面
     */
    public static void openRebate() {
        // Same order as the integral detail gate: the isLoggedIn() check runs first, and the rebate page
        // does not open when it fails.
        if (!UserSession.isLoggedIn()) {
            openLogin(null);
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        TextBuilder.startActivity(activity, RebateActivity.class);
    }

    /**
     * 打开返利记录
     */
    public static void openRebateHistory() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        TextBuilder.startActivity(activity, RebateHistoryActivity.class);
    }

    /**
     * 打开绑定手机号界面
     */
    public static void openBindPhone() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        TextBuilder.startActivity(activity, BindPhoneActivity.class);
    }

    /**
     * 打开个人中心界面
     */
    public static void openPersonalCenter(String userid) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PersonalCenterActivity.class);
        // KEY_USER_ID carries the id as given, null included.
        intent.putExtra("KEY_USER_ID", userid);
        activity.startActivity(intent);
    }

    /**
     * 点击积分商城，打开积分商城
     */
    public static void openIntegralMall() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        TextBuilder.startActivity(activity, IntegralMallListActivity.class);
    }

    /**
     * 打开赚金币任务列表
     */
    public static void openMakeMoneyTasks(int type) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MakeMoneyTaskListActivity.class);
        // handleJump maps cases 308, 310, 311 and 312 to types 1, 2, 3 and 4.
        intent.putExtra("INTENT_KEY_TYPE", type);
        activity.startActivity(intent);
    }

    //启动排行榜页面
    public static void openUserRanking(int type, String classid) {
        final Activity aty = ActivityStack.getInstance().getTopActivity();
        if (aty == null) {
            return;
        }

        Intent intent = new Intent(aty, UserRankingActivity.class);
        // handleJump passes types 0 to 3 here and never a null class id; it replaces a missing one
        // with an empty string.
        intent.putExtra("KEY_TYPE", type);
        intent.putExtra("KEY_CLASS_ID", classid);
        aty.startActivity(intent);
    }

    //打开优惠券界面
    public static void openCoupon(int tabIndex) {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        Intent intent = new Intent(atv, CouponActivity.class);
        // Shares the INTENT_KEY_TABINDEX key with openActivityAndStrategy. handleJump case 407
        // sends 0.
        intent.putExtra("INTENT_KEY_TABINDEX", tabIndex);
        atv.startActivity(intent);
    }

    //转到我的收藏界面
    public static void openMyFavor(String classid) {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        Intent intent = new Intent(atv, MyFavorActivity.class);
        intent.putExtra("KEY_CLASS_ID", classid);
        atv.startActivity(intent);
    }

    //启动搜索界面：类型为4时打开3C搜索，否则打开应用搜索
    public static void openSearch(int typeId, String keyword) {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        Intent intent;
        // Only typeId 4 selects the 3C search page; every other value, including 0 and negatives,
        // opens app search. Example: openSearch(4, "x") opens Search3cActivity, while
        // openSearch(1, "x") opens SearchAppActivity.
        if (typeId == 4) {
            intent = new Intent(atv, Search3cActivity.class);
        } else {
            intent = new Intent(atv, SearchAppActivity.class);
        }

        // Both search pages get the same two extras, so the type id that picked the page is also
        // handed to it.
        intent.putExtra("KEY_TYPE_ID", typeId);
        intent.putExtra("KEY_KEYWORD", keyword);

        atv.startActivity(intent);
    }

    //打开游戏动态：跳到已订阅游戏页面
    public static void openDynamic(String classid) {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        // Uses the same KEY_CLASS_ID key as the playing-games, my-comments and my-favor openers.
        // handleJump case 403 passes dataId here unchecked, null included.
        Intent intent = new Intent(atv, SubscribeGamesActivity.class);
        intent.putExtra("KEY_CLASS_ID", classid);
        atv.startActivity(intent);
    }

    //打开在玩游戏界面
    public static void openPlayingGames(String classid) {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        Intent intent = new Intent(atv, PlayingGamesActivity.class);
        intent.putExtra("KEY_CLASS_ID", classid);
        atv.startActivity(intent);
    }

    //打开我的评论界面
    public static void openMyComments(String classid) {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        Intent intent = new Intent(atv, MyCommentsActivity.class);
        intent.putExtra("KEY_CLASS_ID", classid);
        atv.startActivity(intent);
    }

    //新闻详情
    public static void openNewsDetail(String newsId) {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        Intent intent = new Intent(atv, NewsDetailActivity.class);
        // The extra key comes from NewsDetailActivity. handleJump case 220 calls this only with a
        // non-empty id.
        intent.putExtra(NewsDetailActivity.newsIdKey, newsId);
        atv.startActivity(intent);
    }

    //攻略详情
    public static void openStrategyDetail(String strategyId) {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        Intent intent = new Intent(atv, StrategyDetailActivity.class);
        // The extra key comes from StrategyDetailActivity. handleJump case 214 calls this only
        // with a non-empty id.
        intent.putExtra(StrategyDetailActivity.EXTRA_STRATEGY_ID, strategyId);
        atv.startActivity(intent);
    }

    //打开VIP界面
    public static void openVip() {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        // Has no login check of its own. handleJump case 408 checks before calling.
        TextBuilder.startActivity(atv, VipActivity.class);
    }

    //打开SVIP界面
    public static void openSvip() {
        final Activity atv = ActivityStack.getInstance().getTopActivity();

        if (atv == null) {
            return;
        }

        // Has no login check of its own. handleJump case 406 checks before calling.
        TextBuilder.startActivity(atv, SvipActivity.class);
    }

    //打开资料界面
    public static void openUserInfo() {
        final Activity atv = ActivityStack.getInstance().getTopActivity();
        if (atv == null) {
            return;
        }

        // handleJump case 105 calls this only when logged in; otherwise it opens login.
        TextBuilder.startActivity(atv, UserInfoActivity.class);
    }

    //对配置的跳转规则进行处理分发
    public static void handleJump(final ActivityAction action) {
        // A null action is ignored. No case below reads the action before this check.
        if (action == null) {
            return;
        }

        // The action fields act as generic parameters. mActionValue01 is title (a display title,
        // copy text or toast text), mActionValue02 is dataId (an id or class id), and
        // mActionValue03 is url.
        int mActionType = action.actionId;
        String mActionValue01 = action.title;
        String mActionValue02 = action.dataId;
        String mActionValue03 = action.url;

        Activity activity = null;
        // Each case maps one actionId to one navigation. The return statements inside cases end
        // the method just as break would, since nothing follows the switch.
        switch (mActionType) {

            case 1://在当前可用的界面上弹出分享框
            {
                // The share dialog needs a live owner activity, so this case searches the stack
                // itself instead of calling getTopActivity.
                ActivityStack stack = ActivityStack.getInstance();
                Set<ActivityStack.ActivityRef> refs = stack.activities;
                if (refs != null && refs.size() > 0) {
                    // The set is copied into a list so it can be walked by index from the last
                    // element back to the first.
                    ArrayList<ActivityStack.ActivityRef> list = new ArrayList<>(stack.activities);
                    int index = list.size();
                    //从栈顶开始找第一个没有结束的界面
                    while (--index >= 0) {
                        // Each entry is used as a SoftReference. A cleared reference, a finishing
                        // activity or a destroyed one is skipped, and the first remaining one
                        // found from the end is taken.
                        SoftReference reference = list.get(index);
                        if (reference != null && reference.get() != null) {
                            Activity candidate = (Activity) reference.get();
                            if (candidate != null && !candidate.isFinishing()) {
                                int sdkInt = Build.VERSION.SDK_INT;
                                if (!candidate.isDestroyed()) {
                                    activity = candidate;
                                    break;
                                }
                            }
                        }
                    }
                }
                // activity stays null when no entry qualifies, and that value is what
                // isActivityAlive receives. When isActivityAlive returns false, no share dialog is
                // shown.
                if (!AppUtil.isActivityAlive(activity)) {
                    return;

                }

                // An empty or null actionData shows nothing, and the case ends without an error.
                String jsonStr = action.actionData;

                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        JSONObject o = new JSONObject(jsonStr);

                        ShareInfo shareInfo = null;
                        int mType = 0;
                        int mTaskId = 0;
                        // Two JSON shapes are accepted. With a type key, type and taskid are read
                        // as ints and the share data comes from the nested data string; for
                        // example, {"type":1,"taskid":5,...} gives type 1 and task 5. Without a
                        // type key, the whole string is the share data and type stays 0.
                        if (o.has("type")) {
                            mType = o.getInt("type");
                            // If type is present but taskid is missing, getInt throws a
                            // JSONException. The catch below handles it, and no dialog appears.
                            mTaskId = o.getInt("taskid");

                            shareInfo = ShareInfo.fromJson(o.getString("data"));
                        } else {
                            //兼容模式
                            shareInfo = ShareInfo.fromJson(jsonStr);
                        }

                        // Only type 1 passes the type and task id to the dialog. Any other type,
                        // including the 0 from the compatible form, uses the two-argument dialog
                        // and drops them.
                        if (mType == 1) {
                            ShareDialog shareDialog = new ShareDialog(activity, shareInfo, mType, mTaskId);
                            shareDialog.show();
                        } else {
                            //直接调用分享功能
                            ShareDialog shareDialog = new ShareDialog(activity, shareInfo);
                            shareDialog.show();
                        }

                    } catch (Exception ee) {
                        // A parse failure, or an exception from ShareInfo.fromJson or the dialog,
                        // is only printed. The jump then does nothing else.
                        ee.printStackTrace();
                    }
                }
            }
            break;

            case 2://打开链接
                // Case 2 hands url unchecked to AppUtil.openUrl. Cases 3 and 4 open url in
                // GameWebActivity with no loading indicator and no user-info refresh.
                AppUtil.openUrl(mActionValue03);
                break;

            case 3://打开H5游戏
                openGameWeb(mActionValue03, false, false);
                break;

            case 4://打开H5游戏：需要登录
                // Case 4 differs from case 3 only by this login check, which opens login with no
                // toast.
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                    return;
                }
                openGameWeb(mActionValue03, false, false);
                break;

            case 98: {
                // Cases 98 and 99 use title as plain text: 98 copies it to the clipboard and 99
                // shows it as a toast. Both do nothing when the title is null or empty.
                String copyStr = action.title;
                if (!TextUtils.isEmpty(copyStr)) {
                    AppUtil.copyToClipboard(copyStr);
                }
            }
            break;

            case 99: {
                String message = action.title;
                if (!TextUtils.isEmpty(message))
                    ToastUtil.showToast(message);
            }
            break;

            // 101 and 102 lead to the same charge page.
            case 101:
            case 102://打开充值界面
            {
                PageNavigator.openCharge();
            }
            break;

            case 103://抽奖
            {
                // Pages without a dedicated opener are started inline, with the same null check on
                // the top activity.
                Activity aty = ActivityStack.getInstance().getTopActivity();
                if (aty != null) {
                    TextBuilder.startActivity(aty, LotteryActivity.class);
                }
            }
            break;

            case 104://客服中心
            {
                PageNavigator.openServiceCenter();
            }
            break;

            case 105: //打开资料界面
            {
                // Case 105 requires login for the profile page. Without login it opens the login
                // page with no toast, unlike cases 309 and 406 to 408.
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openUserInfo();
                } else {
                    PageNavigator.openLogin(null);
                }
            }
            break;

            case 106://绑定手机号
            {
                // Case 106 opens the bind-phone page with no login check.
                PageNavigator.openBindPhone();
            }
            break;

            case 107://登录
            {
                PageNavigator.openLogin(null);
            }
            break;

            //首页第0个tab，并指定其中的tab
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            {
                // Cases 201 to 205 all open main tab 0 and send the inner tab as actionId minus
                // 201 under KEY_TAB_INDEX. For example, 203 gives inner tab 2.
                Bundle b = new Bundle();
                b.putInt("KEY_TAB_INDEX", mActionType - 201);

                PageNavigator.openMainTab(0, b);
            }
            break;

            case 206:
            {
                // Main tab numbers used by handleJump: 201 to 205 give 0, 206 gives 1, 501 gives
                // 2, 301 gives 3 and 401 gives 4.
                PageNavigator.openMainTab(1, null);
            }
            break;

            case 207://开服
            {
                Activity aty = ActivityStack.getInstance().getTopActivity();
                if (aty != null) {
                    TextBuilder.startActivity(aty, OpenServerActivity.class);
                }
            }
            break;

            case 208://游戏分类
            {
                Activity aty = ActivityStack.getInstance().getTopActivity();
                if (aty != null) {
                    TextBuilder.startActivity(aty, GameClassifyActivity.class);
                }
            }
            break;

            //游戏详情，打开第0/1/2个tab
            case 209:
            case 210:
            case 211:
            {
                String dataid = mActionValue02;
                // Cases 209 to 211 need a non-empty dataId as the app id, or nothing opens. 209
                // maps to tab 0, 210 to tab 1 and 211 to tab 2.
                if (!TextUtils.isEmpty(dataid)) {
                    int tabindex = 0;
                    if (mActionType == 210) {
                        tabindex = 1;
                    } else if (mActionType == 211) {
                        tabindex = 2;
                    }
                    // A null or empty title becomes an empty string, so the detail page never gets
                    // null for the name.
                    String title = "";
                    if (!TextUtils.isEmpty(mActionValue01)) {
                        title = mActionValue01;
                    }

                    PageNavigator.openGameDetail(dataid, title, tabindex);
                }
            }
            break;

            case 212://心得
            case 213://攻略
            {
                // 212 selects tab 0 and 213 selects tab 1.
                int index = mActionType == 212 ? 0 : 1;
                PageNavigator.openActivityAndStrategy(index);
            }
            break;

            case 214://攻略详情
            {
                String dataid = mActionValue02;
                if (!TextUtils.isEmpty(dataid)) {
                    PageNavigator.openStrategyDetail(dataid);
                }
            }
            break;

            case 215://评论详情
            {
                String msgid = mActionValue02;
                // The comment id comes from dataId, and nothing opens when it is empty.
                if (!TextUtils.isEmpty(msgid)) {
                    PageNavigator.openCommentDetail(CommentPostRequest.TYPE_1, msgid);
                }
            }
            break;

            case 216://工具分类列表
            {
                Activity aty = ActivityStack.getInstance().getTopActivity();
                if (aty != null) {
                    TextBuilder.startActivity(aty, ClassifyToolListActivity.class);
                }
            }
            break;

            //工具详情，打开第0/1个tab
            case 217:
            case 218:
            {
                String dataid = mActionValue02;
                if (!TextUtils.isEmpty(dataid)) {
                    // 217 opens tool tab 0 and 218 opens tab 1, again only with a non-empty dataId
                    // and a title defaulting to an empty string.
                    int tabindex = mActionType == 217 ? 0 : 1;
                    String title = "";
                    if (!TextUtils.isEmpty(mActionValue01)) {
                        title = mActionValue01;
                    }
                    PageNavigator.openToolDetail(dataid, title, tabindex);
                }
            }
            break;

            case 219://資訊列表
            {
                String classid = mActionValue02;
                // The news list needs a non-empty class id. The title falls back to an empty
                // string.
                if (!TextUtils.isEmpty(classid)) {
                    String title = "";
                    if (!TextUtils.isEmpty(mActionValue01)) {
                        title = mActionValue01;
                    }
                    PageNavigator.openNewsList(classid, title);
                }
            }
            break;

            case 220://資訊
            {
                String newid = mActionValue02;
                if (!TextUtils.isEmpty(newid)) {
                    PageNavigator.openNewsDetail(newid);
                }
            }
            break;

            case 301:
            {
                PageNavigator.openMainTab(3, null);
            }
            break;

            case 302://积分商城
            {
                PageNavigator.openIntegralMall();
            }
            break;

            case 303://积分明细
            {
                // Integral detail always opens at tab 0.
                PageNavigator.openIntegralDetail(0);
            }
            break;

            //排行榜，类型0~3
            case 304:
            case 305:
            case 306:
            case 307:
            {
                String classid = mActionValue02;
                // A missing class id becomes an empty string. The ranking type is actionId minus
                // 304, so 304 to 307 give 0 to 3; for example, 306 gives type 2.
                if (TextUtils.isEmpty(classid)) {
                    classid = "";
                }
                PageNavigator.openUserRanking(mActionType - 304, classid);
            }
            break;

            //赚金币任务列表
            case 308:
            {
                // 308, 310, 311 and 312 select task types 1 to 4 in that order; 309, between them,
                // is the sign-in page.
                PageNavigator.openMakeMoneyTasks(1);
            }
            break;

            case 309://每日签到: 进入签到界面，没有登录时打开登录界面
            {
                // The top activity is taken before the isLoggedIn() check. When the check fails, a toast
                // shows and the login page opens in place of the sign-in page.
                Activity aty = ActivityStack.getInstance().getTopActivity();
                if (!UserSession.isLoggedIn()) {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                    return;
                }
                if (aty != null) {
                    TextBuilder.startActivity(aty, SignActivity.class);
                }
            }
            break;

            case 310:
            {
                PageNavigator.openMakeMoneyTasks(2);
            }
            break;

            case 311:
            {
                PageNavigator.openMakeMoneyTasks(3);
            }
            break;

            case 312:
            {
                PageNavigator.openMakeMoneyTasks(4);
            }
            break;

            case 401:
            {
                PageNavigator.openMainTab(4, null);
            }
            break;

            case 402: //在玩游戏
            {
                // Cases 402 to 405 pass dataId straight through as the class id, with no empty
                // check and no login check.
                PageNavigator.openPlayingGames(mActionValue02);
            }
            break;

            case 403: //游戏动态
            {
                PageNavigator.openDynamic(mActionValue02);
            }
            break;

            case 404: //我的评论
            {
                PageNavigator.openMyComments(mActionValue02);
            }
            break;

            case 405: //我的收藏
            {
                PageNavigator.openMyFavor(mActionValue02);
            }
            break;

            case 406: //SVIP
            {
                // Cases 406 to 408 share one pattern: when logged in the page opens; otherwise a
                // please-log-in toast shows and then the login page opens.
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openSvip();
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
            }
            break;

            case 407: //优惠券
            {
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openCoupon(0);
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
            }
            break;

            case 408: //VIP
            {
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openVip();
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
            }
            break;

            case 501:
            {
                PageNavigator.openMainTab(2, null);
            }
            break;

            case 502:// 申请返利
            {
                PageNavigator.openRebate();
            }
            break;

            case 503:// 返利记录
            {
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                    return;
                }
                // openRebateHistory has no isLoggedIn() check of its own, so this case adds one;
                // openRebate in the case above does its own check.
                PageNavigator.openRebateHistory();
            }
            break;

            case 601://全部礼包
                PageNavigator.openAllGiftList();
                break;

            case 602://我的礼包
            {
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                    return;
                }
                // openMyGifts has no isLoggedIn() check of its own, so the check lives here, while the
                // all-gifts case above opens without it.
                PageNavigator.openMyGifts();
            }
            break;

            case 701://客服消息
            {
                // Message pages 701 and 702 open without a login check, from the top activity when
                // there is one.
                Activity aty = ActivityStack.getInstance().getTopActivity();
                if (aty != null) {
                    TextBuilder.startActivity(aty, ServiceMsgActivity.class);
                }
            }
            break;

            case 702://系统消息
            {
                Activity aty = ActivityStack.getInstance().getTopActivity();
                if (aty != null) {
                    TextBuilder.startActivity(aty, MsgActivity.class);
                }
            }
            break;

            //启动邀请好友排行榜
            case 801: {
                Activity aty = ActivityStack.getInstance().getTopActivity();
                if (aty != null) {
                    TextBuilder.startActivity(aty, InviteRankingsActivity.class);
                }
            }
            break;

            //启动瓜分一个亿
            case 802: {
                Activity aty = ActivityStack.getInstance().getTopActivity();
                if (aty != null) {
                    TextBuilder.startActivity(aty, CarveUpOneHundredMillionActivity.class);
                }
            }
            break;

            //需要登录的网页，关闭后刷新用户信息
            case 803: {

                // Case 803 reads action.url directly, the same value as mActionValue03. Only when
                // logged in does it open that url with loading shown and user info refreshed.
                boolean logined = UserSession.isLoggedIn();
                if (logined) {
                    PageNavigator.openGameWeb(action.url, true, true);
                } else {
                    PageNavigator.openLogin(null);
                }
            }
            break;

            default:
                // Any actionId not listed, including 0, shows an unsupported-jump toast and opens
                // nothing.
                ToastUtil.showToast("不支持的跳转类型");
                break;
        }

    }

    //由source创建数据流，并指定执行和回调所用的调度器
    public static Observable applySchedulers(RequestTask source) {
        // Observable.create runs source only when the Observable is subscribed to.
        // subscribeOn(Schedulers.io()) moves that work onto the io pool, and
        // observeOn(AndroidSchedulers.mainThread()) delivers items and errors on the main thread.
        // The return type is raw, so callers get no element type.
        return Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
