// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): the set-like in-memory
// cookie cache. Written from the app's callers (http/HttpUtil.kt, fkBase/http/HttpClient.java).
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Holds at most one cookie per identity (name, domain, path, secure flag and host-only flag), as a
 * browser does: a cookie set again by a later response replaces the earlier one.
 */
public class SetCookieCache implements CookieCache {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public SetCookieCache() {
    }

    static String identity(Cookie cookie) {
        return cookie.name() + '\u0000' + cookie.domain() + '\u0000' + cookie.path() + '\u0000'
                + cookie.secure() + '\u0000' + cookie.hostOnly();
    }

    @Override
    public synchronized void addAll(Collection<Cookie> newCookies) {
        if (newCookies == null) {
            return;
        }
        for (Cookie cookie : newCookies) {
            String key = identity(cookie);
            // Removed first so the replaced cookie moves to the end, like a newly set one.
            cookies.remove(key);
            cookies.put(key, cookie);
        }
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
    }

    /**
     * Walks a snapshot of the cache; {@code remove()} drops the last returned cookie from the
     * cache itself.
     */
    @Override
    public synchronized Iterator<Cookie> iterator() {
        final Iterator<Cookie> snapshot = new ArrayList<>(cookies.values()).iterator();
        return new Iterator<Cookie>() {
            private Cookie last;

            @Override
            public boolean hasNext() {
                return snapshot.hasNext();
            }

            @Override
            public Cookie next() {
                last = snapshot.next();
                return last;
            }

            @Override
            public void remove() {
                if (last == null) {
                    throw new IllegalStateException("next() has not been called");
                }
                synchronized (SetCookieCache.this) {
                    String key = identity(last);
                    if (cookies.get(key) == last) {
                        cookies.remove(key);
                    }
                }
                last = null;
            }
        };
    }
}
