/*
 * Cookie jar that keeps cookies only in an in-memory list, so nothing survives the process.
 * Expired entries are purged lazily, on each load.
 */
package com.example.pklibrary.http

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistenceCookieJar:CookieJar {
    var cache:ArrayList<Cookie> = ArrayList<Cookie>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl?, cookies: MutableList<Cookie>?) {
            // A new cookie replaces an older one with the same name, domain and path.
            cache.removeAll { old -> cookies!!.any { it.name() == old.name() && it.domain() == old.domain() && it.path() == old.path() } }
            cache.addAll(cookies!!)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl?): MutableList<Cookie> {
          val removeCookies = ArrayList<Cookie>()
        val validCookies = ArrayList<Cookie>()
        for (currentCookie in cache) {
            if (currentCookie.expiresAt() < System.currentTimeMillis()) {
                removeCookies.add(currentCookie)

            } else if (currentCookie.matches(url)) {
                validCookies.add(currentCookie)
            }
        }
        // Expired cookies are collected during the loop and removed afterwards, because removing
        // inside a for-each over the list would throw.
        cache.removeAll(removeCookies)
        return validCookies
    }

}
