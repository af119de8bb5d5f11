/*
 * Binds a ParkingCardShippingAddressViewModel to the shipping address form in both directions.
 * Five LiveData strings (street, house number, postal code, city and country) fill the matching
 * edit texts. Text typed into those boxes is written back through inverse listeners. Each change
 * is recorded as a bit in mDirtyFlags, set under a lock by LiveData callbacks, setViewModel and
 * invalidateAll. executeBindings takes and clears the bits, then refreshes only the fields whose
 * bits are set. The save button and the country input's end icon pass their clicks to the view
 * model when one is set.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

@SuppressWarnings("unchecked")
public class LeafpageParkingCardShippingAddressBindingImpl extends LeafpageParkingCardShippingAddressBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener, com.ixtatia.ris.enterprise.mymap.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included into this one.
        sIncludes = null;
        // Views that have ids but no binding expressions. mapBindings places them in slots 8 to
        // 16, after the root and the seven bound views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.title_divider, 9);
        sViewsWithIds.put(R.id.shipping_title, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.info, 12);
        sViewsWithIds.put(R.id.street, 13);
        sViewsWithIds.put(R.id.house_no, 14);
        sViewsWithIds.put(R.id.postal_code, 15);
        sViewsWithIds.put(R.id.city, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private android.view.View.OnClickListener mCallback10;
    /**
     * mCallback9 goes to the country input's end icon and mCallback10 to the save button. Both are
     * created once in the constructor and attached only on a full refresh.
     */
    private kotlin.jvm.functions.Function0 mCallback9;

    public LeafpageParkingCardShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total number of view slots: 0 to 7 for the root and the bound views, plus 8 to
        // 16 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingCardShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves one observation slot per LiveData field. Slot numbers 0 to 4 match the cases
        // in onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[4]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[6]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[2]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[3]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the tags of the root and the bound views, which served only to locate them while
        // mapBindings built the bindings array.
        this.country.setTag(null);
        this.edtCity.setTag(null);
        this.edtCountry.setTag(null);
        this.edtHouseNo.setTag(null);
        this.edtPostalCode.setTag(null);
        this.edtStreet.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveAddressButton.setTag(null);
        // Stores this binding on the root view so that a later lookup from the view can find it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // The ids 2 and 1 come back as sourceId. Each callback type here serves a single source,
        // so both handler methods ignore the id.
        mCallback9 = new com.ixtatia.ris.enterprise.mymap.generated.callback.Function0(this, 1);
        // Schedules the first binding pass, which attaches the text watchers and click listeners
        // and loads every field. The listener fields below are already set, because field
        // initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial -1L. 0x40 alone is
                // enough because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // means a binding pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows this
        // binding holds no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass triggered by the bit already sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of all five field masks. A new model therefore reloads every box and
            // moves each LiveData registration to that model. It does not reattach listeners,
            // which depend on 0x40 only.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 house number, 1 street,
        // 2 country, 3 city, 4 postal code. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHouseNumber((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStreet((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountry((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCity((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPostalCode((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHouseNumber(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelHouseNumber, int fieldId) {
        // Only a whole-value change (BR._all) counts, and returning true lets the base class
        // schedule a rebind. Example: a new house number value sets bit 0x1. In the next pass 0x61
        // & 0x1 is non-zero while 0x62, 0x64, 0x68 and 0x70 give zero, so only edtHouseNo is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreet(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelStreet, int fieldId) {
        // Bit 0x2 selects the street block, whose mask is 0x62.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelCountry, int fieldId) {
        // Bit 0x4 selects the country block, whose mask is 0x64.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        // Bit 0x8 selects the city block, whose mask is 0x68.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostalCode(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelPostalCode, int fieldId) {
        // Bit 0x10 selects the postal code block, whose mask is 0x70.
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
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits. That change then gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below works on the same model even if setViewModel runs during
        // the pass.
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel viewModel = mViewModel;
        java.lang.String viewModelStreetGetValue = null;
        java.lang.String viewModelHouseNumberGetValue = null;
        java.lang.String viewModelCityGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelStreet = null;
        java.lang.String viewModelPostalCodeGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelCountry = null;
        java.lang.String viewModelCountryGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelPostalCode = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelHouseNumber = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelCity = null;

        // 0x7f covers bits 0x1 through 0x40. When none is set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each field block runs when its own LiveData bit, the model bit 0x20 or the
            // full-refresh bit 0x40 is set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.houseNumber
                        viewModelHouseNumber = viewModel.getHouseNumber();
                    }
                    // Called even when viewModel is null, in which case null is passed. The slot
                    // then stops observing the LiveData of a replaced model.
                    updateLiveDataRegistration(0, viewModelHouseNumber);


                    // With no model or no LiveData the value stays null, and that null is what
                    // edtHouseNo receives further down.
                    if (viewModelHouseNumber != null) {
                        // read viewModel.houseNumber.getValue()
                        viewModelHouseNumberGetValue = viewModelHouseNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelStreet = viewModel.getStreet();
                    }
                    // The street, country, city and postal code blocks repeat this pattern, each
                    // with its own slot and mask.
                    updateLiveDataRegistration(1, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.street.getValue()
                        viewModelStreetGetValue = viewModelStreet.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.getCountry();
                    }
                    updateLiveDataRegistration(2, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.country.getValue()
                        viewModelCountryGetValue = viewModelCountry.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
                    updateLiveDataRegistration(3, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.getValue()
                        viewModelCityGetValue = viewModelCity.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postalCode
                        viewModelPostalCode = viewModel.getPostalCode();
                    }
                    updateLiveDataRegistration(4, viewModelPostalCode);


                    if (viewModelPostalCode != null) {
                        // read viewModel.postalCode.getValue()
                        viewModelPostalCodeGetValue = viewModelPostalCode.getValue();
                    }
            }
        }
        // Wiring runs only on a full refresh. A new view model needs none, because the callbacks
        // and inverse listeners read mViewModel at the moment they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            // A click on the country input's end icon invokes mCallback9, which lands in
            // _internalCallbackInvoke.
            com.ixtatia.mbuikit.utils.bindings.TextInputLayoutBindingsKt.bindOnEndIconClickListener(this.country, mCallback9);
            // Only the after-change listener is passed. It runs the matching inverse listener on
            // each text change, which copies the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtHouseNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtHouseNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPostalCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPostalCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtStreet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtStreetandroidTextAttrChanged);
            // Clicks reach _internalCallbackOnClick through mCallback10.
            this.saveAddressButton.setOnClickListener(mCallback10);
        }
        // Runs after the watchers are attached. TextViewBindingAdapter.setText skips the write
        // when the content is unchanged, so a value that came from typing does not loop back
        // through the watcher.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCity, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCountry, viewModelCountryGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtHouseNo, viewModelHouseNumberGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPostalCode, viewModelPostalCodeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtStreet, viewModelStreetGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel viewModel = mViewModel;


        // mViewModel is copied to a local so the null check and the call see the same object. With
        // no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    /**
     * Called through mCallback9 when the country input's end icon is clicked. It does nothing
     * without a model, and the null return serves as the Unit result Function0 expects.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onInfoIconClicked();
        }
        return null;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edtCity text change. It reads the text as a String and stores it in
        // viewModel.city, skipping the store when the model or the LiveData is null. The store
        // triggers the city LiveData, setting bit 0x8, and the next pass sets the same text back
        // into edtCity.
        @Override
        public void onChange() {
            // Inverse of viewModel.city.value
            //         is viewModel.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCity);
            // localize variables for thread safety
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.city
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelCity = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCity = viewModel.getCity();

                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {




                    viewModelCity.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtCountryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the city listener, for edtCountry and viewModel.country (bit 0x4).
        @Override
        public void onChange() {
            // Inverse of viewModel.country.value
            //         is viewModel.country.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCountry);
            // localize variables for thread safety
            // viewModel.country != null
            boolean viewModelCountryJavaLangObjectNull = false;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.country
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelCountry = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCountry = viewModel.getCountry();

                viewModelCountryJavaLangObjectNull = (viewModelCountry) != (null);
                if (viewModelCountryJavaLangObjectNull) {




                    viewModelCountry.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtHouseNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the city listener, for edtHouseNo and viewModel.houseNumber (bit 0x1).
        @Override
        public void onChange() {
            // Inverse of viewModel.houseNumber.value
            //         is viewModel.houseNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtHouseNo);
            // localize variables for thread safety
            // viewModel.houseNumber != null
            boolean viewModelHouseNumberJavaLangObjectNull = false;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.houseNumber
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelHouseNumber = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHouseNumber = viewModel.getHouseNumber();

                viewModelHouseNumberJavaLangObjectNull = (viewModelHouseNumber) != (null);
                if (viewModelHouseNumberJavaLangObjectNull) {




                    viewModelHouseNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtPostalCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the city listener, for edtPostalCode and viewModel.postalCode (bit 0x10).
        @Override
        public void onChange() {
            // Inverse of viewModel.postalCode.value
            //         is viewModel.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPostalCode);
            // localize variables for thread safety
            // viewModel.postalCode != null
            boolean viewModelPostalCodeJavaLangObjectNull = false;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.postalCode
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelPostalCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostalCode = viewModel.getPostalCode();

                viewModelPostalCodeJavaLangObjectNull = (viewModelPostalCode) != (null);
                if (viewModelPostalCodeJavaLangObjectNull) {




                    viewModelPostalCode.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtStreetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the city listener, for edtStreet and viewModel.street (bit 0x2). It is the
        // last of the five text-to-model paths.
        @Override
        public void onChange() {
            // Inverse of viewModel.street.value
            //         is viewModel.street.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtStreet);
            // localize variables for thread safety
            // viewModel.street != null
            boolean viewModelStreetJavaLangObjectNull = false;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.street
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelStreet = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStreet = viewModel.getStreet();

                viewModelStreetJavaLangObjectNull = (viewModelStreet) != (null);
                if (viewModelStreetJavaLangObjectNull) {




                    viewModelStreet.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
}
