/*
 * Supplies the runtime generic type ArrayList<NavItem> for NavItem.parseList's decoding.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class NavListToken extends TypeToken<ArrayList<NavItem>> {}
