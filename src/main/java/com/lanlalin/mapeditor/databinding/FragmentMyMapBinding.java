/*
 * Connects the PageRecyclerView at the root of fragment_my_map to a MyMapViewModel. setViewModel,
 * or setVariable with id 11, stores the model, sets bit 0x1 and asks for a rebind. executeBindings
 * then reads the model's listModel field and passes it to
 * PageRecyclerViewBindingAdapters.setPageRecyclerView. Nothing is observed, so a change inside the
 * model reaches the list only through another setViewModel or invalidateAll.
 */
package com.lanlalin.mapeditor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentMyMapBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.lanlalin.common.widget.rv.pagerv.PageRecyclerView recyclerView;
    // variables
    @Nullable
    private com.lanlalin.mapeditor.view.fragment.mymap.MyMapViewModel mViewModel;

    public FragmentMyMapBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: listModel is read as a plain field, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (com.lanlalin.common.widget.rv.pagerv.PageRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings covers it together
                // with the view model bit 0x1.
                mDirtyFlags = 0x2L;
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
            case 11 :
                // A value of another type under id 11 makes this cast throw ClassCastException;
                // null is accepted and clears the model.
                setViewModel((com.lanlalin.mapeditor.view.fragment.mymap.MyMapViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanlalin.mapeditor.view.fragment.mymap.MyMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 11 before scheduling the pass that pushes the new model
        // into the view.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.widget.rv.IListLayout variableViewCreatorCompat = null;
        com.lanlalin.mapeditor.view.fragment.mymap.MyMapViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapterFactory variableItemsCompat = null;
        com.lanlalin.mapeditor.view.fragment.mymap.MyMapListModel viewModelListModel = null;

        // Example: after setViewModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // list is rebound; with a null model listModel stays null and null is passed on.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listModel
                    viewModelListModel = viewModel.listModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The layout-creator and item-factory arguments are the null locals declared above;
            // only the list model comes from the view model.
            com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recyclerView, (com.lanlalin.common.widget.rv.IListLayout) variableViewCreatorCompat, viewModelListModel, variableItemsCompat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentMyMapBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_my_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyMapBinding(bindingComponent, view);
    }
}
