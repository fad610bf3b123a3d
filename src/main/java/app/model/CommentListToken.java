package app.model;

import java.util.ArrayList;

/**
 * Pins the base class's type argument to ArrayList<Comment>; declares no members.
 */
public final class CommentListToken extends d.e.a.c.a_2<ArrayList<Comment>> {}
