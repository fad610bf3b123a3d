package app.ui.zoom;

/**
 * Java 文件: ZoomGestureCallback
 * 作用: 图片点击回调接口，由 PhotoPagerAdapter 实现。
 * */
public interface ZoomGestureCallback {
}
