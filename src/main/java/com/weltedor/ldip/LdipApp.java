package com.weltedor.ldip;

import android.app.Application;

import com.lt.app.ResHelper;
import com.xy.vpnsdk.xySetting;

/**
 * Sets up the resource helper and the SDK's settings, with the first area as the default.
 */
public class LdipApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ResHelper.init(this);
        xySetting.init(this, getResources().getStringArray(R.array.areas)[0]);
    }
}
