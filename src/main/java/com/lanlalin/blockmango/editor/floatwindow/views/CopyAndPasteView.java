/*
 * Serves as the copy-and-paste tab of the editor float window, with a copy-settings panel and a
 * paste panel that share the right-hand area, each selected by its own button. Clicking a button
 * gives it the pressed drawable, resets the other button, shows the matching panel and hides the
 * other. refresh updates only the paste panel, and show records a copy-and-paste event through
 * TCAgent each time the tab opens.
 */
package com.lanlalin.blockmango.editor.floatwindow.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste.CopyConfigView;
import com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste.PasteView;
import com.lanlalin.game.R;
import com.tendcloud.tenddata.TCAgent;

public class CopyAndPasteView extends FloatBaseView implements View.OnClickListener {

    Button btnCopyConfig;
    Button btnPaste;

    FloatBaseView copyConfigView;
    FloatBaseView pasteView;

    public CopyAndPasteView(Context ctx, View parentView) {
        super(ctx, parentView, R.id.copy_and_paste_view);
    }

    @Override
    protected void initView() {
        btnCopyConfig = getViewById(R.id.float_copyconfig_button);
        btnCopyConfig.setOnClickListener(this);
        btnPaste = getViewById(R.id.float_paste_button);
        btnPaste.setOnClickListener(this);
        copyConfigView = new CopyConfigView(mContext, mRightView, R.id.float_copy_view_include);
        pasteView = new PasteView(mContext, mRightView, R.id.float_paste_view_include);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the copy button, in practice the paste button, falls through to the
        // paste branch.
        if (v.getId() == btnCopyConfig.getId()) {
            btnCopyConfig.setBackgroundResource(R.drawable.float_gemetry_button_down);
            btnPaste.setBackgroundResource(R.drawable.float_gemetry_button_normal);
            copyConfigView.show();
            pasteView.hide();
        } else {
            btnPaste.setBackgroundResource(R.drawable.float_gemetry_button_down);
            btnCopyConfig.setBackgroundResource(R.drawable.float_gemetry_button_normal);
            copyConfigView.hide();
            pasteView.show();
        }
    }

    @Override
    public void refresh() {
        // Only the paste panel is refreshed, whether or not it is currently shown.
        pasteView.refresh();
    }

    public void show(){
        super.show();
        TCAgent.onEvent(Editor.Instance().appContext,FloatWinEvent.ClickCopyAndPaste);
    }
}
