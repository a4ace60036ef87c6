// Stand-in for the OpenVPN core's VpnProfile: a named profile for one server.
package de.blinkt.openvpn;

import java.util.UUID;

public class VpnProfile {
    private final UUID mUuid = UUID.randomUUID();
    public String mName;
    public String mServerName;
    public int mServerPort;

    public VpnProfile(String name) {
        mName = name;
    }

    public String getUUIDString() {
        return mUuid.toString();
    }
}
