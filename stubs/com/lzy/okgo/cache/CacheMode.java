// Stand-in for OkGo 3.x's com.lzy.okgo.cache.CacheMode (not served). The stand-in keeps the mode as a setting only and
// does no caching.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
