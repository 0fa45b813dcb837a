/*
 * Stand-in for the app's HTTP backend (the server behind network/ApiService), which cannot be had.
 * An in-memory server on 127.0.0.1 doing the real work: users by phone and SMS codes, tokens,
 * friends and friend requests, positions and tracks with per-friend sharing and freezing,
 * emergency contacts and SOS, messages, uploads, VIP plans, pay types and orders, policy texts.
 * Every /api/ request must carry X-sign as RequestHelper computes it. Answers
 * {"code","extcode","msg","data"}: OK is code 1 / extcode 1, an error code 1 / extcode 0 (code 0
 * for a bad signature), a missing or unknown token extcode 10002.
 * Data only an outside party would create (a user's reported positions, announcements, VIP plans,
 * pay types, a paid order) enters through this class's own Java methods.
 */
package backend;

import cn.jpush.android.api.JPushInterface;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class BackendServer {

    /** Two successive track points further apart than this start a new segment. */
    static final long SEGMENT_GAP_SECONDS = 30 * 60;
    static final int MAX_EMERGENCY_CONTACTS = 3;
    /** push_type values in the extras handed to JPushInterface.deliver: the app's receiver's. */
    public static final int PUSH_FRIEND_REQUEST = com.ixvador.lookingfor.receiver.PushReceiver.PUSH_FRIEND_REQUEST,
            PUSH_SOS = com.ixvador.lookingfor.receiver.PushReceiver.PUSH_SOS;
    /** SystemMsgData.type of operation notices (type 1 rows open the friend's details). */
    static final int NOTICE_APPLY_AGREED = 1, NOTICE_APPLY_REFUSED = 2, NOTICE_SOS = 3;

    private static BackendServer instance;

    /** The one server of this JVM (not started yet: call start()). */
    public static synchronized BackendServer get() {
        if (instance == null) {
            instance = new BackendServer();
        }
        return instance;
    }

    static final class User {
        int id;
        String phone, nickname = "", head = "", identity;
        long vipUntil; // unix seconds, 0 = never VIP
        final Map<Integer, Rel> rels = new LinkedHashMap<>(); // friend id -> my settings toward that friend
        final List<Contact> contacts = new ArrayList<>();
        final List<Point> points = new ArrayList<>(); // sorted by time
        final Set<Integer> readAnnouncements = new HashSet<>();
    }

    /** What one user grants one friend; points in [freezeStart, freezeEnd) (unix seconds) stay hidden. */
    static final class Rel {
        String remark = "";
        boolean share = true;
        long freezeStart, freezeEnd;
    }

    static final class Point {
        double lat, lng;
        long time;
        String name, address;
    }

    static final class Contact {
        int id;
        String nickname, phone;
    }

    static final class Apply {
        int id, from, to, status; // status 0 pending, 1 agreed, 2 refused
        String remark;
        long time;
        boolean seen;
    }

    static final class Notice {
        int id, userId, type, friendId;
        String typeName, content, operate;
        long time;
        boolean read;
    }

    static final class Announcement {
        int id, jumpType;
        String title, abstractText, content, url, picture;
        long time;
    }

    static final class Setmeal {
        int id, days;
        String name, amount;
    }

    static final class PayType {
        int id, type;
        String name;
    }

    static final class Order {
        String no;
        int userId, setmealId;
        boolean paid;
    }

    /** An error, answered as {code 1, extcode ext, msg}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int ext;

        Fail(int ext, String msg) {
            super(msg);
            this.ext = ext;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private int port; // 0 until the first start
    private String okMsg; // the msg of the answer being built
    private String maintenance; // while set, every API call is refused with this message

    private int nextId;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();     // phone -> unused code
    private final Map<String, String> lastCodes = new HashMap<>(); // phone -> last code sent
    private final List<Apply> applies = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Announcement> announcements = new ArrayList<>();
    private final List<Setmeal> setmeals = new ArrayList<>();
    private final List<PayType> payTypes = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> feedbacks = new ArrayList<>();

    private BackendServer() {
        reset();
    }

    // ---------------------------------------------------------------- Java API for tests and runs

    /**
     * Binds 127.0.0.1 on a free port, or after stop() on the port it had; later calls keep the
     * running server.
     */
    public synchronized BackendServer start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                port = server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot bind", e);
            }
            server.createContext("/", this::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // Threads inherit daemon status: started from a daemon thread, the server's dispatcher
            // does not hold the JVM open at exit.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** An outage: requests fail to connect until start() binds the same port again. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** "http://127.0.0.1:PORT" (starts the server if needed). */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + start().server.getAddress().getPort();
    }

    /** Forgets every user, token, code, message, plan, pay type, order, file and feedback. */
    public synchronized void reset() {
        nextId = 1;
        maintenance = null;
        for (Map<?, ?> m : List.of(users, tokens, codes, lastCodes, orders, files)) {
            m.clear();
        }
        for (List<?> l : List.of(applies, notices, announcements, setmeals, payTypes, feedbacks)) {
            l.clear();
        }
    }

    /** The operator's maintenance: while msg is not null, every API call answers an error with it. */
    public synchronized void setMaintenance(String msg) {
        maintenance = msg;
    }

    /** The last SMS code sent to that phone (still answered after it was used), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized void forgetToken(String token) {
        tokens.remove(token);
    }

    /** Registers the phone if new, sets the nickname if given, and answers a fresh session token. */
    public synchronized String registerUser(String phone, String nickname) {
        User u = userByPhone(phone);
        if (u == null) {
            u = newUser(phone);
        }
        if (nickname != null && !nickname.isEmpty()) {
            u.nickname = nickname;
        }
        return newToken(u);
    }

    /** The push alias (identity) of the user with that phone, or null. */
    public synchronized String identityOf(String phone) {
        User u = userByPhone(phone);
        return u == null ? null : u.identity;
    }

    /** Makes the two users friends, as when the second agrees to the first's request. */
    public synchronized void makeFriends(String phone, String friendPhone) {
        User u = userByPhone(phone);
        User f = userByPhone(friendPhone);
        u.rels.putIfAbsent(f.id, new Rel());
        f.rels.putIfAbsent(u.id, new Rel());
    }

    /** A position reported by the user with that phone; the address doubles as the place name. */
    public void addPosition(String phone, double lat, double lng, long unixSeconds, String address) {
        addPosition(phone, lat, lng, unixSeconds, address, address);
    }

    public synchronized void addPosition(String phone, double lat, double lng, long unixSeconds, String name, String address) {
        User u = userByPhone(phone);
        if (u == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        Point p = new Point();
        p.lat = lat;
        p.lng = lng;
        p.time = unixSeconds;
        p.name = name;
        p.address = address;
        int i = u.points.size();
        while (i > 0 && u.points.get(i - 1).time > unixSeconds) {
            i--;
        }
        u.points.add(i, p);
    }

    /** A system announcement for every user; jumpType 1 plain text, 2 web page at url, else HTML. */
    public int addAnnouncement(String title, String abstractText, String content, int jumpType, String url) {
        return addAnnouncement(title, abstractText, content, jumpType, url, null);
    }

    public synchronized int addAnnouncement(String title, String abstractText, String content, int jumpType, String url, String picture) {
        Announcement a = new Announcement();
        a.id = nextId++;
        a.title = title;
        a.abstractText = abstractText;
        a.content = content;
        a.jumpType = jumpType;
        a.url = url;
        a.picture = picture;
        a.time = now();
        announcements.add(a);
        return a.id;
    }

    /** A VIP plan; amount is the price as text (e.g. "30.00"), days the VIP time it buys. */
    public synchronized int addVipSetmeal(String name, String amount, int days) {
        Setmeal s = new Setmeal();
        s.id = nextId++;
        s.name = name;
        s.amount = amount;
        s.days = days;
        setmeals.add(s);
        return s.id;
    }

    /** A pay type; type 4 is WeChat pay, any other (the app knows 5) gets an Alipay order string. */
    public synchronized int addPayType(String name, int type) {
        PayType p = new PayType();
        p.id = nextId++;
        p.name = name;
        p.type = type;
        payTypes.add(p);
        return p.id;
    }

    /** Marks the order paid and makes its user VIP for the plan's days; false for an unknown order. */
    public synchronized boolean markOrderPaid(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null) {
            return false;
        }
        if (!o.paid) {
            o.paid = true;
            User u = users.get(o.userId);
            Setmeal s = first(setmeals, x -> x.id == o.setmealId);
            u.vipUntil = Math.max(now(), u.vipUntil) + s.days * 86400L;
        }
        return true;
    }

    /** Feedback texts in arrival order, each as "phone: text". */
    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/uploads/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring("/uploads/".length()));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, mimeOf(path), bytes);
                }
                return;
            }
            if (!path.startsWith("/api/")) {
                sendJson(ex, 404, reply(0, 0, "unknown path " + path, null));
                return;
            }
            if (!signatureOk(ex.getRequestHeaders())) {
                sendJson(ex, 200, reply(0, 0, "签名错误，请求被拒绝", null));
                return;
            }
            List<Object[]> pushes = new ArrayList<>();
            Map<String, Object> answer;
            synchronized (this) {
                try {
                    okMsg = "ok";
                    Object data = route(path.substring("/api/".length()), ex, body, pushes);
                    answer = reply(1, 1, okMsg, data);
                } catch (Fail f) {
                    pushes.clear();
                    answer = reply(1, f.ext, f.getMessage(), null);
                }
            }
            // Delivered outside the lock: the push receiver may call back into this server.
            for (Object[] push : pushes) {
                @SuppressWarnings("unchecked")
                Map<String, Object> extras = (Map<String, Object>) push[1];
                try {
                    JPushInterface.deliver((String) push[0], extras);
                } catch (RuntimeException e) { // a push that cannot be delivered does not fail the request
                    System.out.println("[backend stand-in] push to " + push[0] + " not delivered: " + e);
                }
            }
            sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, reply(0, 0, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> reply(int code, int ext, String msg, Object data) {
        Map<String, Object> m = map("code", code, "extcode", ext, "msg", msg);
        m.put("data", data);
        return m;
    }

    private void sendJson(HttpExchange ex, int status, Map<String, Object> answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** X-sign as RequestHelper.createSignature computes it: MD5, lowercase hex. */
    static boolean signatureOk(Headers h) {
        String str = "X-start&APP_SECRET_PLACEHOLDER"
                + "&" + h.getFirst("X-usertype") + "&" + h.getFirst("X-package")
                + "&" + h.getFirst("X-terminal") + "&" + h.getFirst("X-source")
                + "&" + h.getFirst("X-time") + "&" + h.getFirst("X-devicenumber")
                + "&APP_SECRET_PLACEHOLDER&X-end";
        return md5(str).equals(h.getFirst("X-sign"));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- endpoints

    /** Answers the data of one endpoint (and sets okMsg), or throws Fail. */
    private Object route(String ep, HttpExchange ex, byte[] body, List<Object[]> pushes) {
        if (maintenance != null) {
            throw fail(maintenance);
        }
        if (ep.equals("upload/uploadimg")) {
            return upload(ex, body);
        }
        JsonElement parsed = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
        JsonObject in = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        switch (ep) { // the endpoints that need no session
            case "global/config": {
                String base = "http://127.0.0.1:" + server.getAddress().getPort();
                return map("domain", base, "upload_domain", base + "/uploads/", "maintenance", 0, "maintenance_msg", "");
            }
            case "protocol/content":
                return map("content", policy(str(in, "identity")));
            case "sms/send":
                sendCode(phone(in));
                return done("验证码已发送");
            case "sms/verify": {
                String phone = phone(in);
                useCode(phone, str(in, "captcha"));
                User u = userByPhone(phone);
                if (u == null) {
                    u = newUser(phone);
                }
                okMsg = "登录成功";
                return map("token", newToken(u), "is_new_user", u.nickname.isEmpty() ? 1 : 2,
                        "token_expire_time", now() + 30 * 86400L);
            }
            case "user/verifyPhone": {
                // The change-phone screen checks the new phone, then waits for a code: a free phone
                // is sent one here.
                String phone = phone(in);
                if (userByPhone(phone) != null) {
                    throw fail("该手机号已注册");
                }
                sendCode(phone);
                return done("验证码已发送");
            }
            default:
                break;
        }
        User me = me(str(in, "token"));
        switch (ep) {
            case "user/replenishinfo": {
                me.nickname = required(in, "nickname", "请输入昵称");
                String head = str(in, "head_portrait");
                me.head = head == null ? me.head : head;
                return done("资料已完善");
            }
            case "user/details":
                return map("identity", me.identity, "nickname", me.nickname, "head_portrait", me.head,
                        "phone", me.phone, "vip", isVip(me) ? 1 : 0,
                        "vip_expire_time", me.vipUntil == 0 ? "" : time(me.vipUntil));
            case "user/logout":
                tokens.remove(str(in, "token"));
                return done("已退出登录");
            case "user/headportrait":
                me.head = required(in, "head_portrait", "请选择头像");
                return done("头像已修改");
            case "user/nickname":
                me.nickname = required(in, "nickname", "请输入昵称");
                return done("昵称已修改");
            case "user/feedback":
                feedbacks.add(me.phone + ": " + required(in, "content", "请输入反馈内容"));
                return done("感谢您的反馈");
            case "sms/verifyphonecaptcha": {
                String phone = phone(in);
                if (userByPhone(phone) != null) {
                    throw fail("该手机号已注册");
                }
                useCode(phone, str(in, "captcha"));
                me.phone = phone;
                return done("手机号已修改");
            }
            case "user/myfriends": {
                List<Object> list = new ArrayList<>();
                list.add(friendEntry(me, me));
                for (int id : me.rels.keySet()) {
                    list.add(friendEntry(me, users.get(id)));
                }
                return list;
            }
            case "user/myfrienddetail":
                return friendEntry(me, friendOrSelf(me, str(in, "friend_id")));
            case "user/editfriendnickname": {
                String remark = str(in, "friend_nickname");
                me.rels.get(friend(me, str(in, "friend_id")).id).remark = remark == null ? "" : remark.trim();
                return done("备注已修改");
            }
            case "user/deletefriend": {
                User f = friend(me, str(in, "friend_id"));
                me.rels.remove(f.id);
                f.rels.remove(me.id);
                return done("好友已删除");
            }
            case "user/addfriend":
                return addFriend(me, in, pushes);
            case "message/friendapply": {
                List<Object> list = new ArrayList<>();
                for (int i = applies.size() - 1; i >= 0; i--) {
                    Apply a = applies.get(i);
                    if (a.to == me.id) {
                        User from = users.get(a.from);
                        list.add(map("id", a.id, "nickname", from.nickname, "phone", from.phone,
                                "apply_status", a.status, "apply_time", time(a.time)));
                        a.seen = true;
                    }
                }
                return list;
            }
            case "message/friendapplyagree":
            case "message/friendapplyrefuse":
                return answerApply(me, str(in, "friend_apply_id"), ep.endsWith("agree"));
            case "baidu/trackGettrack":
                return track(me, in);
            case "friendposition/config":
                return configure(me, in);
            case "friendposition/configdetail": {
                Rel r = me.rels.get(friend(me, str(in, "friend_id")).id);
                return map("is_share_position", r.share ? "1" : "0",
                        "is_freeze_position", r.freezeEnd > now() ? "1" : "0", "is_vip", isVip(me) ? "1" : "0");
            }
            case "emergencycontact/showlist": {
                List<Object> list = new ArrayList<>();
                for (Contact c : me.contacts) {
                    list.add(map("id", c.id, "nickname", c.nickname, "phone", c.phone));
                }
                return list;
            }
            case "emergencycontact/create":
            case "emergencycontact/edit": {
                boolean create = ep.endsWith("create");
                Contact c = create ? new Contact()
                        : first(me.contacts, x -> String.valueOf(x.id).equals(str(in, "emergency_contact_id")));
                if (c == null) {
                    throw fail("紧急联系人不存在");
                }
                String nickname = required(in, "nickname", "请输入联系人姓名");
                String phone = required(in, "phone", "请输入联系人手机号");
                if (create && me.contacts.size() >= MAX_EMERGENCY_CONTACTS) {
                    throw fail("最多只能添加" + MAX_EMERGENCY_CONTACTS + "位紧急联系人");
                }
                Contact same = contactByPhone(me, phone);
                if (same != null && same != c) {
                    throw fail("该紧急联系人已添加");
                }
                if (create) {
                    c.id = nextId++;
                    me.contacts.add(c);
                }
                c.nickname = nickname;
                c.phone = phone;
                return done(create ? "紧急联系人已添加" : "紧急联系人已修改");
            }
            case "emergencycontact/delete": {
                Contact c = contactByPhone(me, str(in, "phone"));
                if (c == null) {
                    throw fail("紧急联系人不存在");
                }
                me.contacts.remove(c);
                return done("紧急联系人已删除");
            }
            case "user/warning": {
                if (me.contacts.isEmpty()) {
                    throw fail("请先添加紧急联系人");
                }
                for (Contact c : me.contacts) {
                    User to = userByPhone(c.phone);
                    if (to != null && to != me) {
                        Notice n = notice(to, NOTICE_SOS, "紧急求助", who(me) + "向你发出了紧急求助", "请尽快联系TA", me.id);
                        pushes.add(push(to, PUSH_SOS, 0, me, n.id));
                    }
                }
                return done("求助信息已发送给紧急联系人");
            }
            case "message/count": {
                int apply = 0, system = 0;
                for (Apply a : applies) {
                    apply += a.to == me.id && a.status == 0 && !a.seen ? 1 : 0;
                }
                for (Notice n : notices) {
                    system += n.userId == me.id && !n.read ? 1 : 0;
                }
                for (Announcement a : announcements) {
                    system += me.readAnnouncements.contains(a.id) ? 0 : 1;
                }
                return map("count", apply + system, "apply_count", apply, "system_count", system);
            }
            case "message/systemmessage":
                return systemMessages(me);
            case "message/detail":
                return messageDetail(me, str(in, "system_message_id"), str(in, "message_id"));
            case "recharge/setmeal": {
                List<Object> list = new ArrayList<>();
                for (Setmeal s : setmeals) {
                    list.add(map("id", s.id, "name", s.name, "amount", s.amount));
                }
                return list;
            }
            case "recharge/paytype": {
                List<Object> list = new ArrayList<>();
                for (PayType p : payTypes) {
                    list.add(map("id", p.id, "name", p.name, "type", p.type));
                }
                return list;
            }
            case "recharge/initiatepay":
                return initiatePay(me, in);
            default:
                throw fail("接口不存在: " + ep);
        }
    }

    /** Multipart upload; the session token comes as the query parameter "token", the file as part "file". */
    private Object upload(HttpExchange ex, byte[] body) {
        String query = ex.getRequestURI().getRawQuery();
        String token = null;
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith("token=")) {
                token = URLDecoder.decode(kv.substring(6), StandardCharsets.UTF_8);
            }
        }
        me(token);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            throw fail("请上传图片");
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(body, blank, headStart);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd);
            if (end < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                int f = head.indexOf("filename=\"");
                String original = f < 0 ? "" : head.substring(f + 10, head.indexOf('"', f + 10));
                int dot = original.lastIndexOf('.');
                String name = UUID.randomUUID().toString().replace("-", "")
                        + (dot >= 0 ? original.substring(dot).toLowerCase() : "");
                byte[] data = new byte[end - headEnd - 4];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                if (data.length == 0) {
                    throw fail("上传的图片为空");
                }
                files.put(name, data);
                okMsg = "上传成功";
                return map("filename", name);
            }
            pos = end + 2;
        }
        throw fail("请上传图片");
    }

    private Object addFriend(User me, JsonObject in, List<Object[]> pushes) {
        User to = userByPhone(phone(in));
        if (to == null) {
            throw fail("该手机号还未注册");
        }
        if (to == me) {
            throw fail("不能添加自己为好友");
        }
        if (me.rels.containsKey(to.id)) {
            throw fail("对方已经是你的好友");
        }
        // Asked again while pending: the same request is refreshed and pushed again.
        Apply a = first(applies, x -> x.from == me.id && x.to == to.id && x.status == 0);
        if (a == null) {
            a = new Apply();
            a.id = nextId++;
            a.from = me.id;
            a.to = to.id;
            applies.add(a);
        }
        a.remark = str(in, "nickname"); // the requester's name for the friend
        a.time = now();
        a.seen = false;
        pushes.add(push(to, PUSH_FRIEND_REQUEST, a.id, me, a.id));
        return done("好友申请已发送");
    }

    private Object answerApply(User me, String applyId, boolean agree) {
        Apply a = first(applies, x -> x.to == me.id && String.valueOf(x.id).equals(applyId));
        if (a == null) {
            throw fail("好友申请不存在");
        }
        if (a.status != 0) {
            throw fail("该申请已处理");
        }
        a.status = agree ? 1 : 2;
        a.seen = true;
        User from = users.get(a.from);
        if (agree && !me.rels.containsKey(from.id)) {
            Rel r = new Rel();
            r.remark = a.remark == null ? "" : a.remark.trim();
            from.rels.put(me.id, r);
            me.rels.put(from.id, new Rel());
        }
        if (agree) {
            notice(from, NOTICE_APPLY_AGREED, "好友申请", who(me) + "同意了你的好友申请", "查看好友", me.id);
        } else {
            notice(from, NOTICE_APPLY_REFUSED, "好友申请", who(me) + "拒绝了你的好友申请", "已拒绝", me.id);
        }
        return done(agree ? "已添加为好友" : "已拒绝");
    }

    /** The friend's (or my own) points in [start_time, end_time], split into segments at gaps. */
    private Object track(User me, JsonObject in) {
        User owner = friendOrSelf(me, str(in, "friend_id"));
        long start = number(str(in, "start_time"));
        long end = number(str(in, "end_time"));
        if (start <= 0 || end < start) {
            throw fail("请选择正确的时间范围");
        }
        List<List<Object>> segments = new ArrayList<>();
        List<Object> segment = null;
        long last = 0;
        for (Point p : visiblePoints(me, owner)) {
            if (p.time >= start && p.time <= end) {
                if (segment == null || p.time - last > SEGMENT_GAP_SECONDS) {
                    segments.add(segment = new ArrayList<>());
                }
                segment.add(positionMap(p));
                last = p.time;
            }
        }
        okMsg = segments.isEmpty() ? "查无轨迹" : "ok";
        return map("position", segments);
    }

    /** My sharing toward a friend; starting a freeze (for "hour" hours) needs VIP. */
    private Object configure(User me, JsonObject in) {
        Rel r = me.rels.get(friend(me, str(in, "friend_id")).id);
        boolean frozen = r.freezeEnd > now();
        boolean freeze = "1".equals(str(in, "freeze_position"));
        if (freeze && !frozen) {
            if (!isVip(me)) {
                throw fail("冻结位置是VIP功能，请先开通VIP");
            }
            long hours = number(str(in, "hour"));
            if (hours <= 0) {
                throw fail("请选择冻结时长");
            }
            r.freezeStart = now();
            r.freezeEnd = r.freezeStart + hours * 3600;
        } else if (!freeze && frozen) {
            r.freezeEnd = now();
        }
        String share = str(in, "share_position");
        if (share != null && !share.isEmpty()) {
            r.share = "1".equals(share);
        }
        return done("设置成功");
    }

    /** An unpaid order: WeChat (pay type 4) gets a WxPayOrderData object, others an Alipay order string. */
    private Object initiatePay(User me, JsonObject in) {
        Setmeal s = first(setmeals, x -> String.valueOf(x.id).equals(str(in, "setmeal_id")));
        PayType type = first(payTypes, x -> String.valueOf(x.id).equals(str(in, "paytype_id")));
        if (s == null || type == null) {
            throw fail(s == null ? "套餐不存在" : "支付方式不存在");
        }
        Order o = new Order();
        o.no = "LF" + System.currentTimeMillis() + (nextId++);
        o.userId = me.id;
        o.setmealId = s.id;
        orders.put(o.no, o);
        okMsg = "订单已创建";
        if (type.type == 4) {
            // In this stub appid and partnerid are fixed values and prepayid is the order number.
            // Unlike the prepay data the backend gets from WeChat pay, this object cannot open a
            // real payment.
            Map<String, Object> d = map("appid", "wx0000000000standin", "partnerid", "1900000000",
                    "prepayid", o.no, "package", "Sign=WXPay",
                    "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(now()));
            // In this stub the sign is the uppercase MD5 of the map's toString() and uses no
            // merchant key. WeChat pay signs the sorted key=value pairs with the merchant's key,
            // so the WeChat client would reject this sign.
            d.put("sign", md5(d.toString()).toUpperCase());
            return d;
        }
        // In this stub the order string is unsigned and carries no app id. An Alipay app-pay order
        // string from the backend is signed, which the Alipay SDK requires before it will start a
        // payment.
        return "out_trade_no=" + o.no + "&total_amount=" + s.amount
                + "&subject=" + URLEncoder.encode(s.name, StandardCharsets.UTF_8);
    }

    /** Announcements (message_id set) and my operation notices (message_id ""), newest first. */
    private List<Object> systemMessages(User me) {
        List<Object[]> rows = new ArrayList<>(); // {time, row}
        for (Announcement a : announcements) {
            rows.add(new Object[]{a.time, map("id", a.id, "message_id", String.valueOf(a.id),
                    "message_title", a.title, "message_abstract", a.abstractText, "message_picture", a.picture,
                    "type", 0, "type_name", "系统公告", "operate_time", time(a.time),
                    "read_status", me.readAnnouncements.contains(a.id) ? 1 : 0, "user_id", me.id)});
        }
        for (Notice n : notices) {
            if (n.userId == me.id) {
                rows.add(new Object[]{n.time, map("id", n.id, "message_id", "", "type", n.type,
                        "type_name", n.typeName, "content", n.content, "operate_content", n.operate,
                        "operate_time", time(n.time), "friend_id", n.friendId,
                        "read_status", n.read ? 1 : 0, "user_id", me.id)});
                n.read = true; // an operation notice is read in full in the list itself
            }
        }
        rows.sort((x, y) -> Long.compare((Long) y[0], (Long) x[0]));
        List<Object> list = new ArrayList<>();
        for (Object[] row : rows) {
            list.add(row[1]);
        }
        return list;
    }

    private Object messageDetail(User me, String systemMessageId, String messageId) {
        if (messageId != null && !messageId.isEmpty()) {
            Announcement a = first(announcements, x -> String.valueOf(x.id).equals(messageId));
            if (a != null) {
                me.readAnnouncements.add(a.id);
                return map("title", a.title, "abstract", a.abstractText, "content", a.content,
                        "picture", a.picture, "url", a.url, "jump_type", a.jumpType, "create_time", time(a.time));
            }
        } else {
            Notice n = first(notices, x -> x.userId == me.id && String.valueOf(x.id).equals(systemMessageId));
            if (n != null) {
                n.read = true;
                return map("title", n.typeName, "abstract", n.operate, "content", n.content,
                        "jump_type", 1, "create_time", time(n.time));
            }
        }
        throw fail("消息不存在");
    }

    // ---------------------------------------------------------------- helpers

    private User newUser(String phone) {
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.identity = "lf" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        users.put(u.id, u);
        return u;
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    private User me(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null || !users.containsKey(id)) {
            throw new Fail(10002, "登录已失效，请重新登录");
        }
        return users.get(id);
    }

    private User userByPhone(String phone) {
        return first(users.values(), u -> u.phone.equals(phone));
    }

    /** A friend by id (a friend's phone is taken too). */
    private User friend(User me, String friendId) {
        for (int id : me.rels.keySet()) {
            User f = users.get(id);
            if (String.valueOf(id).equals(friendId) || f.phone.equals(friendId)) {
                return f;
            }
        }
        throw fail("对方不是你的好友");
    }

    private User friendOrSelf(User me, String friendId) {
        return String.valueOf(me.id).equals(friendId) ? me : friend(me, friendId);
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        // In this stub the code is only printed and kept for lastCode(); no SMS reaches the phone,
        // whereas the app's backend texts the code to the number given.
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
    }

    private void useCode(String phone, String captcha) {
        if (captcha == null || !captcha.equals(codes.get(phone))) {
            throw fail("验证码错误或已失效");
        }
        codes.remove(phone);
    }

    private boolean isVip(User u) {
        return u.vipUntil > now();
    }

    /** The owner's points the viewer may see: all my own; none if not shared; none inside a freeze. */
    private List<Point> visiblePoints(User viewer, User owner) {
        if (viewer == owner) {
            return owner.points;
        }
        Rel r = owner.rels.get(viewer.id);
        List<Point> list = new ArrayList<>();
        for (Point p : r != null && r.share ? owner.points : List.<Point>of()) {
            if (p.time < r.freezeStart || p.time >= r.freezeEnd) {
                list.add(p);
            }
        }
        return list;
    }

    /** One FriendsData; position is the last one the friend lets me see. */
    private Map<String, Object> friendEntry(User me, User f) {
        boolean self = f == me;
        String remark = self ? "" : me.rels.get(f.id).remark;
        Rel toMe = f.rels.get(me.id);
        boolean open = self || (toMe != null && toMe.share && toMe.freezeEnd <= now());
        Map<String, Object> d = map("user_id", f.id, "friend_nickname", remark.isEmpty() ? f.nickname : remark,
                "head_portrait", f.head, "phone", f.phone,
                "is_emergency_contact", !self && contactByPhone(me, f.phone) != null ? "1" : "0",
                "is_oneself", self ? 1 : 0, "friend_is_open_position", open ? 1 : 0);
        List<Point> points = visiblePoints(me, f);
        if (!points.isEmpty()) {
            d.put("position", positionMap(points.get(points.size() - 1)));
        }
        return d;
    }

    /** One PositionData. */
    private static Map<String, Object> positionMap(Point p) {
        return map("latitude", p.lat, "longitude", p.lng, "loc_time", p.time, "create_time", time(p.time),
                "name", p.name, "formatted_address", p.address);
    }

    private static Contact contactByPhone(User u, String phone) {
        return first(u.contacts, c -> c.phone.equals(phone));
    }

    private Notice notice(User to, int type, String typeName, String content, String operate, int friendId) {
        Notice n = new Notice();
        n.id = nextId++;
        n.userId = to.id;
        n.type = type;
        n.typeName = typeName;
        n.content = content;
        n.operate = operate;
        n.friendId = friendId;
        n.time = now();
        notices.add(n);
        return n;
    }

    /** {alias, extras} for JPushInterface.deliver; the extras are the fields of the app's PushData. */
    private static Object[] push(User to, int type, int applyId, User from, int notificationId) {
        return new Object[]{to.identity, map("push_type", type, "friend_apply_id", applyId, "friend_id", from.id,
                "nickname", from.nickname, "phone", from.phone, "head_portrait", from.head,
                "notifactionId", notificationId)};
    }

    private static String who(User u) {
        return (u.nickname.isEmpty() ? "用户" : u.nickname) + "（" + u.phone + "）";
    }

    private static String policy(String identity) {
        String title, text;
        if ("hyzcxy".equals(identity)) {
            title = "用户注册服务协议";
            text = "本协议是您与寻TA之间关于注册、登录和使用本应用服务的约定。注册即表示您同意本协议。";
        } else if ("hyysxy".equals(identity)) {
            title = "隐私政策";
            text = "本政策说明我们如何收集、使用和保护您的手机号、位置信息和紧急联系人。位置只分享给您允许的好友。";
        } else if ("hyfwxy".equals(identity)) {
            title = "VIP会员服务协议";
            text = "本协议约定VIP会员服务的内容、费用、有效期和退订方式。开通即表示您同意本协议。";
        } else {
            throw fail("协议不存在");
        }
        return "<html><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    private static String mimeOf(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif"
                : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static <T> T first(Iterable<T> items, Predicate<T> test) {
        for (T t : items) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private Object done(String msg) {
        okMsg = msg;
        return null;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject in, String key, String msg) {
        String v = str(in, key);
        if (v == null || v.trim().isEmpty()) {
            throw fail(msg);
        }
        return v.trim();
    }

    private static String phone(JsonObject in) {
        String phone = str(in, "phone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone.trim();
    }

    private static long number(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long unixSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(unixSeconds * 1000));
    }

    private static Fail fail(String msg) {
        return new Fail(0, msg);
    }
}
