/*
 * Shows the automatic map backup panel of the floating editor window and runs timed backups of the
 * current level. A seek bar picks an interval index: 0 is off, and 1, 2 or 3 choose 1, 5 or 10
 * minutes. Releasing the bar rebuilds a java.util.Timer that runs BackUpTask at once and then at
 * that interval. Each run asks the game for a backup, registers BackupEventHandle to copy the
 * world folder when the game reports it is done, and requests a screenshot whose path comes back
 * into showImg. initView must run before show or any seek bar change, because it creates the timer
 * and finds the views.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.BackupMap;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.LogicEventConst;
import com.lanlalin.blockmango.editor.LogicEventHandler;
import com.lanlalin.blockmango.editor.UIEventConst;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.base.SubsectionSeekBar;
import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.blockmango.game.util.BackupMapUtil;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.blockmango.game.util.ScreenshotHelper;
import com.lanlalin.game.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class AutoBackUpView extends FloatBaseView {
    ImageView imgView;
    ImageView imgViewBg;
    Button btnReset;
    TextView txTime;
    TextView txTimeConfig;
    SubsectionSeekBar ssbTimeConfig;
    /**
     * Selected seek bar index; 0 means automatic backup is off, and it also makes the reset button
     * do nothing.
     */
    int configTimeSplit = 0;
    /**
     * Replaced on each interval change, so only the newest timer holds a scheduled task.
     */
    Timer timer;

    public AutoBackUpView(Context context, View parent, @IdRes int viewId) {
        super(context, parent, viewId);
    }

    private void createBackupTask() {
        // A cancelled Timer can't schedule again, so a fresh one is made after cancelling the old
        // one; the cancel also stops the previous interval's task.
        timer.cancel();
        timer = new Timer();
        // Delay 0 makes the first backup run right away, and later runs repeat every period, for
        // example every 300000 ms for index 2. Index 0 leaves the new timer empty, so backups
        // stop.
        if (getBackUpTimeSplit() != 0)
            timer.schedule(new BackUpTask(this), 0, getBackUpTimeSplit());
    }

    /**
     * Maps the seek bar index to a period in milliseconds: 1 gives 60000 and 3 gives 600000, while
     * any index other than 1 to 3 gives 0.
     */
    private int getBackUpTimeSplit() {
        int timeSplit = 0;
        switch (configTimeSplit) {
            case 1:
                timeSplit = 60000;
                break;
            case 2:
                //5min
                timeSplit = 60000 * 5;
                break;
            case 3:
                timeSplit = 60000 * 10;
                break;
            default:
                break;
        }
        return timeSplit;
    }

    /**
     * Builds the label from the backup and interval strings plus the chosen unit in brackets.
     * Index 3 appends " (", then "10" with the minute string, then ")"; index 0 keeps the close
     * string as the unit.
     */
    private String getTimeConfigText() {
        String tip = Misc.getString(R.string.float_backup) + Misc.getString(R.string.float_interval);
        tip += " (";
        String unit = Misc.getString(R.string.float_close);
        switch (configTimeSplit) {
            case 1:
                unit = "1" + Misc.getString(R.string.float_min);
                break;
            case 2:
                unit = "5" + Misc.getString(R.string.float_min);
                break;
            case 3:
                unit = "10" + Misc.getString(R.string.float_min);
                break;
            default:
                break;
        }
        tip += unit;
        tip += ")";
        return tip;
    }

    @Override
    protected void initView() {
        // Created here so that the first createBackupTask call has a timer to cancel.
        timer = new Timer();
        imgView = getViewById(R.id.float_autobackup_img);
        imgViewBg = getViewById(R.id.float_autobackup_img_bg);
        imgViewBg.setBackgroundResource(R.drawable.float_paste_image_mormal);

        txTimeConfig = getViewById(R.id.float_auto_backup_timeconfig_text);
        ssbTimeConfig = getViewById(R.id.float_auto_backup_timeconfig);

        txTime = getViewById(R.id.float_auto_backup_time);

        btnReset = getViewById(R.id.float_backup_auto_button);

        ssbTimeConfig.setOnSeekBarChangeListener(new SubsectionSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SubsectionSeekBar seekBar, int select_index) {
                // Only the index given on release is used; progress changes while dragging are
                // ignored.
                configTimeSplit = select_index;
                txTimeConfig.setText(AutoBackUpView.this.getTimeConfigText());
                createBackupTask();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens while backup is off or when no auto backup exists for the
                // current level name.
                if (configTimeSplit == 0 || !BackupMapUtil.isAutobackMapExsit(Editor.Instance().getCurLevel().getLevelName()))
                    return;
                EditorFloatWindow.getMe().getBackupResetConfirmDialog()
                        .show("", new BackupResetConfirmDialog.CallBack() {
                            @Override
                            public void onClick(boolean ok) {
                                // A cancel click does nothing; only the sure button restores, and
                                // the restore looks the backup up by map id.
                                if (ok)
                                    BackupMapUtil.useAutoBackup(Editor.Instance().getCurLevel().mapId);
                            }
                        });
            }
        });
    }

    @Override
    public void show() {
        txTimeConfig.setText(AutoBackUpView.this.getTimeConfigText());
        File file = BackupMapUtil.getAutoBackupFile(Editor.Instance().getCurLevel().getLevelName());
        // Without a backup file, the old time text and image stay as they were.
        if (file.exists()) {
            String strTime = Misc.getString(R.string.float_copy_time) + new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(file.lastModified());
            txTime.setText(strTime);
            // showImg then replaces this time with the screenshot's modification time through a
            // posted update.
            showImg(ScreenshotHelper.createOutputFile(BackupMapUtil.AutoBackUpPrefix + Editor.Instance().getCurLevel().mapId).getAbsolutePath());
        }
        super.show();
    }

    public void showImg(final String imgPath) {
        // The time shown is the screenshot's, which each backup run takes with the backup.
        final String strTime = Misc.getString(R.string.float_copy_time) + new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(new Date(new File(imgPath).lastModified()));
        // post hands the text change to the view's UI thread, so showImg may be called from any
        // thread.
        txTime.post(new Runnable() {
            @Override
            public void run() {
                txTime.setText(strTime);
            }
        });
        imgView.post(new Runnable() {
            @Override
            public void run() {
                // drop the cached copies so the new screenshot is loaded
                MemoryCacheUtils.removeFromCache("file://" + imgPath, ImageLoader.getInstance().getMemoryCache());
                DiskCacheUtils.removeFromCache("file://" + imgPath, ImageLoader.getInstance().getDiskCache());
                ImageLoader.getInstance().displayImage("file://" + imgPath, imgView, EditorFloatWindow.getMe().getImageLoaderOptions());
            }
        });
    }

    /**
     * Runs on the timer's own thread, once per interval.
     */
    class BackUpTask extends TimerTask {
        AutoBackUpView backUpView;

        BackUpTask(AutoBackUpView view) {
            backUpView = view;
        }

        @Override
        public void run() {
            // The game screen has closed: its timed backups stop with it.
            if (((Activity) backUpView.mContext).isFinishing()) {
                cancel();
                return;
            }
            // The order is: ask the game to back up, listen for the backup-over event, then take
            // the screenshot that becomes the panel's preview.
            Editor.dispatchUIEvent(UIEventConst.emRequestAutoBackUpMap);
            // A new handler object is registered on every run.
            Editor.Instance().getLogicEventHandle().registerHandle(LogicEventConst.emAutoBackupMapOver, new BackupEventHandle());
            ScreenshotHelper.requestScreenShot(new ScreenshotHelper.ScreenShotListener() {
                @Override
                public void onSaveOver(final String imgPath) {
                    backUpView.showImg(imgPath);
                }

                @Override
                public String saveName() {
                    // This is the same name that show() reads, so the panel finds this screenshot
                    // later.
                    return BackupMapUtil.AutoBackUpPrefix + Editor.Instance().getCurLevel().mapId;
                }
            });
        }
    }

    class BackupEventHandle implements LogicEventHandler.OnLogicEvent {
        @Override
        public boolean onEvent(Object param) {
            // Copies the current level's world map folder into the auto backup named after the
            // level, which is the file that show() and the reset button check.
            BackupMapUtil.autoBackupMap(Editor.Instance().getCurLevel().getWorldMapFolder(), Editor.Instance().getCurLevel().getLevelName());
            return false;
        }
    }
}
