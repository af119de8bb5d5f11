/*
 * Binds a ParkingCardOrderViewModel to the order-card layout. Five LiveData values (order in
 * progress, different shipping address, shipping address text, address text and name text) drive
 * the button's processing state, three texts, a divider, two groups and a switch, and eleven
 * clickable views are routed back to three view-model actions. Each change is recorded as a bit in
 * mDirtyFlags by setViewModel, invalidateAll or a LiveData observer callback, which then requests
 * a rebind. executeBindings later takes and clears those bits and touches only the views they
 * affect. Switch toggles go back into the view model through an inverse binding listener.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implements the generated click Listener so that every OnClickListener built in the constructor
 * calls _internalCallbackOnClick with its own numeric id, and one switch statement can dispatch
 * all eleven clicks.
 */
public class LeafpageParkingOrderCardBindingImpl extends LeafpageParkingOrderCardBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16–25 of the bindings array; these views have ids but no binding
     * expressions, while slots 0–15 are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.title_divider, 17);
        sViewsWithIds.put(R.id.shipping_title, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.name_divider, 20);
        sViewsWithIds.put(R.id.address_divider, 21);
        sViewsWithIds.put(R.id.different_shipping_title, 22);
        sViewsWithIds.put(R.id.shipping_address_title, 23);
        sViewsWithIds.put(R.id.add_address_divider, 24);
        sViewsWithIds.put(R.id.add_new_address_divider, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private androidx.databinding.InverseBindingListener switchAddAddressandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes. It reads mViewModel once, and it writes
        // nothing if the view model or its LiveData is null. Setting the value makes the LiveData
        // observer mark bit 0x2, so a rebind follows; setChecked in that rebind then finds the
        // switch already in that state.
        @Override
        public void onChange() {
            // Writes the switch state into viewModel.getDifferentShippingAddress()
            boolean checked = switchAddAddress.isChecked();
            // localize variables for thread safety
            // viewModel.getDifferentShippingAddress()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDifferentShippingAddress = null;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDifferentShippingAddress() != null
            boolean viewModelDifferentShippingAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDifferentShippingAddress = viewModel.getDifferentShippingAddress();

                viewModelDifferentShippingAddressJavaLangObjectNull = (viewModelDifferentShippingAddress) != (null);
                if (viewModelDifferentShippingAddressJavaLangObjectNull) {




                    viewModelDifferentShippingAddress.setValue(((boolean) (checked)));
                }
            }
        }
    };

    /**
     * Starts with every bit set. Bits: 0x1 orderInProgress, 0x2 differentShippingAddress, 0x4
     * shippingAddressText, 0x8 addressText, 0x10 nameText, 0x20 view model replaced, 0x40 full
     * rebind. Bits from 0x80 upward are only ever set on the local copy inside executeBindings,
     * where they record which branch a derived value took.
     */
    private long mDirtyFlags = -1L;
    // OnClickListeners for the variables
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Listeners are final and read mViewModel only at click time, so they are attached once and
     * keep working after setViewModel swaps the view model.
     */
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings walks the inflated tree and fills a 26-slot array, one slot per bound or
     * id-carrying view, using sViewsWithIds for slots 16–25.
     */
    public LeafpageParkingOrderCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingOrderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, matching registration ids 0–4 used by
        // updateLiveDataRegistration and the cases in onFieldChange. The casts must keep the base
        // class constructor's parameter order, or views end up in the wrong fields.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.view.View) bindings[25]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (android.view.View) bindings[21]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[22]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (android.view.View) bindings[20]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[23]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[18]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the binding tags the layout used to locate these views, so the tags no longer sit
        // on the views after mapping.
        this.addAddress.setTag(null);
        this.addAddressGroup.setTag(null);
        this.addNewAddressTitle.setTag(null);
        this.address.setTag(null);
        this.addressTitle.setTag(null);
        this.differentAddressDivider.setTag(null);
        this.editAddress.setTag(null);
        this.editName.setTag(null);
        this.editShippingAddress.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is kept here because the base class has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.nameTitle.setTag(null);
        this.newAddressGroup.setTag(null);
        this.orderCardButton.setTag(null);
        this.shippingAddress.setTag(null);
        this.switchAddAddress.setTag(null);
        // Tags the root with this binding so later lookups of the binding from the view find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback79 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 11);
        // Ids 1–6 (name title, name, edit name, address title, address, edit address) call
        // updateProfileData. Ids 7–10 (add address, add new address title, shipping address, edit
        // shipping address) call addNewAddress. Id 11 (order button) calls onClick.
        mCallback74 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 6);
        mCallback70 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 8);
        mCallback75 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 7);
        mCallback71 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        mCallback69 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 9);
        mCallback72 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 4);
        mCallback78 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 10);
        mCallback73 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 5);
        // Schedules the first full binding pass, which also attaches the click and switch
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x40 alone is enough: every block mask in
                // executeBindings includes 0x40, so this one bit forces every view to be updated.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; it clears the flags to zero at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel ViewModel) {
        // Bit 0x20 is part of every block mask, so a new view model, or null, refreshes every
        // value-driven view and re-registers all five LiveData observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id passed to updateLiveDataRegistration; each case ORs
        // one bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10. Unknown ids return false
        // and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDifferentShippingAddress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShippingAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOrderInProgress, int fieldId) {
        // Only BR._all, the id a LiveData change arrives with, marks the field dirty; returning
        // true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDifferentShippingAddress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDifferentShippingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShippingAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShippingAddressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameText, int fieldId) {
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
        // Flags are copied and reset under the lock, so any change that arrives while views are
        // being updated sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShippingAddressText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddressText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDifferentShippingAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOrderInProgress = null;
        java.lang.Boolean viewModelOrderInProgressJavaLangObjectGetValue = null;
        boolean viewModelOrderInProgressGetValue = false;
        java.lang.String viewModelNameTextGetValue = null;
        java.lang.String viewModelShippingAddressTextGetValue = null;
        boolean viewModelShippingAddressTextGetValueIsEmpty = false;
        boolean viewModelShippingAddressTextGetValueNotEmpty = false;
        int differentAddressDividerVisibility = 0;
        boolean viewModelDifferentShippingAddressGetValue = false;
        int addAddressGroupVISIBLEAddAddressGroupGONE = 0;
        int viewModelShippingAddressListVISIBLENewAddressGroupGONE = 0;
        java.lang.String viewModelAddressTextGetValue = null;
        java.lang.Boolean viewModelDifferentShippingAddressJavaLangObjectGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;

        // 0x7f covers bits 0x1–0x40, which are all the triggers that can require re-reading the
        // view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is orderInProgress, view model replaced, or full rebind.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderInProgress
                        ViewModelOrderInProgress = viewModel.getOrderInProgress();
                    }
                    // Points observer slot 0 at the current LiveData, which may differ after a
                    // view model swap; with a null view model, null is passed and nothing is
                    // observed.
                    updateLiveDataRegistration(0, ViewModelOrderInProgress);


                    // safeUnbox below turns a null value into false, so a missing LiveData or
                    // unset value leaves the button not processing.
                    if (ViewModelOrderInProgress != null) {
                        // read viewModel.orderInProgress.getValue()
                        viewModelOrderInProgressJavaLangObjectGetValue = ViewModelOrderInProgress.getValue();
                    }


                    // safe-unbox(viewModel.orderInProgress.getValue())
                    viewModelOrderInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOrderInProgressJavaLangObjectGetValue);
            }
            // 0x66 includes 0x4 because the group visibilities computed later depend on both the
            // switch value and the shipping address text.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.differentShippingAddress
                        ViewModelDifferentShippingAddress = viewModel.getDifferentShippingAddress();
                    }
                    updateLiveDataRegistration(1, ViewModelDifferentShippingAddress);


                    if (ViewModelDifferentShippingAddress != null) {
                        // read viewModel.differentShippingAddress.getValue()
                        viewModelDifferentShippingAddressJavaLangObjectGetValue = ViewModelDifferentShippingAddress.getValue();
                    }


                    // safe-unbox(viewModel.differentShippingAddress.getValue())
                    viewModelDifferentShippingAddressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDifferentShippingAddressJavaLangObjectGetValue);
                // These local-only bits record the branch: 0x400/0x1000 when the switch is on,
                // which enables the shipping-text emptiness check below, and 0x200/0x800 when it
                // is off.
                if((dirtyFlags & 0x66L) != 0) {
                    if(viewModelDifferentShippingAddressGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0x62 excludes the shipping text bit, because the divider visibility and the
                // switch's checked state depend only on differentShippingAddress. For example,
                // true gives VISIBLE and false gives GONE.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelDifferentShippingAddressGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {

                        // read viewModel.differentShippingAddress.getValue() ? View.VISIBLE : View.GONE
                        differentAddressDividerVisibility = ((viewModelDifferentShippingAddressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Reads the shipping text for the shippingAddress TextView; the emptiness check is
            // done separately below, and only when the switch is on.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shippingAddressText
                        ViewModelShippingAddressText = viewModel.getShippingAddressText();
                    }
                    updateLiveDataRegistration(2, ViewModelShippingAddressText);


                    if (ViewModelShippingAddressText != null) {
                        // read viewModel.shippingAddressText.getValue()
                        viewModelShippingAddressTextGetValue = ViewModelShippingAddressText.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressText
                        ViewModelAddressText = viewModel.getAddressText();
                    }
                    updateLiveDataRegistration(3, ViewModelAddressText);


                    if (ViewModelAddressText != null) {
                        // read viewModel.addressText.getValue()
                        viewModelAddressTextGetValue = ViewModelAddressText.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameText
                        ViewModelNameText = viewModel.getNameText();
                    }
                    updateLiveDataRegistration(4, ViewModelNameText);


                    if (ViewModelNameText != null) {
                        // read viewModel.nameText.getValue()
                        viewModelNameTextGetValue = ViewModelNameText.getValue();
                    }
            }
        }
        // Reached only when the switch value is true (bit 0x400 or 0x1000). It re-reads the
        // shipping text so that isEmpty can be computed from the current value.
        if ((dirtyFlags & 0x1400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shippingAddressText
                    ViewModelShippingAddressText = viewModel.getShippingAddressText();
                }
                updateLiveDataRegistration(2, ViewModelShippingAddressText);


                if (ViewModelShippingAddressText != null) {
                    // read viewModel.shippingAddressText.getValue()
                    viewModelShippingAddressTextGetValue = ViewModelShippingAddressText.getValue();
                }


                // A null text leaves IsEmpty false, so NotEmpty becomes true below. A switch that
                // is on with null text therefore shows newAddressGroup, not addAddressGroup.
                if (viewModelShippingAddressTextGetValue != null) {
                    // read viewModel.shippingAddressText.getValue().isEmpty()
                    viewModelShippingAddressTextGetValueIsEmpty = viewModelShippingAddressTextGetValue.isEmpty();
                }
            // 0x1000 is set together with 0x400, so NotEmpty is computed whenever the emptiness
            // check ran.
            if((dirtyFlags & 0x1000L) != 0) {
                    // read !viewModel.shippingAddressText.getValue().isEmpty()
                    viewModelShippingAddressTextGetValueNotEmpty = !viewModelShippingAddressTextGetValueIsEmpty;
            }
        }


        // Worked cases. Switch off: both flags are forced false, so both groups are GONE. Switch
        // on with text "": IsEmpty true, so addAddressGroup is VISIBLE and newAddressGroup is
        // GONE. Switch on with non-empty text: the reverse.
        if ((dirtyFlags & 0x66L) != 0) {

                // read viewModel.differentShippingAddress.getValue() ? viewModel.shippingAddressText.getValue().isEmpty() : false
                viewModelShippingAddressTextGetValueIsEmpty = (!viewModelDifferentShippingAddressGetValue) ? false : viewModelShippingAddressTextGetValueIsEmpty;

                // read viewModel.differentShippingAddress.getValue() ? !viewModel.shippingAddressText.getValue().isEmpty() : false
                viewModelShippingAddressTextGetValueNotEmpty = (!viewModelDifferentShippingAddressGetValue) ? false : viewModelShippingAddressTextGetValueNotEmpty;
            // Local branch bits only; nothing later in this method reads 0x8000, 0x10000, 0x80 or
            // 0x100.
            if((dirtyFlags & 0x66L) != 0) {
                if(viewModelShippingAddressTextGetValueIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x66L) != 0) {
                if(viewModelShippingAddressTextGetValueNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    // read shipping address is empty ? View.VISIBLE : View.GONE
                    addAddressGroupVISIBLEAddAddressGroupGONE = ((viewModelShippingAddressTextGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read shipping address is not empty ? View.VISIBLE : View.GONE
                    viewModelShippingAddressListVISIBLENewAddressGroupGONE = ((viewModelShippingAddressTextGetValueNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only on a full rebind; the listeners are final and read the view model at event time, so
        // view-model or value changes never need them re-attached.
        if ((dirtyFlags & 0x40L) != 0) {

            this.addAddress.setOnClickListener(mCallback75);
            this.addNewAddressTitle.setOnClickListener(mCallback76);
            this.address.setOnClickListener(mCallback73);
            this.addressTitle.setOnClickListener(mCallback72);
            this.editAddress.setOnClickListener(mCallback74);
            this.editName.setOnClickListener(mCallback71);
            this.editShippingAddress.setOnClickListener(mCallback78);
            this.name.setOnClickListener(mCallback70);
            this.nameTitle.setOnClickListener(mCallback69);
            this.orderCardButton.setOnClickListener(mCallback79);
            this.shippingAddress.setOnClickListener(mCallback77);
            // Passing null as the plain checked-change listener leaves the inverse listener as the
            // only thing notified, so toggles reach the view model through onChange above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAddAddress, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchAddAddressandroidCheckedAttrChanged);
        }
        // Same mask as the computation block, so visibilities are applied exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x66L) != 0) {

            this.addAddressGroup.setVisibility(addAddressGroupVISIBLEAddAddressGroupGONE);
            this.newAddressGroup.setVisibility(viewModelShippingAddressListVISIBLENewAddressGroupGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddressTextGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.differentAddressDivider.setVisibility(differentAddressDividerVisibility);
            // The adapter skips the call when the switch already has this state, which stops the
            // inverse listener from echoing the value straight back into the LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAddAddress, viewModelDifferentShippingAddressGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameTextGetValue);
        }
        // Shows or hides the order button's processing state from orderInProgress; a null value
        // shows it as not processing.
        if ((dirtyFlags & 0x61L) != 0) {

            this.orderCardButton.setIsProcessing(viewModelOrderInProgressGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingAddress, viewModelShippingAddressTextGetValue);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor. Every case reads
     * mViewModel once and silently ignores the click when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Order button: onClick on the view model.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick();
                }
                break;
            }
            // Ids 1–6 all call updateProfileData, so the name and address rows and their edit
            // icons share one action.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updateProfileData();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updateProfileData();
                }
                break;
            }
            // Ids 7–10 all call addNewAddress, so the add-address row, its title, the shipping
            // address text and its edit icon share one action.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addNewAddress();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addNewAddress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updateProfileData();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updateProfileData();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addNewAddress();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updateProfileData();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addNewAddress();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updateProfileData();
                }
                break;
            }
        }
    }
}
