package com.example.pklibrary.http

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps cookies in memory only, so nothing survives a restart.
 */
class PersistenceCookieJar:CookieJar {
    var cache:ArrayList<Cookie> = ArrayList<Cookie>()

    override fun saveFromResponse(url: HttpUrl?, cookies: MutableList<Cookie>?) {
            // Cookies are appended, so an older cookie with the same name stays in the list.
            cache.addAll(cookies!!)
    }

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
        // Removal happens after the loop because removing inside a for-each over an ArrayList
        // throws ConcurrentModificationException.
        cache.removeAll(removeCookies)
        return validCookies
    }

}
