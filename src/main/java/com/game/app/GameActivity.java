/*
 * Unity host activity that ties a native library, NgAds and AdsManager into the activity
 * lifecycle. onCreate covers the Unity view with a black full-screen overlay and publishes the
 * static mActivity. It then initialises the native side and the ads, and schedules a banner for
 * later. Pause and resume go to both AdsManager and NgAds, and Back goes to NgAds.exitGame.
 * Rewarded-video results come back through onRVComplete and reach native rvComplete on Unity's GL
 * thread.
 */
package com.game.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.hd.sdk.ng.NgAds;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GameActivity extends UnityPlayerActivity {

    /**
     * Assigned in onCreate and read by AdsManager, TranslateCH and hideUnitySplash. Apart from
     * isHuaWei, none of these readers checks it for null.
     */
    public static GameActivity mActivity;
    final static int HANDLER_MSG_CALLJAVA = 1000;
    private static RelativeLayout mBannerContainer;
    static {
        // Must load before adNative or rvComplete is called; otherwise those calls throw
        // UnsatisfiedLinkError.
        System.loadLibrary("swl");
    }

    private native void adNative(Activity ctx);

    private native void rvComplete(boolean isComplete);

    /**
     * Safe to call from any thread. It hops to the UI thread, and the Handler created there
     * removes the overlay 500 ms later.
     */
    public static void hideUnitySplash() {
        // 500毫秒后移除容器视图
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The overlay is nulled after removal, so a second call does nothing.
                        if (mBannerContainer != null) {
                            ((ViewGroup) mBannerContainer.getParent()).removeView(mBannerContainer);
                            mBannerContainer = null;
                        }
                    }
                }, 500);
            }
        });
    }

    public static boolean isHuaWei() {
        // Plain substring test on the package name, so any package name containing "huawei"
        // returns true. It returns false while mActivity is null.
        if (mActivity != null && mActivity.getPackageName().contains("huawei")) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, and super.onCreate sets
        // content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The splash container covers the Unity view until hideUnitySplash removes it.
        mBannerContainer = new RelativeLayout(this);
        mBannerContainer.setBackgroundColor(Color.BLACK);
        addContentView(mBannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Published before the initialisers that receive it, so their callbacks can reach
        // GameActivity.mActivity.
        mActivity = this;
        AdsManager.init(this);
        adNative(mActivity);
        NgAds.init(mActivity);
        //延迟5s显示广告
        Handler handler = new Handler(Looper.getMainLooper());
        // Bound to the main looper, so the banner request runs on the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NgAds.showBanner();
            }
        }, 5000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.log("onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.log("onStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log("onPause");
        AdsManager.onPause();
        NgAds.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("onResume");
        AdsManager.onResume();
        NgAds.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NgAds.onDestroy();
        Logger.log("onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.log("onStop");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches Unity: NgAds.exitGame handles it and the event is consumed. All other
        // keys are injected into the player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NgAds.exitGame();
            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }
    public void onRVComplete(boolean isComplete) {
        // The ad callback arrives on the UI thread, and the result is queued so native code
        // receives it on Unity's GL thread.
        invokeQueueGLThreadEvent(new Runnable() {
            @Override
            public void run() {
                rvComplete(isComplete);
            }
        });
    }
    private void invokeQueueGLThreadEvent(Runnable runnable) {
        try {
            // 通过反射把任务投递到Unity的GL线程
            Method method = mUnityPlayer.getClass().getDeclaredMethod("queueGLThreadEvent", Runnable.class);
            method.setAccessible(true);
            method.invoke(mUnityPlayer, runnable);
        } catch (NoSuchMethodException e) {
            System.err.println("Method not found: " + e.getMessage());
        } catch (IllegalAccessException e) {
            System.err.println("Illegal access: " + e.getMessage());
        } catch (InvocationTargetException e) {
            System.err.println("Invocation target exception: " + e.getMessage());
        }
    }
}
