/*
 * Builds the geometry tab of the editor float window from seven tool buttons, one per shape, each
 * tied to its own GeometryBaseView panel in the right-hand area. initView calls createSubviewGroup
 * once per shape. That method instantiates the panel class by reflection, links the panel's top
 * part to the button and registers the button in mViewMap under its index. Each registered button
 * calls back into onClick with its index, and onClick closes every other entry. show also records
 * a geometry event through TCAgent.
 */
package com.lanlalin.blockmango.editor.floatwindow.views;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.floatwindow.base.CreateGeometryButton;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.views.geometry.CreateCircle;
import com.lanlalin.blockmango.editor.floatwindow.views.geometry.CreateCircleTable;
import com.lanlalin.blockmango.editor.floatwindow.views.geometry.CreateCone;
import com.lanlalin.blockmango.editor.floatwindow.views.geometry.CreateLineView;
import com.lanlalin.blockmango.editor.floatwindow.views.geometry.CreateRectAngle;
import com.lanlalin.blockmango.editor.floatwindow.views.geometry.CreateShapes;
import com.lanlalin.blockmango.editor.floatwindow.views.geometry.CreateSphere;
import com.lanlalin.blockmango.editor.floatwindow.views.geometry.GeometryBaseView;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;
import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Constructor;

public class CreateGeometryMainView extends FloatBaseView implements CreateGeometryButton.ButtonClickCallBack{

    /**
     * Maps each shape's index (0 to 6, in the order initView registers them) to its button. A
     * shape whose panel could not be built is left out.
     */
    private SparseArray<CreateGeometryButton> mViewMap;

    public CreateGeometryMainView(Context ctx, View parentView) {
        super(ctx, parentView, R.id.create_geometry_main_view);
    }

    /**
     * index becomes the mViewMap key and the value passed back in onClick. img and text go to the
     * button through initData, while topTextId and topTip go to the panel through initTop.
     */
    private void createSubviewGroup(int index, int btnId, int img, Class childClass,
                                    int viewId, String text, int topTextId, String topTip) {
        CreateGeometryButton btn = getViewById(btnId);
        GeometryBaseView view = null;
        try {
            // the geometry view is built through its (Context, View, int) constructor
            Constructor<?> con = childClass.getConstructors()[0];
            view = (GeometryBaseView) con.newInstance(mContext, mRightView, viewId);
            view.initTop(btn, topTextId, topTip);
        } catch (Exception e) {
            // Failures are only logged. If newInstance failed, view stays null and the button is
            // never initialised or registered. If only initTop threw, view is already set and
            // registration still happens.
            Log.e(TAG, "createSubviewGroup: exceptiron" + e.getMessage());
        }
        if (view != null) {
            btn.initData(index, img, text, view, this);
            mViewMap.put(index, btn);
        }
    }

    @Override
    protected void initView() {
        mViewMap = new SparseArray<>();
        createSubviewGroup(0, R.id.btnCreateLine, R.drawable.float_gemetry_src_line, CreateLineView.class,
                R.id.float_geometry_subview_line, Misc.getString(R.string.float_line),
                R.id.float_create_line_top, Misc.getString(R.string.float_create_line_tips));

        createSubviewGroup(1, R.id.btnCreateRectangle, R.drawable.float_gemetry_src_rectgangle, CreateRectAngle.class,
                R.id.float_geometry_subview_rectangle, Misc.getString(R.string.float_cuboids),
                R.id.float_create_rectangle_top, Misc.getString(R.string.float_create_rectange_tips));

        createSubviewGroup(2, R.id.btnCreateSphere, R.drawable.float_gemetry_src_sphere, CreateSphere.class,
                R.id.float_geometry_subview_sphere, Misc.getString(R.string.float_sphere),
                R.id.float_create_sphere_top, Misc.getString(R.string.float_create_sphere_tips));

        createSubviewGroup(3, R.id.btnCreateCircle, R.drawable.float_gemetry_src_circle, CreateCircle.class,
                R.id.float_geometry_subview_circle, Misc.getString(R.string.float_circle),
                R.id.float_create_circle_top, Misc.getString(R.string.float_create_circle_tips));

        createSubviewGroup(4, R.id.btnCreateShapes, R.drawable.float_gemetry_src_shapes, CreateShapes.class,
                R.id.float_geometry_subview_shapes, Misc.getString(R.string.float_round),
                R.id.float_create_shapes_top, Misc.getString(R.string.float_create_shape_tips));

        createSubviewGroup(5, R.id.btnCreateCone, R.drawable.float_gemetry_src_cone, CreateCone.class,
                R.id.float_geometry_subview_cone, Misc.getString(R.string.float_cone),
                R.id.float_create_cone_top, Misc.getString(R.string.float_create_cone_tips));

        createSubviewGroup(6, R.id.btnCreateCircleTable, R.drawable.float_gemetry_src_circletable, CreateCircleTable.class,
                R.id.float_geometry_subview_circletable, Misc.getString(R.string.float_round_table),
                R.id.float_create_circletable_top, Misc.getString(R.string.float_create_circle_table_tips));
    }

    @Override
    public void onClick(int index) {
        // Example: a click on the sphere button (index 2) closes the entries at positions 0, 1, 3,
        // 4, 5 and 6. The loop compares positions with index, and these match the keys while all
        // seven shapes are registered in order.
        for (int i = 0; i < mViewMap.size(); i++) {
            if(i != index){
                mViewMap.valueAt(i).close();
            }
        }
    }

    public void show(){
        super.show();
        TCAgent.onEvent(Editor.Instance().appContext,FloatWinEvent.ClickGeometry);
    }

}
