/*
 * Keeps the About Us layout in step with an AboutUsViewModel, showing the view model's version
 * text in the title TextView and its contact info in the content TextView. Three things schedule a
 * refresh: setting the view model, a change notification from either ObservableField, or
 * invalidateAll. Each ORs a bit into mDirtyFlags under the binding's lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * While bound, the two fields are watched through listener slots 0 and 1, so a set() on either one
 * refreshes its view without further calls.
 */
package com.lanlalin.mapeditor.databinding;

import com.lanlalin.mapeditor.view.fragment.aboutus.AboutUsViewModel;

/**
 * Dirty bits: 0x1 viewModel.version (slot 0), 0x2 viewModel.contactInfo (slot 1), 0x4 the viewModel
 * variable, 0x8 full invalidation.
 */
public class AboutUsFragmentBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	private static final android.util.SparseIntArray sViewsWithIds;

	private final android.widget.LinearLayout layoutRoot;

	private final android.widget.TextView titleText;

	private final android.widget.TextView contentText;

	public final android.widget.TextView footerText;

	private AboutUsViewModel viewModel;

	/**
	 * Starts with every bit set, and the constructor's invalidateAll replaces it with the
	 * full-invalidation bit 0x8 before any binding pass runs.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// The footer TextView has an id but no binding expression, so mapBindings finds it by this
		// id and stores it at index 3 of the bindings array.
		sViewsWithIds.put(com.lanlalin.mapeditor.R.id.textView8, 3);
	}

	public AboutUsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		// The 2 reserves the two listener slots that executeBindings registers for version and
		// contactInfo.
		super(bindingComponent, root, 2);

		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

		this.layoutRoot = (android.widget.LinearLayout) bindings[0];
		this.layoutRoot.setTag(null);

		this.titleText = (android.widget.TextView) bindings[1];
		this.titleText.setTag(null);

		this.contentText = (android.widget.TextView) bindings[2];
		this.contentText.setTag(null);

		this.footerText = (android.widget.TextView) bindings[3];

		setRootTag(root);

		// Makes the first pass run every branch of executeBindings, so both texts are set even if
		// no view model has been supplied yet.
		invalidateAll();

	}



	public static AboutUsFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
		// Only a root inflated from fragment_about_us carries this tag, and any other view is
		// rejected with a RuntimeException instead of being cast into the wrong fields.
		if (!"layout/fragment_about_us_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AboutUsFragmentBinding(component, view);
	}

	/**
	 * Handles slot 0, which executeBindings registers to viewModel.version. fieldId 0 means the
	 * whole field changed, which is what ObservableField.set reports, and that marks bit 0x1.
	 */
	private boolean onTitleChanged(android.databinding.ObservableField<String> ObservableField, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
					this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Handles slot 1, which is registered to viewModel.contactInfo.
	 */
	private boolean onContentChanged(android.databinding.ObservableField<String> ObservableField, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
					this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * A null view model is accepted, and the next pass then unregisters both slots and sets both
	 * texts to null.
	 */
	public void setViewModel(AboutUsViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		// binding variable id of viewModel
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and zeroed inside the lock, so a change that arrives while the
		// views are being updated sets a fresh bit and schedules another pass instead of being
		// lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		java.lang.String viewModelContentAndroidDatabindingObservableFieldString = null;
		android.databinding.ObservableField<java.lang.String> viewModelVersionAndroidDatabindingObservableField = null;
		android.databinding.ObservableField<java.lang.String> viewModelContentAndroidDatabindingObservableField = null;
		com.lanlalin.mapeditor.view.fragment.aboutus.AboutUsViewModel viewModel = this.viewModel;
		java.lang.String viewModelVersionAndroidDatabindingObservableFieldString = null;
		if ((dirtyFlags & 0xfL) != 0) {



			// 0xd is 0x8 | 0x4 | 0x1, meaning full invalidation, a new view model or a version
			// change. For example, after only contactInfo.set(...) the flags are 0x2, this test
			// fails and the title is left untouched.
			if (((dirtyFlags & 0xdL)) != 0) {
					if (viewModel != null) {
						// read viewModel.version
						viewModelVersionAndroidDatabindingObservableField = viewModel.version;
					}
					// Moves slot 0's listener onto the current version field and drops any
					// listener on a previous view model's field; a null field leaves the slot
					// unregistered.
					updateRegistration(0, viewModelVersionAndroidDatabindingObservableField);


					if (viewModelVersionAndroidDatabindingObservableField != null) {
						// read viewModel.version.get()
						viewModelVersionAndroidDatabindingObservableFieldString = viewModelVersionAndroidDatabindingObservableField.get();
					}
			}
			// 0xe is 0x8 | 0x4 | 0x2, the same rule applied to contactInfo and the content
			// TextView.
			if (((dirtyFlags & 0xeL)) != 0) {
					if (viewModel != null) {
						// read viewModel.contactInfo
						viewModelContentAndroidDatabindingObservableField = viewModel.contactInfo;
					}
					updateRegistration(1, viewModelContentAndroidDatabindingObservableField);


					if (viewModelContentAndroidDatabindingObservableField != null) {
						// read viewModel.contactInfo.get()
						viewModelContentAndroidDatabindingObservableFieldString = viewModelContentAndroidDatabindingObservableField.get();
					}
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelVersionAndroidDatabindingObservableFieldString);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentAndroidDatabindingObservableFieldString);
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
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Routes the slot number used in updateRegistration to the handler that sets that slot's
		// dirty bit; unknown slots report no change.
		switch (localFieldId) {
		case 0:
			return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
		case 1:
			return onContentChanged((android.databinding.ObservableField<String>) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		// 1 is the binding variable id for viewModel. Any other id returns false, so the caller
		// can tell the variable was not used here.
		case 1:
			setViewModel((AboutUsViewModel) variable);
			return true;
		}
		return false;
	}
}
