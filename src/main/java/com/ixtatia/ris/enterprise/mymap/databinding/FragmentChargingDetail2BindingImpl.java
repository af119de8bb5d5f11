/*
 * Drives the charging detail layout from a ChargingDetailViewModel. The chargingPointDetails list
 * and selectedIndex feed the chargingDetailContainer RecyclerView, the title LiveData feeds
 * chargingLocationTitle, and taps on chargingIcon and closeChargingAddress call onBackPressed and
 * onCloseClicked. setViewModel, invalidateAll and the three LiveData observers set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and, through
 * masks, refreshes only the group of views whose inputs changed, so a change to the title alone
 * does not rebind the list.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class FragmentChargingDetail2BindingImpl extends FragmentChargingDetail2Binding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions, so they get fixed slots 5 to 7; slots 0
        // to 4 are the root, chargingIcon, closeChargingAddress, chargingLocationTitle and
        // chargingDetailContainer.
        sViewsWithIds.put(R.id.scroll_shadow, 5);
        sViewsWithIds.put(R.id.scroll_shadow2, 6);
        sViewsWithIds.put(R.id.snackbar_container, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentChargingDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChargingDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked: 0 selectedIndex, 1 title, 2 chargingPointDetails,
        // matching the slots used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            );
        this.chargingDetailContainer.setTag(null);
        this.chargingIcon.setTag(null);
        this.chargingLocationTitle.setTag(null);
        this.closeChargingAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three masks used in executeBindings, so assigning it alone
                // reruns every binding.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel does not belong to this layout and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both the 0x1d and 0x1a masks, so a new view model refreshes the list and
            // the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateLiveDataRegistration; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChargingPointDetails((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
        // Only BR._all, the id used for a LiveData value change, marks the selected index dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargingPointDetails(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelChargingPointDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and zeroing the bits inside the lock means a change that lands during this
            // pass sets new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        java.lang.Integer viewModelSelectedIndexGet = null;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel viewModel = mViewModel;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelChargingPointDetailsGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedIndex = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelChargingPointDetails = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is 0x10, 0x8, 0x4 and 0x1: a full rebind, a new view model, a new list or a new
            // index. Both values are read together because the adapter call below needs both; for
            // example, flags of just 0x1 still re-read the list.
            if ((dirtyFlags & 0x1dL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        viewModelSelectedIndex = viewModel.getSelectedIndex();
                        // read viewModel.chargingPointDetails
                        viewModelChargingPointDetails = viewModel.getChargingPointDetails();
                    }
                    // Moves each slot's observer to the current LiveData; with no view model both
                    // slots are given null, so the old LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelSelectedIndex);
                    updateLiveDataRegistration(2, viewModelChargingPointDetails);


                    if (viewModelSelectedIndex != null) {
                        // read viewModel.selectedIndex.getValue()
                        viewModelSelectedIndexGet = viewModelSelectedIndex.getValue();
                    }
                    if (viewModelChargingPointDetails != null) {
                        // read viewModel.chargingPointDetails.getValue()
                        viewModelChargingPointDetailsGet = viewModelChargingPointDetails.getValue();
                    }
            }
            // 0x1a is 0x10, 0x8 and 0x2; a change to the title alone (0x2) skips the list block
            // above, since 0x2 & 0x1d is 0.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Items and selected index may each be null when no view model is set or a LiveData
            // has no value yet.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.chargingDetailContainer, viewModelChargingPointDetailsGet, viewModelSelectedIndexGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners do not depend on view model data, so they are attached only on a full
            // rebind.
            this.chargingIcon.setOnClickListener(mCallback21);
            this.closeChargingAddress.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null title from a missing view model or an unset LiveData is passed on as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingLocationTitle, viewModelTitleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy of mViewModel keeps it from changing between the null check and the call,
        // and a tap with no view model is ignored; case 1 is chargingIcon and case 2 is
        // closeChargingAddress.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
}
