/*
 * Returns a new, empty HashMap for any key; the key itself is ignored.
 */
package app.netmap;

import java.util.HashMap;
import java.util.Map;

public class EmptyMapProvider implements MapProvider {
    public Map<String,String> getMap(String key) {
        Map<String,String> map = new HashMap<>();
        return map;
    }
}
