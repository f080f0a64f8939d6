// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): the cookie store that
// outlives the process. Written from the app's callers (http/HdCookieJar.kt).
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Stores cookies across restarts. A cookie saved again replaces the stored one with the same
 * name, domain, path and secure flag.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
