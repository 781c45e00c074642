/*
 * Starts the app through the launcher intent the package manager reports and follows it from the
 * splash screen to the main screen's home goods. launch() resolves the launcher class by name,
 * moves the looper past the splash delay, waits for the splash screen to finish and then builds
 * the MainActivity it started. The tests use this path in three ways: to print each screen's texts
 * and save a screenshot, to check that a saved login is renewed before the main screen opens, and
 * to check that the bottom tabs switch while cart and mine send a logged-out user to login. NATIVE
 * graphics mode makes drawing produce real pixels for the screenshot.
 */
package com.welbetro.dibancheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.ui.main.MainActivity;
import com.welbetro.dibancheng.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * J0: the app starts as a phone would start it, at the manifest's launcher activity.
 * `mvn test -Dtest=StartTest#startsAtLauncherAndShowsHome` is the README's start command: it prints the texts
 * of each screen from splash to the main screen and saves target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends ShopTest {

    private Activity launch() throws Exception {
        // The launcher is taken from the manifest rather than named, so the test follows whichever
        // activity the manifest marks as launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println("[" + splash.getClass().getSimpleName() + "] " + texts(splash.getWindow().getDecorView()));
        // Moves the main looper's clock 2500 ms ahead, so the splash screen's delayed step becomes
        // due and runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        waitFor("main screen started", splash::isFinishing);
        // Builds MainActivity from the very intent the splash screen started, extras included.
        MainActivity main = start(MainActivity.class, started(MainActivity.class));
        // The first seeded goods name appearing in the fragment container shows that the home
        // page's request has been answered.
        waitFor("home goods", () -> texts(main.findViewById(R.id.main_fragment_container)).contains(server.seed.goods.get(0).name));
        return main;
    }

    @Test
    public void startsAtLauncherAndShowsHome() throws Exception {
        Activity main = launch();
        View decor = main.getWindow().getDecorView();
        System.out.println("[" + main.getClass().getSimpleName() + "] " + texts(decor));
        // Draws the laid-out decor view into an ARGB bitmap of the same size; under native
        // graphics this holds the real pixels.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File file = new File("target/main-screen.png");
        // Creates target when it is missing, so that the stream can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    @Test
    public void savedLoginLogsInAgainFirst() throws Exception {
        // Saves a login whose token the server then forgets, so only a fresh login can give the
        // app a token the server still knows.
        loggedIn();
        server.tokens.clear();
        // A splash screen closed within its 2.5 s neither logs in nor opens the main screen.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        // Running 3000 ms of looper time after the destroy shows that no delayed step still fires:
        // nothing was started and no token was issued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(server.tokens.isEmpty());
        launch();
        // A successful login replaces the saved token with a new one that the server maps to
        // PHONE.
        assertNotEquals("test-token", MyApplication.getToken());
        assertEquals(PHONE, server.tokens.get(MyApplication.getToken()));
    }

    @Test
    public void tabsSwitchAndCartAndMineAskForLoginWhenLoggedOut() throws Exception {
        MainActivity main = (MainActivity) launch();
        ViewGroup menu = main.findViewById(R.id.menu_container);
        menu.getChildAt(1).performClick();
        // Waits for the count text that the categories page shows once its data has arrived.
        waitFor("categories", () -> texts(main.findViewById(R.id.main_fragment_container)).contains("共"));
        menu.getChildAt(2).performClick();
        settle();
        // Tabs 3 and 4 are cart and mine; with no saved login, each must start LoginActivity.
        for (int tab = 3; tab <= 4; tab++) {
            menu.getChildAt(tab).performClick();
            started(LoginActivity.class);
        }
        // Back on tab 0, the home goods must still be listed.
        menu.getChildAt(0).performClick();
        settle();
        assertTrue(texts(main.findViewById(R.id.main_fragment_container)).contains(server.seed.goods.get(0).name));
    }
}
