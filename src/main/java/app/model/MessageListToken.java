package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<Message2> as a full generic type for JSON list parsing.
 */
public final class MessageListToken
  extends TypeToken<ArrayList<Message2>>
{}
