// The app's start command (host only, no app logic): runs the app as a phone would, under
// Robolectric, with the stand-in API server on this machine, and drives it by commands read from
// standard input or from a file named on the command line (README, "Start").
// This file: main, the session, the command loop and the commands on the screen's views.
package apphost;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

public class AppHost {

    /** Starts the stand-in API server, points the app at it, and runs the session. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            // the session runs in Robolectric's class loader, so it is handed over as a property
            System.setProperty("apphost.commands", args[0]);
        }
        StubServer server = StubServer.start(0);
        System.setProperty("mutual.api.url", server.url() + "/");
        System.out.println("[server] " + server.url());
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("[failed] " + failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The session: Robolectric creates the manifest's application, then the commands run. */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void session() throws Exception {
            new AppHost().run();
        }
    }

    private final ActivityStack phone = new ActivityStack();

    void run() throws Exception {
        // On Android an uncaught exception ends the app's process, but here it is only printed and
        // the session goes on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> error("thread " + thread.getName(), e));
        // a phone has a device id; Robolectric leaves it unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f0c3a9b2d7e4168");
        String file = System.getProperty("apphost.commands");
        BufferedReader in = new BufferedReader(new InputStreamReader(
                file == null ? System.in : new FileInputStream(file), StandardCharsets.UTF_8));
        try {
            phone.launch();
        } catch (Throwable e) {
            error("launch", e);
        }
        settle();
        // the system's sticky network broadcast; sent once the app runs, as the phone has a network by then
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network.getActiveNetworkInfo()));
        settle();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 2);
            if (words[0].equals("quit")) {
                break;
            }
            try {
                command(words[0], words.length > 1 ? words[1] : "");
            } catch (Throwable e) {
                error(words[0], e);
            }
            settle();
        }
    }

    private void command(String name, String arg) throws Exception {
        switch (name) {
            case "show":
                List<View> windows = windows();
                for (int i = 0; i < windows.size(); i++) {
                    View root = windows.get(i);
                    int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
                    Activity activity = phone.top();
                    String kind = root == activity.getWindow().getDecorView() ? activity.getClass().getSimpleName()
                            : type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                            && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? "popup" : "dialog";
                    System.out.println("[window] " + kind + (i == windows.size() - 1 ? " (top)" : ""));
                    dump(root, 1);
                }
                break;
            case "tap":
            case "longtap":
                tap(arg, name.equals("longtap"));
                break;
            case "swipe":
                swipe(arg.split("\\s+"));
                break;
            case "type":
                String[] idText = arg.split("\\s+", 2);
                TextView field = editText(find(idText[0]));
                if (field == null) {
                    System.out.println("[type] no text field " + idText[0]);
                    return;
                }
                field.requestFocus();
                // The text is set in one step rather than typed key by key, so TextWatchers fire
                // with the whole text and no key events reach the field.
                field.setText(idText.length > 1 ? idText[1] : "");
                break;
            case "back":
                View top = topWindow();
                if (top != null) {
                    // the key goes to the topmost window, as on a phone
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                // The main looper's clock runs ahead of real time here. For example, wait 100
                // moves it 100 ms in four 25 ms steps but sleeps only 40 ms, so background threads
                // get less real time than the app's timers assume.
                for (long left = Long.parseLong(arg); left > 0; left -= 25) {
                    Thread.sleep(10);
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(25, left)));
                    phone.pump();
                }
                break;
            case "shot":
                shot(arg);
                break;
            case "launch":
                phone.launch();
                break;
            case "js":
                js(arg);
                break;
            case "choose":
                choose();
                break;
            case "grant":
                // the user allows the app a permission (android.permission.NAME), at the prompt or in settings
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(arg);
                break;
            case "pick":
                phone.picture = new File(arg).getAbsoluteFile();
                break;
            default:
                System.out.println("[?] commands: show, tap, longtap, swipe, type, back, wait, shot, launch, js, choose, grant, pick, quit");
        }
    }

    /**
     * A page's call into the app, "js NAME.METHOD TEXT" as the page's window.NAME.METHOD(TEXT): the
     * interface the app added to the shown web view under NAME, called on a thread of its own as
     * the web view's bridge thread calls it (the vendor's pages are not served here).
     */
    private void js(String arg) throws Exception {
        String[] call = arg.split("\\s+", 2);
        String[] nameMethod = call[0].split("\\.", 2);
        Object bridge = null;
        for (View root : windows()) {
            WebView web = webView(root);
            if (web != null && (bridge = shadowOf(web).getJavascriptInterface(nameMethod[0])) != null) {
                break;
            }
        }
        if (bridge == null || nameMethod.length < 2) {
            System.out.println("[js] no interface " + call[0] + " in a shown web view");
            return;
        }
        Method method = bridge.getClass().getMethod(nameMethod[1], String.class);
        if (!method.isAnnotationPresent(JavascriptInterface.class)) {
            System.out.println("[js] not open to pages: " + call[0]);
            return;
        }
        Object target = bridge;
        Thread thread = new Thread(() -> {
            try {
                // a web view's bridge thread has a looper of its own
                Looper.prepare();
                method.invoke(target, call.length > 1 ? call[1] : null);
            } catch (Throwable e) {
                error("js", e);
            }
        }, "JavaBridge");
        thread.start();
        thread.join();
    }

    /** A page's file input (accept="image/*") tapped: the shown web view asks its chrome client for a file. */
    private void choose() {
        for (View root : windows()) {
            WebView web = webView(root);
            WebChromeClient chrome = web == null ? null : shadowOf(web).getWebChromeClient();
            if (chrome != null) {
                chrome.onShowFileChooser(web, uris -> System.out.println("[page] file input: "
                        + (uris == null ? "cancelled" : Arrays.toString(uris))), new FileInput());
                return;
            }
        }
        System.out.println("[choose] no web view with a chrome client shown");
    }

    /** What a web view hands its chrome client for a page's <input type="file" accept="image/*">. */
    private static class FileInput extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        }
    }

    private static WebView webView(View v) {
        if (v instanceof WebView && v.isShown()) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView web = webView(((ViewGroup) v).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    /** Runs what is due now on the main looper, giving background threads a moment. */
    private void settle() {
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(10);
                shadowOf(getMainLooper()).idle();
                phone.pump();
            } catch (Throwable e) {
                error("app", e);
            }
        }
    }

    static void error(String where, Throwable e) {
        StringBuilder sb = new StringBuilder("[error] " + where + ": ");
        for (Throwable t = e; t != null; t = t.getCause()) {
            sb.append(t == e ? "" : "Caused by: ").append(t).append('\n');
            StackTraceElement[] trace = t.getStackTrace();
            for (int i = 0; i < Math.min(8, trace.length); i++) {
                sb.append("    at ").append(trace[i]).append('\n');
            }
        }
        System.out.print(sb);
    }

    // ---- windows and views ----

    /** The windows of the activity on top, bottom first: its own, then its dialogs and popups as added. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        // Only the top activity's windows count. On a phone, an activity with a translucent theme
        // leaves the one below visible.
        Activity top = phone.top();
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            if (top != null && root.getVisibility() == View.VISIBLE) {
                if (root == top.getWindow().getDecorView()) {
                    shown.add(0, root);
                } else if (owner(root) == top) {
                    shown.add(root);
                }
            }
        }
        return shown;
    }

    private View topWindow() {
        List<View> windows = windows();
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }

    static Activity owner(View root) {
        Context c = root.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    private static String text(View v) {
        if (!(v instanceof TextView)) {
            return null;
        }
        CharSequence text = ((TextView) v).getText();
        return text == null ? null : text.toString();
    }

    private static String clip(CharSequence s) {
        String t = s.toString().replace("\n", "\\n");
        return "\"" + (t.length() > 80 ? t.substring(0, 80) + "…" : t) + "\"";
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(idName(v)).append(' ').append(v.getClass().getSimpleName());
        String text = text(v);
        if (text != null && !text.isEmpty()) {
            sb.append(' ').append(clip(text));
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            sb.append(" hint ").append(clip(((TextView) v).getHint()));
        }
        if (v instanceof WebView && ((WebView) v).getUrl() != null) {
            // whole, as a page's address carries its parameters to the end
            sb.append(" url \"").append(((WebView) v).getUrl()).append('"');
        }
        if (v.getContentDescription() != null) {
            sb.append(" desc ").append(clip(v.getContentDescription()));
        }
        if (!v.isEnabled()) {
            sb.append(" disabled");
        }
        if (v instanceof Checkable) {
            sb.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
        }
        if (v.getVisibility() == View.INVISIBLE) {
            sb.append(" invisible");
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1);
            }
        }
    }

    /** A shown view by id name or text (or hint): whole, topmost window first; then part of a text. */
    private View find(String query) {
        List<View> windows = windows();
        for (int exact = 1; exact >= 0; exact--) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                View found = find(windows.get(i), query, exact == 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View v, String query, boolean exact) {
        if (!v.isShown()) {
            return null;
        }
        String text = text(v);
        if (text != null && text.isEmpty() && ((TextView) v).getHint() != null) {
            text = ((TextView) v).getHint().toString();
        }
        if (exact ? query.equals(idName(v)) || query.equals(text) : text != null && text.contains(query)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), query, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view if it is a text field, else the first text field inside it (a compound input). */
    private static TextView editText(View v) {
        if (v instanceof EditText || v == null) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView inner = editText(((ViewGroup) v).getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Clicks the view or its nearest clickable ancestor; a list item through its AdapterView. */
    private void tap(String query, boolean longTap) {
        View v = find(query);
        if (v == null) {
            System.out.println("[tap] not on screen: " + query);
            return;
        }
        if (!longTap && clickLink(v, query)) {
            return;
        }
        for (View cur = v; cur != null; cur = cur.getParent() instanceof View ? (View) cur.getParent() : null) {
            if (longTap ? cur.isLongClickable() : cur.isClickable()) {
                if (!cur.isEnabled()) {
                    System.out.println("[tap] disabled: " + query);
                } else if (longTap) {
                    // performClick calls the listener directly, without touch events, so touch
                    // listeners and pressed states do not run as they would under a finger.
                    cur.performLongClick();
                } else {
                    cur.performClick();
                }
                return;
            }
            if (cur.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) cur.getParent();
                int position = list.getPositionForView(cur);
                long id = list.getItemIdAtPosition(position);
                if (!longTap) {
                    list.performItemClick(cur, position, id);
                } else if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, cur, position, id);
                }
                return;
            }
        }
        System.out.println("[tap] nothing to " + (longTap ? "long-" : "") + "click at " + query);
    }

    /**
     * A finger drag of DX,DY dp from the middle of the view ("swipe ID-or-TEXT DX DY"): down, moves and
     * up through the view's window, the clock and main looper running between them as under a finger.
     */
    private void swipe(String[] args) {
        View v = args.length == 3 ? find(args[0]) : null;
        if (v == null) {
            System.out.println(args.length == 3 ? "[swipe] not on screen: " + args[0] : "[swipe] swipe ID-or-TEXT DX DY");
            return;
        }
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float density = v.getResources().getDisplayMetrics().density;
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        float dx = Float.parseFloat(args[1]) * density;
        float dy = Float.parseFloat(args[2]) * density;
        long down = SystemClock.uptimeMillis();
        int steps = 10;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            float f = Math.min(i, steps) / (float) steps;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            root.dispatchTouchEvent(event);
            event.recycle();
            if (action != MotionEvent.ACTION_UP) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            }
        }
    }

    /** A link in a text (a ClickableSpan over the query's words, in a text that follows links) is clicked. */
    private static boolean clickLink(View v, String query) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)
                || !(((TextView) v).getMovementMethod() instanceof LinkMovementMethod)) {
            return false;
        }
        Spanned text = (Spanned) ((TextView) v).getText();
        int at = text.toString().indexOf(query);
        for (ClickableSpan span : text.getSpans(at, at + query.length(), ClickableSpan.class)) {
            if (at >= 0 && text.getSpanStart(span) <= at && text.getSpanEnd(span) >= at + query.length()) {
                // The span's onClick is called directly, not through LinkMovementMethod's touch
                // handling.
                span.onClick(v);
                return true;
            }
        }
        return false;
    }

    /** The screen as a PNG: the top activity's windows drawn in order, dialogs placed by gravity. */
    private void shot(String file) throws Exception {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("[shot] native graphics is not running here; no picture");
            return;
        }
        List<View> windows = windows();
        if (windows.isEmpty()) {
            System.out.println("[shot] nothing on screen");
            return;
        }
        View screen = windows.get(0);
        Rect frame = new Rect(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows) {
            Rect at = new Rect(frame);
            if (root != screen && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), frame, lp.x, lp.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[shot] " + file + " " + frame.width() + "x" + frame.height());
    }
}
