// Stand-in for the VPN SDK's xyState: tells the OpenVPN state names apart.
package com.xy.vpnsdk;

public class xyState {
    /**
     * True for the states in which there is no tunnel.
     */
    public static boolean isNotConnect(String state) {
        return "NOPROCESS".equals(state) || "EXITING".equals(state) || "AUTH_FAILED".equals(state);
    }
}
