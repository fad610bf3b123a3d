package app.netmap;

import java.util.Map;

/**
 * Supplies a string map for a key.
 */
public interface MapProvider {
    Map<String,String> getMap(String key);
}
