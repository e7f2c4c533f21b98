/*
 * Starts the map editor activity for a Level and relaunches it after a map is restored from
 * backup. launchEditor registers one broadcast receiver on the application context, records
 * analytics, stops any running editor process and starts StartMcActivity with the level as JSON.
 * When the receiver gets a restart broadcast, restoreManualBackup or restoreAutoBackup resets the
 * map files, builds a new Level from the stored map and calls launchEditor again. These restore
 * methods reuse the context saved by the last successful launch.
 */
package com.lanlalin.mapeditor.filemanager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;

import com.google.gson.Gson;
import com.lanlalin.blockmango.StartMcActivity;
import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.dao.helper.McMapBackupHelper;
import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.blockmango.game.util.BackupMapUtil;
import com.lanlalin.blockmango.game.util.IntentUtil;
import com.lanlalin.blockmango.mc.Level;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.mapeditor.App;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class EditorLauncher {
    private ActionReceiver receiver;
    /**
     * Lazily created on the first getInstance call; later calls return that same object.
     */
    private static EditorLauncher instance=null;
    private boolean editing=false;
    /**
     * Set only in launchEditor's success branch, and read by both restore methods, so they need a
     * prior successful launch.
     */
    private Context context;
    public static EditorLauncher getInstance(){
        return instance==null?instance=new EditorLauncher():instance;
    }
    private void setEditing(boolean editing){
        this.editing=editing;
    }
    /**
     * Looks up the stored map, resets its files to the chosen manual backup by time, then
     * relaunches the editor; an unknown mapId does nothing.
     */
    public void restoreManualBackup(long mapId, int index) {
        McMap mcMap = McMapDbManager.getInstance().loadMap(mapId);
        if (mcMap != null) {
            // With 3 backups, index 3 or more picks backup 0, and index 1 picks backup 1.
            List<McMapBackup> mapBackups = McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(mapId);
            // an index past the end falls back to the first backup
            McMapBackup mapBackup = mapBackups.size() <= index ?
                    mapBackups.get(0) : mapBackups.get(index);
            BackupMapUtil.resetManualBackupMap(mcMap.getPath(), mcMap.getName(), mapBackup.getTime());

            Level level = new Level();
            level.worldMapFolder = mcMap.getPath();
            level.mapId = mapId;
            level.setWorldName(mcMap.getName());
            level.setLevelName(mcMap.getName());
            launchEditor(context, level);
        }
    }
    /**
     * Takes an Activity as context, since it is cast for startActivityForResult with request code
     * 115.
     */
    public void launchEditor(final Context context, Level level) {
        // The receiver is created and registered once, then reused by later launches.
        if (this.receiver == null) {
            this.receiver = new ActionReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BackupMapUtil.RestartGame_ManualMap);
            filter.addAction(BackupMapUtil.RestartGame_AutoMap);
            filter.addAction(IntentUtil.MsgExitEditor);
            // From Android 13 an export flag can be passed; NOT_EXPORTED keeps other apps from
            // delivering these actions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                App.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                App.getContext().registerReceiver(receiver, filter);
            }
        }
        // The failure codes tell the two checks apart: "1" for no world folder, "2" for no level
        // name.
        if (level.getWorldMapFolder() == null) {
            TCAgent.onEvent(context, FloatWinEvent.EnterEditorFailed, "1");
        } else if (level.getLevelName() == null) {
            TCAgent.onEvent(context, FloatWinEvent.EnterEditorFailed, "2");
        } else {
            TCAgent.onEvent(context, FloatWinEvent.EnterEditorSuccess);
            // Saved so that restores triggered by later broadcasts can relaunch with this context.
            this.context=context;
            Intent intent = new Intent();
            // The level is passed as a Gson JSON string under the "level" extra.
            intent.putExtra("level", new Gson().toJson(level));
            // stop an editor process that is still running before starting a new one
            int pid = CommonHelper.checkProcessIsRunning(context, "com.lanlalin.BlockmanGo.editor");
            // A pid of 0 means the process was not found, so nothing is killed.
            if (pid != 0) {
                Process.killProcess(pid);
            }
            intent.setComponent(new ComponentName(context, StartMcActivity.class));
            ((Activity) context).startActivityForResult(intent, 115);
            setEditing(true);
        }
    }
    /**
     * Unlike the manual restore, no backup is chosen: the map is reset from its automatic backup
     * by path and name, then relaunched.
     */
    public void restoreAutoBackup(Long mapId) {
        McMap mcMap = McMapDbManager.getInstance().loadMap(mapId);
        if (mcMap != null) {
            BackupMapUtil.resetAutoBackupMap(mcMap.getPath(), mcMap.getName());

            Level level = new Level();
            level.worldMapFolder = mcMap.getPath();
            level.setLevelName(mcMap.getName());
            level.mapId = mapId;
            level.setWorldName(mcMap.getName());
            launchEditor(context, level);
        }

    }
    /**
     * Turns the three registered broadcasts into restore-and-relaunch or error reporting.
     */
    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction())
            {
                case BackupMapUtil.RestartGame_ManualMap:
                    // Missing extras default to 0, for both the map id and the backup index.
                    Long mapId = intent.getLongExtra(BackupMapUtil.RestartGame_Param_Mapid, 0);
                    int mapIndex = intent.getIntExtra(BackupMapUtil.RestartGame_Param_MapIndex, 0);
                    restoreManualBackup(mapId, mapIndex);
                    break;
                case BackupMapUtil.RestartGame_AutoMap:
                    Long autoMapId = intent.getLongExtra(BackupMapUtil.RestartGame_Param_Mapid, 0);
                    restoreAutoBackup(autoMapId);
                    break;
                case IntentUtil.MsgExitEditor:
                    int reason = intent.getIntExtra("reason", 0);
                    // Only reason 1 counts as a load failure, logged with code "3" and shown as a
                    // toast; other reasons are ignored.
                    if (reason == 1) {
                        TCAgent.onEvent(context, FloatWinEvent.EnterEditorFailed, "3");
                        ToastUtils.showToast(context, context.getString(R.string.LoadMapError));
                    }
                    break;
            }
        }
    }
}
