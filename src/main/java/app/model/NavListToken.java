package app.model;

import java.util.ArrayList;

/**
 * Pins the base class's type argument to ArrayList<NavItem> for NavItem.parseList.
 */
public final class NavListToken extends d.e.a.c.a_2<ArrayList<NavItem>> {}
