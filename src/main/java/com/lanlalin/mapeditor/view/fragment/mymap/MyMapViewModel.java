/*
 * Drives the "my maps" screen. It owns the paged list model, shows a drop-down menu of map actions
 * from the title-bar button, and imports zip files picked through a file chooser. A chosen menu
 * index either opens another template screen or starts the chooser. The chooser's result comes
 * back through MyMapFragment into handleResult, which passes the selected URIs to MapModel while a
 * loading dialog is shown. Successful imports are sent on the import.my.map channel, and a toast
 * reports the counts.
 */
package com.lanlalin.mapeditor.view.fragment.mymap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.MapModel;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.FileChooserLauncher;
import com.lanlalin.mapeditor.view.dialog.LoadingDialog;
import com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageFragment;
import com.lanlalin.mapeditor.view.fragment.deletemap.DeleteMapFragment;
import com.lanlalin.mapeditor.view.fragment.editormap.EditorMapFragment;
import com.lanlalin.mapeditor.view.fragment.exportmap.ExportMapFragment;
import com.lanlalin.mapeditor.view.widget.MoreView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyMapViewModel extends ViewModel{

    /**
     * The constructor casts the given context, so it must be an Activity, or construction throws
     * ClassCastException.
     */
    Activity activity;
    public MyMapListModel listModel;

    /**
     * Menu positions that performAction matches the clicked index against.
     */
    private final int exportIndex = 0;
    private final int importIndex = 1;
    private final int editIndex = 2;
    private final int deleteIndex = 3;
    private final int backupIndex = 4;

    /**
     * Used both as the chooser's request code and as the result code handleResult expects back.
     */
    private final int requestCode = 1001;

    public MyMapViewModel(Context context){
        activity = (Activity)context;
        listModel = new MyMapListModel(activity,R.string.my_map_no_map);
    }

    void showMoreMenu(View view){
        MoreView moreView = new MoreView(activity);
        moreView
                .setOnMoreItemClickListener(this::performAction)
                .showAsDropDown(view);
    }

    private void performAction(int index){
        // Indices 0, 2, 3 and 4 open a new template screen titled from a string resource, and 2 to
        // 4 also log an event. Index 1 starts the zip chooser instead. Any other index does
        // nothing.
        switch (index){
            case exportIndex:
                TemplateUtils.startTemplate(activity,ExportMapFragment.class,activity.getResources().getString(R.string.export_map_title));
                break;
            case importIndex:
                FileChooserLauncher.chooseFile(activity,"application/zip",requestCode);
                break;
            case editIndex:
                TCAgent.onEvent(activity, "home.modify");
                TemplateUtils.startTemplate(activity,EditorMapFragment.class,activity.getResources().getString(R.string.editor_map_title));
                break;
            case deleteIndex:
                TCAgent.onEvent(activity, "home.delete");
                TemplateUtils.startTemplate(activity,DeleteMapFragment.class,activity.getResources().getString(R.string.delete_map_title));
                break;
            case backupIndex:
                TCAgent.onEvent(activity, "home.backups");
                TemplateUtils.startTemplate(activity,BackupManageFragment.class,activity.getResources().getString(R.string.my_map_backup));
                break;
            default:
                break;
        }
    }

    void handleResult(int reqCode,int resultCode,Intent intent){
        switch (reqCode){
            case requestCode:
                // Import runs only when both the request code and the result code equal 1001. Any
                // other result code leaves the selection unused.
                if(resultCode == requestCode){
                    importFiles(intent);
                }
                break;
            default:
                break;
        }
    }

    private void importFiles(Intent intent){
        // The chooser returns URIs under selected.file.uri. A missing list means nothing is
        // imported and no dialog appears.
        ArrayList<Uri> list = intent.getParcelableArrayListExtra("selected.file.uri");
        if(list != null){
            MapModel.getInstance().importFiles(list, new OnResponseListener<Map<McMap,Boolean>>() {
                @Override
                public void onSuccess(Map<McMap,Boolean> map) {
                    handleImportResult(map);
                }

                @Override
                public void onError(int code, String message) {
                    LoadingDialog.getInstance().dismiss();
                }

                @Override
                public void onServerError(int code) {
                    LoadingDialog.getInstance().dismiss();
                    ToastUtils.showShortToast(activity,activity.getResources().getString(R.string.my_map_export_failed));
                }
            });
            // The dialog is shown right after the import call is issued. The error callbacks
            // dismiss it directly, and the success path dismisses it in handleImportResult.
            LoadingDialog.getInstance().show(activity);
        }
    }

    private void handleImportResult(Map<McMap,Boolean> map){
        LoadingDialog.getInstance().dismiss();
        List<McMap> successList = new ArrayList<>();
        List<McMap> failedList = new ArrayList<>();
        // Each map is sorted by its Boolean flag: true means imported, false means failed.
        // Observable.from over a plain set emits synchronously, so both lists are complete before
        // the checks below.
        Observable.from(map.keySet()).subscribe(item->{
            if(map.get(item)){
                successList.add(item);
            }else{
                failedList.add(item);
            }
        });
        // With at least one success, only the successful maps are sent to the list, and the toast
        // shows both counts; for example, 3 imported and 1 failed fills in 3 and 1. With no
        // success, a failure toast is shown instead.
        if(successList.size() > 0){
            Messenger.getDefault().send(InsertMsg.<McMap>createEnd(successList),"import.my.map");
            TCAgent.onEvent(activity, "home.success.import");
            ToastUtils.showShortToast(activity,activity.getResources().getString(R.string.my_map_export_success,successList.size(),failedList.size()));
        }else{
            TCAgent.onEvent(activity, "home.fail.import");
            ToastUtils.showShortToast(activity,activity.getResources().getString(R.string.my_map_export_failed));
        }
    }
}
