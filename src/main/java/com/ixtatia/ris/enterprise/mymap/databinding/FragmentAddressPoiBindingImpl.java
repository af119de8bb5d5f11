/*
 * Binds the POI address fragment layout to an AddressViewModel and to its included action-button
 * layout. Setting the view model, a full invalidation, or a change reported by an observed
 * LiveData or observable each sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock. It then re-reads only the affected view-model
 * properties, re-registers their observers and writes the results into the views, ending with the
 * included binding. Clicks on the back and close icons return through _internalCallbackOnClick,
 * which forwards them to the view model current at click time.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Implements the generated click Listener so that both click callbacks built in the constructor
 * report back to this object with their source id.
 */
public class FragmentAddressPoiBindingImpl extends FragmentAddressPoiBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total; slot 0, the root layout, includes item_poi_action_buttons,
        // whose binding object is placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_poi_action_buttons"},
            new int[] {7},
            new int[] {com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_poi_action_buttons});
        // Views that have an id but no binding expression are listed here so mapBindings still
        // gives them a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider gets slot 8 only so it can be exposed as a field of the binding.
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.divider, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callbacks with source ids 2 and 1. They hold only the id and route to
     * _internalCallbackOnClick, so they never need rebuilding when the view model changes.
     */
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback51;

    public FragmentAddressPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy and fills a nine-entry array, indexed as the
        // casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddressPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, matching ids 0 to 7 in onFieldChange and in
        // the registration calls of executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionButtonsBinding) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[2]
            );
        // Clears the tags that the data-binding layout processing put on bound views so
        // mapBindings could find them.
        this.btnBack.setTag(null);
        this.categorySearchRecyclerView.setTag(null);
        this.closePoiAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the included action-button binding as contained in this one, so its rebind
        // requests go through this parent.
        setContainedBinding(this.poiActions);
        this.poiAddress.setTag(null);
        this.poiAddressProgressBar.setTag(null);
        this.poiLocationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. It replaces the -1 start value of mDirtyFlags with the
        // single initial-bind flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 is the initial-bind flag, and every group mask in
                // executeBindings includes it, so this bit alone refreshes all views and attaches
                // the click listeners.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        poiActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or failing that, if the included
            // action-button binding has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (poiActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel) variable);
        }
        else {
            // Any id other than viewModel is rejected with false, which tells the caller that this
            // layout declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 marks the view model itself as replaced. With it, every property group is
            // re-read and all observers move to the new instance's data. A null view model is
            // allowed: the reads are skipped and the views get null texts and false-based
            // visibilities.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Notifies observers of the viewModel property first, then schedules a rebind;
        // executeBindings runs later, not inside this call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the included layout is observed with the same
        // owner as this binding's LiveData.
        poiActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration.
        // Each case casts the notifying object back to the type registered in that slot and marks
        // the matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtons((com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem) object, fieldId);
            case 1 :
                return onChangeViewModelIsCategoryListVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingAddress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBackVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePoiActions((com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionButtonsBinding) object, fieldId);
            case 6 :
                return onChangeViewModelAddress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPoiCategoryButtons((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelActionButtons(com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem ViewModelActionButtons, int fieldId) {
        // Only a whole-object change (BR._all) is recorded. A notification for a single property
        // id returns false and causes no rebind. Every handler below follows this rule with its
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCategoryListVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsCategoryListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingAddress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBackVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoiActions(com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionButtonsBinding PoiActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoiCategoryButtons(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelPoiCategoryButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock. A change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelIsCategoryListVisibleGetValue = null;
        int ViewModelBackBtnVisibilityLiveDataViewVisibleViewGONE = 0;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem ViewModelActionButtons = null;
        int ViewModelLoadingAddressGetValueViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBackVisible = null;
        java.lang.Boolean ViewModelIsBackVisibleGetValue = null;
        java.lang.String ViewModelTitleGetValue = null;
        java.lang.String ViewModelAddressGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsCategoryListVisible = null;
        java.util.ArrayList ViewModelPoiCategoryButtonsJavaLangObjectNull = null;
        com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel ViewModel = mViewModel;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingAddress = null;
        java.lang.Boolean ViewModelLoadingAddressGetValue = null;
        int ViewModelLoadingAddressGetValueViewINVISIBLEViewVISIBLE4 = 0;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelPoiCategoryButtons = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAddressGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryListVisibleGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelAddress = null;

        // 0x3df is every bit except 0x20. A change reported only by poiActions skips all
        // view-model reads, leaving just the executeBindingsOn call at the end.
        if ((dirtyFlags & 0x3dfL) != 0) {
            // Each group runs when its own property changed, when the view model was replaced
            // (0x100) or on a full bind (0x200). For example, setViewModel after invalidateAll
            // leaves 0x300, which matches every group.
            if ((dirtyFlags & 0x301L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.actionButtons
                    ViewModelActionButtons = ViewModel.getActionButtons();
                }
                // Re-registering slot 0 moves the observer to the current actionButtons object, or
                // drops it when the view model is null.
                updateRegistration(0, ViewModelActionButtons);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.isCategoryListVisible
                    ViewModelIsCategoryListVisible = ViewModel.isCategoryListVisible();
                }
                // LiveData slots are observed through the binding's lifecycle owner; slot 1 must
                // match its case in onFieldChange.
                updateLiveDataRegistration(1, ViewModelIsCategoryListVisible);


                if (ViewModelIsCategoryListVisible != null) {
                    // read viewModel.isCategoryListVisible.getValue()
                    ViewModelIsCategoryListVisibleGetValue = ViewModelIsCategoryListVisible.getValue();
                }
                // safeUnbox turns a null value, including one caused by a missing view model or
                // LiveData, into false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryListVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsCategoryListVisibleGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.loadingAddress
                    ViewModelLoadingAddress = ViewModel.getLoadingAddress();
                }
                updateLiveDataRegistration(2, ViewModelLoadingAddress);


                if (ViewModelLoadingAddress != null) {
                    // read viewModel.loadingAddress.getValue()
                    ViewModelLoadingAddressGetValue = ViewModelLoadingAddress.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAddressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLoadingAddressGetValue);
            // In the local copy, bits 0x800 and 0x2000 record the loading branch and 0x400 and
            // 0x1000 the not-loading one. While loading, the address text is INVISIBLE, which
            // keeps its layout space, and the spinner is VISIBLE. Otherwise the text is VISIBLE
            // and the spinner GONE.
            if((dirtyFlags & 0x304L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAddressGetValue) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }



                    // read (viewModel.loadingAddress.getValue()) ? (View.INVISIBLE) : (View.VISIBLE)
                    ViewModelLoadingAddressGetValueViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAddressGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read (viewModel.loadingAddress.getValue()) ? (View.VISIBLE) : (View.GONE)
                    ViewModelLoadingAddressGetValueViewINVISIBLEViewVISIBLE4 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAddressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.isBackVisible
                    ViewModelIsBackVisible = ViewModel.isBackVisible();
                }
                updateLiveDataRegistration(3, ViewModelIsBackVisible);


                if (ViewModelIsBackVisible != null) {
                    // read viewModel.isBackVisible.getValue()
                    ViewModelIsBackVisibleGetValue = ViewModelIsBackVisible.getValue();
                }
                // isBackVisible is a plain MutableLiveData that may hold null. Null unboxes to
                // false, so the back button stays GONE until a true value arrives. 0x8000 and
                // 0x4000 in the local copy record the branch taken.
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsBackVisibleGetValue);
            if((dirtyFlags & 0x308L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisibleGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }



                    // read (viewModel.isBackVisible.getValue()) ? (View.VISIBLE) : (View.GONE)
                    ViewModelBackBtnVisibilityLiveDataViewVisibleViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Title and address pass through as strings and are null when the view model or its
            // LiveData is null.
            if ((dirtyFlags & 0x310L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                }
                updateLiveDataRegistration(4, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read viewModel.title.getValue()
                    ViewModelTitleGetValue = ViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.address
                    ViewModelAddress = ViewModel.getAddress();
                }
                updateLiveDataRegistration(6, ViewModelAddress);


                if (ViewModelAddress != null) {
                    // read viewModel.address.getValue()
                    ViewModelAddressGetValue = ViewModelAddress.getValue();
                }
            }
            // The current list held by poiCategoryButtons, or null, is handed below to the
            // RecyclerView adapter binding.
            if ((dirtyFlags & 0x380L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.poiCategoryButtons
                    ViewModelPoiCategoryButtons = ViewModel.getPoiCategoryButtons();
                }
                updateLiveDataRegistration(7, ViewModelPoiCategoryButtons);


                if (ViewModelPoiCategoryButtons != null) {
                    // read viewModel.poiCategoryButtons.getValue()
                    ViewModelPoiCategoryButtonsJavaLangObjectNull = ViewModelPoiCategoryButtons.getValue();
                }
            }
        }
        // Listeners are attached only on a full bind. They look up the view model at click time,
        // so a new view model does not need them reattached.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnBack.setOnClickListener(mCallback51);
            this.closePoiAddress.setOnClickListener(mCallback52);
        }
        // All values are computed above. From here each view is written only when its group's mask
        // matched, so unchanged views are left alone.
        if ((dirtyFlags & 0x308L) != 0) {
            this.btnBack.setVisibility(ViewModelBackBtnVisibilityLiveDataViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.categorySearchRecyclerView.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryListVisibleGetValue));
        }
        if ((dirtyFlags & 0x380L) != 0) {
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.categorySearchRecyclerView, ViewModelPoiCategoryButtonsJavaLangObjectNull, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The included binding receives its item here and is executed last, after this
            // binding's own views are set.
            this.poiActions.setItem(ViewModelActionButtons);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, avoiding needless text updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiAddress, ViewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.poiAddress.setVisibility(ViewModelLoadingAddressGetValueViewINVISIBLEViewVISIBLE);
            this.poiAddressProgressBar.setVisibility(ViewModelLoadingAddressGetValueViewINVISIBLEViewVISIBLE4);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiLocationTitle, ViewModelTitleGetValue);
        }
        // Runs the included binding's pending work after this binding's views are written.
        executeBindingsOn(poiActions);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel viewModel = mViewModel;

        // Source id 1 is the back icon's callback and 2 the close icon's, as created in the
        // constructor. When no view model is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionButtons
        flag 1 (0x2L): viewModel.isCategoryListVisible
        flag 2 (0x4L): viewModel.loadingAddress
        flag 3 (0x8L): viewModel.isBackVisible
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): poiActions
        flag 6 (0x40L): viewModel.address
        flag 7 (0x80L): viewModel.poiCategoryButtons
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flags 10-15 record which branch of the visibility conditionals was taken
    flag mapping end*/
}
