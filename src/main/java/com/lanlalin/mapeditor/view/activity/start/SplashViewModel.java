/*
 * Drives the splash screen: construction schedules a one-shot two-second timer that finishes
 * StartActivity and then starts MainActivity from it, and onResume logs an analytics start event.
 */
package com.lanlalin.mapeditor.view.activity.start;

import android.content.Intent;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.view.activity.main.MainActivity;
import com.tendcloud.tenddata.TCAgent;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * starts the home screen
 */
public class SplashViewModel extends ViewModel {
    private StartActivity activity;

    public SplashViewModel(StartActivity activity) {
        this.activity = activity;
        scheduleStart(activity);
    }

    private void scheduleStart(StartActivity activity) {
        // bindUntilEvent(DESTROY) drops the pending emission if the activity is destroyed within
        // the two seconds. finishSplash runs in doOnNext, before the subscriber launches
        // MainActivity.
        Observable.just(true)
                .delay(2, TimeUnit.SECONDS)
                .doOnNext(o -> finishSplash(activity, o))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> openMainActivity(activity, o));
    }

    static void openMainActivity(StartActivity activity, Boolean aBoolean) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    static void finishSplash(StartActivity activity, Boolean aBoolean) {
        activity.finish();
    }

    @Override
    public void onResume() {
        TCAgent.onEvent(activity, "home.start.app.v2");
    }
}
