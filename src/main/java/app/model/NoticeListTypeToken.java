/*
 * Captures ArrayList<NoticeItem> as a type object for NoticeItem.parseList.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class NoticeListTypeToken extends TypeToken<ArrayList<NoticeItem>> {
}
