/*
 * Binds a TransactionOptionsViewModel to a screen of four option rows (charging, parking, shop,
 * fuel and pay) and an empty-state view. Each row's visibility follows one of the model's boolean
 * LiveData values, and the empty view follows the inverse of the model's anyVisible value. Row
 * clicks are forwarded to the model's matching handler. Changes are tracked in the shared
 * mDirtyFlags bitmask: setModel, LiveData change callbacks and invalidateAll set bits and request
 * a rebind. executeBindings later consumes those bits and updates only the views whose inputs
 * changed.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.ixtatia.mbappfamily.transactions.options.TransactionOptionsViewModel;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.empty.MBEmptyScreenView;

import mercedesbenz.feature.common.views.MBTextAndArrowView;

/**
 * Implements OnClickListener.Listener so each of the four row listeners built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class FragmentTransactionOptionsBindingImpl extends FragmentTransactionOptionsBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included-layout or id-only view tables for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    private final View.OnClickListener mCallback94;
    /**
     * Listener source ids are mCallback91 = 1 (charging), mCallback92 = 2 (parking), mCallback93 =
     * 3 (shop) and mCallback94 = 4 (fuel and pay); the name suffix is not the id.
     */
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback93;
    private final View.OnClickListener mCallback91;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTransactionOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array that the private constructor reads by position: 0 is
        // the root ConstraintLayout, 1 charging, 2 parking, 3 shop, 4 fuel and pay, and 5 the
        // empty screen.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching onFieldChange cases 0 to 4. The views
        // are passed in the superclass's parameter order, which is why bindings[4] comes before
        // bindings[2].
        super(bindingComponent, root, 5
            , (MBTextAndArrowView) bindings[1]
            , (MBEmptyScreenView) bindings[5]
            , (MBTextAndArrowView) bindings[4]
            , (MBTextAndArrowView) bindings[2]
            , (MBTextAndArrowView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has located each view.
        this.mboundView0.setTag(null);
        this.viewCharging.setTag(null);
        this.viewEmptyScreen.setTag(null);
        this.viewFuelAndPay.setTag(null);
        this.viewParking.setTag(null);
        this.viewShop.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 4);
        mCallback92 = new OnClickListener(this, 2);
        mCallback93 = new OnClickListener(this, 3);
        mCallback91 = new OnClickListener(this, 1);
        // Runs last, after the listeners exist, because the first executeBindings pass installs
        // them and reads the model.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 chargingVisible, 0x2 fuelAndPayVisible, 0x4 anyVisible, 0x8 shopVisible,
     * 0x10 parkingVisible, 0x20 model replaced, 0x40 full invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set here, yet every mask tested in executeBindings (0x61, 0x62,
                // 0x64, 0x68, 0x70, 0x7f) includes 0x40. One pass therefore re-reads all
                // properties and reinstalls the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an update is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false so the caller can tell the
        // variable is not part of this layout. A non-null value of another type fails the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((TransactionOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TransactionOptionsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is part of every per-property mask, so a new model makes all five LiveData
            // fields be re-read and re-registered. Listeners are not reinstalled, because 0x40
            // stays clear.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // charging, 1 fuel and pay, 2 any, 3 shop, 4 parking. It returns true only when a dirty
        // bit was set; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChargingVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelFuelAndPayVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelAnyVisible((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelShopVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelParkingVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChargingVisible(MutableLiveData<java.lang.Boolean> ModelChargingVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the row dirty; any other fieldId is ignored
        // and reported as false. The four handlers below follow the same rule, each with its own
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFuelAndPayVisible(MutableLiveData<java.lang.Boolean> ModelFuelAndPayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAnyVisible(LiveData<java.lang.Boolean> ModelAnyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShopVisible(MutableLiveData<java.lang.Boolean> ModelShopVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelParkingVisible(MutableLiveData<java.lang.Boolean> ModelParkingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change arriving during this pass
            // sets fresh bits for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.Boolean> modelChargingVisible = null;
        boolean modelChargingVisibleGetValue = false;
        MutableLiveData<java.lang.Boolean> modelFuelAndPayVisible = null;
        boolean modelFuelAndPayVisibleGetValue = false;
        LiveData<java.lang.Boolean> modelAnyVisible = null;
        boolean modelAnyVisibleGetValueWithInversion = false;
        MutableLiveData<java.lang.Boolean> modelShopVisible = null;
        boolean modelShopVisibleGetValue = false;
        MutableLiveData<java.lang.Boolean> modelParkingVisible = null;
        boolean modelParkingVisibleGetValue = false;
        TransactionOptionsViewModel model = mModel;

        // 0x7f covers every bit. Each inner block re-reads one property when that property's own
        // bit, 0x20 or 0x40 is set. Example: parkingVisible emits, so flags become 0x10; only the
        // 0x70 tests match, and only viewParking's visibility is recomputed.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.chargingVisible
                        modelChargingVisible = model.getChargingVisible();
                    }
                    // Registration runs even when model is null, so slot 0 moves off any LiveData
                    // observed for a previous model.
                    updateLiveDataRegistration(0, modelChargingVisible);


                    // read safeUnbox(model.chargingVisible.getValue())
                    modelChargingVisibleGetValue = ViewDataBinding.safeUnbox(modelChargingVisible != null ? modelChargingVisible.getValue() : null);
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.fuelAndPayVisible
                        modelFuelAndPayVisible = model.getFuelAndPayVisible();
                    }
                    updateLiveDataRegistration(1, modelFuelAndPayVisible);


                    // read safeUnbox(model.fuelAndPayVisible.getValue())
                    modelFuelAndPayVisibleGetValue = ViewDataBinding.safeUnbox(modelFuelAndPayVisible != null ? modelFuelAndPayVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.anyVisible
                        modelAnyVisible = model.getAnyVisible();
                    }
                    updateLiveDataRegistration(2, modelAnyVisible);


                    // read !safeUnbox(model.anyVisible.getValue())
                    modelAnyVisibleGetValueWithInversion = !ViewDataBinding.safeUnbox(modelAnyVisible != null ? modelAnyVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.shopVisible
                        modelShopVisible = model.getShopVisible();
                    }
                    updateLiveDataRegistration(3, modelShopVisible);


                    // read safeUnbox(model.shopVisible.getValue())
                    modelShopVisibleGetValue = ViewDataBinding.safeUnbox(modelShopVisible != null ? modelShopVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.parkingVisible
                        modelParkingVisible = model.getParkingVisible();
                    }
                    updateLiveDataRegistration(4, modelParkingVisible);


                    // read safeUnbox(model.parkingVisible.getValue())
                    modelParkingVisibleGetValue = ViewDataBinding.safeUnbox(modelParkingVisible != null ? modelParkingVisible.getValue() : null);
            }
        }

        // Listeners are set only on full invalidation, not on a model swap. The click handler
        // reads mModel at click time, so it still reaches the current model.
        if ((dirtyFlags & 0x40L) != 0) {

            this.viewCharging.setOnClickListener(mCallback91);
            this.viewFuelAndPay.setOnClickListener(mCallback94);
            this.viewParking.setOnClickListener(mCallback92);
            this.viewShop.setOnClickListener(mCallback93);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The boolean is turned into a visibility value by BindingConversionsKt before it is
            // applied.
            this.viewCharging.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelChargingVisibleGetValue));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.viewEmptyScreen.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelAnyVisibleGetValueWithInversion));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.viewFuelAndPay.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelFuelAndPayVisibleGetValue));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.viewParking.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelParkingVisibleGetValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.viewShop.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShopVisibleGetValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Each case copies
        // mModel to a local once, so the null check and the call use the same reference; a click
        // with no model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                TransactionOptionsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onChargingClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                TransactionOptionsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onParkingClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                TransactionOptionsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onShopClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                TransactionOptionsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onFuelAndPayClicked();
                }
                break;
            }
        }
    }
}
