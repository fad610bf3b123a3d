/*
 * Click listener that opens the download address held by an UpdateInfo through AppUtil.openUrl
 * when its view is tapped.
 */
package app.navigation;

import android.view.View;

import app.init.AppUtil;
import app.model.UpdateInfo;

/**
 * 点击后打开下载地址
 *
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * 更新信息
     */
    private final UpdateInfo presenter;


    /**
     * 构造方法
     *
     * @param controller 更新信息
     */
    public ActionClickListener(UpdateInfo controller) {
        // The UpdateInfo must be non-null by the first click, since onClick reads its field
        // without a check.
        this.presenter = controller;
    }


    // OVERRIDE

    @Override public final void onClick(View v) {
        AppUtil.openUrl(presenter.downloadUrl);
    }

}
