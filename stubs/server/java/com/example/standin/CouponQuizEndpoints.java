// Stand-in of the app's server (tests only): the coupon quiz. Its rules, the ids of its questions
// (as many as the app asks for), the discount each number of right answers wins, and the answers
// submitted: marked against questions.json, they win the coupon of that rate (value "0": none).
// Data: coupon_quiz.json.
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CouponQuizEndpoints {

    static void register(Endpoints e) {
        e.on(c -> Endpoints.Reply.ok(cfg(e).get("rule").getAsString()), "api/doufa/coupon/anon/get/rule");
        e.on(c -> Endpoints.Reply.ok(cfg(e).get("rates")), "api/doufa/coupon/anon/rate/list");
        e.on(c -> {
            c.needUser();
            int count = c.r.num("count", 5);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement id : cfg(e).getAsJsonArray("questions")) {
                if (out.size() == count) break;
                JsonObject q = question(e, id.getAsString());
                JsonObject p = e.point(Endpoints.s(q, "zhishiId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tid", id.getAsString());
                m.put("zhishiId", Endpoints.s(q, "zhishiId"));
                m.put("sort", out.size() + 1);
                m.put("levelId", p == null ? "" : Endpoints.s(p, "levelId"));
                out.add(m);
            }
            return Endpoints.Reply.ok(out);
        }, "api/doufa/coupon/anon/get/qt");
        e.on(c -> {
            c.needUser();
            JsonElement answers = c.r.data.isJsonObject() ? c.r.data.getAsJsonObject().get("answers") : null;
            if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().size() == 0)
                throw new Endpoints.Fail("0", "没有可提交的答案");
            int right = 0;
            for (JsonElement a : answers.getAsJsonArray()) {
                JsonObject o = a.getAsJsonObject();
                if (Endpoints.s(question(e, Endpoints.s(o, "id")), "answer").equals(Endpoints.s(o, "a"))) right++;
            }
            String rate = "0";
            for (JsonElement r : cfg(e).getAsJsonArray("rates"))
                if (r.getAsJsonObject().get("conditionValue").getAsInt() == right)
                    rate = r.getAsJsonObject().get("discountRate").getAsString();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("value", rate);
            m.put("name", "0".equals(rate) ? "" : new java.text.DecimalFormat("##0.##").format(Float.parseFloat(rate) * 10) + "折优惠券");
            m.put("endDate", "0".equals(rate) ? "" : LocalDate.now().plusDays(cfg(e).get("validDays").getAsInt()).toString());
            return Endpoints.Reply.ok(m);
        }, "api/doufa/coupon/anon/submit");
    }

    private static JsonObject cfg(Endpoints e) {
        return e.file("coupon_quiz.json").getAsJsonObject();
    }

    private static JsonObject question(Endpoints e, String id) {
        for (JsonElement q : e.file("questions.json").getAsJsonArray())
            if (Endpoints.s(q.getAsJsonObject(), "id").equals(id)) return q.getAsJsonObject();
        throw new Endpoints.Fail("0", "题目不存在：" + id);
    }
}
