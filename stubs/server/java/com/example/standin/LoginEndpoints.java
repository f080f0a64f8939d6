// Stand-in of the app's server (tests only): the log-in endpoints beyond the SMS and
// password log-in of Endpoints: WeChat's OAuth host (api.weixin.qq.com, which the app asks itself for
// the access token), the WeChat log-in, binding a phone after it, changing the phone, and cancelling
// the account (log-off). Everything is answered from World: the codes WeChat gave (World.wxAuthorize,
// WeChat's part, done by a test), the SMS codes sent, the accounts and their sessions.
package com.example.standin;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

final class LoginEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Endpoints e) {
        World w = e.world;
        e.on(c -> wxAccessToken(w, c), "sns/oauth2/access_token");
        e.on(c -> wxLogin(w, c), "api/sys/pk/anon/third/login/new2");
        e.on(c -> bindPhone(w, c), "api/sys/pk/anon/user/bind/phone2");
        e.on(c -> newPhoneCode(w, c), "api/sys/pk/get/v2/phone/code");
        e.on(c -> updatePhone(w, c), "api/sys/pk/user/updatePhone");
        e.on(c -> logoff(w, c), "api/sys/pk/logoff");
    }

    /** WeChat's answer, in WeChat's own shape: the code (used once) for an access token and the openid. */
    private static Endpoints.Reply wxAccessToken(World w, Endpoints.Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        String openid = w.wxCodes.remove(c.r.str("code", ""));
        if (c.r.str("appid", "").isEmpty() || c.r.str("secret", "").isEmpty()) {
            m.put("errcode", 40013);
            m.put("errmsg", "invalid appid");
        } else if (openid == null || !"authorization_code".equals(c.r.str("grant_type"))) {
            m.put("errcode", 40029);
            m.put("errmsg", "invalid code");
        } else {
            String token = "at" + hex(16);
            w.wxTokens.put(token, openid);
            m.put("access_token", token);
            m.put("expires_in", 7200);
            m.put("refresh_token", "rt" + hex(16));
            m.put("openid", openid);
            m.put("scope", "snsapi_userinfo");
        }
        Endpoints.Reply r = new Endpoints.Reply();
        r.raw = m;
        return r;
    }

    /** Log-in by WeChat: a bound account logs in; an unbound one gets 1091 and a session waiting for its phone. */
    private static Endpoints.Reply wxLogin(World w, Endpoints.Call c) {
        String openid = c.r.str("openId", "");
        if (!"WX".equals(c.r.str("regWayId")) || !openid.equals(w.wxTokens.get(c.r.str("accessToken", ""))))
            throw new Endpoints.Fail("0", "微信授权已失效");
        String phone = w.wxBound.get(openid);
        if (phone != null) return login(w, w.user(phone));
        String token = hex(16);
        w.wxPending.put(token, openid);
        Endpoints.Reply r = Endpoints.Reply.fail("1091", "请绑定手机");
        r.setCookie = StandInServer.COOKIE + "=" + token + "; Path=/; Max-Age=1800; HttpOnly";
        return r;
    }

    /** The phone of a WeChat log-in (BIND): the SMS code sent to it; the account of that phone (made if new) gets the WeChat. */
    private static Endpoints.Reply bindPhone(World w, Endpoints.Call c) {
        String openid = c.token == null ? null : w.wxPending.get(c.token);
        if (openid == null) throw new Endpoints.Fail("0", "请先使用微信登录");
        String phone = c.r.str("mobile", "");
        if (!phone.matches("1\\d{10}")) throw new Endpoints.Fail("0", "手机号格式错误");
        if (!w.useSmsCode(phone, c.r.str("code", ""))) throw new Endpoints.Fail("0", "验证码错误或已失效");
        World.User u = w.addUser(phone);
        if (!u.wechatId.isEmpty() && !u.wechatId.equals(openid)) throw new Endpoints.Fail("0", "该手机号已绑定其他微信");
        w.wxPending.remove(c.token);
        w.wxBound.put(openid, phone);
        u.wechatId = openid;
        u.wechatNc = w.wxNames.getOrDefault(openid, "");
        u.thirdType = "WX";
        return login(w, u);
    }

    /** The code for a new phone (NEWBIND): only for a user logged in, and only to a phone of no account. */
    private static Endpoints.Reply newPhoneCode(World w, Endpoints.Call c) {
        c.needUser();
        String phone = c.r.str("mobile", "");
        if (!phone.matches("1\\d{10}")) throw new Endpoints.Fail("0", "手机号格式错误");
        if (w.user(phone) != null) throw new Endpoints.Fail("0", "该手机号已注册");
        w.sendSmsCode(phone);
        Endpoints.Reply r = Endpoints.Reply.ok("");
        r.message = "验证码发送成功";
        return r;
    }

    private static Endpoints.Reply updatePhone(World w, Endpoints.Call c) {
        World.User u = c.needUser();
        String phone = c.r.str("phone", "");
        if (w.user(phone) != null) throw new Endpoints.Fail("0", "该手机号已注册");
        if (!w.useSmsCode(phone, c.r.str("code", ""))) throw new Endpoints.Fail("0", "验证码错误或已失效");
        w.changePhone(u, phone);
        return Endpoints.Reply.ok(phone);
    }

    /** Cancels the account of the user logged in: the account goes, and its session with it. */
    private static Endpoints.Reply logoff(World w, Endpoints.Call c) {
        w.remove(c.needUser());
        Endpoints.Reply r = Endpoints.Reply.ok("");
        r.setCookie = StandInServer.COOKIE + "=; Path=/; Max-Age=0";
        return r;
    }

    private static Endpoints.Reply login(World w, World.User u) {
        u.studyDays.add(Endpoints.today());
        Endpoints.Reply r = Endpoints.Reply.ok(Endpoints.userInfo(u));
        r.setCookie = StandInServer.COOKIE + "=" + w.openSession(u) + "; Path=/; Max-Age=2592000; HttpOnly";
        r.message = "登录成功";
        return r;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
