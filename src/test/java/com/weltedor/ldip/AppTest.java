/*
 * Base class for the Robolectric tests. Before each test a new ApiServer is started and xySetting
 * pointed at it; after each, the activity, if one was started, goes through pause, stop and
 * destroy, the SDK's proxy is stopped and the server closed. start builds ActIndex through setup,
 * and waitFor lets a test wait for replies that the server answers on its own threads.
 */
package com.weltedor.ldip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.weltedor.ldip.act.index.ActIndex;
import com.xy.apiserver.ApiServer;
import com.xy.vpnsdk.xyOpenSdk;
import com.xy.vpnsdk.xySetting;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Runs ActIndex against the stand-in API server, started afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    protected ActivityController<ActIndex> controller;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        xySetting.Instance().setServerHost(server.url());
    }

    @After
    public void stopAll() throws Exception {
        // Null when the test never called start.
        if (controller != null) controller.pause().stop().destroy();
        xyOpenSdk.getInstance().stopProxy(null);
        server.stop();
    }

    protected ActIndex start() {
        controller = Robolectric.buildActivity(ActIndex.class).setup();
        return controller.get();
    }

    /**
     * Runs the main looper's due tasks until the condition holds, for at most 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            // The sleep gives the other threads time; idle then runs what they posted to the main
            // looper, where the page's replies wait.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }
}
