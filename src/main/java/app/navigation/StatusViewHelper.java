/*
 * Swaps a target view, such as a list, for state placeholders and back. A ViewSwapper wraps the
 * target. addView and removeView both hand a view to replaceView, and clearView hands back the
 * target itself. StatusViewBuilder inflates one of three layouts by type and applies height, top
 * padding, image, text and click listener before returning the view.
 */
package app.navigation;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.LoadingView;
import com.obvadex.framework.base.BaseApplication;

import app.init.AppUtil;
import app.ui.viewswap.ViewSwapTarget;
import app.ui.viewswap.ViewSwapper;

/**
 * 加载状态辅助器
 *
 */
public class StatusViewHelper {

    /**
     * Declared as the interface but used as a ViewSwapper; every method here casts it.
     */
    public ViewSwapTarget viewAdapter;


    // PUBLIC

    /**
     * 构造方法
     *
     * @param target 主视图控件(替换掉的对象)
     */
    public StatusViewHelper(View target) {
        viewAdapter = new ViewSwapper(target);
    }


    /**
     * 恢复主视图
     */
    public void clearView() {
        if (viewAdapter != null) {
            ViewSwapper swapper = (ViewSwapper) viewAdapter;
            // Passing the target back to replaceView restores the main view in place of any
            // placeholder.
            swapper.replaceView(swapper.target);
        }
    }


    /**
     * 添加加载中占位动画
     */
    public void showLoadingView() {
        // Uses the builder defaults: no image, text or height change, and centered content.
        View loadingView = new StatusViewBuilder(0).build();
        addView(loadingView);
    }


    /**
     * 显示异常视图
     *
     * @param listener 点击事件监听器
     */
    public void showErrorView(View.OnClickListener listener) {
        StatusViewHelper.StatusViewBuilder builder = new StatusViewBuilder(2);
        if (listener != null) {
            builder.onClickListener = listener;
        }

        View errorView = builder.build();
        // The built error view is swapped in through removeView, which behaves the same as
        // addView.
        removeView(errorView);
    }


    /**
     * 显示带提示文字的加载中视图
     *
     * @param emptyTips 提示文字
     */
    public void showEmptyView(String emptyTips) {
        // Type 0 is the loading layout, so the text appears with the loading animation; a null
        // text keeps the layout's own text.
        StatusViewHelper.StatusViewBuilder builder = new StatusViewBuilder(0);
        if (emptyTips != null) {
            builder.tips = emptyTips;
        }

        View emptyView = builder.build();
        addView(emptyView);
    }


    /**
     * 显示异常视图
     *
     * @param tip 异常信息
     * @param listener 点击事件监听器
     */
    public void showErrorView(String tip, View.OnClickListener listener) {
        StatusViewHelper.StatusViewBuilder builder = new StatusViewBuilder(2);
        if (tip != null) {
            builder.tips = tip;
        }
        if (listener != null) {
            builder.onClickListener = listener;
        }

        View errorView = builder.build();
        removeView(errorView);
    }


    /**
     * 添加占位View
     *
     * @param view 自定义加载占位view
     */
    public void removeView(View view) {
        // Both the helper and the view must be non-null; otherwise the call does nothing.
        if (viewAdapter != null && view != null) {
            ((ViewSwapper) viewAdapter).replaceView(view);
        }
    }


    /**
     * 添加占位View
     *
     * @param view 自定义加载占位view
     */
    public void addView(View view) {
        if (viewAdapter != null && view != null) {
            ((ViewSwapper) viewAdapter).replaceView(view);
        }
    }


    /**
     * 加载状态视图构造器
     */
    public static class StatusViewBuilder {

        // 加载状态视图父容器
        public ViewGroup parent;

        // 图片
        public int imageRes;

        // 加载状态提示
        public String tips;

        // 高度
        public int height;

        // 顶部间距(单位: dp)
        public int topPadding;

        // 点击事件监听器
        public View.OnClickListener onClickListener;

        // 视图类型(0: 加载中, 1: 无数据, 2: 异常)
        public int type;


        /**
         * 构造方法
         *
         * @param type 加载状态视图类型
         */
        public StatusViewBuilder(int type) {
            // type is public and read only in build, so it may be changed before building.
            this.type = type;
        }


        /**
         * 构造预定类型的加载状态视图
         *
         * @return 视图, 类型未知时为null
         */
        public View build() {
            switch (type) {
            case 0:    // 加载中
                // View.inflate with a non-null parent attaches the layout to it and returns the
                // parent, so the cast then applies to the parent. With parent null, as by default,
                // the layout root is returned.
                LinearLayout loadingView = (LinearLayout) View.inflate(BaseApplication.context,
                                                                       R.layout.app_view_loading,
                                                                       parent);
                final LoadingView progress = loadingView.findViewById(R.id.pb_loading);    // 进度动画
                final TextView tvTips = loadingView.findViewById(R.id.tv_tips);    // 加载动画提示

                // 设置占位高度
                ViewGroup.LayoutParams params = loadingView.getLayoutParams();
                // A root inflated without a parent has no layout params, so height is applied only
                // when a parent was given and height is positive.
                if (params != null && height > 0) {
                    params.height = height;
                }

                // 顶部间距
                if (this.topPadding > 0) {
                    // A positive topPadding in dp, e.g. 24, is converted with AppUtil.dpToPx and
                    // pins the content to the top center; otherwise the content is centered.
                    loadingView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    loadingView.setPadding(0, AppUtil.dpToPx(this.topPadding), 0, 0);
                } else {
                    loadingView.setGravity(Gravity.CENTER);
                }

                // 图片
                if (this.imageRes != 0) {
                    // imageRes 0 keeps the layout's own image.
                    progress.setImageResource(this.imageRes);
                }

                // 提示
                if (!TextUtils.isEmpty(tips)) {
                    // Null or empty tips keep the layout's default text.
                    tvTips.setText(tips);
                }
                if (this.onClickListener != null) {
                    loadingView.setOnClickListener(this.onClickListener);
                }
                return loadingView;

            case 1:    // 无数据
                // Unlike the other cases, inflate with attachToRoot false always returns the
                // layout root and gives it params from parent when one is set.
                LinearLayout emptyView = (LinearLayout) LayoutInflater.from(BaseApplication.context)
                                                                      .inflate(R.layout.app_view_load_empty, parent, false);
                final ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);    // 空数据图标
                TextView tvEmpty = emptyView.findViewById(R.id.tv_tips);    // 空数据提示

                // 视图高度设置
                ViewGroup.LayoutParams params2 = emptyView.getLayoutParams();
                if (params2 != null && height > 0) {
                    params2.height = height;
                }

                // 顶部间距
                if (this.topPadding > 0) {
                    emptyView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    emptyView.setPadding(0, AppUtil.dpToPx(this.topPadding), 0, 0);
                } else {
                    emptyView.setGravity(Gravity.CENTER);
                }

                // 设置图片
                if (this.imageRes != 0) {
                    ivEmpty.setImageResource(this.imageRes);
                }

                // 设置提示
                if (!TextUtils.isEmpty(tips)) {
                    tvEmpty.setText(tips);
                }

                // 设置监听器
                if (this.onClickListener != null) {
                    emptyView.setOnClickListener(this.onClickListener);
                }
                return emptyView;

            case 2:    // 异常状态
                // This case applies no height, only padding, image, text and listener.
                LinearLayout errorView = (LinearLayout) View.inflate(BaseApplication.context,
                                                                            R.layout.app_view_load_error,
                                                                            parent);
                final ImageView ivError = errorView.findViewById(R.id.iv_error);    // 错误图标
                TextView tvError = errorView.findViewById(R.id.tv_tips);    // 错误提示

                // 顶部间距
                if (this.topPadding > 0) {
                    errorView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    errorView.setPadding(0, AppUtil.dpToPx(this.topPadding), 0, 0);
                } else {
                    errorView.setGravity(Gravity.CENTER);
                }

                // 设置图片
                if (this.imageRes != 0) {
                    ivError.setImageResource(this.imageRes);
                }

                // 设置提示
                if (!TextUtils.isEmpty(tips)) {
                    tvError.setText(tips);
                }

                // 设置监听器
                if (this.onClickListener != null) {
                    // The listener is set on the whole error layout, so a tap anywhere on it
                    // fires.
                    errorView.setOnClickListener(this.onClickListener);
                }
                return errorView;

            default:
                break;
            }
            // Unknown types return null, which addView and removeView ignore.
            return null;
        }
    }

}
