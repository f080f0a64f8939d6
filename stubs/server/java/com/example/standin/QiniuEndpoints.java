// Stand-in of the app's server (tests only): Qiniu's side of a picture upload, as the Qiniu Android
// SDK 7.3.15 (AutoZone, form upload) calls it through the JVM's proxy.
//   upload token   AK:sign:policy — policy = URL-safe Base64 of {"scope":bucket,"deadline":seconds},
//                  sign = URL-safe Base64 of HMAC-SHA1(SK, policy); handed out by api/sys/oss/getToken/i
//   zone query     GET https://uc.qbox.me/v2/query?ak=AK&bucket=BUCKET → the bucket's upload hosts
//   form upload    POST https://<up host>/ multipart: token, key, file (crc32 optional)
//                  → 200 {"hash","key"} with X-Reqid; 401 bad/expired token, 406 crc32 mismatch,
//                  614 key taken by other bytes (a bucket scope only inserts)
// The bytes are kept under their key (World.uploads) and served back at the bucket's domain.
// Also the profile's WeChat bind (api/sys/pk/bind/third/account): the access
// token WeChat gave for the openid binds that WeChat account to the logged-in user.
package com.example.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

final class QiniuEndpoints {
    static final String AK = "standin-access-key";
    private static final String SK = "standin-secret-key";
    static final String BUCKET = "pk-media";
    static final String ZONE_HOST = "uc.qbox.me";
    /** The zone's upload hosts: accelerated and source, each with a backup, and the old ones. */
    private static final String[][] UP = {{"acc", "upload.qiniup.com", "upload-nb.qiniup.com"},
            {"src", "up.qiniup.com", "up-nb.qiniup.com"}, {"old_acc", "upload.qbox.me", "upload-nb.qbox.me"},
            {"old_src", "up.qbox.me", "up-nb.qbox.me"}};

    private QiniuEndpoints() {
    }

    static void register(Endpoints e) {
        e.on(c -> zone(c), "v2/query");
        e.on(c -> upload(e, c), "");
        e.on(c -> bindWeChat(e.world, c), "api/sys/pk/bind/third/account");
    }

    private static Endpoints.Reply bindWeChat(World w, Endpoints.Call c) {
        World.User u = c.needUser();
        String openid = c.r.str("openId", "");
        if (!"WX".equals(c.r.str("type")) || openid.isEmpty() || !openid.equals(w.wxTokens.get(c.r.str("accessToken", ""))))
            throw new Endpoints.Fail("0", "微信授权已失效");
        String phone = w.wxBound.get(openid);
        if (phone != null && !phone.equals(u.mobile)) throw new Endpoints.Fail("0", "该微信已绑定其他账号");
        w.wxBound.remove(u.wechatId);
        w.wxBind(openid, u.mobile);
        Map<String, String> bound = new LinkedHashMap<>();
        bound.put("uid", openid);
        bound.put("nickname", u.wechatNc);
        return Endpoints.Reply.ok(bound);
    }

    /** An upload token for the bucket, valid for an hour. */
    static String uploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return AK + ":" + sign(encoded) + ":" + encoded;
    }

    private static Endpoints.Reply zone(Endpoints.Call c) {
        if (!ZONE_HOST.equals(c.r.host)) return qiniu(404, error("no such entry"));
        if (!AK.equals(c.r.form.get("ak"))) return qiniu(401, error("bad token"));
        if (!BUCKET.equals(c.r.form.get("bucket"))) return qiniu(631, error("no such bucket"));
        JsonObject up = new JsonObject();
        for (String[] u : UP) {
            JsonObject hosts = new JsonObject();
            hosts.add("main", JsonParser.parseString("[\"" + u[1] + "\"]"));
            hosts.add("backup", JsonParser.parseString("[\"" + u[2] + "\"]"));
            up.add(u[0], hosts);
        }
        JsonObject zone = new JsonObject();
        zone.addProperty("ttl", 86400);
        zone.add("up", up);
        return qiniu(200, zone);
    }

    private static boolean isUpHost(String host) {
        for (String[] u : UP) if (u[1].equals(host) || u[2].equals(host)) return true;
        return false;
    }

    private static Endpoints.Reply upload(Endpoints e, Endpoints.Call c) {
        if (!isUpHost(c.r.host) || !"POST".equals(c.r.method)) return qiniu(404, error("no such entry"));
        Map<String, byte[]> parts = multipart(c.r.header("Content-Type"), c.r.raw);
        if (parts == null || !parts.containsKey("file")) return qiniu(400, error("file not specified"));
        byte[] file = parts.get("file");
        String token = text(parts.get("token"));
        if (token == null) return qiniu(401, error("token not specified"));
        String[] t = token.split(":");
        if (t.length != 3 || !AK.equals(t[0]) || !sign(t[2]).equals(t[1])) return qiniu(401, error("bad token"));
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]),
                StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000)
            return qiniu(401, error("expired token"));
        String hash = etag(file);
        String key = parts.containsKey("key") ? text(parts.get("key")) : hash;
        String scope = policy.get("scope").getAsString();
        if (!scope.equals(BUCKET) && !scope.equals(BUCKET + ":" + key))
            return qiniu(403, error("key doesn't match with scope"));
        if (parts.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file);
            if (!String.valueOf(crc.getValue()).equals(text(parts.get("crc32"))))
                return qiniu(406, error("crc32 not match"));
        }
        byte[] had = e.world.uploads.get(key);
        if (had != null && !Arrays.equals(had, file)) return qiniu(614, error("file exists"));
        e.world.uploads.put(key, file);
        JsonObject r = new JsonObject();
        r.addProperty("hash", hash);
        r.addProperty("key", key);
        return qiniu(200, r);
    }

    /** A stored file at its key (the path under the bucket's domain), or null. */
    static MockResponse file(World w, String key) {
        byte[] b = w.uploads.get(key);
        if (b == null) return null;
        String type = key.endsWith(".png") && b.length > 3 && b[1] == 'P' ? "image/png" : "image/jpeg";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(b));
    }

    /** Qiniu's etag of a file under 4 MiB: 0x16 followed by the SHA-1 of the bytes; above: 0x96 and the SHA-1 of the blocks' SHA-1s. */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            if (data.length <= block) {
                byte[] d = all.digest(data);
                byte[] out = new byte[21];
                out[0] = 0x16;
                System.arraycopy(d, 0, out, 1, 20);
                return b64(out);
            }
            for (int i = 0; i < data.length; i += block)
                all.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
            byte[] d = all.digest();
            byte[] out = new byte[21];
            out[0] = (byte) 0x96;
            System.arraycopy(d, 0, out, 1, 20);
            return b64(out);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SK.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return b64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    /** A reply in Qiniu's own shape: its status, a request id, the JSON body. */
    private static Endpoints.Reply qiniu(int status, JsonObject body) {
        Endpoints.Reply r = new Endpoints.Reply();
        r.upgrade = new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", "standin" + Long.toHexString(System.nanoTime()))
                .setBody(body.toString());
        return r;
    }

    /** The parts of a multipart/form-data body by name; null when it is not one. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        if (contentType == null || body == null || !contentType.startsWith("multipart/form-data")) return null;
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (String part : List.of(all.split("--" + java.util.regex.Pattern.quote(boundary)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
