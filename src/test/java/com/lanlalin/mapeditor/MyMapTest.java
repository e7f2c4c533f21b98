/*
 * Robolectric tests for the my-maps screen. Each test writes map folders (a `level.dat` under the
 * game's or the app's map directory) and sometimes database records, then opens the screen through
 * `openMyMaps`. It then polls with `waitFor` while the main looper advances, until the list's row
 * count and texts match. `openMyMaps` sets the shared `screen` field, so it must run before
 * `rows`, `shows` or the one-argument `withText`, which all read it. The view helpers find views
 * by exact text, or find the first `RecyclerView` in a depth-first walk.
 */
package com.lanlalin.mapeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlalin.blockmango.StartMcActivity;
import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.mc.Level;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageFragment;
import com.lanlalin.mapeditor.view.fragment.deletemap.DeleteMapFragment;
import com.lanlalin.mapeditor.view.fragment.editormap.EditorMapFragment;
import com.lanlalin.mapeditor.view.fragment.exportmap.ExportMapFragment;
import com.lanlalin.mapeditor.view.fragment.mymap.MyMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home → "my maps": the paged list of the game's and the app's maps, its rows and its more menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMapTest {
    /**
     * The `TemplateActivity` that hosts the my-maps fragment; it stays null until `openMyMaps`
     * builds it.
     */
    private Activity screen;

    @Test
    public void listsTheGamesAndTheAppsMapsAndATapOpensTheGameOnIt() throws Exception {
        // `map` writes the four bytes "map!" into `level.dat`, which is where the "Size: 4 B" text
        // checked below comes from.
        map(FileConstant.MINECRAFT_MAP_DIR, "survival");
        map(FileConstant.MY_MAP_DIR, "castle");
        // This record has no folder on disk. The test expects the screen to drop it from the
        // database, so it never counts as a row.
        McMapDbManager.getInstance().insertMap(new McMap(null, "gone", FileConstant.MY_MAP_DIR, 0, null));
        openMyMaps();
        // Two rows, for survival and castle; the folderless "gone" record must not add a third.
        waitFor(() -> shows("castle") && shows("survival") && rows() == 2);
        waitFor(() -> McMapDbManager.getInstance().findByName("gone") == null);

        assertTrue(shows("Game map") && shows("Local map") && shows("Size: 4 B"));
        // Walks up from the name text until an ancestor holds a "Start the editor" view. The first
        // such ancestor is taken as survival's row, so the click below hits survival's button and
        // not castle's.
        View row = withText("survival");
        while (withText(row, "Start the editor") == null) {
            row = (View) row.getParent();
        }
        withText(row, "Start the editor").performClick();

        // `survival` was only written to disk, so the `mapId` check further down expects the
        // screen to have recorded it in the database itself. The `Level` is read from a Gson JSON
        // string in the "level" extra.
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartMcActivity.class.getName(), game.getComponent().getClassName());
        Level level = new Gson().fromJson(game.getStringExtra("level"), Level.class);
        assertEquals("survival", level.getLevelName());
        assertEquals(FileConstant.MINECRAFT_MAP_DIR, level.getWorldMapFolder());
        assertEquals(McMapDbManager.getInstance().findByName("survival").getId(), level.mapId);
    }

    @Test
    public void theMoreMenuOpensEachMapScreen() {
        openMyMaps();
        // Entry 1 is never read: the import item is checked through its "chooser.type" extra
        // instead of a fragment name.
        Class<?>[] screens = {ExportMapFragment.class, MyMapTest.class, EditorMapFragment.class,
                DeleteMapFragment.class, BackupManageFragment.class};
        String[] items = {"Export maps", "Import maps", "Edit maps", "Delete maps", "Backups"};
        for (int i = 0; i < items.length; i++) {
            // The menu is opened again on each pass, and the latest popup window is searched, so
            // each item is picked from a freshly shown menu.
            screen.findViewById(R.id.ibTemplateRight).performClick();
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            withText(menu, items[i]).performClick();
            // `getNextStartedActivity` consumes the intent, so each pass sees only the intent
            // started by its own click.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (i == 1) {
                assertEquals(0, next.getIntExtra("chooser.type", -1));
            } else {
                // The other items open a template screen, whose fragment class travels in
                // `TemplateUtils.EXTRA_FRAGMENT`.
                assertEquals(screens[i].getName(), next.getStringExtra(TemplateUtils.EXTRA_FRAGMENT));
            }
        }
    }

    /**
     * Ten maps to a page, the next page loads when the list's end shows; the messenger adds and
     * removes rows, and an empty list shows its text.
     */
    @Test
    public void pagesLoadToTheEndAndMessagesAddAndRemoveRows() throws Exception {
        // Twelve maps at ten per page: the first load gives 10 rows. Scrolling to position 9, the
        // last loaded row, brings the remaining 2, for 12.
        for (int i = 0; i < 12; i++) {
            map(FileConstant.MY_MAP_DIR, "map" + i);
        }
        openMyMaps();
        waitFor(() -> rows() == 10);
        list(screen.getWindow().getDecorView()).scrollToPosition(9);
        waitFor(() -> rows() == 12);

        // The "added" map gets a folder and a record, and is then announced on the "import.my.map"
        // topic, which appends it: 12 + 1 = 13 rows.
        map(FileConstant.MY_MAP_DIR, "added");
        McMapDbManager.getInstance().insertMap(new McMap(null, "added", FileConstant.MY_MAP_DIR, 4, null));
        Messenger.getDefault().send(InsertMsg.createEnd(McMapDbManager.getInstance().findByName("added")), "import.my.map");
        waitFor(() -> rows() == 13);

        // The records from `listPage(0, 20)` go out as one remove message on "remove.my.map". The
        // test expects them to be every listed map, leaving zero rows and the empty-list text.
        ArrayList<McMap> all = new ArrayList<>(McMapDbManager.getInstance().listPage(0, 20));
        Messenger.getDefault().send(RemoveMsg.createList(all), "remove.my.map");
        waitFor(() -> rows() == 0 && shows("No maps yet"));
    }

    /**
     * `home` is a bare `Activity` used only to launch from. `startTemplate` starts an intent
     * carrying `MyMapFragment`, the title and the more icon, and that intent is built into the
     * real `TemplateActivity`.
     */
    private void openMyMaps() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateUtils.startTemplate(home, MyMapFragment.class, "My maps", R.mipmap.ic_more);
        screen = Robolectric.buildActivity(TemplateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Counts adapter items rather than laid-out children, so rows not yet on screen still count.
     * Only the content frame is searched.
     */
    private int rows() {
        return list(screen.findViewById(R.id.flTemplateContent)).getAdapter().getItemCount();
    }

    /**
     * Depth-first search in child order, returning the first `RecyclerView`, or null. The
     * `instanceof` check in the loop condition keeps leaf views from being cast.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * `mkdirs` leaves an existing folder as it is, and `level.dat` is rewritten on every call with
     * the same four bytes.
     */
    private static File map(String dir, String name) throws Exception {
        File folder = new File(dir, name);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "level.dat"))) {
            out.write("map!".getBytes());
        }
        return folder;
    }

    /**
     * `isShown` also needs every ancestor to be visible, so a hidden empty-list text counts as not
     * shown.
     */
    private boolean shows(String text) {
        View view = withText(text);
        return view != null && view.isShown();
    }

    private View withText(String text) {
        return withText(screen.getWindow().getDecorView(), text);
    }

    /**
     * `findViewsWithText` matches case-insensitive substrings, so the loop keeps only the first
     * view whose whole text equals `text`; it returns null when none does.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.contentEquals(((TextView) view).getText())) return view;
        }
        return null;
    }

    /**
     * Up to 100 rounds, each a real 50 ms sleep for background threads plus 50 ms of main-looper
     * time so delayed posts run: about 5 s in all. The final assertion fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
