/*
 * Lets CallbackHolder report on province data for UserInfoActivity: a reload reopens the area
 * dialog, and a load failure shows a toast saying editing is unavailable for now.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.UserInfoActivity;

import app.share.CallbackHolder;
import app.util.ToastUtil;

public class ProvinceCallbackHandler implements CallbackHolder.Callback {
    public final UserInfoActivity activity;

    public ProvinceCallbackHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void reloadProvinces() {
        UserInfoActivity.openAreaDialog(activity);
    }

    @Override
    public void showProvinceLoadError() {
        ToastUtil.showToast("加载省市数据失败，暂时不能编辑");
    }
}
