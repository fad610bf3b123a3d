package app.netcore;

/**
 * Value kept under a key by an app.netapi.ValueCache.
 */
public class CacheEntry {
}
