/*
 * Robolectric tests for the new-map screen. `@Before` opens `CreateMapFragment` in a
 * `TemplateActivity`; each test then types a name, clicks Create, and checks the folder under
 * `MY_MAP_DIR`, the `McMap` record and the `Level` JSON sent to `StartMcActivity`. Import cases
 * start from the local-import radio button, feed a zip file back as the chooser's result, and wait
 * for the name box to take the zip's name. `importMap` drives `MapModel` directly to check how
 * imported maps are named. Names carry a `System.nanoTime` suffix, so a run never meets a name
 * left taken by an earlier map.
 */
package com.lanlalin.mapeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.lanlalin.blockmango.StartMcActivity;
import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.mc.Level;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.mapeditor.backup.MapModel;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.MapFileUtils;
import com.lanlalin.mapeditor.view.fragment.createmap.CreateMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home → "new map": a generated map, an empty name, and a map imported from a local zip.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMapTest {
    /**
     * Set afresh before every test by `openNewMap`; all helpers except `zip` and `waitFor` read
     * it.
     */
    private Activity screen;

    @Before
    public void openNewMap() {
        // Same launch pattern as my maps: a bare activity starts the template intent, which is
        // then built into the screen under test.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateUtils.startTemplate(home, CreateMapFragment.class, "New map");
        screen = Robolectric.buildActivity(TemplateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void createMakesTheMapFolderRecordsItAndOpensTheGameOnIt() {
        String name = "castle" + System.nanoTime();
        nameBox().setText(name);
        clickCreate();

        File folder = new File(FileConstant.MY_MAP_DIR, name);
        // The record's path is the parent `MY_MAP_DIR`, not the map folder, and its size equals
        // `level.dat`'s length.
        assertTrue(new File(folder, "level.dat").length() > 0);
        McMap map = McMapDbManager.getInstance().findByName(name);
        assertEquals(FileConstant.MY_MAP_DIR, map.getPath());
        assertEquals(new File(folder, "level.dat").length(), map.getSize());
        Level level = startedLevel();
        assertEquals(name, level.getLevelName());
        assertEquals(map.getId(), level.mapId);
        // The game finds the map by joining the world folder and the level name, so that path must
        // be an existing directory.
        assertTrue(new File(level.getWorldMapFolder(), level.getLevelName()).isDirectory());
    }

    @Test
    public void aTakenNameShowsTheToastAndLeavesThatMap() throws Exception {
        String name = "castle" + System.nanoTime();
        nameBox().setText(name);
        clickCreate();
        // Consumes the first launch, so the `assertNull` below sees only what the second click
        // started.
        startedLevel();
        File level = new File(FileConstant.MY_MAP_DIR, name + "/level.dat");
        // Marks the existing map, so a second create that overwrote it would show up as changed
        // bytes.
        Files.write(level.toPath(), "edited".getBytes());
        clickCreate();

        assertEquals(screen.getString(R.string.editor_map_editor_failed_name), ShadowToast.getTextOfLatestToast());
        assertEquals("edited", new String(Files.readAllBytes(level.toPath())));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anEmptyNameShowsTheToastAndMakesNothing() {
        // Create is clicked with the name box left empty; the count must not change.
        long maps = McMapDbManager.getInstance().count();
        clickCreate();

        assertEquals(screen.getString(R.string.new_map_input_name_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(maps, McMapDbManager.getInstance().count());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void importLocalPicksAZipAndCreateOpensTheGameOnTheImportedMap() throws Exception {
        // A device on which no map was made yet.
        MapFileUtils.deleteFile(new File(FileConstant.MY_MAP_DIR));
        // The radio group is the import button's parent; its checked id shows whether the import
        // took.
        RadioGroup land = (RadioGroup) screen.findViewById(R.id.rbImportLocal).getParent();
        screen.findViewById(R.id.rbImportLocal).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(2, chooser.getIntExtra("chooser.type", -1));

        String name = "fort" + System.nanoTime();
        // The result comes back under request code 1002 with the zip's file URI. The map is named
        // after the zip file, not its top folder "fort", and the folder's contents (`db/CURRENT`
        // included) land under that name.
        shadowOf(screen).receiveResult(chooser, 1002, new Intent().setData(Uri.fromFile(zip(name, "fort/level.dat", "fort/db/CURRENT"))));
        // Import runs in the background, so this polls until the name box shows the zip's name.
        waitFor(() -> name.equals(nameBox().getText().toString()));
        assertEquals(R.id.rbImportLocal, land.getCheckedRadioButtonId());
        clickCreate();

        McMap map = McMapDbManager.getInstance().findByName(name);
        // `MY_MAP_DIR` was deleted at the start of this test, so this also shows the import made
        // the directory again.
        assertTrue(new File(FileConstant.MY_MAP_DIR, name + "/db/CURRENT").exists());
        Level level = startedLevel();
        assertEquals(name, level.getLevelName());
        assertEquals(map.getId(), level.mapId);
    }

    @Test
    public void createWhereTheMapFolderCannotBeMadeShowsAMessageAndOpensNothing() throws Exception {
        String name = "castle" + System.nanoTime();
        // A plain file with the map's name is put where the map folder should go, so making the
        // folder fails. The test expects the `new_map_create_failed` toast, no record and no game
        // launch.
        new File(FileConstant.MY_MAP_DIR).mkdirs();
        new File(FileConstant.MY_MAP_DIR, name).createNewFile();
        nameBox().setText(name);
        clickCreate();

        assertEquals(screen.getString(R.string.new_map_create_failed), ShadowToast.getTextOfLatestToast());
        assertNull(McMapDbManager.getInstance().findByName(name));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aZipWithoutAMapShowsImportFailedAndCreateMakesTheTypedMap() throws Exception {
        RadioGroup land = (RadioGroup) screen.findViewById(R.id.rbImportLocal).getParent();
        screen.findViewById(R.id.rbImportLocal).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // This zip holds no `level.dat`, so it is not a map.
        shadowOf(screen).receiveResult(chooser, 1002, new Intent().setData(Uri.fromFile(zip("junk" + System.nanoTime(), "junk/readme.txt"))));
        // The failure toast uses the `my_map_export_failed` string, and the selection falls back
        // to `rbSuperFlat`.
        waitFor(() -> screen.getString(R.string.my_map_export_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.rbSuperFlat, land.getCheckedRadioButtonId());

        String name = "castle" + System.nanoTime();
        nameBox().setText(name);
        clickCreate();
        Level level = startedLevel();
        assertEquals(name, level.getLevelName());
        assertEquals(McMapDbManager.getInstance().findByName(name).getId(), level.mapId);
    }

    @Test
    public void createAfterTheImportedMapIsGoneMakesAndRecordsTheTypedMap() throws Exception {
        screen.findViewById(R.id.rbImportLocal).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        String fort = "fort" + System.nanoTime();
        shadowOf(screen).receiveResult(chooser, 1002, new Intent().setData(Uri.fromFile(zip(fort, "fort/level.dat"))));
        waitFor(() -> fort.equals(nameBox().getText().toString()));
        // The imported map's record is deleted through `MapModel`. Create must then build the
        // typed map from scratch rather than use the imported one.
        MapModel.getInstance().deleteMapById(McMapDbManager.getInstance().findByName(fort).getId());
        waitFor(() -> McMapDbManager.getInstance().findByName(fort) == null);
        String name = "castle" + System.nanoTime();
        nameBox().setText(name);
        clickCreate();

        Level level = startedLevel();
        assertEquals(name, level.getLevelName());
        assertTrue(new File(level.getWorldMapFolder(), name + "/level.dat").exists());
        assertEquals(McMapDbManager.getInstance().findByName(name).getId(), level.mapId);
    }

    /**
     * A zip's map takes the zip's name, a taken name gets "-1", "-2"; a zip without level.dat
     * records nothing.
     */
    @Test
    public void importNamesMapsUniquelyAndSkipsZipsWithoutALevel() throws Exception {
        // Three imports of the same zip give the zip's name, then that name plus "-1", then plus
        // "-2".
        String name = "keep" + System.nanoTime();
        File zip = zip(name, "world/level.dat");
        assertEquals(name, importMap(zip).getName());
        assertEquals(name + "-1", importMap(zip).getName());
        assertEquals(name + "-2", importMap(zip).getName());

        String empty = "empty" + System.nanoTime();
        // A zip with only a readme gives no map and no record.
        assertNull(importMap(zip(empty, "world/readme.txt")));
        assertNull(McMapDbManager.getInstance().findByName(empty));
    }

    /**
     * One-slot arrays let the anonymous listener hand back its results. Any callback sets `done`,
     * but only `onSuccess` sets the map, so any failure returns null.
     */
    private McMap importMap(File zip) {
        McMap[] imported = new McMap[1];
        boolean[] done = new boolean[1];
        MapModel.getInstance().importMap(Uri.fromFile(zip), new OnResponseListener<McMap>() {
            @Override
            public void onSuccess(McMap map) {
                imported[0] = map;
                done[0] = true;
            }

            @Override
            public void onError(int code, String error) {
                done[0] = true;
            }

            @Override
            public void onServerError(int code) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return imported[0];
    }

    /**
     * The zip goes in the app's cache dir as `name.zip`, overwriting any earlier one. Each entry's
     * content is its own path as bytes, so every entry, `level.dat` included, is non-empty.
     */
    private File zip(String name, String... entries) throws Exception {
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(entry.getBytes());
            }
        }
        return zip;
    }

    /**
     * Follows the first child from the content frame down to the first `EditText`, so it relies on
     * the name box lying on that first-child chain.
     */
    private EditText nameBox() {
        View view = screen.findViewById(R.id.flTemplateContent);
        while (!(view instanceof EditText)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (EditText) view;
    }

    /**
     * Clicks the first view, in tree order, whose text contains "Create" (case-insensitive). It
     * then idles the main looper so toasts and started activities are in place for the assertions.
     */
    private void clickCreate() {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, "Create", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent, checks that it targets `StartMcActivity`, and parses its
     * "level" JSON.
     */
    private Level startedLevel() {
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartMcActivity.class.getName(), game.getComponent().getClassName());
        return new Gson().fromJson(game.getStringExtra("level"), Level.class);
    }

    /**
     * Unlike the my-maps helper, `idle()` runs only tasks already due and does not move the clock.
     * An interrupted sleep becomes an `AssertionError`, so the lambdas' callers need no `throws`
     * clause.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
