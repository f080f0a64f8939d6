// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): the jar interface the
// app's HdCookieJar implements. Written from the app's callers (http/HdCookieJar.kt, HttpUtil.kt,
// fkBase/http/HttpClient.java).
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * A cookie jar whose cookies can be dropped: {@link #clearSession()} forgets the cookies that live
 * only for this session, {@link #clear()} forgets every cookie, in memory and stored.
 */
public interface ClearableCookieJar extends CookieJar {

    void clearSession();

    void clear();
}
