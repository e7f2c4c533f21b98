/*
 * Binds the app update dialog to an AppUpdateDialog.AppUpdateViewModel, driving the icon's
 * visibility and image, the title text, the click commands of both buttons, and the visibility of
 * the cancel button and its divider. Four ObservableFields on the view model are watched through
 * listener slots 0 to 3: forced, hasPicUrl, picUrl and content. Each slot owns one dirty bit from
 * 0x1 to 0x8, while 0x10 marks a new view model and 0x20 a full invalidation. Change notifications
 * and the setter only set bits and request a rebind. executeBindings consumes those bits and
 * touches just the views that depend on them.
 */
package com.lanlalin.mapeditor.databinding;

import com.lanlalin.mapeditor.view.dialog.AppUpdateDialog;

public class AppCheckVersionDialogBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	private static final android.util.SparseIntArray sViewsWithIds;

	public final android.widget.Button confirmButton;

	private final android.widget.LinearLayout layoutContent;

	private final android.widget.ImageView imageIcon;

	private final android.widget.TextView titleText;

	private final android.widget.Button cancelButton;

	private final android.view.View divider;

	private AppUpdateDialog.AppUpdateViewModel viewModel;

	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public AppCheckVersionDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		// 4 reserves listener slots 0 to 3 for the four observable fields read in executeBindings.
		super(bindingComponent, root, 4);

		// mapBindings collects six tagged views: the root layout at index 0 and the other five at
		// indexes 1 to 5.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

		this.confirmButton = (android.widget.Button) bindings[5];
		this.confirmButton.setTag(null);

		this.layoutContent = (android.widget.LinearLayout) bindings[0];
		this.layoutContent.setTag(null);

		this.imageIcon = (android.widget.ImageView) bindings[1];
		this.imageIcon.setTag(null);

		this.titleText = (android.widget.TextView) bindings[2];
		this.titleText.setTag(null);

		this.cancelButton = (android.widget.Button) bindings[3];
		this.cancelButton.setTag(null);

		this.divider = (android.view.View) bindings[4];
		this.divider.setTag(null);

		setRootTag(root);

		// Sets the flags to 0x20, so the first pass reads every field and sets every view,
		// including both click commands.
		invalidateAll();

	}



	public static AppCheckVersionDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent component) {
		// Only a root inflated from dialog_app_check_app_version has this tag; any other view
		// raises a RuntimeException.
		if (!"layout/dialog_app_check_app_version_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AppCheckVersionDialogBinding(component, view);
	}

	/**
	 * Slot 0 is registered to viewModel.forced, so this sets bit 0x1, which drives the visibility
	 * of the cancel button and divider.
	 */
	private boolean onLoadingChanged(android.databinding.ObservableField<Boolean> ObservableField, int fieldId) {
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
	 * Slot 1 holds viewModel.hasPicUrl, and its bit 0x2 drives the icon's visibility.
	 */
	private boolean onVisibleChanged(android.databinding.ObservableField<Boolean> ObservableField, int fieldId) {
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
	 * Slot 2 holds viewModel.picUrl, and its bit 0x4 reloads the icon image.
	 */
	private boolean onTitleChanged(android.databinding.ObservableField<String> ObservableField, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
					this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 3 holds viewModel.content, and its bit 0x8 updates the text of the title TextView.
	 */
	private boolean onContentChanged(android.databinding.ObservableField<String> ObservableField, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
					this.mDirtyFlags |= 0x8L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Bit 0x10 is part of every mask in executeBindings, so a new view model refreshes all views
	 * and moves all four registrations.
	 */
	public void setViewModel(AppUpdateDialog.AppUpdateViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		// binding variable id of viewModel
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		com.lanlalin.common.command.ReplyCommand viewModelCancelCommandAndroidDatabindingCommonCommandReplyCommand = null;
		boolean viewModelForcedValue = false;
		boolean viewModelHasPicUrlValue = false;
		android.databinding.ObservableField<java.lang.Boolean> viewModelHasPicUrlAndroidDatabindingObservableFieldBoolean = null;
		java.lang.Boolean viewModelForcedGet = null;
		java.lang.Boolean viewModelHasPicUrlGet = null;
		com.lanlalin.common.command.ReplyCommand viewModelConfirmCommandAndroidDatabindingCommonCommandReplyCommand = null;
		android.databinding.ObservableField<java.lang.Boolean> viewModelForcedAndroidDatabindingObservableFieldBoolean = null;
		android.databinding.ObservableField<java.lang.String> viewModelPicUrlAndroidDatabindingObservableField = null;
		int imageVisibility = 0;
		java.lang.String viewModelContentString = null;
		AppUpdateDialog.AppUpdateViewModel viewModel = this.viewModel;
		int cancelVisibility = 0;
		java.lang.String viewModelPicUrlString = null;
		android.databinding.ObservableField<java.lang.String> viewModelContentAndroidDatabindingObservableField = null;
		// 0x3f covers all six change bits, so this block is skipped only when nothing is dirty.
		if ((dirtyFlags & 0x3fL) != 0) {



			// 0x31 is 0x20 | 0x10 | 0x1, meaning full invalidation, a new view model or forced
			// changing.
			if (((dirtyFlags & 0x31L)) != 0) {
					if (viewModel != null) {
						// read viewModel.forced
						viewModelForcedAndroidDatabindingObservableFieldBoolean = viewModel.forced;
					}
					updateRegistration(0, viewModelForcedAndroidDatabindingObservableFieldBoolean);


					if (viewModelForcedAndroidDatabindingObservableFieldBoolean != null) {
						// read viewModel.forced.get()
						viewModelForcedGet = viewModelForcedAndroidDatabindingObservableFieldBoolean.get();
					}
					// safeUnbox turns a null Boolean into false, so with no view model or an unset
					// field the cancel button stays visible.
					viewModelForcedValue = android.databinding.DynamicUtil.safeUnbox(viewModelForcedGet);
				if((dirtyFlags & 0x31L) != 0) {
					if(viewModelForcedValue) {
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x40L;
					}
				}


					// a forced update hides the cancel button and its divider
					cancelVisibility = ((viewModelForcedValue) ? (8) : (0));
			}


				// The commands are plain fields without listeners, so they are re-read only when a
				// new view model arrives or everything is invalidated (0x30).
				if (((dirtyFlags & 0x30L)) != 0) {
					if (viewModel != null) {
						// read viewModel.confirmCommand
						viewModelConfirmCommandAndroidDatabindingCommonCommandReplyCommand = viewModel.confirmCommand;
						// read viewModel.cancelCommand
						viewModelCancelCommandAndroidDatabindingCommonCommandReplyCommand = viewModel.cancelCommand;
					}
				}
				// 0x32 adds hasPicUrl's bit 0x2 to the view-model and invalidation bits.
				if (((dirtyFlags & 0x32L)) != 0) {
					if (viewModel != null) {
						// read viewModel.hasPicUrl
						viewModelHasPicUrlAndroidDatabindingObservableFieldBoolean = viewModel.hasPicUrl;
					}
					updateRegistration(1, viewModelHasPicUrlAndroidDatabindingObservableFieldBoolean);


					if (viewModelHasPicUrlAndroidDatabindingObservableFieldBoolean != null) {
						// read viewModel.hasPicUrl.get()
						viewModelHasPicUrlGet = viewModelHasPicUrlAndroidDatabindingObservableFieldBoolean.get();
					}
					viewModelHasPicUrlValue = android.databinding.DynamicUtil.safeUnbox(viewModelHasPicUrlGet);
				if((dirtyFlags & 0x32L) != 0) {
					if(viewModelHasPicUrlValue) {
							dirtyFlags |= 0x200L;
					}
					else {
							dirtyFlags |= 0x100L;
					}
				}


					// 0 is View.VISIBLE and 8 is View.GONE, so a null or false hasPicUrl removes
					// the icon from the layout.
					imageVisibility = ((viewModelHasPicUrlValue) ? (0) : (8));
				}
				// 0x34 covers picUrl changes. The URL is read independently of hasPicUrl, so the
				// image can be reloaded while the icon is hidden.
				if (((dirtyFlags & 0x34L)) != 0) {
					if (viewModel != null) {
						// read viewModel.picUrl
						viewModelPicUrlAndroidDatabindingObservableField = viewModel.picUrl;
					}
					updateRegistration(2, viewModelPicUrlAndroidDatabindingObservableField);


					if (viewModelPicUrlAndroidDatabindingObservableField != null) {
						// read viewModel.picUrl.get()
						viewModelPicUrlString = viewModelPicUrlAndroidDatabindingObservableField.get();
					}
				}
				// 0x38 covers content changes, together with the view-model and invalidation bits.
				if (((dirtyFlags & 0x38L)) != 0) {
					if (viewModel != null) {
						// read viewModel.content
						viewModelContentAndroidDatabindingObservableField = viewModel.content;
					}
					updateRegistration(3, viewModelContentAndroidDatabindingObservableField);


					if (viewModelContentAndroidDatabindingObservableField != null) {
						// read viewModel.content.get()
						viewModelContentString = viewModelContentAndroidDatabindingObservableField.get();
					}
				}
		}
		// For example, if only picUrl.set(...) fires, the flags are 0x4 and only the loadImage
		// block below runs.
		if ((dirtyFlags & 0x30L) != 0) {

			com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.confirmButton, viewModelConfirmCommandAndroidDatabindingCommonCommandReplyCommand);
			com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.cancelButton, viewModelCancelCommandAndroidDatabindingCommonCommandReplyCommand);
		}
		if ((dirtyFlags & 0x32L) != 0) {

			this.imageIcon.setVisibility(imageVisibility);
		}
		if ((dirtyFlags & 0x34L) != 0) {

			// Runs whenever picUrl, the view model or everything is dirty, and a null URL from a
			// missing view model or unset field is still passed on.
			com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.imageIcon, viewModelPicUrlString, 0, 0, (com.lanlalin.common.command.ReplyCommand) null);
		}
		if ((dirtyFlags & 0x38L) != 0) {

			// The title TextView displays content, so a content change updates this view.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelContentString);
		}
		if ((dirtyFlags & 0x31L) != 0) {

			// Both views share one visibility value, so the divider disappears together with the
			// cancel button.
			this.cancelButton.setVisibility(cancelVisibility);
			this.divider.setVisibility(cancelVisibility);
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
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot numbers follow the registration order in executeBindings: 0 is forced, 1 is
		// hasPicUrl, 2 is picUrl and 3 is content.
		switch (localFieldId) {
		case 0:
			return onLoadingChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
		case 1:
			return onVisibleChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
		case 2:
			return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
		case 3:
			return onContentChanged((android.databinding.ObservableField<String>) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		// 4 is the variable id of viewModel in this layout, and other ids are declined with false.
		case 4:
			setViewModel((AppUpdateDialog.AppUpdateViewModel) variable);
			return true;
		}
		return false;
	}
}
