// Plain stand-in for the OpenVPN tunnel device and its service: nothing is routed. A started
// profile is CONNECTING until a TCP connection to its server's host and port opens, then
// CONNECTED; a server that does not answer leaves it CONNECTING.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TunnelDevice {
    private static Socket socket;

    public static synchronized void start(VpnProfile profile) {
        Socket tunnel = new Socket();
        socket = tunnel;
        VpnStatus.setConnectedVPN(profile.getUUIDString());
        VpnStatus.updateState("CONNECTING", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        new Thread(() -> {
            try {
                tunnel.connect(new InetSocketAddress(profile.mServerName, profile.mServerPort), 5000);
            } catch (IOException e) {
                return;
            }
            synchronized (TunnelDevice.class) {
                if (socket == tunnel) VpnStatus.updateState("CONNECTED", ConnectionStatus.LEVEL_CONNECTED);
            }
        }).start();
    }

    public static synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
        VpnStatus.updateState("NOPROCESS", ConnectionStatus.LEVEL_NOTCONNECTED);
        VpnStatus.setConnectedVPN("");
    }
}
