/*
 * Binds the create-map screen to a CreateMapViewModel and forwards the same view model to an
 * included select-land layout. The name EditText shows the observable importedMapName, which is
 * watched through slot 0 (bit 0x1). setViewModel sets 0x2 and invalidateAll sets 0x4, and the
 * commands wired to the name field, the MapSizeView and the create button are re-read only on
 * those two bits. The included binding is invalidated, checked for pending work and executed
 * together with this one, so callers deal only with this outer binding.
 */
package com.lanlalin.mapeditor.databinding;

import com.lanlalin.mapeditor.view.fragment.createmap.CreateMapViewModel;

public class CreateMapFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding entries: five views of this layout plus the included binding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The view at index 2 (sizeLayout) contains the include of layout_new_map_select_land,
        // whose binding is created by mapBindings and stored at index 5.
        sIncludes.setIncludes(2,
                new String[]{"layout_new_map_select_land"},
                new int[]{5},
                new int[]{com.lanlalin.mapeditor.R.layout.layout_new_map_select_land});
        sViewsWithIds = null;
    }

    public final com.lanlalin.mapeditor.view.widget.MapSizeView mapSizeView;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.EditText nameEditText;
    private final android.widget.LinearLayout sizeLayout;
    private final LayoutNewMapSelectLandBinding landSelectLayout;
    private final android.widget.Button createButton;
    private CreateMapViewModel viewModel;
    private long mDirtyFlags = -1L;

    public CreateMapFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 1 listener slot, used for importedMapName.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);

        this.nameEditText = (android.widget.EditText) bindings[1];
        this.nameEditText.setTag(null);

        this.sizeLayout = (android.widget.LinearLayout) bindings[2];
        this.sizeLayout.setTag(null);

        this.landSelectLayout = (LayoutNewMapSelectLandBinding) bindings[5];
        // Makes this binding the container of the included one, so a rebind that the child
        // requests is scheduled through this binding.
        setContainedBinding(this.landSelectLayout);

        this.mapSizeView = (com.lanlalin.mapeditor.view.widget.MapSizeView) bindings[3];
        this.mapSizeView.setTag(null);

        this.createButton = (android.widget.Button) bindings[4];
        this.createButton.setTag(null);

        setRootTag(root);

        invalidateAll();

    }


    public static CreateMapFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
        if (!"layout/fragment_create_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateMapFragmentBinding(component, view);
    }


    /**
     * Slot 0 holds viewModel.importedMapName, and a change sets bit 0x1, which re-sets the
     * EditText text.
     */
    private boolean onNameChanged(android.databinding.ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(CreateMapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // binding variable id of viewModel
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelImportedMapNameAndroidDatabindingObservableFieldString = null;
        com.lanlalin.common.command.ReplyCommand viewModelNameCommandAndroidDatabindingCommonCommandReplyCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelImportedMapNameAndroidDatabindingObservableField = null;
        com.lanlalin.common.command.ReplyCommand viewModelCreateCommandAndroidDatabindingCommonCommandReplyCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelSizeCommandAndroidDatabindingCommonCommandReplyCommand = null;
        com.lanlalin.mapeditor.view.fragment.createmap.CreateMapViewModel viewModel = this.viewModel;

        // 0x7 is any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {

            if (((dirtyFlags & 0x6L)) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameCommand
                    viewModelNameCommandAndroidDatabindingCommonCommandReplyCommand = viewModel.nameCommand;
                    // read viewModel.sizeCommand
                    viewModelSizeCommandAndroidDatabindingCommonCommandReplyCommand = viewModel.sizeCommand;
                    // read viewModel.createCommand
                    viewModelCreateCommandAndroidDatabindingCommonCommandReplyCommand = viewModel.createCommand;
                }
            }
            // Unlike the commands, importedMapName is read on every pass with any bit set, because
            // its text depends on all three bits.
            if (viewModel != null) {
                // read viewModel.importedMapName
                viewModelImportedMapNameAndroidDatabindingObservableField = viewModel.importedMapName;
            }
            updateRegistration(0, viewModelImportedMapNameAndroidDatabindingObservableField);


            if (viewModelImportedMapNameAndroidDatabindingObservableField != null) {
                // read viewModel.importedMapName.get()
                viewModelImportedMapNameAndroidDatabindingObservableFieldString = viewModelImportedMapNameAndroidDatabindingObservableField.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches. For
            // example, after importedMapName.set(...) the flags are 0x1, so the text is updated
            // here but the 0x6 block below is skipped and the commands and included view model
            // stay as they were.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelImportedMapNameAndroidDatabindingObservableFieldString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // nameCommand goes in the third command position, and the first two are passed as
            // null.
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.nameEditText, (com.lanlalin.common.command.ReplyCommand) null, (com.lanlalin.common.command.ReplyCommand) null, viewModelNameCommandAndroidDatabindingCommonCommandReplyCommand);
            // Hands over the same view model, including null, so the included layout binds against
            // the same object as this screen.
            this.landSelectLayout.setViewModel(viewModel);
            com.lanlalin.mapeditor.binding.adapters.MapSizeBindAdapters.bindSizeChange(this.mapSizeView, viewModelSizeCommandAndroidDatabindingCommonCommandReplyCommand);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.createButton, viewModelCreateCommandAndroidDatabindingCommonCommandReplyCommand);
        }
        // Runs on every pass, even when none of this binding's bits were set, so work queued in
        // the included binding is flushed along with this one.
        executeBindingsOn(landSelectLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers checking this binding see
        // the child's state too.
        return this.landSelectLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so both bindings redo all their views on
        // the next pass.
        this.landSelectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 5 is viewModel's variable id, and other ids are declined with false.
            case 5:
                setViewModel((CreateMapViewModel) variable);
                return true;
        }
        return false;
    }
}
