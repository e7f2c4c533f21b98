/*
 * Backs the home screen: three bindable commands open the new-map, my-map and settings pages
 * through TemplateUtils, each logging an analytics event first, and three observable lists hold
 * banner data for the layout. Construction logs a view event, starts an automatic version check
 * and requests banners. Both requests answer asynchronously through VersionChecker callbacks, so
 * the lists stay empty until onSuccess fills them.
 */
package com.lanlalin.mapeditor.view.activity.main;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.util.Log;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.entity.BannerEntity;
import com.lanlalin.mapeditor.view.fragment.createmap.CreateMapFragment;
import com.lanlalin.mapeditor.view.fragment.mymap.MyMapFragment;
import com.lanlalin.mapeditor.view.fragment.setting.SettingFragment;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class MainViewModel extends ViewModel {
    private MainActivity activity;
    /**
     * Commands bound from the layout; each lambda calls one of the final methods below.
     */
    public ReplyCommand newMapCommand = new ReplyCommand<>(() -> MainViewModel.this.startNewMap());
    public ReplyCommand myMapCommand = new ReplyCommand<>(() -> MainViewModel.this.openMyMap());
    public ReplyCommand settingCommand = new ReplyCommand<>(() -> MainViewModel.this.openSetting());
    /**
     * banners receives every fetched entry, null ones included, while bannerImages and
     * bannerTitles receive only non-null entries, so the same index can refer to different entries
     * across the lists when the server returns nulls.
     */
    public ObservableList<BannerEntity> banners = new ObservableArrayList<>();
    public ObservableList<String> bannerImages = new ObservableArrayList<>();
    public ObservableList<String> bannerTitles = new ObservableArrayList<>();

    public MainViewModel(MainActivity activity) {
        this.activity = activity;
        TCAgent.onEvent(activity, "home.view.v2");
        checkAppVersion();
        loadBanners();
    }

    final void startNewMap() {
        TCAgent.onEvent(activity, "home.start.editor");
        TemplateUtils.startTemplate(activity, CreateMapFragment.class, activity.getResources().getString(R.string.main_new_map));
    }

    final void openMyMap() {
        TCAgent.onEvent(activity, "home.my.map");
        // Same pattern as startNewMap, with an extra mipmap resource passed to the template host.
        TemplateUtils.startTemplate(activity, MyMapFragment.class, activity.getResources().getString(R.string.main_my_map), R.mipmap.ic_more);
    }

    final void openSetting() {
        TCAgent.onEvent(activity, "home.setting");
        TemplateUtils.startTemplate(activity, SettingFragment.class, activity.getResources().getString(R.string.main_setting));
    }

    private void loadBanners() {
        VersionChecker checker = new VersionChecker();
        checker.fetchBanners(activity, new OnResponseListener<List<BannerEntity>>() {
            @Override
            public void onSuccess(List<BannerEntity> bannerEntities) {
                // The title is looked up by the current language, then by the en_US key, and stays
                // null if neither key is present. An entity without a titles map still adds an
                // empty string, so the title and image lists grow together.
                for (BannerEntity entity : bannerEntities) {
                    if (entity != null) {
                        String title = "";
                        if (entity.getTitles() != null) {
                            title = entity.getTitles().get(CommonHelper.getLanguage());
                            if (title == null) {
                                title = entity.getTitles().get("en_US");
                            }
                        }
                        bannerTitles.add(title);
                        bannerImages.add(entity.getImage());
                    }
                    banners.add(entity);
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("1111", "asdfas");
            }

            @Override
            public void onServerError(int code) {
                Log.e("1111", "asdfas");
            }
        });
    }

    /**
     * 检查编辑器版本更新
     */
    private void checkAppVersion() {
        VersionChecker checker = new VersionChecker();
        // Passing false makes this an automatic check: no up-to-date toast, and the stored checked
        // version can suppress the dialog.
        checker.checkVersion(activity, false);
    }
}
