/*
 * Binds the fragment_instruction_detail_6 layout, whose only bound view is a NestedScrollView at
 * the root, and declares no variables and no observed fields. The constructor captures that view,
 * attaches this binding to the root and schedules one pass that only clears the dirty flags.
 */
package com.lanlalin.mapeditor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentInstructionDetail6Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;

    public FragmentInstructionDetail6Binding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable slots; zero matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Collects the tagged views under root into an array of length 1, where index 0 is the
        // root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so the all-ones start value is replaced by the single
                // full-refresh bit 0x1.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // No variables exist, so every id gets false and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock is the whole pass here, since no view depends on
            // a flag; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragmentInstructionDetail6Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is missing or names another layout throws here instead of being
        // wrapped.
        if (!"layout/fragment_instruction_detail_6_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInstructionDetail6Binding(bindingComponent, view);
    }
}
