/*
 * Fetches the latest release info and banners from SettingsRepository and, for version data,
 * decides whether to show an update dialog. checkVersion records in manualCheck whether the check
 * was user-triggered. handleLatestVersion then runs in the success callback and reads that field,
 * so it uses the flag from the most recent checkVersion call. Request failures show a long toast,
 * and exceptions while deciding are only logged.
 */
package com.lanlalin.mapeditor.view.activity.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.api.SettingsRepository;
import com.lanlalin.mapeditor.entity.BannerEntity;
import com.lanlalin.mapeditor.entity.LatestVersion;
import com.lanlalin.mapeditor.view.dialog.AppUpdateDialog;

import java.util.List;

public class VersionChecker {
    private boolean manualCheck = false;

    private void handleLatestVersion(Context context, LatestVersion latestVersion) {
        if (latestVersion != null)
            try {
                boolean forceUpdate = false;
                // forceUpdate is set when the constant 16 is below getSmallerThanVersion, or lies
                // inside the inclusive force range, or else when the installed versionName is in
                // the listed names. For example, a range of 10 to 20 forces an update, while a
                // minimum of 17 falls through to the name list.
                if (16 < latestVersion.getSmallerThanVersion()) {
                    forceUpdate = true;
                } else if (16 >= latestVersion.getForceUpdateMinVersionCode() && 16 <= latestVersion.getForceUpdateMaxVersionCode()) {
                    forceUpdate = true;
                } else {
                    PackageManager manager = context.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                    String appVersion = info.versionName;
                    forceUpdate = latestVersion.getNeedTobeForceUpdateVersions().contains(appVersion);
                }
                // Something is shown only when the server version is non-zero and it differs from
                // the code stored under checked.app.version, or the check is manual, or the update
                // is forced. In that case a manual check with a version of at most 16 shows an
                // up-to-date toast, and a version above 16 opens AppUpdateDialog.
                if ((latestVersion.getNewVersionCode() != SharedUtils.getInt(context, "checked.app.version") || manualCheck || forceUpdate)
                        && latestVersion.getNewVersionCode() != 0) {
                    if (16 >= latestVersion.getNewVersionCode() && manualCheck) {
                        ToastUtils.showShortToast(context, context.getString(R.string.app_is_latest));
                    } else if (16 < latestVersion.getNewVersionCode()) {
                        //app主版本更新
                        new AppUpdateDialog(context, latestVersion, manualCheck, forceUpdate).show();
                    }
                }
            } catch (Exception e) {
                Log.d("latestVersion", "get latest version failed");
            }
    }

    void fetchBanners(Context context, OnResponseListener<List<BannerEntity>> listener) {
        SettingsRepository.getBanners(context, listener);
    }

    public void checkVersion(Context context, boolean manual) {
        manualCheck = manual;
        SettingsRepository.getLatestVersion(context, new OnResponseListener<LatestVersion>() {
            @Override
            public void onSuccess(LatestVersion latestVersion) {
                handleLatestVersion(context, latestVersion);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showLongToast(context, R.string.dialog_check_app_version_failed);
            }

            @Override
            public void onServerError(int code) {
                ToastUtils.showLongToast(context, R.string.dialog_check_app_version_failed);
            }
        });
    }
}
