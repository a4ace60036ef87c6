// Stand-in for the VPN SDK's VpnInfo: a VPN server that the API server hands out.
package com.xy.vpnsdk.bean;

public class VpnInfo {
    public String vpsid;
    public String host;
    public int port;
    public String region;

    public String getRegion() {
        return region;
    }
}
