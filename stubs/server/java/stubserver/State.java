// Stand-in for the vendor's API servers (a small working replacement, not the real service):
// the in-memory state, loaded from stubs/server/data.json at start and changed by the requests
// (users and tokens, login codes, orders, prepay records, read messages, feedback, reports,
// uploaded pictures).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class State {

    public static class User {
        public long id;
        public String mobile;
        public String nickname;
        public String avatar;
        public String wxOpenId;
        /** 注册时间，种子用户为 0 */
        public long since;

        boolean bindMobile() {
            return mobile != null && !mobile.isEmpty();
        }
    }

    public static class Token {
        String value;
        long userId;
        long expiresAt;
    }

    /** 一份互助订单（一个被保障人加入一个计划），也是凭证的来源 */
    public static class Order {
        public long id;
        public long userId;
        public int insuranceId;
        public String relType;
        public String name;
        public String idCard;
        public long balanceFen;
        /** 状态码同 OrderAdvanceEnum：1 生效中，2 等待期，4 待生效，7 余额不足，12 已退出 …… */
        public int status;
        public int advanceStatus;
        /** 实名认证：1 通过，-1 未认证，2 未通过 */
        public int verify;
        public long joinDate;
        public Long activeDate;
        public boolean paid;
        public boolean healthConfirmed;
        public long advanceOrderId;
        public long parentOrderId;
        public boolean deleted;
        public String quitReason;
    }

    /** 预支付单：下单、充值、升级时生成，收银台和 pay-info 读取 */
    public static class Prepay {
        public String id;
        public String signature;
        public long userId;
        public long amountFen;
        public String body;
        /** join 加入，recharge 充值，upgrade 升级 */
        public String kind;
        public List<Long> orderIds = new ArrayList<>();
        /** 充值时每个订单充入的金额（分） */
        public Map<Long, Long> recharge = new LinkedHashMap<>();
        public boolean paid;
        public String payType;
    }

    final String base;
    final File dir;
    final JsonObject seed;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> codeExpiry = new HashMap<>();
    final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, Prepay> prepays = new LinkedHashMap<>();
    /** 充值单号 payUid -> 每个订单充入的金额（分） */
    final Map<String, Map<Long, Long>> rechargeRequests = new HashMap<>();
    /** 已读消息 "userId:msgId" */
    final Set<String> readMsgs = new HashSet<>();
    public final List<JsonObject> feedbacks = new ArrayList<>();
    public final List<JsonElement> reports = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    public final Map<Long, String> pushClients = new HashMap<>();
    final Set<String> noticePopShown = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 200000;
    private long userSeq;

    State(File dir, String base) {
        this.dir = dir;
        this.base = base;
        byte[] bytes = StubServer.readFile(new File(dir, "data.json"));
        if (bytes == null) {
            throw new IllegalStateException("missing " + new File(dir, "data.json"));
        }
        seed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = StubServer.GSON.fromJson(e, User.class);
            users.put(u.id, u);
            userSeq = Math.max(userSeq, u.id);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            orders.add(StubServer.GSON.fromJson(e, Order.class));
        }
    }

    // ---- 种子数据 ----

    JsonObject app() {
        return seed.getAsJsonObject("app");
    }

    JsonObject section(String name) {
        return seed.getAsJsonObject(name);
    }

    JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    JsonObject insurance(int id) {
        for (JsonElement e : list("insurances")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String insuranceName(int id) {
        JsonObject ins = insurance(id);
        return ins == null ? "互助计划" : ins.get("name").getAsString();
    }

    String relationName(String relType) {
        JsonElement e = section("relationNames").get(relType == null ? "" : relType);
        return e == null ? "其他" : e.getAsString();
    }

    // ---- 用户与 token ----

    User userByToken(String token) {
        Token t = tokens.get(token);
        if (t == null || t.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return users.get(t.userId);
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User userByWx(String openId) {
        for (User u : users.values()) {
            if (openId.equals(u.wxOpenId)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String mobile, String wxOpenId) {
        User u = new User();
        u.id = ++userSeq;
        u.mobile = mobile;
        u.wxOpenId = wxOpenId;
        u.since = System.currentTimeMillis();
        u.nickname = mobile != null ? "用户" + mobile.substring(mobile.length() - 4) : "微信用户" + u.id;
        u.avatar = "/img/avatar_default.png";
        users.put(u.id, u);
        return u;
    }

    /** 把 from 账号并入 into（订单随之转过去），from 的 token 作废 */
    void merge(User from, User into) {
        if (into.wxOpenId == null) {
            into.wxOpenId = from.wxOpenId;
        }
        for (Order o : orders) {
            if (o.userId == from.id) {
                o.userId = into.id;
            }
        }
        tokens.values().removeIf(t -> t.userId == from.id);
        refreshTokens.values().removeIf(t -> t.userId == from.id);
        users.remove(from.id);
    }

    /** 发一对新的 token / refresh token，返回 UserInfo 形状的数据 */
    JsonObject login(User u) {
        long now = System.currentTimeMillis();
        Token t = new Token();
        t.value = "T" + hex(16);
        t.userId = u.id;
        t.expiresAt = now + app().get("tokenTtlSeconds").getAsLong() * 1000;
        tokens.put(t.value, t);
        Token r = new Token();
        r.value = "R" + hex(16);
        r.userId = u.id;
        r.expiresAt = now + app().get("refreshTtlSeconds").getAsLong() * 1000;
        refreshTokens.put(r.value, r);
        return userInfo(u, t, r);
    }

    JsonObject userInfo(User u, Token t, Token r) {
        return StubServer.o("sdToken", t.value, "refreshToken", r == null ? null : r.value,
                "nickname", u.nickname, "headImgUrl", u.avatar, "uniqId", "U" + u.id, "mobile", u.mobile,
                "expiresTime", t.expiresAt, "userId", String.valueOf(u.id), "cryptoUserId", "C" + Long.toHexString(u.id * 7919),
                "bizType", "SDHZ", "platform", "3", "delete", false, "bindMobile", u.bindMobile(), "anonymous", false);
    }

    /** 发验证码并打印在控制台 */
    String issueCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        codeExpiry.put(phone, System.currentTimeMillis() + app().get("codeTtlSeconds").getAsLong() * 1000);
        lastCodes.put(phone, code);
        System.out.println("[stub] code for " + phone + ": " + code);
        return code;
    }

    /** 校验并用掉验证码 */
    void checkCode(String phone, String code) {
        String want = codes.get(phone);
        Long exp = codeExpiry.get(phone);
        if (want == null || exp == null || exp < System.currentTimeMillis()) {
            throw new StubServer.Fail(10004, "验证码已失效，请重新获取");
        }
        if (!want.equals(code)) {
            throw new StubServer.Fail(10003, "验证码错误");
        }
        codes.remove(phone);
    }

    // ---- 订单与支付 ----

    long nextId() {
        return ++seq;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    List<Order> ordersOf(long userId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == userId && !o.deleted) {
                list.add(o);
            }
        }
        return list;
    }

    Order order(long userId, String orderId) {
        for (Order o : ordersOf(userId)) {
            if (String.valueOf(o.id).equals(orderId == null ? "" : orderId.trim())) {
                return o;
            }
        }
        throw new StubServer.Fail(40004, "订单不存在");
    }

    Prepay newPrepay(User u, String kind, long amountFen, String body) {
        Prepay p = new Prepay();
        p.id = "PS" + nextId();
        p.signature = hex(8);
        p.userId = u.id;
        p.kind = kind;
        p.amountFen = amountFen;
        p.body = body;
        prepays.put(p.id, p);
        return p;
    }

    /** 支付完成：加入的订单生效、充值入账、升级订单生效 */
    boolean markPaid(String prepayId) {
        Prepay p = prepays.get(prepayId);
        if (p == null) {
            return false;
        }
        if (p.paid) {
            return true;
        }
        p.paid = true;
        long share = p.orderIds.isEmpty() ? 0 : p.amountFen / p.orderIds.size();
        for (Order o : orders) {
            if (p.recharge.containsKey(o.id)) {
                o.balanceFen += p.recharge.get(o.id);
                if (o.status == 7 || o.status == 8 || o.status == 10) {
                    o.status = o.activeDate != null ? 1 : 2;
                }
            } else if (p.orderIds.contains(o.id)) {
                o.paid = true;
                o.balanceFen += share;
                o.status = o.verify == 1 ? 2 : 4;
                if (o.parentOrderId > 0) {
                    for (Order parent : orders) {
                        if (parent.id == o.parentOrderId) {
                            parent.advanceStatus = 1;
                            parent.advanceOrderId = o.id;
                        }
                    }
                }
            }
        }
        return true;
    }

    // ---- 图片 ----

    /** 应答里以 /img/ 或 /doc/ 开头的字符串补成本服务的绝对地址 */
    JsonElement abs(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isString() && (p.getAsString().startsWith("/img/") || p.getAsString().startsWith("/doc/"))
                    ? new JsonPrimitive(base + p.getAsString()) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(abs(x));
            }
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            o.add(en.getKey(), abs(en.getValue()));
        }
        return o;
    }

    String saveUpload(byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.toLowerCase().matches(".*\\.jpe?g$") ? ".jpg" : ".png";
        String name = "u/" + nextId() + ext;
        uploads.put(name, bytes);
        return "/img/" + name;
    }

    byte[] image(String name) {
        byte[] up = uploads.get(name);
        if (up != null) {
            return up;
        }
        if (name.contains("..") || name.contains("/")) {
            return null;
        }
        return StubServer.readFile(new File(new File(dir, "img"), name));
    }
}
