/*
 * Runs the whole app once so that its output can be watched, not asserted. All of Robolectric's
 * logging goes to standard output, and each step prints what it produced. It idles five seconds
 * after setup so the delayed banner shows, then translates each text and asks for a reward and an
 * interstitial. It hides the splash and idles 500 ms so the removal takes effect, then pauses,
 * resumes and presses back. Only the idle calls move the clock; everything else runs on the main
 * thread as it is called.
 */
package com.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.game.ch.TranslateCH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app the way Android does and plays the game's native side: mvn -q test -Dtest=LaunchGame
 * (-Dtext="A|B", -Dplacement=NAME, -Dngads.reward=end|skip|fail).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchGame {

    @Test
    public void run() {
        // Set before setup so that the launch logs are printed too.
        ShadowLog.stream = System.out;
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The bar is escaped because split takes a regular expression.
        for (String text : System.getProperty("text", "Loading...|<b>Lv.12</b>|Endless").split("\\|")) {
            System.out.println(text + " -> " + TranslateCH.getText(text));
        }
        AdsManager.showReward(System.getProperty("placement", "launch"));
        AdsManager.showInterstitial("launch");
        System.out.println("isHuaWei: " + GameActivity.isHuaWei());
        GameActivity.hideUnitySplash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("views on screen: " + ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildCount());
        controller.pause().resume();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.out.println("finishing: " + controller.get().isFinishing());
    }
}
