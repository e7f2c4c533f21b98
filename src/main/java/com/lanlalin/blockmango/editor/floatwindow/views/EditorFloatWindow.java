/*
 * Builds the editor's floating window as one shared instance and switches between its six tool
 * tabs with a radio group. newInstance creates the window once, getMe reads it, and release
 * detaches it, removes the separate restore view and clears the slot. initView inflates the layout
 * and wires the radio group. initData then creates the tab panels, maps each radio button id to
 * its panel and checks the settings tab, so onCheckedChanged and showRightView keep only the
 * selected panel visible.
 */
package com.lanlalin.blockmango.editor.floatwindow.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanlalin.blockmango.editor.floatwindow.base.BaseWindow;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.views.BackupMap.BackupResetConfirmDialog;
import com.lanlalin.game.R;

public class EditorFloatWindow extends BaseWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    private RadioGroup rgMain;
    private SparseArray<FloatBaseView> mViewMap;
    private ViewHolder holder;
    DisplayImageOptions options;
    /**
     * Holds the single window. It is null before the first newInstance and again after release, so
     * getMe can return null.
     */
    private static EditorFloatWindow mMe;
    private RestoreDialog btnRest;
    private BackupResetConfirmDialog backupResetConfirmDialog;

    public static EditorFloatWindow getMe() {
        return mMe;
    }

    public static EditorFloatWindow newInstance(Context ctx) {
        if (mMe == null)
            mMe = new EditorFloatWindow(ctx);
        return mMe;
    }

    /**
     * The game screen is going away: the window leaves the window manager and the slot empties, so
     * the next game screen builds its own window (each game screen used to run in a new process).
     */
    public static void release() {
        if (mMe != null) {
            mMe.detach();
            mMe.removeSingleView(mMe.btnRest.view);
            mMe = null;
        }
    }

    public BackupResetConfirmDialog getBackupResetConfirmDialog() {
        return backupResetConfirmDialog;
    }

    public EditorFloatWindow(Context ctx) {
        super(ctx);
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(ctx);
        // ImageLoader.getInstance() is a process-wide singleton, so this configuration applies to
        // all of its users, not only this window.
        ImageLoader.getInstance().init(config);
        // These options set a placeholder image while loading, memory and disk caching, EXIF
        // orientation handling, and RGB_565 decoding, which uses 2 bytes per pixel instead of the
        // 4 used by ARGB_8888. Panels read them through getImageLoaderOptions.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.float_paste_image_mormal)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    protected void initData() {
        holder = new ViewHolder();
        holder.geometryMainView = new CreateGeometryMainView(mContext, mContentView);
        holder.editConfigView = new FloatEditConfigView(mContext, mContentView);
        holder.copyAndPasteView = new CopyAndPasteView(mContext, mContentView);
        holder.fillAndReplaceView = new FillAndReplaceView(mContext, mContentView);
        holder.backUpMapView = new BackUpMapView(mContext, mContentView);
        holder.measureView = new MeasureView(mContext, mContentView);
        mViewMap = new SparseArray<>();
        // Keys are the radio button ids from the layout, so showRightView can look a panel up
        // directly from the checkedId given to onCheckedChanged.
        mViewMap.put(R.id.rbEditorConfig, holder.editConfigView);
        mViewMap.put(R.id.rbGeometry, holder.geometryMainView);
        mViewMap.put(R.id.rbReplace, holder.fillAndReplaceView);
        mViewMap.put(R.id.rbCopyAndPaste, holder.copyAndPasteView);
        mViewMap.put(R.id.rbMeasure, holder.measureView);
        mViewMap.put(R.id.rbBackupMap, holder.backUpMapView);

        // rgMain is only assigned in initView, so initView must run before initData. Checking the
        // settings button fires onCheckedChanged when the selection changes, which shows that
        // panel and hides the other five.
        rgMain.check(R.id.rbEditorConfig);
        setFloatIcon();

        backupResetConfirmDialog = new BackupResetConfirmDialog(mContext);
        btnRest = new RestoreDialog(mContext);
        // The restore view is shown on its own rather than inside the content view, which is why
        // release removes it separately.
        showSingleView(btnRest.getView(), 0.02F, 0.9F,60, 60);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.float_window_main_layout);
        getViewById(R.id.hide).setOnClickListener(this);
        rgMain = (RadioGroup) getViewById(R.id.rgMain);
        rgMain.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showRightView(checkedId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hide) {
            showMenu();
        }
    }

    private class ViewHolder {
        CreateGeometryMainView geometryMainView;
        FloatEditConfigView editConfigView;
        CopyAndPasteView copyAndPasteView;
        FillAndReplaceView fillAndReplaceView;
        BackUpMapView backUpMapView;
        MeasureView measureView;
    }

    private void showRightView(int rbId) {
        for (int i = 0; i < mViewMap.size(); i++) {
            int key = mViewMap.keyAt(i);
            FloatBaseView view = mViewMap.get(key);
            if (key == rbId) {
                view.show();
            } else {
                view.hide();
            }
        }
    }

    public void refresh() {
        for (int i = 0; i < mViewMap.size(); i++) {
            int key = mViewMap.keyAt(i);
            FloatBaseView view = mViewMap.get(key);
            // Only panels that are currently shown are refreshed. Hidden tabs keep their old state
            // until they are shown and refreshed later.
            if (view.isShow())
                view.refresh();
        }
    }

    public DisplayImageOptions getImageLoaderOptions() {
        return options;
    }

    public void setFloatIcon() {
    }

    @Override
    protected void windowShow(boolean isShow) {

    }
}
