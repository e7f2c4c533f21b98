/*
 * Creates a named manual backup of the current level from a floating dialog. show adds the dialog
 * once, stamps backupTime and asks ScreenshotHelper for a screenshot saved under that time, which
 * is displayed when ready. Confirm reads the name, dispatches emRequestBackUpMap and registers a
 * SaveMapEventHandle for emBackUpMapOver, and every click then hides the dialog. When that event
 * arrives, the handler prunes old backups, stores the new record with the screenshot path, copies
 * the world folder through BackupMapUtil and refreshes the float window. backupTime ties the
 * screenshot file, the database record and the backup files together.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.BackupMap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.LogicEventConst;
import com.lanlalin.blockmango.editor.LogicEventHandler;
import com.lanlalin.blockmango.editor.UIEventConst;
import com.lanlalin.blockmango.editor.dao.helper.McMapBackupHelper;
import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.blockmango.game.util.BackupMapUtil;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.blockmango.game.util.ScreenshotHelper;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.game.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class ManualBackupDialog implements View.OnClickListener {

    View view;
    ImageView imageView;
    EditText etName;
    Button btnSure ,btnCancel;
    /**
     * Guards show against adding the view twice; hide clears it so the dialog can be shown again.
     */
    boolean isShow = false;
    ImageView imageViewbg;
    /**
     * Set on each show, then read by the screenshot callback and by a confirm click.
     */
    Long backupTime;

    public void hide() {
        isShow = false;
        EditorFloatWindow.getMe().removeSingleView(view);
    }

    public void initView(Context context) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        view = mLayoutInflater.inflate(R.layout.float_backup_manual_dialog, null);
        imageView = (ImageView)view.findViewById(R.id.float_backup_dialog_img);
        etName = (EditText)view.findViewById(R.id.float_backup_dialog_name);
        btnSure = (Button)view.findViewById(R.id.float_backup_dialog_btn_sure);
        btnCancel = (Button)view.findViewById(R.id.float_backup_dialog_btn_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == btnSure.getId()) {
            // The name is taken as typed, even when empty. The handler gets the time and name now,
            // so it keeps them if the dialog is shown again before the backup ends.
            String name = etName.getText().toString();
            Editor.dispatchUIEvent(UIEventConst.emRequestBackUpMap);
            Editor.Instance().getLogicEventHandle().registerHandle(LogicEventConst.emBackUpMapOver, new SaveMapEventHandle(backupTime,name));
            TCAgent.onEvent(Editor.Instance().appContext, FloatWinEvent.BackupSuccessfull);

        }
        // Runs for both buttons, so cancel only closes the dialog.
        hide();
    }

    public void show() {
        if (!isShow) {
            isShow = true;
            EditorFloatWindow.getMe().showSingleView(view, 0.3f, 0.4f, 380, 300,true);
            // Taken after showing and before the screenshot request. saveName turns it into the
            // file name, so a time of 12345 gives "12345", the same name createOutputFile rebuilds
            // in the handler.
            backupTime = System.currentTimeMillis();
            ScreenshotHelper.requestScreenShot(new ScreenshotHelper.ScreenShotListener() {
                @Override
                public void onSaveOver(String filePath) {
                    showScreenShot(filePath);
                }

                @Override
                public String saveName() {
                    return backupTime.toString();
                }
            });
        }
    }

    public ManualBackupDialog(Context context) {
        initView(context);
    }

    public void showScreenShot(final String filePath) {
        // If the dialog was hidden before the screenshot finished, the image is not loaded. post
        // runs the load on the view's UI thread, whichever thread delivers onSaveOver.
        if (isShow) {
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.getInstance().displayImage("file://" + filePath,imageView, EditorFloatWindow.getMe().getImageLoaderOptions() );
                }
            });
        }
    }

    public class SaveMapEventHandle implements LogicEventHandler.OnLogicEvent{
        private Long backUptime;
        private String backUpName;
        SaveMapEventHandle(Long backUptime ,String backUpName){
            this.backUptime = backUptime;
            this.backUpName = backUpName;

        }
        @Override
        public boolean onEvent(Object data) {
            List<McMapBackup> backups = McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(Editor.Instance().getCurLevel().mapId);
            // With three or more records, the first one returned loses its files and then its
            // record before the new one is added, so three stored backups stay three.
            if(backups.size() >= 3) {
                BackupMapUtil.removeManualBackupMap(Editor.Instance().getCurLevel().getLevelName(), backups.get(0).getTime());
                McMapBackupHelper.newInstance().deleteMcMapBackup(backups.get(0));
            }
            McMapBackup mcMapBackup = new McMapBackup();
            mcMapBackup.setMapId(Editor.Instance().getCurLevel().mapId);
            mcMapBackup.setTime(backUptime);
            mcMapBackup.setName(backUpName);
            // Rebuilds the screenshot path from the same time string that show used as saveName,
            // so the record points at the screenshot shown in the dialog.
            mcMapBackup.setImage(ScreenshotHelper.createOutputFile(backUptime.toString()).getAbsolutePath());
            McMapBackupHelper.newInstance().insertMcMapBackup(mcMapBackup);
            BackupMapUtil.manualBackupMap(Editor.Instance().getCurLevel().getWorldMapFolder(),Editor.Instance().getCurLevel().getLevelName(),backUptime);
            ToastUtils.showToast(Editor.Instance().appContext, Misc.getString(R.string.float_backup_successful_tips));
            // Refreshes the float window only after the record and the files are in place.
            EditorFloatWindow.getMe().refresh();
            return false;
        }
    }
}
