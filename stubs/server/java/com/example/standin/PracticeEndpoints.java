// Stand-in of the app's server (tests only): practising and testing a knowledge point.
// The questions of a point (questions.json and practice_questions.json) as QuestionDataBean, with
// the user's collected state and notes; the answer sheets the app submits, kept per user under a
// record id and served back as the report; wrong questions, collections, notes, the passing of a
// point (unlock/complete) and the forced unlock that uses up the user's unlock count.
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PracticeEndpoints {

    private PracticeEndpoints() {
    }

    static void register(Endpoints e) {
        // the questions of a point; after the year filter (ztYear "2019,2021", mn "MN") only those of the years
        // sent (a mock question has no year)
        e.on(c -> {
            String years = c.r.str("ztYear", "") + (c.r.str("mn", "").isEmpty() ? "" : ",");
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject q : questions(e, c.r.str("zhshiId", c.r.str("zhishiId", ""))))
                if (years.isEmpty() || List.of(years.split(",", -1)).contains(Endpoints.s(q, "year"))) qs.add(q);
            return Endpoints.Reply.ok(beans(e, c.user, qs));
        }, "api/doufa/unlock/qt/list");
        e.on(c -> {
            if (c.user != null) c.user.currentPoint = c.r.str("zhishiId", "");
            return Endpoints.Reply.ok("");
        }, "api/doufa/aiclass/anon/learn/current");
        e.on(c -> submit(e, c), "api/doufa/fkmjQtRecord/add");
        e.on(c -> report(e, c), "api/doufa/fkmjQtRecord/get");
        e.on(c -> {
            World.User u = c.needUser();
            JsonElement qts = c.r.data.isJsonObject() ? c.r.data.getAsJsonObject().get("qtList") : null;
            if (qts != null && qts.isJsonArray()) for (JsonElement q : qts.getAsJsonArray()) {
                JsonObject o = q.getAsJsonObject();
                // QtListBean: the questions answered wrong join the book, those answered right leave it
                String id = Endpoints.s(o, "qtId"), right = firstOf(o, "isRight", "result");
                if ("0".equals(right)) u.wrong.add(id);
                else if ("1".equals(right)) u.wrong.remove(id);
            }
            return Endpoints.Reply.ok("");
        }, "api/doufa/aiUserErrorQt/add");
        e.on(c -> {
            if (!c.needUser().wrong.remove(c.r.str("qtId", ""))) throw new Endpoints.Fail("0", "该题不在错题本中");
            return Endpoints.Reply.ok("已移出错题本");
        }, "api/doufa/aiUserErrorQt/delete");
        e.on(c -> {
            String id = known(e, c.r.str("qtId", ""));
            c.needUser().collected.add(id);
            return Endpoints.Reply.ok("收藏成功");
        }, "api/doufa/aiUserCollectionsQt/add");
        e.on(c -> {
            c.needUser().collected.remove(c.r.str("qtId", ""));
            return Endpoints.Reply.ok("已取消收藏");
        }, "api/doufa/aiUserCollectionsQt/cancel");
        e.on(c -> {
            String content = c.r.str("content", "");
            if (content.isEmpty()) throw new Endpoints.Fail("0", "笔记内容不能为空");
            c.needUser().notes.put(known(e, c.r.str("qtId", "")), content);
            c.user.noteDates.put(c.r.str("qtId", ""), System.currentTimeMillis());
            return Endpoints.Reply.ok("");
        }, "api/doufa/aiNotebook/add");
        e.on(c -> {
            c.needUser().notes.remove(c.r.str("qtId", ""));
            return Endpoints.Reply.ok("");
        }, "api/doufa/aiNotebook/delete");
        e.on(c -> {
            World.User u = c.needUser();
            String id = c.r.str("zhishiId", c.r.str("zhshiId", ""));
            if (e.point(id) == null) throw new Endpoints.Fail("0", "知识点不存在");
            if ("1".equals(c.r.str("passed"))) u.finished.add(id);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("retStr", u.finished.contains(id) ? "已通过" : "未通过");
            return Endpoints.Reply.ok(m);
        }, "api/doufa/unlock/complete/v2", "api/doufa/unlock/complete/new");
        e.on(c -> {
            if (c.user != null) c.user.learnRecords.add(String.valueOf(c.r.data));
            return Endpoints.Reply.ok("");
        }, "api/doufa/aiclass/anon/learn/record/add");
        e.on(c -> {
            World.User u = c.needUser();
            if (u.unlockCount < 0) u.unlockCount = e.config().get("unlockCount").getAsInt();
            if (u.unlockCount == 0) return Endpoints.Reply.ok(false);
            u.unlockCount--;
            return Endpoints.Reply.ok(true);
        }, "api/doufa/userTemplate/unlock");
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
        return "";
    }

    private static String known(Endpoints e, String qtId) {
        for (JsonObject q : all(e)) if (Endpoints.s(q, "id").equals(qtId)) return qtId;
        throw new Endpoints.Fail("0", "题目不存在");
    }

    static List<JsonObject> all(Endpoints e) {
        List<JsonObject> out = new ArrayList<>();
        for (String f : new String[]{"questions.json", "practice_questions.json"})
            for (JsonElement q : e.file(f).getAsJsonArray()) out.add(q.getAsJsonObject());
        return out;
    }

    static List<JsonObject> questions(Endpoints e, String zhishiId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : all(e)) if (Endpoints.s(q, "zhishiId").equals(zhishiId)) out.add(q);
        return out;
    }

    /** QuestionDataBean of each question: options A-D with sfda "1" on the right ones. */
    static List<Map<String, Object>> beans(Endpoints e, World.User u, List<JsonObject> qs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject q : qs) {
            String id = Endpoints.s(q, "id"), answer = Endpoints.s(q, "answer");
            List<Map<String, String>> options = new ArrayList<>();
            for (Map.Entry<String, JsonElement> o : q.getAsJsonObject("options").entrySet()) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", id + o.getKey());
                m.put("xh", o.getKey());
                m.put("content", o.getValue().getAsString());
                m.put("sfda", List.of(answer.split(",")).contains(o.getKey()) ? "1" : "0");
                options.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("content", Endpoints.s(q, "stem"));
            m.put("answer", answer);
            m.put("tkXxList", options);
            m.put("wzjx", Endpoints.s(q, "analysis"));
            m.put("xzms", Endpoints.s(q, "type"));
            m.put("ztType", "1");
            m.put("year", Endpoints.s(q, "year"));
            m.put("volumeId", Endpoints.s(q, "volumeId"));
            m.put("isCollect", u != null && u.collected.contains(id) ? "1" : "0");
            m.put("notebookContent", u == null ? "" : u.notes.getOrDefault(id, ""));
            out.add(m);
        }
        return out;
    }

    /** ObjectSubmitBean {lawId, qtList:[Qt{isRight,qtId,qtType,xzAnswer,ztType}], type, zhshiId}. */
    private static Endpoints.Reply submit(Endpoints e, Endpoints.Call c) {
        World.User u = c.needUser();
        JsonObject sheet = c.r.data.isJsonObject() ? c.r.data.getAsJsonObject() : new JsonObject();
        JsonArray qts = sheet.has("qtList") && sheet.get("qtList").isJsonArray() ? sheet.getAsJsonArray("qtList") : new JsonArray();
        if (qts.size() == 0) throw new Endpoints.Fail("0", "没有答题记录");
        for (JsonElement q : qts) known(e, Endpoints.s(q.getAsJsonObject(), "qtId"));
        String id = "R" + u.id + "-" + (u.records.size() + 1);
        sheet.addProperty("createDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        u.records.put(id, sheet);
        return Endpoints.Reply.ok(id);
    }

    /** The questions of a record with the answers given (xzAnswer), in the order answered. */
    private static Endpoints.Reply report(Endpoints e, Endpoints.Call c) {
        JsonObject sheet = c.needUser().records.get(c.r.str("recordId", ""));
        if (sheet == null) throw new Endpoints.Fail("0", "报告不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement qe : sheet.getAsJsonArray("qtList")) {
            JsonObject qt = qe.getAsJsonObject();
            for (JsonObject q : all(e))
                if (Endpoints.s(q, "id").equals(Endpoints.s(qt, "qtId"))) {
                    Map<String, Object> bean = beans(e, c.user, List.of(q)).get(0);
                    bean.put("xzAnswer", Endpoints.s(qt, "xzAnswer"));
                    out.add(bean);
                }
        }
        return Endpoints.Reply.ok(out);
    }
}
