package com.fendetor.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.util.IntentUtils;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: a web page of the app (the vendor's pages are not served), the page's calls into the
 * app's JS bridge, and the clock run on while background requests go to the stand-in server.
 */
public final class Page {

    private Page() {
    }

    /** The web screen as IntentUtils opens it from another screen. */
    public static MutualWebViewActivity open(String url, String title) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.startWebViewActivity(from, url, title);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(MutualWebViewActivity.class, intent).setup().get();
    }

    /** The WebView a page runs in (X5 falls back to the system one off a device). */
    public static WebView web(Activity activity) {
        View root = activity.getWindow().getDecorView();
        return find(root);
    }

    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView web = find(((ViewGroup) v).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    /** window.JSBridge.mutualMethod(json) as the page calls it: on the web view's bridge thread. */
    public static void call(Activity activity, String json) throws Exception {
        Object bridge = shadowOf(web(activity)).getJavascriptInterface("JSBridge");
        Method method = bridge.getClass().getMethod("mutualMethod", String.class);
        if (!method.isAnnotationPresent(JavascriptInterface.class)) {
            throw new AssertionError("mutualMethod is not open to pages");
        }
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                Looper.prepare();
                method.invoke(bridge, json);
            } catch (Throwable e) {
                failure.set(e);
            }
        }, "JavaBridge");
        thread.start();
        thread.join();
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        idle(300);
    }

    /** Runs the main looper on for ms of app time, with real time for background requests. */
    public static void idle(long ms) throws InterruptedException {
        for (long left = ms; left > 0; left -= 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until done holds, for at most 10 s of real time. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(50);
        }
    }

    /** The text of the latest toast, the app's own toast views included. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return text(toast.getView());
    }

    private static String text(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = text(((ViewGroup) v).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
