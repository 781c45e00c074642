/*
 * Gives the Robolectric app tests a shared shop server, resets process-wide state before each
 * test, and offers helpers to drive screens and read what they show. The server starts once per
 * test class on a free port, and its address reaches the app through the shop.server system
 * property. Before each test, the default EventBus is dropped, ButterKnife's click gate is
 * reopened and storage permissions are granted. Replies come back on other threads, so waitFor and
 * settle alternate real sleeps with running the main looper until a condition holds.
 */
package com.welbetro.dibancheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Runs the app under Robolectric against the replacement shop server, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    /**
     * The demo login: loggedIn saves these values, and me() looks the user up on the server by
     * PHONE.
     */
    protected static final String PHONE = "13800000000", PWD = "123456";
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which url() then reports; the property is set
        // before any activity of the class is built.
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Removed so that the address does not carry over into classes run later in the same JVM.
        System.clearProperty("shop.server");
        server.stop();
    }

    /** Storage permissions granted, as on a phone where the user allowed them when MainActivity asked;
     * a fresh EventBus and ButterKnife's click gate open, as in a new process (a test's looper is reset when it ends). */
    @Before
    public void freshProcess() throws Exception {
        // With the static default instance set to null, the next EventBus.getDefault() builds a
        // new bus, so subscribers registered by earlier tests' activities receive nothing.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Forces ButterKnife's static click flag open, so a reopening task lost with the previous
        // test's looper cannot leave every click ignored.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Saves a login as the app does after logging in, with a token the server knows. */
    protected static void loggedIn() {
        // The server then accepts requests carrying test-token as PHONE's, and the saved name,
        // password and auto-login flag match what the app stores after a real login.
        server.tokens.put("test-token", PHONE);
        MyApplication.setUserName(PHONE);
        MyApplication.setUserPwd(PWD);
        MyApplication.setToken("test-token");
        MyApplication.setAutoLogin(true);
    }

    /** Lets the main looper run while the server answers, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time, checked at the start of every pass, so a
        // condition that never holds fails with a message naming what was awaited.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Moves the main looper's clock 10 ms ahead and runs the tasks due by then; the real
            // 10 ms sleep that follows gives server threads time to post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Once the condition holds, this drains whatever is already queued, so work posted
        // together with the awaited reply has run as well.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run for a while, so that replies already asked for arrive. */
    protected static void settle() {
        // Reuses waitFor with a condition on time alone, so it always spends about 300 ms pumping
        // the looper and never times out.
        long end = System.currentTimeMillis() + 300;
        waitFor("settling", () -> System.currentTimeMillis() > end);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; settle then lets
        // its first requests be answered.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started, checked for its class. */
    protected static Intent started(Class<? extends Activity> type) {
        // Takes the next intent off the application's queue of started activities, so two calls
        // check two successive starts; a null intent or another class fails the test.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + ", got " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click until it has). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the main screen's bottom-menu tab at this index (0 home, 1 categories, 2 spell list, 3 cart, 4 mine). */
    protected static void tab(Activity main, int index) {
        ((ViewGroup) main.findViewById(R.id.menu_container)).getChildAt(index).performClick();
    }

    /** Taps the wheel one row below its middle, as a finger would. */
    protected static void tapNextRow(View wheel) {
        long t = SystemClock.uptimeMillis();
        // Aims a fifth of the wheel's height below its middle; on a wheel 500 pixels high that is
        // y = 250 + 100 = 350.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        // DOWN and UP at the same point, 50 ms apart, read as a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the activity's view with this id. */
    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Types into the activity's EditText with this id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the TextView with this id below the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's TextView with this id. */
    protected static String text(Activity activity, int id) {
        // Searches from the decor view, so views outside the content area are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until the latest toast says the expected text. */
    protected static void toast(String expected) {
        // Only the newest toast is compared, so an earlier toast with the expected text does not
        // count.
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Checks that the latest toast says the expected text already. */
    protected static void toastNow(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** The demo user on the server. */
    protected static ShopServer.User me() {
        return server.users.get(PHONE);
    }

    /** Every text the view shows, in order, separated by " | ". */
    protected static String texts(View view) {
        // Walks the tree depth-first in child order.
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts add nothing, so no doubled separators appear; views showing A, an empty
            // text and B give "A | B".
            if (text.length() > 0) out.append(out.length() > 0 ? " | " : "").append(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
