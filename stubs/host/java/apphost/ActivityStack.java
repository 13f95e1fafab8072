// Part of the app's start command (host only, no app logic): the activity stack a phone keeps.
// Robolectric only records the Intents that startActivity sends; this resolves each one and
// creates, starts and resumes its activity above the paused one, destroys activities that finish
// (handing their result to the caller that asked for it), and prints the activity on top and
// each new toast as they happen.
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

final class ActivityStack {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        boolean resumed;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private Activity announced;
    private boolean announcedOnce;
    private int toastsSeen;
    /** The picture the phone's album hands to the next pick (the pick command), once. */
    File picture;

    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** As the launcher icon: the manifest's MAIN/LAUNCHER activity. */
    void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        // Unlike a phone's launcher, which brings a running task back to the front, this always
        // starts a new instance on top of whatever the stack holds.
        start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null, -1);
        pump();
    }

    /** Handles what the app asked for since the last call: started and finished activities, toasts. */
    void pump() {
        for (boolean changed = true; changed; ) {
            changed = false;
            // Robolectric hands back the newest first
            List<IntentForResult> started = new ArrayList<>();
            Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
            for (IntentForResult r; (r = ReflectionHelpers.callInstanceMethod(instrumentation,
                    "getNextStartedActivityForResult")) != null; ) {
                started.add(0, r);
            }
            Activity caller = top();
            for (IntentForResult r : started) {
                start(r.intent, caller, r.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (i < stack.size() && stack.get(i).activity().isFinishing()) {
                    close(i, true);
                    changed = true;
                }
            }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("[toast] " + toastText(toasts.get(toastsSeen)));
        }
        Activity top = top();
        if (top != announced || !announcedOnce) {
            System.out.println("[activity] " + (top == null
                    ? "none: the app has closed (launch starts it again)" : top.getClass().getName()));
            announced = top;
            announcedOnce = true;
        }
    }

    private void start(Intent intent, Activity caller, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            component = info == null ? null
                    : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type = null;
        try {
            type = component == null ? null : Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            // another app's activity: not on this phone
        }
        if (type == null && caller != null && answer(intent, caller, requestCode)) {
            return;
        }
        // On a phone, startActivity with an intent no app handles throws
        // ActivityNotFoundException. Here the intent is only printed, and a caller that asked for
        // a result gets RESULT_CANCELED.
        if (type == null) {
            System.out.println("[intent] nothing here handles " + intent);
            if (requestCode >= 0 && caller != null) {
                shadowOf(caller).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        int flags = intent.getFlags();
        int clearFrom = stack.size();
        // Only NEW_TASK with CLEAR_TASK, and CLEAR_TOP, are honored; manifest launch modes and
        // flags such as SINGLE_TOP are ignored. Each start therefore makes a new instance and
        // onNewIntent is never called, unlike Android.
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            clearFrom = 0;
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == type) {
                    clearFrom = i;
                    break;
                }
            }
        }
        while (stack.size() > clearFrom) {
            stack.get(stack.size() - 1).activity().finish();
            close(stack.size() - 1, false);
        }

        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), caller, requestCode);
        stack.add(entry);
        try {
            entry.controller.setup();
            entry.resumed = true;
        } catch (RuntimeException e) {
            // the activity could not start: the one below comes back
            stack.remove(entry);
            if (below != null) {
                below.controller.resume();
                below.resumed = true;
            }
            throw e;
        }
        if (below != null) {
            below.controller.stop();
        }
    }

    /**
     * What the phone itself answers: its permission prompt, where the user allows only what the
     * grant command allowed, and its album (also through its app chooser), with the picture the
     * pick command chose.
     */
    private boolean answer(Intent intent, Activity caller, int requestCode) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            // No prompt is shown, unlike Android. Each permission is answered at once from what
            // the app already holds, as set by the grant command.
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                results[i] = caller.checkSelfPermission(names[i]);
                System.out.println("[permission] " + names[i] + (results[i] == PackageManager.PERMISSION_GRANTED
                        ? ": allowed" : ": denied (grant allows it)"));
            }
            Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            ReflectionHelpers.callInstanceMethod(Activity.class, caller, "dispatchActivityResult",
                    ClassParameter.from(String.class, "@android:requestPermissions:"),
                    ClassParameter.from(int.class, requestCode), ClassParameter.from(int.class, Activity.RESULT_OK),
                    ClassParameter.from(Intent.class, data), ClassParameter.from(String.class, "permission prompt"));
            return true;
        }
        // the phone's app chooser: the user takes the album it offers
        Intent chosen = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        String action = chosen == null ? null : chosen.getAction();
        if (picture != null && requestCode >= 0 && (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action))) {
            System.out.println("[album] picked " + picture);
            shadowOf(caller).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            picture = null;
            return true;
        }
        return false;
    }

    /** Destroys the activity at index; if it was on top, the one below gets its result and resumes. */
    private void close(int index, boolean resumeBelow) {
        Entry entry = stack.remove(index);
        Activity activity = entry.activity();
        boolean running = entry.resumed;
        if (running) {
            entry.controller.pause();
            entry.resumed = false;
        }
        boolean wasTop = index == stack.size();
        if (entry.requestCode >= 0 && entry.caller != null && !entry.caller.isDestroyed()) {
            shadowOf(entry.caller).callOnActivityResult(entry.requestCode,
                    shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        if (wasTop && resumeBelow && !stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            below.controller.restart().resume();
            below.resumed = true;
        }
        if (running) {
            entry.controller.stop();
        }
        entry.controller.destroy();
        // as a phone closes the windows (dialogs, popups) a destroyed activity leaves
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            if (AppHost.owner(root) == activity) {
                WindowManagerGlobal.getInstance().removeView(root, true);
            }
        }
    }

    private static String toastText(Toast toast) {
        if (toast.getView() == null) {
            return ReflectionHelpers.getField(Shadow.extract(toast), "text");
        }
        List<String> texts = new ArrayList<>();
        collectTexts(toast.getView(), texts);
        return String.join(" / ", texts);
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
