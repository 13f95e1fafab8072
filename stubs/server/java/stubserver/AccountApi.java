// Stand-in for the vendor's API servers (a small working replacement, not the real service):
// the account area. Login codes, phone / WeChat login, binding, token refresh and check (the
// account service), and the passport host's user info, profile update, one-click login and the
// picture upload.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.o;

/**
 * Registers the account routes, all of which read and change the shared State. Login codes are
 * issued and checked per mobile number, and each login answers with State.login of the found or
 * newly created user. A WeChat identity is kept as "wx_" plus thirdCode. Binding a mobile that
 * another account already owns merges into that account and logs it in. The upload route stores
 * the multipart picture part through State.saveUpload.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // 发送验证码：mobile、bizType
        s.route("/api/account/v2/sendVerifyCode", r -> {
            st.issueCode(mobile(r));
            return new JsonObject();
        });

        // 手机号 + 验证码登录，未注册则注册
        s.route("/api/account/v2/regWithMobile", r -> {
            String mobile = mobile(r);
            st.checkCode(mobile, r.need("verifyCode"));
            State.User u = st.userByMobile(mobile);
            if (u == null) {
                u = st.newUser(mobile, null);
            }
            return st.login(u);
        });

        // 微信登录：thirdCode 视为该微信账号的标识；新账号尚未绑定手机号
        s.route("/api/account/v2/regWithWx", r -> {
            String openId = "wx_" + r.need("thirdCode");
            State.User u = st.userByWx(openId);
            if (u == null) {
                u = st.newUser(null, openId);
            }
            return st.login(u);
        });

        s.route("/api/account/v2/bindWx", r -> {
            State.User u = r.user();
            String openId = "wx_" + r.need("thirdCode");
            State.User other = st.userByWx(openId);
            if (other != null && other != u) {
                throw new Fail(20301, "该微信已绑定其他账号");
            }
            u.wxOpenId = openId;
            return true;
        });

        s.route("/api/account/v2/isBindWx", r -> r.user().wxOpenId != null);

        // 绑定手机号：号码已属于另一账号时，把微信并入那个账号并登录它
        s.route("/api/account/v2/bindMobile", r -> {
            State.User u = r.user();
            String mobile = mobile(r);
            st.checkCode(mobile, r.need("verifyCode"));
            State.User other = st.userByMobile(mobile);
            if (other != null && other != u) {
                st.merge(u, other);
                return st.login(other);
            }
            u.mobile = mobile;
            return st.login(u);
        });

        s.route("/api/account/v2/changeBindMobile", r -> {
            State.User u = r.user();
            String mobile = mobile(r);
            String code = r.need("verifyCode");
            st.checkCode(mobile, code);
            // 换绑后客户端用同一验证码再登录一次（regWithMobile），验证码留到那时
            st.codes.put(mobile, code);
            State.User other = st.userByMobile(mobile);
            if (other != null && other != u) {
                throw new Fail(20302, "该手机号已被其他账号绑定");
            }
            u.mobile = mobile;
            return st.login(u);
        });

        // refreshToken 换新的一对 token；失效时 10301
        s.route("/api/account/v2/refreshToken", r -> {
            State.Token t = st.refreshTokens.remove(r.str("refreshToken", ""));
            if (t == null || t.expiresAt < System.currentTimeMillis() || !st.users.containsKey(t.userId)) {
                throw new Fail(10301, "登录已失效，请重新登录");
            }
            return st.login(st.users.get(t.userId));
        });

        // token 有效时返回用户；token 过期而 refreshToken 有效时 20203；都无效时 10301
        s.route("/api/account/v2/isTokenExpired", r -> {
            String token = r.str("sdToken", "");
            State.User u = st.userByToken(token);
            if (u != null) {
                return st.userInfo(u, st.tokens.get(token), st.refreshTokens.get(r.str("refreshToken", "")));
            }
            State.Token rt = st.refreshTokens.get(r.str("refreshToken", ""));
            if (rt != null && rt.expiresAt >= System.currentTimeMillis()) {
                throw new Fail(20203, "登录已过期");
            }
            throw new Fail(10301, "登录已失效，请重新登录");
        });

        // ---- passport 主机 ----

        s.route("/api/account/v2/userInfo", r -> passportInfo(r.user()));

        s.route("/api/account/v2/add-or-update-app-info", r -> {
            State.User u = r.user();
            String nick = r.str("nickname");
            if (nick != null) {
                nick = nick.trim();
                if (nick.isEmpty() || nick.length() > 16) {
                    throw new Fail(20401, "昵称需为1-16个字符");
                }
                u.nickname = nick;
            }
            String head = r.str("headImgUrl");
            if (head != null && !head.isEmpty()) {
                // 本服务的图片地址只存路径部分，应答时再补全
                u.avatar = head.startsWith(st.base + "/img/") ? head.substring(st.base.length()) : head;
            }
            return passportInfo(u);
        });

        // 一键登录：jyParams 为手机号，或含 mobile 字段的 JSON
        s.route("/api/account/v2/regWithJy", r -> {
            String p = r.need("jyParams").trim();
            String mobile = p;
            if (p.startsWith("{")) {
                JsonElement m = JsonParser.parseString(p).getAsJsonObject().get("mobile");
                mobile = m == null ? "" : m.getAsString();
            }
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail(10005, "一键登录校验失败");
            }
            State.User u = st.userByMobile(mobile);
            if (u == null) {
                u = st.newUser(mobile, null);
            }
            JsonObject info = st.login(u);
            info.addProperty("userId", u.id);
            info.addProperty("openId", u.wxOpenId);
            return info;
        });

        // 上传头像等图片：multipart 的 picture 部分，存下后按 /img/u/ 地址返回
        s.route("/api/cfm/upload", r -> {
            r.user();
            byte[] bytes = r.files.get("picture");
            if (bytes == null) {
                throw new Fail(10001, "缺少文件");
            }
            if (bytes.length == 0) {
                throw new Fail(10006, "文件为空");
            }
            return o("picture", st.saveUpload(bytes, r.fileNames.get("picture")));
        });
    }

    private static String mobile(StubServer.Req r) {
        String m = r.need("mobile").trim();
        if (!m.matches("1\\d{10}")) {
            throw new Fail(10002, "手机号格式不正确");
        }
        return m;
    }

    private static JsonObject passportInfo(State.User u) {
        return o("mobile", u.mobile, "nickname", u.nickname, "headImgUrl", u.avatar,
                "isBindMobile", u.bindMobile(), "cryptoUserId", "C" + Long.toHexString(u.id * 7919));
    }
}
