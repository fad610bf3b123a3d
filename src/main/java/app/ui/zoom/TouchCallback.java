package app.ui.zoom;

/**
 * Java 文件: TouchCallback
 * 作用: 触摸事件回调接口，由 ZoomPanController 实现。
 */
public interface TouchCallback {
}
