/*
 * Blurred full-screen update prompt built from a LatestVersion. The constructor stores its
 * arguments before initView runs, because initView creates the inner AppUpdateViewModel, whose
 * constructor immediately reads latestVersion, forceUpdate, context and confirmButton to fill the
 * bound fields. The view model's commands either open the store page or dismiss the dialog, and
 * both may save the offered version so later automatic checks skip it.
 */
package com.lanlalin.mapeditor.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.Button;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.AppCheckVersionDialogBinding;
import com.lanlalin.mapeditor.entity.LatestVersion;
import com.tendcloud.tenddata.TCAgent;

public class AppUpdateDialog extends FullScreenDialog {
    private Context context;
    private LatestVersion latestVersion;
    private boolean manualCheck;
    private boolean forceUpdate = false;
    private Button confirmButton;

    public AppUpdateDialog(@NonNull Context context, LatestVersion latestVersion, boolean manualCheck, boolean forceUpdate) {
        super(context);
        this.latestVersion = latestVersion;
        this.context = context;
        this.manualCheck = manualCheck;
        this.forceUpdate = forceUpdate;

        initView();
    }

    private void initView() {
        super.init(context);
        AppCheckVersionDialogBinding bind =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.dialog_app_check_app_version, null, false);
        // confirmButton is captured from the binding before the view model is created, since
        // updateFields restyles it for forced updates.
        confirmButton = bind.confirmButton;
        //创建dialog
        this.setContentView(bind.getRoot());

        //dataBinding
        AppUpdateViewModel appUpdateViewModel = new AppUpdateViewModel();
        bind.setViewModel(appUpdateViewModel);
    }

    @Override
    protected int getBlurRadius() {
        return 3;
    }

    @Override
    protected float getBlurScale() {
        return 2.5f;
    }

    @Override
    protected boolean isBlurBackground() {
        return true;
    }
    /**
     * Inner non-static class, so it can read the dialog's latestVersion, forceUpdate, manualCheck
     * and context, and call setCancelable and dismiss on the outer dialog.
     */
    public class AppUpdateViewModel extends ViewModel{
        public ObservableField<String> content = new ObservableField<>();
        public ObservableField<Boolean> hasPicUrl = new ObservableField<>(false);
        public ObservableField<Boolean> forced = new ObservableField<>(false);
        public ObservableField<String> picUrl = new ObservableField<>();
        public ReplyCommand cancelCommand =
                new ReplyCommand<>(() -> AppUpdateViewModel.this.onCancelClicked());
        public ReplyCommand confirmCommand =
                new ReplyCommand<>(() -> AppUpdateViewModel.this.onUpdateClicked());

        public AppUpdateViewModel() {
            updateFields();
        }
        private void updateFields() {
            // Content comes from getContent(forceUpdate), falling back to the app_not_latest
            // string when that is null or empty.
            if (latestVersion.getContent(forceUpdate) != null && !latestVersion.getContent(forceUpdate).isEmpty()) {
                content.set(latestVersion.getContent(forceUpdate));
            } else {
                content.set(context.getString(R.string.app_not_latest));
            }

            // hasPicUrl is true only for a non-null, non-empty picture URL, so the binding can
            // tell whether a picture exists.
            if (latestVersion.getPicUrl() != null && !"".equals(latestVersion.getPicUrl())) {
                hasPicUrl.set(true);
                picUrl.set(latestVersion.getPicUrl());
            } else {
                hasPicUrl.set(false);
            }

            // A forced update makes the dialog non-cancelable and swaps the confirm button
            // background. The non-forced case keeps the layout defaults, since nothing is reset
            // here.
            if (forceUpdate) {
                AppUpdateDialog.this.setCancelable(false);
                forced.set(true);
                confirmButton.setBackgroundResource(R.drawable.btn_dialog_confirm);
            }
        }

        private void saveCheckedVersion(int versionCode) {
            // Only automatic checks record the version. VersionChecker compares against this
            // stored code, so a version once answered is not offered again automatically unless it
            // is forced, and manual checks never change the stored code.
            if (!manualCheck) {
                SharedUtils.putInt(context, "checked.app.version", versionCode);
            }
        }

        final void onUpdateClicked() {
            // The version is saved before the store page opens, and the dialog is not dismissed
            // here.
            saveCheckedVersion(latestVersion.getNewVersionCode());

            //跳到google play
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanlalin.minecraft.free.block.craft.build.explorer.editor.toolbox.pixelmon.china.mapeditor"));
            context.startActivity(intent);
            TCAgent.onEvent(context, "home.check.version.update");

        }

        final void onCancelClicked() {
            saveCheckedVersion(latestVersion.getNewVersionCode());

            AppUpdateDialog.this.dismiss();
            TCAgent.onEvent(context, "home.check.version.cancel");
        }
    }
}
