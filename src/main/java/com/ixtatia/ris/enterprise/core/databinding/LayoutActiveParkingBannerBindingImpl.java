/*
 * Binds the active parking banner layout to a MapViewModel through four LiveData values. They
 * drive the spinner's visibility, whether the banner is clickable, the expanded or collapsed set
 * of views, the address text and the parking icon. Two click callbacks forward banner taps and
 * stop-button taps to the view model. Each LiveData change, a new view model or a full
 * invalidation sets bits in mDirtyFlags and schedules a rebind. executeBindings then takes a
 * snapshot of the bits, re-reads only the affected values, re-registers the LiveData observers and
 * updates only the views tied to those bits.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;

public class LayoutActiveParkingBannerBindingImpl extends LayoutActiveParkingBannerBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views referenced solely by id are listed, in slots 10 to 13; slots 0 to 9 belong to
        // views that carry binding expressions and are located by their binding tags during
        // mapBindings.
        sViewsWithIds.put(R.id.parking_background, 10);
        sViewsWithIds.put(R.id.parking_right_arrow, 11);
        sViewsWithIds.put(R.id.parking_title, 12);
        sViewsWithIds.put(R.id.parking_time_detail, 13);
    }
    // views
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView9;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback17;
    @NonNull
    private final View.OnClickListener mCallback16;

    public LayoutActiveParkingBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 9 for bound views and 10 to 13 for the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutActiveParkingBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange. The casts follow slot numbers, so each cast must match the view placed in
        // that slot.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[8]
            , (android.widget.Chronometer) bindings[13]
            , (android.widget.Chronometer) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[12]
            );
        this.activeParkingAddressGroup.setTag(null);
        // The loading spinner has no field in the base class, so it is kept here, taken from slot
        // 9.
        this.mboundView9 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[9];
        this.mboundView9.setTag(null);
        this.parkingAddress.setTag(null);
        this.parkingBanner.setTag(null);
        this.parkingDurationIcon.setTag(null);
        this.parkingIcon.setTag(null);
        this.parkingIconCollapsed.setTag(null);
        this.parkingRightArrowShort.setTag(null);
        this.parkingSessionStop.setTag(null);
        this.parkingTimeShort.setTag(null);
        // Tagging the root with this binding after clearing the view tags lets later lookups on
        // the root return this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every update mask in executeBindings includes it (0x31,
                // 0x32, 0x34, 0x38 and 0x20 itself), so a full invalidation refreshes all views
                // and installs the stop-button listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag, including bits set by LiveData changes, has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelParking id is accepted, and any other id returns false without
        // changing state. A value of another type fails the cast with ClassCastException.
        if (BR.viewModelParking == variableId) {
            setViewModelParking((com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelParking(@Nullable com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel ViewModelParking) {
        // Flag 0x10 is in each of the four LiveData masks, so a new view model forces all four
        // values to be read again and their observers moved. It is not in the 0x20 mask, so the
        // stop-button listener is not reinstalled.
        this.mViewModelParking = ViewModelParking;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModelParking);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slot numbers passed to updateLiveDataRegistration in
        // executeBindings, and an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelParkingFetchParkingSessionDetailProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelParkingExpandParkingDetail((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelParkingActiveParkingBannerAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelParkingActiveParkingBannerIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelParkingFetchParkingSessionDetailProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelParkingFetchParkingSessionDetailProgress, int fieldId) {
        // LiveData notifications arrive with BR._all, so only that id sets flag 0x1, and returning
        // true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The next three handlers repeat this pattern with flag 0x2 for the expand state, 0x4 for the
     * address and 0x8 for the icon.
     */
    private boolean onChangeViewModelParkingExpandParkingDetail(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelParkingExpandParkingDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkingActiveParkingBannerAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelParkingActiveParkingBannerAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkingActiveParkingBannerIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelParkingActiveParkingBannerIcon, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model, a LiveData or its value is null: false for
        // booleans, null for the address and 0 for the icon.
        boolean viewModelParkingFetchParkingSessionDetailProgressGetValueIsTrue = false;
        java.lang.String viewModelParkingActiveParkingBannerAddressGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModelParking = mViewModelParking;
        java.lang.Boolean viewModelParkingFetchParkingSessionDetailProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelParkingFetchParkingSessionDetailProgress = null;
        int viewModelParkingActiveParkingBannerIconGetValue = 0;
        boolean viewModelParkingExpandParkingDetailAndViewModelParkingFetchParkingSessionDetailProgressGetValueIsTrue = false;
        boolean notViewModelParkingExpandParkingDetailGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelParkingActiveParkingBannerIcon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelParkingFetchParkingSessionDetailProgressGetValue = false;
        java.lang.Boolean viewModelParkingExpandParkingDetailGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelParkingExpandParkingDetail = null;
        java.lang.Integer boxedViewModelParkingActiveParkingBannerIconGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelParkingActiveParkingBannerAddress = null;

        // 0x3f covers flags 0 to 5, and each inner mask pairs one LiveData flag with the
        // view-model flag 0x10 and the invalidation flag 0x20. For example, after only
        // setViewModelParking, dirtyFlags is 0x10, and 0x10 & 0x31 is non-zero, so the progress
        // branch runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelParking != null) {
                        // read viewModel.fetchParkingSessionDetailProgress
                        viewModelParkingFetchParkingSessionDetailProgress = viewModelParking.getFetchParkingSessionDetailProgress();
                    }
                    // Registering a null LiveData, as when the view model is null, removes the
                    // observer held in slot 0, and a different LiveData replaces the old one.
                    updateLiveDataRegistration(0, viewModelParkingFetchParkingSessionDetailProgress);


                    if (viewModelParkingFetchParkingSessionDetailProgress != null) {
                        // read viewModel.fetchParkingSessionDetailProgress.getValue()
                        viewModelParkingFetchParkingSessionDetailProgressGetValue = viewModelParkingFetchParkingSessionDetailProgress.getValue();
                    }


                    // read viewModel.fetchParkingSessionDetailProgress.getValue().booleanValue()
                    viewModelParkingFetchParkingSessionDetailProgressGetValueIsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelParkingFetchParkingSessionDetailProgressGetValue);
                    // read !(viewModel.fetchParkingSessionDetailProgress.getValue().booleanValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelParkingFetchParkingSessionDetailProgressGetValue = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelParkingFetchParkingSessionDetailProgressGetValueIsTrue));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelParking != null) {
                        // read viewModel.getExpandParkingDetail()
                        viewModelParkingExpandParkingDetail = viewModelParking.getExpandParkingDetail();
                    }
                    updateLiveDataRegistration(1, viewModelParkingExpandParkingDetail);


                    if (viewModelParkingExpandParkingDetail != null) {
                        // read viewModel.getExpandParkingDetail().getValue()
                        viewModelParkingExpandParkingDetailGetValue = viewModelParkingExpandParkingDetail.getValue();
                    }


                    // read viewModel.getExpandParkingDetail().getValue().booleanValue()
                    viewModelParkingExpandParkingDetailAndViewModelParkingFetchParkingSessionDetailProgressGetValueIsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelParkingExpandParkingDetailGetValue);
                    // read !(viewModel.getExpandParkingDetail().getValue().booleanValue())
                    notViewModelParkingExpandParkingDetailGetValue = !viewModelParkingExpandParkingDetailAndViewModelParkingFetchParkingSessionDetailProgressGetValueIsTrue;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelParking != null) {
                        // read viewModel.activeParkingBannerAddress
                        viewModelParkingActiveParkingBannerAddress = viewModelParking.getActiveParkingBannerAddress();
                    }
                    updateLiveDataRegistration(2, viewModelParkingActiveParkingBannerAddress);


                    if (viewModelParkingActiveParkingBannerAddress != null) {
                        // read viewModel.activeParkingBannerAddress.getValue()
                        viewModelParkingActiveParkingBannerAddressGetValue = viewModelParkingActiveParkingBannerAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelParking != null) {
                        // read viewModel.activeParkingBannerIcon
                        viewModelParkingActiveParkingBannerIcon = viewModelParking.getActiveParkingBannerIcon();
                    }
                    updateLiveDataRegistration(3, viewModelParkingActiveParkingBannerIcon);


                    if (viewModelParkingActiveParkingBannerIcon != null) {
                        // read viewModel.activeParkingBannerIcon.getValue()
                        boxedViewModelParkingActiveParkingBannerIconGetValue = viewModelParkingActiveParkingBannerIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.activeParkingBannerIcon.getValue())
                    viewModelParkingActiveParkingBannerIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(boxedViewModelParkingActiveParkingBannerIconGetValue);
            }
        }
        // The expand value shows or hides the address group, while its negation drives the four
        // collapsed-only views, so one flag switches the two sets in opposite directions.
        if ((dirtyFlags & 0x32L) != 0) {

            this.activeParkingAddressGroup.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelParkingExpandParkingDetailAndViewModelParkingFetchParkingSessionDetailProgressGetValueIsTrue));
            this.parkingDurationIcon.setVisibility(BindingConversionsKt.convertBooleanToVisibility(notViewModelParkingExpandParkingDetailGetValue));
            this.parkingIconCollapsed.setVisibility(BindingConversionsKt.convertBooleanToVisibility(notViewModelParkingExpandParkingDetailGetValue));
            this.parkingRightArrowShort.setVisibility(BindingConversionsKt.convertBooleanToVisibility(notViewModelParkingExpandParkingDetailGetValue));
            this.parkingTimeShort.setVisibility(BindingConversionsKt.convertBooleanToVisibility(notViewModelParkingExpandParkingDetailGetValue));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView9.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelParkingFetchParkingSessionDetailProgressGetValueIsTrue));
            // setOnClick installs mCallback16 and sets clickable to the negated progress value, so
            // the banner is not clickable while a session detail fetch is in progress.
            ViewBindingAdapter.setOnClick(this.parkingBanner, mCallback16, androidxDatabindingViewDataBindingSafeUnboxViewModelParkingFetchParkingSessionDetailProgressGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The address may be null here when the view model, its LiveData or the value is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingAddress, viewModelParkingActiveParkingBannerAddressGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The expanded and collapsed icons always receive the same resource id.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.parkingIcon, viewModelParkingActiveParkingBannerIconGetValue);
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.parkingIconCollapsed, viewModelParkingActiveParkingBannerIconGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full invalidation sets 0x20, so this runs after construction or
            // invalidateAll; the listener reads the current view model at click time, so it need
            // not be reinstalled when the view model changes.
            this.parkingSessionStop.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Both cases read mViewModelParking when the click happens, so taps follow a later
        // setViewModelParking and are ignored while the field is null.
        switch(sourceId) {
            case 1: {
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModelParking = mViewModelParking;
                if (viewModelParking != null) {
                    viewModelParking.onActiveParkingLabelClicked();
                }
                break;
            }
            case 2: {
                com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModelParking = mViewModelParking;
                if (viewModelParking != null) {
                    viewModelParking.onStopParkingClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fetchParkingSessionDetailProgress
        flag 1 (0x2L): viewModel.expandParkingDetail
        flag 2 (0x4L): viewModel.activeParkingBannerAddress
        flag 3 (0x8L): viewModel.activeParkingBannerIcon
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
