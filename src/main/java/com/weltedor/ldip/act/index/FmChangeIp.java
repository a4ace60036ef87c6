/*
 * Fetches a VPN server from the backend, starts or stops the proxy with the profile built from it,
 * and mirrors the VPN state in this screen's views. Tapping connect sends a request whose reply
 * comes back through receiveMessage as msg_ss_server, and handleSsServer turns it into a profile
 * for startOrStopVPN. State changes arrive through the VpnStatus listener, which is registered
 * only between onResume and onPause. setConnectedVPN arms a 10-second watchdog that retries with a
 * new server if CONNECTED never arrives, and a CONNECTED state cancels it and reports timings. A
 * separate one-second countdown shows the account's remaining time, taken from the user-info
 * reply.
 */
package com.weltedor.ldip.act.index;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.weltedor.ldip.GlideApp;
import com.weltedor.ldip.R;
import com.weltedor.ldip.act.ActArea;
import com.weltedor.ldip.act.BaseFragmentMy;
import com.weltedor.ldip.databinding.ViewChangeIpBinding;
import com.weltedor.ldip.utils.CommonUtils;
import com.weltedor.ldip.utils.GlideLoader;
import com.lt.app.ResHelper;
import com.lt.common.StringUtils;
import com.lt.common.ltTimer;
import com.xy.vpnsdk.bean.RequestInfo;
import com.xy.vpnsdk.bean.UserInfo;
import com.xy.vpnsdk.bean.VpnInfo;
import com.xy.vpnsdk.l.OnDialogClickListener;
import com.xy.vpnsdk.net.httpErrorReport;
import com.xy.vpnsdk.util.ComUtils;
import com.xy.vpnsdk.util.JsonHelper;
import com.xy.vpnsdk.xyOpenSdk;
import com.xy.vpnsdk.xySetting;
import com.xy.vpnsdk.xyState;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

public class FmChangeIp extends BaseFragmentMy<ActIndex, ViewChangeIpBinding> implements VpnStatus.StateListener {
    /**
     * Server parsed from the last successful reply; the watchdog uses it for the error report and
     * logout, and reportTime uses it for the timing report.
     */
    private VpnInfo mServerInfo;
    /**
     * Timestamps in milliseconds; zero means no measurement is pending, and conStart is set only
     * when startProxy is called.
     */
    private long requestStart = 0;
    private long conStart = 0;
    /**
     * Both request codes are above 10000, the only range receiveMessage handles.
     */
    private final int msg_ss_server = 10001;
    private final int msg_user_info = 10002;
    private ltTimer timer;//延时请求服务是否可以连接
    /**
     * Watchdog callback, run 10 s after a connect begins; it stops its own timer first so it fires
     * once per start. It acts only when a VPN is active but the last state is not CONNECTED: red
     * icon, stop proxy, report, log out of that vpsid, then request a fresh server.
     */
    private ltTimer.ltTimerListener timeListener = timer -> {
        stopTimer();
        if (!isVisible()) return;
        if (!"CONNECTED".equals(VpnStatus.getLastState()) && VpnStatus.isVPNActive() && getActivity() != null) {//非连接成功返回，但是已经开始连接
            GlideLoader.load(this, R.drawable.img_shandian_red, binding.ivConnect);
            xyOpenSdk.getInstance().stopProxy(getActivity());
            if (mServerInfo != null) {
                httpErrorReport.Instance().reportConnectVpnError(mServerInfo);
                getRequest().postFast(0, String.format("/user/dialLogout?vpsid=%1$s", mServerInfo.vpsid), null);
            }
            showMsg(R.string.vpn_not_connect);
            requestServer();
        }
    };
    private ltTimer timerCountDown;//VPN到期时间显示
    private long timeRemain;//剩余时长，秒为单位
    /**
     * Decrements before testing, and the timer starts with no delay, so with timeRemain 2 the
     * first tick shows 1 second left and the second tick reaches 0, hides the label and stops.
     */
    ltTimer.ltTimerListener countDownListener = timer -> {
        if (!isVisible()) return;
        if (--timeRemain <= 0) {
            stopTimerCountDown();
            binding.tvExpireTime.setVisibility(View.INVISIBLE);
        } else {
            binding.tvExpireTime.setVisibility(View.VISIBLE);
            binding.tvExpireTime.setText(ResHelper.getString(R.string.time_surplus, CommonUtils.getFriendlyTime(timeRemain)));
        }
    };

    @Override
    protected void receiveMessage(Message msg) {
        // Codes of 10000 or below are not this fragment's requests; a null payload for one of its
        // own codes only shows a toast.
        if (msg.what <= 10000) return;
        RequestInfo info = (RequestInfo) msg.obj;
        if (info == null) {
            showToast(R.string.bad_request);
            return;
        }
        switch (msg.what) {
            case msg_ss_server:
                handleSsServer(info);
                break;
            case msg_user_info:
                handleInfo(info);
                break;
        }
    }

    @Override
    protected View getLayoutView() {
        binding = ViewChangeIpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        binding.tvConnect.setOnClickListener(this::clickView);
        binding.tvDisconnect.setOnClickListener(this::clickView);
        binding.viewArea.setOnClickListener(this::clickView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so state callbacks only update views while this
        // screen is resumed.
        VpnStatus.addStateListener(this);
        binding.tvArea.setText(xySetting.Instance().getLineAndArea());
        // Remaining time is fetched again on every resume, because onPause stops the countdown.
        requestExpireTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearGif_G();
        VpnStatus.removeStateListener(this);
        stopTimerCountDown();
    }

    private void clickView(View view) {
        int id = view.getId();
        if (id == R.id.tv_connect) {//连接
            showProgressDialog(R.string.request_server);
            // An active VPN is stopped first and the server request is posted 1000 ms later, so
            // the new start follows the stop rather than racing it.
            if (VpnStatus.isVPNActive()) {
                xyOpenSdk.getInstance().stopProxy(getAttachActivity());
                new Handler().postDelayed(this::requestServer, 1000);
            } else {
                requestServer();
            }
        } else if (id == R.id.tv_disconnect) {//断开
            xyOpenSdk.getInstance().stopProxy(getAttachActivity());
        } else if (id == R.id.view_area) {
            startAct(ActArea.class);
        }
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level, Intent intent) {
        // updateView hops to the UI thread itself, so this callback may come from any thread.
        updateView(state);
    }

    @Override
    public void setConnectedVPN(String uuid) {
        log("ConnectedVPN:" + uuid);
        // A blank uuid is handled like a missing state: updateView shows the idle view only when
        // no VPN is active.
        if (StringUtils.isBlank(uuid)) {
            updateView(null);
        } else {
            // A non-blank uuid means a connect has begun: arm the watchdog and show the loading
            // animation, both on the UI thread.
            Runnable runnable = () -> {
                startTimer();
                loadGif();
            };
            if (getActivity() != null) getActivity().runOnUiThread(runnable);
        }
    }

    private void startOrStopVPN(VpnProfile profile) {
        // If the active VPN already uses this profile's uuid, the call disconnects instead of
        // reconnecting; only a real start stamps conStart for reportTime.
        if (VpnStatus.isVPNActive() && profile.getUUIDString().equals(VpnStatus.getLastConnectedVPNProfile())) {
            xyOpenSdk.getInstance().stopProxy(getActivity());
        } else {
            xyOpenSdk.getInstance().startProxy(getActivity(), profile);
            conStart = System.currentTimeMillis();
        }
    }

    private void requestServer() {
        // Marks the start of the server request; reportTime measures request time up to conStart.
        requestStart = System.currentTimeMillis();
        getRequest().getVpnServer(msg_ss_server);
    }

    private void requestExpireTime() {
        // Skipped when not logged in, leaving the expire label as it was.
        if (xySetting.Instance().isLogin()) getRequest().userInfo(msg_user_info);
    }

    private void reportTime() {
        // Example: request at 1000 ms, start at 1400 ms, CONNECTED at 3400 ms gives requestTime
        // 400 and conTime 2000.
        // A CONNECTED replayed on resume, with no connect started here since the last report, is
        // not timed.
        if (conStart == 0) return;
        long requestTime = conStart - requestStart;
        long conTime = System.currentTimeMillis() - conStart;
        // Cleared before posting so a later CONNECTED without a new connect returns early instead
        // of reporting twice.
        conStart = 0;
        requestStart = 0;
        log("requestTime:" + requestTime + "conTime:" + conTime);
        // Posted 1000 ms later; the lambda reads mServerInfo when it runs, not when posted.
        new Handler().postDelayed(() -> httpErrorReport.Instance().reportConnectTime(mServerInfo, requestTime, conTime), 1000);
    }

    private void handleSsServer(RequestInfo info) {
        // Closes the progress dialog opened in clickView, whatever the reply.
        closeAllDialog();
        if (info.isOk()) {
            mServerInfo = JsonHelper.parseObject(info.data, VpnInfo.class);
            VpnProfile compatProfile = ComUtils.getVpnVpnProfile(mServerInfo);
            // A reply that cannot be turned into a profile shows an error and starts nothing.
            if (compatProfile == null) {
                showMsg(R.string.error_data);
            } else {
                startOrStopVPN(compatProfile);
            }
        } else if (info.status == -19) {
            showDialog(R.string.vpn_get_auth_fail, R.string.i_know, R.string.buy_now, new OnDialogClickListener() {
                @Override
                public void onClickLeftButton() {//i_know
                }

                @Override
                public void onClickRightButton() {//buy_now
                    if (getActivity() != null) ((ActIndex) getActivity()).changeAct(1);
                }

                @Override
                public void onClose() {
                }
            });
        } else {
            showDialogTips(info.getErrorMsg());
        }
    }

    private void handleInfo(RequestInfo info) {
        if (info.isOk()) {
            UserInfo userInfo = JsonHelper.parseObject(info.data, UserInfo.class);
            // The user is stored and the countdown started only when the reply carries a non-blank
            // customer name; otherwise the label is left unchanged.
            if (userInfo != null && !StringUtils.isBlank(userInfo.getCustomerName())) {
                xySetting.Instance().setUser(userInfo);
                // Taken as seconds, the unit of timeRemain.
                startTimerCountDown(userInfo.getRemainTime());
            }
        } else {
            binding.tvExpireTime.setVisibility(View.INVISIBLE);
        }
    }

    private void updateView(final String state) {
        Runnable runnable = () -> {
            if (!isVisible()) return;
            // No state and no active VPN resets only the button texts; tvState and the IP labels
            // are left as they were.
            if (StringUtils.isBlank(state) && !VpnStatus.isVPNActive()) {//防止在后台恢复后没有VPN状态
                binding.tvConnect.setText(R.string.change_ip_now);
                updateDisconnectView(false);
            } else {
                // Default text, replaced only in the CONNECTED branch.
                binding.tvState.setText(R.string.not_connect);
                if ("CONNECTED".equals(state)) {
                    // CONNECTED finishes the attempt: report timings, blue icon, close dialogs,
                    // cancel the watchdog, and show the host and region of the last VPN.
                    reportTime();
                    clearGif_B();
                    closeAllDialog();
                    stopTimer();
                    binding.tvConnect.setText(R.string.change_ip);
                    binding.tvState.setText(R.string.connected);
                    updateDisconnectView(true);
                    VpnInfo vpnInfo = xyOpenSdk.getInstance().getLastVpn();
                    if (vpnInfo != null) {
                        binding.tvIpNow.setText(vpnInfo.host);
                        binding.tvPlaceNow.setText(vpnInfo.getRegion());
                    }
                } else if (xyState.isNotConnect(state)) {
                    closeAllDialog();
                    clearGif_G();
                    binding.tvIpNow.setText(R.string.not_yet);
                    binding.tvPlaceNow.setText("");
                    binding.tvConnect.setText(R.string.change_ip_now);
                    updateDisconnectView(false);
                } else {
                    binding.tvConnect.setText(R.string.change_ip);
                    updateDisconnectView(true);
                }
            }
        };
        if (getActivity() != null) getActivity().runOnUiThread(runnable);
    }

    private void updateDisconnectView(boolean enable) {
        binding.tvDisconnect.setEnabled(enable);
        if (enable) {
            binding.tvDisconnect.setTextColor(ResHelper.Instance().getColor(R.color.blue_2));
        } else {
            binding.tvDisconnect.setTextColor(ResHelper.Instance().getColor(R.color.font_black));
        }
    }

    private void startTimer() {
        if (timer != null) timer.stopTimer();
        else timer = new ltTimer();
        // First run after 10000 ms; the listener stops the timer, so the 10000 ms period never
        // repeats.
        timer.startTimer(timeListener, 10000, 10000);
    }

    private void stopTimer() {
        if (timer != null) timer.stopTimer();
    }

    private void startTimerCountDown(long time) {
        timeRemain = time;
        // A new value restarts the countdown from scratch, ticking every 999 ms with no initial
        // delay.
        if (timerCountDown == null) timerCountDown = new ltTimer();
        else timerCountDown.stopTimer();
        timerCountDown.startTimer(countDownListener, 0, 999);
    }

    private void stopTimerCountDown() {
        if (timerCountDown != null) timerCountDown.stopTimer();
    }

    private void loadGif() {
        if (!isVisible() || getActivity() == null) return;
        // Both listener methods return false, so Glide still applies or reports the result itself;
        // the listener changes nothing.
        GlideApp.with(this)
                .load(R.drawable.loading)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(new RequestOptions()
                        .centerCrop()).into(binding.ivConnect);
    }

    private void clearGif_B() {
        // Blue icon marks a connection, grey the idle state, and red, set by the watchdog, a
        // failed attempt.
        GlideLoader.load(this, R.drawable.img_shandian_blue, binding.ivConnect);
    }

    private void clearGif_G() {
        GlideLoader.load(this, R.drawable.img_shandian_grey, binding.ivConnect);
    }
}
