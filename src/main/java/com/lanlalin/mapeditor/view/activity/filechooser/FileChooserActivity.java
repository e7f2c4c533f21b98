/*
 * Lets the user walk the file system and pick zips or a folder, then hands the choice to the
 * caller through setResult. onCreate reads the mode, builds a list whose rows are drawn by
 * showEntry, and opens the start folder. showFolder refills the shared entries list and
 * currentFolder, and onEntryClicked descends into folders, returns a zip or toggles it.
 * onConfirmClicked packs either currentFolder or selectedFiles into the result. selectedFiles is
 * not cleared when the folder changes, so zips ticked in different folders are returned together.
 */
package com.lanlalin.mapeditor.view.activity.filechooser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.filemanager.MapFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses folders from the extra "start.path" and returns the choice, as "chooser.type" asks:
 * 2 one zip (result 1002, its Uri as data), 0 several zips (result 1001, "selected.file.uri"),
 * 1 the folder shown (result 1003, its Uri as data). Back or cancel returns RESULT_CANCELED.
 */
public class FileChooserActivity extends AppCompatActivity {
    /**
     * These values match the "chooser.type" extra; a missing extra means TYPE_FILES.
     */
    private static final int TYPE_FILES = 0;
    private static final int TYPE_FOLDER = 1;
    private static final int TYPE_FILE = 2;

    private int chooserType;
    private File currentFolder;
    /**
     * Backing list of the adapter. showFolder changes it in place and then notifies the adapter,
     * so it must never be replaced by another list.
     */
    private final List<File> entries = new ArrayList<>();
    /**
     * contains and remove use File.equals, so the same path tapped again unticks the zip.
     */
    private final ArrayList<File> selectedFiles = new ArrayList<>();
    private ArrayAdapter<File> adapter;
    private TextView pathView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_chooser);
        chooserType = getIntent().getIntExtra("chooser.type", TYPE_FILES);
        pathView = (TextView) findViewById(R.id.tvPath);
        ListView listView = (ListView) findViewById(R.id.lvFiles);
        // Check marks appear only in multi-select mode; showEntry ticks a row only when it is a
        // CheckedTextView.
        int itemLayout = chooserType == TYPE_FILES ? android.R.layout.simple_list_item_checked
                : android.R.layout.simple_list_item_1;
        adapter = new ArrayAdapter<File>(this, itemLayout, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                showEntry(view, getItem(position));
                return view;
            }
        };
        listView.setAdapter(adapter);
        // position indexes entries directly, so index 0 is the ".." row whenever the folder has a
        // parent.
        listView.setOnItemClickListener((parent, view, position, id) -> onEntryClicked(entries.get(position)));
        findViewById(R.id.btnCancel).setOnClickListener(v -> finish());
        View confirmButton = findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(v -> onConfirmClicked());
        // In single-file mode a tap on a zip returns at once, so there is nothing to confirm.
        confirmButton.setVisibility(chooserType == TYPE_FILE ? View.GONE : View.VISIBLE);

        String startPath = getIntent().getStringExtra("start.path");
        // Without "start.path", browsing starts at the external storage root.
        showFolder(new File(startPath != null ? startPath : Environment.getExternalStorageDirectory().getPath()));
    }

    /**
     * Lists the folder's sub-folders, and its zips unless a folder is being chosen; the first
     * entry is the parent folder, shown as "..".
     */
    private void showFolder(File folder) {
        currentFolder = folder;
        pathView.setText(folder.getPath());
        entries.clear();
        // In chooser type 1, listFiles returns folders only; in the other types it returns folders
        // and zip files, sorted with folders first.
        entries.addAll(Arrays.asList(MapFileUtils.listFiles(folder, chooserType)));
        // The file system root has no parent, so it gets no ".." row.
        if (folder.getParentFile() != null) {
            // The parent is inserted after sorting, so it always stays the first row.
            entries.add(0, folder.getParentFile());
        }
        adapter.notifyDataSetChanged();
    }

    private void showEntry(TextView view, File file) {
        // The ".." row is recognised by equality with the parent folder, not by its position.
        boolean isParent = file.equals(currentFolder.getParentFile());
        view.setText(isParent ? ".." : file.isDirectory() ? file.getName() + File.separator : file.getName());
        if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(selectedFiles.contains(file));
        }
    }

    private void onEntryClicked(File file) {
        // The ".." row is a directory, so tapping it moves one level up.
        if (file.isDirectory()) {
            showFolder(file);
        } else if (chooserType == TYPE_FILE) {
            setResult(1002, new Intent().setData(Uri.fromFile(file)));
            finish();
        } else {
            // Several zips: a tap ticks or unticks the zip.
            if (!selectedFiles.remove(file)) {
                selectedFiles.add(file);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void onConfirmClicked() {
        // Folder mode returns the folder being shown. TYPE_FILE never reaches this method because
        // its confirm button is hidden.
        if (chooserType == TYPE_FOLDER) {
            setResult(1003, new Intent().setData(Uri.fromFile(currentFolder)));
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (File file : selectedFiles) {
                uris.add(Uri.fromFile(file));
            }
            // If nothing is ticked, the result still carries an empty list.
            setResult(1001, new Intent().putParcelableArrayListExtra("selected.file.uri", uris));
        }
        finish();
    }
}
