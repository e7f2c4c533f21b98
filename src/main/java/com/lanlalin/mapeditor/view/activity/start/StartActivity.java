/*
 * Splash screen host: BaseActivity obtains a SplashViewModel through getViewModel and inflates
 * activity_start. It then passes the binding to bindViewModel, which sets the view model and
 * switches the window to fullscreen.
 */
package com.lanlalin.mapeditor.view.activity.start;

import android.databinding.ViewDataBinding;
import android.view.WindowManager;

import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.ActivityStartBinding;

/**
 * 启动页
 */

public class StartActivity extends BaseActivity {
    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        attachViewModel((ActivityStartBinding) binding, (SplashViewModel) viewModel);
    }

    protected SplashViewModel createViewModel() {
        return new SplashViewModel(this);
    }

    protected void attachViewModel(ActivityStartBinding binding, SplashViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Passing FLAG_FULLSCREEN as both value and mask hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
