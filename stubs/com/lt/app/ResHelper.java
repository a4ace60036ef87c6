// Stand-in for the com.lt utility library's ResHelper: reads strings and colours from the
// application's resources. init(Context) is called once by the Application.
package com.lt.app;

import android.content.Context;

public class ResHelper {
    private static final ResHelper instance = new ResHelper();
    private Context context;

    public static ResHelper Instance() {
        return instance;
    }

    public static void init(Context context) {
        instance.context = context.getApplicationContext();
    }

    public static String getString(int resId, Object... formatArgs) {
        return instance.context.getString(resId, formatArgs);
    }

    public int getColor(int resId) {
        return context.getColor(resId);
    }
}
