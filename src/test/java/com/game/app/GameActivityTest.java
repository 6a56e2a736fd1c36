/*
 * Drives GameActivity under Robolectric, with the ad SDK and Unity player stubs beneath it, and
 * checks behavior by counting log lines. Each test starts from a freshly set-up activity.
 * Robolectric clears its log between tests, so every count starts from zero. The tests rely on the
 * paused main looper: posted and delayed work runs only when idle advances its clock. The
 * rewarded-video outcome is chosen through the JVM-wide ngads.reward property, which is cleared
 * after every test.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    /**
     * Recorded just before setup, so the banner wait is measured from launch and includes any
     * clock time that setup itself used.
     */
    private long launchedAt;

    @Before
    public void launch() {
        launchedAt = SystemClock.uptimeMillis();
        // setup runs create, start, postCreate, resume and visible, so every test begins with a
        // resumed activity.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void clearReward() {
        System.clearProperty("ngads.reward");
    }

    /**
     * Matches the whole message exactly, so a line carrying extra text, such as a placement, is
     * not counted.
     */
    private static long count(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
    }

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due; idle(0) runs only
     * work that is already posted.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void launchShowsUnityUnderSplashAndBannerAfterFiveSeconds() {
        assertSame(activity, GameActivity.mActivity);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);
        assertEquals(1, count("swl", "adNative"));
        assertEquals(1, count("NgAds", "init"));
        // Idles until the clock stands at 4999 ms after launch, one short of the banner; for
        // example, if setup took 20 ms this idles 4979 ms.
        idle(launchedAt + 4999 - SystemClock.uptimeMillis());
        assertEquals(0, count("NgAds", "showBanner"));
        // The last millisecond reaches exactly 5000 ms after launch, and the banner must show
        // exactly once.
        idle(1);
        assertEquals(1, count("NgAds", "showBanner"));
    }

    @Test
    public void interstitialOnlyOnResumeAfterPause() {
        // A pause followed by a resume must show one interstitial for placement 3-2 and pass the
        // pause on to the SDK.
        controller.pause().resume();
        assertEquals(1, count("xNative", "-----showInterstitial 3-2"));
        assertEquals(1, count("NgAds", "showInterstitial"));
        assertEquals(1, count("NgAds", "onPause"));
        // A resume with no pause before it must not show a second interstitial.
        controller.resume();
        assertEquals(1, count("xNative", "-----showInterstitial 3-2"));
        // Runs the rest of the lifecycle so that restart and destroy can each be checked to log
        // once.
        controller.pause().stop().restart().destroy();
        assertEquals(1, count("xNative", "onRestart"));
        assertEquals(1, count("NgAds", "onDestroy"));
        assertEquals(1, count("xNative", "onDestroy"));
    }

    @Test
    public void backExitsThroughSdkAndOtherKeysGoToUnity() {
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // A key other than back goes to the Unity player, whose stub logs it and returns true, and
        // the activity must keep running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertEquals(1, count("Unity", "injectEvent " + volume));
        assertFalse(activity.isFinishing());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back must still report the key as handled, finish the activity, and never reach Unity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
        assertEquals(0, count("Unity", "injectEvent " + back));
    }

    @Test
    public void rewardFromBackgroundThreadReachesNativeOnUiThread() throws Exception {
        // Calls showReward from a separate thread and joins it, so the next check sees only what
        // happened on that thread.
        Thread game = new Thread(() -> AdsManager.showReward("level"));
        game.start();
        game.join();
        // With the default outcome the stub would log showRewardVideo end, so a zero here shows
        // the SDK call was handed to the main looper and not made on the calling thread.
        assertEquals(0, count("NgAds", "showRewardVideo end"));
        idle(0);
        // Running the posted work delivers the full-view close, which must reach the game as
        // rvComplete true.
        assertEquals(1, count("swl", "rvComplete true"));
    }

    @Test
    public void rewardFailureSendsFalseAndEarlyCloseSendsNothing() {
        // fail makes the stub call onFailed, which must be reported as rvComplete false.
        System.setProperty("ngads.reward", "fail");
        AdsManager.showReward("a");
        idle(0);
        assertEquals(1, count("swl", "rvComplete false"));
        // skip makes the stub call onClosed(false); the counts below show that an early close
        // sends no result at all, so the single false comes from the failure above.
        System.setProperty("ngads.reward", "skip");
        AdsManager.showReward("b");
        idle(0);
        assertEquals(1, count("NgAds", "showRewardVideo skip"));
        assertEquals(0, count("swl", "rvComplete true"));
        assertEquals(1, count("swl", "rvComplete false"));
    }

    @Test
    public void interstitialAndBannerHooksLogAndPostToUiThread() {
        // The counts are read without idling, so on the main thread the test runs on, each hook
        // must take effect before its call returns.
        AdsManager.showInterstitial("menu");
        AdsManager.showBanner(2);
        AdsManager.hideBanner();
        AdsManager.showNativeBanner("n");
        AdsManager.hideNativeBanner("n");
        assertEquals(1, count("NgAds", "showInterstitial"));
        assertEquals(1, count("xNative", "-----showInterstitial menu"));
        assertEquals(1, count("xNative", "-----showBanner type 2"));
        assertEquals(1, count("xNative", "-----hideBanner"));
        assertEquals(1, count("xNative", "-----showNativeBanner n"));
        assertEquals(1, count("xNative", "-----hideNativeBanner n"));
    }

    @Test
    public void hideSplashRemovesContainerAfterHalfASecondOnce() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash container must stay through 499 ms and be gone at 500 ms, leaving only the
        // Unity view.
        GameActivity.hideUnitySplash();
        idle(499);
        assertEquals(2, content.getChildCount());
        idle(1);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // A second call once the splash is gone must change nothing.
        GameActivity.hideUnitySplash();
        idle(500);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void isHuaWeiFalseForThisPackage() {
        // The package name comes from the build under test, and isHuaWei must be false for it.
        assertEquals("com.garnelia.hcrtd.aligames", activity.getPackageName());
        assertFalse(GameActivity.isHuaWei());
    }
}
