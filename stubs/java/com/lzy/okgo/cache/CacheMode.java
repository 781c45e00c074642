// Stand-in for OkGo 3.x CacheMode (not served by any registry): only NO_CACHE is used.
package com.lzy.okgo.cache;

/**
 * OkGo's CacheMode also offers modes that read from a cache; only NO_CACHE exists here.
 */
public enum CacheMode {
    NO_CACHE
}
