/*
 * Captures the generic type ArrayList<ActivityItem> for ActivityItem.parseList's decoding.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ActivityListToken extends TypeToken<ArrayList<ActivityItem>> {}
