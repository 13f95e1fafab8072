// Stand-in for the vendor's API servers (a small working replacement, not the real service).
// One HTTP server on 127.0.0.1 answers every path of the app's retrofit interfaces (main, msg,
// hawk, upload, passport, pay, account and report hosts alike), keeping its state in memory,
// seeded from stubs/server/data.json. Point the app at it with -Dmutual.api.url=<url()>.
// This file: start/stop, the router, request parsing (query, form, JSON, multipart), images.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** 需要重新登录时的错误码（AccountRxCallBack 据此登出） */
    static final int CODE_RELOGIN = 20102;

    private static volatile StubServer current;

    final State state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Api> routes = new HashMap<>();

    /** 一个接口：返回 data（自动包成 {code:0,message,data}），或 Raw 原样返回 */
    interface Api {
        Object call(Req r) throws Exception;
    }

    /** 原样返回的应答体（上报接口返回数字 1） */
    static class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    /** 业务错误，转成 {code, message, data:null} */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(int port, File dir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State(dir, "http://127.0.0.1:" + http.getAddress().getPort());
        AccountApi.register(this);
        HomeApi.register(this);
        OrderApi.register(this);
        PayApi.register(this);
        NoticeApi.register(this);
        MsgApi.register(this);
        MiscApi.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** 在 127.0.0.1 的 port 端口启动（0 表示任选空闲端口），数据目录为 stubs/server */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, dataDir());
        s.http.start();
        current = s;
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    /** 形如 http://127.0.0.1:PORT，不带结尾斜杠 */
    public String url() {
        return state.base;
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    // ---- 测试钩子（作用于最近启动的实例） ----

    /** 最近一次给该手机号发出的验证码，没有时为 null */
    public static String lastCode(String phone) {
        return current().state.lastCodes.get(phone);
    }

    /** 让所有已发出的登录 token 过期（refresh token 仍有效） */
    public static void expireTokens() {
        State st = current().state;
        synchronized (st) {
            for (State.Token t : st.tokens.values()) {
                t.expiresAt = 0;
            }
        }
    }

    /** 模拟支付回调：把该预支付单记为已付，订单随之生效；单号不存在时返回 false */
    public static boolean markPaid(String payServiceOrderId) {
        State st = current().state;
        synchronized (st) {
            return st.markPaid(payServiceOrderId);
        }
    }

    /** 当前内存状态（订单、反馈、上报等），测试用来核对 */
    public static State state() {
        return current().state;
    }

    private static StubServer current() {
        if (current == null) {
            throw new IllegalStateException("stub server not started");
        }
        return current;
    }

    private static File dataDir() {
        String dir = System.getProperty("stubserver.dir");
        if (dir != null) {
            return new File(dir);
        }
        File f = new File("").getAbsoluteFile();
        while (f != null) {
            File d = new File(f, "stubs/server");
            if (new File(d, "data.json").isFile()) {
                return d;
            }
            f = f.getParentFile();
        }
        throw new IllegalStateException("stubs/server/data.json not found; set -Dstubserver.dir");
    }

    // ---- 请求处理 ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                serveImage(ex, path.substring(5));
                return;
            }
            if (path.startsWith("/doc/")) {
                byte[] doc = NoticeApi.doc(state, path.substring(5));
                send(ex, doc == null ? 404 : 200, doc == null ? "text/plain" : "application/pdf",
                        doc == null ? "not found".getBytes(StandardCharsets.UTF_8) : doc);
                return;
            }
            Api api = routes.get(path);
            JsonElement out;
            if (api == null) {
                out = fail(404, "接口不存在: " + path);
            } else {
                Req r = new Req(ex, state);
                synchronized (state) {
                    out = answer(api, r);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement answer(Api api, Req r) throws Exception {
        try {
            Object data = api.call(r);
            if (data instanceof Raw) {
                return ((Raw) data).body;
            }
            JsonObject res = new JsonObject();
            res.addProperty("code", 0);
            res.addProperty("message", "success");
            res.add("data", state.abs(tree(data)));
            return res;
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    private static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        res.addProperty("message", message);
        res.add("data", JsonNull.INSTANCE);
        return res;
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        byte[] bytes = state.image(name);
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "image/png", bytes);
        }
    }

    /** 公示材料等 PDF：按文件名现做的小 PDF，每页写文件名和页码 */
    static byte[] pdf(String title, int pages) {
        String text = title.replaceAll("[^A-Za-z0-9._-]", "");
        String[] objs = new String[3 + 2 * pages];
        objs[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objs[2] = "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>";
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
            objs[3 + 2 * i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents " + (5 + 2 * i)
                    + " 0 R /Resources << /Font << /F1 3 0 R >> >> >>";
            String stream = "BT /F1 14 Tf 20 100 Td (" + text + " " + (i + 1) + "/" + pages + ") Tj ET";
            objs[4 + 2 * i] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        }
        objs[1] = "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>";
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            sb.append(String.format("%010d 00000 n \n", off));
        }
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- JSON 小工具 ----

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** o("k1", v1, "k2", v2, ...)，值为 null 时省略该键 */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                obj.add((String) kv[i], tree(kv[i + 1]));
            }
        }
        return obj;
    }

    static JsonArray arr(List<?> list) {
        JsonArray a = new JsonArray();
        for (Object v : list) {
            a.add(tree(v));
        }
        return a;
    }

    /** 文字单元 PTextCellEntity */
    static JsonObject cell(String text) {
        return o("text", text, "textColorCode", "#333333", "bgColorCode", "#FFFFFF");
    }

    // ---- 请求 ----

    /** 一次请求：查询串、表单、JSON 体与 multipart 都并入 params，文件放在 files */
    static class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonElement json;
        private final State state;

        Req(HttpExchange ex, State state) throws IOException {
            this.state = state;
            path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (body.length == 0) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
        }

        String str(String name) {
            return params.get(name);
        }

        String str(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        /** 必填参数，缺少时报 10001 */
        String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new Fail(10001, "缺少参数 " + name);
            }
            return v;
        }

        int intv(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        String token() {
            return str("AuthorizationV2", "");
        }

        /** 已登录用户；token 未知或过期时报 20102（重新登录） */
        State.User user() {
            State.User u = userOrNull();
            if (u == null) {
                throw new Fail(CODE_RELOGIN, "登录已失效，请重新登录");
            }
            return u;
        }

        /** token 有效时的用户，否则 null（首页等可匿名访问的接口用） */
        State.User userOrNull() {
            return state.userByToken(token());
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(decode(k), decode(v));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // \r\n
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // 去掉分隔符前的 \r\n
                byte[] data = new byte[Math.max(0, dataEnd - headEnd - 4)];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    files.put(name, data);
                    fileNames.put(name, fileName);
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) {
                i = head.indexOf(";" + key + "=\"");
            }
            if (i < 0) {
                return null;
            }
            int s = i + key.length() + 3;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = from; i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static byte[] readFile(File f) {
        try {
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** 用法：StubServer [port]，不给或为 0 时任选空闲端口；打印地址后一直运行 */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("[stub] API stand-in listening on " + s.url());
        System.out.println("[stub] run the app with -Dmutual.api.url=" + s.url());
        Thread.currentThread().join();
    }
}
