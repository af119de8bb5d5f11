/*
 * Connects a ChargingCostDetailsViewModel to the cost details layout. It keeps the costs
 * RecyclerView in step with the view model's costItems LiveData and routes taps on the OK button
 * to the view model's onClose. setViewModel, invalidateAll and onFieldChange record what changed
 * as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the parts they mark.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class FragmentChargingCostDetailsBindingImpl extends FragmentChargingCostDetailsBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // title and divider carry no binding expressions, so they are registered here by id and
        // get the fixed slots 3 and 4; slots 0 to 2 hold the root layout, costs and okButton.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.components.dialogfragments.layouts.MBLimitedHeightLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentChargingCostDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChargingCostDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0, the costItems LiveData. bindings[1] to bindings[4]
        // are passed as costs, divider, okButton and title in the order the parent constructor
        // expects.
        super(bindingComponent, root, 1
            , (com.ixtatia.ris.enterprise.shared.ui.custom.FixedFadingEdgesRecyclerView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[3]
            );
        this.costs.setTag(null);
        this.mboundView0 = (com.branovex.mbuidesignkit.interoperability.components.dialogfragments.layouts.MBLimitedHeightLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 on its own still matches both masks in
                // executeBindings, so every binding reruns.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.ChargingCostDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.ChargingCostDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCostItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCostItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem> ViewModelCostItems, int fieldId) {
        // A LiveData value change is reported with BR._all; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Snapshotting and zeroing under the lock means a change that lands during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem> viewModelCostItemsGet = null;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.ChargingCostDetailsViewModel viewModel = mViewModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem> viewModelCostItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.costItems
                    viewModelCostItems = viewModel.getCostItems();
                }
                // Moves the slot 0 observer to whatever list is current, so after the view model
                // is replaced or cleared the old list no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelCostItems);


                if (viewModelCostItems != null) {
                    // read viewModel.costItems.getValue()
                    viewModelCostItemsGet = viewModelCostItems.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When no view model is set or the list has no value, null is passed as the items;
            // this list gets no selected index.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.costs, viewModelCostItemsGet, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener does not depend on view model data, so it is attached only on a full
            // rebind, which the constructor triggers.
            this.okButton.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.ChargingCostDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so a concurrent setViewModel cannot change it
        // between this check and the call; a tap with no view model does nothing, and sourceId is
        // not checked because only one listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClose();
        }
    }
}
