/*
 * Captures ArrayList<ActivityBanner2> in a TypeToken subclass so the element type survives erasure
 * for parseList.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ActivityBannerListType extends TypeToken<ArrayList<ActivityBanner2>> {}
