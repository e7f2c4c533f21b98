/*
 * Holds a small floating view with one image button that asks the editor to reset the map through
 * the emRequestReset UI event.
 */
package com.lanlalin.blockmango.editor.floatwindow.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.UIEventConst;
import com.lanlalin.game.R;
import com.tendcloud.tenddata.TCAgent;

public class RestoreDialog implements View.OnClickListener{
    View view;
    ImageButton resetButton;
    private Context context;

    RestoreDialog(Context ctx) {
        context=ctx;
        initView();
    }

    View getView() {
        // Logs the revoke analytics event on every call, so each fetch of the view counts as one
        // click.
        TCAgent.onEvent(Editor.Instance().appContext, FloatWinEvent.ClickRevoke);
        return view;
    }

    public void initView() {
        view=LayoutInflater.from(context).inflate(R.layout.float_reset_view,null);
        resetButton=(ImageButton)view.findViewById(R.id.float_reset_view_btn);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Sends the request with a null parameter, and every click sends another request.
        Editor.dispatchUIEvent(UIEventConst.emRequestReset,null);
    }
}
