/*
 * Static bridge that sends ad requests to NgAds on the UI thread of the activity stored by init,
 * and hands rewarded-video outcomes back to GameActivity. init must run before any show or hide
 * call, because each one posts through mActivity. onPause and onResume share the isPause flag, so
 * coming back from the background triggers an interstitial marked "3-2".
 */
package com.game.app;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.hd.sdk.ng.NGRewardListener;
import com.hd.sdk.ng.NgAds;

public class AdsManager {

    /**
     * Set only by init. Every show and hide method dereferences it, so a call made before init
     * throws NullPointerException.
     */
    private static Activity mActivity;
    private static Handler mHandler = new Handler();
    private static int timer = 90;
    /**
     * Becomes true in onPause and is cleared at the end of each onResume.
     */
    private static boolean isPause = false;

    private static Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            autoShwo();
        }
    };

    public static void initSDK(Application app) {

    }

    public static void onPause(){
        isPause = true;
    }

    public static void onResume(){
        // The first onResume after launch sees false and shows nothing. A pause followed by a
        // resume shows exactly one interstitial.
        if(isPause == true){
            showInterstitial("3-2");
        }
        isPause = false;
    }

    public static void init(Activity activity) {
        mActivity = activity;
    }

    public static void autoShwo() {
    }

    public static void showReward(String placement) {
        Log.d("xNative", "showReward: "+placement);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NgAds.showRewardVideo(new NGRewardListener() {
                    @Override
                    public void onFailed(String s, int i) {
                        // A failed load or show reports false to the game.
                        GameActivity.mActivity.onRVComplete(false);
                    }

                    @Override
                    public void onClosed(boolean isEnd) {
                        // The result is reported only when the video played to the end; a close
                        // before the end sends nothing, so the game receives no callback in that
                        // case.
                        if (isEnd) {
                            GameActivity.mActivity.onRVComplete(isEnd);
                        }
                    }
                });
            }
        });
    }

    public static void showBanner(int type) {
        Log.i("xNative", "-----showBanner type " + type);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void hideBanner() {
        Log.i("xNative", "-----hideBanner");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    public static void showNativeBanner(String mark) {
        Log.i("xNative", "-----showNativeBanner " + mark);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void hideNativeBanner(String mark) {
        Log.i("xNative", "-----hideNativeBanner " + mark);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * The mark is only logged, because NgAds.showInterstitial takes no placement.
     */
    public static void showInterstitial(String mark) {
        Log.i("xNative", "-----showInterstitial " + mark);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NgAds.showInterstitial();
            }
        });
    }

}
