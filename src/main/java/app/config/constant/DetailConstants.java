package app.config.constant;

/**
 * Comment types handed to the comment detail page; a reply from there is posted with this type.
 */
public class DetailConstants {

    public static final int GAME_COMMENT = 1;

    public static final int TOOL_COMMENT = 4;
}
