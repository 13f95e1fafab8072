// Stand-in for the vendor's API servers (a small working replacement, not the real service):
// the order and certificate area. "Mine" page data and order cards, certificate tabs and detail,
// identity checks and verification, recharge list, quit / refund / delete, entrance after pay,
// advance (upgrade) orders and health-condition confirmation. Everything reads and changes the
// orders in State.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.cell;
import static stubserver.StubServer.o;

final class OrderApi {

    static final long DAY = 24L * 3600 * 1000;
    private static final String[] TIPS = {"", "生效中", "等待期", "等待期", "待生效", "认证失败", "认证中", "余额不足", "即将失效",
            "即将到期", "休眠期", "恢复期", "已退出", "已理赔退出", "已理赔", "第1次未理赔", "第1次已理赔", "第2次已理赔", "恢复期"};

    private OrderApi() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // 我的：汇总、服务入口与横幅
        s.route("/api/hz/order/myshuidi/my-zenvotia-app", r -> {
            State.User u = r.user();
            JsonObject mine = st.section("mine");
            long balance = 0;
            for (State.Order x : HomeApi.activeOrders(st, u.id)) {
                balance += x.balanceFen;
            }
            JsonObject res = o("userSummery", o("memberCount", String.valueOf(HomeApi.activeOrders(st, u.id).size()),
                    "couponCount", "0", "rewardCount", "0", "amountBill", NoticeApi.fmt(balance / 100.0)));
            for (String k : new String[]{"medicalCard", "phoneDoctor", "medicalExamination", "insurance", "evaluation",
                    "moreServiceList", "portraitVoList"}) {
                res.add(k, mine.get(k));
            }
            return res;
        });

        // 我的保障卡片
        s.route("/api/hz/order/myshuidi/v2/home-page", r -> {
            State.User u = r.user();
            List<Object> cards = new ArrayList<>();
            long joinDays = 0;
            boolean lowBalance = false;
            for (State.Order x : st.ordersOf(u.id)) {
                if (x.parentOrderId > 0) {
                    continue;
                }
                cards.add(card(st, x));
                joinDays = Math.max(joinDays, days(x.joinDate));
                lowBalance |= x.status == 7 || x.status == 8 || x.status == 10;
            }
            return o("memberCount", String.valueOf(HomeApi.activeOrders(st, u.id).size()), "orderCount", String.valueOf(cards.size()),
                    "joinDays", String.valueOf(joinDays), "cardVoList", cards,
                    "taskBarVo", lowBalance ? st.section("mine").get("taskBar") : null);
        });

        s.route("/api/hz/order/myshuidi/get-tab-list", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Order x : st.ordersOf(r.user().id)) {
                if (x.parentOrderId == 0) {
                    list.add(o("orderId", String.valueOf(x.id), "name", x.name, "insuranceName", st.insuranceName(x.insuranceId),
                            "insuranceId", String.valueOf(x.insuranceId), "activeStatus", x.status == 1 || x.status == 2 || x.status == 3,
                            "orderStatus", x.status));
                }
            }
            return list;
        });

        s.route("/api/hz/order/myshuidi/v2/my-certificate", r -> certificate(st, st.order(r.user().id, r.need("orderId"))));

        // 待认证的订单，按关系分组
        s.route("/api/hz/order/v3/v2/verifyTogetherPage", r -> {
            Map<String, List<Object>> map = new LinkedHashMap<>();
            for (State.Order x : HomeApi.activeOrders(st, r.user().id)) {
                if (x.verify != 1) {
                    map.computeIfAbsent(x.relType, k -> new ArrayList<>()).add(o("id", x.id, "name", x.name,
                            "cryptoIdCard", HomeApi.maskIdCard(x.idCard), "idCard", x.idCard, "idcardVerifyStatus", x.verify,
                            "orderId", String.valueOf(x.id)));
                }
            }
            return map;
        });

        // 校验被保障人身份证：号码、姓名、年龄与计划是否相符、是否已加入
        s.route("/api/hz/ins/idcard/validateInsuredUser", r -> {
            State.User u = r.user();
            JsonArray people = JsonParser.parseString(r.need("insuredUserList")).getAsJsonArray();
            Map<String, Object> res = new LinkedHashMap<>();
            for (JsonElement e : people) {
                JsonObject p = e.getAsJsonObject();
                String name = str(p, "name");
                String idCard = str(p, "idCard").toUpperCase();
                int ins = p.has("insuranceId") && !p.get("insuranceId").isJsonNull() ? p.get("insuranceId").getAsInt() : 0;
                boolean valid = validIdCard(idCard);
                JsonObject plan = st.insurance(ins);
                boolean ageOk = valid && plan != null && ageFits(plan, age(idCard));
                boolean joined = st.ordersOf(u.id).stream().anyMatch(x -> x.insuranceId == ins && idCard.equals(x.idCard)
                        && x.paid && x.status != 12 && x.status != 13);
                res.put(idCard, o("matchedInsuranceId", ageOk ? ins : -1, "name", name, "hasJoined", joined ? 1 : 0,
                        "matchedInsuranceTitle", plan == null ? "" : plan.get("name").getAsString(),
                        "idcardAndNameMatch", valid && !name.trim().isEmpty(), "validIdCard", valid, "matchInsurance", ageOk));
            }
            return res;
        });

        // 身份证认证：name、idCard、orderId
        s.route("/api/hz/order/updateUserInfo", r -> {
            State.Order x = st.order(r.user().id, r.need("orderId"));
            String idCard = r.need("idCard").trim().toUpperCase();
            if (!validIdCard(idCard)) {
                x.verify = 2;
                throw new Fail(30002, "身份证号码有误，请核对后重新填写");
            }
            verified(x, r.need("name").trim(), idCard);
            return true;
        });

        // 按年龄认证（无身份证的家属）：name、year、relType、orderId
        s.route("/api/hz/order/v2/updateUserInfo", r -> {
            State.Order x = st.order(r.user().id, r.need("orderId"));
            int age = r.intv("year", -1);
            if (age < 0 || !ageFits(st.insurance(x.insuranceId), age)) {
                throw new Fail(30003, "年龄不符合该计划的加入条件");
            }
            x.relType = r.str("relType", x.relType);
            verified(x, r.need("name").trim(), x.idCard);
            return true;
        });

        // 可充值的订单及余额
        s.route("/api/hz/order/recharge/list2", r -> {
            List<State.Order> list = HomeApi.activeOrders(st, r.user().id);
            if (r.intv("orderByAmout", 0) == 1) {
                list.sort((a, b) -> Long.compare(a.balanceFen, b.balanceFen));
            }
            List<Object> beans = new ArrayList<>();
            for (State.Order x : list) {
                JsonObject plan = st.insurance(x.insuranceId);
                int monthly = plan.get("monthlyFen").getAsInt();
                beans.add(o("activeTime", x.activeDate == null ? 0L : x.activeDate, "insuredMonths", (int) (days(x.joinDate) / 30),
                        "insuredUserName", x.name, "userId", (int) x.userId, "amount", NoticeApi.fmt(x.balanceFen / 100.0),
                        "isNotEnough", x.balanceFen < monthly, "orderId", (int) x.id, "isAdvance", x.advanceStatus == 1,
                        "url", "https://www.mutualaid.example/pay/recharge?orderId=" + x.id, "remainDays", (int) (x.balanceFen * 30 / Math.max(1, monthly)),
                        "userRelType", x.relType, "insuranceId", x.insuranceId, "insuranceName", plan.get("name"),
                        "addDays", 30, "amountInt", (int) x.balanceFen, "averageCost", monthly, "paymentMax", 300));
            }
            return o("orderList", beans);
        });

        // 删除已退出的订单
        s.route("/api/hz/order/deleteOrder", r -> {
            State.Order x = st.order(r.user().id, r.need("orderId"));
            if (x.status != 12 && x.status != 13) {
                throw new Fail(40001, "只有已退出的保障可以删除");
            }
            x.deleted = true;
            return true;
        });

        // 退出：orderId、quitReason、otherReason、source；余额退回
        s.route("/api/hz/order/refund/quit", r -> {
            State.Order x = st.order(r.user().id, r.need("orderId"));
            if (x.status == 12 || x.status == 13) {
                throw new Fail(40002, "该保障已退出");
            }
            long refund = x.balanceFen;
            x.status = 12;
            x.balanceFen = 0;
            x.quitReason = r.str("quitReason", "") + (r.str("otherReason", "").isEmpty() ? "" : ":" + r.str("otherReason"));
            for (State.Order child : st.ordersOf(x.userId)) {
                if (child.parentOrderId == x.id) {
                    child.status = 12;
                    refund += child.balanceFen;
                    child.balanceFen = 0;
                }
            }
            return o("orderId", x.id, "refundFen", refund);
        });

        // 退出前的配置：是否有升级单、升级单可否退款、退出原因
        s.route("/api/hz/order/refund/verify2", r -> {
            State.Order x = st.order(r.user().id, r.need("orderId"));
            boolean hasAdvance = st.ordersOf(x.userId).stream().anyMatch(c -> c.parentOrderId == x.id && c.status != 12);
            return o("advanceCanRefund", hasAdvance && x.advanceStatus == 1, "hasAdvanceOrder", hasAdvance,
                    "reasons", st.list("quitReasons"));
        });

        // 支付后的入口：刚付过款的订单
        s.route("/api/hz/order/v3/showEntranceV2", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Order x : HomeApi.activeOrders(st, r.user().id)) {
                if (x.paid) {
                    list.add(o("id", x.id, "amount", x.balanceFen / 100.0, "relType", x.relType,
                            "insuranceName", st.insuranceName(x.insuranceId), "userName", x.name,
                            "idCard", HomeApi.maskIdCard(x.idCard)));
                }
            }
            return o("orderList", list, "flag", r.str("respondType", "other"), "count", list.size());
        });

        // orderIds（逗号分隔）对应的升级单
        s.route("/api/hz/order/get-advance-order-id", r -> {
            State.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (String id : r.str("orderIds", "").split("\\D+")) {
                for (State.Order x : st.ordersOf(u.id)) {
                    if (String.valueOf(x.id).equals(id) && x.advanceOrderId > 0) {
                        list.add(o("orderId", x.id, "advanceOrderId", x.advanceOrderId));
                    }
                }
            }
            return list;
        });

        s.route("/api/hz/order/healthy/condition/unconfirmed-orders", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Order x : st.ordersOf(r.user().id)) {
                if (!x.healthConfirmed && x.status != 12) {
                    list.add(o("orderId", x.id));
                }
            }
            return list;
        });

        // orderConfirmReqJson：[{orderId, confirmStatus}]
        s.route("/api/hz/order/healthy/condition/confirm", r -> {
            confirm(st, r.user(), r.need("orderConfirmReqJson"));
            return true;
        });

        // 健康告知批量确认（H5 结果页带来的 OrderConfirmReqJson），返回每单结果
        s.route("/api/hz/certificate/education/batch-order-confirm", r ->
                o("confirmResultList", confirm(st, r.user(), r.need("OrderConfirmReqJson"))));
    }

    /** 订单卡片，形状同 PMyInfoCardEntity；statusDesc.minAppBgColorCode 带订单状态码 */
    static JsonObject card(State st, State.Order x) {
        JsonObject plan = st.insurance(x.insuranceId);
        String tips = x.paid ? TIPS[x.status] : "待支付";
        JsonObject status = cell(tips);
        status.addProperty("minAppBgColorCode", x.status);
        return o("orderId", String.valueOf(x.id), "insuranceId", String.valueOf(x.insuranceId), "cardType", 1,
                "hasAlarm", x.status == 7 || x.status == 8 || x.status == 10, "amountInFen", cell(String.valueOf(x.balanceFen)),
                "title", cell(plan.get("name").getAsString()), "statusDesc", status, "button", cell(buttonText(x)),
                "buttonCode", button(x), "canClose", x.status == 12 || x.status == 13, "advanceStatus", x.advanceStatus, "userName", cell(x.name),
                "enjoyDesc", cell("已加入" + days(x.joinDate) + "天"), "tabType", 1, "huZhuAmount", plan.get("maxAmount").getAsString(),
                "sortWeight", (int) (x.id % 1000), "h5", false, "app", true, "adTitle", cell(""), "adDesc", cell(""),
                "effectInsuranceId", String.valueOf(x.insuranceId), "orderViewCode", 0, "diamondType", x.advanceStatus,
                "advanceOrderStatus", x.advanceOrderId > 0 ? 1 : 0);
    }

    /** 凭证详情，形状同 PCertifiDetailEntity */
    static JsonObject certificate(State st, State.Order x) {
        JsonObject plan = st.insurance(x.insuranceId);
        String certNo = "SD" + x.id;
        JsonObject disease = st.section("diseases").getAsJsonObject(String.valueOf(x.insuranceId));
        boolean waiting = x.status == 2 || x.status == 3 || x.status == 4;
        JsonObject vo = o("orderId", String.valueOf(x.id), "insuranceStatus", x.status, "insuranceName", plan.get("name"),
                "insuranceType", x.insuranceId, "relationTypeDesc", st.relationName(x.relType), "relationType", x.relType,
                "userName", x.name, "idCardNo", HomeApi.maskIdCard(x.idCard), "activeDate", x.activeDate,
                "activeDateDesc", x.activeDate == null ? "认证后计算" : NoticeApi.day(x.activeDate),
                "joinDays", (int) days(x.joinDate), "waitTimeDesc", waiting ? "等待期180天" : "已过等待期",
                "confirmStatus", x.healthConfirmed ? 1 : 0, "beneficiaryName", "法定受益人", "beneficiaryRelation", "法定",
                "certificateNo", certNo, "joinDate", x.joinDate, "diseaseItem", disease,
                "highAmountDesc", "最高" + plan.get("maxAmount").getAsString() + "元");
        List<Object> statusList = new ArrayList<>();
        statusList.add(o("insuranceName", plan.get("name"), "statusDesc", x.paid ? TIPS[x.status] : "待支付", "tips", plan.get("description")));
        for (State.Order c : st.ordersOf(x.userId)) {
            if (c.parentOrderId == x.id) {
                statusList.add(o("insuranceName", st.insuranceName(c.insuranceId), "statusDesc", TIPS[c.status], "tips", "升级保障"));
            }
        }
        JsonObject btn = o("code", button(x), "msg", buttonText(x));
        return o("certificateVo", vo, "balance", (int) x.balanceFen, "button", btn,
                "certificateCard", o("cardType", x.advanceStatus == 1 ? 2 : 1, "sealDesc", "互助平台", "title", plan.get("name").getAsString() + "凭证",
                        "certificateNo", certNo, "insuranceStatusList", statusList),
                "advanceStatus", x.advanceStatus,
                "advanceBar", o("cardType", x.advanceStatus == 1 ? 2 : 1, "description", plan.get("advanceText"),
                        "button", btn, "statusDesc", x.advanceStatus == 1 ? "已升级" : "未升级",
                        "tips", x.advanceStatus == 1 ? "已升级至百万保障" : "升级后最高可得100万", "title", "百万抗癌升级"),
                "balanceStatusDesc", x.balanceFen < plan.get("monthlyFen").getAsInt() ? "余额不足" : "余额充足",
                "healthConditionRuleCode", x.healthConfirmed ? 0 : 1);
    }

    /** 卡片按钮的 ButtonEnum 码 */
    private static int button(State.Order x) {
        if (!x.paid) {
            return 4;
        }
        switch (x.status) {
            case 1:
                return x.advanceStatus == 1 ? 2 : 1;
            case 4:
            case 5:
                return 3;
            case 6:
                return 10;
            case 7:
            case 8:
            case 10:
                return 4;
            case 9:
                return 5;
            case 11:
            case 18:
                return 1;
            case 12:
                return 6;
            default:
                return 2;
        }
    }

    private static String buttonText(State.Order x) {
        switch (button(x)) {
            case 1:
                return "立即升级";
            case 3:
                return x.status == 5 ? "再次认证" : "立即认证";
            case 4:
                return "立即充值";
            case 5:
                return "立即续费";
            case 6:
                return "重新加入";
            case 10:
                return "认证中";
            default:
                return "邀请好友";
        }
    }

    private static void verified(State.Order x, String name, String idCard) {
        x.name = name;
        x.idCard = idCard;
        x.verify = 1;
        if (x.activeDate == null) {
            x.activeDate = x.joinDate + 180 * DAY;
        }
        if (x.paid && (x.status == 4 || x.status == 5 || x.status == 6)) {
            x.status = 2;
        }
    }

    private static List<Object> confirm(State st, State.User u, String json) {
        List<Object> results = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            State.Order x = st.order(u.id, c.get("orderId").getAsString());
            boolean ok = c.get("confirmStatus").getAsInt() == 1;
            x.healthConfirmed = ok;
            results.add(o("name", x.name, "insuranceName", st.insuranceName(x.insuranceId), "amount", x.balanceFen,
                    "confirmStatus", ok ? 1 : 2));
        }
        return results;
    }

    static long days(long since) {
        return Math.max(0, (System.currentTimeMillis() - since) / DAY);
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static boolean ageFits(JsonObject plan, int age) {
        return plan != null && age >= plan.get("minAge").getAsInt() && age <= plan.get("maxAge").getAsInt();
    }

    /** 18 位身份证：出生日期合法且校验位正确 */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]") || age(id) < 0) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** 身份证上的周岁年龄，日期不合法时 -1 */
    static int age(String id) {
        try {
            int y = Integer.parseInt(id.substring(6, 10));
            int m = Integer.parseInt(id.substring(10, 12));
            int d = Integer.parseInt(id.substring(12, 14));
            Calendar now = Calendar.getInstance();
            if (m < 1 || m > 12 || d < 1 || d > 31 || y < 1900 || y > now.get(Calendar.YEAR)) {
                return -1;
            }
            int age = now.get(Calendar.YEAR) - y;
            if (now.get(Calendar.MONTH) + 1 < m || (now.get(Calendar.MONTH) + 1 == m && now.get(Calendar.DAY_OF_MONTH) < d)) {
                age--;
            }
            return age;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
