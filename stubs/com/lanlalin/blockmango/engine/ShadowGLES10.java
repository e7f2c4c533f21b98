package com.lanlalin.blockmango.engine;

import android.content.res.Resources;
import android.opengl.GLES10;
import android.opengl.GLES11;
import android.util.DisplayMetrics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Stand-in for the engine's GL surface under Robolectric, where GLES has no context (GLES11 takes
 * these calls from GLES10). The viewport is the whole screen and a read-back gives the sky colour
 * that the game screen's stand-in surface shows, so a screenshot is still written.
 */
@Implements(GLES10.class)
public class ShadowGLES10 {
    private static final byte[] SKY_RGBA = {(byte) 0x87, (byte) 0xCE, (byte) 0xEB, (byte) 0xFF};

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        if (pname == GLES11.GL_VIEWPORT) {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            params[offset] = 0;
            params[offset + 1] = 0;
            params[offset + 2] = dm.widthPixels;
            params[offset + 3] = dm.heightPixels;
        }
    }

    @Implementation
    protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
        ByteBuffer buf = (ByteBuffer) pixels;
        for (int i = 0; i < width * height * 4; i++) {
            buf.put(i, SKY_RGBA[i % 4]);
        }
    }
}
