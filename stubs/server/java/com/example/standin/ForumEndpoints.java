// Stand-in of the app's server (tests only): the forum. Articles are those of articles.json plus the
// ones users posted (World.articles, newest first), less the deleted ones; comments, likes and
// deletions are kept in World and every answer is computed from them. Also the upload token of
// api/sys/oss/getToken/i (Qiniu), whose uploads go to the stand-in too.
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Each registered path maps to a handler that rebuilds the live article list from World and
 * articles.json on every call, adds like counts by matching World.likes keys of the form
 * "type:id:userId", and rejects calls that need a user through c.needUser().
 */
final class ForumEndpoints {
    private ForumEndpoints() {
    }

    static void register(Endpoints e) {
        e.on(c -> Endpoints.Reply.ok(list(e, c, c.r.str("type", "4"), c.r.str("keyword", ""))), "api/sys/article/anon/list");
        e.on(c -> Endpoints.Reply.ok(list(e, c, "4", c.r.str("keyword", ""))), "api/sys/article/anon/search");
        e.on(c -> Endpoints.Reply.ok(details(e, c, find(e, c.r.str("id", "")))), "api/sys/article/anon/get");
        e.on(c -> add(e, c), "api/sys/article/anon/add");
        e.on(c -> delete(e, c, e.world.articles, "文章"), "api/sys/article/anon/delete");
        e.on(c -> addComment(e, c), "api/sys/article/comment/anon/add");
        e.on(c -> delete(e, c, e.world.comments, "评论"), "api/sys/article/comment/anon/delete");
        e.on(c -> like(e, c), "api/sys/article/like/anon/like");
        e.on(ForumEndpoints::token, "api/sys/oss/getToken/i");
    }

    /** Every live article: posted ones first (newest first), then those of the data file. */
    private static JsonArray all(Endpoints e) {
        JsonArray out = new JsonArray();
        for (int i = e.world.articles.size() - 1; i >= 0; i--) out.add(e.world.articles.get(i).deepCopy());
        for (JsonElement a : e.file("articles.json").getAsJsonArray()) out.add(a);
        JsonArray live = new JsonArray();
        for (JsonElement a : out) if (!e.world.deleted.contains(Endpoints.s(a.getAsJsonObject(), "id"))) live.add(a);
        return live;
    }

    private static JsonObject find(Endpoints e, String id) {
        for (JsonElement a : all(e)) if (Endpoints.s(a.getAsJsonObject(), "id").equals(id)) return a.getAsJsonObject();
        throw new Endpoints.Fail("0", "文章不存在或已经删除");
    }

    /** Tab 4 all, 1 official, 2 articles (type 1), 3 moods (type 2); a keyword in title or content. */
    private static JsonArray list(Endpoints e, Endpoints.Call c, String tab, String kw) {
        JsonArray sel = new JsonArray();
        for (JsonElement el : all(e)) {
            JsonObject a = el.getAsJsonObject();
            boolean in = switch (tab) {
                case "1" -> "1".equals(Endpoints.s(a, "isOfficial"));
                case "2" -> "1".equals(Endpoints.s(a, "type"));
                case "3" -> "2".equals(Endpoints.s(a, "type"));
                default -> true;
            };
            if (in && (kw.isEmpty() || Endpoints.s(a, "title").contains(kw) || Endpoints.s(a, "content").contains(kw)))
                sel.add(counted(e, c, a));
        }
        return Endpoints.page(sel, c.r.num("pageNum", 1), c.r.num("pageSize", 20));
    }

    /** The article with its like and comment counts and whether this user likes it. */
    private static JsonObject counted(Endpoints e, Endpoints.Call c, JsonObject a) {
        String id = Endpoints.s(a, "id");
        a.addProperty("likeNum", a.get("likeNum").getAsInt() + likes(e, "1", id));
        a.addProperty("isLike", c.user != null && e.world.likes.contains("1:" + id + ":" + c.user.id) ? "1" : "0");
        a.addProperty("commentNum", String.valueOf(comments(e, c, id).size()));
        a.addProperty("publishDate", shown(Endpoints.s(a, "createDate")));
        return a;
    }

    private static JsonArray comments(Endpoints e, Endpoints.Call c, String articleId) {
        JsonArray out = new JsonArray();
        for (JsonObject m : e.world.comments) {
            String id = Endpoints.s(m, "id");
            if (!Endpoints.s(m, "articleId").equals(articleId) || e.world.deleted.contains(id)) continue;
            JsonObject o = m.deepCopy();
            o.addProperty("likeNum", likes(e, "2", id));
            o.addProperty("isLike", c.user != null && e.world.likes.contains("2:" + id + ":" + c.user.id) ? "1" : "0");
            o.addProperty("createDate", shown(Endpoints.s(m, "createDate")));
            out.add(o);
        }
        return out;
    }

    /** A time as the app's lists read it ("yyyy.MM.dd HH:mm"). */
    private static String shown(String createDate) {
        return createDate.length() < 16 ? createDate : createDate.substring(0, 16).replace('-', '.');
    }

    private static int likes(Endpoints e, String type, String id) {
        int n = 0;
        for (String l : e.world.likes) if (l.startsWith(type + ":" + id + ":")) n++;
        return n;
    }

    private static JsonObject details(Endpoints e, Endpoints.Call c, JsonObject a) {
        JsonObject d = counted(e, c, a);
        d.add("commentList", comments(e, c, Endpoints.s(a, "id")));
        return d;
    }

    private static Endpoints.Reply add(Endpoints e, Endpoints.Call c) {
        World.User u = c.needUser();
        String type = c.r.str("type", "");
        String title = c.r.str("title", "");
        String content = c.r.str("content", "");
        String image = c.r.str("image", "");
        if (!type.equals("1") && !type.equals("2")) throw new Endpoints.Fail("0", "帖子分类错误");
        if (type.equals("1") && (title.isEmpty() || content.length() < 50)) throw new Endpoints.Fail("0", "标题或内容不完整");
        if (type.equals("2") && content.isEmpty() && image.isEmpty()) throw new Endpoints.Fail("0", "内容不能为空");
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject a = new JsonObject();
        a.addProperty("id", "P" + (e.world.articles.size() + 1));
        a.addProperty("title", title);
        a.addProperty("shortContent", content.length() > 50 ? content.substring(0, 50) : content);
        a.addProperty("content", content);
        a.addProperty("type", type);
        a.addProperty("images", image);
        a.addProperty("isOfficial", "0");
        a.addProperty("isTop", "0");
        a.addProperty("likeNum", 0);
        a.addProperty("commentNum", "0");
        a.addProperty("isLike", "0");
        a.addProperty("loadImage", u.loadImage);
        a.addProperty("ncName", u.nickname);
        a.addProperty("publishDate", now.substring(0, 10));
        a.addProperty("createDate", now);
        a.addProperty("status", "1");
        a.addProperty("updateDate", System.currentTimeMillis());
        a.addProperty("userId", u.id);
        a.add("commentList", new JsonArray());
        a.add("page", new JsonObject());
        e.world.articles.add(a);
        return Endpoints.Reply.ok(Endpoints.s(a, "id"));
    }

    private static Endpoints.Reply addComment(Endpoints e, Endpoints.Call c) {
        World.User u = c.needUser();
        String articleId = c.r.str("articleId", "");
        String content = c.r.str("content", "");
        find(e, articleId);
        if (content.isBlank()) throw new Endpoints.Fail("0", "评论内容不能为空");
        JsonObject m = new JsonObject();
        m.addProperty("id", "C" + (e.world.comments.size() + 1));
        m.addProperty("articleId", articleId);
        m.addProperty("userId", u.id);
        m.addProperty("content", content);
        m.addProperty("ncName", u.nickname);
        m.addProperty("loadImage", u.loadImage);
        m.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        e.world.comments.add(m);
        return Endpoints.Reply.ok(Endpoints.s(m, "id"));
    }

    /** Deletes the user's own article or comment of the posted ones. */
    private static Endpoints.Reply delete(Endpoints e, Endpoints.Call c, java.util.List<JsonObject> of, String what) {
        World.User u = c.needUser();
        String id = c.r.str("id", "");
        for (JsonObject o : of)
            if (Endpoints.s(o, "id").equals(id) && !e.world.deleted.contains(id)) {
                if (!Endpoints.s(o, "userId").equals(u.id)) throw new Endpoints.Fail("0", "只能删除自己的" + what);
                e.world.deleted.add(id);
                return Endpoints.Reply.ok("");
            }
        throw new Endpoints.Fail("0", what + "不存在或已经删除");
    }

    /** Type 1 an article, 2 a comment: a like, or its undoing when the user liked it already. */
    private static Endpoints.Reply like(Endpoints e, Endpoints.Call c) {
        World.User u = c.needUser();
        String key = c.r.str("type", "") + ":" + c.r.str("targetId", "") + ":" + u.id;
        if (!e.world.likes.remove(key)) e.world.likes.add(key);
        return Endpoints.Reply.ok(e.world.likes.contains(key) ? "1" : "0");
    }

    /** A Qiniu upload token of the user, valid for an hour; the files go to the stand-in's media host. */
    private static Endpoints.Reply token(Endpoints.Call c) {
        World.User u = c.needUser();
        JsonObject t = new JsonObject();
        t.addProperty("ossType", "qiniu");
        t.addProperty("securityToken", QiniuEndpoints.uploadToken());
        t.addProperty("dir", "upload/" + u.id + "/");
        t.addProperty("domain", "http://media.example");
        t.addProperty("expiration", System.currentTimeMillis() + 3_600_000L);
        return Endpoints.Reply.ok(t);
    }
}
