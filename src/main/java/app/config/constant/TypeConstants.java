package app.config.constant;

/**
 * Comment list types of a detail page; sent as "typeid" of 90304.
 */
public class TypeConstants {

    public static final int COMMENT_GAME = 1;

    public static final int COMMENT_TOOL = 4;
}
