// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): a cookie store kept in
// SharedPreferences. Written from the app's callers (http/HttpUtil.kt,
// fkBase/http/HttpClient.java).
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps each cookie as one JSON string in its own SharedPreferences file, under a key made of its
 * scheme, domain, path and name, so a client built after a restart sends the stored cookies again.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private static final String PREFS_NAME = "CookiePersistence";

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path()
                + "|" + cookie.name();
    }

    @Override
    public synchronized List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        SharedPreferences.Editor broken = null;
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // This stub deletes any entry it cannot decode, non-string values included, while
            // loading; the library skips such an entry and leaves it stored.
            Cookie cookie = decode(entry.getValue() instanceof String ? (String) entry.getValue() : null);
            if (cookie != null) {
                cookies.add(cookie);
            } else {
                // An entry that can't be read is dropped rather than read again on every start.
                if (broken == null) {
                    broken = preferences.edit();
                }
                broken.remove(entry.getKey());
            }
        }
        if (broken != null) {
            broken.apply();
        }
        return cookies;
    }

    @Override
    public synchronized void saveAll(Collection<Cookie> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        editor.commit();
    }

    @Override
    public synchronized void removeAll(Collection<Cookie> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.commit();
    }

    @Override
    public synchronized void clear() {
        preferences.edit().clear().commit();
    }

    /**
     * Here a cookie is stored as a JSON object, while the library stores it as a text-encoded
     * serialized cookie, so entries written by one are not read back by the other and are dropped
     * by this stub's loadAll.
     */
    static String encode(Cookie cookie) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            json.put("expiresAt", cookie.expiresAt());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
            json.put("persistent", cookie.persistent());
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static Cookie decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .path(json.getString("path"));
            String domain = json.getString("domain");
            if (json.optBoolean("hostOnly")) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            // Only persistent cookies are stored, but a session cookie given here is kept a
            // session cookie.
            if (json.optBoolean("persistent", true)) {
                builder.expiresAt(json.getLong("expiresAt"));
            }
            if (json.optBoolean("secure")) {
                builder.secure();
            }
            if (json.optBoolean("httpOnly")) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}
