/*
 * Captures the generic type ArrayList<GiftItem> so that Gson can turn a JSON array into GiftItem
 * elements for GiftItem.parseList.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class GiftItemListType extends TypeToken<ArrayList<GiftItem>> {
}
