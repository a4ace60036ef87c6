// Stand-in for the VPN SDK's httpErrorReport: posts connect reports to the API server.
package com.xy.vpnsdk.net;

import com.xy.vpnsdk.bean.VpnInfo;

import java.util.HashMap;
import java.util.Map;

public class httpErrorReport {
    private static final httpErrorReport instance = new httpErrorReport();
    private final httpRequest request = new httpRequest(null);

    public static httpErrorReport Instance() {
        return instance;
    }

    public void reportConnectVpnError(VpnInfo info) {
        request.postFast(0, "/user/reportError", server(info));
    }

    /**
     * requestTime: ms from the server request to the tunnel's start; conTime: ms from the start
     * to CONNECTED.
     */
    public void reportConnectTime(VpnInfo info, long requestTime, long conTime) {
        Map<String, String> params = server(info);
        params.put("requestTime", String.valueOf(requestTime));
        params.put("conTime", String.valueOf(conTime));
        request.postFast(0, "/user/reportTime", params);
    }

    private static Map<String, String> server(VpnInfo info) {
        Map<String, String> params = new HashMap<>();
        if (info != null) {
            params.put("vpsid", info.vpsid);
            params.put("host", info.host);
        }
        return params;
    }
}
