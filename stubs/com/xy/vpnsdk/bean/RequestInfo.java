// Stand-in for the VPN SDK's RequestInfo: one reply of the API server, {"status", "msg", "data"},
// where data is the JSON text of the reply's object.
package com.xy.vpnsdk.bean;

public class RequestInfo {
    public int status;
    public String msg;
    public String data;

    public boolean isOk() {
        return status == 1;
    }

    public String getErrorMsg() {
        return msg == null || msg.isEmpty() ? "error " + status : msg;
    }
}
