/*
 * Sets radius and vertex for a Polygen before creation through two EditBoxGroup rows. Each
 * callback changes one field of the polygen object and calls onConfigChange, which gives that
 * object to Editor.updateCreateGeometryCommand. Unlike the other panels here, this class has no
 * show() of its own, so it neither replaces polygen nor resets the boxes when shown.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.geometry;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.geometry.Polygen;
import com.lanlalin.blockmango.editor.floatwindow.base.EditBoxGroup;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class CreatePolygen extends GeometryBaseView {
    private EditBoxGroup editRadiu;
    private EditBoxGroup editVertex;
    Polygen polygen;

    public CreatePolygen(Context context, View root, @IdRes int id) {
        super(context, root, id);
    }

    @Override
    protected void initView() {
        polygen = new Polygen();
        editRadiu = getViewById(R.id.createPolygen_radius);
        // Callbacks read the polygen field when they run, so they always act on the current
        // Polygen.
        editRadiu.init(Misc.getString(R.string.float_radius), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                polygen.radius += 1;
                editRadiu.setEditText(polygen.radius + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                polygen.radius = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                // sub() holds the radius at zero: 2 goes to 1, and 0 stays 0.
                polygen.radius = polygen.radius > 0 ? polygen.radius - 1 : 0;
                editRadiu.setEditText(polygen.radius + "");
                onConfigChange();
            }
        });

        editVertex = getViewById(R.id.createPolygen_vertex);
        editVertex.init(Misc.getString(R.string.float_vertex), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                // The vertex count grows by one per press with no upper limit, and the new number
                // is written back into the box.
                polygen.vertex += 1;
                editVertex.setEditText(polygen.vertex + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                // The typed count is stored as given. Only sub() keeps it from going below zero.
                polygen.vertex = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                polygen.vertex = polygen.vertex > 0 ? polygen.vertex - 1 : 0;
                editVertex.setEditText(polygen.vertex + "");
                onConfigChange();
            }
        });

    }

    @Override
    public void onConfigChange() {
        // The same Polygen object is passed on every call, carrying all edits made so far.
        Editor.updateCreateGeometryCommand(polygen);
    }
}
