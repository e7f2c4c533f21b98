/*
 * Binds one row of the editor map list to an EditorMapItemViewModel: an image, name text,
 * description text and an edit button. Three observable fields of the model sit in registration
 * slots 0 to 2, and a change on one sets a single bit in mDirtyFlags; setViewModel sets the model
 * bit. executeBindings takes and clears those bits under a lock on the binding, re-reads only the
 * fields they select, and writes them to the matching views. This row has no selected state, and
 * its command goes to the button rather than to a layout.
 */
package com.lanlalin.mapeditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.view.fragment.editormap.EditorMapItemViewModel;
import com.lanlalin.mapeditor.view.widget.LineItemView;
import com.lanlalin.mapeditor.view.widget.RoundImageView;

public class EditorMapItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-update bits: 1 image, 2 name, 4 size, 8 view model, 16 full refresh. The initial
     * all-ones value is replaced by 16 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LineItemView lineItemView;
    private final RoundImageView mapImage;
    private final TextView nameText;
    private final TextView descText;
    private final Button editButton;

    private EditorMapItemViewModel mViewModel;

    public EditorMapItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, one each for image, name and size.
        super(bindingComponent, root, 3);
        // Collects the 5 tagged views; the indices below decide which view each field gets, and a
        // cast throws if a view's type does not match.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lineItemView = (LineItemView) bindings[0];
        // Each tag is cleared once the view is held in a field.
        this.lineItemView.setTag(null);
        this.mapImage = (RoundImageView) bindings[1];
        this.mapImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        this.editButton = (Button) bindings[4];
        this.editButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views stay empty until executeBindings runs.
        invalidateAll();
    }

    public static EditorMapItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is using to distinct different layout
        final String tag = "layout/item_editor_map_0";
        // A view not inflated from this layout fails at once, reporting the tag it actually had.
        if (!tag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditorMapItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 image, 1 name, 2 size. onDescChanged handles the size field, which drives
        // descText.
        switch (localFieldId) {
            case 0:
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onDescChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onImageUrlChanged(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0, reported when an ObservableField's value is set, marks the bit and
        // returns true to request a rebind.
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

    private boolean onNameChanged(ObservableField<String> observableField, int fieldId) {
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

    private boolean onDescChanged(ObservableField<String> observableField, int fieldId) {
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
     * Bit 8 is in every field mask (0x18, 0x19, 0x1a, 0x1c), so a new model makes every field be
     * re-read and re-registered. notifyPropertyChanged uses id 14, the one setVariable accepts.
     */
    public void setViewModel(EditorMapItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the lock, so a change landing mid-pass re-marks its bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImageGet0 = null;
        EditorMapItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelName = null;
        ReplyCommand viewModelEditCommand3 = null;
        String viewModelNameGet1 = null;
        String viewModelSizeGet4 = null;
        ObservableField<String> viewModelSize = null;
        ObservableField<String> viewModelImage = null;

        // Example: right after setViewModel the flags are 8; 8 & 0x18, 0x19, 0x1a and 0x1c are all
        // non-zero, so the command and all three fields are read and every view is rewritten. If
        // only the size changes, the flags are 4, only 0x1c matches, and only descText changes.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.editCommand
                viewModelEditCommand3 = viewModel.editCommand;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                // Registration follows the current image field; with a null model it registers
                // null, which drops the previous listener.
                updateRegistration(0, viewModelImage);
                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet0 = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet1 = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.size
                    viewModelSize = viewModel.size;
                }
                updateRegistration(2, viewModelSize);
                if (viewModelSize != null) {
                    // read viewModel.size.get()
                    viewModelSizeGet4 = viewModelSize.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null image string still reaches the adapter, with the same default map image for
            // both resource arguments.
            ImageViewBindingAdapters.loadImage(this.mapImage, viewModelImageGet0, R.mipmap.ic_map_default, R.mipmap.ic_map_default, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelNameGet1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.descText, viewModelSizeGet4);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The command is null while no model has been set.
            ViewBindingAdapters.clickCommand(this.editButton, viewModelEditCommand3);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, since bit 16 alone satisfies every mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 14 maps to setViewModel; anything else returns false. A non-null value of
            // the wrong type throws ClassCastException.
            switch (variableId) {
                case 14 :
                    setViewModel((EditorMapItemViewModel) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }
}
