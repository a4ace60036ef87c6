// Stand-in for the VPN SDK's xySetting: settings kept on the device in SharedPreferences. The
// API server's host and the signed-in account are plain settings here (sign-in is a stand-in).
package com.xy.vpnsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.lt.common.StringUtils;
import com.xy.vpnsdk.bean.UserInfo;
import com.xy.vpnsdk.util.JsonHelper;

public class xySetting {
    public static class Server {
        public String Host;
    }

    private static xySetting instance;
    private final SharedPreferences sp;
    private final String defaultArea;

    private xySetting(Context context, String defaultArea) {
        sp = context.getSharedPreferences("xy_setting", Context.MODE_PRIVATE);
        this.defaultArea = defaultArea;
    }

    /**
     * Called once at start; defaultArea is the area used until one is chosen.
     */
    public static void init(Context context, String defaultArea) {
        instance = new xySetting(context, defaultArea);
    }

    public static xySetting Instance() {
        return instance;
    }

    public Server getServer() {
        Server server = new Server();
        server.Host = sp.getString("host", "");
        return server;
    }

    public void setServerHost(String host) {
        sp.edit().putString("host", host).apply();
    }

    public String getAccount() {
        return sp.getString("account", "");
    }

    public void setAccount(String account) {
        sp.edit().putString("account", account).apply();
    }

    public boolean isLogin() {
        return !StringUtils.isBlank(getAccount());
    }

    public void setUser(UserInfo user) {
        sp.edit().putString("user", JsonHelper.toJSONString(user)).apply();
    }

    public String getLineAndArea() {
        return sp.getString("area", defaultArea);
    }

    public void setLineAndArea(String area) {
        sp.edit().putString("area", area).apply();
    }
}
