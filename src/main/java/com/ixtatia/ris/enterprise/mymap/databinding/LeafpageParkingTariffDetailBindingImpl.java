/*
 * Connects the parking tariff layout to ParkingTariffDetailViewModel by watching four LiveData
 * fields and writing their values into text views and visibilities. setViewModel, invalidateAll
 * and LiveData changes only set bits in mDirtyFlags and call requestRebind. The executeBindings
 * pass that follows takes and clears the bits under a lock, then reads and re-observes only the
 * LiveData whose bit group is set, and writes only the views tied to those groups. Bit 0x10 (new
 * view model) and bit 0x20 (full invalidation) are part of every group mask, so either one
 * refreshes everything.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class LeafpageParkingTariffDetailBindingImpl extends LeafpageParkingTariffDetailBinding  {

    /**
     * The layout has no included binding layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 18 of the bindings array for views that have an id but no
        // binding expression. Slots 0 to 4 hold the root and the views found by tag, which
        // together make the 19 slots requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.title_divider, 6);
        sViewsWithIds.put(R.id.manage_access_title, 7);
        sViewsWithIds.put(R.id.manage_access_title_divider, 8);
        sViewsWithIds.put(R.id.transaction_fee_disclaimer, 9);
        sViewsWithIds.put(R.id.tariff_divider, 10);
        sViewsWithIds.put(R.id.details_title, 11);
        sViewsWithIds.put(R.id.details_divider, 12);
        sViewsWithIds.put(R.id.mbux_image, 13);
        sViewsWithIds.put(R.id.mbux_parking_image, 14);
        sViewsWithIds.put(R.id.mercedes_me_image, 15);
        sViewsWithIds.put(R.id.mercedes_me_parking_image, 16);
        sViewsWithIds.put(R.id.mbux_text, 17);
        sViewsWithIds.put(R.id.mercedes_me_text, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LeafpageParkingTariffDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 19 views, indexed by
        // tag or by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingTariffDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, slots 0 to 3 in onFieldChange. Each cast
        // index must point at the view the base constructor expects in that parameter position,
        // for example slot 1 for cardOrderText and slot 4 for detailsGroup.
        super(bindingComponent, root, 4
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[9]
            );
        // Views that carry binding expressions are found through tags, so those tags are cleared
        // once they are mapped.
        this.cardOrderText.setTag(null);
        this.detailsGroup.setTag(null);
        this.detailsText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transactionFee.setTag(null);
        // Storing this binding on the root lets a later bind(root) return it instead of creating a
        // second one.
        setRootTag(root);
        // Schedules the first full bind. Without it no view receives a value until the model or a
        // LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffDetailViewModel ViewModel) {
        // The field is written before the bit is set, so a pass started by requestRebind always
        // sees the new model. Bit 0x10 is part of every group mask, so all four LiveData are read
        // again and their observers move to the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHideCardOrderFee((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelParkingCardOrderFee((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTariffDetail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelParkingTransactionFee((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with BR._all. Only that id marks bit 0x1, which limits the next
     * pass to the hideCardOrderFee group.
     */
    private boolean onChangeViewModelHideCardOrderFee(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideCardOrderFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which refreshes only the card order fee text.
     */
    private boolean onChangeViewModelParkingCardOrderFee(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelParkingCardOrderFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which refreshes the details group's visibility and the details text.
     */
    private boolean onChangeViewModelTariffDetail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTariffDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which refreshes only the transaction fee text.
     */
    private boolean onChangeViewModelParkingTransactionFee(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelParkingTransactionFee, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHideCardOrderFeeBoolean = false;
        java.lang.String viewModelParkingCardOrderFeeGetValue = null;
        java.lang.String viewModelTariffDetailGetValue = null;
        boolean tariffDetailJavaLangStringIsEmpty = false;
        boolean viewModelTariffDetailGetValueIsEmptyBoolean = false;
        java.lang.String viewModelParkingTransactionFeeGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffDetailViewModel viewModel = mViewModel;

        // 0x3f covers all six bits, so the pass skips all reads when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x31 is hideCardOrderFee (0x1), view model (0x10) and full invalidation (0x20).
                if ((dirtyFlags & 0x31L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideCardOrderFee = null;
                    if (viewModel != null) {
                        // read viewModel.hideCardOrderFee
                        viewModelHideCardOrderFee = viewModel.getHideCardOrderFee();
                    }
                    // Moves the slot 0 observer to the current LiveData. A null model or LiveData
                    // leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelHideCardOrderFee);

                    java.lang.Boolean viewModelHideCardOrderFeeGetValue = null;
                    if (viewModelHideCardOrderFee != null) {
                        // read viewModel.hideCardOrderFee.getValue()
                        viewModelHideCardOrderFeeGetValue = viewModelHideCardOrderFee.getValue();
                    }

                    // read safeUnbox(!safeUnbox(viewModel.hideCardOrderFee.getValue()))
                    viewModelHideCardOrderFeeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideCardOrderFeeGetValue)));
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelParkingCardOrderFee = null;
                    if (viewModel != null) {
                        // read viewModel.parkingCardOrderFee
                        viewModelParkingCardOrderFee = viewModel.getParkingCardOrderFee();
                    }
                    // Observer for slot 1, handled the same way as slot 0.
                    updateLiveDataRegistration(1, viewModelParkingCardOrderFee);

                    if (viewModelParkingCardOrderFee != null) {
                        // read viewModel.parkingCardOrderFee.getValue()
                        viewModelParkingCardOrderFeeGetValue = viewModelParkingCardOrderFee.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTariffDetail = null;
                    if (viewModel != null) {
                        // read viewModel.tariffDetail
                        viewModelTariffDetail = viewModel.getTariffDetail();
                    }
                    // Observer for slot 2, handled the same way as slot 0.
                    updateLiveDataRegistration(2, viewModelTariffDetail);

                    if (viewModelTariffDetail != null) {
                        // read viewModel.tariffDetail.getValue()
                        viewModelTariffDetailGetValue = viewModelTariffDetail.getValue();
                    }
                    // A null text skips isEmpty and leaves the empty flag false. Examples: null
                    // gives true, "" gives false, and "abc" gives true, so the details group is
                    // shown for null as well as for non-empty text.
                    if (viewModelTariffDetailGetValue != null) {
                        // read viewModel.tariffDetail.getValue().isEmpty()
                        tariffDetailJavaLangStringIsEmpty = viewModelTariffDetailGetValue.isEmpty();
                    }
                    // read !viewModel.tariffDetail.getValue().isEmpty()
                    viewModelTariffDetailGetValueIsEmptyBoolean = !tariffDetailJavaLangStringIsEmpty;
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelParkingTransactionFee = null;
                    if (viewModel != null) {
                        // read viewModel.parkingTransactionFee
                        viewModelParkingTransactionFee = viewModel.getParkingTransactionFee();
                    }
                    // Observer for slot 3, handled the same way as slot 0.
                    updateLiveDataRegistration(3, viewModelParkingTransactionFee);

                    if (viewModelParkingTransactionFee != null) {
                        // read viewModel.parkingTransactionFee.getValue()
                        viewModelParkingTransactionFeeGetValue = viewModelParkingTransactionFee.getValue();
                    }
                }
        }

        // Each write is guarded by the same mask as its read. A value left at its null or false
        // default is never written unless its group was computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardOrderText, viewModelParkingCardOrderFeeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // convertBooleanToVisibility turns the computed flag into a visibility value for the
            // card order text.
            this.cardOrderText.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelHideCardOrderFeeBoolean));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Setting a ConstraintLayout Group's visibility applies it to every view the group
            // references, so the details views appear or hide together.
            this.detailsGroup.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelTariffDetailGetValueIsEmptyBoolean));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, viewModelTariffDetailGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionFee, viewModelParkingTransactionFeeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hideCardOrderFee
        flag 1 (0x2L): viewModel.parkingCardOrderFee
        flag 2 (0x4L): viewModel.tariffDetail
        flag 3 (0x8L): viewModel.parkingTransactionFee
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
