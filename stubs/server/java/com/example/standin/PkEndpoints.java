// Stand-in of the app's server (tests only): the PK area. The user token of the battle socket, the
// battle itself over the websocket (the stand-in plays the opponent: a player a test set waiting,
// else a robot of pk.json), the records of the battles and their questions, the PK wrong-question
// book (the wrong answers of the battles) and the question collection.
package com.example.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PkEndpoints {

    /** A player waiting for a battle on a law: the answers (option letters) it gives, one per question. */
    public static final class Player {
        public final String phone, lawId;
        public final List<String> answers;
        /** Seconds the player takes for each answer. */
        public int seconds = 3;

        Player(String phone, String lawId, List<String> answers) {
            this.phone = phone;
            this.lawId = lawId;
            this.answers = answers;
        }
    }

    /** One battle of a user (a PK record). */
    public static final class Group {
        public final String id, phone, lawId, opponent, toType, created;
        public final List<String> questionIds = new ArrayList<>();
        /** What the app sent in its end message ("3"); null until then. */
        public JsonObject end;
        public int otherScore;

        Group(String id, String phone, String lawId, String opponent, String toType, String created) {
            this.id = id;
            this.phone = phone;
            this.lawId = lawId;
            this.opponent = opponent;
            this.toType = toType;
            this.created = created;
        }
    }

    /** A wrong answer of a battle, in the user's wrong-question book. */
    public static final class Wrong {
        public final String id, phone, questionId, pkType, created;
        public String answer;

        Wrong(String id, String phone, String questionId, String pkType, String answer, String created) {
            this.id = id;
            this.phone = phone;
            this.questionId = questionId;
            this.pkType = pkType;
            this.answer = answer;
            this.created = created;
        }
    }

    /** A collected question. */
    public static final class Collected {
        public final String phone, qtId, lawId, qtType;

        Collected(String phone, String qtId, String lawId, String qtType) {
            this.phone = phone;
            this.qtId = qtId;
            this.lawId = lawId;
            this.qtType = qtType;
        }
    }

    /** What the stand-in keeps of the PK area (World.pk). Public: a test may read and set it. */
    public static final class State {
        final Map<String, String> tokens = new LinkedHashMap<>();          // user token -> phone
        public final List<Player> waiting = new ArrayList<>();
        public final List<Group> groups = new ArrayList<>();
        public final List<Wrong> wrongs = new ArrayList<>();
        public final List<Collected> collected = new ArrayList<>();
        /** Every text message the app sent over a battle socket, in order (heartbeats included). */
        public final List<String> socketMessages = new ArrayList<>();
        /** The close codes the app sent on battle sockets. */
        public final List<Integer> closeCodes = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The robot's precision in percent; null: pk.json's. */
        public String robotPrecision;
        int next = 1;

        /** Another player waits for a battle on this law and will answer so. */
        public synchronized Player addWaiting(String phone, String lawId, String... answers) {
            Player p = new Player(phone, lawId, new ArrayList<>(Arrays.asList(answers)));
            waiting.add(p);
            return p;
        }

        public synchronized List<String> socketMessages() {
            return new ArrayList<>(socketMessages);
        }

        synchronized String nextId(String prefix) {
            return prefix + (next++);
        }

        /**
         * A battle of this user on this law played to its end, as if the app had sent this end
         * message (pkState "3": winner, username, userMsg [{questionId, answer, isRight, score}]).
         */
        public synchronized Group played(String phone, String lawId, String opponent, String endMessage) {
            Group g = new Group(nextId("G"), phone, lawId, opponent, "1", LocalDateTime.now().format(TIME));
            groups.add(g);
            if (endMessage == null) return g;                  // left before its end
            JsonObject m = JsonParser.parseString(endMessage).getAsJsonObject();
            for (JsonElement x : m.getAsJsonArray("userMsg"))
                g.questionIds.add(Endpoints.s(x.getAsJsonObject(), "questionId"));
            end(g, m);
            return g;
        }

        /** The end message: the record takes the app's result, its wrong answers go to the wrong book. */
        synchronized void end(Group group, JsonObject m) {
            group.end = m;
            JsonArray msgs = m.has("userMsg") && m.get("userMsg").isJsonArray() ? m.getAsJsonArray("userMsg") : new JsonArray();
            for (JsonElement x : msgs) {
                JsonObject um = x.getAsJsonObject();
                if (um.has("isRight") && um.get("isRight").getAsBoolean()) continue;
                String qid = Endpoints.s(um, "questionId");
                Wrong w = null;
                for (Wrong o : wrongs) if (o.phone.equals(group.phone) && o.questionId.equals(qid)) w = o;
                if (w == null) wrongs.add(new Wrong(nextId("E"), group.phone, qid, group.lawId,
                        Endpoints.s(um, "answer"), LocalDateTime.now().format(TIME)));
                else w.answer = Endpoints.s(um, "answer");
            }
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Gson GSON = new Gson();

    static void register(Endpoints e) {
        State st = e.world.pk;
        e.on(c -> {
            World.User u = c.needUser();
            synchronized (st) {
                for (Map.Entry<String, String> t : st.tokens.entrySet())
                    if (t.getValue().equals(u.mobile)) return Endpoints.Reply.ok(t.getKey());
                String token = "pk" + World.md5("pk" + u.id + st.next++).substring(0, 20);
                st.tokens.put(token, u.mobile);
                return Endpoints.Reply.ok(token);
            }
        }, "api/doufa/pkStatistics/userToken");
        e.on(c -> socket(e, st, c), "api/socket/anon/websocket/*");

        e.on(c -> records(e, st, c), "api/doufa/pkSocketGroup/get/list");
        e.on(c -> groupQuestions(e, st, c), "api/doufa/pkSocketGroupDetail/get/list");

        e.on(c -> wrongTypes(e, st, c), "api/doufa/wrongQuestionBook/get/pkTypes");
        e.on(c -> wrongList(e, st, c), "api/doufa/wrongQuestionBook/get/getTg");
        e.on(c -> wrongQuestion(e, st, c), "api/doufa/wrongQuestionBook/get/getQuestion");
        e.on(c -> {
            World.User u = c.needUser();
            JsonObject q = question(e, c.r.str("questionId"));
            if (q == null) throw new Endpoints.Fail("0", "题目不存在");
            return Endpoints.Reply.ok(questionBean(e, st, u, q, "", c.r.str("pkType", Endpoints.s(q, "lawId"))));
        }, "api/doufa/wrongQuestionBook/get/getQuestionTwo");
        e.on(c -> {
            World.User u = c.needUser();
            synchronized (st) {
                if (!st.wrongs.removeIf(w -> w.phone.equals(u.mobile) && w.id.equals(c.r.str("id"))))
                    throw new Endpoints.Fail("0", "错题不存在");
            }
            return Endpoints.Reply.ok("删除成功");
        }, "api/doufa/wrongQuestionBook/delete");

        e.on(c -> collect(e, st, c), "api/sys/khlx/collection/qt/add");
        e.on(c -> {
            World.User u = c.needUser();
            synchronized (st) {
                if (!st.collected.removeIf(x -> x.phone.equals(u.mobile) && x.qtId.equals(c.r.str("qtId"))))
                    throw new Endpoints.Fail("0", "未收藏该题");
            }
            return Endpoints.Reply.ok("取消收藏成功");
        }, "api/sys/khlx/collection/qt/cancel");
        e.on(c -> collectTabs(e, st, c), "api/sys/khlx/collection/qt/tab/list");
        e.on(c -> collectPage(e, st, c), "api/sys/khlx/collection/qt/page/list");
    }

    // ---------------------------------------------------------------------------------- battle
    /** wss:pk.quizhost.example/api/socket/anon/websocket/{token}/{lawId}/Android+{version} */
    private static Endpoints.Reply socket(Endpoints e, State st, Endpoints.Call c) {
        String[] parts = c.r.path.split("/");
        if (parts.length < 7) throw new Endpoints.Fail("404", "no such socket");
        String phone;
        synchronized (st) {
            phone = st.tokens.get(parts[4]);
        }
        World.User u = phone == null ? null : e.world.user(phone);
        String lawId = parts[5];
        Endpoints.Reply r = new Endpoints.Reply();
        r.upgrade = new MockResponse().withWebSocketUpgrade(new Battle(e, st, u, lawId));
        return r;
    }

    /** One battle socket: the stand-in's side, routing each message to its "to". */
    private static final class Battle extends WebSocketListener {
        private final Endpoints e;
        private final State st;
        private final World.User user;
        private final String lawId;
        private final List<JsonObject> questions = new ArrayList<>();
        private Player player;
        private Group group;
        private int countDown;
        private int answered;

        Battle(Endpoints e, State st, World.User user, String lawId) {
            this.e = e;
            this.st = st;
            this.user = user;
            this.lawId = lawId;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            if (user == null) {
                ws.close(4003, "token invalid");
                return;
            }
            for (JsonElement q : e.file("questions.json").getAsJsonArray())
                if (lawId.equals(Endpoints.s(q.getAsJsonObject(), "lawId"))) questions.add(q.getAsJsonObject());
            if (questions.isEmpty()) {
                ws.close(4004, "no questions of " + lawId);
                return;
            }
            JsonObject cfg = e.file("pk.json").getAsJsonObject();
            countDown = Integer.parseInt(Endpoints.s(cfg, "countDown"));
            synchronized (st) {
                for (Player p : st.waiting)
                    if (p.lawId.equals(lawId) && !p.phone.equals(user.mobile)) {
                        player = p;
                        break;
                    }
                st.waiting.remove(player);
            }
            JsonObject m = new JsonObject();
            m.addProperty("pkState", "2");
            m.addProperty("from", user.id);
            m.addProperty("pkType", lawId);
            m.addProperty("countDown", String.valueOf(countDown));
            m.addProperty("ncName", user.nickname);
            if (!user.loadImage.isEmpty()) m.addProperty("loadImage", user.loadImage);
            String opponent;
            if (player != null) {
                World.User o = e.world.addUser(player.phone);
                opponent = o.nickname;
                m.addProperty("to", o.id);
                m.addProperty("toType", "1");
                m.addProperty("ncNameTo", o.nickname);
            } else {
                JsonObject robot = cfg.getAsJsonArray("robots").get(0).getAsJsonObject();
                opponent = Endpoints.s(robot, "name");
                m.addProperty("to", "robot");
                m.addProperty("toType", "2");
                m.addProperty("precision", st.robotPrecision != null ? st.robotPrecision : Endpoints.s(robot, "precision"));
                m.addProperty("ncNameTo", opponent);
                m.addProperty("loadImageTo", Endpoints.s(robot, "image"));
            }
            synchronized (st) {
                group = new Group(st.nextId("G"), user.mobile, lawId, opponent, player != null ? "1" : "2",
                        LocalDateTime.now().format(TIME));
                st.groups.add(group);
            }
            m.addProperty("groupId", group.id);
            JsonArray qs = new JsonArray();
            for (JsonObject q : questions) {
                group.questionIds.add(Endpoints.s(q, "id"));
                JsonObject pq = new JsonObject();
                pq.addProperty("ID", Endpoints.s(q, "id"));
                pq.addProperty("CONTENT", Endpoints.s(q, "stem"));
                pq.addProperty("ANSWER", Endpoints.s(q, "answer"));
                pq.addProperty("LAW_ID", lawId);
                pq.addProperty("XZMS", Endpoints.s(q, "type"));
                pq.add("tkXxList", options(q));
                qs.add(pq);
            }
            m.add("questions", qs);
            ws.send(m.toString());
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            synchronized (st) {
                st.socketMessages.add(text);
            }
            JsonObject m;
            try {
                m = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException notJson) {
                return;                                        // the heartbeat "HeartBit"
            }
            String state = Endpoints.s(m, "pkState");
            boolean toSelf = Endpoints.s(m, "to").equals(Endpoints.s(m, "username"));
            if ("100".equals(state)) {
                // ready: to itself (robot battle) it comes back; else the waiting player answers ready
                ws.send(toSelf ? text : reply(m, "100").toString());
            } else if ("101".equals(state)) {
                JsonObject msg = m.getAsJsonObject("userMsg");
                if (toSelf) {                                  // the robot's answer, sent by the app
                    if (msg != null && msg.has("score")) group.otherScore += msg.get("score").getAsInt();
                    ws.send(text);
                } else if (player != null && answered < questions.size()) {
                    JsonObject q = questions.get(answered);
                    String a = answered < player.answers.size() ? player.answers.get(answered) : "";
                    answered++;
                    boolean right = a.equals(Endpoints.s(q, "answer"));
                    JsonObject um = new JsonObject();
                    um.addProperty("questionId", Endpoints.s(q, "id"));
                    um.addProperty("answer", a);
                    um.addProperty("isRight", right);
                    um.addProperty("time", String.valueOf(player.seconds));
                    int score = right ? 50 * (countDown - player.seconds) / countDown + 50 : 0;
                    um.addProperty("score", score);
                    group.otherScore += score;
                    JsonObject out = reply(m, "101");
                    out.add("userMsg", um);
                    ws.send(out.toString());
                }
            } else if ("3".equals(state)) {
                finish(m);
            }
        }

        private static JsonObject reply(JsonObject m, String state) {
            JsonObject out = new JsonObject();
            out.addProperty("pkState", state);
            out.addProperty("username", Endpoints.s(m, "to"));
            out.addProperty("to", Endpoints.s(m, "username"));
            return out;
        }

        private void finish(JsonObject m) {
            st.end(group, m);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            st.closeCodes.add(code);
            ws.close(code, reason);                            // the close code comes back, as is usual
        }
    }

    private static JsonArray options(JsonObject q) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> o : q.getAsJsonObject("options").entrySet()) {
            JsonObject x = new JsonObject();
            x.addProperty("id", Endpoints.s(q, "id") + o.getKey());
            x.addProperty("xh", o.getKey());
            x.addProperty("content", o.getKey() + ". " + o.getValue().getAsString());
            out.add(x);
        }
        return out;
    }

    private static JsonObject question(Endpoints e, String id) {
        for (JsonElement q : e.file("questions.json").getAsJsonArray())
            if (Endpoints.s(q.getAsJsonObject(), "id").equals(id)) return q.getAsJsonObject();
        return null;
    }

    private static String lawName(Endpoints e, String lawId) {
        for (JsonElement l : e.file("laws.json").getAsJsonArray())
            if (Endpoints.s(l.getAsJsonObject(), "lawId").equals(lawId)) return Endpoints.s(l.getAsJsonObject(), "lawName");
        return lawId;
    }

    /** A question as QuestionBean: answer = the right one, userAnswer = the user's. */
    private static Map<String, Object> questionBean(Endpoints e, State st, World.User u, JsonObject q, String userAnswer, String pkType) {
        String id = Endpoints.s(q, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("questionsId", id);
        m.put("content", Endpoints.s(q, "stem"));
        m.put("answer", Endpoints.s(q, "answer"));
        m.put("userAnswer", userAnswer);
        m.put("lawId", Endpoints.s(q, "lawId"));
        m.put("pkType", pkType);
        m.put("xzms", Endpoints.s(q, "type"));
        m.put("qtype", Endpoints.s(q, "type"));
        m.put("wzjx", Endpoints.s(q, "analysis"));
        m.put("tkXxList", GSON.fromJson(options(q), Object.class));
        boolean collected = false;
        synchronized (st) {
            for (Collected c : st.collected) collected |= c.phone.equals(u.mobile) && c.qtId.equals(id);
        }
        m.put("collection", collected ? 1 : 0);
        return m;
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    // --------------------------------------------------------------------------------- records
    private static Endpoints.Reply records(Endpoints e, State st, Endpoints.Call c) {
        World.User u = c.needUser();
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (st) {
            for (int i = st.groups.size() - 1; i >= 0; i--) {
                Group g = st.groups.get(i);
                if (!g.phone.equals(u.mobile)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("groupId", g.id);
                m.put("pkFrom", u.nickname);
                m.put("pkTo", g.opponent);
                m.put("pkType", g.lawId);
                m.put("pkName", lawName(e, g.lawId) + "PK · 对手 " + g.opponent);
                m.put("createStr", g.created);
                int isWin;
                String win;
                if (g.end == null) {
                    isWin = 4;
                    win = "未完成";
                } else {
                    int mine = 0;
                    JsonElement msgs = g.end.get("userMsg");
                    if (msgs != null && msgs.isJsonArray())
                        for (JsonElement x : msgs.getAsJsonArray()) mine += x.getAsJsonObject().has("score") ? x.getAsJsonObject().get("score").getAsInt() : 0;
                    String winner = Endpoints.s(g.end, "winner");
                    isWin = winner.isEmpty() ? 3 : winner.equals(Endpoints.s(g.end, "username")) ? 1 : 2;
                    win = (isWin == 1 ? "胜利 " : isWin == 2 ? "失败 " : "平局 ") + mine + " : " + g.otherScore;
                }
                m.put("isWin", isWin);
                m.put("win", win);
                out.add(m);
            }
        }
        return Endpoints.Reply.ok(page(out, c.r.num("pageNum", 1), c.r.num("pageSize", 20)));
    }

    private static Endpoints.Reply groupQuestions(Endpoints e, State st, Endpoints.Call c) {
        World.User u = c.needUser();
        Group g = null;
        synchronized (st) {
            for (Group x : st.groups) if (x.id.equals(c.r.str("groupId")) && x.phone.equals(u.mobile)) g = x;
        }
        if (g == null || g.end == null) throw new Endpoints.Fail("0", "此对局无法查看对战详情");
        Map<String, String> answers = new LinkedHashMap<>();
        JsonElement msgs = g.end.get("userMsg");
        if (msgs != null && msgs.isJsonArray())
            for (JsonElement x : msgs.getAsJsonArray())
                answers.put(Endpoints.s(x.getAsJsonObject(), "questionId"), Endpoints.s(x.getAsJsonObject(), "answer"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : g.questionIds) {
            Map<String, Object> m = questionBean(e, st, u, question(e, id), "", g.lawId);
            // the list shows them as they are: answer = the user's, questAnswer = the right one
            m.put("questAnswer", m.get("answer"));
            m.put("answer", answers.getOrDefault(id, ""));
            m.put("groupId", g.id);
            out.add(m);
        }
        return Endpoints.Reply.ok(out);
    }

    // ------------------------------------------------------------------------------ wrong book
    private static List<Wrong> wrongs(State st, World.User u, String pkType) {
        List<Wrong> out = new ArrayList<>();
        synchronized (st) {
            for (Wrong w : st.wrongs)
                if (w.phone.equals(u.mobile) && (pkType == null || w.pkType.equals(pkType))) out.add(w);
        }
        return out;
    }

    private static Endpoints.Reply wrongTypes(Endpoints e, State st, Endpoints.Call c) {
        World.User u = c.needUser();
        Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
        for (Wrong w : wrongs(st, u, null)) {
            Map<String, Object> m = byType.computeIfAbsent(w.pkType, t -> {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("pkType", t);
                x.put("pkName", lawName(e, t) + "PK");
                x.put("count", 0);
                return x;
            });
            m.put("count", (Integer) m.get("count") + 1);
        }
        return Endpoints.Reply.ok(new ArrayList<>(byType.values()));
    }

    private static Endpoints.Reply wrongList(Endpoints e, State st, Endpoints.Call c) {
        World.User u = c.needUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Wrong w : wrongs(st, u, c.r.str("pkType"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", w.id);
            m.put("questionsId", w.questionId);
            m.put("pkType", w.pkType);
            m.put("content", Endpoints.s(question(e, w.questionId), "stem"));
            m.put("createTime", w.created);
            out.add(m);
        }
        return Endpoints.Reply.ok(page(out, c.r.num("pageNum", 1), c.r.num("pageSize", 10)));
    }

    private static Endpoints.Reply wrongQuestion(Endpoints e, State st, Endpoints.Call c) {
        World.User u = c.needUser();
        for (Wrong w : wrongs(st, u, null))
            if (w.id.equals(c.r.str("id")) && w.questionId.equals(c.r.str("questionId")))
                return Endpoints.Reply.ok(questionBean(e, st, u, question(e, w.questionId), w.answer, w.pkType));
        throw new Endpoints.Fail("0", "错题不存在");
    }

    // ------------------------------------------------------------------------------ collection
    private static Endpoints.Reply collect(Endpoints e, State st, Endpoints.Call c) {
        World.User u = c.needUser();
        String qtId = c.r.str("qtId");
        JsonObject q = question(e, qtId);
        if (q == null) throw new Endpoints.Fail("0", "题目不存在");
        synchronized (st) {
            for (Collected x : st.collected)
                if (x.phone.equals(u.mobile) && x.qtId.equals(qtId)) throw new Endpoints.Fail("0", "已收藏该题");
            st.collected.add(new Collected(u.mobile, qtId, c.r.str("lawId", Endpoints.s(q, "lawId")),
                    c.r.str("qtType", Endpoints.s(q, "type"))));
        }
        return Endpoints.Reply.ok("收藏成功");
    }

    private static List<Collected> collected(State st, World.User u) {
        List<Collected> out = new ArrayList<>();
        synchronized (st) {
            for (Collected x : st.collected) if (x.phone.equals(u.mobile)) out.add(x);
        }
        return out;
    }

    private static Endpoints.Reply collectTabs(Endpoints e, State st, Endpoints.Call c) {
        World.User u = c.needUser();
        JsonObject names = e.file("pk.json").getAsJsonObject().getAsJsonObject("qtTypes");
        Map<String, Map<String, Object>> byLaw = new LinkedHashMap<>();
        for (Collected x : collected(st, u)) {
            Map<String, Object> law = byLaw.computeIfAbsent(x.lawId, l -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lawId", l);
                m.put("lawName", lawName(e, l));
                m.put("qtNum", 0);
                m.put("qtTypeList", new LinkedHashMap<String, Map<String, Object>>());
                return m;
            });
            law.put("qtNum", (Integer) law.get("qtNum") + 1);
            @SuppressWarnings("unchecked")
            Map<String, Map<String, Object>> types = (Map<String, Map<String, Object>>) law.get("qtTypeList");
            Map<String, Object> t = types.computeIfAbsent(x.qtType, id -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("name", names.has(id) ? names.get(id).getAsString() : id);
                m.put("qtNum", 0);
                return m;
            });
            t.put("qtNum", (Integer) t.get("qtNum") + 1);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> law : byLaw.values()) {
            law.put("qtTypeList", new ArrayList<>(((Map<?, ?>) law.get("qtTypeList")).values()));
            out.add(law);
        }
        return Endpoints.Reply.ok(out);
    }

    private static Endpoints.Reply collectPage(Endpoints e, State st, Endpoints.Call c) {
        World.User u = c.needUser();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Collected x : collected(st, u)) {
            if (!x.lawId.equals(c.r.str("lawId")) || !x.qtType.equals(c.r.str("qtType"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("questionId", x.qtId);
            m.put("content", Endpoints.s(question(e, x.qtId), "stem"));
            all.add(m);
        }
        int pageNum = c.r.num("pageNum", 1), pageSize = c.r.num("pageSize", 10);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", all.size());
        m.put("pageNum", pageNum);
        m.put("pageSize", pageSize);
        m.put("pages", (all.size() + pageSize - 1) / pageSize);
        m.put("qtList", page(all, pageNum, pageSize));
        return Endpoints.Reply.ok(m);
    }
}
