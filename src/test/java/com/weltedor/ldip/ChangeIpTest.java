/*
 * Robolectric tests of the change-IP page against ApiServer: the remaining-time line and its
 * countdown, the unpaid and error replies, connecting, changing IP and disconnecting, the watchdog
 * that replaces a server whose port refuses connections, and the area picker. signIn registers an
 * account on the server and in xySetting, resumeAs switches account and resumes the activity so
 * the page asks again, and count tallies logged requests by path prefix.
 */
package com.weltedor.ldip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltedor.ldip.act.ActArea;
import com.weltedor.ldip.act.index.ActIndex;
import com.weltedor.ldip.act.index.FmHelp;
import com.xy.vpnsdk.xySetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Native graphics, so that the icon's colour can be read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeIpTest extends AppTest {
    private ActIndex act;

    private TextView text(int id) {
        return act.findViewById(id);
    }

    /**
     * 0 while the drawable is not yet a BitmapDrawable, so waitFor keeps polling until the icon is
     * loaded.
     */
    private int iconColor() {
        Drawable icon = ((ImageView) act.findViewById(R.id.iv_connect)).getDrawable();
        if (!(icon instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private void signIn(String account, String customerName, long paidSeconds) {
        server.addAccount(account, customerName);
        // Zero seconds leaves the account unpaid, since addAccount starts it at 0.
        if (paidSeconds > 0) server.grantTime(account, paidSeconds);
        xySetting.Instance().setAccount(account);
    }

    private void resumeAs(String account) {
        xySetting.Instance().setAccount(account);
        controller.pause().resume();
    }

    private long count(String request) {
        return server.requests.stream().filter(r -> r.startsWith(request)).count();
    }

    private Dialog dialogAfterProgress() throws InterruptedException {
        // The progress dialog shows first; the one shown after it carries the reply.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    private void connect() throws InterruptedException {
        text(R.id.tv_connect).performClick();
        waitFor(() -> text(R.id.tv_state).getText().toString().equals("已连接"));
    }

    @Test
    public void expiryCountsDownEachSecond() throws Exception {
        signIn("a", "客户A", 3661);
        act = start();
        waitFor(() -> text(R.id.tv_expire_time).getVisibility() == View.VISIBLE);
        // 3660 seconds through CommonUtils: 3660 / 3600 = 1 hour, 3660 % 3600 / 60 = 1 minute, 0
        // seconds, hence 1小时1分0秒, one second under the 3661 granted.
        assertEquals("剩余时长：1小时1分0秒", text(R.id.tv_expire_time).getText().toString());
        // 999 ms of main-looper time reaches the next tick: 3659 gives 1小时0分59秒.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals("剩余时长：1小时0分59秒", text(R.id.tv_expire_time).getText().toString());
    }

    @Test
    public void expiryHidesAtZeroAndOnErrorAndIgnoresNamelessReply() throws Exception {
        // With a blank customer name the page is expected to ignore the info reply, so the line
        // stays invisible; the sleep and idle let that reply arrive before the check.
        signIn("nameless", "", 100);
        act = start();
        waitFor(() -> count("/user/info") == 1);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, text(R.id.tv_expire_time).getVisibility());

        // Each round first shows the line with a paid account, then switches to one that ends it:
        // zero has 1 s paid, and unknown was never added, so the server answers -1.
        for (String ending : new String[]{"zero", "unknown"}) {
            signIn("a", "客户A", 3600);
            resumeAs("a");
            waitFor(() -> text(R.id.tv_expire_time).getVisibility() == View.VISIBLE);
            if (ending.equals("zero")) signIn("zero", "客户Z", 1);
            resumeAs(ending);
            waitFor(() -> text(R.id.tv_expire_time).getVisibility() == View.INVISIBLE);
        }
    }

    @Test
    public void unpaidConnectOffersToBuyAndBuyShowsHelp() throws Exception {
        signIn("u", "客户U", 0);
        act = start();
        // The server refuses getServer with -19 because 0 s remain, which the test expects to show
        // as vpn_get_auth_fail.
        text(R.id.tv_connect).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        AlertDialog dialog = (AlertDialog) dialogAfterProgress();
        assertEquals(act.getString(R.string.vpn_get_auth_fail), shadowOf(dialog).getMessage().toString());
        // The positive button is expected to switch to the help page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FmHelp);
    }

    @Test
    public void serverErrorsAreShown() throws Exception {
        signIn("a", "客户A", 3600);
        // No server is listed for this area, so the server's -2 message is expected word for word.
        xySetting.Instance().setLineAndArea("新加坡");
        act = start();
        text(R.id.tv_connect).performClick();
        assertEquals("该地区暂无服务器", shadowOf((AlertDialog) dialogAfterProgress()).getMessage().toString());

        // With the server stopped the request fails, and a bad_request toast is expected instead
        // of a dialog.
        server.stop();
        text(R.id.tv_connect).performClick();
        waitFor(() -> act.getString(R.string.bad_request).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void connectReconnectAndDisconnect() throws Exception {
        signIn("a", "客户A", 3600);
        act = start();
        connect();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("更换IP", text(R.id.tv_connect).getText().toString());
        // The IP shown is the server URL without scheme and port, which is the loopback address
        // the hk-1 entry points to.
        assertEquals(server.url().replaceAll("http://|:\\d+$", ""), text(R.id.tv_ip_now).getText().toString());
        assertEquals("香港", text(R.id.tv_place_now).getText().toString());
        assertTrue(text(R.id.tv_disconnect).isEnabled());
        assertEquals(act.getColor(R.color.blue_2), text(R.id.tv_disconnect).getCurrentTextColor());
        // Blue once connected, grey after disconnecting; polled because the icon may load later
        // than the texts change.
        waitFor(() -> iconColor() == 0xFF1E88E5);
        // After one connected second a single reportTime is sent; a pause and resume must not send
        // another within the next second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> count("/user/reportTime") == 1);
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertEquals(1, count("/user/reportTime"));

        // Tapping connect while connected changes IP: the IP resets to 暂无 at once, and a second
        // getServer follows.
        text(R.id.tv_connect).performClick();
        assertEquals("暂无", text(R.id.tv_ip_now).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> text(R.id.tv_state).getText().toString().equals("已连接"));
        assertEquals(2, count("/user/getServer"));

        text(R.id.tv_disconnect).performClick();
        assertEquals("立即换IP", text(R.id.tv_connect).getText().toString());
        assertEquals("暂无", text(R.id.tv_ip_now).getText().toString());
        assertFalse(text(R.id.tv_disconnect).isEnabled());
        assertEquals(act.getColor(R.color.font_black), text(R.id.tv_disconnect).getCurrentTextColor());
        waitFor(() -> iconColor() == 0xFF9E9E9E);
    }

    @Test
    public void watchdogReplacesServerThatDoesNotAnswer() throws Exception {
        signIn("a", "客户A", 3600);
        // This area's server points at a closed port, so the connection never opens: disconnect
        // becomes enabled while the state stays 未连接.
        xySetting.Instance().setLineAndArea("美国");
        act = start();
        text(R.id.tv_connect).performClick();
        waitFor(() -> text(R.id.tv_disconnect).isEnabled());
        assertEquals("未连接", text(R.id.tv_state).getText().toString());

        // After 10 s the watchdog is expected to toast vpn_not_connect, log out the us-1 dial
        // session, report the error and ask for a server again.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(act.getString(R.string.vpn_not_connect), ShadowToast.getTextOfLatestToast());
        waitFor(() -> count("/user/getServer") == 2 && count("/user/dialLogout") == 1 && count("/user/reportError") == 1);
        assertTrue(server.requests.contains("/user/dialLogout {vpsid=us-1, user=a}"));
    }

    @Test
    public void chosenAreaIsShownAndAskedFor() throws Exception {
        signIn("a", "客户A", 3600);
        act = start();
        act.findViewById(R.id.view_area).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        // ActArea is built from the intent the area row started; position 1 picks the second area,
        // which the test expects to be 日本, and closes the page.
        ActArea area = Robolectric.buildActivity(ActArea.class, intent).setup().get();
        ListView list = area.findViewById(R.id.lv_area);
        list.performItemClick(null, 1, 1);
        assertTrue(area.isFinishing());

        // Resuming is expected to refresh the area shown, and the next getServer carries it.
        controller.pause().resume();
        assertEquals("日本", text(R.id.tv_area).getText().toString());
        connect();
        assertEquals("日本", text(R.id.tv_place_now).getText().toString());
        assertTrue(server.requests.contains("/user/getServer {area=日本, user=a}"));
    }
}
