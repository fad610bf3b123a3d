package app.navigation;

import android.app.Activity;
import android.app.Dialog;

import app.core.ActivityStack;
import ui.widget.listeners.dialog.LoadingDialog;

/**
 * 加载动画辅助器
 *
 */
public class LoadingDialogHelper {

    /**
     * 单例实例
     */
    public static LoadingDialogHelper instance;


    /**
     * 加载动画
     */
    public LoadingDialog loadingDialog;


    /**
     * 隐藏加载动画
     */
    public void dismiss() {
        if (loadingDialog != null) {
            Dialog dialog = loadingDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dialog.dismiss();
            }
        }
    }


    /**
     * 显示加载动画
     *
     * @param text 等待提示文字
     */
    public void show(String text) {
        // Each call closes the previous dialog, then builds a new one on the current top activity
        // and stores it, so dismiss reaches the latest dialog.
        Activity context = ActivityStack.getInstance()
                                        .getTopActivity();

        // 实例化加载动画
        dismiss();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setStyle(LoadingDialog.Style.SPIN_INDETERMINATE); // 转动样式
        loadingDialog.message = text;
        // Back press and outside taps cannot close it; only dismiss does.
        loadingDialog.cancelable = false;    // 不可取消

        // 显示加载框
        Dialog dialog = loadingDialog.dialog;
        if (!(dialog != null && dialog.isShowing())) {
            loadingDialog.dialog.show();
        }
    }


    /**
     * 单例模式
     *
     * @return LoadingDialogHelper
     */
    public static synchronized LoadingDialogHelper getInstance() {
        // Synchronized, so concurrent first calls create a single helper.
        if (instance == null) {
            instance = new LoadingDialogHelper();
        }
        return instance;
    }

}
