/*
 * Configures a RectAngle before creation. Three EditBoxGroup rows set length, width and height,
 * and a SubsectionSeekBar picks its type, which is named in a TextView. Each control writes into
 * the shared rectAngle field and then calls onConfigChange, which hands that object to
 * Editor.updateCreateGeometryCommand. show() swaps in a new RectAngle and resets the boxes, the
 * bar and the label to match it. It depends on initView having found those views.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.geometry;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.geometry.RectAngle;
import com.lanlalin.blockmango.editor.floatwindow.base.EditBoxGroup;
import com.lanlalin.blockmango.editor.floatwindow.base.SubsectionSeekBar;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class CreateRectAngle extends GeometryBaseView {
    EditBoxGroup ebHeight;
    EditBoxGroup ebWidth;
    EditBoxGroup ebLength;
    SubsectionSeekBar sbType;
    TextView tvType;
    RectAngle rectAngle;

    public CreateRectAngle(Context context, View root, @IdRes int id) {
        super(context, root, id);
    }

    @Override
    protected void initView() {
        // This first RectAngle gives the type label its starting text below. show() later replaces
        // it.
        rectAngle = new RectAngle();

        ebLength = getViewById(R.id.createRectangle_Length);
        ebLength.init(Misc.getString(R.string.float_length), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                rectAngle.length += 1;
                ebLength.setEditText(rectAngle.length + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                // The typed length is kept as given, and the box text is left unchanged.
                rectAngle.length = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                // sub() stops at zero, so 1 goes to 0 and a further press keeps 0. Width and
                // height below follow the same rule.
                rectAngle.length = rectAngle.length > 0 ? rectAngle.length - 1 : 0;
                ebLength.setEditText(rectAngle.length + "");
                onConfigChange();
            }
        });
        ebWidth = getViewById(R.id.createRectAngle_width);
        ebWidth.init(Misc.getString(R.string.float_width), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                rectAngle.width += 1;
                ebWidth.setEditText(rectAngle.width + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                rectAngle.width = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                rectAngle.width = rectAngle.width > 0 ? rectAngle.width - 1 : 0;
                ebWidth.setEditText(rectAngle.width + "");
                onConfigChange();
            }
        });
        ebHeight = getViewById(R.id.createRectAngle_height);
        ebHeight.init(Misc.getString(R.string.float_height), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                rectAngle.height += 1;
                ebHeight.setEditText(rectAngle.height + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                rectAngle.height = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                rectAngle.height = rectAngle.height > 0 ? rectAngle.height - 1 : 0;
                ebHeight.setEditText(rectAngle.height + "");
                onConfigChange();
            }
        });

        tvType = getViewById(R.id.float_create_rectangle_type_text);
        // RectAngle.typeToString turns the current type into the label text, and the label is
        // rebuilt from the field each time the type changes.
        tvType.setText(RectAngle.typeToString(rectAngle.type));
        sbType = getViewById(R.id.createRectangle_type);
        sbType.setOnSeekBarChangeListener(new SubsectionSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only releasing the bar changes the type. onProgressChanged and onStartTrackingTouch
            // do nothing, so dragging sends nothing to the Editor.
            @Override
            public void onStopTrackingTouch(SubsectionSeekBar seekBar, int value) {
                rectAngle.type = value;
                tvType.setText(RectAngle.typeToString(rectAngle.type));
                onConfigChange();
            }
        });


    }

    @Override
    public void onConfigChange() {
        Editor.updateCreateGeometryCommand(rectAngle);
    }

    @Override
    public void show() {
        // The boxes show "0" before the new RectAngle is in place. The bar index and label are
        // then set from the new object's type, which keeps all three in step.
        ebHeight.setEditText("0");
        ebWidth.setEditText("0");
        ebLength.setEditText("0");
        rectAngle = new RectAngle();
        sbType.setSelectedIndex(rectAngle.type);
        tvType.setText(RectAngle.typeToString(rectAngle.type));
        super.show();
    }
}
