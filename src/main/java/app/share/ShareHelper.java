/*
 * Sends a title, text, optional image URL and optional link to one of four social platforms
 * through ShareSDK. Each method sets the static action field, which ShareResultListener reads, to
 * share, builds ShareParams and checks that the platform's client app is installed; only then does
 * it attach a listener and start the share. A null listener falls back to the shared
 * defaultListener.
 */
package app.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import app.util.ToastUtil;

public class ShareHelper {

    /**
     * 登录或分享action
     */
    public static String action = "";

    /**
     * One ShareResultListener instance serves every call that passes no listener of its own.
     */
    public static PlatformActionListener defaultListener = new ShareResultListener();

    /**
     * 分享到QQ
     * @param title     分享标题
     * @param text      分享内容
     * @param imagePath 分享图片url
     * @param serverUrl 分享网络连接
     * @return  是否成功
     */
    public static boolean shareToQQ(String title, String text, String imagePath,
                                    String serverUrl, PlatformActionListener listener) {
        // The field is set before the client check, so it reads share even when the method returns
        // false.
        action = "share";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        // A null link or image is skipped rather than passed on, so the params carry only what the
        // caller supplied.
        if (serverUrl != null) {
            sp.setTitleUrl(serverUrl);
        }
        if (imagePath != null) {
            sp.setImageUrl(imagePath);
        }
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // If the QQ client is missing, a toast is shown and false is returned; no listener is
        // attached and no share starts.
        if (!qq.isClientValid()) {
            ToastUtil.showToast("请先安装QQ客户端");
            return false;
        }
        qq.setPlatformActionListener(listener == null ? defaultListener : listener);
        qq.share(sp);
        // True means the share was handed to the platform; its outcome arrives later through the
        // listener callbacks.
        return true;
    }

    /**
     * 分享到QQ空间
     * @param title         分享标题
     * @param text          分享内容
     * @param imagePath     分享图片URL
     * @param serverUrl     分享网络连接
     * @return  是否成功
     */
    public static boolean shareToQZone(String title, String text, String imagePath, String serverUrl,
                                       PlatformActionListener listener) {
        action = "share";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (serverUrl != null) {
            sp.setTitleUrl(serverUrl);
        }
        if (imagePath != null) {
            sp.setImageUrl(imagePath);
        }
        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        // QZone is checked the same way and shows the same QQ install message.
        if (!qZone.isClientValid()) {
            ToastUtil.showToast("请先安装QQ客户端");
            return false;
        }
        qZone.setPlatformActionListener(listener == null ? defaultListener : listener);
        qZone.share(sp);
        return true;
    }

    /**
     * 分享信息到微信朋友
     * @param title         分享标题
     * @param text          分享内容
     * @param imagePath     分享图片URL
     * @param serverUrl     分享网络连接
     * @return  是否成功
     */
    public static boolean shareToWechat(String title, String text, String imagePath, String serverUrl,
                                        PlatformActionListener listener) {
        action = "share";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (serverUrl != null) {
            sp.setTitleUrl(serverUrl);
        }
        if (imagePath != null) {
            sp.setImageUrl(imagePath);
        }

        // Unlike the QQ methods, the WeChat methods mark the share as a web page and always set
        // its URL from serverUrl, so a null serverUrl still reaches setUrl.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(serverUrl);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (!wechat.isClientValid()) {
            ToastUtil.showToast("请先安装微信客户端");
            return false;
        }
        wechat.setPlatformActionListener(listener == null ? defaultListener : listener);
        wechat.share(sp);
        return true;
    }

    /**
     * 分享信息到微信朋友圈
     * @param title         分享标题
     * @param text          分享内容
     * @param imagePath     分享图片URL
     * @param serverUrl     分享网络连接
     * @return  是否成功
     */
    public static boolean shareToWechatMoments(String title, String text, String imagePath, String serverUrl,
                                               PlatformActionListener listener) {
        action = "share";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        if (serverUrl != null) {
            sp.setTitleUrl(serverUrl);
        }
        if (imagePath != null) {
            sp.setImageUrl(imagePath);
        }

        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(serverUrl);

        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        // Same client check and message as shareToWechat, but against the WechatMoments platform.
        if (!wechatMoments.isClientValid()) {
            ToastUtil.showToast("请先安装微信客户端");
            return false;
        }
        wechatMoments.setPlatformActionListener(listener == null ? defaultListener : listener);
        wechatMoments.share(sp);
        return true;
    }

}
