/*
 * Sets the content view through data binding, then asks the subclass for its view model and lets
 * the subclass wire the two together. binding is already assigned when getViewModel runs, so a
 * subclass may read it there. onResume and onDestroy are forwarded to the view model, and both
 * forwards allow getViewModel to have returned null.
 */
package com.lanlalin.common.base.app;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Activity bound to its layout with data binding and driven by a view model.
 *
 * @param <VM> viewModel
 * @param <D>  binding
 */
public abstract class BaseActivity<VM extends ViewModel, D extends ViewDataBinding> extends RxAppCompatActivity {
    protected VM viewModel;
    protected D binding;

    protected abstract VM getViewModel();

    protected abstract int getLayoutId();

    protected abstract void bindViewModel(D binding, VM viewModel);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = getViewModel();
        bindViewModel(binding, viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
