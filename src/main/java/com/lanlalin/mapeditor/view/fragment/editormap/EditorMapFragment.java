/*
 * Hosts the editable map list screen: TemplateFragment obtains the view model through
 * getViewModel, which builds an EditorMapViewModel via createViewModel, inflates
 * fragment_editor_map, and passes both to bindViewModel, which casts them and stores the view
 * model on the binding.
 */
package com.lanlalin.mapeditor.view.fragment.editormap;

import android.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.FragmentEditorMapBinding;

public class EditorMapFragment extends TemplateFragment {
    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editor_map;
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts depend on getLayoutId and getViewModel producing exactly these types.
        attachViewModel((FragmentEditorMapBinding) binding, (EditorMapViewModel) viewModel);
    }

    protected EditorMapViewModel createViewModel() {
        return new EditorMapViewModel(context);
    }

    protected void attachViewModel(FragmentEditorMapBinding binding, EditorMapViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
