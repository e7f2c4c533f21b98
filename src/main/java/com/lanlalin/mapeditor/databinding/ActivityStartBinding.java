/*
 * Binds the splash layout, which holds only its root view, to a SplashViewModel. No fields are
 * observed, and setViewModel only stores the reference without setting bits or requesting a
 * rebind, so executeBindings just takes and clears the dirty bits and updates no view.
 */
package com.lanlalin.mapeditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.mapeditor.view.activity.start.SplashViewModel;

@SuppressWarnings("unchecked")
public class ActivityStartBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.view.View rootView;
    private SplashViewModel viewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;


    public ActivityStartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0);
        // One view: the root at slot 0, found by its layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view, rejecting views whose tag does not belong to this layout.
    public static ActivityStartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStartBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the 0x1 viewModel bit from the flag mapping is not
                // set anywhere in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the id for this layout's viewModel variable; any other id returns false.
        if (13 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
