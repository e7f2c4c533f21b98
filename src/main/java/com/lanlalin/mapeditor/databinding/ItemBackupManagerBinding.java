/*
 * Binds one backup row, rooted at a LineItemView, to a BackupManageItemViewModel. Five
 * ObservableField members of the model are watched in slots 0 to 4. When one of them notifies, its
 * onChange method sets that field's bit, and the next executeBindings re-reads only that field and
 * updates only the views that show it. Bit 0x20 marks a new view model and 0x40 a full refresh.
 * Both are in every mask, so either one re-reads every field, re-registers every slot and rebinds
 * the open command, which is a plain field.
 */
package com.lanlalin.mapeditor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemBackupManagerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.lanlalin.mapeditor.view.widget.LineItemView lineItemView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.lanlalin.mapeditor.view.widget.RoundImageView imageView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView detailText;
    // variables
    @Nullable
    private com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageItemViewModel mViewModel;

    public ItemBackupManagerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, numbered the same way as in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 5);
        // Six bound views: index 0 is the root, and 1 to 5 follow the assignments below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.lineItemView = (com.lanlalin.mapeditor.view.widget.LineItemView) bindings[0];
        this.lineItemView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.imageView = (com.lanlalin.mapeditor.view.widget.RoundImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[5];
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so everything is re-read; assignment
                // also replaces the all-ones initial value.
                mDirtyFlags = 0x40L;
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
                setViewModel((com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask too, so a new model re-reads all five fields and moves each
            // registration from the old model's field to the new one's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls: 0 backupNumText, 1 hasBackup, 2 imageUrl,
        // 3 name, 4 lastBackupText. Each cast assumes that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasBackup((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastBackupText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an ObservableField sends when its whole value changes, for example on set;
     * returning true makes the base class schedule a rebind, while any other fieldId is ignored.
     */
    private boolean onChangeViewModelDetail(android.databinding.ObservableField<java.lang.String> ViewModelDetail, int fieldId) {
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
     * Bit 0x2 drives the subtitle's visibility, not its text.
     */
    private boolean onChangeViewModelHasBackup(android.databinding.ObservableField<java.lang.Boolean> ViewModelHasBackup, int fieldId) {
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
     * Bit 0x4 leads only to a fresh image load.
     */
    private boolean onChangeViewModelImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 resets only the title text.
     */
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x10 resets only the subtitle text; its visibility is left as is.
     */
    private boolean onChangeViewModelLastBackupText(android.databinding.ObservableField<java.lang.String> ViewModelLastBackupText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // A field that notifies during this pass sets a fresh bit in mDirtyFlags and gets
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the model or a field is null: null strings, a null command
        // and false for hasBackup.
        int viewModelHasBackupVisibility = 0;
        java.lang.String viewModelDetail = null;
        com.lanlalin.common.command.ReplyCommand viewModelOpenCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelHasBackup = null;
        boolean viewModelHasBackupGet = false;
        com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageItemViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;
        java.lang.String viewModelLastBackupText = null;
        android.databinding.ObservableField<java.lang.String> viewModelDetail1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastBackupText1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelName1 = null;

        // 0x7f is bits 0 to 6; if none is set nothing is read, and every update below is skipped
        // as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines backupNumText (0x1), a new model (0x20) and a full refresh (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backupNumText
                        viewModelDetail1 = viewModel.backupNumText;
                    }
                    // Registering before reading keeps slot 0 on the current model's field; a null
                    // field only removes the earlier listener from that slot.
                    updateRegistration(0, viewModelDetail1);


                    if (viewModelDetail1 != null) {
                        // read viewModel.backupNumText.get()
                        viewModelDetail = viewModelDetail1.get();
                    }
            }
            // 0x60 has no field bit because openCommand is not observed.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.openCommand
                        viewModelOpenCommand = viewModel.openCommand;
                    }
            }
            // 0x62 adds the hasBackup bit 0x2 to the two model bits.
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.hasBackup
                        viewModelHasBackup = viewModel.hasBackup;
                    }
                    updateRegistration(1, viewModelHasBackup);


                    if (viewModelHasBackup != null) {
                        // read viewModel.hasBackup.get(), a null value counts as false
                        viewModelHasBackupGet = android.databinding.DynamicUtil.safeUnbox(viewModelHasBackup.get());
                    }
                // Whichever branch runs, the value computed just after is VISIBLE for true and
                // GONE for false or null, and it is applied to subtitleText below under the same
                // 0x62 mask.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelHasBackupGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.hasBackup.get() ? View.VISIBLE : View.GONE
                    viewModelHasBackupVisibility = ((viewModelHasBackupGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x64 adds the imageUrl bit 0x4.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    updateRegistration(2, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            // 0x68 adds the name bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.name;
                    }
                    updateRegistration(3, viewModelName1);


                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelName1.get();
                    }
            }
            // 0x70 adds the lastBackupText bit 0x10.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.lastBackupText
                        viewModelLastBackupText1 = viewModel.lastBackupText;
                    }
                    updateRegistration(4, viewModelLastBackupText1);


                    if (viewModelLastBackupText1 != null) {
                        // read viewModel.lastBackupText.get()
                        viewModelLastBackupText = viewModelLastBackupText1.get();
                    }
            }
        }
        // Updates run only after all reads, and each uses the same mask as its read, so a view is
        // touched only when a value it shows was re-read.
        if ((dirtyFlags & 0x60L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.contentLayout, viewModelOpenCommand);
        }
        // Example: an imageUrl change sets 0x4; 0x4 & 0x64 is nonzero, so the image reloads, while
        // 0x4 & 0x60, 0x61, 0x62, 0x68 and 0x70 are all zero and no other view changes. The same
        // mipmap is passed for both resource parameters, with no command.
        if ((dirtyFlags & 0x64L) != 0) {

            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.imageView, viewModelImageUrlGet, com.lanlalin.mapeditor.R.mipmap.ic_map_default, com.lanlalin.mapeditor.R.mipmap.ic_map_default, (com.lanlalin.common.command.ReplyCommand) null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelLastBackupText);
        }
        // Text and visibility of subtitleText use separate masks, so a lastBackupText change keeps
        // the visibility and a hasBackup change keeps the text.
        if ((dirtyFlags & 0x62L) != 0) {

            this.subtitleText.setVisibility(viewModelHasBackupVisibility);
        }
        // detailText shows backupNumText, the field watched in slot 0, even though the locals and
        // handler carry Detail names.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backupNumText
        flag 1 (0x2L): viewModel.hasBackup
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.lastBackupText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.hasBackup ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.hasBackup ? View.VISIBLE : View.GONE
    flag mapping end*/

    @NonNull
    public static ItemBackupManagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or with no tag, throws here instead of being bound.
        if (!"layout/item_backup_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBackupManagerBinding(bindingComponent, view);
    }
}
