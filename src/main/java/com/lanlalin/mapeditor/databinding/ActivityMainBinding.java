/*
 * Binds the main screen layout to a MainViewModel, wiring three click commands and a banner widget
 * fed by three observable lists. Changes arrive as bits in mDirtyFlags: setViewModel sets the
 * viewModel bit, onFieldChange sets a list's bit when a registered list reports a change, and
 * invalidateAll replaces all bits with the full-rebind bit. Each of these requests a rebind.
 * executeBindings then takes and clears the bits, rereads only the viewModel members whose masks
 * match, moves list observers onto the current lists and pushes the values into the views through
 * the binding adapters.
 */
package com.lanlalin.mapeditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.binding.adapters.BannerBindAdapters;
import com.lanlalin.mapeditor.entity.BannerEntity;
import com.lanlalin.mapeditor.view.activity.main.MainViewModel;

@SuppressWarnings("unchecked")
public class ActivityMainBinding extends android.databinding.ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by id instead of by tag; rlBanner maps to slot
     * 5 of the bindings array, which is why the constructor does not clear its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlBanner, 5);
    }

    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.ImageView imageView;
    private final com.youth.banner.Banner banner;
    private final com.lanlalin.mapeditor.view.widget.MainItemView itemOne;
    private final com.lanlalin.mapeditor.view.widget.MainItemView itemTwo;
    public final android.widget.RelativeLayout rlBanner;
    private MainViewModel viewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel.banners
        flag 1 (0x2L): viewModel.bannerTitles
        flag 2 (0x4L): viewModel.bannerImages
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;


    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields: slots 0, 1 and 2 hold banners,
        // bannerTitles and bannerImages, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Six views in all: slots 0 to 4 are found by their layout tags and slot 5 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.banner = (com.youth.banner.Banner) bindings[2];
        this.banner.setTag(null);
        this.itemOne = (com.lanlalin.mapeditor.view.widget.MainItemView) bindings[3];
        this.itemOne.setTag(null);
        this.itemTwo = (com.lanlalin.mapeditor.view.widget.MainItemView) bindings[4];
        this.itemTwo.setTag(null);
        this.rlBanner = (android.widget.RelativeLayout) bindings[5];
        setRootTag(root);
        // mDirtyFlags starts at -1, but invalidateAll resets it to the full-rebind bit, so the
        // first executeBindings runs every block, including setStyle.
        invalidateAll();
    }

    // Binds an inflated view, rejecting views whose tag does not belong to this layout.
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings
                // (0x1f, 0x19, 0x1a, 0x18, 0x1c and 0x10), so one pass refreshes everything.
                mDirtyFlags = 0x10L;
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
        // Only id 10, the same id passed to notifyPropertyChanged for the viewModel, is accepted;
        // any other id returns false and leaves the binding unchanged.
        if (10 == variableId) {
            setViewModel((MainViewModel) variable);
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
                return onChangeBanners((android.databinding.ObservableList<BannerEntity>) object, fieldId);
            case 1 :
                return onChangeBannerTitles((android.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBannerImages((android.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanners(android.databinding.ObservableList<BannerEntity> banners, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the list dirty and returns true; other ids are ignored, and the
            // titles and images handlers below follow the same pattern.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBannerTitles(android.databinding.ObservableList<java.lang.String> bannerTitles, int fieldId) {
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
    private boolean onChangeBannerImages(android.databinding.ObservableList<java.lang.String> bannerImages, int fieldId) {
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

    /**
     * Sets bit 0x8, which lies in masks 0x19, 0x1a, 0x18 and 0x1c, so every value read from the
     * viewModel is refreshed; setStyle, guarded by 0x10 alone, is not rerun.
     */
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change reported during binding
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<BannerEntity> androidDatabindingObservableListBanners = null;
        com.lanlalin.common.command.ReplyCommand myMapCommandJavaLangObjectObject = null;
        com.lanlalin.common.command.ReplyCommand newMapCommandJavaLangObjectObject = null;
        com.lanlalin.common.command.ReplyCommand settingCommandJavaLangObjectObject = null;
        android.databinding.ObservableList<java.lang.String> androidDatabindingObservableListString2 = null;
        android.databinding.ObservableList<java.lang.String> androidDatabindingObservableListString3 = null;
        MainViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = banners 0x1 | viewModel 0x8 | full 0x10; a change to bannerTitles alone (0x2)
            // skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        androidDatabindingObservableListBanners = viewModel.banners;
                    }
                // Moves the slot-0 observer to the current list, so later changes to it reach
                // onChangeBanners; with a null viewModel the null list is registered.
                updateRegistration(0, androidDatabindingObservableListBanners);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        androidDatabindingObservableListString2 = viewModel.bannerTitles;
                    }
                updateRegistration(1, androidDatabindingObservableListString2);
            }
            // The three commands have no bit of their own, so they are reread only on a new
            // viewModel or a full rebind (0x18).
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        newMapCommandJavaLangObjectObject = viewModel.newMapCommand;
                        settingCommandJavaLangObjectObject = viewModel.settingCommand;
                        myMapCommandJavaLangObjectObject = viewModel.myMapCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        androidDatabindingObservableListString3 = viewModel.bannerImages;
                    }
                updateRegistration(2, androidDatabindingObservableListString3);
            }
        }
        // Each adapter call below runs under the same mask as the read that produced its value, so
        // an unchanged list is not reapplied.
        if ((dirtyFlags & 0x18L) != 0) {

                ViewBindingAdapters.clickCommand(this.imageView, settingCommandJavaLangObjectObject);
                ViewBindingAdapters.clickCommand(this.itemOne, newMapCommandJavaLangObjectObject);
                ViewBindingAdapters.clickCommand(this.itemTwo, myMapCommandJavaLangObjectObject);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                BannerBindAdapters.loadImages(this.banner, androidDatabindingObservableListString3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                BannerBindAdapters.setTitles(this.banner, androidDatabindingObservableListString2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                BannerBindAdapters.setupBanner(this.banner, androidDatabindingObservableListBanners);
        }
        // applied only on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
                BannerBindAdapters.setStyle(this.banner, 5);
        }
    }
}
