// Stand-in of the app's server (tests only): one request as the stand-in received it.
// host and path come from the request line (path without its leading "/"); form holds the form
// fields and query parameters; data is the form field "data" parsed as JSON, or the JSON body.
package com.example.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import okhttp3.Headers;

import java.util.Map;

public final class Received {
    public final String method;
    public final String host;
    public final String path;
    public final Headers headers;
    public final Map<String, String> form;
    public final JsonElement data;
    public final String body;
    /** The body's bytes as received (a multipart upload's file). */
    byte[] raw;

    Received(String method, String host, String path, Headers headers, Map<String, String> form,
             JsonElement data, String body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.headers = headers;
        this.form = form;
        this.data = data == null ? JsonNull.INSTANCE : data;
        this.body = body;
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** A value the app sent: the member of the "data" JSON object, else the form field; null if none. */
    public String str(String key) {
        if (data.isJsonObject()) {
            JsonElement e = ((JsonObject) data).get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return form.get(key);
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null || v.isEmpty() ? def : v;
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    @Override
    public String toString() {
        return method + " " + host + "/" + path + " " + form + (data.isJsonNull() ? "" : " data=" + data);
    }
}
