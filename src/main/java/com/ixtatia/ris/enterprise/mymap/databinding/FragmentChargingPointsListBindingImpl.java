/*
 * Binds a charging-points list screen to its view model: four LiveData values from the view model
 * drive the list contents, the title text, whether the list or the no-result views get a visible
 * input, and the visibility of the QR scan button and a companion view. Each LiveData change or
 * view-model swap sets a bit in mDirtyFlags and requests a rebind. executeBindings later clears
 * those bits and rereads only the values whose bits were set, moving each observer registration as
 * it goes. Clicks on the QR scan button reach _internalCallbackOnClick through mCallback1, which
 * forwards them to the view model.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class FragmentChargingPointsListBindingImpl extends FragmentChargingPointsListBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 8 to 11 in the bindings
        // array, after the tagged views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_divider, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.search_input, 10);
        sViewsWithIds.put(R.id.scroll_shadow, 11);
    }
    /**
     * The root layout and the slot-3 view have no public field in the base binding, so this class
     * keeps them itself; slot 3 takes the same visibility input as the QR button.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View mboundView3;
    /**
     * Built once; it reads mViewModel only when clicked, so a later setViewModel needs no new
     * listener.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentChargingPointsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array (slots 0 to 11) from the root's tagged views and the
        // id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChargingPointsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3 used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[10]
            , (android.view.View) bindings[8]
            );
        // The layout tags only serve to locate views while mapping, so they are cleared once each
        // view is in its field.
        this.chargingPointsContainer.setTag(null);
        this.chargingPointsTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.noResultDescription.setTag(null);
        this.noResultIcon.setTag(null);
        this.noResultTitle.setTag(null);
        this.qrScanBtn.setTag(null);
        // Links the root view to this binding so later lookups from the view find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is built, because the first executeBindings attaches
        // mCallback1 to the QR button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough, because every update mask in executeBindings
                // includes it; for example 0x20 & 0x31 is nonzero, so all values are reread and
                // the listener is attached.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable and nothing changes.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist.ChargingPointsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist.ChargingPointsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in all four update masks, so a new view model, or null, rereads all
            // four LiveData values and moves every observer registration to the new objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 QR visibility, 1
        // no-result, 2 stations list, 3 title; returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsQrScanButtonVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasNoResult((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStationsList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsQrScanButtonVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsQrScanButtonVisible, int fieldId) {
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
    private boolean onChangeViewModelHasNoResult(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelHasNoResult, int fieldId) {
        // Same rule as above, marking bit 0x2 for the no-result value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationsList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelStationsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands while bindings
            // run sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: null title and
        // list, and false for both booleans.
        java.lang.String viewModelTitleGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsQrScanButtonVisible = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelStationsListGetValue = null;
        boolean viewModelIsQrScanButtonVisibleGetValue = false;
        boolean viewModelHasNoResultGetValue = false;
        boolean viewModelHasNoResultGetValueNot = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelTitle = null;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist.ChargingPointsListViewModel viewModel = mViewModel;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelHasNoResult = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelStationsList = null;

        // 0x3f is the union of all six bits, so any set bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isQrScanButtonVisible
                    viewModelIsQrScanButtonVisible = viewModel.isQrScanButtonVisible();
                }
                // Called even when the LiveData is null, so any observer left on the previous view
                // model's LiveData for slot 0 is dropped.
                updateLiveDataRegistration(0, viewModelIsQrScanButtonVisible);


                if (viewModelIsQrScanButtonVisible != null) {
                    // read viewModel.isQrScanButtonVisible.getValue()
                    viewModelIsQrScanButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsQrScanButtonVisible.getValue());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasNoResult
                    viewModelHasNoResult = viewModel.getHasNoResult();
                }
                updateLiveDataRegistration(1, viewModelHasNoResult);


                if (viewModelHasNoResult != null) {
                    // read viewModel.hasNoResult.getValue()
                    viewModelHasNoResultGetValue = ViewDataBinding.safeUnbox(viewModelHasNoResult.getValue());
                }


                // read !viewModel.hasNoResult.getValue()
                viewModelHasNoResultGetValueNot = !viewModelHasNoResultGetValue;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stationsList
                    viewModelStationsList = viewModel.getStationsList();
                }
                updateLiveDataRegistration(2, viewModelStationsList);


                if (viewModelStationsList != null) {
                    // read viewModel.stationsList.getValue()
                    viewModelStationsListGetValue = viewModelStationsList.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTitle
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getTitle.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
        }
        // Example: if only hasNoResult changed, dirtyFlags is 0x2; 0x2 & 0x31, 0x34 and 0x38 are
        // all 0, so only these four views are updated.
        if ((dirtyFlags & 0x32L) != 0) {
            this.chargingPointsContainer.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelHasNoResultGetValueNot));
            this.noResultDescription.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelHasNoResultGetValue));
            this.noResultIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelHasNoResultGetValue));
            this.noResultTitle.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelHasNoResultGetValue));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The view model's current list, possibly null, is handed to the shared adapter
            // binding for the RecyclerView.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.chargingPointsContainer, viewModelStationsListGetValue, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingPointsTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The slot-3 view and the QR button share one flag and one value, so they change
            // visibility together.
            this.mboundView3.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsQrScanButtonVisibleGetValue));
            this.qrScanBtn.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsQrScanButtonVisibleGetValue));
        }
        // Only bit 0x20, set by invalidateAll, attaches the listener; mCallback1 never changes, so
        // a view-model swap does not need to touch it.
        if ((dirtyFlags & 0x20L) != 0) {
            this.qrScanBtn.setOnClickListener(mCallback1);
        }
    }
    /**
     * Receives clicks from mCallback1; sourceId is not checked because this binding has only one
     * callback. When no view model is bound, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist.ChargingPointsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onQrCodeScan();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isQrScanButtonVisible
        flag 1 (0x2L): viewModel.hasNoResult
        flag 2 (0x4L): viewModel.stationsList
        flag 3 (0x8L): viewModel.getTitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
