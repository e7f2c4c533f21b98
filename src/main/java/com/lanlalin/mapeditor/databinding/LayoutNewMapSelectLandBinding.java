/*
 * Binds the land-type selection layout to a CreateMapViewModel: a RadioGroup reports selections
 * through landTypeCommand and shows the checked position from landTypeChecked, while rbFirst shows
 * importHint. The two observed fields have bits 0x1 and 0x2, the model has 0x4 and a full rebind
 * 0x8. executeBindings rereads a field only when its bit, the model bit or the full bit is set,
 * then applies the radio group listener and the hint text.
 */
package com.lanlalin.mapeditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.view.fragment.createmap.CreateMapViewModel;

@SuppressWarnings("unchecked")
public class LayoutNewMapSelectLandBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rbSuperFlat and rbSkyLand are located by id into slots 3 and 4; they have no binding
     * expressions, so their tags are not cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rbSuperFlat, 3);
        sViewsWithIds.put(R.id.rbSkyLand, 4);
    }

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton rbFirst;
    public final android.widget.RadioButton rbSkyLand;
    public final android.widget.RadioButton rbSuperFlat;
    private CreateMapViewModel viewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel.importHint
        flag 1 (0x2L): viewModel.landTypeChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;


    public LayoutNewMapSelectLandBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed fields: importHint in slot 0 and landTypeChecked in slot 1.
        super(bindingComponent, root, 2);
        // Five views: root, radio group and rbFirst by tag in slots 0 to 2, and the two id-mapped
        // buttons in slots 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[1];
        this.radioGroup.setTag(null);
        this.rbFirst = (android.widget.RadioButton) bindings[2];
        this.rbFirst.setTag(null);
        this.rbSkyLand = (android.widget.RadioButton) bindings[4];
        this.rbSuperFlat = (android.widget.RadioButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view, rejecting views whose tag does not belong to this layout.
    public static LayoutNewMapSelectLandBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_new_map_select_land_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNewMapSelectLandBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in 0xf, 0xd and 0xe, so the next pass reads both fields and applies
                // both bindings.
                mDirtyFlags = 0x8L;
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
        // 5 is this layout's viewModel id, the value also passed to notifyPropertyChanged.
        if (5 == variableId) {
            setViewModel((CreateMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds importHint and slot 1 landTypeChecked, despite the handler names
        // onChangeTitle and onChangeCheckedIndex.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCheckedIndex((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> title, int fieldId) {
        // Only fieldId 0 sets a bit and returns true, here and in onChangeCheckedIndex.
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
    private boolean onChangeCheckedIndex(android.databinding.ObservableField<java.lang.Integer> checkedIndex, int fieldId) {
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

    public void setViewModel(CreateMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model refreshes the hint, the command and the
            // checked index.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock; later reports set them again for another
            // pass.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.Integer viewModelCheckedIndexGet = null;
        int landTypeCheckedIndex = 0;
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> viewModelLandTypeCommand = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelLandTypeChecked = null;
        CreateMapViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = importHint 0x1 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.importHint;
                    }
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xe = landTypeChecked 0x2 | viewModel 0x4 | full 0x8; landTypeCommand has no bit of
            // its own and is read here with the checked field.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        viewModelLandTypeCommand = viewModel.landTypeCommand;
                        viewModelLandTypeChecked = viewModel.landTypeChecked;
                    }
                // Moves the slot-1 observer to the current landTypeChecked field so a new
                // selection index reaches onChangeCheckedIndex.
                updateRegistration(1, viewModelLandTypeChecked);


                if (viewModelLandTypeChecked != null) {
                    viewModelCheckedIndexGet = viewModelLandTypeChecked.get();
                }


                // a missing value unboxes to 0
                landTypeCheckedIndex = android.databinding.DynamicUtil.safeUnbox(viewModelCheckedIndexGet);
            }
        }
        // The command and index are applied together: if landTypeChecked holds 2, the adapter
        // receives 2; if the field is empty, it receives 0.
        if ((dirtyFlags & 0xeL) != 0) {

            com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters.onCheckedChangeListener(this.radioGroup, viewModelLandTypeCommand, landTypeCheckedIndex);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The import hint becomes the text of rbFirst.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rbFirst, viewModelTitleGet);
        }
    }
}
