/*
 * Floating measuring panel with two mutually exclusive toggles that choose what the editor
 * measures. One MeasureConfig holds the mode in type: 0 for none, 1 for the center position and 2
 * for the focus position. Each click updates type, then both backgrounds, then the editor through
 * updateConfig.
 */
package com.lanlalin.blockmango.editor.floatwindow.views;

import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.MeasureConfig;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.game.R;
import com.tendcloud.tenddata.TCAgent;

public class MeasureView extends FloatBaseView {
    ToggleButton btnCenterPos;
    ToggleButton btnFocousPos;
    MeasureConfig config;

    public MeasureView(Context context, View parent) {
        super(context, parent, R.id.float_measure_view_include);
    }

    @Override
    protected void initView() {
        config = new MeasureConfig();
        btnCenterPos = getViewById(R.id.float_get_centerpos_button);
        btnCenterPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1: measure the center position
                config.type = (config.type == 1 ? 0 : 1);
                // From focus (2), a click here switches to center.
                if (config.type != 0) {
                    // Turning center on also closes the focus toggle, so at most one mode shows as
                    // open.
                    btnCenterPos.setBackgroundResource(R.drawable.float_toggle_open);
                    btnFocousPos.setBackgroundResource(R.drawable.float_toggle_close);
                } else
                    btnCenterPos.setBackgroundResource(R.drawable.float_toggle_close);
                updateConfig();
            }
        });

        btnFocousPos = getViewById(R.id.float_get_focuspos_button);
        btnFocousPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2: measure the focus position
                config.type = (config.type == 2 ? 0 : 2);

                // From center (1), a click here switches to focus.
                if (config.type != 0) {
                    btnFocousPos.setBackgroundResource(R.drawable.float_toggle_open);
                    btnCenterPos.setBackgroundResource(R.drawable.float_toggle_close);
                } else {
                    // Turning a mode off only needs this button closed, because the other button
                    // was already closed while this mode was active.
                    btnFocousPos.setBackgroundResource(R.drawable.float_toggle_close);
                }
                updateConfig();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The analytics event is logged after the base show, each time the panel opens.
        TCAgent.onEvent(Editor.Instance().appContext, FloatWinEvent.ClickMeasure);
    }

    void updateConfig() {
        // Mode 0 passes null to the editor in place of the config object.
        if (config.type != 0)
            Editor.updateMeasureConfig(config);
        else
            Editor.updateMeasureConfig(null);
    }
}
