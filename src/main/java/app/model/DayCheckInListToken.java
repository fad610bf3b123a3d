/*
 * Keeps ArrayList<DayCheckIn> available at runtime through getType() for list parsing.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class DayCheckInListToken
  extends TypeToken<ArrayList<DayCheckIn>>
{}
