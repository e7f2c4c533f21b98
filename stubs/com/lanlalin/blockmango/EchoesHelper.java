package com.lanlalin.blockmango;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stand-in for the game engine's Java helper (the engine is not part of this build): it holds the
 * running game activity and runs tasks on a thread that plays the engine's GL thread.
 */
public class EchoesHelper {
    private static Activity sActivity;
    private static Handler sGLHandler;

    /** The game activity registers itself here when it starts. */
    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    /** Queues the task on the GL thread, in order, and returns at once. */
    public static synchronized void runOnGLThread(Runnable task) {
        // A GL thread whose looper has quit refuses the task; a new one takes over.
        if (sGLHandler == null || !sGLHandler.post(task)) {
            HandlerThread glThread = new HandlerThread("GLThread");
            glThread.start();
            sGLHandler = new Handler(glThread.getLooper());
            sGLHandler.post(task);
        }
    }
}
