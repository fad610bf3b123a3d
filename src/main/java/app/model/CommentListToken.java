/*
 * Supplies the runtime generic type ArrayList<Comment> through Gson's TypeToken subclassing.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CommentListToken extends TypeToken<ArrayList<Comment>> {}
