/*
 * Stand-in for the app's own servers (every host of LocaleConfig, the *Urls/ApiUrls classes, the SMS
 * gateway and the analytics upload). An HTTP server on the loopback address; the app reaches it
 * unchanged through the JVM proxy settings, so each request line carries the absolute URL and is
 * dispatched by its path. Requests and replies of the member/site services are DES3 text made with
 * the app's own CodecUtil; the analytics upload is a plain form post. Every reply is computed from
 * the request and the in-memory ServerState.
 */
package stubserver;

import com.garretra.common.codec.CodecUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {

    /** One endpoint: the parsed request in, the reply text (JSON) out. */
    interface Endpoint {
        String handle(Request request) throws Exception;
    }

    private record Route(boolean des3, Endpoint endpoint) {
    }

    public final ServerState state = new ServerState();

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final String oldProxyHost = System.getProperty("http.proxyHost");
    private final String oldProxyPort = System.getProperty("http.proxyPort");

    /** Starts a server with a fresh state (seed.json) and points the JVM's HTTP proxy at it. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    private StubServer() throws IOException {
        registerEndpoints();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::dispatch);
        http.start();
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops the server and restores the proxy settings found at start. */
    public void stop() {
        http.stop(0);
        restore("http.proxyHost", oldProxyHost);
        restore("http.proxyPort", oldProxyPort);
    }

    // ---- endpoints: one line here plus one method below ----

    private void registerEndpoints() {
        des3("/ws/v1/memberServiceWs/userLogin", this::userLogin);
        des3("/ws/v1/memberServiceWs/getMemberInfo", this::getMemberInfo);
        plain("/appdata/upload", this::analyticsUpload);
        MainEndpoints.register(this);
        AccountEndpoints.register(this);
        ActiveEndpoints.register(this);
        WebSettingEndpoints.register(this);
    }

    /** params username (e-mail or phone), password (PasswordCodec digest). */
    private String userLogin(Request request) {
        ServerState.Account account = state.account(request.param("username"));
        if (account == null) {
            return reply("003011", "账号不存在", null);
        }
        if (!account.password.equals(request.param("password"))) {
            return reply("003019", "密码错误", null);
        }
        state.sessionMemberId = account.memberId;
        JsonObject ret = new JsonObject();
        ret.addProperty("email", account.email);
        ret.addProperty("tbMemberId", account.memberId);
        ret.addProperty("memberName", account.memberName);
        ret.addProperty("tbMemberGroupId", account.memberGroupId);
        ret.addProperty("headImage", account.headImage);
        ret.addProperty("memberLevel", account.memberLevel);
        ret.addProperty("phone", account.phone);
        ret.addProperty("trueName", account.trueName);
        ret.addProperty("idCard", account.idCard);
        ret.addProperty("gender", account.gender);
        ret.addProperty("isActive", account.isActive);
        return reply("000000", "success", ret);
    }

    /** param tbMemberId. */
    private String getMemberInfo(Request request) {
        ServerState.Account account = state.accountById(request.param("tbMemberId"));
        if (account == null) {
            return reply("000001", "用户不存在", null);
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("gender", account.gender);
        ret.addProperty("idCard", account.idCard);
        ret.addProperty("trueName", account.trueName);
        ret.addProperty("phone", account.phone);
        return reply("000000", "success", ret);
    }

    /** Form fields: method, webSite, uniqueCode, ... (one analytics row). */
    private String analyticsUpload(Request request) {
        if (state.analyticsDown) {
            return "[\"busy\"]";
        }
        if (isEmpty(request.field("method")) || isEmpty(request.field("uniqueCode"))) {
            return "[\"error\"]";
        }
        state.analyticsUploads.add(request.fields);
        return "[\"ok\"]";
    }

    // ---- plumbing ----

    /** Reply of the member/site services: {"code","message","ret"}; ret is left out when null. */
    static String reply(String code, String message, JsonElement ret) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        if (ret != null) {
            json.add("ret", ret);
        }
        return json.toString();
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    void des3(String path, Endpoint endpoint) {
        routes.put(path, new Route(true, endpoint));
    }

    void plain(String path, Endpoint endpoint) {
        routes.put(path, new Route(false, endpoint));
    }

    private synchronized void dispatch(HttpExchange exchange) throws IOException {
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                System.err.println("StubServer: no endpoint for " + exchange.getRequestURI());
                send(exchange, 404, "no such endpoint");
                return;
            }
            String body = route.endpoint().handle(Request.read(exchange));
            send(exchange, 200, route.des3() ? CodecUtil.des3Encrypt(body) : body);
            state.answered.add(exchange.getRequestURI().getPath());
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e));
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
