/*
 * Wires two ItemView rows inside a LinearLayout to a SettingViewModel. Each row's click goes to
 * one of the model's ReplyCommand fields through ViewBindingAdapters.clickCommand, and firstItem
 * also receives a fixed text. setViewModel (id 12 through setVariable) sets bit 0x1 and
 * invalidateAll sets 0x2, the full refresh. executeBindings rebinds both commands on either bit
 * but sets the text only on 0x2. The commands are plain fields, so replacing one inside the model
 * has no effect until the next rebind.
 */
package com.lanlalin.mapeditor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentSettingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.lanlalin.mapeditor.view.widget.ItemView firstItem;
    @NonNull
    private final com.lanlalin.mapeditor.view.widget.ItemView secondItem;
    // variables
    @Nullable
    private com.lanlalin.mapeditor.view.fragment.setting.SettingViewModel mViewModel;

    public FragmentSettingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three bound views: index 0 is the root layout, and 1 and 2 are the two rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstItem = (com.lanlalin.mapeditor.view.widget.ItemView) bindings[1];
        this.firstItem.setTag(null);
        this.secondItem = (com.lanlalin.mapeditor.view.widget.ItemView) bindings[2];
        this.secondItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, which loses nothing because 0x2 alone triggers
                // every update in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setViewModel((com.lanlalin.mapeditor.view.fragment.setting.SettingViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanlalin.mapeditor.view.fragment.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so a pending full refresh (0x2) from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand viewModelSecondCommand = null;
        com.lanlalin.mapeditor.view.fragment.setting.SettingViewModel viewModel = mViewModel;
        com.lanlalin.common.command.ReplyCommand viewModelFirstCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both commands stay null and clickCommand receives null for
                // each row.
                if (viewModel != null) {
                    // read viewModel.secondCommand
                    viewModelSecondCommand = viewModel.secondCommand;
                    // read viewModel.firstCommand
                    viewModelFirstCommand = viewModel.firstCommand;
                }
        }
        // Example: after setViewModel alone dirtyFlags is 0x1, so 0x1 & 0x3 rebinds the commands,
        // while 0x1 & 0x2 is zero and the text is not set again.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.firstItem, viewModelFirstCommand);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.secondItem, viewModelSecondCommand);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Reached only through invalidateAll, including the call in the constructor;
            // secondItem gets no text from this binding.
            com.lanlalin.mapeditor.binding.adapters.ItemViewBindAdapters.setItemText(this.firstItem, "1.0.6");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
}
