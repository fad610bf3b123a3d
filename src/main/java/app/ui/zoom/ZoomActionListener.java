package app.ui.zoom;

/**
 * Java 文件: ZoomActionListener
 * 作用: 标记接口，无方法声明。
 */
public interface ZoomActionListener {
}
