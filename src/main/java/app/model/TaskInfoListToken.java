/*
 * Captures ArrayList<TaskInfo> as a type object for parsing JSON arrays of TaskInfo.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class TaskInfoListToken extends TypeToken<ArrayList<TaskInfo>> {
}
