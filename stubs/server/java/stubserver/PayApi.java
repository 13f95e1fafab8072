// Stand-in for the vendor's API servers (a small working replacement, not the real service):
// the billing area. Placing join / upgrade / recharge orders creates a prepay record (id and
// signature) that the cashier and the pay-info endpoints read; pay-info answers the WeChat pay
// fields (or an Alipay order string). The payment itself is left to the SDK stand-ins, which
// answer unpaid, so orders stay unpaid unless a test calls StubServer.markPaid.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.o;

final class PayApi {

    private PayApi() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // 加入计划下单：req 为 ReqPlaceOrderEntity 的 JSON；每个被保障人一份未付款订单
        s.route("/api/hz/order/v1.0/placeOrder", r -> {
            State.User u = r.user();
            JsonObject req = JsonParser.parseString(r.need("req")).getAsJsonObject();
            int insuranceId = intOf(req, "insuranceId");
            JsonObject plan = st.insurance(insuranceId);
            if (plan == null) {
                throw new Fail(30004, "计划不存在");
            }
            if (!req.has("insuredUserList") || req.getAsJsonArray("insuredUserList").size() == 0) {
                throw new Fail(30007, "请添加加入人");
            }
            long total = fen(OrderApi.str(req, "amt"));
            long sumPeople = 0;
            List<JsonObject> people = new ArrayList<>();
            for (JsonElement e : req.getAsJsonArray("insuredUserList")) {
                JsonObject p = e.getAsJsonObject();
                String name = OrderApi.str(p, "name").trim();
                String idCard = OrderApi.str(p, "idCard").trim().toUpperCase();
                if (name.isEmpty()) {
                    throw new Fail(30008, "请填写加入人姓名");
                }
                if (!idCard.isEmpty() && st.ordersOf(u.id).stream().anyMatch(x -> x.insuranceId == insuranceId
                        && idCard.equals(x.idCard) && x.paid && x.status != 12 && x.status != 13)) {
                    throw new Fail(30005, name + "已加入该计划");
                }
                sumPeople += fen(OrderApi.str(p, "amount"));
                people.add(p);
            }
            // 同一人同一计划之前没付款的单作废，由这次的单代替
            for (JsonObject p : people) {
                String idCard = OrderApi.str(p, "idCard").trim().toUpperCase();
                for (State.Order x : st.ordersOf(u.id)) {
                    if (!x.paid && x.insuranceId == insuranceId && !idCard.isEmpty() && idCard.equals(x.idCard)) {
                        x.deleted = true;
                    }
                }
            }
            List<State.Order> created = new ArrayList<>();
            for (JsonObject p : people) {
                String rel = OrderApi.str(p, "applierUserRelType");
                created.add(newOrder(st, u, insuranceId, rel.isEmpty() ? "SELF" : rel, OrderApi.str(p, "name").trim(),
                        OrderApi.str(p, "idCard").trim().toUpperCase(), 0));
            }
            if (total <= 0) {
                total = sumPeople > 0 ? sumPeople : fen(OrderApi.str(req, "amount"));
            }
            if (total <= 0) {
                total = plan.get("monthlyFen").getAsLong() * created.size();
            }
            State.Prepay p = st.newPrepay(u, "join", total, plan.get("name").getAsString() + "-" + created.size() + "人");
            for (State.Order x : created) {
                p.orderIds.add(x.id);
            }
            // 按月代扣（proxyPayType 1）走先签约后扣款
            int type = intOf(req, "proxyPayType") == 1 ? 1 : 0;
            return o("amt", (int) total, "balanceIds", "", "openId", openId(u), "orderIds", join(p.orderIds),
                    "payType", "10", "tradeNo", "T" + p.id, "body", p.body, "payInfo", prepayInfo(p, type));
        });

        // 升级下单：data 为 ReqAddOrderEntity 的 JSON（按身份证找到原保障）、网页带来的 orderIdList，或直接是要升级的订单号
        s.route("/api/hz/order/v3/add", r -> {
            State.User u = r.user();
            String data = r.need("data").trim();
            JsonObject plan = st.insurance(20);
            List<State.Order> parents = new ArrayList<>();
            if (data.startsWith("{")) {
                JsonObject req = JsonParser.parseString(data).getAsJsonObject();
                if (req.has("orderIdList")) {
                    for (JsonElement e : req.getAsJsonArray("orderIdList")) {
                        parents.add(upgradable(st, u, null, e.getAsString(), null));
                    }
                }
                if (req.has("newInsuredUserList")) {
                    for (JsonElement e : req.getAsJsonArray("newInsuredUserList")) {
                        JsonObject person = e.getAsJsonObject();
                        parents.add(upgradable(st, u, OrderApi.str(person, "idCard").toUpperCase(), null, OrderApi.str(person, "name")));
                    }
                }
            } else {
                parents.add(upgradable(st, u, null, data, null));
            }
            if (parents.isEmpty()) {
                throw new Fail(30006, "未找到可升级的保障");
            }
            State.Prepay p = upgradePrepay(st, u, plan, parents);
            List<Long> ids = new ArrayList<>(p.orderIds);
            return o("body", p.body, "payInfo", prepayInfo(p, 0), "amt", (int) p.amountFen, "tradeNo", "T" + p.id,
                    "openId", openId(u), "orderIds", ids, "payType", "10",
                    "vipCardInfo", o("code", "1", "content", "升级成功后赠送就医绿通卡", "url", "https://www.mutualaid.example/sd/medicalCard"));
        });

        // 充值：JSON 体 rechargeList [{orderId, amountYuan}]，先登记一个 payUid
        s.route("/api/hz/order/recharge/fee/recharge", r -> {
            State.User u = r.user();
            if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("rechargeList")) {
                throw new Fail(30009, "请选择充值的保障");
            }
            Map<Long, Long> plan = new LinkedHashMap<>();
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("rechargeList")) {
                JsonObject item = e.getAsJsonObject();
                State.Order x = st.order(u.id, OrderApi.str(item, "orderId"));
                long fen = fen(OrderApi.str(item, "amountYuan"));
                if (fen <= 0) {
                    throw new Fail(30011, "充值金额有误");
                }
                plan.merge(x.id, fen, Long::sum);
            }
            String payUid = "PU" + st.nextId();
            st.rechargeRequests.put(payUid, plan);
            return o("vipCardInfo", o("content", "充值满30元赠送电话医生服务", "url", "https://www.mutualaid.example/sd/phoneDoctor", "code", 0),
                    "data", o("payUid", payUid));
        });

        // 充值单的预支付：payUid、payType
        s.route("/api/hz/order/recharge/payInfo", r -> {
            State.User u = r.user();
            Map<Long, Long> plan = st.rechargeRequests.get(r.need("payUid"));
            if (plan == null) {
                throw new Fail(30012, "充值单不存在");
            }
            long total = plan.values().stream().mapToLong(Long::longValue).sum();
            State.Prepay p = st.newPrepay(u, "recharge", total, "互助金充值");
            p.recharge.putAll(plan);
            return prepayInfo(p, 0);
        });

        // 充值并升级：request 为订单号（或含 orderId 的 JSON）
        s.route("/api/hz/order/recharge/rechargeWithUpgrade", r -> {
            State.User u = r.user();
            String req = r.need("request").trim();
            String orderId = req.startsWith("{") ? OrderApi.str(JsonParser.parseString(req).getAsJsonObject(), "orderId") : req;
            List<State.Order> parents = new ArrayList<>();
            parents.add(upgradable(st, u, null, orderId, null));
            State.Prepay p = upgradePrepay(st, u, st.insurance(20), parents);
            return o("amt", (int) p.amountFen, "openId", openId(u), "payType", 10, "tradeNo", "T" + p.id, "body", p.body,
                    "operateType", "upgrade", "payInfo", prepayInfo(p, 0));
        });

        // 支付参数：payServiceOrderId + signature；payType 2 为支付宝，其余为微信
        s.route("/api/pay/pay-info", r -> o("payInfo", payParams(st, r)));
        s.route("/api/pay/entrust/pay-info", r -> o("payInfo", payParams(st, r)));

        // 先签约后扣款：返回签约页地址
        s.route("/api/pay/entrust/apply-info", r -> {
            State.Prepay p = prepay(st, r);
            return o("applyUrl", "https://pay.mutual.example/entrust/sign?payServiceOrderId=" + p.id
                    + "&returnApp=" + r.str("returnApp", "3"));
        });

        // 支付结果：orderIds 逗号分隔；status 1 已支付，0 未支付
        s.route("/api/hz/pay/paySuccess", r -> {
            State.User u = r.user();
            List<Long> ids = new ArrayList<>();
            boolean allPaid = true;
            Integer firstNoId = null;
            int noId = 0;
            for (String id : r.str("orderIds", "").split("\\D+")) {
                if (id.isEmpty()) {
                    continue;
                }
                State.Order x = st.order(u.id, id);
                ids.add(x.id);
                allPaid &= x.paid;
                if (x.idCard == null || x.idCard.isEmpty()) {
                    noId++;
                    firstNoId = firstNoId == null ? (int) x.id : firstNoId;
                }
            }
            long fen = 0;
            for (State.Prepay p : st.prepays.values()) {
                if (p.paid && p.orderIds.stream().anyMatch(ids::contains)) {
                    fen += p.amountFen;
                }
            }
            return o("userId", u.id, "status", !ids.isEmpty() && allPaid ? 1 : 0, "payAmount", fen / 100.0,
                    "orderIdList", ids, "firstNoIdCardOrderId", firstNoId, "countIdCardIsNull", noId);
        });
    }

    private static State.Order newOrder(State st, State.User u, int insuranceId, String rel, String name, String idCard, long parent) {
        State.Order x = new State.Order();
        x.id = st.nextId();
        x.userId = u.id;
        x.insuranceId = insuranceId;
        x.relType = rel;
        x.name = name;
        x.idCard = idCard;
        x.status = 7;
        x.verify = OrderApi.validIdCard(idCard) ? 1 : -1;
        x.joinDate = System.currentTimeMillis();
        x.activeDate = x.verify == 1 ? x.joinDate + 180 * OrderApi.DAY : null;
        x.healthConfirmed = parent == 0;
        x.parentOrderId = parent;
        st.orders.add(x);
        return x;
    }

    /** 可升级的原保障：按订单号、身份证（没有时按姓名）找，须是未退出的抗癌计划且未升级 */
    private static State.Order upgradable(State st, State.User u, String idCard, String orderId, String name) {
        for (State.Order x : HomeApi.activeOrders(st, u.id)) {
            boolean hit = orderId != null ? String.valueOf(x.id).equals(orderId)
                    : idCard != null && !idCard.isEmpty() ? idCard.equals(x.idCard) : name != null && name.trim().equals(x.name);
            if (hit && x.insuranceId <= 2) {
                if (x.advanceStatus == 1) {
                    throw new Fail(30013, x.name + "已升级");
                }
                return x;
            }
        }
        throw new Fail(30006, "未找到可升级的保障");
    }

    private static State.Prepay upgradePrepay(State st, State.User u, JsonObject plan, List<State.Order> parents) {
        long each = plan.get("upgradeFen").getAsLong();
        State.Prepay p = st.newPrepay(u, "upgrade", each * parents.size(), plan.get("name").getAsString() + "-" + parents.size() + "人");
        for (State.Order parent : parents) {
            for (State.Order old : st.ordersOf(u.id)) {
                if (old.parentOrderId == parent.id && !old.paid) {
                    old.deleted = true;
                }
            }
            p.orderIds.add(newOrder(st, u, 20, parent.relType, parent.name, parent.idCard, parent.id).id);
        }
        return p;
    }

    private static State.Prepay prepay(State st, StubServer.Req r) {
        State.User u = r.user();
        State.Prepay p = st.prepays.get(r.need("payServiceOrderId"));
        if (p == null || p.userId != u.id || !p.signature.equals(r.str("signature", ""))) {
            throw new Fail(30010, "支付单不存在或签名错误");
        }
        if (p.paid) {
            throw new Fail(30014, "该订单已支付");
        }
        return p;
    }

    private static JsonObject payParams(State st, StubServer.Req r) {
        State.Prepay p = prepay(st, r);
        p.payType = r.str("payType", "1");
        if ("2".equals(p.payType)) {
            // The sign here is random hex, not the RSA signature over these parameters that Alipay
            // checks, so this order string cannot start a real Alipay payment.
            return o("orderString", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + p.id
                    + "&total_amount=" + new BigDecimal(p.amountFen).movePointLeft(2) + "&subject=" + p.body + "&sign=" + st.hex(16));
        }
        // Both prepayId and sign are random hex, not issued or computed by WeChat Pay, which
        // checks the sign against the merchant key, so these fields cannot start a real WeChat
        // payment.
        return o("appId", "wx_stub_appid", "partnerId", "1900000109", "prepayId", "wx" + p.id + st.hex(4),
                "nonceStr", st.hex(8), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "packageValue", "Sign=WXPay", "sign", st.hex(16));
    }

    private static JsonObject prepayInfo(State.Prepay p, int unifiedOrderType) {
        return o("payServiceOrderId", p.id, "signature", p.signature, "unifiedOrderType", unifiedOrderType);
    }

    private static String openId(State.User u) {
        return u.wxOpenId == null ? "" : u.wxOpenId;
    }

    private static String join(List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        }
        return sb.toString();
    }

    private static int intOf(JsonObject o, String k) {
        try {
            return Integer.parseInt(OrderApi.str(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 元（字符串）转分，空或非数字为 0 */
    private static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
