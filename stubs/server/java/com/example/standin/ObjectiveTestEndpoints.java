// Stand-in of the app's server (tests only): the objective tests (kgt) of ObjHelper and TestActivity.
// Question ids of a volume (kgt/getZjIds, code = volume), of a law or a chapter (kgt/anon/law|chapter/
// test/ids, filtered by the chosen years), the questions of ids (kgt/getQuesByIds, in the order asked),
// the years and chapters of a law's tests; submitting (kgt/submit, kgt/submit/test) marks the answers
// the app sent against questions.json and keeps the report, which the history (kgt/record/ZNZJ|XKCS)
// lists and kgt/getRecord/{id} gives back. Volumes, years and points: objective_tests.json.
package com.example.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance, made in register, holds objective_tests.json and the submitted reports, which live
 * in memory by user id and are numbered R1, R2 and so on across all users. Question lookups scan
 * questions.json again on every call. A question's year comes from cfg.years by question id, its
 * chapter comes from the knowledge point its zhishiId names, and an empty years parameter means no
 * year filter. submit marks an answer right (1) when its comma-separated letters equal the key as
 * a set, so "B,A" against "A,B" counts; it marks an empty answer unanswered (2) and any other
 * answer wrong (0). Right answers add the points cfg.points gives their type, totals are kept per
 * law, level and point, and answers naming unknown questions are skipped. Each submit also
 * registers a new getRecord/<id> route that returns the report as a JSON string. It puts a history
 * row at the front of the user's list, so history lists newest first and drops the kind and lawId
 * it filtered on.
 */
final class ObjectiveTestEndpoints {
    private final Endpoints e;
    private final JsonObject cfg;
    /** The reports kept, by user id: each with its kind (ZNZJ volume, XKCS law or chapter) and law. */
    private final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
    private int nextRecord = 1;

    private ObjectiveTestEndpoints(Endpoints e) {
        this.e = e;
        this.cfg = e.file("objective_tests.json").getAsJsonObject();
    }

    static void register(Endpoints e) {
        ObjectiveTestEndpoints o = new ObjectiveTestEndpoints(e);
        e.on(o::volumeIds, "api/doufa/kgt/getZjIds");
        e.on(c -> o.ids(q -> Endpoints.s(q, "lawId").equals(c.r.str("lawId", "")), c),
                "api/doufa/kgt/anon/law/test/ids");
        e.on(c -> o.ids(q -> o.chapterOf(q).equals(c.r.str("chapterId", "")), c),
                "api/doufa/kgt/anon/chapter/test/ids");
        e.on(o::questions, "api/doufa/kgt/getQuesByIds");
        e.on(o::years, "api/doufa/aiclass/anon/knowledge/law/years");
        e.on(o::chapters, "api/doufa/aiclass/anon/knowledge/test/list");
        e.on(c -> o.submit(c, "ZNZJ"), "api/doufa/kgt/submit");
        e.on(c -> o.submit(c, "XKCS"), "api/doufa/kgt/submit/test");
        e.on(c -> Endpoints.Reply.ok(o.history(c.needUser(), "ZNZJ", null)), "api/doufa/kgt/record/ZNZJ");
        e.on(c -> Endpoints.Reply.ok(o.history(c.needUser(), "XKCS", c.r.str("lawId", ""))), "api/doufa/kgt/record/XKCS");
    }

    private List<JsonObject> allQuestions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement q : e.file("questions.json").getAsJsonArray()) out.add(q.getAsJsonObject());
        return out;
    }

    private String year(JsonObject q) {
        JsonElement y = cfg.getAsJsonObject("years").get(Endpoints.s(q, "id"));
        return y == null ? "" : y.getAsString();
    }

    private String chapterOf(JsonObject q) {
        JsonObject p = e.point(Endpoints.s(q, "zhishiId"));
        return p == null ? "" : Endpoints.s(p, "chapterId");
    }

    private Endpoints.Reply volumeIds(Endpoints.Call c) {
        c.needUser();
        JsonObject v = cfg.getAsJsonObject("volumes").getAsJsonObject(c.r.str("code", ""));
        if (v == null) throw new Endpoints.Fail("0", "试卷不存在");
        Set<String> laws = new LinkedHashSet<>();
        for (JsonElement l : v.getAsJsonArray("laws")) laws.add(l.getAsString());
        List<Map<String, String>> out = new ArrayList<>();
        for (String law : laws)
            for (JsonObject q : allQuestions())
                if (Endpoints.s(q, "lawId").equals(law)) out.add(Map.of("id", Endpoints.s(q, "id")));
        return Endpoints.Reply.ok(out);
    }

    /** Ids (as tid) of the questions that match, of the years chosen ("2021,2022"; empty: all). */
    private Endpoints.Reply ids(java.util.function.Predicate<JsonObject> match, Endpoints.Call c) {
        String years = c.r.str("years", "");
        List<String> ys = years.isEmpty() ? null : Arrays.asList(years.split(","));
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject q : allQuestions())
            if (match.test(q) && (ys == null || ys.contains(year(q)))) out.add(Map.of("tid", Endpoints.s(q, "id")));
        return Endpoints.Reply.ok(out);
    }

    private JsonObject question(String id) {
        for (JsonObject q : allQuestions()) if (Endpoints.s(q, "id").equals(id)) return q;
        return null;
    }

    /** ObjTestQuestionEntity of each id asked, in that order; unknown ids are left out. */
    private Endpoints.Reply questions(Endpoints.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonElement ids = c.r.data.isJsonObject() ? c.r.data.getAsJsonObject().get("ids") : null;
        if (ids == null || !ids.isJsonArray()) throw new Endpoints.Fail("0", "参数错误");
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject q = question(id.getAsString());
            if (q == null) continue;
            JsonObject opts = q.getAsJsonObject("options");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("i", Endpoints.s(q, "id"));
            m.put("p", cfg.get("bank").getAsString());
            m.put("l", Endpoints.s(q, "lawId"));
            m.put("z", Endpoints.s(q, "zhishiId"));
            m.put("x", Endpoints.s(q, "type"));
            m.put("r", year(q));
            m.put("m", "");
            m.put("tg", Endpoints.s(q, "stem"));
            for (String k : new String[]{"A", "B", "C", "D"}) m.put(k.toLowerCase(), Endpoints.s(opts, k));
            m.put("da", Endpoints.s(q, "answer"));
            m.put("w", Endpoints.s(q, "analysis"));
            m.put("qt", cfg.get("bank").getAsString());
            m.put("s", "0");
            out.add(m);
        }
        return Endpoints.Reply.ok(out);
    }

    private JsonObject law(String lawId) {
        for (JsonElement l : e.file("laws.json").getAsJsonArray())
            if (Endpoints.s(l.getAsJsonObject(), "lawId").equals(lawId)) return l.getAsJsonObject();
        return null;
    }

    /** The exam years of a law's questions, newest first. */
    private Endpoints.Reply years(Endpoints.Call c) {
        String lawId = c.r.str("lawId", "");
        Set<String> ys = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (JsonObject q : allQuestions()) if (Endpoints.s(q, "lawId").equals(lawId) && !year(q).isEmpty()) ys.add(year(q));
        return Endpoints.Reply.ok(new ArrayList<>(ys));
    }

    /** ChapterBean list: the chapters of the law that have questions of the chosen years. */
    private Endpoints.Reply chapters(Endpoints.Call c) {
        JsonObject law = law(c.r.str("lawId", ""));
        if (law == null) throw new Endpoints.Fail("0", "法律不存在");
        String years = c.r.str("years", "");
        List<String> ys = years.isEmpty() ? null : Arrays.asList(years.split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement ce : law.getAsJsonArray("chapters")) {
            JsonObject ch = ce.getAsJsonObject();
            boolean any = false;
            for (JsonObject q : allQuestions())
                any |= chapterOf(q).equals(Endpoints.s(ch, "chapterId")) && (ys == null || ys.contains(year(q)));
            if (!any) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Endpoints.s(ch, "chapterId"));
            m.put("name", Endpoints.s(ch, "chapterName"));
            m.put("sections", new ArrayList<>());
            out.add(m);
        }
        return Endpoints.Reply.ok(out);
    }

    private static boolean same(String a, String b) {
        return new java.util.TreeSet<>(Arrays.asList(a.split(","))).equals(new java.util.TreeSet<>(Arrays.asList(b.split(","))));
    }

    /** Marks the answers sent and keeps the report (ObjTestReportEntity) under a new record id. */
    private Endpoints.Reply submit(Endpoints.Call c, String kind) {
        World.User u = c.needUser();
        JsonObject d = c.r.data.isJsonObject() ? c.r.data.getAsJsonObject() : new JsonObject();
        JsonArray answers = d.has("userAnswers") ? d.getAsJsonArray("userAnswers") : new JsonArray();
        if (answers.size() == 0) throw new Endpoints.Fail("0", "没有可提交的题目");
        String title, lawId = "";
        if ("ZNZJ".equals(kind)) {
            JsonObject v = cfg.getAsJsonObject("volumes").getAsJsonObject(c.r.str("exerciseId", ""));
            if (v == null) throw new Endpoints.Fail("0", "试卷不存在");
            title = Endpoints.s(v, "title");
        } else if ("ZJCS".equals(c.r.str("type", ""))) {
            String chapterId = c.r.str("chapterId", "");
            title = null;
            for (JsonObject p : e.allPoints())
                if (Endpoints.s(p, "chapterId").equals(chapterId)) {
                    title = Endpoints.s(p, "lawName") + " " + Endpoints.s(p, "chapterName") + "测试";
                    lawId = Endpoints.s(p, "lawId");
                }
            if (title == null) throw new Endpoints.Fail("0", "章节不存在");
        } else {
            lawId = c.r.str("lawId", "");
            JsonObject law = law(lawId);
            if (law == null) throw new Endpoints.Fail("0", "法律不存在");
            title = Endpoints.s(law, "lawName") + "综合测试";
        }
        int right = 0, wrong = 0, none = 0, score = 0, time = 0;
        List<Map<String, Object>> dtk = new ArrayList<>();
        // law -> level -> point -> {total, right}
        Map<String, Map<String, Map<String, int[]>>> tree = new LinkedHashMap<>();
        for (JsonElement ae : answers) {
            JsonObject a = ae.getAsJsonObject();
            JsonObject q = question(Endpoints.s(a, "id"));
            if (q == null) continue;
            String given = Endpoints.s(a, "a");
            time += a.has("t") ? a.get("t").getAsInt() : 0;
            int r = given.isEmpty() ? 2 : same(given, Endpoints.s(q, "answer")) ? 1 : 0;
            if (r == 1) {
                right++;
                score += cfg.getAsJsonObject("points").get(Endpoints.s(q, "type")).getAsInt();
            } else if (r == 0) wrong++;
            else none++;
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", Endpoints.s(q, "id"));
            card.put("p", Endpoints.s(q, "type"));
            card.put("a", given);
            card.put("sort", String.valueOf(dtk.size() + 1));
            card.put("r", r);
            dtk.add(card);
            JsonObject p = e.point(Endpoints.s(q, "zhishiId"));
            if (p == null) continue;
            int[] n = tree.computeIfAbsent(Endpoints.s(p, "lawId"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Endpoints.s(p, "levelId"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Endpoints.s(p, "zhishiId"), k -> new int[2]);
            n[0]++;
            if (r == 1) n[1]++;
        }
        List<Map<String, Object>> laws = new ArrayList<>();
        for (Map.Entry<String, Map<String, Map<String, int[]>>> le : tree.entrySet()) {
            List<Map<String, Object>> levels = new ArrayList<>();
            String lawName = "";
            for (Map.Entry<String, Map<String, int[]>> ve : le.getValue().entrySet()) {
                List<Map<String, Object>> points = new ArrayList<>();
                String levelName = "";
                for (Map.Entry<String, int[]> pe : ve.getValue().entrySet()) {
                    JsonObject p = e.point(pe.getKey());
                    lawName = Endpoints.s(p, "lawName");
                    levelName = Endpoints.s(p, "levelName");
                    Map<String, Object> pm = new LinkedHashMap<>();
                    pm.put("id", pe.getKey());
                    pm.put("name", Endpoints.s(p, "name"));
                    pm.put("total", pe.getValue()[0]);
                    pm.put("right", pe.getValue()[1]);
                    points.add(pm);
                }
                Map<String, Object> vm = new LinkedHashMap<>();
                vm.put("id", ve.getKey());
                vm.put("name", levelName);
                vm.put("items", points);
                levels.add(vm);
            }
            Map<String, Object> lm = new LinkedHashMap<>();
            lm.put("id", le.getKey());
            lm.put("name", lawName);
            lm.put("items", levels);
            laws.add(lm);
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("title", title);
        report.put("score", String.valueOf(score));
        report.put("rightNum", right);
        report.put("errNum", wrong);
        report.put("noAnswerNum", none);
        report.put("submitTime", now);
        report.put("totalTime", time);
        report.put("dtk", dtk);
        report.put("laws", laws);

        String id = "R" + (nextRecord++);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("id", id);
        rec.put("title", title);
        rec.put("createDateStr", now);
        rec.put("answerTime", time);
        rec.put("kind", kind);
        rec.put("lawId", lawId);
        records.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, rec);
        String json = new Gson().toJson(report);
        e.on(rc -> {
            rc.needUser();
            return Endpoints.Reply.ok(json);
        }, "api/doufa/kgt/getRecord/" + id);
        return Endpoints.Reply.ok(report);
    }

    /** ObjTestHistoryEntity list of the user's reports of a kind (and law), newest first. */
    private List<Map<String, Object>> history(World.User u, String kind, String lawId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records.getOrDefault(u.id, List.of()))
            if (kind.equals(r.get("kind")) && (lawId == null || lawId.equals(r.get("lawId")))) {
                Map<String, Object> m = new LinkedHashMap<>(r);
                m.remove("kind");
                m.remove("lawId");
                out.add(m);
            }
        return out;
    }
}
