/*
 * Drives the game screen under Robolectric much as a user would. Each test stores a map record for
 * a "castle" folder, opens the editor through EditorLauncher from a plain host activity and starts
 * the StartMcActivity it asked for. It then clicks views found by text and slides seek bars found
 * by id, searching every window on screen. ShadowEditor is reset before each test and keeps the
 * configs, shapes and UI events the editor sends, while engine() feeds logic events back in. Work
 * done on other threads is awaited by polling.
 */
package com.lanlalin.blockmango;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.LogicEventConst;
import com.lanlalin.blockmango.editor.UIEventConst;
import com.lanlalin.blockmango.editor.dao.helper.McMapBackupHelper;
import com.lanlalin.blockmango.editor.dao.helper.PasteBlocksHelper;
import com.lanlalin.blockmango.editor.entity.CopyConfig;
import com.lanlalin.blockmango.editor.entity.EditorConfig;
import com.lanlalin.blockmango.editor.entity.FillConfig;
import com.lanlalin.blockmango.editor.entity.MeasureConfig;
import com.lanlalin.blockmango.editor.entity.PasteConfig;
import com.lanlalin.blockmango.editor.entity.ReplaceConfig;
import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.blockmango.editor.entity.dao.PasteBlocks;
import com.lanlalin.blockmango.editor.entity.geometry.Line;
import com.lanlalin.blockmango.editor.entity.geometry.Sphere;
import com.lanlalin.blockmango.editor.entity.logicevent.CopyResult;
import com.lanlalin.blockmango.engine.ShadowEditor;
import com.lanlalin.blockmango.game.util.BackupMapUtil;
import com.lanlalin.blockmango.game.util.ScreenshotHelper;
import com.lanlalin.blockmango.mc.Level;
import com.lanlalin.game.R;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.Start;
import com.lanlalin.mapeditor.filemanager.EditorLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-game editor over the game screen, opened from a map the way my maps opens it, with the
 * engine stand-in (ShadowEditor) recording what the editor pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorWindowTest {
    /**
     * The map folder every test works on; its level.dat holds "first", so a restore can be checked
     * by the file's content.
     */
    private final File map = new File(FileConstant.MY_MAP_DIR, "castle");
    private Activity host;
    private ActivityController<StartMcActivity> game;
    /**
     * Database id of the stored map record; it travels in the Level, and the backup records are
     * looked up by it.
     */
    private long mapId;

    @Before
    public void openGameScreen() throws Exception {
        // Clears what the previous test left behind, so that uiEvents.get(0) and the config fields
        // reflect only this test.
        ShadowEditor.reset();
        map.mkdirs();
        // A known level.dat lets later steps overwrite it with "second" and then see a restore
        // bring back "first".
        Files.write(new File(map, "level.dat").toPath(), "first".getBytes());
        McMap mcMap = new McMap();
        mcMap.setName("castle");
        mcMap.setPath(FileConstant.MY_MAP_DIR);
        mapId = McMapDbManager.getInstance().insertMap(mcMap);
        // A bare activity acts as the caller, so the intent the launcher starts can be read back
        // from it with getNextStartedActivity.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        game = launch();
    }

    @After
    public void closeGameScreen() {
        // Left as a user leaves it, so that its timed backups stop.
        game.get().finish();
        // The activity is destroyed here only if finish has not already done so, so the controller
        // never destroys it twice.
        if (!game.get().isDestroyed()) game.destroy();
    }

    /** Opens the editor on the map as my maps does, and starts the game screen it asks for. */
    private ActivityController<StartMcActivity> launch() {
        // Fills in the level fields the launcher is given: names, map folder, and the database id
        // that backup records are keyed on.
        Level level = new Level();
        level.setLevelName("castle");
        level.setWorldName("castle");
        level.setWorldMapFolder(FileConstant.MY_MAP_DIR);
        level.mapId = mapId;
        EditorLauncher.getInstance().launchEditor(host, level);
        // launchEditor only starts an intent on the host; building StartMcActivity from that
        // intent and running setup is what creates the game screen.
        return Robolectric.buildActivity(StartMcActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void gameScreenMakesTheLevelCurrentAndItsIconOpensTheEditor() {
        assertEquals("castle", Editor.Instance().getCurLevel().getLevelName());
        assertEquals(mapId, (long) Editor.Instance().getCurLevel().mapId);
        assertTrue(find("Editor").isShown());

        click("Editor");
        assertTrue(view(R.id.edit_config_view).isShown());
        click("Geometry");
        assertTrue(view(R.id.create_geometry_main_view).isShown());
        assertFalse(view(R.id.edit_config_view).isShown());
        // Hide closes the panel entirely, so no window still shows a Geometry label.
        click("Hide");
        assertNull(find("Geometry"));

        click("Editor");
        // The root view of a panel view is that window's top view, which must have focus to
        // receive the key.
        View content = view(R.id.rgMain).getRootView();
        content.requestFocus();
        // Back goes through the focused window's own key handling; it must close the panel but
        // leave the editor icon shown.
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertNull(find("Geometry"));
        assertTrue(find("Editor").isShown());
    }

    @Test
    public void settingsPanelPushesTheWholeConfig() {
        click("Editor");
        // Each slide puts a bar at a step the way a finger would; every move pushes the whole
        // config again, not just the changed field.
        slide(R.id.ssbChangeTime, 2);
        slide(R.id.ssbChangeWeather, 3);
        slide(R.id.ssbChangeMoveSpeed, 1);
        slide(R.id.ssbChangeAutoGenBlock, 2);
        click("Show position");
        click("Through walls");

        EditorConfig config = (EditorConfig) ShadowEditor.editorConfig;
        // Compared as one string so a mismatch shows all seven fields at once: the four slider
        // steps, then show-position and through-walls clicked on, with auto-walk left off.
        assertEquals("[2, 3, 1, 2, true, false, true]", "[" + config.time + ", " + config.rain + ", " + config.speed + ", "
                + config.autoCreaterBlock + ", " + config.showPos + ", " + config.autoWalk + ", " + config.throughWall + "]");
        // Each label names the chosen step in brackets, e.g. time at step 2 reads Sunset.
        assertTrue(find("Time(Sunset)").isShown());
        assertTrue(find("Weather(Storm)").isShown());
        assertTrue(find("Move speed(x2)").isShown());
        assertTrue(find("Auto block(Continuous)").isShown());
    }

    @Test
    public void geometryPushesTheOpenShapeAndClearsItOnClose() {
        click("Editor");
        click("Geometry");
        // Opening the sphere and pressing its radius plus button once pushes a Sphere of radius 1
        // at once, with no confirm step.
        view(R.id.btnCreateSphere).findViewById(R.id.float_gemetry_btn).performClick();
        view(R.id.createSphere_Radius).findViewById(R.id.editbox_add).performClick();
        assertEquals(1, ((Sphere) ShadowEditor.geometryCommand).radius);

        view(R.id.btnCreateLine).findViewById(R.id.float_gemetry_btn).performClick();
        // Lets the switch to the line panel finish before its length box is looked up.
        idle();
        ((TextView) view(R.id.createLine_Length).findViewById(R.id.etGroupText)).setText("12");
        // The Line pushed by this slide carries both the length 12 typed into the box above and
        // the vertical step 1.
        slide(R.id.ssbChuizhi, 1);
        Line line = (Line) ShadowEditor.geometryCommand;
        assertEquals(12, line.length);
        assertEquals(1, line.chuizhi);
        assertTrue(find("Vertical(Up)").isShown());
        assertFalse(view(R.id.float_geometry_subview_sphere).isShown());

        // Clicking the open shape's button again closes it, and the editor is told there is no
        // shape.
        view(R.id.btnCreateLine).findViewById(R.id.float_gemetry_btn).performClick();
        assertNull(ShadowEditor.geometryCommand);
    }

    @Test
    public void aReopenedShapeShowsTheDefaultsOfTheShapeItSends() {
        click("Editor");
        click("Geometry");
        // Each row holds a shape button, the seek bar to move and the text view that names the
        // bar's step.
        int[][] bars = {{R.id.btnCreateLine, R.id.ssbChuizhi, R.id.tvChuizhi}, {R.id.btnCreateRectangle, R.id.createRectangle_type,
                R.id.float_create_rectangle_type_text}};
        for (int[] bar : bars) {
            View shape = view(bar[0]).findViewById(R.id.float_gemetry_btn);
            shape.performClick();
            idle();
            // The label read right after opening is the default the shape starts with.
            String shown = ((TextView) view(bar[2])).getText().toString();
            slide(bar[1], 1);
            // Closing and reopening must reset both the bar to step 0 and its label to what it
            // first showed.
            shape.performClick();
            shape.performClick();
            assertEquals(0, ((SeekBar) view(bar[1])).getProgress());
            assertEquals(shown, ((TextView) view(bar[2])).getText().toString());
        }
        // Circle and shapes use a toggle instead of a bar; after the same close and reopen, the
        // toggle must show its off drawable.
        int[][] toggles = {{R.id.btnCreateCircle, R.id.createCircle_chuizhi}, {R.id.btnCreateShapes, R.id.createShapes_chuizhi}};
        for (int[] toggle : toggles) {
            View shape = view(toggle[0]).findViewById(R.id.float_gemetry_btn);
            shape.performClick();
            view(toggle[1]).performClick();
            shape.performClick();
            shape.performClick();
            assertEquals(R.drawable.float_toggle_close, shadowOf(view(toggle[1]).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void fillAndReplacePushTheirConfigOrNull() {
        click("Editor");
        click("Fill / Replace");
        click("Fill");
        // Opening Fill sea pushes a FillConfig of type 2; clicking it again closes it and pushes
        // null.
        click("Fill sea");
        view(R.id.float_fill_sea_xlen).findViewById(R.id.editbox_add).performClick();
        FillConfig fill = (FillConfig) ShadowEditor.fillAndReplaceConfig;
        assertEquals(2, fill.type);
        assertEquals(1, fill.seaXlen);
        click("Fill sea");
        assertNull(ShadowEditor.fillAndReplaceConfig);
        click("Fill sea");
        // Pressing the radius plus switches the fill type to 3, and closing and reopening Fill sea
        // keeps type 3 rather than going back to 2.
        view(R.id.float_fill_sea_radius).findViewById(R.id.editbox_add).performClick();
        click("Fill sea");
        click("Fill sea");
        assertEquals(3, ((FillConfig) ShadowEditor.fillAndReplaceConfig).type);

        click("Replace");
        // The multi toggle makes the replace config type 2.
        view(R.id.tbMulti).performClick();
        assertEquals(2, ((ReplaceConfig) ShadowEditor.fillAndReplaceConfig).type);
    }

    @Test
    public void copyIsSavedWithItsScreenshotAndPastedFromTheList() throws Exception {
        click("Editor");
        click("Copy / Paste");
        click("Copy");
        // Step 1 of the copy-type bar pushes copyType 1 and labels the button Two points.
        slide(R.id.float_copy_view_type_seekbar, 1);
        assertEquals(1, ((CopyConfig) ShadowEditor.copyPasteConfig).copyType);
        assertTrue(find("Copy(Two points)").isShown());
        click("Hide");

        // A 3×1×1 selection for the editor to read back; emCopyShowBox then makes it show the save
        // box for it.
        CopyResult marked = new CopyResult();
        marked.data = new byte[]{1, 2, 3};
        marked.xLen = 3;
        marked.yLen = 1;
        marked.zLen = 1;
        ShadowEditor.selection = marked;
        engine(LogicEventConst.emCopyShowBox);
        // Save first sends emCopySure to the engine and closes the box, while the blocks and a
        // screenshot are stored on another thread, hence the await.
        click("Save");
        assertEquals(UIEventConst.emCopySure, (int) ShadowEditor.uiEvents.get(0));
        assertNull(find("Save"));
        await(() -> PasteBlocksHelper.newInstance().getPasteBlockssCount() == 1);
        PasteBlocks stored = PasteBlocksHelper.newInstance().getPasteBlockss(0, 20).get(0);
        assertArrayEquals(new byte[]{1, 2, 3}, stored.blockData);
        assertEquals(1, stored.copyType);
        assertTrue(new File(stored.bitmap).isFile());

        click("Editor");
        click("Paste");
        // The row's screenshot loads on another thread; its time label uses yyyy.MM.dd HH:mm:ss
        // with Locale.US.
        await(() -> showsScreenshot(R.id.float_paste_view_item_img));
        assertTrue(find("Time: " + new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(stored.copyTime)).isShown());
        // Use pushes a PasteConfig with the stored blocks and sizes; Cancel use pushes null.
        click("Use");
        PasteConfig paste = (PasteConfig) ShadowEditor.copyPasteConfig;
        assertArrayEquals(new byte[]{1, 2, 3}, paste.blockData);
        assertEquals(3, paste.xLen);
        click("Cancel use");
        assertNull(ShadowEditor.copyPasteConfig);
        // emPasteShowBox makes the editor show its confirm and cancel buttons, which have fixed
        // labels.
        engine(LogicEventConst.emPasteShowBox);
        assertTrue(find("确定").isShown());
        assertTrue(find("取消").isShown());

        // Delete removes both the row and the stored record.
        click("Delete");
        assertNull(find("Use"));
        assertEquals(0, PasteBlocksHelper.newInstance().getPasteBlockssCount());
    }

    @Test
    public void theCopyInUseStaysSelectedWhenTheRowsMove() {
        // Three copies with times 1 to 3 and one byte each, so a row's data tells which copy it
        // is.
        for (int i = 1; i <= 3; i++) {
            PasteBlocks copy = new PasteBlocks();
            copy.copyTime = i;
            copy.blockData = new byte[]{(byte) i};
            PasteBlocksHelper.newInstance().insertPasteBlocks(copy);
        }
        click("Editor");
        click("Copy / Paste");
        click("Paste");
        ListView list = view(R.id.float_paste_date_list_view);
        // Whether the list runs oldest or newest first, the second row holds byte 2. After the
        // first row is deleted, that copy moves to the top and must stay marked Cancel use, with
        // {2} still pushed.
        list.getChildAt(1).findViewById(R.id.float_paste_view_item_btn_use).performClick();
        list.getChildAt(0).findViewById(R.id.float_paste_view_item_btn_delete).performClick();
        idle();
        assertEquals("[Cancel use, Use]", useLabels(list));
        assertArrayEquals(new byte[]{2}, ((PasteConfig) ShadowEditor.copyPasteConfig).blockData);
    }

    /**
     * Reads the use-button label of each visible row, top to bottom, as one string.
     */
    private static String useLabels(ListView list) {
        List<CharSequence> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.float_paste_view_item_btn_use)).getText());
        }
        return labels.toString();
    }

    @Test
    public void measurePushesTheChosenPositionOrNull() {
        click("Editor");
        click("Measure");
        // Center position toggles: on pushes type 1, off pushes null.
        click("Center position");
        assertEquals(1, ((MeasureConfig) ShadowEditor.measureConfig).type);
        click("Center position");
        assertNull(ShadowEditor.measureConfig);
        click("Center position");
        // Choosing Focus position while center is on switches the type to 2 and turns the center
        // toggle's drawable to off.
        click("Focus position");
        assertEquals(2, ((MeasureConfig) ShadowEditor.measureConfig).type);
        assertEquals(R.drawable.float_toggle_close, shadowOf(view(R.id.float_get_centerpos_button).getBackground()).getCreatedFromResId());
    }

    @Test
    public void manualBackupIsRecordedAndUsingItReopensTheRestoredMap() throws Exception {
        click("Editor");
        click("Backup ");
        click("Manual backup");
        view(R.id.float_backup_manual_include).findViewById(R.id.float_backup_manual_button).performClick();
        // The dialog is laid out before its screenshot, from another thread, is posted to it.
        idle();
        await(() -> showsScreenshot(R.id.float_backup_dialog_img));
        ((TextView) view(R.id.float_backup_dialog_name)).setText("before the tower");
        // Save stores the backup under the name typed into the dialog; the copy and the record are
        // written off the main thread, so the count is polled.
        click("Save");
        await(() -> McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(mapId).size() == 1);
        McMapBackup backup = McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(mapId).get(0);
        assertEquals("before the tower", backup.getName());
        assertTrue(new File(backup.getImage()).isFile());
        assertTrue(find("before the tower").isShown());

        // level.dat changes after the backup, so the restore can be seen to bring back "first".
        Files.write(new File(map, "level.dat").toPath(), "second".getBytes());
        click("Use");
        click("Restore");
        // Restoring finishes the current game screen and starts a new one for the same map id,
        // carried as a Gson-encoded Level in the "level" extra.
        assertTrue(game.get().isFinishing());
        Intent reopened = shadowOf(host).getNextStartedActivity();
        assertEquals(StartMcActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(mapId, (long) new Gson().fromJson(reopened.getStringExtra("level"), Level.class).mapId);
        assertEquals("first", new String(Files.readAllBytes(new File(map, "level.dat").toPath())));
        // The new game screen starts before the old one is destroyed, and keeps its editor.
        ActivityController<StartMcActivity> old = game;
        // The reopened screen takes the place of game, so teardown finishes the live one.
        game = Robolectric.buildActivity(StartMcActivity.class, reopened).setup();
        old.destroy();
        click("Editor");
        assertTrue(view(R.id.edit_config_view).isShown());
    }

    @Test
    public void aFourthManualBackupIsRefusedAndDeleteRemovesRecordAndFolder() {
        click("Editor");
        click("Backup ");
        click("Manual backup");
        // Three backups reach the limit; each save is awaited before the next, so the counts come
        // in order.
        for (int i = 1; i <= 3; i++) {
            view(R.id.float_backup_manual_include).findViewById(R.id.float_backup_manual_button).performClick();
            click("Save");
            // Copies i into an effectively final local so the lambda can read it.
            int count = i;
            await(() -> McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(mapId).size() == count);
        }
        // The fourth press shows the limit toast and opens no dialog.
        view(R.id.float_backup_manual_include).findViewById(R.id.float_backup_manual_button).performClick();
        assertEquals("当前备份已达到上限", ShadowToast.getTextOfLatestToast());
        assertNull(find("Save"));

        McMapBackup oldest = McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(mapId).get(0);
        // A manual backup's folder sits under the map's name in the backup directory, named by the
        // manual prefix plus the backup time.
        File folder = new File(FileConstant.MY_MAP_BACKUP_DIR, "castle/" + BackupMapUtil.ManualBackUpPrefix + oldest.getTime());
        assertTrue(new File(folder, "level.dat").isFile());
        // Delete must hit this same record: two records remain and its folder is gone.
        click("Delete");
        assertEquals(2, McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(mapId).size());
        assertFalse(folder.exists());
    }

    @Test
    public void autoBackupCopiesTheMapEachTickAndRestoresIt() throws Exception {
        // A backup from earlier, and its screenshot.
        File earlierBackup = BackupMapUtil.getAutoBackupFile("castle");
        earlierBackup.mkdirs();
        // The screenshot is named by the auto-backup prefix plus the map id; an empty file is
        // enough, since only its date is read before the first tick.
        File shot = ScreenshotHelper.createOutputFile(BackupMapUtil.AutoBackUpPrefix + mapId);
        Files.write(shot.toPath(), new byte[0]);
        long earlier = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).parse("2020.01.02 03:04:05").getTime();
        // Both the file and the folder are dated back, so the time shown, 2020.01.02 03:04:05, can
        // only come from them; the && fails the test if either date cannot be set.
        assertTrue(shot.setLastModified(earlier) && earlierBackup.setLastModified(earlier));
        click("Editor");
        click("Backup ");
        click("Auto backup");
        assertTrue(find("Time: 2020.01.02 03:04:05").isShown());
        // The earlier screenshot has loaded before the first tick writes the next one.
        await(() -> {
            Drawable image = ((ImageView) view(R.id.float_autobackup_img)).getDrawable();
            // A created-from-resource id of -1 means the drawable was loaded from the file, not
            // from a resource.
            return image != null && shadowOf(image).getCreatedFromResId() == -1;
        });
        // Step 1 sets a 1-minute interval; the test then waits for the editor's backup request to
        // the engine, the copied level.dat and the new screenshot.
        slide(R.id.float_auto_backup_timeconfig, 1);
        assertTrue(find("Backup Interval (1 min)").isShown());
        await(() -> ShadowEditor.uiEvents.contains(UIEventConst.emRequestAutoBackUpMap));
        File backupLevel = new File(BackupMapUtil.getAutoBackupFile("castle"), "level.dat");
        await(backupLevel::isFile);
        await(() -> showsScreenshot(R.id.float_autobackup_img));

        Files.write(new File(map, "level.dat").toPath(), "second".getBytes());
        // The first Restore opens a confirmation and the second confirms it.
        click("Restore");
        click("Restore");
        assertTrue(game.get().isFinishing());
        assertEquals(StartMcActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("first", new String(Files.readAllBytes(new File(map, "level.dat").toPath())));
    }

    @Test
    public void aMissingMapFolderClosesTheGameScreenWithAToast() {
        // With the map folder gone, a fresh launch must end its game screen with the load-error
        // toast.
        BackupMapUtil.deleteFolder(map);
        StartMcActivity failed = launch().get();
        idle();
        assertTrue(failed.isFinishing());
        assertEquals(host.getString(com.lanlalin.mapeditor.R.string.LoadMapError), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetButtonAsksTheEngineAndEngineEventsShowAsToastsAndRefresh() {
        // Reset does nothing on its own in the UI; it only sends emRequestReset to the engine.
        click("Reset");
        assertEquals(UIEventConst.emRequestReset, (int) ShadowEditor.uiEvents.get(0));

        // A logic event for the first multi-replace pick shows a prompt toast.
        engine(LogicEventConst.emMultiReplace_SelectFirstPos);
        assertEquals("请再选择一个方块， 确定替换范围", ShadowToast.getTextOfLatestToast());

        click("Editor");
        click("Copy / Paste");
        click("Paste");
        // A copy stored while the paste list is open shows up only once emRefreshUI reloads the
        // list.
        PasteBlocks copy = new PasteBlocks();
        copy.copyTime = System.currentTimeMillis();
        copy.blockData = new byte[0];
        PasteBlocksHelper.newInstance().insertPasteBlocks(copy);
        engine(LogicEventConst.emRefreshUI);
        assertTrue(find("Use").isShown());
    }

    /** The image view shows a screenshot of the game screen, not its placeholder. */
    private static boolean showsScreenshot(int id) {
        Drawable image = ((ImageView) view(id)).getDrawable();
        // Screenshots are taken at full screen width, so an intrinsic width equal to widthPixels
        // tells one apart from a placeholder of another width.
        return image != null && image.getIntrinsicWidth() == Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Delivers a logic event the way the engine does, with no payload, then runs the UI work it
     * posted.
     */
    private void engine(int event) {
        Editor.jniDispacherLogicEvent(event, null);
        idle();
    }

    /**
     * Runs main-looper tasks due in the next 50 ms, short posted delays included, without real
     * waiting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Screenshots and copies finish on other threads: lets them run until the condition holds, for
     * up to 20 s, as the first screenshot of a busy machine may take several.
     */
    private static void await(BooleanSupplier condition) {
        // 400 tries of 50 ms make the 20 s; the condition is checked once more after the loop, so
        // a timeout fails on the assertion.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure rather than going on polling.
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The windows over the game screen, topmost first. */
    private static List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Inserting at 0 reverses the window manager's order of addition, so windows added
            // later are searched first.
            if (view.isShown()) windows.add(0, view);
        }
        return windows;
    }

    /**
     * The first window from the top that has the id wins; a missing id fails the test instead of
     * returning null.
     */
    private static <T extends View> T view(int id) {
        for (View window : windows()) {
            View found = window.findViewById(id);
            if (found != null) return (T) found;
        }
        throw new AssertionError("no view " + id);
    }

    /** A shown view with the text or description, in the topmost window that has one. */
    private static View find(String text) {
        for (View window : windows()) {
            View found = Start.find(window, text);
            if (found != null) return found;
        }
        return null;
    }

    private static void click(String text) {
        View view = find(text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.isClickable()) view = (View) view.getParent();
        // view is by now the nearest clickable ancestor of the found text, since labels often sit
        // in non-clickable children; clicking it does what a touch on the text would.
        view.performClick();
        idle();
    }

    /** Drags the seek bar to the step, as a finger would. */
    private static void slide(int id, int step) {
        SeekBar bar = view(id);
        // The touch x is the bar's inner start plus its inner width scaled by step/max: padding 10
        // on each side, width 220, max 4, step 1 gives 10 + 200 × 1/4 = 60.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * step / (float) bar.getMax();
        // A down and an up at the same point let the bar set its progress and report the change,
        // as a tap would.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
    }
}
