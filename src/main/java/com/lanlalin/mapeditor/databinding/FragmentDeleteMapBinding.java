/*
 * Binds the delete-map layout. The constructor casts four views out of the inflated tree and
 * queues a full rebind, setViewModel marks bit 0x4, and changes to the view model's selectAll and
 * canDelete fields mark bits 0x1 and 0x2 through onFieldChange. executeBindings swaps the gathered
 * bits out under the lock and reads only the view model members whose masks those bits hit. It
 * then applies the matching view updates, so the list and commands, the check state and the button
 * state are refreshed independently.
 */
package com.lanlalin.mapeditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.mapeditor.view.fragment.deletemap.DeleteMapViewModel;

/**
 * Binds a DeleteMapViewModel to the map list, the select-all check box and the delete button.
 */
@SuppressWarnings("unchecked")
public class FragmentDeleteMapBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final com.lanlalin.common.widget.rv.pagerv.PageRecyclerView recyclerView;
    private final android.widget.CheckBox selectAllCheckBox;
    private final android.widget.Button deleteButton;
    /**
     * It is read only through a local copy in executeBindings, so a setViewModel made during a
     * pass takes effect in the next pass.
     */
    private DeleteMapViewModel viewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectAll
        flag 1 (0x2L): viewModel.canDelete
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;


    public FragmentDeleteMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed fields: selectAll in slot 0 and canDelete in slot 1.
        super(bindingComponent, root, 2);
        // The four views arrive in bindings at indexes 0 to 3, and each tag is cleared once its
        // view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.pagerv.PageRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.selectAllCheckBox = (android.widget.CheckBox) bindings[2];
        this.selectAllCheckBox.setTag(null);
        this.deleteButton = (android.widget.Button) bindings[3];
        this.deleteButton.setTag(null);
        setRootTag(root);
        // It is called after every view field is set, so the first rebind finds them all; it
        // replaces the initial all-ones flags with 0x8.
        invalidateAll();
    }

    // Binds an inflated view, rejecting views whose tag does not belong to this layout.
    public static FragmentDeleteMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a view with no tag also ends in this
        // RuntimeException rather than a NullPointerException.
        if (!"layout/fragment_delete_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeleteMapBinding(bindingComponent, view);
    }

    /**
     * It overwrites pending bits instead of ORing them. Nothing is lost, because 0x8 lies in every
     * mask executeBindings tests: 0xf, 0xd, 0xe and 0xc.
     */
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, included in every mask below.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any flag being set until the next executeBindings resets the flags to 0.
     */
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
        // 6 is the viewModel variable id. Any other id returns false.
        if (6 == variableId) {
            setViewModel((DeleteMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slots 0 and 1 match the updateRegistration calls in executeBindings. Returning true makes
     * the base class schedule a rebind, while false ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCanDelete((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(android.databinding.ObservableField<java.lang.Boolean> selectAll, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, marks the
        // selectAll bit; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCanDelete(android.databinding.ObservableField<java.lang.Boolean> canDelete, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A null view model is accepted. The next pass then unregisters both fields, unchecks the box,
     * disables the button and hands a null list and null commands to the adapters.
     */
    public void setViewModel(DeleteMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a bit set while the views update is kept
            // for the following pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelSelectAll = null;
        java.lang.Boolean viewModelSelectAllGet = null;
        boolean viewModelSelectAllValue = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelCanDelete = null;
        java.lang.Boolean viewModelCanDeleteGet = null;
        boolean viewModelCanDeleteValue = false;
        com.lanlalin.common.command.ReplyCommand viewModelSelectAllCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelDeleteCommand = null;
        // This is never assigned, so setPageRecyclerView always receives a null layout marker.
        com.lanlalin.common.widget.rv.IListLayout viewModelMapListLayoutMarker = null;
        com.lanlalin.mapeditor.view.fragment.deletemap.MapListModel viewModelMapList = null;
        DeleteMapViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = selectAll 0x1 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelSelectAll = viewModel.selectAll;
                    }
                // This runs even when the field is null, which drops the listener on an earlier
                // view model's field; the new registration is what later delivers bit 0x1.
                updateRegistration(0, viewModelSelectAll);


                if (viewModelSelectAll != null) {
                    viewModelSelectAllGet = viewModelSelectAll.get();
                }
                // safeUnbox maps a null Boolean to false, so a selectAll holding null leaves the
                // box unchecked.
                viewModelSelectAllValue = android.databinding.DynamicUtil.safeUnbox(viewModelSelectAllGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelCanDelete = viewModel.canDelete;
                    }
                // Example: a canDelete change sets only 0x2, and 0x2 hits 0xe but neither 0xd nor
                // 0xc, so only the button's enabled state is redone.
                updateRegistration(1, viewModelCanDelete);


                if (viewModelCanDelete != null) {
                    viewModelCanDeleteGet = viewModelCanDelete.get();
                }
                // a missing value leaves the delete button disabled
                viewModelCanDeleteValue = android.databinding.DynamicUtil.safeUnbox(viewModelCanDeleteGet);
            }
            // The list model and commands are not observed. Only a new view model (0x4) or a full
            // rebind (0x8) rereads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelMapList = viewModel.mapList;
                        viewModelSelectAllCommand = viewModel.selectAllCommand;
                        viewModelDeleteCommand = viewModel.deleteCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter factory is passed as null. The list model is handed over on every 0x4 or
            // 0x8 pass, even when it has not changed.
            com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recyclerView, viewModelMapListLayoutMarker, viewModelMapList, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapterFactory) null);
            ViewBindingAdapters.clickCommand(this.selectAllCheckBox, viewModelSelectAllCommand);
            ViewBindingAdapters.clickCommand(this.deleteButton, viewModelDeleteCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This is applied on 0x1, 0x4 or 0x8, the same bits that reread selectAll above.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, viewModelSelectAllValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.deleteButton.setEnabled(viewModelCanDeleteValue);
        }
    }
}
