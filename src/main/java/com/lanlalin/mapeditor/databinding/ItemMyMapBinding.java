/*
 * Binds a map list row to a MyMapItemViewModel: an image, three text fields and a button bound to
 * the model's click command. Four ObservableField<String> members (image, mapType, name, size) are
 * observed in slots 0 to 3, each with its own dirty bit, plus a bit for the model itself and one
 * for a full rebind. executeBindings reads only the fields whose masks match, re-registers their
 * observers, unwraps their current strings and writes each to its own view, so a change to name
 * updates textOne alone.
 */
package com.lanlalin.mapeditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.view.fragment.mymap.MyMapItemViewModel;

@SuppressWarnings("unchecked")
public class ItemMyMapBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final com.lanlalin.mapeditor.view.widget.LineItemView lineItem;
    private final com.lanlalin.mapeditor.view.widget.RoundImageView mapImage;
    private final android.widget.TextView textOne;
    private final android.widget.TextView textTwo;
    private final android.widget.TextView textThree;
    private final android.widget.Button button;
    private MyMapItemViewModel viewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.mapType
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.size
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;


    public ItemMyMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 observed slots: image 0, mapType 1, name 2, size 3, matching onFieldChange.
        super(bindingComponent, root, 4);
        // Six views, slots 0 to 5, all located by layout tags and all cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.lineItem = (com.lanlalin.mapeditor.view.widget.LineItemView) bindings[0];
        this.lineItem.setTag(null);
        this.mapImage = (com.lanlalin.mapeditor.view.widget.RoundImageView) bindings[1];
        this.mapImage.setTag(null);
        this.textOne = (android.widget.TextView) bindings[2];
        this.textOne.setTag(null);
        this.textTwo = (android.widget.TextView) bindings[3];
        this.textTwo.setTag(null);
        this.textThree = (android.widget.TextView) bindings[4];
        this.textThree.setTag(null);
        this.button = (android.widget.Button) bindings[5];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view, rejecting views whose tag does not belong to this layout.
    public static ItemMyMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_my_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyMapBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is part of every mask in executeBindings (0x3f,
                // 0x30, 0x31, 0x32, 0x34, 0x38), so the next pass rebinds every view.
                mDirtyFlags = 0x20L;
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
        // 14 is this layout's viewModel id; other ids return false.
        if (14 == variableId) {
            setViewModel((MyMapItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMapType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSize((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(android.databinding.ObservableField<java.lang.String> image, int fieldId) {
        switch (fieldId) {
            // Each of the four handlers marks its bit only for fieldId 0 and returns true; any
            // other fieldId leaves the bits untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMapType(android.databinding.ObservableField<java.lang.String> mapType, int fieldId) {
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
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSize(android.databinding.ObservableField<java.lang.String> size, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(MyMapItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 lies in all five per-view masks, so replacing the model rereads the click
            // command and all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear under the lock keeps changes reported during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand viewModelClickCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelMapType = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelImageGet = null;
        java.lang.String viewModelSizeGet = null;
        java.lang.String viewModelMapTypeGet = null;
        MyMapItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelSize = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;

        // 0x3f covers all six bits; with no bit set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {



            // 0x30 = viewModel 0x10 | full 0x20; the click command has no bit of its own.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        viewModelClickCommand = viewModel.clickCommand;
                    }
            }
            // 0x31 adds the image bit 0x1: for example, when image changes the flags are 0x1, 0x1
            // & 0x31 is nonzero while every other mask gives zero, so only this read and the
            // loadImage call run.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        viewModelImage = viewModel.image;
                    }
                // Re-registers slot 0 on the current image field so its later changes reach
                // onChangeImage; a null field or model is registered as null.
                updateRegistration(0, viewModelImage);


                if (viewModelImage != null) {
                    // The string is taken now, so the view shows the value at bind time; a null
                    // model or field gives null.
                    viewModelImageGet = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        viewModelMapType = viewModel.mapType;
                    }
                updateRegistration(1, viewModelMapType);


                if (viewModelMapType != null) {
                    viewModelMapTypeGet = viewModelMapType.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        viewModelName = viewModel.name;
                    }
                updateRegistration(2, viewModelName);


                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        viewModelSize = viewModel.size;
                    }
                updateRegistration(3, viewModelSize);


                if (viewModelSize != null) {
                    viewModelSizeGet = viewModelSize.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes R.mipmap.ic_map_default in both resource positions and a null command
            // together with the image string.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.mapImage, viewModelImageGet, R.mipmap.ic_map_default, R.mipmap.ic_map_default, (com.lanlalin.common.command.ReplyCommand) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // name goes to textOne, mapType to textTwo and size to textThree, each under its own
            // mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, viewModelNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, viewModelMapTypeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, viewModelSizeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // The button is rebound only when the model changes or everything is invalidated.
                ViewBindingAdapters.clickCommand(this.button, viewModelClickCommand);
        }
    }
}
