package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<HotWord> as a full generic type for JSON list parsing.
 */
public final class HotWordListToken
  extends TypeToken<ArrayList<HotWord>>
{}
