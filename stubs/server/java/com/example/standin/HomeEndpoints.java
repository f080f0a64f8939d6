// Stand-in of the app's server (tests only): the endpoints of studying a knowledge point, its legal
// provisions, memorising and mentoring, answered from study_points.json,
// law_clauses.json and mentoring.json and from what the app sent.
package com.example.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(Endpoints e) {
        // mentoring (动知): a web page or a mini-program, as World.mentoring says
        e.on(c -> Endpoints.Reply.ok(e.file("mentoring.json").getAsJsonObject().get(e.world.mentoring)),
                "api/doufa/aiclass/homepage/anon/dy");
        // the legal provisions of a law (sent as "id")
        e.on(c -> {
            JsonElement t = e.file("law_clauses.json").getAsJsonObject().get(c.r.str("id", ""));
            if (t == null) throw new Endpoints.Fail("0", "暂无数据");
            return Endpoints.Reply.ok(t.getAsString());
        }, "api/doufa/ailawclause/lawclause");
        // the past-exam years of a point: StudyFilterInfoBean (year filter) and PointYearsBean list (chart)
        e.on(c -> {
            c.needUser();
            JsonObject p = material(e, c.r.str("zhishiId", ""));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mnCount", p.has("mnCount") ? p.get("mnCount").getAsInt() : 0);
            m.put("yearList", years(p));
            return Endpoints.Reply.ok(m);
        }, "api/doufa/userTemplate/knowYear/v2");
        e.on(c -> {
            c.needUser();
            List<Map<String, Object>> ys = years(material(e, c.r.str("zhishiId", "")));
            Endpoints.Reply r = Endpoints.Reply.ok(ys);
            boolean any = false;
            for (Map<String, Object> y : ys) any |= (int) y.get("passesNum") > 0;
            r.message = any ? "show" : "hide";
            return r;
        }, "api/doufa/userTemplate/knowYear");
        // video, handout, mind map, notes of a point (VideoAndHandout); the recite PDF
        e.on(c -> {
            JsonObject p = material(e, c.r.str("zhishiId", ""));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("handoutPdf", Endpoints.s(p, "handoutPdf"));
            m.put("begin", Endpoints.s(p, "begin"));
            m.put("sjVideo", Endpoints.s(p, "sjVideo"));
            m.put("name", Endpoints.s(p, "name"));
            m.put("content", "");
            m.put("sjVideoFk", new ArrayList<>());
            m.put("swdt", p.has("swdt") ? p.get("swdt") : new ArrayList<>());
            List<Map<String, String>> ptjy = new ArrayList<>();
            if (!Endpoints.s(p, "handoutPdf").isEmpty()) {
                Map<String, String> h = new LinkedHashMap<>();
                h.put("name_key", "配套讲义");
                h.put("file_url", Endpoints.s(p, "handoutPdf"));
                ptjy.add(h);
            }
            m.put("ptjy", ptjy);
            m.put("xbbj", p.has("xbbj") ? p.get("xbbj") : new ArrayList<>());
            return Endpoints.Reply.ok(m);
        }, "api/doufa/knowledgenew/learn");
        e.on(c -> Endpoints.Reply.ok(Endpoints.s(material(e, c.r.str("zhishiId", "")), "recitePdf")),
                "api/doufa/knowledgenew/recitePdf");
        // memory items of a point: their ids (Retrofit, api.example) or the items (form post, app.example)
        e.on(c -> {
            JsonObject p = material(e, c.r.str("zhshiId", ""));
            List<Object> out = new ArrayList<>();
            if (p.has("memory")) {
                int n = 1;
                for (JsonElement m : p.getAsJsonArray("memory")) {
                    JsonObject item = m.getAsJsonObject().deepCopy();
                    item.addProperty("serialNumber", n++);
                    out.add(StandInServer.APP_HOST.equals(c.r.host) ? item : Endpoints.s(item, "id"));
                }
            }
            return Endpoints.Reply.ok(out);
        }, "api/doufa/unlock/ptzl/list");
        e.on(c -> reports(e, c), "api/doufa/fkmjQtRecord/list");
        // the point the user last opened a material of
        e.on(c -> {
            c.needUser().lastStudied = c.r.str("zhishiId", "");
            return Endpoints.Reply.ok("");
        }, "api/doufa/smawhitelist/insertZhishiId");
    }

    /** ReportListBean: the user's answer records of one point and type, newest first. */
    private static Endpoints.Reply reports(Endpoints e, Endpoints.Call c) {
        World.User u = c.needUser();
        String type = c.r.str("type", ""), id = c.r.str("zhshiId", "");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> r : u.qtRecords)
            if (type.equals(r.get("type")) && id.equals(r.get("zhshiId"))) list.add(0, r);
        JsonObject p = e.point(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("qtRecordList", list);
        m.put("type", type);
        m.put("zhshiId", id);
        m.put("zhshiName", p == null ? "" : Endpoints.s(p, "name"));
        return Endpoints.Reply.ok(m);
    }

    private static JsonObject material(Endpoints e, String zhishiId) {
        JsonElement p = e.file("study_points.json").getAsJsonObject().get(zhishiId);
        return p == null ? new JsonObject() : p.getAsJsonObject();
    }

    /** The past-exam years of a point, newest first, with how often it was asked. */
    private static List<Map<String, Object>> years(JsonObject p) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!p.has("years")) return out;
        for (Map.Entry<String, JsonElement> y : p.getAsJsonObject("years").entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("year", y.getKey());
            m.put("passesNum", y.getValue().getAsInt());
            out.add(0, m);
        }
        return out;
    }
}
