// Stand-in of the app's server (tests only): the free classroom (ClassListActivity,
// MediaVideoActivity with its handout, material and quiz tabs, JudgementQuestionActivity), answered
// from classes.json: a teacher per law, the classes (phases) of each year with their videos,
// handouts, materials and quizzes, and the true/false questions of each quiz's video.
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the classroom, video and forum-video routes from classes.json, video_dots.json and
 * share_videos.json, which every call reads again through e.file. register adds one lambda per
 * route. The helpers classes, byId and teacher scan in order and give the first match or null, and
 * the routes turn a null into a null or empty payload rather than a Fail. Video and PDF addresses
 * are built from ids under media.example, and the true/false route first maps a quiz id to its
 * videoId, so a plain video id, which matches no quiz, filters the same way. pdf takes a path of
 * the form "pdf/<id>.pdf" and accepts only ids these routes hand out: handout ids,
 * "<classId>-zl<n>" with n counted from 1, or any "/pdf/<id>.pdf" string found in
 * study_points.json or law_pdfs.json. Any other id gets 404, and a known one gets a one-page PDF
 * whose xref offsets are taken as each object is appended.
 */
final class MediaEndpoints {

    private MediaEndpoints() {
    }

    static void register(Endpoints e) {
        // ClassListActivity: the law's teacher, the teacher's years, a year's classes
        e.on(c -> {
            JsonObject t = teacher(e, "lawId", c.r.str("lawId"));
            return Endpoints.Reply.ok(t == null ? null : Endpoints.s(t, "teacherId"));
        }, "api/doufa/freeclass/anon/getId");
        e.on(c -> {
            JsonObject t = teacher(e, "teacherId", c.r.str("teacherId"));
            if (t == null) return Endpoints.Reply.ok(null);
            Map<String, Object> teacher = new LinkedHashMap<>();
            for (String k : new String[]{"name", "description", "appImg"}) teacher.put(k, Endpoints.s(t, k));
            Set<String> years = new LinkedHashSet<>();
            for (JsonObject k : classes(e)) if (Endpoints.s(k, "teacherId").equals(Endpoints.s(t, "teacherId"))) years.add(Endpoints.s(k, "year"));
            List<Map<String, String>> yearList = new ArrayList<>();
            for (String y : years) yearList.add(Map.of("year", y));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("teacher", teacher);
            m.put("yearList", yearList);
            return Endpoints.Reply.ok(m);
        }, "api/other/freeclass/anon/object/tab/list");
        e.on(c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject k : classes(e)) {
                if (!Endpoints.s(k, "teacherId").equals(c.r.str("teacherId")) || !Endpoints.s(k, "year").equals(c.r.str("year"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                for (String f : new String[]{"classId", "classImage", "lawId", "lawName", "phaseId", "phaseName", "teacherId", "year"})
                    m.put(f, Endpoints.s(k, f));
                m.put("courseType", c.r.str("courseType"));
                m.put("videoNum", String.valueOf(k.getAsJsonArray("videos").size()));
                out.add(m);
            }
            return Endpoints.Reply.ok(out);
        }, "api/other/freeclass/anon/phase/video/list");

        // MediaVideoActivity: its tabs, a class's videos, handouts, materials, quizzes, the unlock flag
        e.on(c -> Endpoints.Reply.ok(e.file("classes.json").getAsJsonObject().get("tabs")), "api/doufa/freeclass/anon/tab");
        e.on(c -> {
            JsonObject k = byId(e, "classId", c.r.str("classId"));
            if (k == null) return Endpoints.Reply.ok(null);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : new String[]{"classId", "classImage", "lawId", "lawName", "phaseId", "phaseName", "teacherId", "year"})
                m.put(f, Endpoints.s(k, f));
            m.put("videoList", videos(k, false));
            m.put("videoNum", String.valueOf(k.getAsJsonArray("videos").size()));
            return Endpoints.Reply.ok(m);
        }, "api/other/freeclassvideo/anon/get/details/new");
        e.on(c -> {
            JsonObject k = byId(e, "phaseId", c.r.str("phaseId"));
            return Endpoints.Reply.ok(k == null ? new ArrayList<>() : videos(k, true));
        }, "api/doufa/lsxyFreeClass/anon/video");
        e.on(c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject k : classes(e)) {
                if (!Endpoints.s(k, "lawId").equals(c.r.str("lawId")) || !Endpoints.s(k, "year").equals(c.r.str("year"))
                        || !Endpoints.s(k, "phaseName").equals(c.r.str("phaseName"))) continue;
                for (JsonElement he : k.getAsJsonArray("handouts")) {
                    JsonObject h = he.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", Endpoints.s(h, "id"));
                    m.put("title", Endpoints.s(h, "title"));
                    m.put("author", Endpoints.s(k, "teacherId"));
                    m.put("lawId", Endpoints.s(k, "lawId"));
                    m.put("lawName", Endpoints.s(k, "lawName"));
                    m.put("year", Endpoints.s(k, "year"));
                    m.put("pdfUrl", "http://media.example/pdf/" + Endpoints.s(h, "id") + ".pdf");
                    m.put("page", Endpoints.s(h, "page"));
                    m.put("videoTitle", Endpoints.s(k, "phaseName"));
                    m.put("sjVideo", "");
                    for (String f : new String[]{"createDate", "updateDate", "idP", "titleP", "text", "isVideo"}) m.put(f, "");
                    out.add(m);
                }
            }
            return Endpoints.Reply.ok(out);
        }, "api/doufa/userTemplate/handoutList");
        e.on(c -> {
            JsonObject k = byId(e, "classId", c.r.str("classId"));
            if (k == null) return Endpoints.Reply.ok(null);
            Map<String, Object> m = applet(e);
            List<Map<String, String>> zl = new ArrayList<>();
            int i = 1;
            for (JsonElement z : k.getAsJsonArray("materials"))
                zl.add(Map.of("title", Endpoints.s(z.getAsJsonObject(), "title"),
                        "downLoadUrl", "http://media.example/pdf/" + Endpoints.s(k, "classId") + "-zl" + i++ + ".pdf"));
            m.put("zlList", zl);
            return Endpoints.Reply.ok(m);
        }, "api/other/freeclassvideo/anon/get/details/zl");
        e.on(c -> {
            JsonObject k = byId(e, "classId", c.r.str("classId"));
            if (k == null) return Endpoints.Reply.ok(null);
            Map<String, Object> m = applet(e);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement qe : k.getAsJsonArray("quizzes")) {
                JsonObject q = qe.getAsJsonObject();
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("id", q.get("id").getAsInt());
                v.put("name", Endpoints.s(q, "name"));
                v.put("zhangName", Endpoints.s(q, "zhangName"));
                v.put("powerFlag", "1");
                v.put("testLink", "");
                list.add(v);
            }
            m.put("videoList", list);
            return Endpoints.Reply.ok(m);
        }, "api/other/freeclassvideo/anon/get/details/test");
        // the materials and quizzes after the third are unlocked for members only
        e.on(c -> {
            World.User u = e.world.user(c.r.str("mobile", ""));
            return Endpoints.Reply.ok(u != null && !u.permissions.isEmpty() ? "1" : "0");
        }, "api/sys/pk/pkUser/anon/getPowerFlag");

        // JudgementQuestionActivity: the true/false questions of a quiz (by the quiz's id, or its video's)
        e.on(c -> {
            String id = c.r.str("videoId", "");
            String videoId = id;
            for (JsonObject k : classes(e))
                for (JsonElement qe : k.getAsJsonArray("quizzes"))
                    if (Endpoints.s(qe.getAsJsonObject(), "id").equals(id)) videoId = Endpoints.s(qe.getAsJsonObject(), "videoId");
            List<Map<String, Object>> qt = new ArrayList<>();
            for (JsonElement je : e.file("classes.json").getAsJsonObject().getAsJsonArray("judgements")) {
                JsonObject j = je.getAsJsonObject();
                if (!Endpoints.s(j, "videoId").equals(videoId)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                for (String f : new String[]{"id", "content", "answer", "wzjx"}) m.put(f, Endpoints.s(j, f));
                m.put("questionType", "01");
                String answer = Endpoints.s(j, "answer");
                m.put("opList", List.of(
                        Map.of("xh", "A", "id", "1", "content", "正确", "isAnswer", "A".equals(answer) ? "1" : "0"),
                        Map.of("xh", "B", "id", "2", "content", "错误", "isAnswer", "B".equals(answer) ? "1" : "0")));
                qt.add(m);
            }
            return Endpoints.Reply.ok(Map.of("qtList", qt));
        }, "api/sys/coursework/courseQuestion/anon/list");

        // VideoActivity: a knowledge point's dots and captions
        e.on(c -> {
            JsonObject v = e.file("video_dots.json").getAsJsonObject().getAsJsonObject(c.r.str("zhishiId", ""));
            return Endpoints.Reply.ok(v == null ? new JsonArray() : v.get("dots"));
        }, "api/doufa/knowledgepointai/videoDot");
        e.on(c -> {
            JsonObject v = e.file("video_dots.json").getAsJsonObject().getAsJsonObject(c.r.str("zhishiId", ""));
            return Endpoints.Reply.ok(v == null ? "" : Endpoints.s(v, "caption"));
        }, "api/doufa/knowledgepointai/captionPoint");

        // VideoListFragment: the forum's video tabs, a tab's shared videos or its law's classes
        e.on(c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement te : e.file("share_videos.json").getAsJsonObject().getAsJsonArray("tabs")) {
                JsonObject t = te.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                for (String f : new String[]{"id", "code", "value", "type"}) m.put(f, Endpoints.s(t, f));
                m.put("sort", t.get("sort").getAsInt());
                for (String f : new String[]{"bz", "bz2", "bz3", "createDate", "editType", "endTime", "page", "ramarks", "startTime", "updateDate"}) m.put(f, "");
                m.put("useable", "1");
                out.add(m);
            }
            return Endpoints.Reply.ok(out);
        }, "api/doufa/share/video/anon/tab");
        e.on(c -> {
            JsonArray all = new JsonArray();
            for (JsonElement ve : e.file("share_videos.json").getAsJsonObject().getAsJsonArray("videos")) {
                JsonObject v = ve.getAsJsonObject();
                if (!Endpoints.s(v, "code").equals(c.r.str("code"))) continue;
                JsonObject o = v.deepCopy();
                o.addProperty("image", "http://media.example/img/share_" + Endpoints.s(v, "id") + ".png");
                o.addProperty("videoUrl", "http://media.example/video/share_" + Endpoints.s(v, "id") + ".mp4");
                o.addProperty("videoCount", 1);
                all.add(o);
            }
            return Endpoints.Reply.ok(Endpoints.page(all, c.r.num("pageNum", 1), c.r.num("pageSize", 20)));
        }, "api/doufa/share/video/anon/list");
        e.on(c -> {
            JsonArray all = new JsonArray();
            for (JsonObject k : classes(e)) {
                if (!Endpoints.s(k, "lawId").equals(c.r.str("code"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(Endpoints.s(k, "phaseId")));
                o.addProperty("name", Endpoints.s(k, "phaseName"));
                o.addProperty("image", Endpoints.s(k, "classImage"));
                o.addProperty("videoUrl", "");
                o.addProperty("videoCount", k.getAsJsonArray("videos").size());
                long time = 0;
                for (JsonElement v : k.getAsJsonArray("videos")) time += v.getAsJsonObject().get("videoTime").getAsLong();
                o.addProperty("videoTime", time);
                o.addProperty("orientation", "1");
                all.add(o);
            }
            return Endpoints.Reply.ok(Endpoints.page(all, c.r.num("pageNum", 1), c.r.num("pageSize", 20)));
        }, "api/doufa/lsxyFreeClass/anon/phase");
    }

    /**
     * A PDF (pdf/<id>.pdf: a class's handout, a class's material "<classId>-zl<n>", or one a knowledge
     * point's materials or the law texts name): one page naming it; 404 for an id the data doesn't hold.
     */
    static okhttp3.mockwebserver.MockResponse pdf(Endpoints e, String path) {
        String id = path.substring(4, path.length() - 4);
        boolean known = false;
        for (String f : new String[]{"study_points.json", "law_pdfs.json"}) known |= e.file(f).toString().contains("/pdf/" + id + ".pdf\"");
        for (JsonObject k : classes(e)) {
            for (JsonElement h : k.getAsJsonArray("handouts")) known |= Endpoints.s(h.getAsJsonObject(), "id").equals(id);
            for (int i = 1; i <= k.getAsJsonArray("materials").size(); i++) known |= (Endpoints.s(k, "classId") + "-zl" + i).equals(id);
        }
        if (!known) return new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
        String text = "BT /F1 18 Tf 72 720 Td (Handout " + id + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/pdf").setBody(b.toString());
    }

    private static List<JsonObject> classes(Endpoints e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement k : e.file("classes.json").getAsJsonObject().getAsJsonArray("classes")) out.add(k.getAsJsonObject());
        return out;
    }

    private static JsonObject byId(Endpoints e, String key, String id) {
        for (JsonObject k : classes(e)) if (Endpoints.s(k, key).equals(id)) return k;
        return null;
    }

    private static JsonObject teacher(Endpoints e, String key, String value) {
        for (JsonElement t : e.file("classes.json").getAsJsonObject().getAsJsonArray("teachers"))
            if (Endpoints.s(t.getAsJsonObject(), key).equals(value)) return t.getAsJsonObject();
        return null;
    }

    private static Map<String, Object> applet(Endpoints e) {
        JsonObject a = e.file("classes.json").getAsJsonObject().getAsJsonObject("applet");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appletId", Endpoints.s(a, "appletId"));
        m.put("appletLink", Endpoints.s(a, "appletLink"));
        return m;
    }

    /** The videos of a class; sj: as lsxyFreeClass lists them (the address under "sjVideo"). */
    static List<Map<String, Object>> videos(JsonObject k, boolean sj) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement ve : k.getAsJsonArray("videos")) {
            JsonObject v = ve.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Endpoints.s(v, "id"));
            m.put("name", Endpoints.s(v, "name"));
            m.put("zhangName", Endpoints.s(v, "zhangName"));
            m.put("classId", Endpoints.s(k, "classId"));
            m.put("videoTime", v.get("videoTime").getAsLong());
            m.put(sj ? "sjVideo" : "video", "http://media.example/video/" + Endpoints.s(v, "id") + ".mp4");
            out.add(m);
        }
        return out;
    }
}
