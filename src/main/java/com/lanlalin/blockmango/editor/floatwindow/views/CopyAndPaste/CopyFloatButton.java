/*
 * Shows a save and a cancel button for a pending copy in the float window and reports the choice
 * to Editor. One lazily created instance builds both buttons with Editor.Instance().appContext, so
 * that context must exist on first use. Either click removes both buttons first, then dispatches
 * emCopySure or emCopyCancel; save also shows a success toast.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste;

import android.view.View;
import android.widget.Button;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.UIEventConst;
import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.game.R;

public class CopyFloatButton {
    private static CopyFloatButton instance;
    Button btnSure, btnCancel;
    public CopyFloatButton(){
        btnSure = new Button(Editor.Instance().appContext);
        btnSure.setBackgroundResource(R.drawable.float_gemetry_button_normal);
        btnSure.setText(Misc.getString(R.string.float_save));
        btnCancel = new Button(Editor.Instance().appContext);
        btnCancel.setBackgroundResource(R.drawable.float_gemetry_button_normal);
        btnCancel.setText(Misc.getString(R.string.cancel));
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                Editor.dispatchUIEvent(UIEventConst.emCopySure);
                ToastUtils.showToast(Editor.Instance().appContext, Misc.getString(R.string.float_save_succesfull_tips));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                Editor.dispatchUIEvent(UIEventConst.emCopyCancel);
            }
        });
    }

    /**
     * The first call builds the buttons and listeners; later calls return the same instance.
     */
    public static CopyFloatButton newInstance(){
        if (instance == null) {
            instance = new CopyFloatButton();
        }
        return instance;
    }

    public void close(){
        EditorFloatWindow.getMe().removeSingleView(btnSure);
        EditorFloatWindow.getMe().removeSingleView(btnCancel);
    }

    public void show() {
        // Both buttons share the same size and second position argument and differ only in the
        // first one, 0.4 against 0.6.
        EditorFloatWindow.getMe().showSingleView(btnSure, 0.4f, 0.30f, 110,25);
        EditorFloatWindow.getMe().showSingleView(btnCancel, 0.6f, 0.30f, 110,25);
    }
}
