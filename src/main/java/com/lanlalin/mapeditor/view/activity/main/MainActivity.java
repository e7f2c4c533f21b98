/*
 * Hosts the home screen: it builds a MainViewModel bound to itself, hands it to the generated
 * ActivityMainBinding, and intercepts the back key so that only a quick second press closes the
 * screen. BaseActivity drives the order of calls: getViewModel supplies the view model,
 * getLayoutId the layout, and bindViewModel receives both once the binding exists.
 */
package com.lanlalin.mapeditor.view.activity.main;

import android.databinding.ViewDataBinding;
import android.os.SystemClock;

import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity {
    /**
     * 一秒之内连续点击两次返回按钮才返回
     */
    private long[] backPressTimes = new long[2];

    private EditorFloatWindow floatWindow = null;

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        attachViewModel((ActivityMainBinding) binding, (MainViewModel) viewModel);
    }

    protected MainViewModel createViewModel() {
        return new MainViewModel(this);
    }

    protected void attachViewModel(ActivityMainBinding binding, MainViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onBackPressed() {
        // Shifts the older entry out and stores the current time in the last slot; presses at 5000
        // and 5600 leave {5000, 5600}, and 5600 - 5000 < 1000 finishes the activity, while a later
        // press at 6800 leaves {5600, 6800}, a gap of 1200, so it only shows the exit toast.
        System.arraycopy(backPressTimes, 1, backPressTimes, 0, backPressTimes.length - 1);
        backPressTimes[backPressTimes.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - backPressTimes[0] < 1000) {
            finish();
        } else {
            ToastUtils.showShortToast(this, R.string.exit);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
