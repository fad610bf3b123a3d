/*
 * Captures the generic type ArrayList<ModStatus> so that Gson can turn a JSON array into ModStatus
 * elements for ModStatus.parseList.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ModStatusListType extends TypeToken<ArrayList<ModStatus>> {
}
