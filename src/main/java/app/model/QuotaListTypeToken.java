/*
 * Captures ArrayList<QuotaItem> as a type object so QuotaItem.parseList keeps its element type.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class QuotaListTypeToken extends TypeToken<ArrayList<QuotaItem>> {
}
