/*
 * Robolectric tests of the launcher: the starting tab and switching pages, the help page's web
 * view (the URL it loads, the progress bar, the back arrow and back key, APK links and SSL
 * errors), and that the other screens' generated bindings inflate. The helpers call changeAct and
 * then executePendingTransactions, because the fragment replace is only committed, and
 * findFragmentById would otherwise still return the old page.
 */
package com.weltedor.ldip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltedor.ldip.act.index.ActIndex;
import com.weltedor.ldip.act.index.FmChangeIp;
import com.weltedor.ldip.act.index.FmHelp;
import com.weltedor.ldip.databinding.ViewChangePwdBinding;
import com.weltedor.ldip.databinding.ViewEmptyListBinding;
import com.weltedor.ldip.databinding.ViewFeedbackBinding;
import com.weltedor.ldip.databinding.ViewMallBinding;
import com.weltedor.ldip.databinding.ViewOnlineClientsBinding;
import com.weltedor.ldip.databinding.ViewResetPwdBinding;
import com.xy.vpnsdk.xySetting;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class ActIndexTest extends AppTest {
    private Object page(ActIndex act) {
        return act.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private Object show(ActIndex act, int page) {
        act.changeAct(page);
        act.getSupportFragmentManager().executePendingTransactions();
        return page(act);
    }

    /**
     * The system WebView inside the help page's TBS WebView, which Robolectric shadows.
     */
    private android.webkit.WebView openHelp(ActIndex act) {
        show(act, 1);
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) act.findViewById(R.id.tbsWebView)).getView();
    }

    @Test
    public void startsOnChangeIpAndSwitchesToHelp() {
        ActIndex act = start();
        assertTrue(page(act) instanceof FmChangeIp);
        // Expected first texts: the connect button, the not-connected state and the default area;
        // LdipApp stores the first entry of R.array.areas, which the test expects to be 香港.
        assertEquals("立即换IP", ((TextView) act.findViewById(R.id.tv_connect)).getText().toString());
        assertEquals("未连接", ((TextView) act.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("香港", ((TextView) act.findViewById(R.id.tv_area)).getText().toString());

        act.findViewById(R.id.tv_tab_help).performClick();
        // performClick only commits the replace; running the pending transactions makes FmHelp
        // findable.
        act.getSupportFragmentManager().executePendingTransactions();
        assertTrue(page(act) instanceof FmHelp);
        assertNotNull(act.findViewById(R.id.tbsWebView));
        assertTrue(show(act, 0) instanceof FmChangeIp);
        assertTrue(show(act, 1) instanceof FmHelp);
    }

    @Test
    public void helpLoadsPageFollowsProgressAndGoesBack() {
        xySetting.Instance().setServerHost("http://user.localhost");
        ActIndex act = start();
        android.webkit.WebView system = openHelp(act);
        ShadowWebView shadow = shadowOf(system);
        assertEquals("http://www.localhost/wap/help.html", shadow.getLastLoadedUrl());

        View bar = act.findViewById(R.id.progressBar);
        // The chrome client is driven by hand: progress 40 shows the bar at 40, and 100 hides it;
        // with no history the back arrow stays hidden.
        shadow.getWebChromeClient().onProgressChanged(system, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, ((android.widget.ProgressBar) bar).getProgress());
        shadow.getWebChromeClient().onProgressChanged(system, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.iv_bar_left).getVisibility());

        // Three history entries give the page somewhere to go back to, so the next progress
        // callback shows the back arrow; the arrow and the back key each call goBack once, and the
        // page stays on help.
        for (String url : new String[]{"help.html", "a.html", "b.html"}) shadow.pushEntryToHistory(url);
        shadow.getWebChromeClient().onProgressChanged(system, 100);
        assertEquals(View.VISIBLE, act.findViewById(R.id.iv_bar_left).getVisibility());
        act.findViewById(R.id.iv_bar_left).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        act.onBackPressed();
        assertEquals(2, shadow.getGoBackInvocations());
        assertTrue(page(act) instanceof FmHelp);
    }

    @Test
    public void helpSendsApkLinksToTheSystemAndCancelsSslErrors() {
        ActIndex act = start();
        android.webkit.WebView system = openHelp(act);
        android.webkit.WebViewClient client = shadowOf(system).getWebViewClient();

        // Links ending in .apk, with or without a query string, are taken from the web view and
        // sent out as ACTION_VIEW intents; an .apk segment in the middle of a path or an ordinary
        // page loads in place and starts nothing.
        for (String apk : new String[]{"http://h/x.apk", "http://h/x.apk?v=2"}) {
            assertTrue(apk, client.shouldOverrideUrlLoading(system, apk));
            Intent intent = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(apk, intent.getDataString());
        }
        for (String page : new String[]{"http://h/x.apk/y?z", "http://h/page.html"}) {
            assertFalse(page, client.shouldOverrideUrlLoading(system, page));
            assertEquals(null, shadowOf(act).getNextStartedActivity());
        }
        boolean[] cancelled = {false};
        // cancel is overridden only to record the call; the SslError is built with no certificate
        // for this.
        client.onReceivedSslError(system, new android.webkit.SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, "https://h/"));
        assertTrue(cancelled[0]);
    }

    @Test
    public void otherScreensBindingsBindTheirViews() {
        // start() supplies an activity context to inflate with; each assertion checks one view of
        // its layout.
        LayoutInflater inflater = LayoutInflater.from(start());
        assertNotNull(ViewChangePwdBinding.inflate(inflater).scrollView);
        assertNotNull(ViewResetPwdBinding.inflate(inflater).vCode);
        assertNotNull(ViewFeedbackBinding.inflate(inflater).etDes);
        assertNotNull(ViewMallBinding.inflate(inflater).listView);
        assertNotNull(ViewOnlineClientsBinding.inflate(inflater).refreshListView);
        assertNotNull(ViewEmptyListBinding.inflate(inflater).getRoot());
    }
}
