// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): the in-memory cookie
// cache. Written from the app's callers (http/HdCookieJar.kt).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The cookies a jar holds in memory. Its iterator supports {@code remove()}, which HdCookieJar uses
 * to drop expired cookies while walking the cache.
 */
public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies; a cookie replaces a held one with the same name, domain, path and flags. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
