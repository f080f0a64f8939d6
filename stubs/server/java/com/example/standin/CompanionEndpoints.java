// Stand-in of the app's server (tests only): the AI study companion (MainFragment's floating avatar,
// CompanionActivity). checkState answers the avatar (config.json "avatar", the user's switch and chosen
// image) and, once the user has opened a knowledge point's material (smawhitelist/insertZhishiId), pushes
// that point's first question of questions.json the user has not answered through the companion;
// smawhitelist/submit marks the answer the app sent against questions.json. The avatar's images:
// createImage starts a generation task from the description sent, getImage answers "still running" on
// its first query and the image (a PNG the stand-in draws for any .png path) after; saveImageId makes one
// of the user's generated images the companion's, setDefault goes back to config.json's. Texts:
// companion.json.
package com.example.standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class CompanionEndpoints {
    private final Endpoints e;
    private final JsonObject text;
    /** By user id: questions answered through the companion, generated images, the chosen one. */
    private final Map<String, Set<String>> answered = new LinkedHashMap<>();
    private final Map<String, Set<String>> images = new LinkedHashMap<>();
    private final Map<String, String> chosen = new LinkedHashMap<>();
    /** Generation tasks: task id -> its user id and its image; the queries each has had. */
    private final Map<String, String[]> tasks = new LinkedHashMap<>();
    private final Map<String, Integer> queries = new LinkedHashMap<>();
    private int nextTask = 1;

    private CompanionEndpoints(Endpoints e) {
        this.e = e;
        this.text = e.file("companion.json").getAsJsonObject();
    }

    static void register(Endpoints e) {
        CompanionEndpoints o = new CompanionEndpoints(e);
        e.on(o::state, "api/doufa/smawhitelist/checkState");
        e.on(o::submit, "api/doufa/smawhitelist/submit");
        e.on(o::create, "api/doufa/smawhitelist/createImage");
        e.on(o::image, "api/doufa/smawhitelist/getImage");
        e.on(o::save, "api/doufa/smawhitelist/saveImageId");
        e.on(c -> {
            o.chosen.remove(c.needUser().id);
            return Endpoints.Reply.ok("");
        }, "api/doufa/smawhitelist/setDefault");
    }

    private String t(String key) {
        return text.get(key).getAsString();
    }

    private Set<String> answeredBy(World.User u) {
        return answered.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    /** The question of the point last studied the user has not answered here, or null. */
    private JsonObject pending(World.User u) {
        if (u.lastStudied == null || u.lastStudied.isEmpty()) return null;
        for (JsonObject q : e.questionsOf(u.lastStudied))
            if (!answeredBy(u).contains(Endpoints.s(q, "id"))) return q;
        return null;
    }

    /** AvatarStatusBean. */
    private Endpoints.Reply state(Endpoints.Call c) {
        World.User u = c.needUser();
        JsonObject a = e.file("config.json").getAsJsonObject().getAsJsonObject("avatar");
        if (u.avatarShow != null) a.addProperty("isShow", u.avatarShow);
        if (chosen.containsKey(u.id)) a.addProperty("imageBackground", chosen.get(u.id));
        JsonObject q = pending(u);
        if (q != null) {
            JsonObject p = e.point(u.lastStudied);
            a.addProperty("isQuestion", "1");
            a.addProperty("questionId", Endpoints.s(q, "id"));
            a.addProperty("contentId", "C" + Endpoints.s(q, "id"));
            a.addProperty("content", String.format(t("ask"), p == null ? "" : Endpoints.s(p, "name"), Endpoints.s(q, "stem")));
        }
        if (!answeredBy(u).isEmpty()) a.addProperty("checkState", "1");
        return Endpoints.Reply.ok(a);
    }

    /** The answer to a pushed question (contentId "C" + question id): the text the avatar says. */
    private Endpoints.Reply submit(Endpoints.Call c) {
        World.User u = c.needUser();
        String contentId = c.r.str("contentId", "");
        JsonObject q = null;
        if (contentId.startsWith("C"))
            for (JsonObject x : e.questionsOf(u.lastStudied == null ? "" : u.lastStudied))
                if (Endpoints.s(x, "id").equals(contentId.substring(1))) q = x;
        if (q == null) throw new Endpoints.Fail("0", "题目不存在");
        answeredBy(u).add(Endpoints.s(q, "id"));
        String right = Endpoints.s(q, "answer"), mine = c.r.str("userAns", "");
        if (mine.isEmpty()) return Endpoints.Reply.ok(String.format(t("blank"), right));
        return Endpoints.Reply.ok(mine.equals(right) ? String.format(t("right"), right) : String.format(t("wrong"), mine, right));
    }

    /** A generation task for the description sent: its id. One task at a time per user. */
    private Endpoints.Reply create(Endpoints.Call c) {
        World.User u = c.needUser();
        String prompt = c.r.str("prompt", "").trim();
        if (prompt.isEmpty()) throw new Endpoints.Fail("0", "请输入伴读描述~");
        for (Map.Entry<String, String[]> t : tasks.entrySet())
            if (t.getValue()[0].equals(u.id) && queries.get(t.getKey()) < 2) throw new Endpoints.Fail("0", t("running"));
        String id = "T" + (nextTask++);
        String url = String.format(t("imageUrl"), u.id, World.md5(prompt).substring(0, 12) + "-" + id);
        tasks.put(id, new String[]{u.id, url});
        queries.put(id, 0);
        return Endpoints.Reply.ok(id);
    }

    /** The task's image: still running on its first query, done from the second on. */
    private Endpoints.Reply image(Endpoints.Call c) {
        World.User u = c.needUser();
        String id = c.r.str("taskId", "");
        String[] t = tasks.get(id);
        if (t == null || !t[0].equals(u.id)) throw new Endpoints.Fail("0", "生成任务不存在");
        int n = queries.merge(id, 1, Integer::sum);
        if (n < 2) throw new Endpoints.Fail("0", t("generating"));
        images.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(t[1]);
        return Endpoints.Reply.ok(t[1]);
    }

    /** Makes one of the user's generated images the companion's. */
    private Endpoints.Reply save(Endpoints.Call c) {
        World.User u = c.needUser();
        String url = c.r.str("imageId", "");
        if (!images.getOrDefault(u.id, Set.of()).contains(url)) throw new Endpoints.Fail("0", "形象不存在");
        chosen.put(u.id, url);
        return Endpoints.Reply.ok(url);
    }
}
