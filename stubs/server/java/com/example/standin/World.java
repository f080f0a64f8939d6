// Stand-in of the app's server (tests only): the state it keeps from what the app sent.
// Users by phone, the SMS code last sent to each phone (a test reads it as the user reads the SMS),
// passwords (as the app sends them: MD5 hex), sessions and each user's study state.
// No membership is granted here: permissions stay empty unless a test sets them.
package com.example.standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class World {

    /** One account of the stand-in. Public fields: a test may read and set them. */
    public static final class User {
        public final String id;
        public String mobile;
        public String nickname;
        public String passwordMd5;          // null: no password set, password log-in refused
        public String loadImage = "";
        public String sex = "";
        public String ztms = "1";           // study mode: 1 pass, 2 free
        public String tgZql = "80";         // pass rate of the pass mode
        public String isFxUser = "0";
        public String glUserId = "";
        public String thirdType = "";
        public String wechatId = "";
        public String wechatNc = "";
        /** Membership as the app's strings ("1" member, "2" big member, "4" trial); set by tests only. */
        public String permissions = "";
        public String subjectivePermissions = "";
        public String trialLaw = "";
        /** Membership end, yyyy-MM-dd; empty = none. */
        public String validDate = "";
        public String pdfPermission = "0";
        /** Chosen study template (id from config.json "templates"); null until the user picks one. */
        public String templateId;
        public int unlockCount = -1;        // forced unlocks left; -1 = not yet given (config default)
        public String avatarShow;           // null: config.json "avatar".isShow
        public String examYear = "";        // pkUserYear/addYear ("-1": only getting to know it)
        public String hobbyId = "";         // smawhitelist/updateHobbies
        public int permissionFlag;          // 1: staff (getPermissionFlag); set by tests only
        public boolean surveyDone;
        /** The knowledge point whose material the user last opened (smawhitelist/insertZhishiId). */
        public String lastStudied;
        /** Answer records of tests (type "1") and practice ("3"): id, type, zhshiId, createDate (yyyy-MM-dd HH:mm:ss). */
        public final List<Map<String, String>> qtRecords = new ArrayList<>();
        public String surveyAnswer;
        public final Set<String> finished = new LinkedHashSet<>();     // knowledge points done
        public final Set<String> readMessages = new LinkedHashSet<>();
        public final Set<String> studyDays = new LinkedHashSet<>();
        // practice (PracticeEndpoints): the point last studied, collected and wrong questions, notes
        // by question id, submitted answer sheets by record id, learning records as sent
        public String currentPoint = "";
        public final Set<String> collected = new LinkedHashSet<>();
        public final Set<String> wrong = new LinkedHashSet<>();
        public final Map<String, String> notes = new LinkedHashMap<>();
        /** When each note was last written (epoch ms, by question id): BooksStaffEndpoints lists them. */
        public final Map<String, Long> noteDates = new LinkedHashMap<>();
        public final Map<String, com.google.gson.JsonObject> records = new LinkedHashMap<>();
        public final List<String> learnRecords = new ArrayList<>();
        /** Enhance memory: the point last reviewed, by law. */
        public final Map<String, String> enhanced = new LinkedHashMap<>();
        /** Subjective essays submitted (SubjectiveEndpoints): id, itemId, chapterId, content, answers, createDate. */
        public final List<Map<String, String>> essays = new ArrayList<>();
        public final String createdAt;
        /** Shop (ShopEndpoints): delivery addresses, coupons and orders as the app's beans read them. */
        public final List<Map<String, Object>> addresses = new ArrayList<>();
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        public final List<Map<String, Object>> orders = new ArrayList<>();
        /** Id of the user whose invite this user accepted (bound by code or by the inviter), or null. */
        public String inviterId;
        public boolean inviteRewardClaimed;
        /** Study templates the user created (TemplateEndpoints): TempLateListBean fields plus "points". */
        public final List<com.google.gson.JsonObject> templates = new ArrayList<>();

        User(String id, String mobile, String createdAt) {
            this.id = id;
            this.mobile = mobile;
            this.nickname = "用户" + mobile.substring(mobile.length() - 4);
            this.createdAt = createdAt;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();   // token -> phone
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1001;
    /** Next id of an address, coupon or order (ShopEndpoints). */
    int nextShopId = 1;
    /** Next id of a template a user creates (TemplateEndpoints). */
    int nextTemplateId = 1;
    /** The session last opened and not closed: see StandInServer (cookie of app.example, other hosts). */
    String lastSession;
    /** Whether this year's survey runs (config.json "surveyOpen"); a test may switch it. */
    public boolean surveyOpen;
    /** The newest app version and whether it is forced (null: config.json "app"); a test may set them. */
    public Integer latestVersionSort;
    public Boolean forcedUpdate;
    /** Which mentoring entry of mentoring.json the dy endpoint answers: "web" or "applet". */
    public String mentoring = "web";
    /** Event codes the statistics upload accepts (config.json "actionCodes"). */
    public final List<String> actionCodes = new ArrayList<>();
    /** Statistics the app uploaded (userAction/add), as the JSON it sent. */
    public final List<String> actions = new ArrayList<>();
    /** Activation codes tried (StudyToolsEndpoints): all refused. */
    public final List<com.google.gson.JsonObject> activationTries = new ArrayList<>();
    /** Paths of the ai sub-app (AiAppEndpoints) answered with a failure; set by tests only. */
    public final Set<String> aiAppDown = new LinkedHashSet<>();
    /** Feedback users sent (StudyToolsEndpoints), as received. */
    public final List<com.google.gson.JsonObject> feedback = new ArrayList<>();
    /** Forum (ForumEndpoints): articles and comments users posted, likes ("type:targetId:userId"), deleted ids. */
    public final List<com.google.gson.JsonObject> articles = new ArrayList<>();
    public final List<com.google.gson.JsonObject> comments = new ArrayList<>();
    public final Set<String> likes = new LinkedHashSet<>();
    public final Set<String> deleted = new LinkedHashSet<>();
    /** The wrong-question book's PDF export (BooksStaffEndpoints): null = books_staff.json "export";
     *  a test may switch it; the exports made, as sent (user, laws, questions, address). */
    public Boolean ctbExport;
    public final List<com.google.gson.JsonObject> ctbExports = new ArrayList<>();
    /** Permissions staff granted (phone, roleId, roleName, createTime, validTime) and every grant or
     *  revoke as UserRole records (BooksStaffEndpoints). */
    public final List<Map<String, Object>> grants = new ArrayList<>();
    public final List<Map<String, Object>> grantRecords = new ArrayList<>();
    /** Files uploaded to Qiniu (QiniuEndpoints): the bytes under their key. */
    public final Map<String, byte[]> uploads = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** The PK battles, their records, wrong-question books and collections (PkEndpoints). */
    public final PkEndpoints.State pk = new PkEndpoints.State();

    /** WeChat's side of a WeChat log-in: OAuth codes WeChat gave (code -> openid), access tokens
     *  (token -> openid), the WeChat nickname of each openid, and the phone each openid is bound to. */
    final Map<String, String> wxCodes = new LinkedHashMap<>();
    final Map<String, String> wxTokens = new LinkedHashMap<>();
    final Map<String, String> wxNames = new LinkedHashMap<>();
    final Map<String, String> wxBound = new LinkedHashMap<>();
    /** Sessions of a WeChat log-in still waiting for its phone (token -> openid). */
    final Map<String, String> wxPending = new LinkedHashMap<>();

    /** WeChat's part of a log-in: the user of this WeChat account agrees; the code WeChat hands the app. */
    public synchronized String wxAuthorize(String openid, String nickname) {
        String code = "wx" + String.format("%08d", random.nextInt(100_000_000));
        wxCodes.put(code, openid);
        wxNames.put(openid, nickname);
        return code;
    }

    /** Binds a WeChat account to the account of a phone, as an earlier bind did. */
    public synchronized void wxBind(String openid, String phone) {
        User u = addUser(phone);
        wxBound.put(openid, phone);
        u.wechatId = openid;
        u.wechatNc = wxNames.getOrDefault(openid, "");
    }

    /** The phone this WeChat account (openid) is bound to, or null. */
    public synchronized String wxPhone(String openid) {
        return wxBound.get(openid);
    }

    /** Moves an account to another phone (its sessions and WeChat binding follow). */
    synchronized void changePhone(User u, String phone) {
        String old = u.mobile;
        users.remove(old);
        u.mobile = phone;
        users.put(phone, u);
        sessions.replaceAll((t, p) -> p.equals(old) ? phone : p);
        wxBound.replaceAll((o, p) -> p.equals(old) ? phone : p);
    }

    /** Deletes an account (log-off): the user, its sessions and WeChat binding. */
    synchronized void remove(User u) {
        users.remove(u.mobile);
        sessions.values().removeIf(p -> p.equals(u.mobile));
        wxBound.values().removeIf(p -> p.equals(u.mobile));
        if (lastSession != null && !sessions.containsKey(lastSession)) lastSession = null;
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The user of this phone, made if new (as the SMS log-in does). */
    public synchronized User addUser(String phone) {
        return users.computeIfAbsent(phone, p -> new User(String.valueOf(nextId++), p, Endpoints.today()));
    }

    /** Sets a password as if the user had set it in the app (the app sends MD5 hex). */
    public synchronized void setPassword(String phone, String plain) {
        addUser(phone).passwordMd5 = md5(plain);
    }

    /** The SMS code last sent to this phone, or null: what the user reads on the phone. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks and uses up the code last sent to the phone. */
    synchronized boolean useSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    synchronized String openSession(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String token = sb.toString();
        sessions.put(token, u.mobile);
        lastSession = token;
        return token;
    }

    synchronized void closeSession(String token) {
        if (token == null) return;
        sessions.remove(token);
        if (token.equals(lastSession)) lastSession = null;
    }

    synchronized User sessionUser(String token) {
        String phone = token == null ? null : sessions.get(token);
        return phone == null ? null : users.get(phone);
    }

    /** The user of the session last opened, if still open. */
    public synchronized User loggedIn() {
        return sessionUser(lastSession);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
