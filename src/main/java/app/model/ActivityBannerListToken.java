/*
 * Captures the generic ArrayList<ActivityBanner> type so parseList can hand it to the parser.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ActivityBannerListToken extends TypeToken<ArrayList<ActivityBanner>> {
}
