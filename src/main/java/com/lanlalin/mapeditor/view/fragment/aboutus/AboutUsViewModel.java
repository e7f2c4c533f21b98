/*
 * Supplies the about-us screen with a version line and contact text as observable fields. The
 * constructor fills the version from a string resource and then requests the settings
 * asynchronously. When they arrive, the contact text for the device language, or the en_US text as
 * a fallback, goes into contactInfo. Failed requests leave contactInfo unset.
 */
package com.lanlalin.mapeditor.view.fragment.aboutus;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.api.SettingsRepository;
import com.lanlalin.mapeditor.entity.SettingInfo;

public class AboutUsViewModel extends ViewModel {

    private Context context;
    public ObservableField<String> version = new ObservableField<>("1.0.6");
    public ObservableField<String> contactInfo = new ObservableField<>();

    public AboutUsViewModel(Context context) {
        this.context = context;
        // The resource receives the formatted argument "1.0.6 build 16", which replaces the
        // literal default set on the field.
        version.set(context.getResources().getString(
                R.string.about_us_version, String.format("%s build %s",
                        "1.0.6", 16)));
        loadContactInfo();
    }

    private void loadContactInfo() {
        SettingsRepository.loadSettingInfo(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                handleContactInfo((SettingInfo) response);
            }

            // Server and network errors are both ignored, so the contact line simply stays empty.
            @Override
            public void onServerError(int responseCode) {

            }

            @Override
            public void onError(int responseCode, String message) {
            }
        });
    }

    /**
     * 按当前语言显示联系方式，没有时使用英文。
     */
    private void handleContactInfo(SettingInfo settingInfo) {
        if (settingInfo == null || settingInfo.aboutUsContactInfo == null) {
            return;
        }
        // If the current language has no entry, the en_US text is used. If that is also absent,
        // null is set.
        String contactInfo = settingInfo.aboutUsContactInfo.get(CommonHelper.getLanguage());
        if (contactInfo == null) {
            contactInfo = settingInfo.aboutUsContactInfo.get("en_US");
        }
        this.contactInfo.set(contactInfo);
    }

}
