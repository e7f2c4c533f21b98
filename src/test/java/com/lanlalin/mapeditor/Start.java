package com.lanlalin.mapeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlalin.mapeditor.server.ConfigServer;
import com.lanlalin.mapeditor.view.activity.start.StartActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in its host, Robolectric, from the launcher activity as a user would. It follows
 * each activity the app starts, and after the steps prints the texts on screen and writes a PNG of it under target/.
 * Steps, given in the property "steps" split by ";": "wait:MS", "click:TEXT" (a view showing TEXT, or the n-th view with that id name as
 * "click:#name"), "type:TEXT" (into the first edit box) and "back".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Deque<Activity> activities = new ArrayDeque<>();
    private CharSequence lastToast;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        ConfigServer.start(18080);
    }

    @AfterClass
    public static void stopConfigServer() {
        ConfigServer.stop();
    }

    @Test
    public void run() throws Exception {
        activities.push(Robolectric.buildActivity(StartActivity.class).setup().get());
        pass(2500);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.startsWith("wait:")) {
                pass(Long.parseLong(step.substring(5)));
                continue;
            }
            if (step.equals("back")) {
                if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                    ShadowDialog.getLatestDialog().onBackPressed();
                } else {
                    activities.peek().onBackPressed();
                }
            } else if (step.startsWith("click:")) {
                View view = find(screen(), step.substring(6));
                if (view == null) throw new AssertionError("nothing shows " + step.substring(6));
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
            } else if (step.startsWith("type:")) {
                EditText edit = firstEdit(screen());
                edit.setText(step.substring(5));
            }
            pass(500);
        }
        print(screen(), "");
        File png = new File("target/screen.png");
        View root = screen();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** Lets real and looper time pass, starting what the app starts and dropping what it finishes. */
    private void pass(long millis) throws Exception {
        for (long spent = 0; spent < millis; spent += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (!activities.isEmpty() && activities.peek().isFinishing()) activities.pop();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activities.push(Robolectric.buildActivity(type, next).setup().get());
                System.out.println("started " + type.getSimpleName());
            }
            if (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast() != lastToast) {
                lastToast = ShadowToast.getTextOfLatestToast();
                System.out.println("toast: " + lastToast);
            }
        }
    }

    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        if (activities.isEmpty()) throw new AssertionError("the app has closed");
        return activities.peek().getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (text.startsWith("#") && view.getId() > 0
                && text.substring(1).equals(view.getResources().getResourceEntryName(view.getId()))) return view;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText firstEdit(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
