package com.lanlalin.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog whose window covers the whole screen. Behind its content the screen is dimmed, or, when
 * isBlurBackground, shown blurred: the host activity is drawn at 1/getBlurScale size and box-blurred
 * with getBlurRadius.
 */
public class FullScreenDialog extends Dialog {
    private Activity host;

    public FullScreenDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        host = context instanceof Activity ? (Activity) context : null;
        init(context);
    }

    /**
     * Sets the window up; subclasses set their content here. Runs from the constructor.
     */
    protected void init(Context context) {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x99000000));
    }

    protected boolean isBlurBackground() {
        return false;
    }

    protected int getBlurRadius() {
        return 0;
    }

    protected float getBlurScale() {
        return 1f;
    }

    @Override
    public void show() {
        if (isBlurBackground() && host != null) {
            View screen = host.getWindow().getDecorView();
            int width = (int) (screen.getWidth() / getBlurScale());
            int height = (int) (screen.getHeight() / getBlurScale());
            // Before the host is laid out there is nothing to blur, and the dimmed window stays.
            if (width > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.scale(1f / getBlurScale(), 1f / getBlurScale());
                screen.draw(canvas);
                blur(bitmap, getBlurRadius());
                getWindow().setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
            }
        }
        super.show();
    }

    /**
     * Box blur: each pixel becomes the mean of the radius around it, across the rows and then down
     * the columns.
     */
    private static void blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        blurPass(pixels, out, width, height, 1, width, radius);
        blurPass(out, pixels, height, width, width, 1, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Blurs lines of length pixels, neighbours step apart, lines lineStep apart.
     */
    private static void blurPass(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int pixel = in[start + k * step];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xFF;
                    g += (pixel >> 8) & 0xFF;
                    b += pixel & 0xFF;
                    count++;
                }
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
