package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Pins the base class's type argument to ArrayList<NewsArticle> for NewsArticle.parseList.
 */
public final class NewsArticleListToken extends TypeToken<ArrayList<NewsArticle>> {}
