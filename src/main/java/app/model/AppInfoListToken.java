/*
 * Keeps the generic type ArrayList<AppInfo> available at runtime so getType() can drive JSON list
 * parsing.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AppInfoListToken
  extends TypeToken<ArrayList<AppInfo>>
{}
