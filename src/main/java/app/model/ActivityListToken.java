package app.model;

import java.util.ArrayList;

/**
 * Pins the base class's type argument to ArrayList<ActivityItem> for ActivityItem.parseList.
 */
public final class ActivityListToken extends d.e.a.c.a_2<ArrayList<ActivityItem>> {}
