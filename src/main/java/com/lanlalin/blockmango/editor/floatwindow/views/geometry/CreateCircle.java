/*
 * Drives a float-window panel that sets up a Circle before it is created. One EditBoxGroup edits
 * the radius, and a ToggleButton flips the chuizhi flag. Every change writes into the shared
 * circle field and then calls onConfigChange, which hands that same object to
 * Editor.updateCreateGeometryCommand. initView must run before show(), because show() uses the
 * views that initView looks up.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.geometry;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ToggleButton;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.geometry.Circle;
import com.lanlalin.blockmango.editor.floatwindow.base.EditBoxGroup;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class CreateCircle extends GeometryBaseView {
    private ToggleButton tbChuizhi;
    private EditBoxGroup editRadiu;
    Circle circle;

    public CreateCircle(Context context, View root, @IdRes int id) {
        super(context, root, id);
    }

    @Override
    protected void initView() {
        circle = new Circle();
        editRadiu = getViewById(R.id.createCircle_radius);
        // add() and sub() change the value in code, so they write it back into the box. input()
        // keeps the typed number as given.
        editRadiu.init(Misc.getString(R.string.float_radius), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                circle.radius += 1;
                editRadiu.setEditText(circle.radius + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                circle.radius = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                // Clamps at zero: a radius of 3 becomes 2, and a radius of 0 stays 0.
                circle.radius = circle.radius > 0 ? circle.radius - 1 : 0;
                editRadiu.setEditText(circle.radius + "");
                onConfigChange();
            }
        });
        //竖直
        tbChuizhi = getViewById(R.id.createCircle_chuizhi);
        tbChuizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                circle.chuizhi = !circle.chuizhi;
                // The drawable follows the flag after the flip, so two taps return both the flag
                // and the button to where they began.
                if (circle.chuizhi) {
                    tbChuizhi.setBackgroundResource(R.drawable.float_toggle_open);
                } else {
                    tbChuizhi.setBackgroundResource(R.drawable.float_toggle_close);
                }
                onConfigChange();
            }
        });
    }

    @Override
    public void onConfigChange() {
        Editor.updateCreateGeometryCommand(circle);
    }

    @Override
    public void show() {
        // Each showing starts from a new Circle, with the box and the toggle drawable reset
        // alongside it. show() itself makes no onConfigChange call.
        circle = new Circle();
        editRadiu.setEditText("0");
        tbChuizhi.setBackgroundResource(R.drawable.float_toggle_close);
        super.show();
    }
}
