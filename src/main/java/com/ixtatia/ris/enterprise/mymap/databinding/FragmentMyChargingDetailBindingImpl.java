/*
 * Binds the charging-station detail layout to its view model: a title LiveData fills the location
 * title text and a list LiveData feeds the detail RecyclerView. A change to either LiveData, or a
 * new view model, sets bits in mDirtyFlags and requests a rebind; executeBindings clears the bits
 * and rereads only what they mark. Two click callbacks, one on the charging icon and one on the
 * close icon, route through _internalCallbackOnClick to the view model's back and close handlers.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import com.ixtatia.ris.enterprise.mymap.BR;

public class FragmentMyChargingDetailBindingImpl extends FragmentMyChargingDetailBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view sits in a tagged slot 0 to 4, so neither included layouts nor an id table are
        // needed.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentMyChargingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyChargingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the title, slot 1 for the
        // detail list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.chargingDetailContainer.setTag(null);
        this.chargingIcon.setTag(null);
        this.chargingLocationTitle.setTag(null);
        this.closeChargingAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 let _internalCallbackOnClick tell the charging icon apart from the
        // close icon.
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: it lies in the title mask 0xd and the list mask 0xe, and
                // also attaches both click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.mychargingstation.MyChargingStationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixtatia.ris.enterprise.mymap.ui.mychargingstation.MyChargingStationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model, or null, rereads the
            // title and list and moves both observer registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title LiveData and slot 1 the detail list; returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChargingPointDetails((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; any other field id returns false and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargingPointDetails(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelChargingPointDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Cleared under the lock, so a change arriving during this pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        com.ixtatia.ris.enterprise.mymap.ui.mychargingstation.MyChargingStationDetailViewModel viewModel = mViewModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelChargingPointDetails = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelChargingPointDetailsGetValue = null;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTitle
                    viewModelTitle = viewModel.getTitle();
                }
                // Called even with a null LiveData, which drops the observer left on a previous
                // view model's title.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.chargingPointDetails
                    viewModelChargingPointDetails = viewModel.getChargingPointDetails();
                }
                updateLiveDataRegistration(1, viewModelChargingPointDetails);


                if (viewModelChargingPointDetails != null) {
                    // read viewModel.chargingPointDetails.getValue()
                    viewModelChargingPointDetailsGetValue = viewModelChargingPointDetails.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list value may be null and is passed on as is.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.chargingDetailContainer, viewModelChargingPointDetailsGetValue, null);
        }
        // Only the full invalidate sets 0x8, so the listeners are attached once; they read
        // mViewModel at click time, so a view-model swap needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.chargingIcon.setOnClickListener(mCallback3);
            this.closeChargingAddress.setOnClickListener(mCallback4);
        }
        // Example: a title change alone gives 0x1; 0x1 & 0xe is 0, so the list is not rebound, and
        // 0x1 & 0xd updates only the text.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingLocationTitle, viewModelTitleGetValue);
        }
    }
    /**
     * sourceId 1 comes from mCallback3 on chargingIcon and calls onBackPressed; 2 comes from
     * mCallback4 on closeChargingAddress and calls onCloseClicked. Each case reads mViewModel at
     * click time and does nothing when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.mychargingstation.MyChargingStationDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.mychargingstation.MyChargingStationDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle
        flag 1 (0x2L): viewModel.chargingPointDetails
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
