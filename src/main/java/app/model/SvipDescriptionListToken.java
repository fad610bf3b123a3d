/*
 * Captures ArrayList<SvipDescription> as a type object for parsing a JSON array into
 * SvipDescription elements.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SvipDescriptionListToken extends TypeToken<ArrayList<SvipDescription>> {
}
