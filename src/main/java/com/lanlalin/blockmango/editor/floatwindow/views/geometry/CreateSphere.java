/*
 * Edits a Sphere's radius and type from a float panel, and sends the object to
 * Editor.updateCreateGeometryCommand whenever either one changes. The radius box and the type seek
 * bar both write into the shared sphere field, and changeText builds the type label from it. show
 * replaces the field with a new Sphere and brings the box, bar and label back in line before the
 * base class sends it.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.geometry;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.geometry.Sphere;
import com.lanlalin.blockmango.editor.floatwindow.base.EditBoxGroup;
import com.lanlalin.blockmango.editor.floatwindow.base.SubsectionSeekBar;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class CreateSphere extends GeometryBaseView {
    Sphere sphere;
    EditBoxGroup etRadius;
    SubsectionSeekBar sbType;
    TextView tvType;

    public CreateSphere(Context context, View viewParent, @IdRes int viewId) {
        super(context, viewParent, viewId);

    }

    /**
     * Type 0 is shown as solid, and every other value, such as 1, is shown as hollow.
     */
    private void changeText() {
        if (sphere.type == 0)
            tvType.setText(Misc.getString(R.string.float_type) + "(" + Misc.getString(R.string.float_solid) + ")");
        else
            tvType.setText(Misc.getString(R.string.float_type) + "(" + Misc.getString(R.string.float_hollow) + ")");
    }


    @Override
    protected void initView() {

        sphere = new Sphere();
        etRadius = getViewById(R.id.createSphere_Radius);
        etRadius.init(Misc.getString(R.string.float_radius), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                // There is no upper bound. The box is rewritten from the field so the two agree.
                sphere.radius += 1;
                etRadius.setEditText("" + sphere.radius);
                onConfigChange();
            }

            @Override
            public void sub() {
                // The radius never goes below zero: 1 becomes 0, and 0 stays 0.
                sphere.radius = sphere.radius > 0 ? sphere.radius - 1:0;
                etRadius.setEditText("" + sphere.radius);
                onConfigChange();
            }

            @Override
            public void input(int i) {
                // The typed value is stored as it is, and the box is not rewritten because it
                // already holds that value.
                sphere.radius = i;
                onConfigChange();
            }
        });
        tvType = getViewById(R.id.float_create_sphere_type_text);
        sbType = getViewById(R.id.createSphere_type);
        sbType.setOnSeekBarChangeListener(new SubsectionSeekBar.OnSeekBarChangeListener() {
            // Both progress callbacks are empty, so dragging alone changes nothing. The type is
            // read only when the touch ends.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SubsectionSeekBar seekBar, int lastProgress) {
                // The last progress index becomes the type, and then the label and the editor
                // command are updated to match it.
                sphere.type = lastProgress;
                changeText();
                onConfigChange();
            }
        });
    }


    @Override
    public void onConfigChange() {
        Editor.updateCreateGeometryCommand(sphere);
    }

    @Override
    public void show() {
        etRadius.setEditText("0");
        // The fresh Sphere must exist before super.show(), which pushes it via onConfigChange. The
        // type bar and label go back to its type.
        sphere = new Sphere();
        sbType.setSelectedIndex(sphere.type);
        changeText();
        super.show();
    }
}
