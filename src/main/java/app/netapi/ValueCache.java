/*
 * Contract for getting and setting CacheEntry values by string key.
 */
package app.netapi;

import app.netcore.CacheEntry;

public interface ValueCache {
    CacheEntry getValue(String key);
    void setValue(String key,CacheEntry value);
}
