// Stand-in of the app's server (tests only): a subject's knowledge-point directory.
// The points of a law (laws.json) grouped by level as KnowledgePointsBean with the user's lock
// states (2 done, 1 open: the first not done or one after a done point, 0 locked), its chapters as
// ChapterBaseEntity (one section per chapter) and its law texts (law_pdfs.json); enhance memory:
// the same lists with the point last reviewed as current, the ids to page through, the
// review marks the app sends, and each point's summary (its name and the analyses of its questions).
package com.example.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Most handlers first check the subject with law(), which fails for a lawId missing from
 * laws.json, then build their lists on each call from e.allPoints() and laws.json, using the
 * user's finished, currentPoint and enhanced state to pick the current point.
 */
final class KnowledgeEndpoints {

    private KnowledgeEndpoints() {
    }

    static void register(Endpoints e) {
        e.on(c -> Endpoints.Reply.ok(directory(e, c.user, law(e, c.r.str("lawId", "")))), "api/doufa/aiclass/anon/knowledge/list");
        e.on(c -> Endpoints.Reply.ok(chapters(e, c.user, law(e, c.r.str("lawId", "")))), "api/doufa/aiclass/anon/knowledge/chapters");
        e.on(c -> {
            String lawId = law(e, c.r.str("lawId", ""));
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement p : e.file("law_pdfs.json").getAsJsonArray()) {
                JsonObject o = p.getAsJsonObject();
                if (!Endpoints.s(o, "lawId").equals(lawId)) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", Endpoints.s(o, "id"));
                m.put("name", Endpoints.s(o, "name"));
                m.put("url", Endpoints.s(o, "url"));
                out.add(m);
            }
            return Endpoints.Reply.ok(out);
        }, "api/doufa/knowledge/tkLawLibrary/anon/getListByLawId");

        e.on(c -> {
            String lawId = law(e, c.r.str("lawId", ""));
            Map<String, Object> d = directory(e, c.user, lawId);
            String last = c.user == null ? "" : c.user.enhanced.getOrDefault(lawId, "");
            d.put("currentZhishiId", last);
            return Endpoints.Reply.ok(d);
        }, "api/doufa/aiclass/anon/knowledge/expand/list");
        e.on(c -> {
            String lawId = law(e, c.r.str("lawId", ""));
            Map<String, Object> d = chapters(e, null, lawId);
            String last = c.user == null ? "" : c.user.enhanced.getOrDefault(lawId, "");
            JsonObject p = last.isEmpty() ? null : e.point(last);
            d.put("cId", p == null ? null : Endpoints.s(p, "chapterId"));
            d.put("sId", p == null ? null : Endpoints.s(p, "chapterId") + "S1");
            d.put("zId", p == null ? null : last);
            return Endpoints.Reply.ok(d);
        }, "api/doufa/aiclass/anon/knowledge/expand/chapters");
        e.on(c -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject p : points(e, law(e, c.r.str("lawId", "")))) ids.add(Endpoints.s(p, "zhishiId"));
            return Endpoints.Reply.ok(ids);
        }, "api/doufa/aiclass/anon/knowledge/expand/ids", "api/doufa/aiclass/anon/knowledge/expand/chapters/ids");
        e.on(c -> {
            World.User u = c.needUser();
            String id = c.r.str("zhishiId", "");
            JsonObject p = e.point(id);
            if (p == null) throw new Endpoints.Fail("0", "知识点不存在");
            u.enhanced.put(Endpoints.s(p, "lawId"), id);
            return Endpoints.Reply.ok("");
        }, "api/doufa/learn/record/expand/anon/add");
        e.on(c -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (String id : c.r.str("zhshiIdList", "").replaceAll("[\\[\\]\" ]", "").split(",")) {
                JsonObject p = e.point(id);
                if (p == null) continue;
                StringBuilder text = new StringBuilder(Endpoints.s(p, "name"));
                for (JsonObject q : PracticeEndpoints.questions(e, id)) text.append("\n").append(Endpoints.s(q, "analysis"));
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", id + "-D1");
                m.put("ztType", "1");
                m.put("content", text.toString());
                m.put("datumSplit", "");
                m.put("zhshiId", id);
                m.put("weight", "1".equals(Endpoints.s(p, "levelId")) ? "5" : "3");
                m.put("levelId", Endpoints.s(p, "levelId"));
                m.put("levelName", Endpoints.s(p, "levelName"));
                out.add(m);
            }
            return Endpoints.Reply.ok(out);
        }, "api/doufa/unlock/ptzl/pl/get");
    }

    private static String law(Endpoints e, String lawId) {
        for (JsonElement l : e.file("laws.json").getAsJsonArray())
            if (Endpoints.s(l.getAsJsonObject(), "lawId").equals(lawId)) return lawId;
        throw new Endpoints.Fail("0", "科目不存在");
    }

    private static List<JsonObject> points(Endpoints e, String lawId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : e.allPoints()) if (Endpoints.s(p, "lawId").equals(lawId)) out.add(p);
        return out;
    }

    private static Map<String, Object> directory(Endpoints e, World.User u, String lawId) {
        Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
        for (String k : new String[]{"newList", "mustMasterList", "shouldMasterList", "understandList", "lostPropertyList"})
            lists.put(k, new ArrayList<>());
        List<JsonObject> ps = points(e, lawId);
        String current = "";
        for (int i = 0; i < ps.size(); i++) {
            JsonObject p = ps.get(i);
            String id = Endpoints.s(p, "zhishiId");
            boolean done = u != null && u.finished.contains(id);
            boolean open = done || i == 0 || (u != null && u.finished.contains(Endpoints.s(ps.get(i - 1), "zhishiId")));
            if (current.isEmpty() && !done) current = id;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("lawId", lawId);
            m.put("levelId", Endpoints.s(p, "levelId"));
            m.put("sort", i + 1);
            m.put("sortName", "第" + (i + 1) + "节");
            m.put("unlockState", done ? "2" : open ? "1" : "0");
            m.put("learnState", done ? "2" : "0");
            m.put("zhishiId", id);
            m.put("zhishiName", Endpoints.s(p, "name"));
            m.put("isFree", Endpoints.s(p, "free"));
            m.put("weight", "1".equals(Endpoints.s(p, "levelId")) ? "5" : "3");
            m.put("state", "0");
            String level = Endpoints.s(p, "levelId");
            lists.get("1".equals(level) ? "mustMasterList" : "2".equals(level) ? "shouldMasterList" : "understandList").add(m);
        }
        if (u != null && !u.currentPoint.isEmpty() && e.point(u.currentPoint) != null
                && Endpoints.s(e.point(u.currentPoint), "lawId").equals(lawId)) current = u.currentPoint;
        Map<String, Object> out = new LinkedHashMap<>(lists);
        out.put("currentZhishiId", current);
        out.put("currentLvevlId", current.isEmpty() ? "" : Endpoints.s(e.point(current), "levelId"));
        return out;
    }

    private static Map<String, Object> chapters(Endpoints e, World.User u, String lawId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement le : e.file("laws.json").getAsJsonArray()) {
            JsonObject law = le.getAsJsonObject();
            if (!Endpoints.s(law, "lawId").equals(lawId)) continue;
            for (JsonElement ce : law.getAsJsonArray("chapters")) {
                JsonObject ch = ce.getAsJsonObject();
                List<Map<String, Object>> points = new ArrayList<>();
                for (JsonElement pe : ch.getAsJsonArray("points")) {
                    JsonObject p = pe.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", Endpoints.s(p, "zhishiId"));
                    m.put("name", Endpoints.s(p, "name"));
                    m.put("levelId", Endpoints.s(p, "levelId"));
                    m.put("levelName", Endpoints.s(p, "levelName"));
                    points.add(m);
                }
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("id", Endpoints.s(ch, "chapterId") + "S1");
                section.put("name", Endpoints.s(ch, "chapterName"));
                section.put("points", points);
                Map<String, Object> chapter = new LinkedHashMap<>();
                chapter.put("id", Endpoints.s(ch, "chapterId"));
                chapter.put("name", Endpoints.s(ch, "chapterName"));
                chapter.put("sections", List.of(section));
                list.add(chapter);
            }
        }
        // the chapter, section and point the user studies now
        String cur = u == null ? "" : u.currentPoint;
        JsonObject p = cur.isEmpty() ? null : e.point(cur);
        Map<String, Object> out = new LinkedHashMap<>();
        boolean here = p != null && Endpoints.s(p, "lawId").equals(lawId);
        out.put("cId", here ? Endpoints.s(p, "chapterId") : null);
        out.put("sId", here ? Endpoints.s(p, "chapterId") + "S1" : null);
        out.put("zId", here ? cur : null);
        out.put("list", list);
        return out;
    }
}
