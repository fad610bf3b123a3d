/*
 * Hosts a full-screen web page in a WebView, loading the URL passed in the launching intent, and
 * gives that page a JavaScript bridge named EGX for downloads, installs, sharing, login, device
 * data and screen control. onCreate configures the WebView and calls loadPage, and the two nested
 * clients then report load start, finish, error, progress and title back to the activity. Bridge
 * calls arrive on a non-UI thread and mostly delegate to activity methods; work that touches views
 * goes through runOnUiThread, handler.post or a handler message. Replies to the page, from bridge
 * queries and from AppInstallReceiver callbacks, are built as javascript: strings and sent to the
 * shared handler with what code 3. The fields url, pageError, titleHidden and loadingView are
 * shared state read and written by the clients, the bridge and the helper tasks.
 */
package com.obvadex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.net.ApiRequest;
import app.init.AppUtil;
import app.download.DownloadStore;
import app.download.ServiceBridge;
import app.navigation.ApkInstaller;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.pay.channel2.FileUtils;
import app.model.AppInfo;
import app.model.ShareInfo;
import app.model.UserInfo;
import app.community.AppInstallReceiver;
import app.ui.handlers.GameWebErrorRetryTask;
import app.ui.handlers.GameWebExternalRefreshTask;
import app.ui.handlers.GameWebMessageHandler;
import app.ui.handlers.GameWebSaveUrlTask;
import app.dialog.ShareDialog;
import app.download.task.DownloadTask;
import app.log.Logger;
import app.base.BasePresenter;
import app.core.ActivityStack;
import app.util.ToastUtil;
import com.google.gson.Gson;
import app.util.TextBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏网页活动
 */
public class GameWebActivity extends BaseTitleActivity implements AppInstallReceiver.AppInstallView {

    /**
     * Holds the loading status view; loadPage makes it visible when showLoading is set, and
     * hideLoading sets it to GONE.
     */
    public View mLayoutContainer;
    /**
     * Receives page progress from ProgressChromeClient; showProgress only makes it visible while
     * the title bar is not hidden by the page.
     */
    public ProgressBar mProgress;
    /**
     * Set to null in onDestroy, so any later access must check it, as loadPage does.
     */
    public WebView mWebView;

    /**
     * Created lazily by the first loadPage call made with showLoading true; while it is still
     * null, hideLoading does nothing.
     */
    public StatusViewHelper loadingView;
    /**
     * Assigned in createPresenter with this activity as its view, which is how the
     * onInstallFinished, onUserLogin and other on... callbacks below reach this page.
     */
    public AppInstallReceiver presenter;

    /** 是否销毁 */
    public boolean destroyed;
    /** 页面是否错误 */
    public boolean pageError;
    /** 是否隐藏标题 */
    public boolean titleHidden;
    /** 是否显示加载 */
    public boolean showLoading;
    /** 是否刷新用户信息 */
    public boolean needRefreshUserInfo;
    /** 上一次回退的时间 */
    public long lastBackPressTime;
    /** 网址 */
    public String url = "";

    /**
     * Single target for UI work from the WebView clients and the bridge: what 1 is sent when a
     * load starts, 0 400 ms after a clean finish, 2 after a failed finish, 3 with a javascript:
     * string in obj, and 4 with the title visibility in arg1.
     */
    public Handler handler = new GameWebMessageHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_web;
    }

    /**
     * Reads web_url, show_loading and need_refresh_userinfo. Missing boolean keys give false. A
     * bundle without web_url sets url to null, which loadPage then skips as empty. With no extras
     * at all, url keeps its initial empty string.
     */
    @Override
    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("web_url");
            showLoading = bundle.getBoolean("show_loading");
            needRefreshUserInfo = bundle.getBoolean("need_refresh_userinfo");
            Logger.d("GameWebActivity", "mUrl is " + url);
        }
    }

    /**
     * Keeps the receiver in a field as well as returning it, so this activity is registered as the
     * view that gets install and login callbacks.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new AppInstallReceiver(this);
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置标题文本
        setTitleText("加载中");
        //设置返回按钮
        setBackButton(true, R.drawable.app_ic_title_close);

        // Every public @JavascriptInterface method of JavaWebExternal becomes callable from page
        // script as EGX.methodName.
        mWebView.addJavascriptInterface(new JavaWebExternal(), "EGX");
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mWebView.setWebViewClient(new PageWebViewClient());
        //设置滚动条
        mWebView.setHorizontalScrollBarEnabled(false);

        WebView.setWebContentsDebuggingEnabled(true);
        // setAcceptThirdPartyCookies only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            //设置WebView的Cookie策略
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        WebSettings settings = mWebView.getSettings();
        //启用JS
        settings.setJavaScriptEnabled(true);
        //设置默认的文本编码名称
        settings.setDefaultTextEncodingName("utf-8");
        //支持viewport
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);

        //设置WebUserAgent
        String userAgent = settings.getUserAgentString();
        // Appends a suffix carrying the app's version code to the default user agent, so any
        // request from the page reveals which app build sent it.
        userAgent += "|EasyGame/1/" + AppUtil.getVersionCode();
        settings.setUserAgentString(userAgent);

        //设置应用缓存路径
        settings.setAppCachePath(getCacheDir().getAbsolutePath());
        // Exceptions from these app-cache calls are printed and ignored so the rest of the setup
        // still runs. When enabling succeeds, the private cache directory set here replaces the
        // path set on the line above.
        try {
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(getDir("cache", MODE_PRIVATE).getAbsolutePath());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // setSafeBrowsingEnabled exists only from API 26, so it is guarded by version and by a
        // catch.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Gives the WebView database a private app directory; any failure is printed and setup
        // continues.
        try {
            //设置数据库开启
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(getDir("database", MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        ///////////////////////////////////////////////////////////////////////////
        // WebView加载页面优化
        ///////////////////////////////////////////////////////////////////////////
        settings.setLoadsImagesAutomatically(true);
        //设置WebView是否使用其DOM存储API
        settings.setDomStorageEnabled(true);
        //设置缓存模式：有网络时使用默认策略，否则优先使用缓存
        settings.setCacheMode(FileUtils.isNetworkAvailable() ?
                WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The cache mode is read back here only to log it.
        int mode = mWebView.getSettings().getCacheMode();
        Logger.d("GameWebActivity", "mode:" + mode);

        //加载页面
        loadPage(url);
    }

    /**
     * Ignores an empty URL and a WebView already released by onDestroy. Otherwise it clears
     * pageError, stores the URL that shouldOverrideUrlLoading compares hosts against, sends
     * message 1 and starts the load. With showLoading set, it shows the status view and posts a
     * GameWebErrorRetryTask to run 15 seconds later; each call posts its own task.
     */
    public final void loadPage(String url) {
        if (!TextUtils.isEmpty(url) && mWebView != null) {
            pageError = false;
            this.url = url;
            handler.sendEmptyMessage(1);
            mWebView.loadUrl(url);

            if (showLoading) {
                mLayoutContainer.setVisibility(View.VISIBLE);
                if (loadingView == null) {
                    loadingView = new StatusViewHelper(mLayoutContainer);
                }
                loadingView.showEmptyView("正在加载中...");
                titleView.postDelayed(new GameWebErrorRetryTask(this), 15000);
            }
        }
    }

    /**
     * Keeps same-host navigation inside this page through loadPage and turns the end of a load
     * into handler messages 0 or 2, depending on pageError.
     */
    class PageWebViewClient extends WebViewClient {

        public PageWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
            Logger.d("GameWebActivity", "shouldOverrideUrlLoading url is " + newUrl);
            //页面开始钩子函数
            if (!TextUtils.isEmpty(newUrl)) {
                String nu = newUrl.toLowerCase();
                if (nu.startsWith("http") || nu.startsWith("https")) {
                    // A page of another host opens in the browser, away from the page bridge.
                    if (TextUtils.equals(Uri.parse(newUrl).getHost(), Uri.parse(url).getHost())) {
                        loadPage(newUrl);
                    } else {
                        openInBrowser(newUrl);
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.d("GameWebActivity", "Loaded Url is " + view.getUrl());
            if (!isPageError(GameWebActivity.this) && !TextUtils.isEmpty(url)) {
                handler.sendEmptyMessageDelayed(0, 400);
            } else {
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            pageError = true;
        }

    }

    /**
     * Forwards load progress to the progress bar, grows the app cache quota and copies the page
     * title into the title bar.
     */
    class ProgressChromeClient extends WebChromeClient {

        public ProgressChromeClient() {}

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.d("GameWebActivity", "newProgress:" + newProgress);
            mProgress.setProgress(newProgress);
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size asked for; a request of 5 MB gets a 10 MB quota, which leaves
            // room before the next request.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.d("GameWebActivity", "Title:" + title);
            if (!TextUtils.isEmpty(title)) {
                setPageTitle(GameWebActivity.this, title);
                GameWebActivity.setTitleText(GameWebActivity.this, title);
            }
        }

    }

    /**
     * Methods here are invoked by the WebView on a background thread, not the UI thread. Each one
     * logs and delegates to a method of the outer activity, which makes those activity methods the
     * place to change behaviour.
     */
    public class JavaWebExternal {
        public final GameWebActivity activity = GameWebActivity.this;

        // 打开网页
        @JavascriptInterface
        public void openUrl(String url) {
            Logger.d("GameWebActivity", "openUrl");
            openExternalUrl(url);
        }

        // 打开网页（系统浏览器）
        @JavascriptInterface
        public void openBrowser(String url) {
            Logger.d("GameWebActivity", "openBrowser");
            openInBrowser(url);
        }

        // 分享
        @JavascriptInterface
        public void share(String jsonShareInfo) {
            Logger.d("GameWebActivity", "share");
            share2(jsonShareInfo);
        }

        // 设置分享数据
        @JavascriptInterface
        public void setShareData(String jsonShareInfo) {
            Logger.d("GameWebActivity", "setShareData");
            setShareData2(jsonShareInfo);
        }

        // 开始下载
        @JavascriptInterface
        public int startDownload(String json) {
            Logger.d("GameWebActivity", "startDownload");
            return startDownload2(json);
        }

        // 安装APK
        @JavascriptInterface
        public int installApp(String fileHash) {
            Logger.d("GameWebActivity", "installApp");
            return installApp2(fileHash);
        }

        // 停止下载
        @JavascriptInterface
        public void stopDownload(String fileHash) {
            Logger.d("GameWebActivity", "stopDownload");
            stopDownload2(fileHash);
        }

        // 删除下载
        @JavascriptInterface
        public void deleteDownload(String fileHash) {
            Logger.d("GameWebActivity", "deleteDownload");
            deleteDownloadTask(fileHash);
        }

        // 打开APP
        @JavascriptInterface
        public void openApp(String packageName) {
            Logger.d("GameWebActivity", "openApp");
            launchApp(packageName);
        }

        // 初始化APP状态
        @JavascriptInterface
        public void getAppState(String jsonAppList) {
            Logger.d("GameWebActivity", "initAppState");
            queryAppStates(jsonAppList);
        }

        // 获取用户信息
        @JavascriptInterface
        public String getUserInfo() {
            Logger.d("GameWebActivity", "getUserInfo");
            return getUserInfoJson();
        }

        // 获取设备信息
        @JavascriptInterface
        public String getDeviceInfo() {
            Logger.d("GameWebActivity", "getDeviceInfo");
            return getDeviceInfoJson();
        }

        // 获取通用参数
        @JavascriptInterface
        public String getCommonParam() {
            Logger.d("GameWebActivity", "getCommonParam");
            return getCommonParamsJson();
        }

        // 调起登录
        @JavascriptInterface
        public void invokeLogin() {
            Logger.d("GameWebActivity", "invokeLogin");
            invokeLoginAction();
        }

        // 加入QQ群
        @JavascriptInterface
        public void joinQQGroup(String key, String type) {
            Logger.d("GameWebActivity", "joinQQGroup");
            joinQQGroup2(key, type);
        }

        // 打开QQ聊天
        @JavascriptInterface
        public void openQQChat(String qq) {
            Logger.d("GameWebActivity", "openQQChat");
            openQQChat2(qq);
        }

        // 跳转到原生页
        @JavascriptInterface
        public void jumpToNativePage(String params) {
            Logger.d("GameWebActivity", "jumpToNativePage");
            openNativePage(params);
        }

        // 设置标题导航是否显示(当前是否显示标题栏)
        @JavascriptInterface
        public void showTitle(int show) {
            Logger.d("GameWebActivity", "setIsNav");
            setTitleVisible(show);
        }

        // 设置屏幕显示方式
        @JavascriptInterface
        public void setScreenMode(int screenMode) {
            Logger.d("GameWebActivity", "setScreenMode");
            setScreenOrientation(screenMode);
        }

        // 复制文本到剪切板
        @JavascriptInterface
        public void copyText(String text) {
            Logger.d("GameWebActivity", "copyText");
            copyToClipboard(text);
        }

        // 打电话
        @JavascriptInterface
        public void callPhone(String phone) {
            Logger.d("GameWebActivity", "callPhone");
            dialPhone(phone);
        }

        // 获取网络类型 1 wifi 2 2g 3 3g 4 4g 0 未定义
        @JavascriptInterface
        public int getNetType() {
            Logger.d("GameWebActivity", "getNetType");
            return getNetworkTypeCode();
        }

        // 提示信息
        @JavascriptInterface
        public void showToast(String message) {
            Logger.d("GameWebActivity", "showToast");
            showToast2(message);
        }

        // 结束
        @JavascriptInterface
        public void finish() {
            Logger.d("GameWebActivity", "finish");
            closePage();
        }

        // 返回上个页面
        @JavascriptInterface
        public void goBack() {
            Logger.d("GameWebActivity", "goBack");
            goBackPage();
        }

        // 隐藏加载条
        @JavascriptInterface
        public void shutLoding() {
            Logger.d("GameWebActivity", "shutLoding");
            // WebView在子线程中开启js，无法去隐藏加载进度详情，需要切换到UI线程
            runOnUiThread(new GameWebExternalRefreshTask(this));
        }

    }

    /**
     * 打开外部URL
     *
     * @param targetUrl 目标URL
     */
    public void openExternalUrl(String targetUrl) {
        // Opens the target in a new page of this game web screen, with false for both flags,
        // rather than in an external browser.
        PageNavigator.openGameWeb(targetUrl, false, false);
    }

    /**
     * 在浏览器中打开
     *
     * @param targetUrl 目标URL
     */
    public void openInBrowser(String targetUrl) {
        AppUtil.openUrl(targetUrl);
    }

    /**
     * 设置分享数据
     *
     * @param jsonShareInfo JSON格式的分享信息
     */
    public void setShareData2(String jsonShareInfo) {
        // Parsing runs on the bridge thread, while the title button is installed on the handler's
        // thread. The click handler captures the parsed info; when fromJson returned null,
        // clicking does nothing. Parse errors are printed and no button is added.
        if (!TextUtils.isEmpty(jsonShareInfo)) {
            try {
                final ShareInfo shareInfo = ShareInfo.fromJson(jsonShareInfo);
                handler.post(() -> showTitleButton(R.id.iv_title_share, v -> {
                    if (shareInfo != null) {
                        new ShareDialog(GameWebActivity.this, shareInfo).show();
                    }
                }));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享数据
     *
     * @param jsonShareInfo JSON格式的分享信息
     */
    public void share2(String jsonShareInfo) {
        // Parses and shows the share dialog at once; an empty argument or a parse error shows
        // nothing.
        if (!TextUtils.isEmpty(jsonShareInfo)) {
            try {
                ShareInfo shareInfo = ShareInfo.fromJson(jsonShareInfo);
                new ShareDialog(GameWebActivity.this, shareInfo).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始下载
     * @param jsonAppInfo 应用信息
     *                    appId             :: 应用ID
     *                    appName           :: 应用名称
     *                    packageName       :: 包名
     *                    fileHash          :: 文件哈希
     *                    downloadUrl       :: 下载地址
     *                    fileSize          :: 文件大小
     *                    versionName       :: 版本号
     *                    versionCode       :: 版本码
     *                    iconUrl           :: 图标
     * @return 下载的状态码
     */
    public int startDownload2(String jsonAppInfo) {
        // fileSize and versionCode use getLong and getInt, so a missing or non-numeric value
        // throws and the method returns 0. The other fields fall back to empty strings. When
        // offline, the page is told through downloadErrorCallBack with the file hash, yet the
        // result is still 1 because the request itself was valid.
        try {
            JSONObject appJson = new JSONObject(jsonAppInfo);
            AppInfo model = new AppInfo();
            model.appId = appJson.optString("appId");
            model.appName = appJson.optString("appName");
            model.packageName = appJson.optString("packageName");
            model.fileHash = appJson.optString("fileHash");
            model.packageUrl = appJson.optString("downloadUrl");
            model.packageBytes = appJson.getLong("fileSize");
            model.versionName = appJson.optString("versionName");
            model.versionCode = appJson.getInt("versionCode");
            model.icon = appJson.optString("iconUrl");

            if (FileUtils.isNetworkAvailable()) {
                UserSession.startDownload(model);
            } else {
                onAppChanged(model.fileHash);
            }
            return 1;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return 0;
    }

    /**
     * 安装应用
     * @param fileHash 文件哈希
     * @return 安装的状态码
     */
    public int installApp2(String fileHash) {
        // Result codes: 1 means the file was missing and a new download was started, 2 means the
        // archive could not be parsed and was deleted and downloaded again, and 0 means the
        // installer was started.
        Logger.d("GameWebActivity", "_installApp" + fileHash);

        //获取路径
        DownloadTask task = ServiceBridge.getTask(fileHash);
        // The path is derived from the download task currently known to ServiceBridge for this
        // hash.
        String packagePath = UserSession.getFilePath(UserSession.getDownloadFile(task));
        if (!FileUtils.isFileExists(packagePath)) {
            //重新下载
            UserSession.restartDownload(fileHash);
            return 1;
        }

        //检查APK文件是否正常
        PackageInfo packageInfo = !TextUtils.isEmpty(packagePath) ?
                getPackageManager().getPackageArchiveInfo(packagePath, 0) : null;
        if (packageInfo == null) {
            FileUtils.deleteFile(packagePath);
            UserSession.restartDownload(fileHash);
            return 2;
        }

        //执行安装
        ApkInstaller.getInstance().install(packagePath);
        return 0;
    }

    /**
     * 停止下载
     * @param fileHash 文件哈希
     */
    public void stopDownload2(String fileHash) {
        UserSession.stopDownload(fileHash);
    }

    /**
     * 查询应用状态
     * @param jsonAppList 应用列表
     *                   appId             :: 应用ID
     *                   fileHash          :: 文件哈希
     *                   packageName       :: 包名
     */
    public void queryAppStates(String jsonAppList) {
        // Builds one state object per requested app and sends the whole array once through
        // notifyAppStates. An empty array sends nothing. Any exception, such as bad JSON or a
        // non-numeric task version, aborts the batch with nothing sent.
        try {
            JSONArray appArray = new JSONArray(jsonAppList);
            if (appArray.length() > 0) {
                JSONArray stateArray = new JSONArray();

                for (int i = 0; i < appArray.length(); i++) {
                    JSONObject appJson = appArray.getJSONObject(i);
                    String appId = appJson.optString("appId");
                    String fileHash = appJson.optString("fileHash");
                    String app = appJson.optString("packageName");
                    //获取安装状态
                    AppInfo model = new AppInfo();
                    model.appId = appId;
                    model.fileHash = fileHash;
                    model.packageName = app;

                    int state = getInstallState(model);
                    String speed = "";
                    String progress;
                    // Progress is filled only for states 3 and 5, and speed only for state 3.
                    // Speed has its KB/s suffix stripped, so a value reading 120KB/s reaches the
                    // page as 120.
                    if (state != 3 && state != 5) {
                        progress = "";
                    } else {
                        DownloadTask task = ServiceBridge.getTask(fileHash);
                        progress = String.valueOf(UserSession.getProgress(task));
                        if (state == 3) {
                            speed = String.valueOf(UserSession.getSpeed(task)).replace("KB/s", "");
                        }
                    }
                    // Defaults of -1 and 0 are what the page sees when state is 0 or no task
                    // exists. task.version is parsed as an integer, and downloadTime is taken from
                    // progressInfo.speed only for states 1 and 2.
                    int versionCode = -1;
                    long downloadTime = 0;
                    long packageSize = 0;
                    long downloadSize = 0;
                    if (state != 0) {
                        DownloadTask task = ServiceBridge.getTask(fileHash);
                        if (task != null) {
                            String code = task.version;
                            versionCode = code != null ? Integer.parseInt(code) : -1;
                            if (state == 1 || state == 2) {
                                downloadTime = task.progressInfo.speed;
                            }
                            packageSize = task.getFileSize();
                            downloadSize = task.getReadSize();
                        }
                    }
                    long firstInstallTime = 0;
                    // For state 2 the installed package replaces the task's version code and adds
                    // its first install time.
                    if (state == 2) {
                        PackageInfo packageInfo = AppUtil.getPackageInfoOf(this, app);
                        if (packageInfo != null) {
                            firstInstallTime = packageInfo.firstInstallTime;
                            versionCode = packageInfo.versionCode;
                        }
                    }

                    // The callback receives the fields read above under these names, with progress
                    // and speed as strings.
                    JSONObject tempJson = new JSONObject();
                    tempJson.put("appId", appId);
                    tempJson.put("fileHash", fileHash);
                    tempJson.put("packageName", app);
                    tempJson.put("state", state);
                    tempJson.put("versionCode", versionCode);
                    tempJson.put("progress", progress);
                    tempJson.put("speed", speed);
                    tempJson.put("firstInstallTime", firstInstallTime);
                    tempJson.put("downloadTime", downloadTime);
                    tempJson.put("fileSize", packageSize);
                    tempJson.put("readSize", downloadSize);
                    stateArray.put(tempJson);
                }
                notifyAppStates(stateArray.toString());
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 获取应用安装状态
     * @param model 应用模型
     * @return 状态值
     */
    public final int getInstallState(AppInfo model) {
        // Returns 0 for a null model or an empty hash. Otherwise the first matching case wins: 3
        // if ServiceBridge.isDownloading, 4 if waiting, 5 if ServiceBridge holds a task not in
        // state 5, 6 while ApkInstaller is installing the package, 2 if installed, and 1 if a
        // stored task in state 5 has its file on disk. For example, an installed app whose
        // finished APK still exists reports 2, because the installed check comes first.
        int state = 0;
        if (model != null && !TextUtils.isEmpty(model.fileHash)) {
            //基本信息
            String fileHash = model.fileHash;
            String packageName = model.packageName;
            //是否已安装
            boolean existed = AppUtil.isAppInstalled(packageName);
            //是否下载
            boolean downloaded = false;
            DownloadTask downloadTask = DownloadStore.getInstance().findByKey(fileHash);
            if (downloadTask != null) {
                if (downloadTask.state == 5) {
                    //检测【下载】文件是否存在
                    downloaded = FileUtils.isFileExists(downloadTask.filePath);
                }
            }
            boolean deleting = ServiceBridge.isDownloading(fileHash);
            boolean running = false;
            DownloadTask downloadingTask = ServiceBridge.getTask(fileHash);
            if (downloadingTask != null && downloadingTask.state != 5) {
                running = true;
            }
            //是否暂停
            boolean paused = false;
            if (!deleting) {
                paused = ServiceBridge.isWaiting(fileHash);
            }
            //其它状态
            if (deleting) {
                state = 3;
            } else if (paused) {
                state = 4;
            } else if (running) {
                state = 5;
            } else if (ApkInstaller.getInstance().isInstalling(packageName)) {
                state = 6;
            } else if (existed) {
                state = 2;
            } else if (downloaded) {
                state = 1;
            }
        }
        return state;
    }

    /**
     * 执行登录
     */
    public void invokeLoginAction() {
        // Does nothing when already logged in, so the page gets no callback in that case; after a
        // login, the result arrives through onUserLogin.
        boolean active = UserSession.isLoggedIn();
        //未登录则调起登录
        if (!active) {
            PageNavigator.openLogin((String) null);
        }
    }

    /**
     * 启动应用
     * @param packageName 包名
     */
    public void launchApp(String packageName) {
        Logger.d("GameWebActivity", "_openApp" + packageName);
        AppUtil.launchApp(this, packageName);
    }

    /**
     * 调起通知
     * @param payload 负载内容
     */
    public void notifyAppStates(final String payload) {
        // The payload is wrapped as a call to the page's getAppStateCallBack and sent as a what 3
        // message for the handler to run.
        Logger.d("GameWebActivity", "getAppStateCallBack. jsonAppList=" + payload);

        Message message = new Message();
        message.what = 3;
        // Escaping keeps the JSON inside the single-quoted argument; a value containing it's
        // becomes it\'s.
        message.obj = "javascript:getAppStateCallBack('" + escapeJs(payload) + "')";
        handler.sendMessage(message);
    }

    /**
     * 转义后放入JS单引号字符串
     */
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped. In the reverse order, the backslash
        // added before a quote would be doubled again, and the quote would end the string. A null
        // value returns null, which the concatenating callers write as the text null.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * 关闭页面
     */
    public void closePage() {
        this.finish();
    }

    /**
     * 通用参数集合转为JSON结构
     */
    public String getCommonParamsJson() {
        // Returns an empty string if the common parameters cannot be turned into JSON.
        try {
            JSONObject jsonObject = new JSONObject(ApiRequest.buildCommonParams());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取网络类型代码
     *
     * @return [0=unknown, 1=wifi, 2=2g, 3=3g, 4=4g]
     */
    public int getNetworkTypeCode() {
        // Matching is exact and case-sensitive. For example, wifi gives 1 and 4G gives 4, while
        // any other value, such as 5G, and an empty type give 0.
        String type = FileUtils.getNetworkType();
        if (!TextUtils.isEmpty(type)) {
            if ("wifi".equals(type))
                return 1;
            if ("2G".equals(type))
                return 2;
            if ("3G".equals(type))
                return 3;
            if ("4G".equals(type))
                return 4;
        }
        return 0;
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息JSON，未登录时为空串
     */
    public String getUserInfoJson() {
        // Returns the Gson JSON of the session's user only when logged in and the user object is
        // present; all other cases, including serialization errors, give an empty string.
        boolean active = UserSession.isLoggedIn();
        if (active) {
            try {
                UserInfo userInfo = UserSession.userInfo;
                if (userInfo != null) {
                    return new Gson().toJson(userInfo);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return "";
    }

    public void showToast2(String message) {
        showToast(message);
    }

    /**
     * 网页回退
     */
    public void goBackPage() {
        // Does nothing on the first history entry; unlike onBackPressed, it never closes the
        // activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * The group key is appended to a pre-encoded URL that is passed as the url parameter of a
     * custom-scheme intent. The intent is started from the top activity of ActivityStack, and
     * nothing happens when there is none. If starting fails, for example because no app handles
     * the scheme, the uin value is copied to the clipboard and a toast says so.
     */
    public void joinQQGroup2(String qqGroupKey, String uin) {
        //拼装QQ群信息
        String joinUrl = "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqGroupKey;
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=" + joinUrl));

        try {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //复制群号码
            AppUtil.copyToClipboard(uin);
            ToastUtil.showToast("调起QQ失败，已复制Q群号码");
        }
    }

    public void openQQChat2(String qq) {
        //调起QQ聊天
        AppUtil.openQQChat(qq, "");
    }

    /**
     * Navigation must happen on the UI thread, so the JSON parameters are handed to
     * GameWebSaveUrlTask there.
     */
    public void openNativePage(final String jsonParam) {
        // WebView在子线程中开启js，无法去做页面跳转动作，需要切换UI线程
        runOnUiThread(new GameWebSaveUrlTask(this, jsonParam));
    }

    /**
     * Does nothing if loadPage never created the status view.
     */
    public void hideLoading() {
        if (loadingView != null) {
            mLayoutContainer.setVisibility(View.GONE);
            loadingView.clearView();
        }
    }

    /**
     * @return 获取设备信息Json对象
     */
    public String getDeviceInfoJson() {
        // platform is always 1, and osvc is the numeric SDK level; any JSON error yields an empty
        // string.
        try {
            JSONObject deviceJson = new JSONObject();
            deviceJson.put("platform", 1);
            deviceJson.put("mid", AppUtil.getDeviceFingerprint());
            deviceJson.put("imei", AppUtil.getImei());
            deviceJson.put("mac", AppUtil.getMacAddress());
            deviceJson.put("model", AppUtil.getDeviceModel());
            deviceJson.put("osvc", Build.VERSION.SDK_INT);
            deviceJson.put("osvn", AppUtil.getOsVersion());
            deviceJson.put("dm", AppUtil.getScreenResolution());
            deviceJson.put("vc", AppUtil.getVersionCode());
            deviceJson.put("vn", AppUtil.getVersionName());
            deviceJson.put("chl", AppUtil.getChannelId());
            return deviceJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 拨打电话
     */
    public void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. An empty number or a failure to start the dialer does nothing.
        try {
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制到剪贴板
     */
    public void copyToClipboard(final String text) {
        AppUtil.copyToClipboard(text);
    }

    /**
     * 删除下载任务
     *
     * @param fileHash 文件哈希
     */
    public void deleteDownloadTask(String fileHash) {
        // Unknown hashes are ignored; known tasks are deleted with the flag set to true.
        DownloadTask task = ServiceBridge.getTask(fileHash);
        if (task != null) {
            UserSession.deleteDownload(task, true);
        }
    }

    /**
     * 设置屏幕方向
     *
     * @param screenMode [1=横屏, 2=随传感器, 其它=竖屏]
     */
    public void setScreenOrientation(int screenMode) {
        // Example: 1 gives sensor landscape, 2 gives full sensor, and 0 or 3 give portrait.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (screenMode == 1) {
            //横屏
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else if (screenMode == 2) {
            //随传感器
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        }
        setRequestedOrientation(orientation);
    }

    /**
     * 设置导航栏是否可见
     *
     * @param visible 是否可见
     */
    public void setTitleVisible(final int visible) {
        // Only 0 hides the title. titleHidden is set at once so showProgress can read it, and the
        // raw value travels in arg1 of message 4 for the handler.
        titleHidden = visible == 0;
        //发送消息更新标题栏
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = visible;
        handler.sendMessage(msg);
    }

    /**
     * While the page has hidden the title bar, the progress bar stays hidden too.
     */
    public void showProgress() {
        if (!titleHidden) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    public static void hideProgress(GameWebActivity activity) {
        activity.mProgress.setVisibility(View.GONE);
    }

    /**
     * Hides progress and turns automatic image loading back on if it was switched off.
     */
    public static void resetProgressImages(GameWebActivity activity) {
        activity.mProgress.setVisibility(View.GONE);
        //重置图片加载
        if (activity.mWebView != null) {
            if (!activity.mWebView.getSettings().getLoadsImagesAutomatically()) {
                activity.mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    public static void loadPageCompat(GameWebActivity runnable, String url) {
        runnable.loadPage(url);
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setPageError(GameWebActivity runnable, boolean pageError) {
        return runnable.pageError = pageError;
    }

    /**
     * Has no side effect; it only returns the title it was given.
     */
    public static String setPageTitle(GameWebActivity runnable, String title) {
        return title;
    }

    public static void setTitleText(GameWebActivity runnable, final String text) {
        runnable.setTitleText(text);
    }

    public static StatusViewHelper getLoadingView(GameWebActivity runnable) {
        return runnable.loadingView;
    }

    public static String getUrl(GameWebActivity runnable) {
        return runnable.url;
    }

    public static boolean isPageError(GameWebActivity activity) {
        return activity.pageError;
    }

    public static boolean isDestroyed(GameWebActivity activity) {
        return activity.destroyed;
    }

    public static ViewGroup getContentContainer(GameWebActivity activity) {
        return activity.titleBar;
    }

    public static ViewGroup getRootContainer(GameWebActivity activity) {
        return activity.titleBar;
    }

    // 监听应用的安装状态
    /////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onInstallFinished(DownloadTask task) {
        if (task == null) {
            return;
        }
        AppInfo model = new AppInfo();
        model.fileHash = task.fileHash;
        model.appId = task.appId;
        model.packageName = task.packageName;

        int state = getInstallState(model);
        long fileSize = task.getFileSize();
        long readSize = task.getReadSize();
        long leftSize = fileSize - readSize;
        int speed = task.progressInfo.getSpeed();
        int progress = UserSession.getProgress(task);
        // Example: fileSize 10485760 and readSize 5242880 leave 5242880 bytes; at speed 512 the
        // divisor is 524288, giving a leftTime of 10.
        long time = speed == 0 ? -1 : (long) (leftSize / (double) (speed * 1024));

        try {
            JSONObject tempJson = new JSONObject();
            tempJson.put("fileHash", model.fileHash);
            tempJson.put("state", state);
            tempJson.put("fileSize", fileSize);
            tempJson.put("readSize", readSize);
            // Progress, speed and leftTime are sent as strings, while the sizes and state stay
            // numeric.
            tempJson.put("progress", progress + "");
            tempJson.put("speed", speed + "");
            tempJson.put("leftTime", time + "");

            String jsonStr = tempJson.toString();
            Logger.d("GameWebActivity", "progressChangeCallBack. jsonStr=" + jsonStr);
            Message message = new Message();
            message.what = 3;
            message.obj = "javascript:progressChangeCallBack('" + escapeJs(jsonStr) + "')";
            handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserLogin(String userInfo) {
        Logger.d("GameWebActivity", "invokeLoginCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:invokeLoginCallBack('" + escapeJs(userInfo) + "')";
        handler.sendMessage(message);
    }

    @Override
    public void onAppUpgraded(String fileHash) {
        Logger.d("GameWebActivity", "deleteDownloadCallBack. hash=" + fileHash);
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:deleteDownloadCallBack('" + escapeJs(fileHash) + "')";
        handler.sendMessage(message);
    }

    @Override
    public void onAppRemoved(String jsonAppInfo) {
        Logger.d("GameWebActivity", "uninstallAppCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:uninstallAppCallBack('" + escapeJs(jsonAppInfo) + "')";
        handler.sendMessage(message);
    }

    @Override
    public void onAppInstalled(String jsonAppInfo) {
        Logger.d("GameWebActivity", "installAppCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:installAppCallBack('" + escapeJs(jsonAppInfo) + "')";
        handler.sendMessage(message);
    }

    @Override
    public void onAppChanged(String jsonAppInfo) {
        Logger.d("GameWebActivity", "downloadErrorCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:downloadErrorCallBack('" + escapeJs(jsonAppInfo) + "')";
        handler.sendMessage(message);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 处理系统事件
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        // A back press goes back in history only if the previous history step was more than 2000
        // ms ago; otherwise it closes the page. For example, a press at 0 s goes back, a press at
        // 1.5 s closes, and a press at 3 s would go back again.
        if (mWebView.canGoBack() && System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Sets destroyed before releasing the WebView. Views are removed and loading stopped
        // before destroy, and the field is nulled so later calls such as loadPage can detect the
        // released WebView.
        super.onDestroy();

        //刷新用户信息
        if (needRefreshUserInfo) {
            // Broadcast only when the launching intent asked for it.
            TextBuilder.sendBroadcast("com.obvadex.android.MINE_INFO_CHANGED");
        }

        //释放WebView资源
        destroyed = true;
        if (mWebView != null) {
            //清除WebView中的所有视图
            mWebView.removeAllViews();
            //停止加载当前网页
            mWebView.stopLoading();
            //销毁WebView对象
            mWebView.destroy();
            mWebView = null;
        }
    }

}
