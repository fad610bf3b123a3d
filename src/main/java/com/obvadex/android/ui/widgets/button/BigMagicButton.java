/*
 * Magic button whose refreshView recomputes the state with getButtonState and picks text, text
 * color and background for that state. onButtonClick dispatches the stored state to login,
 * ordering, a web jump, launch, install, the download handler or the shared performAction. onDraw
 * paints a rounded progress bar with a centered percentage while the state is 4. Clicks act on the
 * buttonState from the last refreshView, so a click between a download change and the next refresh
 * uses the older state.
 */
package com.obvadex.android.ui.widgets.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.session.UserSession;

import com.obvadex.android.R;

import app.download.ServiceBridge;
import app.navigation.ApkInstaller;
import app.navigation.PageNavigator;
import app.model.ActivityAction;
import app.model.AppInfo;
import app.dialog.ConfirmDialog;
import app.download.task.DownloadTask;
import app.init.AppUtil;
import app.pay.channel2.FileUtils;
import app.util.ToastUtil;
import ui.button.listeners.BigMagicButtonCallback;

public class BigMagicButton extends BaseMagicButton {

    public BigMagicButton(Context context) {
        super(context, null, 0);
    }

    public BigMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BigMagicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 如果处于可点状态，则响应点击事件
     */
    @Override
    public void onButtonClick() {

        // A button without an AppInfo tag ignores clicks, and state 12 also does nothing.
        AppInfo info = appInfo;
        if (info == null)
            return;

        if (buttonState == 12) {
            return;
        }

        if (buttonState == 13) {
            // State 13 opens the record's h5Url through a jump action with actionId 3 instead of
            // any download flow.
            ActivityAction action = new ActivityAction();
            action.actionId = 3;
            action.url = appInfo.h5Url;
            PageNavigator.handleJump(action);
            return;
        }
        // 未登陆时，点击预约游戏，进入登陆流程
        if (buttonState == 10 || buttonState == 11) {
            // States 10 and 11 start the login flow when the user is signed out. Otherwise they go
            // through the phone check before requesting order data.
            if (!UserSession.isLoggedIn()) {
                PageNavigator.openLogin(null);
                ToastUtil.showToast("");
            } else {
                /*请求预约数据*/
                checkPhoneAndAct();
            }
            return;
        }
        String filehash = info.fileHash;
        String packagename = info.packageName;
        DownloadTask file = ServiceBridge.getTask(filehash);
        // 5: 下载完成
        if (file == null || (file.status == DownloadTask.STATUS_DONE
                && (!FileUtils.isFileExists(file.filePath)))) {
            // 找hash对应的资源失败时，转换
            if (relatedInfo != null) {
                filehash = relatedInfo.fileHash;
                file = ServiceBridge.getTask(filehash);
                if (file != null
                        && file.status == DownloadTask.STATUS_DONE
                        && !FileUtils.isFileExists(file.filePath)) {
                    file = null;
                }
                info = relatedInfo;
            }
        }

        if (file != null) {
            // A live task in state 4 or 5 is handed to openInstalledApk with the resolved hash.
            // The same states without a task fall through to performAction below.
            if (buttonState == 4 || buttonState == 5) {

                // 下载中或等待下载时交给下载处理
                UserSession.openInstalledApk(filehash);
                return;

            }
        }
        // 可更新
        if (buttonState == 9) {
            // An update with a related copy asks first through ConfirmDialog. Without a copy, info
            // is reset to appInfo even if the fallback above had switched it.
            if (relatedInfo != null) {
                // 弹出提示下载
                Activity activity = getActivity(this);
                if (activity != null) {
                    new ConfirmDialog(activity, new BigMagicButtonCallback(this)).show();
                }
                return;
            }
            info = appInfo;

        } else if (buttonState == 7) {
            // 如果已安装，打开应用
            AppUtil.launchApp(getContext(), packagename);
            return;

        } else if (buttonState == 8) {

            // 如果是可安装状态，安装文件
            String warning;
            // Installs from the task's path, or from that path without the apk suffix when only
            // that file exists. An install already in progress, or a deleted file, shows a toast
            // instead.
            if (ApkInstaller.getInstance().isInstalling(packagename)) {
                warning = "";
            } else {
                DownloadTask f = ServiceBridge.getTask(filehash);
                if (f != null && f.status == DownloadTask.STATUS_DONE
                        && (FileUtils.isFileExists(f.filePath)
                        || FileUtils.isFileExists(AppUtil.removeApkSuffix(f.filePath)))) {
                    String filepath = FileUtils.isFileExists(f.filePath) ? f.filePath : AppUtil
                            .removeApkSuffix(f.filePath);
                    ApkInstaller.getInstance().install(filepath);
                    return;
                }
                warning = "安装文件已删除，请重新下载";
            }
            ToastUtil.showToast(warning);
            return;

        } else if (buttonState != 6 || file == null) {
            performAction();
            return;
        } else {
            // 下载的是关联包时使用关联包信息
            if (relatedInfo != null && TextUtils.equals(file.fileHash, relatedInfo.accelFileHash)) {
                info = relatedInfo;
            }
        }

        // 执行事件
        UserSession.handleAppAction(info, null, null);
    }

    /**
     * 根据appinfo  返回的状态更新ui
     */
    @Override
    public void refreshView() {
        if (appInfo != null) {
            int textcolor = R.color.common_white, bgstate = R.drawable.app_selector_big_magic_download;
            CharSequence text = "";
            String pkgname = appInfo.packageName;
            // buttonState is updated here and later read by onButtonClick and onDraw, so clicks
            // and drawing follow the last refresh.
            buttonState = getButtonState(appInfo);
            if (buttonState == 13) {
                text = "";
            } else if (buttonState == 10) {
                text = "";
            } else if (buttonState == 11) {
                bgstate = R.drawable.app_selector_big_magic_has_ordered;
                textcolor = R.color.app_selector_text_color_gray;
            } else if (buttonState == 12) {
                bgstate = R.drawable.app_bg_big_magic_disable;
            } else if (buttonState == 4
                    || buttonState == 5) {
                bgstate = R.drawable.app_bg_big_magic_downloading;
                textcolor = R.color.app_selector_common_btn_text;
                if (buttonState == 5) {
                    text = "";
                } else if (showPercent) {
                    // onDraw paints the percentage itself. The text is left empty when a task is
                    // found by either hash, and reads 0% when none is found.
                    DownloadTask file = ServiceBridge.getTask(appInfo.fileHash);
                    if (!TextUtils.isEmpty(appInfo.accelFileHash) && file == null) {
                        file = ServiceBridge.getTask(appInfo.accelFileHash);
                    }
                    text = file != null ? "" : "0%";
                }
            } else if (buttonState == 6) {
                text = "";
            } else if (buttonState == 7) {
                text = "";
                bgstate = R.drawable.app_selector_big_magic_launcher;
            } else if (buttonState == 8) {
                /* 正在安装*/
                if (ApkInstaller.getInstance().isInstalling(pkgname)) {
                    bgstate = R.drawable.app_selector_big_magic_has_ordered;
                    text = "";
                } else {
                    text = "";
                }
            } else if (buttonState == 9) {
                text = "";
            } else {
                /* 未下载显示大小*/
                text = new StringBuilder("").append(AppUtil.formatFileSize(appInfo.packageBytes)).append(")").toString();
            }
            setVisibility(View.VISIBLE);
            setText(text);
            // A zero resource id would skip the color or background change and leave the previous
            // one in place.
            if (textcolor != 0)
                setTextColor(getResources().getColorStateList(textcolor));
            if (bgstate != 0) {
                this.setBackgroundResource(bgstate);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != appInfo) {
            /* draw's percent text*/
            if (buttonState == 4) {

                DownloadTask file = ServiceBridge.getTask(appInfo.fileHash);
                if (!TextUtils.isEmpty(appInfo.accelFileHash) && file == null) {
                    file = ServiceBridge.getTask(appInfo.accelFileHash);
                }
                // Requires a non-zero total so that the width division below cannot divide by
                // zero.
                if (file != null && file.totalBytes() != 0) {

                    String percent = UserSession.getPercent(file) + "%";
                    long have = file.downloadedBytes();
                    long total = file.totalBytes();
                    // 准备画笔
                    Rect fontrect = new Rect();
                    Paint paint = new Paint();
                    paint.setTextSize(getTextSize());
                    paint.setColor(getResources().getColor(R.color.common_c1));
                    paint.getTextBounds(percent, 0, percent.length(), fontrect);
                    int fontwidth = fontrect.width();
                    int fontheight = fontrect.height();

                    // 准备矩形
                    float radius = getHeight() / 2;
                    // Filled width in pixels, computed in long arithmetic. For example, with width
                    // 300, height 60 and 50 of 100 bytes done, it is 150, with a radius of 30.
                    float anim_width = have * getWidth() / total;
                    // With those numbers, rects[0] spans 0 to 30, rects[1] spans 30 to 150, and
                    // the right cap is skipped because 150 does not exceed 270. At 95 bytes the
                    // width is 285, and the right circle is clipped to the span from 270 to 285.
                    RectF[] rects = new RectF[3];// 左端半圆、中间矩形、右端半圆三部分

                    {
                        rects[0] = new RectF();
                        rects[0].left = 0;
                        rects[0].right = anim_width > radius ? radius : anim_width;
                        rects[0].top = 0;
                        rects[0].bottom = getHeight();
                    }
                    {
                        rects[1] = new RectF();
                        rects[1].left = radius;
                        rects[1].right = anim_width > getWidth() - radius ? getWidth()
                                - radius : anim_width;
                        rects[1].top = 0;
                        rects[1].bottom = getHeight();
                    }
                    {
                        rects[2] = new RectF();
                        rects[2].left = getWidth() - radius;
                        rects[2].right = anim_width;
                        rects[2].top = 0;
                        rects[2].bottom = getHeight();
                    }

                    // 第一次裁剪
                    canvas.save();
                    // Clipping the whole left circle to the filled span draws a partial cap when
                    // the filled width is still below the radius.
                    canvas.clipRect(rects[0]);
                    canvas.drawCircle(radius, radius, radius, paint);
                    canvas.restore();

                    // 中间矩形
                    if (anim_width > radius) {
                        canvas.drawRect(rects[1], paint);

                        // 第二次裁剪
                        if (anim_width > getWidth() - radius) {
                            canvas.save();
                            canvas.clipRect(rects[2]);
                            canvas.drawCircle(getWidth() - radius, radius, radius, paint);
                            canvas.restore();
                        }
                    }

                    // 最后显示进度百分比
                    paint.setColor(getResources().getColor(R.color.common_white));
                    // Centers the text horizontally. The baseline is the vertical margin plus the
                    // text height, which places the glyph bounds in the middle.
                    canvas.drawText(percent, (getWidth() - fontwidth) / 2,
                            (getHeight() - fontheight) / 2 + fontheight, paint);
                }

            }
        }
    }

    public int getState() {
        return buttonState;
    }
}
