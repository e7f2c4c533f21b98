/*
 * Base class for the geometry float panels. Showing a panel displays its tip and sends the current
 * shape through onConfigChange. Hiding a panel clears the editor's geometry command by passing
 * null.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.geometry;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.floatwindow.base.CreateGeometryButton;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatTips;

public class GeometryBaseView extends FloatBaseView {

    private CreateGeometryButton fatherView;
    private FloatTips tipView;

    public GeometryBaseView(Context context, View viewParent, @IdRes int viewId) {
        super(context, viewParent, viewId);
    }

    @Override
    protected void initView() {

    }

    /**
     * Must run before show, because show uses tipView and only this method sets it.
     */
    public void initTop(CreateGeometryButton father, @IdRes int tipsViewId, String tips) {
        fatherView = father;
        tipView = this.getViewById(tipsViewId);
        tipView.setTips(tips);
    }

    @Override
    public void hide() {
        // The panel hides first, and then the pending geometry is dropped.
        super.hide();
        removeConfig();
    }


    public void removeConfig() {
        Editor.updateCreateGeometryCommand(null);
    }

    @Override
    public void show() {
        super.show();
        tipView.show();
        onConfigChange();
    }

    /**
     * Empty here. CreateShapes and CreateSphere override it to send their own shape.
     */
    public void onConfigChange() {

    }
}
