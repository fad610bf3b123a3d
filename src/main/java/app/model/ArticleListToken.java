package app.model;

import java.util.ArrayList;

/**
 * Pins the base class's type argument to ArrayList<Article2> for Article2.parseList.
 */
public final class ArticleListToken extends d.e.a.c.a_2<ArrayList<Article2>> {}
