// Stand-in for the Facebook SDK, which is served but cannot start without an app id that
// Facebook issues. It only keeps the application context it is given.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
