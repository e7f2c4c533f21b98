/*
 * Walks from the home screen into my maps and through its menu's import, export, edit and delete
 * screens. The maps are castle and forest in the app's map folder and jungle in the game's map
 * folder. Setup makes RxJava's new-thread and IO work synchronous, teardown resets it, and every
 * click is followed by 100 ms of main-looper time so posted and briefly delayed tasks run. Each
 * screen is built from the intent its predecessor recorded; views are found by text, and clicks
 * climb to the first clickable ancestor.
 */
package com.lanlalin.mapeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.editor.dao.helper.McMapBackupHelper;
import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.blockmango.game.util.BackupMapUtil;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.filemanager.McVersionHelper;
import com.lanlalin.mapeditor.view.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5 to 8: my maps → more → import, export, edit, delete, on the maps "castle" and "forest".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class MapManagementTest {
    /**
     * The app's map folder and the game's map folder; the tests check files in both.
     */
    private final File maps = new File(FileConstant.MY_MAP_DIR);
    private final File game = new File(FileConstant.MINECRAFT_MAP_DIR);
    private TemplateActivity myMaps;

    @Before
    public void openMyMaps() throws Exception {
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The maps are written before the home screen opens, so my maps lists all three.
        map(maps, "castle");
        map(maps, "forest");
        map(game, "jungle");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.getWindow().getDecorView(), home.getString(R.string.main_my_map));
        myMaps = next(home);
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void importAddsEachZipWithALevelUnderAUniqueNameAndCountsTheFailures() throws Exception {
        menu(R.string.my_map_import);
        ShadowActivity.IntentForResult chooser = shadowOf(myMaps).getNextStartedActivityForResult();
        assertEquals(1001, chooser.requestCode);
        ArrayList<Uri> zips = new ArrayList<>();
        zips.add(zip("castle", "level.dat"));
        zips.add(zip("junk", "notes.txt"));
        // Hands the chooser's answer straight to my maps under request code 1001, as if both zips
        // had been picked.
        shadowOf(myMaps).receiveResult(chooser.intent, 1001,
                new Intent().putParcelableArrayListExtra("selected.file.uri", zips));
        idle();

        // The two counts are one import that worked and one that failed, the zip with no
        // level.dat.
        assertEquals(myMaps.getString(R.string.my_map_export_success, 1, 1), ShadowToast.getTextOfLatestToast());
        // The zip's castle folder meets the existing castle, so it comes in as castle-1, and the
        // old castle keeps its files.
        assertNotNull(find(myMaps.getWindow().getDecorView(), "castle-1"));
        assertTrue(new File(maps, "castle-1/level.dat").exists());
        assertTrue(new File(maps, "castle/region.txt").exists());
        assertNotNull(McMapDbManager.getInstance().findByName("castle-1"));
    }

    @Test
    public void exportCopiesTheSelectedMapsIntoTheChosenFolderAndClearsTheSelection() throws Exception {
        TemplateActivity export = open(R.string.export_map_title);
        View screen = export.getWindow().getDecorView();
        View button = find(screen, "Export");
        assertFalse(button.isEnabled());
        // Select all ticks all three maps, then tapping forest and jungle unticks them, leaving
        // castle alone to export.
        click(screen, "Select all");
        click(screen, "forest");
        click(screen, "jungle");
        assertTrue(button.isEnabled());

        button.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(export).getNextStartedActivityForResult();
        String folder = McVersionHelper.getMapDirectory(export);
        assertEquals(folder, chooser.intent.getStringExtra("start.path"));
        // The result comes back with 1003, the code the chooser returns for a folder choice, and
        // the folder's Uri as data.
        shadowOf(export).receiveResult(chooser.intent, 1003, new Intent().setData(Uri.fromFile(new File(folder))));
        idle();

        assertEquals(export.getString(R.string.export_map_export_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "castle/region.txt").exists());
        // Forest was unticked, so nothing of it is copied.
        assertFalse(new File(folder, "forest").exists());
        assertFalse(button.isEnabled());
        assertFalse(((CheckBox) find(screen, "Select all")).isChecked());
        assertFalse(checked(screen, "castle"));
        assertFalse(checked(screen, "castle"));
    }

    @Test
    public void renameRenamesFolderAndRecordInTheMapsOwnFolderButRefusesATakenName() throws Exception {
        TemplateActivity edit = open(R.string.editor_map_title);
        // Forest is taken, so the rename is refused and castle stays where it was.
        rename(edit, "castle", "forest");
        assertEquals(edit.getString(R.string.editor_map_editor_failed_name), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(maps, "castle").exists());

        BackupMapUtil.autoBackupMap(game.getPath(), "jungle");
        rename(edit, "jungle", "keep");
        assertEquals(edit.getString(R.string.editor_map_editor_success), ShadowToast.getTextOfLatestToast());
        // Jungle lives in the game folder, and its renamed folder stays there.
        assertTrue(new File(game, "keep/region.txt").exists());
        // Its backups go with it, as they are found by the map's name.
        assertTrue(BackupMapUtil.isAutobackMapExsit("keep"));
        assertFalse(new File(game, "jungle").exists());
        assertNull(McMapDbManager.getInstance().findByName("jungle"));
        assertNotNull(find(edit.getWindow().getDecorView(), "keep"));
    }

    @Test
    public void copyMakesANumberedCopyThatTheListGains() throws Exception {
        TemplateActivity edit = open(R.string.editor_map_title);
        editDialog(edit, "castle");
        click(dialog(), edit.getString(R.string.editor_map_copy));

        // The copy's name is the map name, then the copy label, then 1.
        String copy = "castle" + edit.getString(R.string.map_copy) + "1";
        assertTrue(new File(maps, copy + "/region.txt").exists());
        assertNotNull(McMapDbManager.getInstance().findByName(copy));
        assertNotNull(find(edit.getWindow().getDecorView(), copy));
    }

    @Test
    public void deleteRemovesTheSelectedMapsWithTheirBackupsAfterConfirm() throws Exception {
        long castleId = McMapDbManager.getInstance().findByName("castle").getId();
        McMapBackup backup = new McMapBackup(null, castleId, "before", "backup.png", 5L);
        McMapBackupHelper.newInstance().insertMcMapBackup(backup);
        // Gives castle one backup row and its folder; time 5 names the folder manual_backup_5.
        BackupMapUtil.manualBackupMap(FileConstant.MY_MAP_DIR, "castle", 5L);
        TemplateActivity delete = open(R.string.delete_map_title);
        View screen = delete.getWindow().getDecorView();
        View button = find(screen, "Delete");
        assertFalse(button.isEnabled());
        click(screen, "castle");
        click(screen, "jungle");
        button.performClick();
        // Idles so the confirm dialog is up before its confirm button is looked for.
        idle();
        click(dialog(), delete.getString(R.string.dialog_confirm));

        assertEquals(delete.getString(R.string.delete_map_delete_success), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(maps, "castle").exists());
        assertFalse(new File(game, "jungle").exists());
        assertNull(McMapDbManager.getInstance().findByName("castle"));
        // Deleting castle also takes its backup rows and its backup folder.
        assertTrue(McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(castleId).isEmpty());
        assertFalse(new File(FileConstant.MY_MAP_BACKUP_DIR, "castle/manual_backup_5").exists());
        assertNull(find(screen, "castle"));
        assertNotNull(find(screen, "forest"));
    }

    /** A map folder with a level and one more file. */
    private static void map(File folder, String name) throws Exception {
        new File(folder, name).mkdirs();
        // region.txt is the file the tests check to see that a whole folder was copied or moved.
        Files.write(new File(folder, name + "/level.dat").toPath(), new byte[]{1, 2});
        Files.write(new File(folder, name + "/region.txt").toPath(), new byte[]{3});
    }

    /** A zip holding the folder name with one file in it. */
    private Uri zip(String name, String file) throws Exception {
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry sits under a folder named like the zip, and that folder name becomes the
            // imported map's name, as castle-1 shows.
            out.putNextEntry(new ZipEntry(name + "/" + file));
            out.write(7);
        }
        return Uri.fromFile(zip);
    }

    /** Whether the check box in the row of the map is ticked. */
    private static boolean checked(View screen, String map) {
        ViewGroup row = (ViewGroup) find(screen, map).getParent().getParent();
        // The map name's grandparent is the row, and the check box is the row's third child.
        return ((CheckBox) row.getChildAt(2)).isChecked();
    }

    private void menu(int item) {
        myMaps.findViewById(R.id.ibTemplateRight).performClick();
        // The right button opens a popup window, and the item is found by its text in that
        // window's content.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), myMaps.getString(item));
    }

    private TemplateActivity open(int item) {
        menu(item);
        return next(myMaps);
    }

    private void editDialog(Activity edit, String map) {
        // From the map's name, the loop climbs until the ancestor also holds an Edit text, which
        // is the map's row.
        View row = find(edit.getWindow().getDecorView(), map);
        while (find(row, "Edit") == null) row = (View) row.getParent();
        find(row, "Edit").performClick();
        idle();
    }

    private void rename(Activity edit, String map, String name) {
        editDialog(edit, map);
        click(dialog(), edit.getString(R.string.editor_map_rename));
        EditText nameEdit = dialog().findViewById(R.id.etMapName);
        // The rename field starts out holding the map's current name.
        assertEquals(map, nameEdit.getText().toString());
        nameEdit.setText(name);
        click(dialog(), edit.getString(R.string.dialog_confirm));
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    private static TemplateActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Takes the recorded intent off the queue and builds the template activity from it.
        TemplateActivity next = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        idle();
        return next;
    }

    private static void click(View root, String text) {
        // find only returns TextViews, which may not take clicks themselves, so the loop climbs to
        // the first clickable ancestor.
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Any TextView matches whatever its visibility, so a null result means the text is nowhere
        // in the tree.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Moving the main looper's clock 100 ms runs the tasks posted for now and those delayed by
        // up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
