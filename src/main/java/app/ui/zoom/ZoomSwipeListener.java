package app.ui.zoom;

/**
 * Java 文件: ZoomSwipeListener
 * 作用: 标记接口，无方法声明。
 * */
public interface ZoomSwipeListener {
}
