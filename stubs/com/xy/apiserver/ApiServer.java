// Small stand-in for the VPN provider's API server, on the JDK's HTTP server on this machine's
// loopback address. It keeps accounts with a paid-until time (every account is unpaid until
// grantTime is called), VPN servers by area, dial sessions and every request it gets.
package com.xy.apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    private static final Gson gson = new Gson();
    private final InetAddress loopback = InetAddress.getLoopbackAddress();
    private final HttpServer http;
    /**
     * Listens without accepting: a TCP connection to it opens, as to a live VPN server.
     */
    private final ServerSocket vpnPort;
    private final Map<String, String> customerNames = new ConcurrentHashMap<>();
    private final Map<String, Long> paidUntil = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> serversByArea = new HashMap<>();
    /**
     * Open dial sessions: vpsid to account.
     */
    public final Map<String, String> dialSessions = new ConcurrentHashMap<>();
    /**
     * Every request, as its path and its form, for example "/user/getServer {area=香港, user=demo}".
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        vpnPort = new ServerSocket(0, 50, loopback);
        int closedPort;
        try (ServerSocket closed = new ServerSocket(0, 1, loopback)) {
            closedPort = closed.getLocalPort();
        }
        addServer("香港", "hk-1", vpnPort.getLocalPort());
        addServer("日本", "jp-1", vpnPort.getLocalPort());
        addServer("美国", "us-1", closedPort);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * The address that xySetting's server host is set to.
     */
    public String url() {
        return "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void addAccount(String account, String customerName) {
        customerNames.put(account, customerName);
        paidUntil.putIfAbsent(account, 0L);
    }

    /**
     * Pays for the account's time from now on.
     */
    public void grantTime(String account, long seconds) {
        paidUntil.put(account, System.currentTimeMillis() + seconds * 1000);
    }

    public void stop() throws IOException {
        http.stop(0);
        vpnPort.close();
    }

    private void addServer(String area, String vpsid, int port) {
        Map<String, Object> server = new LinkedHashMap<>();
        server.put("vpsid", vpsid);
        server.put("host", loopback.getHostAddress());
        server.put("port", port);
        server.put("region", area);
        serversByArea.put(area, server);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        try (InputStream in = exchange.getRequestBody()) {
            parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), form);
        }
        requests.add(path + " " + form);
        String account = form.get("user");
        Long until = account == null ? null : paidUntil.get(account);
        long remain = until == null ? 0 : Math.max(0, (until - System.currentTimeMillis() + 999) / 1000);
        String reply;
        if (path.equals("/wap/help.html")) {
            send(exchange, "text/html", "<html><body><h1>帮助</h1></body></html>");
            return;
        } else if (path.startsWith("/user/report")) {
            reply = reply(1, "", null);
        } else if (until == null) {
            reply = reply(-1, "用户不存在", null);
        } else if (path.equals("/user/info")) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("customerName", customerNames.get(account));
            user.put("remainTime", remain);
            reply = reply(1, "", user);
        } else if (path.equals("/user/getServer")) {
            Map<String, Object> server = serversByArea.get(form.get("area"));
            if (remain <= 0) {
                reply = reply(-19, "剩余时长不足", null);
            } else if (server == null) {
                reply = reply(-2, "该地区暂无服务器", null);
            } else {
                dialSessions.put((String) server.get("vpsid"), account);
                reply = reply(1, "", server);
            }
        } else if (path.equals("/user/dialLogout")) {
            dialSessions.remove(form.get("vpsid"));
            reply = reply(1, "", null);
        } else {
            reply = reply(-404, "未知请求", null);
        }
        send(exchange, "application/json", reply);
    }

    private static String reply(int status, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        if (data != null) reply.put("data", gson.toJson(data));
        return gson.toJson(reply);
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
