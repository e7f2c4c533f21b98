/*
 * Binds the backup manager screen's PageRecyclerView to the listModel of a BackupManageViewModel.
 * No observable fields are watched, so the only triggers are setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2). On either trigger, executeBindings hands the current list model to
 * PageRecyclerViewBindingAdapters.
 */
package com.lanlalin.mapeditor.databinding;

import com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageViewModel;

public class BackupManagerFragmentBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	private static final android.util.SparseIntArray sViewsWithIds;

	private BackupManageViewModel viewModel;

	private final com.lanlalin.common.widget.rv.pagerv.PageRecyclerView recyclerView;

	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public BackupManagerFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		// 0 listener slots, because nothing read by this layout is registered for change
		// notifications.
		super(bindingComponent, root, 0);

		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

		this.recyclerView = (com.lanlalin.common.widget.rv.pagerv.PageRecyclerView) bindings[0];
		this.recyclerView.setTag(null);

		setRootTag(root);

		// Sets bit 0x2, so the first pass hands the list (null if no view model yet) to the
		// adapter.
		invalidateAll();

	}



	public static BackupManagerFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
		if (!"layout/fragment_backup_manager_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new BackupManagerFragmentBinding(component, view);
	}

	public void setViewModel(BackupManageViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// binding variable id of viewModel
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageViewModel viewModel = this.viewModel;
		com.lanlalin.common.widget.rv.IListLayout viewModelListModelLayoutMarker = null;
		com.lanlalin.mapeditor.view.fragment.backupmanager.BackupManageListModel viewModelListModel = null;
		// listModel is read once per pass, so replacing that field on an existing view model goes
		// unnoticed until setViewModel or invalidateAll runs again.
		if ((dirtyFlags & 0x3L) != 0) {

				if (viewModel != null) {
					// read viewModel.listModel
					viewModelListModel = viewModel.listModel;
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// With no view model the list model argument is null, and the layout argument and
			// adapter factory passed here are null on every pass.
			com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recyclerView, viewModelListModelLayoutMarker, viewModelListModel, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapterFactory) null);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false on every call, since no slot is ever registered.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		// 2 is the variable id of viewModel, and other ids are declined with false.
		case 2:
			setViewModel((BackupManageViewModel) variable);
			return true;
		}
		return false;
	}
}
