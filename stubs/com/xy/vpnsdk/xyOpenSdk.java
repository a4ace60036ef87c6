// Stand-in for the VPN SDK's xyOpenSdk: starts and stops the tunnel through the stand-in tunnel
// device of de.blinkt.openvpn.core.
package com.xy.vpnsdk;

import android.app.Activity;

import com.xy.vpnsdk.bean.VpnInfo;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.TunnelDevice;

public class xyOpenSdk {
    private static final xyOpenSdk instance = new xyOpenSdk();
    private VpnProfile lastProfile;

    public static xyOpenSdk getInstance() {
        return instance;
    }

    public void startProxy(Activity activity, VpnProfile profile) {
        lastProfile = profile;
        TunnelDevice.start(profile);
    }

    public void stopProxy(Activity activity) {
        TunnelDevice.stop();
    }

    /**
     * The server of the last started profile; null before any start.
     */
    public VpnInfo getLastVpn() {
        if (lastProfile == null) return null;
        VpnInfo info = new VpnInfo();
        info.host = lastProfile.mServerName;
        info.port = lastProfile.mServerPort;
        info.region = lastProfile.mName;
        return info;
    }
}
