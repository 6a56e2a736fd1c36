// Stand-in for the ad SDK, with no ad network behind it: each call is logged under the tag
// "NgAds". The rewarded video ends as the system property ngads.reward says: end (the default),
// skip (closed early) or fail (no ad).
package com.hd.sdk.ng;

import android.app.Activity;
import android.util.Log;

public class NgAds {

    private static final String TAG = "NgAds";
    private static Activity activity;

    public static void init(Activity ctx) {
        activity = ctx;
        Log.i(TAG, "init");
    }

    public static void showBanner() {
        Log.i(TAG, "showBanner");
    }

    public static void showInterstitial() {
        Log.i(TAG, "showInterstitial");
    }

    public static void showRewardVideo(NGRewardListener listener) {
        String outcome = System.getProperty("ngads.reward", "end");
        Log.i(TAG, "showRewardVideo " + outcome);
        if ("fail".equals(outcome)) {
            listener.onFailed("no ad to show", -1);
        } else {
            listener.onClosed(!"skip".equals(outcome));
        }
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public static void exitGame() {
        Log.i(TAG, "exitGame");
        activity.finish();
    }
}
