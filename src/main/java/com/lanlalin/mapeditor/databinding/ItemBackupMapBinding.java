/*
 * Binds a LinearLayout row holding an image, two texts and two buttons to a
 * BackupMapItemViewModel. The fields backupTimeText, imageUrl and name are watched in slots 0 to
 * 2. A change sets bit 0x1, 0x2 or 0x4, and the next executeBindings re-reads that one field and
 * updates its view. Bit 0x8 marks a new model and 0x10 a full refresh; both are in every mask, so
 * either re-reads everything. The left button runs restoreCommand and the right one deleteCommand.
 */
package com.lanlalin.mapeditor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemBackupMapBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.lanlalin.mapeditor.view.widget.RoundImageView imageView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.Button leftButton;
    @NonNull
    private final android.widget.Button rightButton;
    // variables
    @Nullable
    private com.lanlalin.mapeditor.view.fragment.backupmap.BackupMapItemViewModel mViewModel;

    public ItemBackupMapBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots: 0 backupTimeText, 1 imageUrl, 2 name. onFieldChange and
        // updateRegistration use the same numbering.
        super(bindingComponent, root, 3);
        // Six bound views: the root at index 0, then the image, the two texts and the two buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.lanlalin.mapeditor.view.widget.RoundImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.leftButton = (android.widget.Button) bindings[4];
        this.leftButton.setTag(null);
        this.rightButton = (android.widget.Button) bindings[5];
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and assigning it overwrites the all-ones initial
                // value; every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
            // Id 14 is the only variable; any other id returns false and changes nothing.
            case 14 :
                setViewModel((com.lanlalin.mapeditor.view.fragment.backupmap.BackupMapItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanlalin.mapeditor.view.fragment.backupmap.BackupMapItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so other pending bits survive; 0x8 is in every mask, so all three slots are
            // re-registered against the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds backupTimeText, which is shown as the subtitle, hence the Subtitle
                // name of the handler.
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, sent when the whole field changes, marks the subtitle dirty; returning true
     * makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads to a fresh loadImage call and nothing else.
     */
    private boolean onChangeViewModelImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 resets the title text from name.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared in one locked step, so a change that lands mid-pass sets a new bit
            // and gets its own later pass.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        com.lanlalin.mapeditor.view.fragment.backupmap.BackupMapItemViewModel viewModel = mViewModel;
        com.lanlalin.common.command.ReplyCommand viewModelLeftCommand = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.lanlalin.common.command.ReplyCommand viewModelRightCommand = null;

        // 0x1f is bits 0 to 4: any field bit, the model bit or the full refresh.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is backupTimeText (0x1) with the model (0x8) and full-refresh (0x10) bits.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backupTimeText
                        viewModelSubtitle = viewModel.backupTimeText;
                    }
                    // A null model leaves viewModelSubtitle null, which clears slot 0 and leaves
                    // the subtitle text null.
                    updateRegistration(0, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.backupTimeText.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // restoreCommand and deleteCommand are not observed. They are read again only for a new
            // view model or a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.restoreCommand
                        viewModelLeftCommand = viewModel.restoreCommand;
                        // read viewModel.deleteCommand
                        viewModelRightCommand = viewModel.deleteCommand;
                    }
            }
            // 0x1a adds the imageUrl bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    updateRegistration(1, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            // 0x1c adds the name bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelTitle = viewModel.name;
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.name.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // Example: a name change sets 0x4; of the four update masks only 0x1c matches, so the
        // title is set and the image, subtitle and buttons are left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The same mipmap resource is passed for both resource parameters, and no command.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.imageView, viewModelImageUrlGet, com.lanlalin.mapeditor.R.mipmap.ic_map_default, com.lanlalin.mapeditor.R.mipmap.ic_map_default, (com.lanlalin.common.command.ReplyCommand) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model both buttons receive a null command.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.leftButton, viewModelLeftCommand);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rightButton, viewModelRightCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backupTimeText
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static ItemBackupMapBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; a missing or different tag
        // throws.
        if (!"layout/item_backup_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBackupMapBinding(bindingComponent, view);
    }
}
