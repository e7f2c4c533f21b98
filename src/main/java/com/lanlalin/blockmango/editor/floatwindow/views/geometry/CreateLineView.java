/*
 * Configures a Line before creation. Two EditBoxGroup rows set length and inter, and a
 * SubsectionSeekBar picks the chuizhi value shown in a TextView. Each change updates the shared
 * line field and calls onConfigChange, which passes that Line to
 * Editor.updateCreateGeometryCommand. show() swaps in a new Line and brings the boxes, bar and
 * label back in line with it. It needs initView to have run so those views are set.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.geometry;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.geometry.Line;
import com.lanlalin.blockmango.editor.floatwindow.base.EditBoxGroup;
import com.lanlalin.blockmango.editor.floatwindow.base.SubsectionSeekBar;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class CreateLineView extends GeometryBaseView {
    private EditBoxGroup editLength;
    private EditBoxGroup editInterval;
    private SubsectionSeekBar chuizhi;
    private TextView txChuizhi;
    Line line;

    public CreateLineView(Context context, View root, @IdRes int id) {
        super(context, root, id);
    }

    @Override
    protected void initView() {
        line = new Line();
        editLength = getViewById(R.id.createLine_Length);
        editLength.init(Misc.getString(R.string.float_length), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                line.length += 1;
                editLength.setEditText(line.length + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                line.length = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                line.length = line.length > 0 ? line.length - 1 : 0;
                editLength.setEditText(line.length + "");
                onConfigChange();
            }
        });
        editInterval = getViewById(R.id.createLine_interval);
        editInterval.init(Misc.getString(R.string.float_interval), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                // The interval follows the length row's rules: add() goes up by one, sub() stops
                // at zero, and input() stores the number as given.
                line.inter += 1;
                editInterval.setEditText(line.inter + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                line.inter = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                line.inter = line.inter > 0 ? line.inter - 1 : 0;
                editInterval.setEditText(line.inter + "");
                onConfigChange();
            }
        });
        //傾斜
        txChuizhi = getViewById(R.id.tvChuizhi);
        // The label text comes from Line.chuizhToString on the current value. It is set here for
        // the first Line and again wherever chuizhi changes.
        txChuizhi.setText(Line.chuizhToString(line.chuizhi));
        chuizhi = getViewById(R.id.ssbChuizhi);
        chuizhi.setOnSeekBarChangeListener(new SubsectionSeekBar.OnSeekBarChangeListener() {
            // Progress during a drag is ignored, so the Line only changes when the finger lifts.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SubsectionSeekBar seekBar, int value) {
                // The bar's value goes straight into chuizhi, and the label is rebuilt from it
                // before the Editor is told.
                line.chuizhi = value;
                txChuizhi.setText(Line.chuizhToString(line.chuizhi));
                onConfigChange();
            }
        });


    }

    @Override
    public void onConfigChange() {
        Editor.updateCreateGeometryCommand(line);
    }

    @Override
    public void show() {
        editInterval.setEditText("0");
        editLength.setEditText("0");
        line = new Line();
        // The bar and label are both set from the new Line's chuizhi, so the bar shows the value
        // that will be sent rather than the last one picked.
        chuizhi.setSelectedIndex(line.chuizhi);
        txChuizhi.setText(Line.chuizhToString(line.chuizhi));
        super.show();
    }
}
