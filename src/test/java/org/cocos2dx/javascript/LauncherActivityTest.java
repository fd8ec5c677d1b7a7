/*
 * Drives LauncherActivity with Robolectric through its launch paths: a cold start that shows the
 * splash and starts the SDKs; an ad that loads, is tapped and closes into the game; no ad; destroy
 * before the ad answers; and a launch while the game already runs. The ad SDK answers through the
 * main looper, so tests idle the looper before checking views. Ad events and permission answers
 * are read back from the SNADS log tag. Static state shared between tests is reset before each
 * one.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.midevio.ads.SNADS;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import mini.game.yangzhu.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() {
        // Static fields survive from test to test in the same JVM, so each test starts with no
        // running game, no leftover splash ad and an empty log for snReports to read.
        AppActivity.app = null;
        LauncherActivity.splashAd = null;
        ShadowLog.clear();
    }

    /** LauncherActivity as the manifest's MAIN/LAUNCHER entry starts it. */
    private static ActivityController<LauncherActivity> launcher() {
        // Resolving the intent from the manifest gives the activity the same action and category
        // it gets when started from the home screen.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("mini.game.yangzhu");
        return Robolectric.buildActivity(LauncherActivity.class, intent);
    }

    /** Launches up to a visible window; making it visible runs what the main thread has queued. */
    private static LauncherActivity launch() {
        return launcher().setup().get();
    }

    private static void runMainLooper() {
        // idle runs every task already due on the main looper, which is where the ad's load answer
        // arrives; delayed tasks such as the five-second dismissal stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ImageView splashImage(LauncherActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This assumes the splash image is the last view added under the content frame.
        return (ImageView) content.getChildAt(content.getChildCount() - 1);
    }

    /** The placeholder ad view, the last child of the window's decor view, or null. */
    private static TextView adView(LauncherActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The ad view is added straight to the decor view, so any other kind of last child means
        // no ad is showing.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof TextView ? (TextView) last : null;
    }

    private static String snReports() {
        StringBuilder sb = new StringBuilder();
        // SNADS logs each ad event and each permission answer under this tag, one entry per line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SNADS")) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    private static void assertStartedGame(LauncherActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        // The whole flag set is compared, so the game intent must carry FLAG_ACTIVITY_NO_ANIMATION
        // and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coldLaunchShowsSplashAndStartsSdks() {
        // This stops at resume without setup's visible step, so the ad's queued load answer has
        // not run and no ad view exists yet, as the last assertion checks.
        LauncherActivity activity = launcher().create().start().resume().get();

        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ImageView splash = splashImage(activity);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(R.drawable.splash_slogan_with_bg, shadowOf(splash.getDrawable()).getCreatedFromResId());
        // Each SDK's key is read back from its static field, which holds only what its init last
        // received.
        assertEquals(LauncherActivity.ymAppKey, UMConfigure.sAppkey);
        assertEquals(LauncherActivity.x1_appid, SNADS.getAppId());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        assertEquals(LauncherActivity.topOnAppid, ATSDK.getAppId());
        assertNotNull(LauncherActivity.splashAd);
        assertNull(adView(activity));
    }

    @Test
    public void loadedAdIsShownOverTheSplashAndReported() {
        LauncherActivity activity = launch();
        // This runs the posted load answer; the launcher then shows the ad, which must hide the
        // splash and report SHOW.
        runMainLooper();

        assertEquals("Ad", adView(activity).getText().toString());
        assertEquals(View.GONE, splashImage(activity).getVisibility());
        // The platform comes from the network name KS and the id from the request's placement id,
        // so this passes only if the launcher builds its KS request with kpPid as the placement.
        assertTrue(snReports().contains("platform=KS id=" + LauncherActivity.kpPid + " type=SPLASH event=SHOW"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tappedAdIsReported() {
        LauncherActivity activity = launch();
        runMainLooper();

        // The click listener set in show passes the same ATAdInfo to onAdClick, so the report
        // carries the same platform and id as SHOW.
        adView(activity).performClick();

        assertTrue(snReports().contains("platform=KS id=" + LauncherActivity.kpPid + " type=SPLASH event=CLICK"));
    }

    @Test
    public void closedAdOpensTheGame() {
        LauncherActivity activity = launch();
        runMainLooper();

        // Advancing by five seconds, equal to SHOW_MILLIS, fires the dismissal, which removes the
        // ad view and calls onAdDismiss; the launcher must then start the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertNull(adView(activity));
        assertStartedGame(activity);
    }

    @Test
    public void noAdGoesStraightToTheGame() {
        String appId = LauncherActivity.topOnAppid;
        // An empty app id makes the load answer onNoAdError, the path with no ad; the finally
        // block restores the field for later tests.
        LauncherActivity.topOnAppid = "";
        try {
            LauncherActivity activity = launch();
            runMainLooper();

            assertNull(adView(activity));
            assertStartedGame(activity);
        } finally {
            LauncherActivity.topOnAppid = appId;
        }
    }

    @Test
    public void adAnsweringAfterDestroyShowsNothing() {
        ActivityController<LauncherActivity> controller = launcher().create();
        // Destroying right after create, before the posted load answer runs, means the launcher
        // must ignore that answer: no view is added and nothing reaches the SNADS log.
        controller.destroy();
        runMainLooper();

        assertNull(adView(controller.get()));
        assertTrue(snReports().isEmpty());
    }

    @Test
    public void launchWhileGameRunsSkipsSplashAndAd() {
        // A live AppActivity sets AppActivity.app, which must make the launcher add no splash
        // image, create no splash ad and go straight to the game.
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();

        LauncherActivity activity = launch();
        runMainLooper();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertNull(LauncherActivity.splashAd);
        assertStartedGame(activity);

        // Destroying the game clears AppActivity.app because the field still points to that
        // instance.
        game.pause().stop().destroy();
        assertNull(AppActivity.app);
    }

    @Test
    public void permissionAnswerReachesSnads() {
        LauncherActivity activity = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();

        // The granted answer is fed back with the request's own code and permission names, and the
        // launcher must forward it to SNADS, which logs one line per permission.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertTrue(snReports().contains(Manifest.permission.READ_PHONE_STATE + " granted"));
    }
}
