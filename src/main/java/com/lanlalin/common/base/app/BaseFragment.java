package com.lanlalin.common.base.app;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment bound to its layout with data binding and driven by a view model. context is the host
 * activity.
 *
 * @param <VM> viewModel
 * @param <D>  binding
 */
public abstract class BaseFragment<VM extends ViewModel, D extends ViewDataBinding> extends RxFragment {
    protected Activity activity;
    protected Context context;
    protected VM viewModel;
    protected D binding;

    protected abstract VM getViewModel();

    protected abstract int getLayoutId();

    protected abstract void bindViewModel(D binding, VM viewModel);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.context = activity;
    }

    /**
     * A layout without a binding class is shown as it is, with no view model bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = getViewModel();
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (binding == null) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        bindViewModel(binding, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
