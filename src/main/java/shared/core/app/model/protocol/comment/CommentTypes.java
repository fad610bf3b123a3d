package shared.core.app.model.protocol.comment;

/**
 * Source type of a comment, the "type"/"typeid" of the comment commands (90304, 90305): the same
 * values as CommentPostRequest.TYPE_1..TYPE_4.
 */
public class CommentTypes {

    /** Game review. */
    public static final int TYPE_GAME = 1;

    /** Comment on a strategy. */
    public static final int TYPE_STRATEGY = 2;

    /** Comment on a news article. */
    public static final int TYPE_ARTICLE = 3;

    /** Comment on a tool. */
    public static final int TYPE_GENERAL = 4;
}
