/*
 * Subclassing TypeToken keeps ArrayList<String> available at runtime for Gson deserialization.
 */
package app.game.task;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringListType extends TypeToken<ArrayList<String>> {
}
