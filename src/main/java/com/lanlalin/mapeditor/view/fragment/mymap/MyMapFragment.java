/*
 * Hosts the "my maps" screen. The template base class inflates fragment_my_map, creates a
 * MyMapViewModel and binds it. Activity results and the right title-bar button are forwarded to
 * the view model, which handles file import and the actions menu.
 */
package com.lanlalin.mapeditor.view.fragment.mymap;

import android.content.Intent;
import android.view.View;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.FragmentMyMapBinding;

public class MyMapFragment extends TemplateFragment<MyMapViewModel,FragmentMyMapBinding> {

    @Override
    protected MyMapViewModel getViewModel() {
        return new MyMapViewModel(context);
    }

    @Override
    protected void bindViewModel(FragmentMyMapBinding binding, MyMapViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first. The view model then acts only on the import
        // request code it issued.
        super.onActivityResult(requestCode,resultCode,data);
        viewModel.handleResult(requestCode,resultCode,data);
    }

    @Override
    public void onRightButtonClick(View rightButton) {
        // The base handler is not called here. The button serves as the anchor for the drop-down
        // menu.
        viewModel.showMoreMenu(rightButton);
    }
}
