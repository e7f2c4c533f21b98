/*
 * Floating settings panel for the editor. Four segmented seek bars pick time of day, weather, move
 * speed and automatic block creation, and three toggles switch position display, auto walk and
 * walking through walls. Every control writes into one EditorConfig, and each change sends that
 * whole object to the editor through onConfigChanged, so the editor always receives all values
 * together. The seek bars report only the index chosen on release, and the label next to each bar
 * is rebuilt from EditorConfig's string helpers. The toggles are driven by click events, which
 * flip the stored flag and pick the open or closed background from it.
 */
package com.lanlalin.blockmango.editor.floatwindow.views;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.EditorConfig;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.base.SubsectionSeekBar;
import com.lanlalin.game.R;
import com.tendcloud.tenddata.TCAgent;

public class FloatEditConfigView extends FloatBaseView implements View.OnClickListener,CompoundButton.OnCheckedChangeListener,SubsectionSeekBar.OnSeekBarChangeListener {
    private SubsectionSeekBar ssbChangeTime;
    private SubsectionSeekBar ssbChangeWeather;
    private SubsectionSeekBar ssbMoveSpeed;
    private SubsectionSeekBar ssbAutoCreateBlock;
    private TextView tvTime;
    private TextView tvWeather;
    private TextView tvMoveSpeed;
    private TextView tvAutoCreateBlock;
    private ToggleButton tbShowPos;
    private ToggleButton tbAutoWalk;
    private ToggleButton tbThroghWall;
    /**
     * Single settings object, created in initView and changed in place by every listener.
     */
    private EditorConfig config;

    public FloatEditConfigView(Context context, View parent) {
        super(context, parent, R.id.edit_config_view);
        initData();
    }

    /**
     * Sets every index to 0 and every flag to false, matching the closed toggles that initView
     * sets up.
     */
    private void initData() {
        config.time = 0;
        config.speed = 0;
        config.rain = 0;
        config.autoCreaterBlock = 0;

        config.showPos = false;
        config.autoWalk = false;
        config.throughWall = false;
    }

    @Override
    public void initView() {
        config = new EditorConfig();

        ssbChangeTime = getViewById(R.id.ssbChangeTime);
        // Each bar starts from the config's value and gets a sign id equal to the resource id it
        // was looked up by; onStopTrackingTouch compares against that id.
        ssbChangeTime.setSelectedIndex(config.time);
        ssbChangeTime.setSignId(R.id.ssbChangeTime);
        ssbChangeTime.setOnSeekBarChangeListener(this);

        ssbChangeWeather = getViewById(R.id.ssbChangeWeather);
        ssbChangeWeather.setSelectedIndex(config.rain);
        ssbChangeWeather.setSignId(R.id.ssbChangeWeather);
        ssbChangeWeather.setOnSeekBarChangeListener(this);

        ssbMoveSpeed = getViewById(R.id.ssbChangeMoveSpeed);
        ssbMoveSpeed.setSelectedIndex(config.speed);
        ssbMoveSpeed.setSignId(R.id.ssbChangeMoveSpeed);
        ssbMoveSpeed.setOnSeekBarChangeListener(this);

        ssbAutoCreateBlock = getViewById(R.id.ssbChangeAutoGenBlock);
        ssbAutoCreateBlock.setSelectedIndex(config.autoCreaterBlock);
        ssbAutoCreateBlock.setSignId(R.id.ssbChangeAutoGenBlock);
        ssbAutoCreateBlock.setOnSeekBarChangeListener(this);

        tvWeather = getViewById(R.id.tvWeather);
        tvWeather.setText(EditorConfig.rainToString(config.rain));

        tvTime = getViewById(R.id.tvTime);
        tvTime.setText(EditorConfig.timeToString(config.time));

        tvMoveSpeed = getViewById(R.id.tvMoveSpeed);
        tvMoveSpeed.setText(EditorConfig.moveSpeedToString(config.speed));

        tvAutoCreateBlock = getViewById(R.id.tvAutoGenBlock);
        tvAutoCreateBlock.setText(EditorConfig.autoCreateBlockToString(config.autoCreaterBlock));

        tbShowPos = getViewById(R.id.tbShowPos);
        // Toggles start unchecked with the closed background, in line with the false flags.
        tbShowPos.setChecked(false);
        tbShowPos.setBackgroundResource(R.drawable.float_toggle_close);
        tbShowPos.setOnClickListener(this);

        tbAutoWalk = getViewById(R.id.tbAutoWalk);
        tbAutoWalk.setChecked(false);
        tbAutoWalk.setBackgroundResource(R.drawable.float_toggle_close);
        tbAutoWalk.setOnClickListener(this);

        tbThroghWall = getViewById(R.id.tbThroughWall);
        tbThroghWall.setChecked(false);
        tbThroghWall.setBackgroundResource(R.drawable.float_toggle_close);
        tbThroghWall.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shares the background logic of onClick, but takes the new state from isChecked instead
        // of flipping the stored flag.
        ToggleButton btn = null;
        if (buttonView.getId() == R.id.tbShowPos) {
            btn = tbShowPos;
            if (isChecked) {
                config.showPos = true;
            } else {
                config.showPos = false;
            }
        } else if (buttonView.getId() == R.id.tbAutoWalk) {
            btn = tbAutoWalk;
            if (isChecked) {
                config.autoWalk = true;
            } else {
                config.autoWalk = false;
            }
        } else if (buttonView.getId() == R.id.tbThroughWall) {
            btn = tbThroghWall;
            if (isChecked) {
                config.throughWall = true;
            } else {
                config.throughWall = false;
            }
        }
        // Only the three known toggles get a new background; any other id still sends the config.
        if (btn != null) {
            if (isChecked) {
                btn.setBackgroundResource(R.drawable.float_toggle_open);
            } else {
                btn.setBackgroundResource(R.drawable.float_toggle_close);
            }
        }
        onConfigChanged();
    }

    @Override
    public void onClick(View v) {
        boolean isCheck = false;
        ToggleButton btn = null;
        if (v.getId() == R.id.tbShowPos) {
            btn = tbShowPos;
            // The flag is inverted from the config, and the button's own checked state is not
            // consulted; the background then follows the new flag.
            config.showPos = !config.showPos;
            isCheck = config.showPos;
        } else if (v.getId() == R.id.tbAutoWalk) {
            btn = tbAutoWalk;
            config.autoWalk = !config.autoWalk;
            isCheck = config.autoWalk;
        } else if (v.getId() == R.id.tbThroughWall) {
            btn = tbThroghWall;
            config.throughWall = !config.throughWall;
            isCheck = config.throughWall;
        }
        if (btn != null) {
            if (isCheck) {
                btn.setBackgroundResource(R.drawable.float_toggle_open);
            } else {
                btn.setBackgroundResource(R.drawable.float_toggle_close);
            }
        }
        // Sent on every click, even when the id matched none of the toggles.
        onConfigChanged();
    }

    void onConfigChanged() {
        // Passes the same EditorConfig instance each time.
        Editor.changeEditorConfig(config);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SubsectionSeekBar seekBar, int select_index) {
        // Each bar's sign id is compared with the view ids of the four bars. For example,
        // releasing the weather bar at index 2 stores rain = 2 and relabels the bar with
        // rainToString(2).
        if (seekBar.getSignId() == ssbChangeTime.getId()) {
            config.time = select_index;
            tvTime.setText(EditorConfig.timeToString(config.time));
        } else if (seekBar.getSignId() == ssbChangeWeather.getId()) {
            config.rain = select_index;
            tvWeather.setText(EditorConfig.rainToString(config.rain));
        } else if (seekBar.getSignId() == ssbMoveSpeed.getId()) {
            config.speed = select_index;
            tvMoveSpeed.setText(EditorConfig.moveSpeedToString(config.speed));
        } else if (seekBar.getSignId() == ssbAutoCreateBlock.getId()) {
            config.autoCreaterBlock = select_index;
            tvAutoCreateBlock.setText(EditorConfig.autoCreateBlockToString(config.autoCreaterBlock));
        }

        // Sent even when no bar matched.
        onConfigChanged();
    }

    @Override
    public void show() {
        // Logs the settings-click analytics event before the panel is shown.
        TCAgent.onEvent(mContext, FloatWinEvent.ClickSetting);
        super.show();
    }
}
