package com.valsafen.mednoteforms;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.valsafen.mednoteforms.Activities.LoginActivity;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests and the start command share: the backend stand-in, the looper, stored logins, screenshots. */
public final class AppTests {
    private AppTests() {}

    public static void backend() throws Exception { BackendServer.start(); }

    /** Runs the steps with the backend stand-in stopped, as with no network, then starts it again. */
    public static void offline(Runnable steps) throws Exception {
        BackendServer.stop();
        try { steps.run(); } finally { backend(); }
    }

    /** Runs the main looper (and its clock) until the condition holds or the time is up; returns the condition. */
    public static boolean settle(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        return true;
    }

    /** Stores a login as LoginActivity does, so that the start routes on it. */
    public static void storeLogin(String email, String password, String userType) {
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.connectDB();
        prefs.setString("email", email);
        prefs.setString("password", password);
        prefs.setString("user_type", userType);
        prefs.closeDB();
    }

    /** Logs in on LoginActivity as a user types it and brings up the landing screen it opens. */
    public static Activity login(String email, String password) throws ClassNotFoundException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return follow(login, 10000);
    }

    /** The next activity that the screen (or the application context) asked to start, or null. */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and brings it up as the Android host would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from, long millis) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = nextStarted(from)) != null, millis);
        if (next[0] == null || next[0].getComponent() == null) return null;
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, next[0]).setup().get();
        settle(() -> false, 300);
        return a;
    }

    /** Starts an activity as the Android host does: from its launcher entry if it has one, else by name; only an exported one. */
    public static Activity launch(String name) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent start = (pm.queryIntentActivities(main, 0).stream().anyMatch(r -> r.activityInfo.name.equals(name)) ? main : new Intent())
                .setClassName(RuntimeEnvironment.getApplication(), name);
        if (!pm.getActivityInfo(start.getComponent(), 0).exported) throw new SecurityException(name + " is not exported");
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), start).setup().get();
    }

    /** Taps a shown row of a RecyclerView as a finger would (the app's RecyclerTouchListeners read touches, not clicks). */
    public static void tap(RecyclerView list, int row) {
        View v = list.getChildAt(row);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getLeft() + 5, v.getTop() + 5, 0));
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.out.dir", "target"), name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
