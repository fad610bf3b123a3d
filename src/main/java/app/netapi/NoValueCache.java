/*
 * A ValueCache that keeps nothing: every lookup returns null and every store is discarded.
 */
package app.netapi;

import app.netcore.CacheEntry;

public class NoValueCache implements ValueCache {
    @Override
    public CacheEntry getValue(String key) {
        return null;
    }

    @Override
    public void setValue(String key, CacheEntry value) {

    }
}
