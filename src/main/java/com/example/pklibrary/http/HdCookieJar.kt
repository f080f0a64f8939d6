/*
 * Cookie jar for OkHttp that keeps every received cookie in an in-memory cache and writes only
 * persistent ones to a persistor, so session cookies live only as long as the cache. Construction
 * seeds the cache from the persistor. Both load paths walk the cache, evict expired cookies from
 * the cache and the persistor alike, and return the live ones that match. loadForHdRequest applies
 * the same rules to a bare host, path and scheme flag, so callers can read cookies without an
 * HttpUrl.
 */
package com.example.pklibrary.http

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.internal.Util

class HdCookieJar(private var cache: CookieCache, private var persistor: CookiePersistor) : ClearableCookieJar {
    var cookies: List<Cookie> = ArrayList<Cookie>()
    init {
        // Restores cookies saved by earlier runs; any that have since expired stay until the first
        // load sweeps them.
        cache.addAll(persistor.loadAll())
    }

    @Synchronized override fun clear() {
        cache.clear()
        persistor.clear()
    }

    override @Synchronized fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        // Only cookies with an explicit expiry are persisted; session cookies go to the cache
        // alone.
        persistor.saveAll(filterPersistentCookies(cookies))
    }

    private fun filterPersistentCookies(cookies: List<Cookie>): List<Cookie> {
        val persistentCookies = ArrayList<Cookie>()

        for (cookie in cookies) {
            if (cookie.persistent()) {
                persistentCookies.add(cookie)
            }
        }

        return persistentCookies
    }

    override @Synchronized fun loadForRequest(url: HttpUrl): List<Cookie> {
        val removeCookies = ArrayList<Cookie>()
        val validCookies = ArrayList<Cookie>()
        val it = cache.iterator()

        while (it.hasNext()) {
            val currentCookie = it.next()

            if (isCookieExpired(currentCookie)) {
                removeCookies.add(currentCookie)
                // Removing through the iterator avoids a concurrent modification error while the
                // cache is being walked.
                it.remove()

            } else if (currentCookie.matches(url)) {
                validCookies.add(currentCookie)
            }
        }

        persistor.removeAll(removeCookies)
        return validCookies
    }

    @Synchronized
    fun loadForHdRequest(isHttps: Boolean, host: String, path: String): List<Cookie> {
        val removeCookies = ArrayList<Cookie>()
        val validCookies = ArrayList<Cookie>()
        val it = cache.iterator()
        while (it.hasNext()) {
            val currentCookie = it.next()
            if (isCookieExpired(currentCookie)) {
                removeCookies.add(currentCookie)
                it.remove()
            } else if (matches(currentCookie, isHttps, host, path)) {
                validCookies.add(currentCookie)
            }
        }
        persistor.removeAll(removeCookies)
        return validCookies
    }

    fun matches(cookie:Cookie,isHttps: Boolean, host: String, path: String): Boolean {
        var domainMatch =false
        // A host-only cookie, one set without a Domain attribute, needs an exact host match; any
        // other cookie also matches subdomains.
        if (cookie.hostOnly()){
            domainMatch = host==cookie.domain()
        }else{
            domainMatch=   domainMatch(host,cookie.domain())
        }

        // A secure cookie is returned only when isHttps is true.
        return (domainMatch&&pathMatch(path,cookie.path())
                && (!cookie.secure() || isHttps))
    }

    fun isHttps(url:String):Boolean{
        return url.startsWith("https:")
    }

    private  fun domainMatch(urlHost: String, domain: String): Boolean {
        if (urlHost == domain) {
            return true // As in 'example.com' matching 'example.com'.
        }

        // Example: host a.example.com with domain example.com passes because the character before
        // the suffix is a dot, while badexample.com fails on 'd'. When the host is shorter than
        // the domain, endsWith fails first, so the index is never negative.
        return (urlHost.endsWith(domain)
                && urlHost[urlHost.length - domain.length - 1] == '.'
                && !Util.verifyAsIpAddress(urlHost))
    }

    private fun pathMatch(urlPath: String, path: String): Boolean {
        if (urlPath == path) {
            return true // As in '/' matching '/'.
        }

        if (urlPath.startsWith(path)) {
            if (path.endsWith("/")) {
                return true // As in '/foo/' matching '/foo/bar'.
            }
            // This is reached only when urlPath is longer than path, so the index is in range. For
            // example, '/foo' against '/foobar' fails here on 'b'.
            if (urlPath[path.length] == '/') {
                return true // As in '/foo' matching '/foo/bar'.
            }
        }

        return false
    }

    private fun isCookieExpired(cookie: Cookie): Boolean {
        return cookie.expiresAt() < System.currentTimeMillis()
    }

    @Synchronized override fun clearSession() {
        cache.clear()
        // Dropping the cache and reloading it from the persistor discards session cookies and
        // keeps the persisted ones.
        cache.addAll(persistor.loadAll())
    }
}
