/*
 * Supplies the runtime generic type ArrayList<ClassInfo> through Gson's TypeToken subclassing.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ClassInfoListToken extends TypeToken<ArrayList<ClassInfo>> {}
