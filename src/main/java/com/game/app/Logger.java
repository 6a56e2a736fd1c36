/*
 * Writes a message to the Android info log under the tag xNative.
 */
package com.game.app;

import android.util.Log;

public class Logger {

    public static void log(String msg) {
        Log.i("xNative", msg);
    }
}
