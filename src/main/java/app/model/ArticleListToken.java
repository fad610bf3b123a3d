package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Pins the base class's type argument to ArrayList<Article2> for Article2.parseList.
 */
public final class ArticleListToken extends TypeToken<ArrayList<Article2>> {}
