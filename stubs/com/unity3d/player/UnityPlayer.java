// Stand-in for the Unity engine's player view, which is not rebuilt here. It takes every input
// event it is given, and having no GL thread it runs queued work at once.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        // Builds only an empty frame, whereas Unity's constructor also loads and starts the
        // engine.
        super(context);
    }

    public boolean injectEvent(InputEvent event) {
        Log.i("Unity", "injectEvent " + event);
        return true;
    }

    private void queueGLThreadEvent(Runnable runnable) {
        runnable.run();
    }
}
