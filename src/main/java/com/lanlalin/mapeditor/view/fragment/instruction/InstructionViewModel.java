/*
 * Backs the instruction screen. It owns the list model shown by the layout. When
 * InstructionFragment asks, it fetches setting info through SettingsRepository and opens an
 * AboutUsDialog filled with it.
 */
package com.lanlalin.mapeditor.view.fragment.instruction;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.api.SettingsRepository;
import com.lanlalin.mapeditor.entity.SettingInfo;
import com.lanlalin.mapeditor.view.dialog.AboutUsDialog;

public class InstructionViewModel extends ViewModel{

    private Context context;
    public InstructionListModel listModel;

    public InstructionViewModel(Context context){
        this.context = context;
        // The resource passed here is the text the list model shows when it holds no items.
        listModel = new InstructionListModel(context,R.string.instruction_no_data);
    }

    public void loadSettingInfo(){
        // Only the success callback acts. The error and server-error callbacks do nothing, so a
        // failed fetch shows no dialog.
        SettingsRepository.getSettingInfo(context, new OnResponseListener<SettingInfo>() {

            @Override
            public void onSuccess(SettingInfo info) {
                showSettings(info);
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {

            }
        });
    }

    private void showSettings(SettingInfo settingInfo){
        AboutUsDialog aboutUsDialog = new AboutUsDialog(context);
        aboutUsDialog.setContactInfo(settingInfo).show();
    }
}
