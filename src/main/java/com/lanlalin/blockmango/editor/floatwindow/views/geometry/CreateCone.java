/*
 * Sets radius and height for a Cone before creation, using two EditBoxGroup rows. Their callbacks
 * change the shared cone field and then call onConfigChange. That method hands the same Cone to
 * Editor.updateCreateGeometryCommand on every edit. show() resets both boxes to "0" and swaps in a
 * new Cone. initView has to run first, because show() uses the boxes it looks up.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.geometry;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.geometry.Cone;
import com.lanlalin.blockmango.editor.floatwindow.base.EditBoxGroup;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class CreateCone extends GeometryBaseView {
    private EditBoxGroup editRadiu;
    private EditBoxGroup editHeight;
    Cone cone;

    public CreateCone(Context context, View root, @IdRes int id) {
        super(context, root, id);
    }

    @Override
    protected void initView() {
        cone = new Cone();
        editRadiu = getViewById(R.id.createCone_radius);
        // Handlers use the cone field as it stands when they run, so they follow the Cone that
        // show() puts in place.
        editRadiu.init(Misc.getString(R.string.float_radius), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                cone.radius += 1;
                editRadiu.setEditText(cone.radius + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                // The typed number is stored as given, and the box text is left as it is.
                cone.radius = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                // sub() never goes below zero: 5 becomes 4 and 0 stays 0. add() has no upper
                // limit.
                cone.radius = cone.radius > 0 ? cone.radius - 1 : 0;
                editRadiu.setEditText(cone.radius + "");
                onConfigChange();
            }
        });
        editHeight = getViewById(R.id.createCone_Height);
        editHeight.init(Misc.getString(R.string.float_height), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                cone.height += 1;
                editHeight.setEditText(cone.height + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                cone.height = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                cone.height = cone.height > 0 ? cone.height - 1 : 0;
                editHeight.setEditText(cone.height + "");
                onConfigChange();
            }
        });
    }

    @Override
    public void onConfigChange() {
        Editor.updateCreateGeometryCommand(cone);
    }

    @Override
    public void show() {
        editHeight.setEditText("0");
        editRadiu.setEditText("0");
        // The new Cone is put in place after the boxes read "0". show() itself makes no
        // onConfigChange call.
        cone = new Cone();
        super.show();
    }
}
