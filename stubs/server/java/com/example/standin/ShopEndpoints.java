// Stand-in of the app's server (tests only): the shop's endpoints. Products (products.json), the
// area tree (areas.json), redeem codes and the invite task (shop.json); each user's delivery
// addresses, coupons, orders and invites are kept on World.User from what the app sent.
// Payment stays unpaid: the pay endpoint gives WeChat's prepay parameters for an order, and the
// pay query answers that the order is not paid. Claiming the invite reward grants no membership.
package com.example.standin;

import static com.example.standin.Endpoints.s;

import com.example.standin.Endpoints.Call;
import com.example.standin.Endpoints.Fail;
import com.example.standin.Endpoints.Reply;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopEndpoints {

    private final Endpoints e;
    private final Gson gson = new Gson();

    private ShopEndpoints(Endpoints e) {
        this.e = e;
    }

    static void register(Endpoints e) {
        ShopEndpoints h = new ShopEndpoints(e);
        e.on(h::product, "api/doufa/role/anon/product/get");
        // coupons
        e.on(h::coupons, "api/doufa/coupon/anon/list");
        e.on(h::redeem, "api/doufa/coupon/anon/redeem");
        e.on(h::discount, "api/doufa/order/anon/discount");
        // orders and payment
        e.on(h::submitOrder, "api/doufa/order/anon/submitOrder");
        e.on(h::pay, "api/doufa/pay/anon/v1/pay");
        e.on(h::payQuery, "api/doufa/pay/anon/v1/payquery");
        e.on(h::orderAddress, "api/doufa/order/updateOrderAddress");
        e.on(c -> Reply.ok(Endpoints.page(h.orders(c.needUser()), c.r.num("pageNo", 1), c.r.num("pageSize", 20))),
                "api/doufa/order/anon/list");
        // delivery addresses
        e.on(c -> Reply.ok(c.needUser().addresses), "api/doufa/order/pkAddress/getList");
        e.on(h::saveAddress, "api/doufa/order/pkAddress/add", "api/doufa/order/pkAddress/update");
        e.on(h::deleteAddress, "api/doufa/order/pkAddress/delete");
        e.on(c -> Reply.ok(e.file("areas.json")), "api/common/dicArea/anon/tree/1");
        // invite task
        e.on(h::inviteInfo, "api/doufa/invite/task/info");
        e.on(c -> Reply.ok(shop(e).get("inviteRule").getAsString()), "api/doufa/invite/task/rule");
        e.on(h::invitees, "api/doufa/invite/relation/list");
        e.on(h::bindPhone, "api/doufa/invite/relation/bind");
        e.on(h::bindCode, "api/doufa/invite/relation/bind/code");
        e.on(h::claim, "api/doufa/invite/task/role/open");
    }

    private static JsonObject shop(Endpoints e) {
        return e.file("shop.json").getAsJsonObject();
    }

    // products ----------------------------------------------------------------------------------
    private JsonObject findProduct(String id) {
        for (JsonElement p : e.file("products.json").getAsJsonArray())
            if (s(p.getAsJsonObject(), "id").equals(id)) return p.getAsJsonObject();
        return null;
    }

    private Reply product(Call c) {
        JsonObject p = findProduct(c.r.str("id", ""));
        if (p == null) throw new Fail("0", "商品不存在");
        p.addProperty("imageUrl", s(p, "productImg"));
        p.addProperty("useable", "1");
        return Reply.ok(p);
    }

    // coupons -----------------------------------------------------------------------------------
    /** "1" used (locked to an order), "2" expired, "" usable. */
    private static String status(Map<String, Object> coupon) {
        if (coupon.get("orderNo") != null) return "1";
        return LocalDate.parse((String) coupon.get("endDate")).isBefore(LocalDate.now()) ? "2" : "";
    }

    private static Map<String, Object> dto(Map<String, Object> coupon) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "source", "value", "minimumSpend", "startDate", "endDate"})
            m.put(k, coupon.get(k));
        m.put("status", status(coupon));
        return m;
    }

    /** type "1": the usable coupons, "2": the used and expired ones; paged by pageNum/pageSize. */
    private Reply coupons(Call c) {
        World.User u = c.needUser();
        boolean usable = "1".equals(c.r.str("type", "1"));
        JsonArray out = new JsonArray();
        for (Map<String, Object> cp : u.coupons)
            if (status(cp).isEmpty() == usable) out.add(gson.toJsonTree(dto(cp)));
        return Reply.ok(Endpoints.page(out, c.r.num("pageNum", 1), c.r.num("pageSize", 20)));
    }

    private Reply redeem(Call c) {
        World.User u = c.needUser();
        String code = c.r.str("code", "").trim();
        JsonObject def = null;
        for (JsonElement x : shop(e).getAsJsonArray("couponCodes"))
            if (s(x.getAsJsonObject(), "code").equalsIgnoreCase(code)) def = x.getAsJsonObject();
        if (def == null) throw new Fail("0", "兑换码无效");
        for (Map<String, Object> cp : u.coupons)
            if (s(def, "code").equals(cp.get("code"))) throw new Fail("0", "该兑换码已兑换过");
        Map<String, Object> cp = new LinkedHashMap<>();
        cp.put("id", "C" + e.world.nextShopId++);
        cp.put("code", s(def, "code"));
        cp.put("name", s(def, "name"));
        cp.put("source", s(def, "source"));
        cp.put("value", def.get("value").getAsDouble());
        cp.put("minimumSpend", def.get("minimumSpend").getAsInt());
        LocalDate today = LocalDate.now();
        cp.put("startDate", def.has("days") ? today.toString() : s(def, "startDate"));
        cp.put("endDate", def.has("days") ? today.plusDays(def.get("days").getAsInt()).toString() : s(def, "endDate"));
        u.coupons.add(cp);
        return Reply.ok(s(def, "name"));
    }

    /** The user's coupon if usable for this price, else a failure. */
    private static Map<String, Object> usableCoupon(World.User u, String id, double price) {
        for (Map<String, Object> cp : u.coupons) {
            if (!cp.get("id").equals(id)) continue;
            if (!status(cp).isEmpty()) throw new Fail("0", "优惠券不可用");
            if (price < ((Number) cp.get("minimumSpend")).doubleValue()) throw new Fail("0", "未达到优惠券使用门槛");
            return cp;
        }
        throw new Fail("0", "优惠券不存在");
    }

    private static BigDecimal price(JsonObject product, Map<String, Object> coupon) {
        BigDecimal p = product.get("yhPrice").getAsBigDecimal();
        if (coupon != null) p = p.multiply(BigDecimal.valueOf(((Number) coupon.get("value")).doubleValue()));
        return p.setScale(2, RoundingMode.HALF_UP);
    }

    private Reply discount(Call c) {
        World.User u = c.needUser();
        JsonObject p = findProduct(c.r.str("pid", ""));
        if (p == null) throw new Fail("0", "商品不存在");
        String couponId = c.r.str("couponId", "");
        Map<String, Object> cp = couponId.isEmpty() ? null : usableCoupon(u, couponId, p.get("yhPrice").getAsDouble());
        return Reply.ok(price(p, cp).toPlainString());
    }

    // orders ------------------------------------------------------------------------------------
    private static Map<String, Object> address(World.User u, String id) {
        for (Map<String, Object> a : u.addresses) if (a.get("id").equals(id)) return a;
        throw new Fail("0", "收货地址不存在");
    }

    private static void deliverTo(Map<String, Object> order, Map<String, Object> a) {
        order.put("receiverName", a.get("name"));
        order.put("receiverPhone", a.get("phone"));
        order.put("receiverAddress", a.get("receiverAddress"));
        order.put("receiverAddressDetailed", a.get("address"));
    }

    private Reply submitOrder(Call c) {
        World.User u = c.needUser();
        JsonObject p = findProduct(c.r.str("id", ""));
        if (p == null) throw new Fail("0", "商品不存在");
        String addressId = c.r.str("addressId", "");
        Map<String, Object> a = addressId.isEmpty() ? null : address(u, addressId);
        String couponId = c.r.str("couponId", "");
        Map<String, Object> cp = couponId.isEmpty() ? null : usableCoupon(u, couponId, p.get("yhPrice").getAsDouble());
        String tid = "PK" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", e.world.nextShopId++);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", tid);
        o.put("tid", tid);
        o.put("roleId", s(p, "id"));
        o.put("roleName", s(p, "name"));
        o.put("rolePrice", p.get("price").getAsDouble());
        BigDecimal pay = price(p, cp);
        o.put("sfMoney", pay.doubleValue());
        o.put("yhMoney", p.get("price").getAsBigDecimal().subtract(pay).doubleValue());
        o.put("status", "1");
        o.put("createDate", System.currentTimeMillis());
        o.put("couponId", couponId);
        if (a != null) deliverTo(o, a);
        if (cp != null) cp.put("orderNo", tid);
        u.orders.add(o);
        return Reply.ok(tid);
    }

    private static Map<String, Object> order(World.User u, String tid) {
        for (Map<String, Object> o : u.orders) if (o.get("tid").equals(tid)) return o;
        throw new Fail("0", "订单不存在");
    }

    /** Newest first. */
    private JsonArray orders(World.User u) {
        JsonArray out = new JsonArray();
        for (int i = u.orders.size() - 1; i >= 0; i--) out.add(gson.toJsonTree(u.orders.get(i)));
        return out;
    }

    /** WeChat's prepay parameters (WxPayBean) for an unpaid order of the user. */
    private Reply pay(Call c) {
        World.User u = c.needUser();
        Map<String, Object> o = order(u, c.r.str("orderNo", ""));
        if (!"1".equals(o.get("status"))) throw new Fail("0", "订单状态异常");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepay id is made here from an MD5 of the order number and the current second. With
        // WeChat Pay, the prepay_id is issued by WeChat's unified-order call, so no call to WeChat
        // is made here.
        String prepay = "wx" + World.md5(o.get("tid") + ts).substring(0, 24);
        String nonce = World.md5(prepay).substring(0, 16);
        o.put("prepayId", prepay);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("appid", "YOUR_WX_APP_ID");
        m.put("mch_id", "stand-in-mch");
        m.put("nonce_str", nonce);
        m.put("package", "Sign=WXPay");
        m.put("prepay_id", prepay);
        m.put("timestamp", ts);
        // The sign is the uppercase MD5 of the values alone, joined by "&" in insertion order.
        // WeChat Pay's MD5 sign instead hashes the key=value pairs sorted by key, with the
        // merchant's API key appended, so this sign would not pass WeChat's check.
        m.put("sign", World.md5(String.join("&", m.values())).toUpperCase());
        return Reply.ok(m);
    }

    /** Nothing pays here: an order stays unpaid. */
    private Reply payQuery(Call c) {
        order(c.needUser(), c.r.str("orderNo", ""));
        throw new Fail("0", "订单未支付");
    }

    private Reply orderAddress(Call c) {
        World.User u = c.needUser();
        Map<String, Object> o = order(u, c.r.str("orderNo", ""));
        if (!"1".equals(o.get("status"))) throw new Fail("0", "订单状态异常");
        deliverTo(o, address(u, c.r.str("addressId", "")));
        return Reply.ok("");
    }

    // addresses ---------------------------------------------------------------------------------
    /** The names of province, city and county if the ids are a path of the area tree, else null. */
    private String areaNames(String... ids) {
        JsonArray level = e.file("areas.json").getAsJsonArray();
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            JsonObject found = null;
            for (JsonElement x : level) if (s(x.getAsJsonObject(), "id").equals(id)) found = x.getAsJsonObject();
            if (found == null) return null;
            names.add(s(found, "name"));
            level = found.getAsJsonArray("items");
        }
        return String.join(" ", names);
    }

    private Reply saveAddress(Call c) {
        World.User u = c.needUser();
        String name = c.r.str("name", ""), phone = c.r.str("phone", ""), detail = c.r.str("address", "");
        if (name.isEmpty() || detail.isEmpty()) throw new Fail("0", "请填写完整的收货信息");
        if (!phone.matches("1\\d{10}")) throw new Fail("0", "手机号格式错误");
        String p = c.r.str("provinceId", ""), ci = c.r.str("cityId", ""), co = c.r.str("countyId", "");
        String area = areaNames(p, ci, co);
        if (area == null) throw new Fail("0", "所属地区不存在");
        String id = c.r.str("id");
        Map<String, Object> a;
        if (id == null) {
            a = new LinkedHashMap<>();
            a.put("id", "A" + e.world.nextShopId++);
            u.addresses.add(a);
        } else {
            a = address(u, id);
        }
        a.put("name", name);
        a.put("phone", phone);
        a.put("receiverAddress", area);
        a.put("address", detail);
        a.put("areaCode", p + "-" + ci + "-" + co);
        return Reply.ok(a.get("id"));
    }

    private Reply deleteAddress(Call c) {
        World.User u = c.needUser();
        u.addresses.remove(address(u, c.r.str("id", "")));
        return Reply.ok("");
    }

    // invite task -------------------------------------------------------------------------------
    static String inviteCode(World.User u) {
        return "PK" + u.id;
    }

    private List<World.User> inviteesOf(World.User u) {
        List<World.User> out = new ArrayList<>();
        for (World.User x : e.world.users()) if (u.id.equals(x.inviterId)) out.add(x);
        return out;
    }

    private Reply inviteInfo(Call c) {
        World.User u = c.needUser();
        int n = inviteesOf(u).size(), target = shop(e).get("inviteTarget").getAsInt();
        Map<String, String> m = new LinkedHashMap<>();
        m.put("invitedCount", String.valueOf(n));
        m.put("targetCount", String.valueOf(target));
        m.put("inviteCode", inviteCode(u));
        // 0 not reached, 1 claimable, 2 claimed
        m.put("rewardStatus", u.inviteRewardClaimed ? "2" : n >= target ? "1" : "0");
        return Reply.ok(m);
    }

    private Reply invitees(Call c) {
        List<Map<String, String>> out = new ArrayList<>();
        for (World.User x : inviteesOf(c.needUser())) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("inviteeUserId", x.id);
            m.put("ncName", x.nickname);
            m.put("loadImage", x.loadImage);
            m.put("inviteePhone", x.mobile.substring(0, 3) + "****" + x.mobile.substring(7));
            m.put("registerTime", x.createdAt);
            out.add(m);
        }
        JsonArray all = gson.toJsonTree(out).getAsJsonArray();
        return Reply.ok(Endpoints.page(all, c.r.num("pageNum", 1), c.r.num("pageSize", 20)));
    }

    /** The inviter names a registered friend who has no inviter yet. */
    private Reply bindPhone(Call c) {
        World.User u = c.needUser();
        World.User friend = e.world.user(c.r.str("phone", ""));
        if (friend == null) throw new Fail("0", "该手机号尚未注册");
        invite(u, friend);
        Reply r = Reply.ok("");
        r.message = "绑定成功";
        return r;
    }

    /** The invited user enters the inviter's code. */
    private Reply bindCode(Call c) {
        World.User u = c.needUser();
        String code = c.r.str("code", "").trim();
        World.User inviter = null;
        for (World.User x : e.world.users()) if (inviteCode(x).equalsIgnoreCase(code)) inviter = x;
        if (inviter == null) throw new Fail("0", "邀请码不存在");
        invite(inviter, u);
        return Reply.ok("");
    }

    private static void invite(World.User inviter, World.User invitee) {
        if (inviter == invitee) throw new Fail("0", "不能邀请自己");
        if (invitee.inviterId != null) throw new Fail("0", "该用户已绑定过邀请码");
        invitee.inviterId = inviter.id;
    }

    /** The reward is recorded as claimed; the stand-in grants no membership (permissions unchanged). */
    private Reply claim(Call c) {
        World.User u = c.needUser();
        if (u.inviteRewardClaimed) throw new Fail("0", "奖励已领取");
        if (inviteesOf(u).size() < shop(e).get("inviteTarget").getAsInt()) throw new Fail("0", "邀请人数未达到要求");
        u.inviteRewardClaimed = true;
        return Reply.ok(null);
    }
}
