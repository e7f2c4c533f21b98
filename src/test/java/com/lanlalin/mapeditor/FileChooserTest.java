/*
 * Opens the file chooser through FileChooserLauncher over a cache folder that holds two zips whose
 * extensions differ in case, a text file and a subfolder with a third zip. It checks what the
 * chooser lists and returns for choice types 0, 1 and 2. Each open builds the chooser from the
 * intent the caller recorded, and rows are read and tapped through the list's adapter.
 */
package com.lanlalin.mapeditor;

import android.app.Activity;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlalin.mapeditor.filemanager.FileChooserLauncher;
import com.lanlalin.mapeditor.view.activity.filechooser.FileChooserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The file chooser, opened the three ways FileChooserLauncher opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {
    private File start;
    private FileChooserActivity chooser;

    @Before
    public void makeFolders() throws Exception {
        // Built under the app's cache directory; the text file is there to be left out by the zip
        // type.
        start = new File(RuntimeEnvironment.getApplication().getCacheDir(), "choose");
        new File(start, "maps").mkdirs();
        new File(start, "b.zip").createNewFile();
        new File(start, "A.ZIP").createNewFile();
        new File(start, "notes.txt").createNewFile();
        new File(start, "maps/c.zip").createNewFile();
    }

    @Test
    public void oneZipIsPickedFromASubFolder() {
        open(2);
        // Rows are the parent entry, then folders with a trailing slash, then zips; notes.txt is
        // not listed, while the upper-case A.ZIP is.
        assertEquals(Arrays.asList("..", "maps/", "A.ZIP", "b.zip"), entries());

        tap("maps/");
        assertEquals(Arrays.asList("..", "c.zip"), entries());
        // In type 2 a tap on a file ends the chooser at once, with result code 1002 and the file's
        // Uri as data.
        tap("c.zip");

        assertEquals(1002, shadowOf(chooser).getResultCode());
        assertEquals(Uri.fromFile(new File(start, "maps/c.zip")), shadowOf(chooser).getResultIntent().getData());
    }

    /**
     * Several zips are ticked (a second tap unticks), a folder choice lists only folders and
     * returns the one shown, and back returns nothing.
     */
    @Test
    public void severalZipsTheFolderShownOrNothingComeBack() {
        open(0);
        tap("A.ZIP");
        tap("b.zip");
        // The second tap on A.ZIP unticks it, and ticks made before entering maps survive the
        // folder change, giving b.zip then c.zip in tick order.
        tap("A.ZIP");
        tap("maps/");
        tap("c.zip");
        chooser.findViewById(R.id.btnConfirm).performClick();
        assertEquals(1001, shadowOf(chooser).getResultCode());
        ArrayList<Uri> picked = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("selected.file.uri");
        assertEquals(Arrays.asList(Uri.fromFile(new File(start, "b.zip")), Uri.fromFile(new File(start, "maps/c.zip"))), picked);

        open(1);
        // Type 1 lists only folders, and confirming returns the folder currently shown, here maps.
        assertEquals(Arrays.asList("..", "maps/"), entries());
        tap("maps/");
        chooser.findViewById(R.id.btnConfirm).performClick();
        assertEquals(1003, shadowOf(chooser).getResultCode());
        assertEquals(Uri.fromFile(new File(start, "maps")), shadowOf(chooser).getResultIntent().getData());

        open(2);
        chooser.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
    }

    private void open(int type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileChooserLauncher.startFileChooser(caller, "application/zip", start.getPath(), type, 1001);
        // Replaces the chooser field, so later taps and result checks refer to the newest screen.
        chooser = Robolectric.buildActivity(FileChooserActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
    }

    private List<String> entries() {
        ListView list = (ListView) chooser.findViewById(R.id.lvFiles);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // A null convert view makes the adapter build a fresh row, and that row is itself the
            // TextView.
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return names;
    }

    private void tap(String name) {
        ListView list = (ListView) chooser.findViewById(R.id.lvFiles);
        int position = entries().indexOf(name);
        // The name must be listed for the position to be valid; the position also serves as the
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
