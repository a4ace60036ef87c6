// Stand-in for the VPN SDK's request class: each call POSTs a form (the signed-in account and the
// call's params) to the API server off the main thread, and hands the reply to the handler as
// Message(what, RequestInfo), obj null when the call failed.
package com.xy.vpnsdk.net;

import android.os.Handler;

import com.xy.vpnsdk.bean.RequestInfo;
import com.xy.vpnsdk.util.JsonHelper;
import com.xy.vpnsdk.xySetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httpRequest {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler;

    /**
     * handler may be null when no reply is wanted.
     */
    public httpRequest(Handler handler) {
        this.handler = handler;
    }

    public void userInfo(int what) {
        postFast(what, "/user/info", null);
    }

    /**
     * Asks for a server of the chosen area.
     */
    public void getVpnServer(int what) {
        postFast(what, "/user/getServer", Collections.singletonMap("area", xySetting.Instance().getLineAndArea()));
    }

    public void postFast(int what, String path, Map<String, String> params) {
        String url = xySetting.Instance().getServer().Host + path;
        StringBuilder form = new StringBuilder("user=").append(encode(xySetting.Instance().getAccount()));
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.append('&').append(e.getKey()).append('=').append(encode(e.getValue()));
            }
        }
        executor.execute(() -> {
            RequestInfo info = post(url, form.toString());
            if (handler != null) handler.obtainMessage(what, info).sendToTarget();
        });
    }

    private static RequestInfo post(String url, String form) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = con.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = con.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
            }
            return JsonHelper.parseObject(reply.toString("UTF-8"), RequestInfo.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
