/*
 * Confirm dialog, inflated once from the tip dialog layout, that asks before the map is replaced
 * with a backup. show attaches the view to the floating window and stores the caller's callback. A
 * click on either button reports true for the sure button and false otherwise, and then hide
 * removes the view.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.BackupMap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class BackupResetConfirmDialog implements View.OnClickListener {
    View view;
    TextView txTipText;
    Button btnCancel;
    Button btnRestart;
    /**
     * Guards against stacking: a show call while the dialog is up returns without changing the
     * text or the callback.
     */
    boolean isShow = false;
    CallBack callBack;

    public BackupResetConfirmDialog(Context ctx) {
        initView(ctx);
    }

    public void hide() {
        isShow = false;
        EditorFloatWindow.getMe().removeSingleView(view);
    }

    public void initView(Context ctx) {
        view = LayoutInflater.from(ctx).inflate(R.layout.float_tip_dialog, null);
        txTipText = view.findViewById(R.id.float_tip_dialog_tiptext);
        btnCancel = view.findViewById(R.id.float_tip_dialog_cancel);
        btnRestart = view.findViewById(R.id.float_tip_dialog_sure);
        btnRestart.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Before the first show there is no callback, so clicks are ignored and the dialog stays.
        if (callBack != null) {
            if (btnRestart.getId() == v.getId()) {
                callBack.onClick(true);
            } else {
                callBack.onClick(false);
            }

            hide();
        }
    }


    public void show(String tip, CallBack callback) {
        if (isShow)
            return;
        isShow = true;
        callBack = callback;
        // The caller's tip comes before the reset warning, so an empty tip leaves only a leading
        // space.
        txTipText.setText(tip + " " + Misc.getString(R.string.float_map_reset_tips));
        EditorFloatWindow.getMe().showSingleView(view, 0.3f, 0.1f, 220, 144, true);
    }

    public interface CallBack {
        void onClick(boolean ok);
    }
}
