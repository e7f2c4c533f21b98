package com.lanlalin.common.base.app;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.common.R;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * 这个类是提供模板的类
 * <p>
 * 使用此Fragment需在使用的Activity继承{@link TemplateActivity}
 * <p>
 *
 * @param <VM> viewModel
 * @param <D>  binding
 */
public abstract class TemplateFragment<VM extends ViewModel, D extends ViewDataBinding> extends BaseFragment<VM, D> {

    public void changeActionBarTitle(String title) {
        // This only acts when the host is a TemplateActivity. In any other host the title is left
        // unchanged and no error is raised.
        if (activity != null && activity instanceof TemplateActivity) {
            TextView tvTitle = (TextView) activity.findViewById(R.id.tvTemplateTitle);
            tvTitle.setText(title);
        }
    }

    //call this method in a child fragment if there is no need to show the left button
    public void hideLeftButton() {
        if (activity != null && activity instanceof TemplateActivity) {
            View ibLeft = activity.findViewById(R.id.ibTemplateLeft);
            ibLeft.setVisibility(View.GONE);
        }
    }

    /**
     * The default back action finishes the host activity. It uses getActivity(), so it works in
     * any host.
     */
    public void onLeftButtonClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Does nothing by default. Subclasses override it to handle the right button.
     */
    public void onRightButtonClick(View view) {

    }

}
