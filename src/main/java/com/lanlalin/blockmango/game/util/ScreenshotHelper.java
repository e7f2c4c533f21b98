/*
 * Captures the current GL viewport as a PNG in the public Pictures/BlockMan folder, and reads such
 * files back. requestScreenShot queues the pixel read on the GL thread. A new thread then flips
 * the rows, builds the bitmap, writes the file and reports its path to the listener.
 * loadScreenshotByFileName reads from the same path that createOutputFile builds.
 */
package com.lanlalin.blockmango.game.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11;
import android.os.Environment;

import com.lanlalin.blockmango.EchoesHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ScreenshotHelper {

    public static File createOutputFile(String saveFileName) {
        // The BlockMan folder is created on every call, so the returned path can be written to
        // right away.
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dir = new File(path, "BlockMan");
        dir.mkdirs();
        return new File(dir, saveFileName + ".png");
    }

    public static Bitmap loadScreenshotByFileName(String saveFileName) {
        File file = createOutputFile(saveFileName);
        Bitmap bitmap=null;
        // Any failure, such as a missing file, is swallowed and leaves the result null.
        // decodeStream can also return null for data it cannot decode.
        try (FileInputStream input=new FileInputStream(file.getPath())) {
            bitmap= BitmapFactory.decodeStream(input);
        } catch (Exception e) {
        }
        return bitmap;
    }


    public interface ScreenShotListener{
        void onSaveOver(String file);
        String saveName();
    }

    public static void requestScreenShot(final ScreenShotListener listener) {
        // GL calls must run on the thread that owns the context, so the read is posted to that
        // thread instead of running on the caller's.
        EchoesHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                takeScreenshot(listener);
            }
        });
    }

    private static void takeScreenshot(ScreenShotListener listener) {
        int[] viewPort = new int[4];
        GLES11.glGetIntegerv(GLES11.GL_VIEWPORT, viewPort, 0);

        // Each RGBA pixel takes four bytes, so a 100 by 50 viewport needs 20000 bytes.
        int size = viewPort[2] * viewPort[3] * 4;
        ByteBuffer buf = ByteBuffer.allocateDirect(size);

        GLES11.glReadPixels(viewPort[0], viewPort[1], viewPort[2], viewPort[3], GLES11.GL_RGBA, GLES11.GL_UNSIGNED_BYTE, buf);

        // The slow bitmap and file work is moved off the GL thread, and the whole buffer is handed
        // to the writer.
        Thread savePic = new Thread(new ScreenshotWriter(viewPort, buf,listener));
        savePic.start();
    }


    private static final class ScreenshotWriter implements Runnable {
        private int[] screenDim;
        private ByteBuffer buf;
        private ScreenShotListener listener;

        public ScreenshotWriter(int[] screenDim, ByteBuffer buf,ScreenShotListener listener) {
            this.screenDim = screenDim;
            this.buf = buf;
            this.listener = listener;
        }

        public void run() {
            int width = screenDim[2];
            int height = screenDim[3];

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            buf.rewind();

            // Holds one top row followed by one bottom row while the two trade places.
            byte temp[] = new byte[width * 4 * 2];
            int rowBytes = width * 4;

            // GL rows start at the bottom; swap them so the bitmap is upright
            for (int line = 0; line < height / 2; line++) {
                // With a height of 5, row 0 swaps with row 4 and row 1 with row 3, while the
                // middle row 2 stays where it is.
                buf.position(line * rowBytes);
                buf.get(temp, 0, rowBytes);
                buf.position((height - line - 1) * rowBytes);
                buf.get(temp, rowBytes, rowBytes);
                buf.position((height - line - 1) * rowBytes);
                buf.put(temp, 0, rowBytes);
                buf.position(line * rowBytes);
                buf.put(temp, rowBytes, rowBytes);
            }
            buf.rewind();
            bitmap.copyPixelsFromBuffer(buf);
            buf = null;

            String name = listener.saveName();
            // If the listener gives no name, the current time in milliseconds is used.
            if (name == null)
                name = "" +System.currentTimeMillis();
            File file = createOutputFile(name);
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fout != null)
                        fout.close();
                } catch (IOException ignored) {

                }
            }
            bitmap.recycle();
            System.gc();
            // Runs on the writer thread and is reached even when the write failed, so the file at
            // that path may be missing or incomplete.
            listener.onSaveOver(file.getAbsolutePath());
        }
    }
}
