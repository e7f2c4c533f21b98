/*
 * Data-binding class for the data_list_view layout, linking a DataListViewModel to a
 * PageLoadingView, a SwipeRefreshLayout and a RecyclerView. Setting the view model, or a change in
 * its viewStyle or item list, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, reads the current model values, and pushes to each view only the
 * values whose bits are set. Views come from mapBindings by index in the constructor, and field
 * and variable ids are matched by number in the switches.
 */
package com.lanlalin.common.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;
import com.lanlalin.game.R;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class DataListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView rvData;
    private DataListViewModel mViewModel;
    /**
     * Bit meanings: 1 means viewStyle changed as a whole, 2 the item list changed, 4 the view
     * model was set, 8 and 16 mean viewStyle fields 15 and 17 changed, and 32 means everything was
     * invalidated. The start value of -1 sets every bit, and every access is synchronized on this.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final PageLoadingView mboundView1;
    private final SwipeRefreshLayout mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DataListViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields are declared: slot 0 for viewStyle and slot 1 for the item
        // list, matching the updateRegistration calls below.
        super(bindingComponent, root, 2);
        // Four views are mapped by index: 0 the root RelativeLayout, 1 the PageLoadingView, 2 the
        // SwipeRefreshLayout and 3 the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PageLoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvData = (RecyclerView) bindings[3];
        this.rvData.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass bind every view.
        invalidateAll();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, so slot 0 arrives with a
     * ListViewStyle and slot 1 with an ObservableList.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewStyle((ListViewStyle) object, fieldId);
            case 1:
                return onChangeViewModelItemViewModel((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelViewStyle(ListViewStyle ViewModelViewStyle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 15:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 17:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItemViewModel(ObservableList ViewModelItemViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the list as changed, setting bit 2.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so changes that arrive while binding
            // run are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableList viewModelItemViewModel=null;
        String viewModelViewStyleEmptyText=null;
        boolean viewModelViewStyleIsRefreshing=false;
        DataListViewModel viewModel = this.mViewModel;
        ListViewStyle viewModelViewStyle = null;
        boolean viewModelItemViewModelSizeGreaterThan0 = false;
        boolean viewModelItemViewModelSizeEquals0 = false;
        ReplyCommand viewModelOnRefreshCommand = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView=null;
        // 63 is bits 1 through 32 combined, so any pending change reads the model.
        if ((dirtyFlags & 63L) != 0L) {
            if (viewModel != null) {
                // read viewModel.viewStyle
                viewModelViewStyle = viewModel.viewStyle;
                // read viewModel.itemViewModel
                viewModelItemViewModel = viewModel.getItemViewModel();
            }
            // Re-registering moves the observers to the current objects and drops the previous
            // ones; a null value clears the slot.
            updateRegistration(0, viewModelViewStyle);
            updateRegistration(1, viewModelItemViewModel);

            if (viewModelViewStyle != null) {
                // read viewModel.viewStyle.emptyText
                viewModelViewStyleEmptyText = viewModelViewStyle.getEmptyText();
                // read viewModel.viewStyle.isRefreshing
                viewModelViewStyleIsRefreshing = viewModelViewStyle.isRefreshing();
            }

            // read viewModel.itemViewModel.size()
            int viewModelItemViewModelSize=(viewModelItemViewModel != null) ? viewModelItemViewModel.size() : 0;

            // read (viewModel.itemViewModel.size() > 0)
            viewModelItemViewModelSizeGreaterThan0 = viewModelItemViewModelSize > 0;
            if ((dirtyFlags & 63L) != 0L) {
                if (viewModelItemViewModelSizeGreaterThan0) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            viewModelItemViewModelSizeEquals0 = !viewModelItemViewModelSizeGreaterThan0;

            // 36 is bits 4 and 32, because onRefreshCommand is read as a plain field and is only
            // read again when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 36L) != 0L) {

                // read viewModel.onRefreshCommand
                viewModelOnRefreshCommand = (viewModel != null) ? viewModel.onRefreshCommand : null;
            }
            // 38 is bits 2, 4 and 32, so the item view is read again when the list changes as
            // well.
            if ((dirtyFlags & 38L) != 0L) {
                if(viewModel!=null){
                    viewModelItemView=viewModel.itemView;
                }
            }
        }
        if ((dirtyFlags & 63L) != 0L) {
            // An empty or null list passes hasData false and isEmpty true, so the page-loading
            // view gets the empty text; a list of 3 items passes true and false.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.mboundView1, viewModelViewStyleEmptyText, viewModelItemViewModelSizeGreaterThan0, viewModelViewStyleIsRefreshing, viewModelItemViewModelSizeEquals0);
        }
        if ((dirtyFlags & 36L) != 0L) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.mboundView2, viewModelOnRefreshCommand);
        }
        // 53 is bits 1, 4, 16 and 32, so a change of viewStyle field 15 alone (bit 8) updates only
        // the page-loading view, not the refresh state.
        if ((dirtyFlags & 53L) != 0L) {
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.mboundView2, viewModelViewStyleIsRefreshing);
        }
        if ((dirtyFlags & 38L) != 0L) {
            // The RecyclerView adapter is set with no factory and no item ids, so the library's
            // defaults apply.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.rvData, me.tatarka.bindingcollectionadapter.ItemViewArg.of(viewModelItemView), viewModelItemViewModel,
                    (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but bit 32 alone is contained in each of the masks 63,
            // 36, 53 and 38, so every block above still runs.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 14, the view model, is accepted; any other id returns false and
            // sets nothing.
            case 14:
                setViewModel((DataListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(DataListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Listeners on this binding hear of the new view model before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public DataListViewModel getViewModel() {
        return this.mViewModel;
    }

    public static DataListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DataListViewBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.data_list_view, root, attachToRoot, bindingComponent);
    }

    public static DataListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DataListViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached.
        return bind(inflater.inflate(R.layout.data_list_view, null, false), bindingComponent);
    }

    public static DataListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DataListViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout was compiled with; any other tag throws
        // RuntimeException.
        if ("layout/data_list_view_0".equals(view.getTag())) {
            return new DataListViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static DataListViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
