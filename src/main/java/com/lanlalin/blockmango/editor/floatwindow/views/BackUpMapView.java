/*
 * Acts as the backup tab of the editor float window, holding a manual and an automatic backup
 * panel in the right-hand area and two buttons that switch between them. initView finds the
 * buttons and builds both panels. onClick highlights the pressed button, shows its panel and hides
 * the other. refresh reaches only the manual panel, and show reports a backup event through
 * TCAgent each time the tab appears.
 */
package com.lanlalin.blockmango.editor.floatwindow.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.views.BackupMap.AutoBackUpView;
import com.lanlalin.blockmango.editor.floatwindow.views.BackupMap.ManualBackUpView;
import com.lanlalin.game.R;
import com.tendcloud.tenddata.TCAgent;

public class BackUpMapView extends FloatBaseView implements View.OnClickListener {

    Button btnManualBackUp;
    Button btnAutoBackUp;
    /**
     * Both panels are built on mRightView, so they share that area. After any button press,
     * onClick shows one of them and hides the other.
     */
    FloatBaseView manualBackUpView;
    FloatBaseView autoView;

    public BackUpMapView(Context ctx, View parentView) {
        super(ctx, parentView, R.id.float_backup_view_inlcude);
    }

    @Override
    protected void initView() {
        btnManualBackUp = getViewById(R.id.float_backup_manual_button);
        btnAutoBackUp = getViewById(R.id.float_backup_auto_button);
        manualBackUpView = new ManualBackUpView(mContext, mRightView, R.id.float_backup_manual_include);
        autoView = new AutoBackUpView(mContext, mRightView, R.id.float_backup_auto_view_include);
        btnManualBackUp.setOnClickListener(this);
        btnAutoBackUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the auto button, including the manual button, selects the
        // manual panel.
        if (v.getId() == btnAutoBackUp.getId()) {
            btnAutoBackUp.setBackgroundResource(R.drawable.float_gemetry_button_down);
            btnManualBackUp.setBackgroundResource(R.drawable.float_gemetry_button_normal);
            autoView.show();
            manualBackUpView.hide();
        } else {
            btnAutoBackUp.setBackgroundResource(R.drawable.float_gemetry_button_normal);
            btnManualBackUp.setBackgroundResource(R.drawable.float_gemetry_button_down);
            autoView.hide();
            manualBackUpView.show();
        }
    }

    @Override
    public void refresh() {
        manualBackUpView.refresh();
    }

    @Override
    public void show(){
        super.show();
        TCAgent.onEvent(Editor.Instance().appContext,FloatWinEvent.ClickBackup);
    }


}
