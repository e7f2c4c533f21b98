/*
 * Binds the backup map screen's DataRecyclerView to the listModel of a BackupMapViewModel. It has
 * no watched fields, so a pass happens only after setViewModel sets bit 0x1 or invalidateAll sets
 * bit 0x2. Each pass reads listModel and passes it to DataRecyclerViewBindingAdapters.
 */
package com.lanlalin.mapeditor.databinding;

import com.lanlalin.mapeditor.view.fragment.backupmap.BackupMapViewModel;

public class BackupMapFragmentBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	private static final android.util.SparseIntArray sViewsWithIds;

	private BackupMapViewModel viewModel;

	private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;

	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public BackupMapFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		// No listener slots are reserved, because the list model is read as a plain field.
		super(bindingComponent, root, 0);

		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

		this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[0];
		this.recyclerView.setTag(null);

		setRootTag(root);

		// The 0x2 bit set here guarantees one pass that hands the list model, or null, to the
		// adapter.
		invalidateAll();

	}



	public static BackupMapFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
		if (!"layout/fragment_backup_map_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new BackupMapFragmentBinding(component, view);
	}

	public void setViewModel(BackupMapViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// binding variable id of viewModel
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		com.lanlalin.mapeditor.view.fragment.backupmap.BackupMapViewModel viewModel = this.viewModel;
		com.lanlalin.common.widget.rv.IListLayout viewModelListModelLayoutMarker = null;
		com.lanlalin.mapeditor.view.fragment.backupmap.BackupMapListModel viewModelListModel = null;
		// 0x3 is either bit. The list model is fetched fresh each pass, so a view model that swaps
		// its listModel field must be set again or invalidated for the view to see it.
		if ((dirtyFlags & 0x3L) != 0) {

				if (viewModel != null) {
					// read viewModel.listModel
					viewModelListModel = viewModel.listModel;
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// A missing view model yields a null list model here, while the layout argument and
			// factory are null on every pass.
			com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelListModelLayoutMarker, viewModelListModel, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapterFactory) null);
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
		// Nothing is registered, so every notification is declined.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		// 3 is viewModel's variable id in this layout; any other id returns false.
		case 3:
			setViewModel((BackupMapViewModel) variable);
			return true;
		}
		return false;
	}
}
