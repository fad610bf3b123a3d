/*
 * Default ShareSDK callback that only logs. Cancel, complete and error each take their wording
 * from ShareHelper.action, treating the value login as a login and anything else as a share.
 */
package app.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import app.log.Logger;

import java.util.HashMap;

public final class ShareResultListener implements PlatformActionListener {
    @Override
    public void onCancel(Platform platform, int action) {
        String str;
        // Any action other than login, including the initial value, is reported as a cancelled
        // share.
        if (ShareHelper.action.equals("login")) {
            str = "登录取消";
        } else {
            str = "分享取消";
        }
        Logger.log("onCancel", str);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        String str = platform.getDb().getPlatformNname();
        if (!QQ.NAME.equals(str)) {
            Wechat.NAME.equals(str);
        }
        // A completed login logs the account details from the platform database and returns early,
        // so the share success line is not also logged.
        if (ShareHelper.action.equals("login")) {
            Logger.log("onComplete", "登录成功");
            Logger.log("userid", platform.getDb().getUserId());
            Logger.log("username", platform.getDb().getUserName());
            Logger.log("token", "***");
            Logger.log("过期时间", "" + platform.getDb().getExpiresTime());
            Logger.log("多长时间过期", "" + platform.getDb().getExpiresIn());
            Logger.log("头像", "" + platform.getDb().getUserIcon());
            Logger.log("性别", "" + platform.getDb().getUserGender());
            Logger.log("userName", "" + platform.getDb().getUserName());
            Logger.log("getUserId", "" + platform.getDb().getUserId());
            Logger.log("unionid", platform.getDb().get("unionid"));
            Logger.log("openid", platform.getDb().get("openid"));
            return;
        }
        Logger.log("onComplete", "分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The error is logged twice, first as the bare throwable text and then with the login or
        // share failure wording in front.
        Logger.log("onError", "" + throwable.toString());
        String str;
        if (ShareHelper.action.equals("login")) {
            str = "登录失败";
        } else {
            str = "分享失败";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(throwable.toString());
        Logger.log("onError", stringBuilder.toString());
    }
}
