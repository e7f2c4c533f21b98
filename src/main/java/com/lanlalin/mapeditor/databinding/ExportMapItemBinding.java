/*
 * Binds one row of the export-map list to an ExportMapItemViewModel: an image, name text, size
 * text shown in descText, a selectable layout and a checkbox for the selected flag. The model's
 * image, selected, name and size fields take observable slots 0 to 3. Setting any of them marks
 * one bit in mDirtyFlags, and setViewModel marks the model bit. executeBindings swaps the bits out
 * under a lock on the binding, then re-reads and re-registers only what those bits select before
 * writing the views. Bit layout and view order match the delete row; only the model type and field
 * names differ.
 */
package com.lanlalin.mapeditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.view.fragment.exportmap.ExportMapItemViewModel;
import com.lanlalin.mapeditor.view.widget.LineItemView;
import com.lanlalin.mapeditor.view.widget.RoundImageView;

public class ExportMapItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-update bits: 1 image, 2 selected, 4 name, 8 size, 16 view model, 32 full refresh.
     * The constructor's invalidateAll overwrites the initial all-ones value with 32.
     */
    private long mDirtyFlags = -1;
    private final LineItemView lineItemView;
    private final LinearLayout deleteLayout;
    private final RoundImageView mapImage;
    private final TextView nameText;
    private final TextView descText;
    /**
     * The only view field readable outside the class.
     */
    public final CheckBox selectCheckBox;

    private ExportMapItemViewModel mViewModel;

    public ExportMapItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching indices 0 to 3 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Gathers the 6 tagged views of the layout; the checkbox is taken from index 5, the root
        // LineItemView from index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.selectCheckBox = (CheckBox) bindings[5];
        // Tags are cleared once each view is held in a field.
        this.selectCheckBox.setTag(null);
        this.lineItemView = (LineItemView) bindings[0];
        this.lineItemView.setTag(null);
        this.deleteLayout = (LinearLayout) bindings[1];
        this.deleteLayout.setTag(null);
        this.mapImage = (RoundImageView) bindings[2];
        this.mapImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.descText = (TextView) bindings[4];
        this.descText.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Queues the first full bind; the row shows no model data before executeBindings runs.
        invalidateAll();
    }

    public static ExportMapItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is using to distinct different layout
        final String tag = "layout/item_export_map_0";
        // A root with any other tag, or none, throws with the tag it carried.
        if (!tag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExportMapItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 image, 1 selected, 2 name, 3 size; the size slot is handled by onDescChanged. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onDescChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onImageUrlChanged(ObservableField<String> observableField, int fieldId) {
        // Marks the bit only for fieldId 0, the id a set ObservableField reports; true requests a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDescChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 appears in every mask of executeBindings, so swapping the model, even to null,
     * refreshes and re-registers all fields. It then notifies id 14, the id setVariable handles,
     * and queues a rebind.
     */
    public void setViewModel(ExportMapItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing the bits inside the lock means a change that arrives during this
        // pass sets its bit anew for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImageGet0 = null;
        boolean viewModelSelectedGet2 = false;
        String viewModelNameGet4 = null;
        String viewModelSizeGet6 = null;
        ReplyCommand viewModelSelectCommand12 = null;
        ExportMapItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelSize = null;
        ObservableField<Boolean> viewModelSelected = null;
        ObservableField<String> viewModelImage = null;

        // Example: the selected field changes, so flags are 2; 2 & 0x30 is zero, 2 & 0x31 is zero,
        // 2 & 0x32 is not, so only selected is read and only the checkbox is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.selectCommand
                viewModelSelectCommand12 = viewModel.selectCommand;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                // Re-registered on each qualifying pass; a null model registers null, which drops
                // the listener on the previous field.
                updateRegistration(0, viewModelImage);
                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet0 = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                }
                updateRegistration(1, viewModelSelected);
                // read viewModel.selected.get() == true
                viewModelSelectedGet2 = DynamicUtil.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet4 = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.size
                    viewModelSize = viewModel.size;
                }
                updateRegistration(3, viewModelSize);
                if (viewModelSize != null) {
                    // read viewModel.size.get()
                    viewModelSizeGet6 = viewModelSize.get();
                }
            }
        }
        // Writes follow all reads, using the same masks, so unchanged views are not touched.
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, viewModelSelectedGet2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The row layout receives selectCommand; it stays null until a model is set.
            ViewBindingAdapters.clickCommand(this.deleteLayout, viewModelSelectCommand12);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The same default map image is passed for both resource arguments, with no command; a
            // null image value is passed through.
            ImageViewBindingAdapters.loadImage(this.mapImage, viewModelImageGet0, R.mipmap.ic_map_default, R.mipmap.ic_map_default, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelNameGet4);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.descText, viewModelSizeGet6);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the full-refresh bit is set; it already matches every mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 14 is accepted, via setViewModel; other ids return false without touching
            // the model. A non-null value of another type throws ClassCastException.
            switch (variableId) {
                case 14 :
                    setViewModel((ExportMapItemViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }
}
