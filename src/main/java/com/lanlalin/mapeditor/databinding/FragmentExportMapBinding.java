/*
 * Binds the export-map layout. The constructor casts four views out of the inflated tree and
 * queues a full rebind, setViewModel marks bit 0x4, and changes to the view model's selectAllField
 * and exportEnabled fields mark bits 0x1 and 0x2 through onFieldChange. executeBindings takes the
 * gathered bits under the lock, rereads only the members their masks select and then updates the
 * matching views. This keeps the list model and click commands, the checked state and the button's
 * enabled state independent of one another.
 */
package com.lanlalin.mapeditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.mapeditor.view.fragment.exportmap.ExportMapViewModel;

/**
 * Binds an ExportMapViewModel to the map list, the select-all check box and the export button.
 */
@SuppressWarnings("unchecked")
public class FragmentExportMapBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final com.lanlalin.common.widget.rv.pagerv.PageRecyclerView recyclerView;
    private final android.widget.CheckBox selectAllCheckBox;
    private final android.widget.Button exportButton;
    /**
     * It is read only through a local copy in executeBindings, so a setViewModel made during a
     * pass shows up in the next pass.
     */
    private ExportMapViewModel viewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectAllField
        flag 1 (0x2L): viewModel.exportEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;


    public FragmentExportMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed fields: selectAllField in slot 0 and exportEnabled in slot 1.
        super(bindingComponent, root, 2);
        // mapBindings yields the four views at indexes 0 to 3, and each tag is cleared after its
        // view is cast and stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.pagerv.PageRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.selectAllCheckBox = (android.widget.CheckBox) bindings[2];
        this.selectAllCheckBox.setTag(null);
        this.exportButton = (android.widget.Button) bindings[3];
        this.exportButton.setTag(null);
        setRootTag(root);
        // It runs after every view field is assigned, so the first rebind sees them all; the
        // initial all-ones flags become 0x8.
        invalidateAll();
    }

    // Binds an inflated view, rejecting views whose tag does not belong to this layout.
    public static FragmentExportMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the constant string, so a view whose tag is null also throws this
        // RuntimeException instead of a NullPointerException.
        if (!"layout/fragment_export_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExportMapBinding(bindingComponent, view);
    }

    /**
     * It replaces pending bits rather than adding to them. That is harmless, because 0x8 belongs
     * to every mask executeBindings checks: 0xf, 0xd, 0xe and 0xc.
     */
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, included in every mask below.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any flag being set until executeBindings next sets the flags back to 0.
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
        // 8 is the viewModel variable id. Any other id returns false.
        if (8 == variableId) {
            setViewModel((ExportMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot numbers match the updateRegistration calls below, 0 for selectAllField and 1 for
     * exportEnabled. A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAllField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeExportEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAllField(android.databinding.ObservableField<java.lang.Boolean> selectAllField, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableField sends on set, marks bit 0x1;
        // any other id is ignored with false.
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
    private boolean onChangeExportEnabled(android.databinding.ObservableField<java.lang.Boolean> exportEnabled, int fieldId) {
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
     * Null is accepted. The next pass unregisters both fields, clears the check box, disables the
     * export button and passes a null list model and null commands on.
     */
    public void setViewModel(ExportMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps any bit set during the view
            // updates for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelSelectAllField = null;
        java.lang.Boolean viewModelSelectAllFieldGet = null;
        boolean viewModelSelectAllFieldValue = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelExportEnabled = null;
        java.lang.Boolean viewModelExportEnabledGet = null;
        boolean viewModelExportEnabledValue = false;
        com.lanlalin.common.command.ReplyCommand viewModelSelectAllCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelExportCommand = null;
        // This is never assigned, so the recycler adapter always gets a null layout marker.
        com.lanlalin.common.widget.rv.IListLayout viewModelListModelLayoutMarker = null;
        com.lanlalin.mapeditor.view.fragment.exportmap.ExportMapListModel viewModelListModel = null;
        ExportMapViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = selectAllField 0x1 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelSelectAllField = viewModel.selectAllField;
                    }
                // This runs with a null field too, which removes the listener from a previous view
                // model's field; only this registration lets later changes set bit 0x1.
                updateRegistration(0, viewModelSelectAllField);


                if (viewModelSelectAllField != null) {
                    viewModelSelectAllFieldGet = viewModelSelectAllField.get();
                }
                // safeUnbox turns a null Boolean into false, so selectAllField holding null shows
                // an unchecked box.
                viewModelSelectAllFieldValue = android.databinding.DynamicUtil.safeUnbox(viewModelSelectAllFieldGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelExportEnabled = viewModel.exportEnabled;
                    }
                // Example: an exportEnabled change sets only 0x2, and 0x2 matches 0xe but not 0xd
                // or 0xc, so only the button's enabled state is refreshed.
                updateRegistration(1, viewModelExportEnabled);


                if (viewModelExportEnabled != null) {
                    viewModelExportEnabledGet = viewModelExportEnabled.get();
                }
                // a missing value leaves the export button disabled
                viewModelExportEnabledValue = android.databinding.DynamicUtil.safeUnbox(viewModelExportEnabledGet);
            }
            // The list model and commands are not observed. Only a new view model (0x4) or a full
            // rebind (0x8) rereads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelListModel = viewModel.listModel;
                        viewModelSelectAllCommand = viewModel.selectAllCommand;
                        viewModelExportCommand = viewModel.exportCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter factory argument is always null. The list model is passed again on every
            // 0x4 or 0x8 pass, whether or not it changed.
            com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recyclerView, viewModelListModelLayoutMarker, viewModelListModel, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapterFactory) null);
            ViewBindingAdapters.clickCommand(this.selectAllCheckBox, viewModelSelectAllCommand);
            ViewBindingAdapters.clickCommand(this.exportButton, viewModelExportCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs for bits 0x1, 0x4 or 0x8, exactly those that reread selectAllField above.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, viewModelSelectAllFieldValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.exportButton.setEnabled(viewModelExportEnabledValue);
        }
    }
}
