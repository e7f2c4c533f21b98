/*
 * Edits one CopyConfig through two segmented seek bars (copy type and air type) and two toggles
 * (without lava, without water). Each control writes its field, updates its label or background,
 * and calls updateConfig. updateConfig hands the config to Editor while a copy type other than 0
 * is chosen, and null otherwise. config is created in initView, so no control acts before initView
 * has run.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.CopyConfig;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.base.SubsectionSeekBar;
import com.lanlalin.game.R;

public class CopyConfigView extends FloatBaseView {
    private ToggleButton tbCopyNoLava,tbCopyNoWater;
    private SubsectionSeekBar ssbCopyType,ssbCopyAirtype;
    private TextView tvCopyType,tvCopyAirType;

    /**
     * The same object is changed and passed to Editor on every update.
     */
    private CopyConfig config;
    public CopyConfigView(Context context, View parent,@IdRes int layoutId) {
        super(context, parent,layoutId);
    }

    @Override
    protected void initView() {
        config = new CopyConfig();
        tvCopyType = getViewById(R.id.float_copy_view_type_text);
        ssbCopyType = getViewById(R.id.float_copy_view_type_seekbar);
        ssbCopyType.setOnSeekBarChangeListener(new SubsectionSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SubsectionSeekBar seekBar,int index) {
                config.copyType = index;
                tvCopyType.setText(CopyConfig.copyTypeToString(index));
                updateConfig();
            }
        });
        tvCopyAirType = getViewById(R.id.float_copy_view_air_text);
        ssbCopyAirtype = getViewById(R.id.float_copy_view_air_seekbar);
        ssbCopyAirtype.setOnSeekBarChangeListener(new SubsectionSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SubsectionSeekBar seekBar, int index) {
                config.copyAirType = index;
                tvCopyAirType.setText(CopyConfig.copyAirTypeToString(index));
                updateConfig();
            }
        });
        tbCopyNoLava = getViewById(R.id.float_copy_without_lava_button);
        tbCopyNoLava.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag and draws the background from the new value, so the first
                // click inverts whatever CopyConfig starts with.
                config.copyWithoutLava =!config.copyWithoutLava;
                if (config.copyWithoutLava) {
                    tbCopyNoLava.setBackgroundResource(R.drawable.float_toggle_open);
                }else{
                    tbCopyNoLava.setBackgroundResource(R.drawable.float_toggle_close);
                }
                updateConfig();
            }
        });
        tbCopyNoWater = getViewById(R.id.float_copy_without_water_button);
        tbCopyNoWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.copyWithoutWater =!config.copyWithoutWater;
                if (config.copyWithoutWater) {
                    tbCopyNoWater.setBackgroundResource(R.drawable.float_toggle_open);
                }else{
                    tbCopyNoWater.setBackgroundResource(R.drawable.float_toggle_close);
                }
                updateConfig();
            }
        });
    }

    public void updateConfig() {
        // Copy type 0 sends null even with both toggles on, while type 1 sends this config with
        // both flags set.
        if (config.copyType != 0) {
            Editor.updateCopyPasteConfig(config);
        }else{
            Editor.updateCopyPasteConfig(null);
        }
    }
}
