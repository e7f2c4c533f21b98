/*
 * Drives the backup manager and one map's backup list through real activities on Robolectric, over
 * two maps of which only castle has backups. Setup clears the two stores' singletons, makes
 * RxJava's new-thread and IO work run at once on the calling thread, creates and scans the maps,
 * and records two manual backups; teardown removes the hooks. Each screen is built from the intent
 * its predecessor recorded, then the main looper is drained so its lists are filled. Rows are
 * found by their visible text, and a row's restore and delete buttons are its last two children.
 */
package com.lanlalin.mapeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalin.blockmango.StartMcActivity;
import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.editor.dao.helper.McMapBackupHelper;
import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.blockmango.game.util.BackupMapUtil;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.mapeditor.backup.MapModel;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.McMapScanner;
import com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageFragment;
import com.lanlalin.mapeditor.view.fragment.backupmap.BackupMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backup manager and a map's backups, over backups laid down the way the editor records them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupScreensTest {
    /**
     * Backup times in epoch milliseconds, with FIRST the earlier; each time also ends the name of
     * its manual backup folder, as the delete test's path check shows.
     */
    private static final long FIRST = 1600000000000L;
    private static final long SECOND = 1700000000000L;
    private McMap castle;
    private McMap tower;
    private File levelFile;

    @Before
    public void layDownMapsAndBackups() throws Exception {
        // Each test has its own databases; the stores open them again.
        for (Class<?> store : new Class<?>[]{McMapDbManager.class, McMapBackupHelper.class}) {
            // The field is private and static, so it is opened by reflection and set on a null
            // receiver; both classes must declare it under exactly this name or getDeclaredField
            // throws.
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // With both hooks returning the immediate scheduler, work subscribed on new-thread or IO
        // runs synchronously, so its results are in place by the time a click returns.
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Both levels must exist before the scan, which is what lets MapModel look them up by name
        // just below.
        McMapScanner.createLevel("castle", 0);
        McMapScanner.createLevel("tower", 0);
        McMapScanner.scanAllMaps();
        castle = MapModel.getInstance().getMapByName("castle");
        tower = MapModel.getInstance().getMapByName("tower");
        // castle.getPath() is the folder that holds the map folder, so the level file sits one
        // level further down, under the map's name.
        levelFile = new File(castle.getPath() + "/castle/level.dat");
        // Only castle gets backups; tower has none, which is why the manager leaves tower out.
        backup(castle, "first", FIRST);
        backup(castle, "second", SECOND);
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void managerListsMapsWithBackupsAndOpensAMapsBackups() {
        // An auto backup on top of the two manual ones makes the count 3.
        BackupMapUtil.autoBackupMap(castle.getPath(), castle.getName());
        Activity manager = openManager();
        List<String> rows = texts(manager);

        assertFalse(rows.contains("tower"));
        assertTrue(rows.contains("castle"));
        assertTrue(rows.contains(manager.getString(R.string.backup_manage_backup_num, 3)));
        // The latest time is still SECOND with the auto backup present, so the auto backup does
        // not feed that line.
        assertTrue(rows.contains(manager.getString(R.string.backup_manage_backup_lately,
                DateUtils.timeStamp2Date(SECOND, null))));

        Activity backups = open(manager, "castle");
        // The backups screen runs in the same template activity, picked through the fragment class
        // name extra.
        assertEquals(BackupMapFragment.class.getName(), backups.getIntent().getStringExtra(TemplateUtils.EXTRA_FRAGMENT));
        rows = texts(backups);
        assertTrue(rows.contains("first"));
        assertTrue(rows.contains("second"));
        assertTrue(rows.contains(backups.getString(R.string.float_auto_backup)));
        assertTrue(rows.contains(backups.getString(R.string.backup_map_backup_time, DateUtils.timeStamp2Date(FIRST, null))));
    }

    @Test
    public void deleteRemovesRecordFolderAndRowAndTheMapLeavesTheManagerWithItsLastBackup() {
        Activity manager = openManager();
        Activity backups = open(manager, "castle");

        // Button 1 is delete; the manager built earlier is still alive, and its count is checked
        // to have followed from 2 to 1.
        confirm(backups, "first", 1);
        assertFalse(texts(backups).contains("first"));
        assertEquals(1, McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(castle.getId()).size());
        assertFalse(new File(FileConstant.MY_MAP_BACKUP_DIR + "/castle/" + BackupMapUtil.ManualBackUpPrefix + FIRST).exists());
        assertEquals(manager.getString(R.string.delete_map_delete_success), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(manager).contains(manager.getString(R.string.backup_manage_backup_num, 1)));

        confirm(backups, "second", 1);
        assertFalse(texts(manager).contains("castle"));
    }

    @Test
    public void restoreRewritesTheMapAndStartGameOpensTheEditorOnIt() throws Exception {
        long size = levelFile.length();
        // Opening the stream without writing truncates the level to zero bytes, so matching the
        // old length afterwards proves the restore rewrote it.
        new FileOutputStream(levelFile).close();
        Activity backups = open(openManager(), "castle");

        confirm(backups, "first", 0);
        assertEquals(size, levelFile.length());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains(backups.getString(R.string.backup_map_restore_success)));
        // Confirming the success dialog starts the game activity with the level path as its
        // "level" extra.
        done.findViewById(R.id.btnConfirm).performClick();
        Intent game = shadowOf(backups).getNextStartedActivity();
        assertEquals(StartMcActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getStringExtra("level").contains("castle"));
    }

    @Test
    public void autoBackupRestoresFromTheFolderTheEditorWroteAndItsDeleteLeavesOtherMapsRows() throws Exception {
        BackupMapUtil.autoBackupMap(castle.getPath(), castle.getName());
        // The auto backup has no row; the id it shows under is the last row's id plus 10.
        long lastId = McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(castle.getId()).get(1).getId();
        // This tower row takes the id the auto backup shows under, so deleting the auto backup is
        // checked not to remove another map's row with that id.
        McMapBackupHelper.newInstance().insertMcMapBackup(new McMapBackup(lastId + 10, tower.getId(), "tower", "", FIRST));
        long size = levelFile.length();
        new FileOutputStream(levelFile).close();
        String auto = App.getContext().getString(R.string.float_auto_backup);
        Activity backups = open(openManager(), "castle");

        confirm(backups, auto, 0);
        assertEquals(size, levelFile.length());
        // Closes the success dialog without its confirm button, which in the restore test starts
        // the game.
        ShadowDialog.getLatestDialog().dismiss();

        confirm(backups, auto, 1);
        assertFalse(BackupMapUtil.getAutoBackupFile("castle").exists());
        assertFalse(texts(backups).contains(auto));
        assertEquals(1, McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(tower.getId()).size());
        // Castle's two manual rows are untouched, since the auto backup has no row of its own.
        assertEquals(2, McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(castle.getId()).size());
    }

    @Test
    public void restoringABackupOfAMapThatIsGoneShowsRestoreFailed() {
        Activity backups = open(openManager(), "castle");
        // The map is removed after its backups screen is open, so the restore runs for a map that
        // no longer exists.
        MapModel.getInstance().deleteMapById(castle.getId());

        confirm(backups, "first", 0);
        assertEquals(backups.getString(R.string.backup_map_restore_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Records a manual backup as the editor does: the row, then the map's folder copied. */
    private static void backup(McMap map, String name, long time) {
        // The id is null so the store assigns one; the same time then goes into the copied
        // folder's name.
        McMapBackupHelper.newInstance().insertMcMapBackup(new McMapBackup(null, map.getId(), name, "", time));
        BackupMapUtil.manualBackupMap(map.getPath(), map.getName(), time);
    }

    /** My maps → more → backups. */
    private static Activity openManager() {
        // A bare activity only starts the template; Robolectric records the intent instead of
        // launching it, and next builds the screen from that intent.
        Activity myMaps = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateUtils.startTemplate(myMaps, BackupManageFragment.class, "Backups");
        return next(myMaps);
    }

    private static Activity open(Activity from, String row) {
        click(from, row);
        return next(from);
    }

    private static Activity next(Activity from) {
        // getNextStartedActivity takes the recorded intent off the queue, so each start is built
        // once; idling afterwards runs what the new screen posted, such as filling its list.
        Activity next = Robolectric.buildActivity(TemplateActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        idle();
        return next;
    }

    /** Taps the row's button (0 restore, 1 delete) and confirms the dialog. */
    private static void confirm(Activity screen, String row, int button) {
        View text = find(screen.getWindow().getDecorView(), row);
        ViewGroup line = (ViewGroup) text.getParent().getParent();
        // The text's grandparent is the row; with five children, for example, button 0 picks index
        // 3 and button 1 picks index 4, the last two.
        line.getChildAt(line.getChildCount() - 2 + button).performClick();
        // Restore and delete each ask first in these tests, so the latest dialog is that question,
        // and its confirm button carries the action out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        idle();
    }

    private static void click(Activity screen, String text) {
        // find only returns TextViews, which may not take clicks themselves, so the loop climbs to
        // the first clickable ancestor.
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper, without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown text counts, gathered depth first, so hidden rows and gone views are left
        // out.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text still matches; the first shown match
        // in depth-first order wins, and null means there is none.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
