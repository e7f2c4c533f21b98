/*
 * Shows a confirm and a cancel button for a pending paste in the float window and reports the
 * choice to Editor. One lazily created instance builds both buttons with
 * Editor.Instance().appContext; their labels are fixed literals rather than string resources.
 * Either click removes both buttons before dispatching emPasteSure or emPasteCancel; confirm also
 * shows a fixed toast.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste;

import android.view.View;
import android.widget.Button;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.UIEventConst;
import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.game.R;

public class PasteFloatButton {
    private static PasteFloatButton instance;
    Button btnSure, btnCancel;
    public PasteFloatButton(){
        btnSure = new Button(Editor.Instance().appContext);
        btnSure.setBackgroundResource(R.drawable.float_gemetry_button_normal);
        btnSure.setText("确定");
        btnCancel = new Button(Editor.Instance().appContext);
        btnCancel.setBackgroundResource(R.drawable.float_gemetry_button_normal);
        btnCancel.setText("取消");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the buttons before dispatching means the event handlers run with the
                // buttons already gone.
                close();
                Editor.dispatchUIEvent(UIEventConst.emPasteSure);
                ToastUtils.showToast(Editor.Instance().appContext, "使用成功");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                Editor.dispatchUIEvent(UIEventConst.emPasteCancel);
            }
        });
    }

    /**
     * The first call builds the buttons and listeners; later calls return that same instance, so
     * its labels never change.
     */
    public static PasteFloatButton newInstance(){
        if (instance == null) {
            instance = new PasteFloatButton();
        }
        return instance;
    }

    public void close(){
        EditorFloatWindow.getMe().removeSingleView(btnSure);
        EditorFloatWindow.getMe().removeSingleView(btnCancel);
    }

    public void show() {
        EditorFloatWindow.getMe().showSingleView(btnSure, 0.4f, 0.30f, 110,25);
        EditorFloatWindow.getMe().showSingleView(btnCancel, 0.6f, 0.30f, 110,25);
    }
}
