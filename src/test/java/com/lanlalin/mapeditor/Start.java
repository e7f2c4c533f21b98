/*
 * Drives the app from StartActivity through a scripted list of steps and reports what is on screen
 * at the end. run() launches the first activity, handles each step, and then calls pass(), which
 * advances the main looper in 100 ms slices. During that time it starts activities the app asked
 * for, destroys finished ones and hands their results back. The activities deque (top is current)
 * and the controllers map are shared state: start() fills both and pass() empties them. screens()
 * lists window roots topmost first, which find(), "back" and "type" rely on, while the screenshot
 * draws them in the reverse order.
 */
package com.lanlalin.mapeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.mapeditor.server.ConfigServer;
import com.lanlalin.mapeditor.view.activity.start.StartActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in its host, Robolectric, from the launcher activity as a user would. It follows
 * each activity the app starts, and after the steps prints the texts on screen and writes a PNG of it under target/.
 * Steps, given in the property "steps" split by ";": "wait:MS", "click:TEXT" (a view showing or described by
 * TEXT, or with the id name NAME as "click:#NAME"; "#A>#B" is B inside A), "slide:#NAME:N" (drags a seek bar to step
 * N), "type:TEXT" (into the first edit box of the topmost screen), "back", "event:N" (the game engine sends logic
 * event N, as when the player marks blocks in the world), and "push:PATH", which copies a file of this machine into the
 * device's Download folder.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Activity stack with the current one on top; pass() pops only from the top, so a finished
     * activity under a live one stays until everything above it is gone.
     */
    private final Deque<Activity> activities = new ArrayDeque<>();
    /**
     * Intent of each activity started for a result; when it finishes, its result code and intent
     * go to whichever activity is then on top.
     */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /**
     * pass() reads every started intent through this activity's shadow, even after it has
     * finished.
     */
    private Activity launcher;
    /**
     * Kept so a finished activity can be destroyed through its own controller.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /**
     * Compared by reference, so a new toast with the same text is printed again.
     */
    private CharSequence lastToast;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        // Fixed port for the whole class; start() stops any server started before.
        ConfigServer.start(18080);
    }

    @AfterClass
    public static void stopConfigServer() {
        ConfigServer.stop();
    }

    @Test
    public void run() throws Exception {
        // The 2500 ms give the launcher time to act and start its next screen before the first
        // step.
        launcher = start(StartActivity.class, null);
        activities.push(launcher);
        pass(2500);
        // An unset property yields one empty string, which is skipped, so the run only prints and
        // writes the screenshot.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.startsWith("wait:")) {
                // Time passes in whole 100 ms slices, so "wait:150" runs 200 ms; this step skips
                // the 500 ms pause at the end.
                pass(Long.parseLong(step.substring(5)));
                continue;
            }
            if (step.equals("back")) {
                // The back key goes to the first of these that applies: a focusable window over
                // the game, the popup, the dialog, then the current activity.
                View top = screens().get(0);
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // A window with FLAG_NOT_FOCUSABLE cannot take the key, so it falls through to the
                // other cases.
                if (top.getLayoutParams() instanceof WindowManager.LayoutParams && !top.getClass().getName().endsWith("DecorView")
                        && (((WindowManager.LayoutParams) top.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                    // The key goes to the focused window over the game; its root takes the focus.
                    top.requestFocus();
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                } else if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                    ShadowDialog.getLatestDialog().onBackPressed();
                } else {
                    activities.peek().onBackPressed();
                }
            } else if (step.startsWith("push:")) {
                // A relative path resolves against the working folder; Files.copy throws if the
                // file already exists in Download.
                File file = new File(step.substring(5));
                File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                download.mkdirs();
                Files.copy(file.toPath(), new File(download, file.getName()).toPath());
                System.out.println("pushed to " + download);
            } else if (step.startsWith("click:")) {
                // find() throws AssertionError when nothing matches, which ends the run.
                View view = find(step.substring(6));
                // Climbs to the nearest clickable ancestor but stops at a child of an AdapterView,
                // so text in a list row resolves to the row itself.
                while (!view.isClickable() && view.getParent() instanceof View
                        && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    // A row that is not clickable is clicked through the list, so its item
                    // listener runs.
                    list.performItemClick(view, list.getPositionForView(view), 0);
                } else {
                    view.performClick();
                }
            } else if (step.startsWith("slide:")) {
                // Everything between "slide:" and the last colon is the target: "slide:#size:3"
                // finds "#size" and moves it to step 3.
                SeekBar bar = (SeekBar) find(step.substring(6, step.lastIndexOf(':')));
                // Maps the step onto the track between the paddings. For example, with width 200,
                // padding 10 on each side, max 10 and step 3, x = 10 + 180*3/10 = 64. A touch down
                // and up at mid-height sets the progress as a user's tap would.
                float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                        * Float.parseFloat(step.substring(step.lastIndexOf(':') + 1)) / bar.getMax();
                bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
                bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
            } else if (step.startsWith("event:")) {
                Editor.jniDispacherLogicEvent(Integer.parseInt(step.substring(6)), null);
            } else if (step.startsWith("type:")) {
                // Only the topmost screen is searched; if it has no shown edit box, firstEdit
                // gives null and setText throws NullPointerException.
                EditText edit = firstEdit(screens().get(0));
                edit.setText(step.substring(5));
            }
            // Gives the app time to react and to start any screen the step opened.
            pass(500);
        }
        // Each shown text is printed as a flat list, topmost screen first.
        List<View> screens = screens();
        for (View root : screens) print(root, "");
        // Relative to the working folder; FileOutputStream throws if target/ is missing.
        File png = new File("target/screen.png");
        // The bitmap takes the size of the bottom screen, the activity's decor. The others are
        // drawn over it from bottom to top at their screen positions, so the topmost ends up
        // visible.
        View root = screens.get(screens.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        for (int i = screens.size() - 2; i >= 0; i--) {
            View top = screens.get(i);
            int[] at = new int[2];
            top.getLocationOnScreen(at);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(at[0], at[1]);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** Lets real and looper time pass, starting what the app starts and dropping what it finishes. */
    private void pass(long millis) throws Exception {
        // Rounds up to slices: millis 250 runs at spent 0, 100 and 200, so 300 ms; millis 0 runs
        // none.
        for (long spent = 0; spent < millis; spent += 100) {
            // The real sleep lets other threads, such as the GL handler thread or the config
            // server, make progress alongside looper time.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Started activities are queued for the whole app, also after the starting one has finished.
            ShadowActivity.IntentForResult next = shadowOf(launcher).getNextStartedActivityForResult();
            while (!activities.isEmpty() && activities.peek().isFinishing()) {
                Activity finished = activities.pop();
                // remove() hands back the controller, which runs the destroy lifecycle.
                controllers.remove(finished).destroy();
                // The result goes to the new top; activities started without a request code are
                // never in requests.
                if (requests.containsKey(finished) && !activities.isEmpty()) {
                    shadowOf(activities.peek()).receiveResult(requests.get(finished),
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
            }
            // Intents without a component cannot be resolved to a class and are ignored.
            if (next != null && next.intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity started = start(type, next.intent);
                // startActivity records request code -1, so only starts for a result are tracked.
                if (next.requestCode >= 0) requests.put(started, next.intent);
                activities.push(started);
                System.out.println("started " + type.getSimpleName());
            }
            if (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast() != lastToast) {
                lastToast = ShadowToast.getTextOfLatestToast();
                System.out.println("toast: " + lastToast);
            }
        }
    }

    private Activity start(Class<? extends Activity> type, Intent intent) {
        // setup() runs create, start, post-create, resume and makes the window visible before
        // returning.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** What shows, topmost first: views added through the window manager over the game, a popup, a dialog, the activity. */
    private List<View> screens() {
        List<View> screens = new ArrayList<>();
        // The window manager lists views in the order they were added; inserting each one at 0
        // puts the newest first. DecorViews are skipped because the dialog and activity decors are
        // appended below.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.isShown() && !view.getClass().getName().endsWith("DecorView")) screens.add(0, view);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the latest popup and dialog are considered; the order is window views, popup,
        // dialog, then activity.
        if (popup != null && popup.isShowing()) screens.add(popup.getContentView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) screens.add(dialog.getWindow().getDecorView());
        // The stack is empty once every activity has finished.
        if (activities.isEmpty()) throw new AssertionError("the app has closed");
        screens.add(activities.peek().getWindow().getDecorView());
        return screens;
    }

    /** The first view that shows TARGET on the screens, topmost first; "A>B" finds B inside A. */
    private View find(String target) {
        String[] parts = target.split(">");
        View view = null;
        for (View root : screens()) {
            // The first root, topmost first, that holds the first part wins; lower roots are not
            // searched after a match.
            if (view == null) view = find(root, parts[0]);
        }
        // Each later part is searched under the previous match, including that view itself.
        for (int i = 1; i < parts.length && view != null; i++) view = find(view, parts[i]);
        if (view == null) throw new AssertionError("nothing shows " + target);
        return view;
    }

    /** The first shown view under VIEW with the text or description, or the id name after "#". */
    public static View find(View view, String text) {
        // A hidden view hides its whole subtree from the search.
        if (!view.isShown()) return null;
        // Id 0 and NO_ID (-1) are excluded before the resource name is looked up.
        if (text.startsWith("#") && view.getId() > 0
                && text.substring(1).equals(view.getResources().getResourceEntryName(view.getId()))) return view;
        // The text must match exactly, not as a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText firstEdit(View view) {
        // Depth-first, so the first shown edit box in child order is chosen.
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
                // The indent is passed through unchanged, so the printout is flat.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
