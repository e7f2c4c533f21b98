/*
 * Lets the user choose one of three replace modes with toggle buttons, stored as type 1, 2 or 3 in
 * a ReplaceConfig, with 0 meaning none. Every click and every show passes the config to Editor.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.FiilAndReplace;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ToggleButton;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.ReplaceConfig;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.game.R;

public class ReplaceView extends FloatBaseView implements View.OnClickListener {
    ToggleButton tbSingle;
    ToggleButton tbMulti;
    ToggleButton tbSameNear;

    ReplaceConfig config;

    public ReplaceView(Context context, View root, @IdRes int id) {
        super(context, root, id);
    }

    @Override
    protected void initView() {
        config = new ReplaceConfig();
        tbSingle = getViewById(R.id.tbSingle);
        tbMulti = getViewById(R.id.tbMulti);
        tbSameNear = getViewById(R.id.tbSameNear);
        tbSingle.setOnClickListener(this);
        tbMulti.setOnClickListener(this);
        tbSameNear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch toggles its own code: tapping the active button returns type to 0, and
        // tapping another button switches straight to that code. Example: with type 2, tapping
        // tbMulti gives 0, and tapping tbSingle gives 1. The other two buttons are always redrawn
        // closed, so at most one looks open.
        if (view.getId() == tbSingle.getId()) {
            config.type = config.type == 1 ? 0 : 1;
            if (config.type == 1)
                tbSingle.setBackgroundResource(R.drawable.float_toggle_open);
            else
                tbSingle.setBackgroundResource(R.drawable.float_toggle_close);
            tbMulti.setBackgroundResource(R.drawable.float_toggle_close);
            tbSameNear.setBackgroundResource(R.drawable.float_toggle_close);
        }else if (view.getId() == tbMulti.getId()) {
            config.type = config.type == 2 ? 0 : 2;
            if (config.type == 2)
                tbMulti.setBackgroundResource(R.drawable.float_toggle_open);
            else
                tbMulti.setBackgroundResource(R.drawable.float_toggle_close);
            tbSingle.setBackgroundResource(R.drawable.float_toggle_close);
            tbSameNear.setBackgroundResource(R.drawable.float_toggle_close);
        }else if (view.getId() == tbSameNear.getId()) {
            config.type = config.type == 3 ? 0 : 3;
            if (config.type == 3)
                tbSameNear.setBackgroundResource(R.drawable.float_toggle_open);
            else
                tbSameNear.setBackgroundResource(R.drawable.float_toggle_close);
            tbSingle.setBackgroundResource(R.drawable.float_toggle_close);
            tbMulti.setBackgroundResource(R.drawable.float_toggle_close);
        }

        // Runs for any click, even when type is 0; unlike FillView, the config object is sent
        // rather than null.
        updateConfig();
    }

    @Override
    public void show(){
        // Sends this panel's current mode again each time it appears, before the base class shows
        // it.
        updateConfig();
        super.show();
    }

    private void updateConfig(){
        Editor.updateFillAndReplaceConfig(config);
    }
}
