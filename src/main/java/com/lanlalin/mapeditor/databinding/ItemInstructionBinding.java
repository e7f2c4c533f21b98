/*
 * Binds an instruction list row to an InstructionItemViewModel: the row's TextView shows the text
 * of the model's item and runs the model's click command. Only setViewModel and invalidateAll set
 * dirty bits, and nothing is observed, so executeBindings rereads both values only when the model
 * is replaced or everything is invalidated.
 */
package com.lanlalin.mapeditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.mapeditor.view.fragment.instruction.InstructionItemViewModel;

@SuppressWarnings("unchecked")
public class ItemInstructionBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final com.lanlalin.mapeditor.view.widget.LineItemView lineItem;
    private final android.widget.TextView textView;
    private InstructionItemViewModel viewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;


    public ItemInstructionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Two views, the row root at slot 0 and the TextView at slot 1, both found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.lineItem = (com.lanlalin.mapeditor.view.widget.LineItemView) bindings[0];
        this.lineItem.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view, rejecting views whose tag does not belong to this layout.
    public static ItemInstructionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_instruction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInstructionBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2, the full-rebind bit, falls inside the 0x3 mask used by executeBindings, so
                // the first pass binds both the text and the command.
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
        // 14 is this layout's viewModel id, the same value sent to notifyPropertyChanged.
        if (14 == variableId) {
            setViewModel((InstructionItemViewModel) variable);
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

    public void setViewModel(InstructionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is the viewModel bit; either it or 0x2 triggers the single binding block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.mapeditor.entity.TextItem viewModelItemItem = null;
        java.lang.String viewModelItemItem2Text = null;
        com.lanlalin.common.command.ReplyCommand viewModelClickCommand = null;
        InstructionItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            viewModelClickCommand = null;
            if (viewModel != null) {
                viewModelClickCommand = viewModel.clickCommand;
            }


            viewModelItemItem = null;
            if (viewModel != null) {
                // getItem is called on each pass, so a replaced item shows only after the next
                // rebind.
                viewModelItemItem = viewModel.getItem();
            }


            // A null viewModel or a null item leaves the text null, and that null is what gets
            // passed to setText.
            viewModelItemItem2Text = null;
            if (viewModelItemItem != null) {
                viewModelItemItem2Text = viewModelItemItem.text;
            }
        }
        // The same 0x3 mask guards reading and applying, so a pass always sets text and command
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelItemItem2Text);
                ViewBindingAdapters.clickCommand(this.textView, viewModelClickCommand);
        }
    }
}
