package com.fendetor;

import android.provider.Settings;

import butterknife.internal.DebouncingOnClickListener;

import com.util.CommonMethod;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Test helper: the stand-in API server on this machine, with the setting that points the app at
 * it, and the device id every phone has (Robolectric leaves it empty).
 */
public final class AppServer {
    private static StubServer server;

    private AppServer() {
    }

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("mutual.api.url", server.url() + "/");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f0c3a9b2d7e4168");
        // ButterKnife's static tap gate reopens on the main looper, which a finished test may not have run
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the app's double-tap guard runs on the real clock: a new test starts with no recent tap
        ReflectionHelpers.setStaticField(CommonMethod.class, "lastClickTime", 0L);
        return server;
    }
}
