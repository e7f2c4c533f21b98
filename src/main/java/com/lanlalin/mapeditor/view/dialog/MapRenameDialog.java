/*
 * Shows a blurred full-screen dialog whose edit box starts filled with the map's current name.
 * Confirm trims the text and goes on only if something is left: it closes the dialog, then hands
 * the trimmed name to the listener. Cancel only closes the dialog. The edit box is looked up in
 * init, so setMapName works only after init has run.
 */
package com.lanlalin.mapeditor.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.mapeditor.R;

/**
 * Edits a map's name, starting from its current name. Confirm with a non-empty name dismisses and
 * passes it to the listener; cancel only dismisses.
 */
public class MapRenameDialog extends FullScreenDialog {
    private EditText nameEdit;
    private String mapName;
    private OnRenameListener onRenameListener;

    public MapRenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getBlurRadius() {
        return 3;
    }

    @Override
    protected float getBlurScale() {
        return 2.5f;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        this.setContentView(R.layout.dialog_map_rename);
        nameEdit = (EditText) findViewById(R.id.etMapName);
        findViewById(R.id.btnConfirm).setOnClickListener(MapRenameDialog.this::onConfirmClicked);
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected boolean isBlurBackground() {
        return true;
    }

    /**
     * An entry of spaces only, e.g. "   ", trims to "" and is ignored, so the dialog stays open
     * for another try; "  Castle " is passed on as "Castle".
     */
    private void onConfirmClicked(View v) {
        String newMapName = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newMapName)) {
            return;
        }
        dismiss();
        if (onRenameListener != null) {
            onRenameListener.onRename(newMapName);
        }
    }

    /**
     * Filling the box with the current name means confirming without any edit passes that same
     * name, trimmed, back to the listener.
     */
    public MapRenameDialog setMapName(String mapName) {
        this.mapName = mapName;
        nameEdit.setText(mapName);
        return this;
    }

    /**
     * A null listener is allowed: confirm then only closes the dialog.
     */
    public MapRenameDialog setOnRenameListener(OnRenameListener onRenameListener) {
        this.onRenameListener = onRenameListener;
        return this;
    }

    public interface OnRenameListener {
        void onRename(String newMapName);
    }
}
