/*
 * Edits the radius and an on/off flag of a Shapes object from a float panel, and sends the object
 * to Editor.updateCreateGeometryCommand after each change. initView connects the radius box and
 * the toggle to the shared shapes field. show replaces that field with a fresh Shapes and resets
 * the controls, then the base class sends the new object.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.geometry;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ToggleButton;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.geometry.Shapes;
import com.lanlalin.blockmango.editor.floatwindow.base.EditBoxGroup;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class CreateShapes extends GeometryBaseView {
    Shapes shapes;
    private ToggleButton tbChuizhi;
    private EditBoxGroup editRadiu;

    public CreateShapes(Context context, View viewParent, @IdRes int viewId) {
        super(context, viewParent, viewId);
    }

    @Override
    protected void initView() {
        shapes = new Shapes();
        editRadiu = getViewById(R.id.createShapes_radius);
        editRadiu.init(Misc.getString(R.string.float_radius), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                // There is no upper bound. The box is rewritten from the field so it shows the
                // stored value.
                shapes.radius += 1;
                editRadiu.setEditText(shapes.radius+"");
                onConfigChange();
            }

            @Override
            public void sub() {
                // Clamped at zero: 3 becomes 2, but 0 stays 0.
                shapes.radius = shapes.radius>0?shapes.radius-1:0;
                editRadiu.setEditText(shapes.radius+"");
                onConfigChange();
            }

            @Override
            public void input(int i) {
                // A typed value is stored as given, and the box is not rewritten because it
                // already shows that value.
                shapes.radius = i;
                onConfigChange();
            }
        });
        tbChuizhi = getViewById(R.id.createShapes_chuizhi);
        tbChuizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips first, then the background is chosen from the new value, so the
                // toggle's look follows shapes.chuizhi.
                shapes.chuizhi = !shapes.chuizhi;
                if (shapes.chuizhi)
                    tbChuizhi.setBackgroundResource(R.drawable.float_toggle_open);
                else
                    tbChuizhi.setBackgroundResource(R.drawable.float_toggle_close);
                onConfigChange();
            }
        });
    }


    @Override
    public void onConfigChange() {
        Editor.updateCreateGeometryCommand(shapes);
    }

    @Override
    public void show() {
        // The controls are reset to match the new Shapes created below, which super.show then
        // sends through onConfigChange.
        editRadiu.setEditText("0");
        tbChuizhi.setBackgroundResource(R.drawable.float_toggle_close);
        shapes = new Shapes();
        super.show();
    }
}
