/*
 * Hosts the about-us screen. The template base asks for a layout id and a view model, then hands
 * the inflated binding and that view model to bindViewModel. That method casts both to their
 * concrete types and sets the view model on the binding.
 */
package com.lanlalin.mapeditor.view.fragment.aboutus;

import android.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.AboutUsFragmentBinding;

public class AboutUsFragment extends TemplateFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    protected AboutUsViewModel createViewModel() {
        return new AboutUsViewModel(context);
    }

    protected void updateBinding(AboutUsFragmentBinding binding, AboutUsViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts hold only while getLayoutId and createViewModel stay paired with this binding
        // class.
        updateBinding((AboutUsFragmentBinding) binding, (AboutUsViewModel) viewModel);
    }
}
