/*
 * Binds one row of the delete-map list to a MapItemViewModel: an image, name text, description
 * text, a tappable layout and a checkbox. setViewModel or setVariable stores the model and marks
 * it dirty. Each observable field the model exposes is registered in a numbered slot, and a change
 * on that slot sets its own bit in mDirtyFlags. executeBindings later takes a snapshot of those
 * bits, reads only the fields they select, and pushes the values into the views. Every read and
 * write of the bits locks on the binding itself.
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
import com.lanlalin.mapeditor.view.fragment.deletemap.MapItemViewModel;
import com.lanlalin.mapeditor.view.widget.LineItemView;
import com.lanlalin.mapeditor.view.widget.RoundImageView;

public class DeleteMapItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit set of pending updates: 1 image URL, 2 selected, 4 size text... correction: 1 image URL,
     * 2 selected, 4 name, 8 size text, 16 view model, 32 full refresh. It starts with every bit
     * set, but the constructor's invalidateAll replaces that with just the full-refresh bit.
     */
    private long mDirtyFlags = -1;
    private final LineItemView lineItemView;
    private final LinearLayout deleteLayout;
    private final RoundImageView mapImage;
    private final TextView nameText;
    private final TextView descText;
    /**
     * The only view field readable from outside the class; the other views are reached only
     * through this binding.
     */
    public final CheckBox selectCheckBox;

    private MapItemViewModel mViewModel;

    public DeleteMapItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots, matching indices 0 to 3 passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the 6 tagged views of the layout into an array; the indices used below decide
        // which view each field gets, so the casts throw if the layout's views change type or
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.selectCheckBox = (CheckBox) bindings[5];
        // Each view's tag is cleared once the view is held in a field.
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
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    public static DeleteMapItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is using to distinct different layout
        final String tag = "layout/item_delete_map_0";
        // A root whose tag is not this layout's marker, including a null tag, fails at once with
        // the tag it actually had.
        if (!tag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeleteMapItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 image URL, 1 selected, 2
        // name, 3 size text. Any other slot reports no change.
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
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the bit;
        // returning true asks for a rebind, other ids leave the bits alone.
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

    /**
     * Handles slot 3, which holds the model's sizeText field; its bit 8 drives descText, not a
     * field named desc.
     */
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
     * Bit 16 is part of every mask in executeBindings, so a new model, or null, causes all fields
     * to be re-read and re-registered. Variable id 14 is announced, the same id setVariable
     * accepts, before a rebind is scheduled.
     */
    public void setViewModel(MapItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving after this point
        // sets its bit again and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImageUrlGet0 = null;
        boolean viewModelSelectedGet2 = false;
        String viewModelNameGet4 = null;
        String viewModelSizeTextGet6 = null;
        ReplyCommand viewModelSelectCommand12 = null;
        MapItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelName1 = null;
        ObservableField<String> viewModelSizeText5 = null;
        ObservableField<Boolean> viewModelSelected4 = null;
        ObservableField<String> viewModelImageUrl5 = null;

        // 0x3f covers all six bits. Example: only the name changed, so flags are 4; 4 & 0x30, 0x31
        // and 0x32 are zero but 4 & 0x34 is not, so only the name is read and only nameText is
        // rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.selectCommand
                viewModelSelectCommand12 = viewModel.selectCommand;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl5 = viewModel.imageUrl;
                }
                // Registration runs even when the model is null; a null argument drops the slot's
                // previous listener, so an old model's field stops marking this row.
                updateRegistration(0, viewModelImageUrl5);
                if (viewModelImageUrl5 != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet0 = viewModelImageUrl5.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected4 = viewModel.selected;
                }
                updateRegistration(1, viewModelSelected4);
                // read viewModel.selected.get() == true
                viewModelSelectedGet2 = DynamicUtil.safeUnbox(viewModelSelected4 != null ? viewModelSelected4.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName1 = viewModel.name;
                }
                updateRegistration(2, viewModelName1);
                if (viewModelName1 != null) {
                    // read viewModel.name.get()
                    viewModelNameGet4 = viewModelName1.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sizeText
                    viewModelSizeText5 = viewModel.sizeText;
                }
                updateRegistration(3, viewModelSizeText5);
                if (viewModelSizeText5 != null) {
                    // read viewModel.sizeText.get()
                    viewModelSizeTextGet6 = viewModelSizeText5.get();
                }
            }
        }
        // Views are written only after all reads, and each uses the same mask as its read, so a
        // view is touched only when its field, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, viewModelSelectedGet2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The whole row layout, not the checkbox, receives selectCommand; it stays null while
            // no model is set.
            ViewBindingAdapters.clickCommand(this.deleteLayout, viewModelSelectCommand12);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A missing URL reaches the adapter as null; the same default map image fills both
            // resource arguments, and no command is passed.
            ImageViewBindingAdapters.loadImage(this.mapImage, viewModelImageUrlGet0, R.mipmap.ic_map_default, R.mipmap.ic_map_default, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelNameGet4);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.descText, viewModelSizeTextGet6);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: the full-refresh bit alone already matches every mask
                // below.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 14 is handled, through setViewModel; any other id returns false and leaves
            // the model unchanged. A non-null value of the wrong type throws ClassCastException.
            switch (variableId) {
                case 14 :
                    setViewModel((MapItemViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }
}
