// Stand-in for the OpenVPN core's VpnStatus: the last tunnel state and the listeners told of it.
package de.blinkt.openvpn.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    public interface StateListener {
        void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private static String lastState = "NOPROCESS";
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String lastConnectedVPN = "";

    /**
     * The new listener is told the last state at once.
     */
    public static void addStateListener(StateListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        listener.updateState(lastState, "", 0, lastLevel, null);
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    public static String getLastState() {
        return lastState;
    }

    public static boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    public static String getLastConnectedVPNProfile() {
        return lastConnectedVPN;
    }

    public static void updateState(String state, ConnectionStatus level) {
        lastState = state;
        lastLevel = level;
        // Listeners always get an empty message, resource id 0 and a null intent in this stub,
        // unlike the OpenVPN core, which passes each state's own message and intent.
        for (StateListener listener : listeners) listener.updateState(state, "", 0, level, null);
    }

    public static void setConnectedVPN(String uuid) {
        lastConnectedVPN = uuid;
        for (StateListener listener : listeners) listener.setConnectedVPN(uuid);
    }
}
