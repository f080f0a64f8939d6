// Stand-in of the app's server (tests only): its endpoints, one handler map keyed by the path the
// app's code writes, answering from the data files under server/ (stubs/server/data) and from World.
// Replies: {"code":"1","message":...,"data":...} — BaseResultBean of HttpUtil's form posts to
// https://app.example/ and BaseResultEntity of Retrofit's calls to http://api.example/; code "1" is
// success, "102" is "not logged in" (the code KnowledgeLawFragment treats as a lost session).
package com.example.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Endpoints {

    interface Handler {
        Reply handle(Call c);
    }

    /** One request with its user (null when not logged in). */
    static final class Call {
        final Received r;
        final World.User user;
        final String token;

        Call(Received r, World.User user, String token) {
            this.r = r;
            this.user = user;
            this.token = token;
        }

        World.User needUser() {
            if (user == null) throw new Fail("102", "请先登录");
            return user;
        }
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Reply {
        String code = "1", message = "成功", setCookie;
        Object data;
        Object raw;     // a reply in another host's own shape (WeChat's), sent as it is
        /** A reply that is not JSON (a websocket upgrade): StandInServer sends it as it is. */
        okhttp3.mockwebserver.MockResponse upgrade;

        static Reply ok(Object data) {
            Reply r = new Reply();
            r.data = data;
            return r;
        }

        static Reply fail(String code, String message) {
            Reply r = new Reply();
            r.code = code;
            r.message = message;
            return r;
        }
    }

    final World world;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, JsonElement> files = new HashMap<>();
    private final Map<String, Handler> map = new HashMap<>();

    Endpoints(World world) {
        this.world = world;
        JsonObject cfg = config();
        world.surveyOpen = "1".equals(cfg.get("surveyOpen").getAsString());
        for (JsonElement e : cfg.getAsJsonArray("actionCodes")) world.actionCodes.add(e.getAsString());
        routes();
    }

    Handler handler(String path) {
        Handler h = map.get(path);
        // a path registered as "prefix/*" answers every path under it
        for (int i = path.lastIndexOf('/'); h == null && i > 0; i = path.lastIndexOf('/', i - 1))
            h = map.get(path.substring(0, i + 1) + "*");
        return h;
    }

    String json(Reply r) {
        if (r.raw != null) return gson.toJson(r.raw);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", r.code);
        m.put("message", r.message);
        m.put("data", r.data);
        return gson.toJson(m);
    }

    void on(Handler h, String... paths) {
        for (String p : paths) map.put(p, h);
    }

    // ------------------------------------------------------------------------------------------
    private void routes() {
        // the endpoints of each area of the app live in a class of their own, registered here
        BooksStaffEndpoints.register(this);
        QiniuEndpoints.register(this);
        TemplateEndpoints.register(this);
        AiAppEndpoints.register(this);
        SubjectiveEndpoints.register(this);     // after AiAppEndpoints: records the essays AiAppEndpoints grades
        PracticeEndpoints.register(this);
        KnowledgeEndpoints.register(this);
        ShopEndpoints.register(this);
        LoginEndpoints.register(this);
        MediaEndpoints.register(this);
        AiEndpoints.register(this);
        ForumEndpoints.register(this);
        ProfileEndpoints.register(this);
        StudyToolsEndpoints.register(this);
        ObjectiveTestEndpoints.register(this);
        CouponQuizEndpoints.register(this);
        MessageEndpoints.register(this);
        PkEndpoints.register(this);
        HomeEndpoints.register(this);
        CompanionEndpoints.register(this);
        OtherScreensEndpoints.register(this);   // after PkEndpoints: wraps its userToken
        // start: splash ad, update check, statistics, survey
        on(c -> Reply.ok(file("splash.json")), "api/doufa/aiclass/homepage/anon/activity/info");
        on(this::versionCheck, "api/sys/appinfo/anon/check/version/update");
        on(c -> Reply.ok(world.actionCodes), "api/sys/userAction/code/get");
        on(c -> {
            world.actions.add(String.valueOf(c.r.data));
            return Reply.ok("");
        }, "api/sys/userAction/add");
        on(c -> Reply.ok(world.surveyOpen && c.user != null && !c.user.surveyDone ? "1" : "0"),
                "api/doufa/pkUserYear/showSurvey");
        on(c -> {
            World.User u = c.needUser();
            u.surveyDone = true;
            u.surveyAnswer = c.r.str("parm");
            return Reply.ok("");
        }, "api/doufa/pkUserYear/survey");

        // home page
        on(this::homeCommon, "api/doufa/aiclass/homepage/anon/carousel");
        on(this::homeStudy, "api/doufa/aiclass/homepage/anon/study");
        on(c -> Reply.ok(news()), "api/sys/article/anon/homePage");
        on(c -> Reply.ok(userInfo(c.needUser())), "api/sys/pk/get/user");
        on(c -> Reply.ok(config().get("buyGuide")), "api/doufa/aiclass/homepage/anon/buy/guide");
        on(this::schedule, "api/doufa/userTemplate/schedule");
        on(this::newTemplate, "api/doufa/userTemplate/newTempV2");
        on(c -> Reply.ok(unlockCount(c.needUser())), "api/doufa/userTemplate/unlockCount");
        on(c -> {
            c.needUser();
            return Reply.ok("");
        }, "api/doufa/userTemplate/expireClick");
        on(this::studyInfo, "api/doufa/unlock/type/list/v2", "api/doufa/unlock/type/list/new",
                "api/doufa/unlock/type/list/zyms/v2", "api/doufa/unlock/type/list/zyms/new",
                "api/doufa/unlock/type/list/zj/zyms/v2");
        on(c -> Reply.ok(file("learn_items.json")), "api/doufa/userTemplate/learnList");
        on(this::lawList, "api/doufa/aiclass/anon/knowledge/law/list");

        // MainFragment: the AI avatar's token (the avatar: CompanionEndpoints), PDF permission and licence
        on(c -> Reply.ok("fk-" + World.md5("fk" + c.needUser().id).substring(0, 16)),
                "api/sys/pk/get/hdfk/login/token");
        on(c -> Reply.ok(c.user == null ? "0" : c.user.pdfPermission), "api/doufa/annotation/whitelist/anon/get");
        on(c -> {
            c.needUser();
            Map<String, String> m = new LinkedHashMap<>();   // no licence: no "content"
            m.put("pdfStatus", "0");
            return Reply.ok(m);
        }, "api/doufa/smawhitelist/pdfCertificate/v2");

        // Mine, Shop, Forum: first calls
        on(c -> Reply.ok(file("sentences.json")), "api/sys/pk/pkUser/anon/get/sentence");
        on(c -> Reply.ok(c.user != null && c.user.permissions.isEmpty() ? config().get("guide") : null),
                "api/doufa/aiclass/homepage/anon/my/guide");
        on(c -> Reply.ok(page(file("products.json").getAsJsonArray(), c.r.num("pageNo", 1), c.r.num("pageSize", 10))),
                "api/doufa/role/anon/product/list/v2");
        on(c -> Reply.ok(file("forum_tabs.json")), "api/sys/article/tab/anon/list");

        // the user's memberships (LoginUtils.checkPermission): only what a test set on World.User
        on(c -> Reply.ok(c.needUser().permissions), "api/doufa/role/get");
        on(c -> Reply.ok(c.needUser().subjectivePermissions), "api/doufa/role/get/v2");

        // log-in
        on(this::sendCode, "api/sys/pk/anon/v2/phone/code");
        on(this::codeLogin, "api/sys/pk/anon/phone/code/login");
        on(this::passwordLogin, "api/sys/pk/anon/login/authc");
        on(this::resetPassword, "api/sys/pk/anon/user/reset/pwd");
        on(c -> {
            world.closeSession(c.token != null ? c.token : world.lastSession);
            Reply r = Reply.ok("");
            r.setCookie = StandInServer.COOKIE + "=; Path=/; Max-Age=0";
            return r;
        }, "api/sys/pk/anon/logout");
    }

    // ------------------------------------------------------------------------------------------
    private Reply versionCheck(Call c) {
        JsonObject app = config().getAsJsonObject("app");
        int latest = world.latestVersionSort != null ? world.latestVersionSort : app.get("versionSort").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", app.get("version").getAsString());
        m.put("versionSort", latest);
        // UpgradeEntity.code: 1 up to date, 2 forced update, other: optional update
        boolean old = c.r.num("versionSort", 0) < latest;
        m.put("code", !old ? 1 : (world.forcedUpdate != null ? world.forcedUpdate : app.get("forced").getAsBoolean()) ? 2 : 3);
        m.put("file", old ? app.get("file").getAsString() : "");
        m.put("remarks", old ? app.get("remarks").getAsString() : "");
        return Reply.ok(m);
    }

    private Reply homeCommon(Call c) {
        JsonObject cfg = config();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("carouselList", file("carousel.json"));
        m.put("topTitle", cfg.get("topTitle").getAsString());
        m.put("middleTitle", cfg.get("middleTitle").getAsString());
        m.put("openCourse", cfg.get("openCourse").getAsString());
        exams(m);
        return Reply.ok(m);
    }

    private Reply homeStudy(Call c) {
        JsonObject cfg = config();
        World.User u = c.user;
        List<JsonObject> points = u != null && u.templateId != null ? templatePoints(u.templateId) : new ArrayList<>();
        if (points.isEmpty()) points = allPoints();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("carouselList", new ArrayList<>());
        m.put("freeLiveList", new ArrayList<>());
        exams(m);
        m.put("topTitle", cfg.get("topTitle").getAsString());
        m.put("middleTitle", cfg.get("middleTitle").getAsString());
        m.put("openCourse", cfg.get("openCourse").getAsString());
        m.put("trialLaw", u == null ? "" : u.trialLaw);
        m.put("trialLawZg", "");
        m.put("validDate", u == null ? "" : u.validDate);
        m.put("unreadCount", unread(u));
        int done = 0;
        for (JsonObject p : points) if (u != null && u.finished.contains(s(p, "zhishiId"))) done++;
        m.put("finishCount", done);
        m.put("allCount", String.valueOf(points.size()));
        m.put("studyDay", String.valueOf(u == null ? 0 : u.studyDays.size()));
        JsonObject tpl = u == null || u.templateId == null ? null : template(u.templateId);
        m.put("currentTemplate", tpl == null ? "" : s(tpl, "name"));
        m.put("currentTemplateId", tpl == null ? "" : s(tpl, "id"));
        // zkg "1": the subjective home (HomeSubjectiveViewModel), whose current learn is an essay chapter
        m.put("currentLearn", tpl == null ? new LinkedHashMap<>()
                : "1".equals(c.r.str("zkg", "")) ? SubjectiveEndpoints.current(this, u) : currentLearn(u, points));
        m.put("coupon", u != null && "1".equals(cfg.get("couponActivity").getAsString()) ? "1" : "0");
        return Reply.ok(m);
    }

    /** The first point of the template the user has not finished (the last one when all are). */
    private Map<String, Object> currentLearn(World.User u, List<JsonObject> points) {
        int i = 0;
        while (i < points.size() - 1 && u.finished.contains(s(points.get(i), "zhishiId"))) i++;
        JsonObject p = points.get(i);
        JsonObject next = i + 1 < points.size() ? points.get(i + 1) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lawId", s(p, "lawId"));
        m.put("lawName", s(p, "lawName"));
        m.put("levelId", s(p, "levelId"));
        m.put("levelName", s(p, "levelName"));
        m.put("zhishiId", s(p, "zhishiId"));
        m.put("zhshiId", s(p, "zhishiId"));
        m.put("sort", String.valueOf(i + 1));
        m.put("nextZhishiId", next == null ? "" : s(next, "zhishiId"));
        m.put("nextZhishiFree", next == null ? "0" : s(next, "free"));
        m.put("nextZhishiClick", u.finished.contains(s(p, "zhishiId")) ? "1" : "0");
        m.put("zhishiName", s(p, "name"));
        m.put("isfinish", u.finished.contains(s(p, "zhishiId")) ? "1" : "0");
        m.put("passed", u.finished.contains(s(p, "zhishiId")) ? "1" : "0");
        m.put("listType", "1");
        m.put("chapterId", s(p, "chapterId"));
        m.put("chapterName", s(p, "chapterName"));
        return m;
    }

    private Reply schedule(Call c) {
        World.User u = c.needUser();
        expiry(u);
        if (u.templateId == null) return Reply.ok("");
        List<JsonObject> points = templatePoints(u.templateId);
        int done = 0;
        for (JsonObject p : points) if (u.finished.contains(s(p, "zhishiId"))) done++;
        return Reply.ok("当前模板已完成" + done + "/" + points.size() + "个知识点，继续加油~");
    }

    /** Membership end: past gives -3, within seven days -2 with the date as message. */
    private void expiry(World.User u) {
        if (u.validDate.isEmpty()) return;
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(u.validDate));
        if (days < 0) throw new Fail("-3", "您购买的课程已过期");
        if (days <= 7) throw new Fail("-2", u.validDate);
    }

    private Reply newTemplate(Call c) {
        World.User u = c.needUser();
        String latest = config().get("latestTemplateId").getAsString();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newTemp", u.templateId != null && !u.templateId.equals(latest));
        m.put("desc", null);
        return Reply.ok(m);
    }

    private int unlockCount(World.User u) {
        if (u.unlockCount < 0) u.unlockCount = config().get("unlockCount").getAsInt();
        return u.unlockCount;
    }

    /** StudyBean of a knowledge point: the lock states (0 locked, 1 open, 2 done) of its test, data and smart test. */
    private Reply studyInfo(Call c) {
        World.User u = c.needUser();
        String id = c.r.str("zhshiId", c.r.str("zhishiId", ""));
        JsonObject p = point(id);
        if (p == null) throw new Fail("0", "知识点不存在");
        List<JsonObject> points = u.templateId != null ? templatePoints(u.templateId) : allPoints();
        int i = indexOf(points, id);
        boolean done = u.finished.contains(id);
        boolean open = done || i <= 0 || u.finished.contains(s(points.get(i - 1), "zhishiId"));
        JsonObject next = i >= 0 && i + 1 < points.size() ? points.get(i + 1) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sort", i + 1);
        m.put("name", s(p, "name"));
        m.put("nextZhshiClick", done ? "1" : "0");
        m.put("nextZhshiId", next == null ? "" : s(next, "zhishiId"));
        m.put("nextZhshiFree", next == null ? "0" : s(next, "free"));
        m.put("zhshiLevelId", s(p, "levelId"));
        m.put("newType", "0");
        m.put("hasQuestion", questionsOf(id).isEmpty() ? "0" : "1");
        List<Map<String, String>> types = new ArrayList<>();
        for (String t : new String[]{"1", "2", "3"}) {
            Map<String, String> tm = new LinkedHashMap<>();
            tm.put("type", t);
            tm.put("unlockState", done ? "2" : open ? "1" : "0");
            types.add(tm);
        }
        m.put("typeList", types);
        return Reply.ok(m);
    }

    /** KnowledgeLawBean list: the laws with the user's mastery per level (percent of points finished). */
    private Reply lawList(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement le : file("laws.json").getAsJsonArray()) {
            JsonObject law = le.getAsJsonObject();
            int[] all = new int[4], done = new int[4];
            int total = 0, finished = 0;
            for (JsonObject p : pointsOf(law)) {
                int lv = Math.max(0, Math.min(3, Integer.parseInt(s(p, "levelId")) - 1));
                all[lv]++;
                total++;
                if (c.user != null && c.user.finished.contains(s(p, "zhishiId"))) {
                    done[lv]++;
                    finished++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lawId", s(law, "lawId"));
            m.put("lawName", s(law, "lawName"));
            m.put("imgUrl", s(law, "imgUrl"));
            m.put("allPercent", String.valueOf(total == 0 ? 0 : finished * 100 / total));
            for (int lv = 0; lv < 4; lv++) m.put("percentLevel" + lv, all[lv] == 0 ? 0.0 : done[lv] * 100.0 / all[lv]);
            m.put("selected", "0");
            m.put("listType", s(law, "listType"));
            m.put("listType2", s(law, "listType2"));
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** The home page's news: the official articles as HomeBean.Carousel. */
    private List<Map<String, String>> news() {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement e : file("articles.json").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (!"1".equals(s(a, "isOfficial"))) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", s(a, "id"));
            m.put("title", s(a, "title"));
            m.put("name", s(a, "title"));
            m.put("images", s(a, "images"));
            m.put("type", "NEWS");
            m.put("appType", "ANDROID");
            m.put("sort", String.valueOf(out.size() + 1));
            m.put("useable", "1");
            out.add(m);
        }
        return out;
    }

    // log-in ------------------------------------------------------------------------------------
    private Reply sendCode(Call c) {
        String phone = c.r.str("mobile", "");
        if (!phone.matches("1\\d{10}")) throw new Fail("0", "手机号格式错误");
        world.sendSmsCode(phone);
        Reply r = Reply.ok("");
        r.message = "验证码发送成功";
        return r;
    }

    private Reply codeLogin(Call c) {
        String phone = c.r.str("mobile", "");
        if (!phone.matches("1\\d{10}")) throw new Fail("0", "手机号格式错误");
        if (!world.useSmsCode(phone, c.r.str("code", ""))) throw new Fail("0", "验证码错误或已失效");
        return login(world.addUser(phone));
    }

    private Reply passwordLogin(Call c) {
        World.User u = world.user(c.r.str("mobile", ""));
        String pw = c.r.str("password", "");
        if (u == null || u.passwordMd5 == null || !u.passwordMd5.equalsIgnoreCase(pw))
            throw new Fail("0", "账号或密码错误");
        return login(u);
    }

    private Reply login(World.User u) {
        u.studyDays.add(today());
        Reply r = Reply.ok(userInfo(u));
        r.setCookie = StandInServer.COOKIE + "=" + world.openSession(u) + "; Path=/; Max-Age=2592000; HttpOnly";
        r.message = "登录成功";
        return r;
    }

    private Reply resetPassword(Call c) {
        String phone = c.r.str("mobile", "");
        String pw = c.r.str("password", "");
        if (pw.isEmpty()) throw new Fail("0", "密码不能为空");
        if (!world.useSmsCode(phone, c.r.str("code", ""))) throw new Fail("0", "验证码错误或已失效");
        World.User u = world.user(phone);
        if (u == null) throw new Fail("0", "该手机号尚未注册");
        u.passwordMd5 = pw.toLowerCase();
        return Reply.ok("");
    }

    static Map<String, Object> userInfo(World.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("glUserId", u.glUserId);
        m.put("userName", u.mobile);
        m.put("loadImage", u.loadImage);
        m.put("sex", u.sex);
        m.put("mobile", u.mobile);
        m.put("age", 0);
        m.put("ztms", u.ztms);
        m.put("ncName", u.nickname);
        m.put("tgZql", u.tgZql);
        m.put("wechatId", u.wechatId);
        m.put("wechatNc", u.wechatNc);
        m.put("loginFlag", "1");
        m.put("thirdType", u.thirdType);
        m.put("updateDate", u.createdAt);
        m.put("isFxUser", u.isFxUser);
        m.put("regWayId", "SJ");
        return m;
    }

    // data --------------------------------------------------------------------------------------
    /** A data file under server/ (test class path), or stubs/server/data/ when run from the project. */
    synchronized JsonElement file(String name) {
        return files.computeIfAbsent(name, n -> {
            try (InputStream in = open(n)) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("stand-in data file " + n, e);
            }
        }).deepCopy();
    }

    private static InputStream open(String name) throws java.io.IOException {
        InputStream in = Endpoints.class.getClassLoader().getResourceAsStream("server/" + name);
        if (in != null) return in;
        Path p = Paths.get("stubs/server/data", name);
        if (Files.exists(p)) return Files.newInputStream(p);
        throw new java.io.FileNotFoundException("server/" + name);
    }

    JsonObject config() {
        return file("config.json").getAsJsonObject();
    }

    private static List<JsonObject> pointsOf(JsonObject law) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ce : law.getAsJsonArray("chapters")) {
            JsonObject ch = ce.getAsJsonObject();
            for (JsonElement pe : ch.getAsJsonArray("points")) {
                JsonObject p = pe.getAsJsonObject().deepCopy();
                p.addProperty("lawId", s(law, "lawId"));
                p.addProperty("lawName", s(law, "lawName"));
                p.addProperty("chapterId", s(ch, "chapterId"));
                p.addProperty("chapterName", s(ch, "chapterName"));
                out.add(p);
            }
        }
        return out;
    }

    /** Every knowledge point, law by law, chapter by chapter, with its law and chapter. */
    List<JsonObject> allPoints() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement le : file("laws.json").getAsJsonArray()) out.addAll(pointsOf(le.getAsJsonObject()));
        return out;
    }

    JsonObject point(String id) {
        for (JsonObject p : allPoints()) if (s(p, "zhishiId").equals(id)) return p;
        return null;
    }

    JsonObject template(String id) {
        for (JsonElement e : config().getAsJsonArray("templates"))
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        for (World.User u : world.users()) for (JsonObject t : u.templates) if (s(t, "id").equals(id)) return t;
        return null;
    }

    /** The points of a template's laws, in law order. */
    List<JsonObject> templatePoints(String templateId) {
        JsonObject t = template(templateId);
        List<JsonObject> out = new ArrayList<>();
        if (t == null) return out;
        if (t.has("points")) for (JsonElement z : t.getAsJsonArray("points")) out.add(point(z.getAsString()));
        if (t.has("points")) return out;
        for (JsonElement l : t.getAsJsonArray("laws"))
            for (JsonObject p : allPoints()) if (s(p, "lawId").equals(l.getAsString())) out.add(p);
        return out;
    }

    List<JsonObject> questionsOf(String zhishiId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : file("questions.json").getAsJsonArray())
            if (s(e.getAsJsonObject(), "zhishiId").equals(zhishiId)) out.add(e.getAsJsonObject());
        return out;
    }

    private int unread(World.User u) {
        if (u == null) return 0;
        int n = 0;
        for (JsonElement e : file("messages.json").getAsJsonArray())
            if (!u.readMessages.contains(s(e.getAsJsonObject(), "id"))) n++;
        return n;
    }

    private static int indexOf(List<JsonObject> points, String id) {
        for (int i = 0; i < points.size(); i++) if (s(points.get(i), "zhishiId").equals(id)) return i;
        return -1;
    }

    static JsonArray page(JsonArray all, int pageNo, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(1, pageNo) - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The exam dates (config.json gives month-day: the next such day) and the days left to them. */
    private void exams(Map<String, Object> m) {
        for (String k : new String[]{"examDate", "zgExamDate"}) {
            LocalDate now = LocalDate.now();
            LocalDate d = LocalDate.parse(now.getYear() + "-" + config().get(k).getAsString());
            if (d.isBefore(now)) d = d.plusYears(1);
            m.put(k, d.toString());
            m.put(k.replace("Date", "Day"), (int) ChronoUnit.DAYS.between(now, d));
        }
    }

    static String today() {
        return LocalDate.now().toString();
    }
}
