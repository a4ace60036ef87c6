// Stand-in for the VPN SDK's ComUtils: builds the OpenVPN profile of a server.
package com.xy.vpnsdk.util;

import com.lt.common.StringUtils;
import com.xy.vpnsdk.bean.VpnInfo;

import de.blinkt.openvpn.VpnProfile;

public class ComUtils {
    /**
     * A profile for the server's host and port, named after its region; null when the info lacks
     * a host or a port.
     */
    public static VpnProfile getVpnVpnProfile(VpnInfo info) {
        if (info == null || StringUtils.isBlank(info.host) || info.port <= 0) return null;
        VpnProfile profile = new VpnProfile(info.region);
        profile.mServerName = info.host;
        profile.mServerPort = info.port;
        return profile;
    }
}
