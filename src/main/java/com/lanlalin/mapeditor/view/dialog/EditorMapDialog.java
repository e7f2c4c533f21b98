/*
 * Shows a blurred full-screen dialog with the map's name and two buttons, rename and copy. Each
 * button closes the dialog and then reports its EditorType to the registered listener, if there is
 * one. nameView is only assigned in init, so setMapName needs init to have run first.
 */
package com.lanlalin.mapeditor.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.mapeditor.R;

/**
 * Asks how to edit a map: rename or copy. A choice dismisses first, then calls the listener.
 */
public class EditorMapDialog extends FullScreenDialog {
    private TextView nameView;
    private OnEditorTypeListener onEditorTypeListener;

    public EditorMapDialog(@NonNull Context context) {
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
        this.setContentView(R.layout.dialog_editor_map);
        nameView = (TextView) findViewById(R.id.tvContent);
        findViewById(R.id.btnRename).setOnClickListener(v -> onTypeClicked(EditorType.RENAME));
        findViewById(R.id.btnCopy).setOnClickListener(v -> onTypeClicked(EditorType.COPY));
    }

    @Override
    protected boolean isBlurBackground() {
        return true;
    }

    /**
     * Dismissing comes before the callback, so the listener runs with this dialog already closed;
     * with no listener the click only closes the dialog.
     */
    private void onTypeClicked(EditorType type) {
        dismiss();
        if (onEditorTypeListener != null) {
            onEditorTypeListener.onEditorType(type);
        }
    }

    /**
     * Returns this so the setters chain, e.g. new
     * EditorMapDialog(c).setMapName(name).setOnEditorTypeListener(l).
     */
    public EditorMapDialog setMapName(String mapName) {
        nameView.setText(mapName);
        return this;
    }

    public EditorMapDialog setOnEditorTypeListener(OnEditorTypeListener onEditorTypeListener) {
        this.onEditorTypeListener = onEditorTypeListener;
        return this;
    }

    public enum EditorType {
        RENAME, COPY
    }

    public interface OnEditorTypeListener {
        void onEditorType(EditorType type);
    }
}
