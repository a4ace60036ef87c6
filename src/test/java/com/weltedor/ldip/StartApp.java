/*
 * Starts an ApiServer with one unpaid demo account, points xySetting at it and sets up ActIndex.
 * It then idles the main looper twenty times, 100 ms apart, so about 2 s of server replies can
 * reach the page. Finally it draws the decor view into an ARGB bitmap and writes it as a PNG; the
 * native graphics mode is what gives real pixels.
 */
package com.weltedor.ldip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.weltedor.ldip.act.index.ActIndex;
import com.xy.apiserver.ApiServer;
import com.xy.vpnsdk.xySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start command, not a test (surefire's default names leave it out): runs ActIndex under
 * Robolectric against the stand-in API server, signed in as "demo" (unpaid), and saves what the
 * screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        server.addAccount("demo", "演示用户");
        // Set before the activity is built, so the page's first requests go to this server.
        xySetting.Instance().setServerHost(server.url());
        xySetting.Instance().setAccount("demo");
        ActivityController<ActIndex> controller = Robolectric.buildActivity(ActIndex.class).setup();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        View screen = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }
}
