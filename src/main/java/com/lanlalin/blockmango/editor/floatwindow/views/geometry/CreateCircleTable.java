/*
 * Edits a CircleTable before creation through three EditBoxGroup rows: top radius, height and
 * bottom radius. Each row's callbacks change one field of the shared circle object and then call
 * onConfigChange, which passes that object to Editor.updateCreateGeometryCommand. show() puts a
 * new CircleTable in place and returns every box to "0". It uses the views found in initView, so
 * initView must have run first.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.geometry;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.geometry.CircleTable;
import com.lanlalin.blockmango.editor.floatwindow.base.EditBoxGroup;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class CreateCircleTable extends GeometryBaseView {
    private EditBoxGroup editTopRadiu;
    private EditBoxGroup editbottomRadiu;
    private EditBoxGroup editHeight;
    CircleTable circle;

    public CreateCircleTable(Context context, View root, @IdRes int id) {
        super(context, root, id);
    }

    @Override
    protected void initView() {
        circle = new CircleTable();
        editTopRadiu = getViewById(R.id.createCircleTable_topRadius);
        // The label is the float_up string followed by the float_radius string. The bottom row
        // builds its label the same way from float_down.
        editTopRadiu.init(Misc.getString(R.string.float_up) + Misc.getString(R.string.float_radius),
                "0", new EditBoxGroup.EditActionCallBack() {
                    @Override
                    public void add() {
                        circle.topRadius += 1;
                        editTopRadiu.setEditText(circle.topRadius + "");
                        onConfigChange();
                    }

                    @Override
                    public void input(int content) {
                        // input() keeps whatever number the box reports and leaves the box text
                        // alone. Only sub() holds the value at zero.
                        circle.topRadius = content;
                        onConfigChange();
                    }

                    @Override
                    public void sub() {
                        circle.topRadius = circle.topRadius > 0 ? circle.topRadius - 1 : 0;
                        editTopRadiu.setEditText(circle.topRadius + "");
                        onConfigChange();
                    }
                });

        editHeight = getViewById(R.id.createCircleTable_Height);
        editHeight.init(Misc.getString(R.string.float_height), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                circle.height += 1;
                // add() and sub() rewrite the box text because the value changed in code rather
                // than by typing.
                editHeight.setEditText(circle.height + "");
                onConfigChange();
            }

            @Override
            public void input(int content) {
                circle.height = content;
                onConfigChange();
            }

            @Override
            public void sub() {
                // From 1 the height steps to 0 and then stays at 0 on further presses. The two
                // radius rows follow the same rule.
                circle.height = circle.height > 0 ? circle.height - 1 : 0;
                editHeight.setEditText(circle.height + "");
                onConfigChange();
            }
        });

        editbottomRadiu = getViewById(R.id.createCircleTable_bottomRadius);
        editbottomRadiu.init(Misc.getString(R.string.float_down) + Misc.getString(R.string.float_radius),
                "0", new EditBoxGroup.EditActionCallBack() {
                    @Override
                    public void add() {
                        circle.bottomRadius += 1;
                        editbottomRadiu.setEditText(circle.bottomRadius + "");
                        onConfigChange();
                    }

                    @Override
                    public void input(int content) {
                        circle.bottomRadius = content;
                        onConfigChange();
                    }

                    @Override
                    public void sub() {
                        circle.bottomRadius = circle.bottomRadius > 0 ? circle.bottomRadius - 1 : 0;
                        editbottomRadiu.setEditText(circle.bottomRadius + "");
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
        editbottomRadiu.setEditText("0");
        editHeight.setEditText("0");
        editTopRadiu.setEditText("0");
        // The old CircleTable is dropped rather than cleared. The handlers from initView read
        // circle when they run, so from here on they edit the new one.
        circle = new CircleTable();
        super.show();
    }
}
