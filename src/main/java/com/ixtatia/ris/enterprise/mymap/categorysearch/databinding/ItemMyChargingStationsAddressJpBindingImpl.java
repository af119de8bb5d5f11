/*
 * Keeps a five-field address form (name, postal code, city, house number, street) in two-way sync
 * with one AddressItem. executeBindings pushes the item's LiveData strings into the edit texts,
 * and each field's text-change listener writes typed text back with setValue. The item's
 * isBlocking value enables or disables all five fields, its showErrors value lets a field flag
 * itself when its text is zero-length, and gaining focus on any field calls item.onFocusField.
 * setItem, the LiveData observers and invalidateAll only set bits in the shared mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the same lock and
 * refreshes only the outputs whose masks they hit.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem;

/**
 * Implements the focus-callback Listener so each of the five OnFocusChangeListener objects built
 * in the constructor calls back into _internalCallbackOnFocusChange with its own source id, from 1
 * to 5.
 */
public class ItemMyChargingStationsAddressJpBindingImpl extends ItemMyChargingStationsAddressJpBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the five TextInputLayout ids to slots 6 to 10 of the array that mapBindings fills.
        // Slots 0 to 5 hold the root and the five tagged edit texts, which together give the total
        // of 11 passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.zip, 7);
        sViewsWithIds.put(R.id.city, 8);
        sViewsWithIds.put(R.id.street, 9);
        sViewsWithIds.put(R.id.house_no, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Name field: shows item.name, writes back through mboundView1androidTextAttrChanged and is
     * tracked as FIELD_NAME.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView1;
    /**
     * Postal code field, paired with item.postalCode and tracked as FIELD_ZIP.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView2;
    /**
     * City field, paired with item.city and tracked as FIELD_CITY.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView3;
    /**
     * House number field, paired with item.houseNumber and tracked as FIELD_NR. The street field
     * is streetEditText, held by the parent binding at slot 4.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView5;
    // listeners
    private final View.OnFocusChangeListener mCallback39;
    /**
     * Each focus listener carries a source id for _internalCallbackOnFocusChange: mCallback36 is
     * id 1 (name), mCallback37 is id 2 (postal code), mCallback38 is id 3 (city), mCallback39 is
     * id 4 (street) and mCallback40 is id 5 (house number).
     */
    private final View.OnFocusChangeListener mCallback36;
    private final View.OnFocusChangeListener mCallback37;
    private final View.OnFocusChangeListener mCallback40;
    private final View.OnFocusChangeListener mCallback38;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the name field's text changes: it reads the view text as a String and stores
        // it in item.name. If the item or its name LiveData is null, the text is dropped and the
        // view keeps showing it. The setValue leads onChangeItemName to mark bit 0x80. The rebind
        // that follows passes the same string to TextViewBindingAdapter.setText, which leaves a
        // view whose contents already match untouched, so the write-back does not loop.
        @Override
        public void onChange() {
            // Inverse of item.name.value
            //         is item.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.name
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemName = null;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item.name != null
            boolean itemNameJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemName = item.getName();

                itemNameJavaLangObjectNull = (itemName) != (null);
                if (itemNameJavaLangObjectNull) {




                    // Writing to the LiveData is what makes the typed text reach the item; the
                    // view itself is not re-read anywhere else.
                    itemName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the name field, into item.postalCode. The resulting bit 0x8 re-runs
        // the postal-code text output (mask 0x109) and error output (mask 0x129).
        @Override
        public void onChange() {
            // Inverse of item.postalCode.value
            //         is item.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item.postalCode != null
            boolean itemPostalCodeJavaLangObjectNull = false;
            // item.postalCode
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemPostalCode = null;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemPostalCode = item.getPostalCode();

                itemPostalCodeJavaLangObjectNull = (itemPostalCode) != (null);
                if (itemPostalCodeJavaLangObjectNull) {




                    itemPostalCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back into item.city. The resulting bit 0x10 re-runs the city text output
        // (mask 0x111) and error output (mask 0x131).
        @Override
        public void onChange() {
            // Inverse of item.city.value
            //         is item.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.city != null
            boolean itemCityJavaLangObjectNull = false;
            // item.city
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemCity = null;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemCity = item.getCity();

                itemCityJavaLangObjectNull = (itemCity) != (null);
                if (itemCityJavaLangObjectNull) {




                    itemCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back into item.houseNumber. The resulting bit 0x40 re-runs the house-number
        // text output (mask 0x141) and error output (mask 0x161).
        @Override
        public void onChange() {
            // Inverse of item.houseNumber.value
            //         is item.houseNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // item.houseNumber != null
            boolean itemHouseNumberJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.houseNumber
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemHouseNumber = null;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;




            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                // item.houseNumber != null
                itemHouseNumber = item.getHouseNumber();

                itemHouseNumberJavaLangObjectNull = (itemHouseNumber) != (null);
                if (itemHouseNumberJavaLangObjectNull) {




                    itemHouseNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener streetEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back into item.street, read from the inherited streetEditText. The resulting
        // bit 0x4 re-runs the street text output (mask 0x105) and error output (mask 0x125).
        @Override
        public void onChange() {
            // Inverse of item.street.value
            //         is item.street.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(streetEditText);
            // localize variables for thread safety
            // item.street != null
            boolean itemStreetJavaLangObjectNull = false;
            // item.street
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemStreet = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;




            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                // item.street != null
                itemStreet = item.getStreet();

                itemStreetJavaLangObjectNull = (itemStreet) != (null);
                if (itemStreetJavaLangObjectNull) {




                    itemStreet.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an 11-slot array: tagged views go in by their binding tags
     * and the five layouts by sViewsWithIds. The array is then handed to the private constructor.
     */
    public ItemMyChargingStationsAddressJpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsAddressJpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local field ids that onFieldChange dispatches, 0 to 7.
        // The casts pass the five TextInputLayouts and streetEditText (slot 4) to the parent
        // binding, so every slot must hold a view of the cast type or construction throws.
        super(bindingComponent, root, 8
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // Each mapped view is now held in a field, so the binding tag that mapBindings used to
        // find it is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.streetEditText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 4);
        // The second argument is the source id switched on in _internalCallbackOnFocusChange. The
        // listeners must exist before invalidateAll, because the first executeBindings installs
        // them.
        mCallback36 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 1);
        mCallback37 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 2);
        mCallback40 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 5);
        mCallback38 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 3);
        // Queues the first full pass; until it runs, the views show nothing from any item.
        invalidateAll();
    }

    /**
     * Forces a complete refresh on the next rebind, including the listener installation, which
     * runs only under bit 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x100 alone. That
                // includes the all-ones start value of mDirtyFlags. 0x100 is still enough, because
                // it appears in every mask executeBindings tests.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due. The flags are read under the same lock that
            // setItem, the change handlers and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted. Any other id leaves the binding unchanged and returns false, so a
     * caller can tell the variable does not belong to this layout. A non-null value for BR.item
     * that is not an AddressItem makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AddressItem Item) {
        // Registers the new item as local field 0, which onFieldChange routes to onChangeItem. The
        // item's LiveData members are registered separately, in executeBindings, the next time
        // their blocks run.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask except the listener-install one (0x100). So a new item,
            // including null, makes the next pass re-read every property, re-register every
            // LiveData and refresh every text, error, enabled state and tracker.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the item changed.
        // requestRebind then asks for executeBindings to run rather than running it here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id chosen at registration to the handler that marks its bit: 0 item
        // (0x1), 1 isBlocking (0x2), 2 street (0x4), 3 postalCode (0x8), 4 city (0x10), 5
        // showErrors (0x20), 6 houseNumber (0x40) and 7 name (0x80). Returning true asks for a
        // rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem) object, fieldId);
            case 1 :
                return onChangeItemIsBlocking((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemStreet((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemPostalCode((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemCity((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemShowErrors((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemHouseNumber((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemName((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        // Reached only for a local field id outside 0 to 7.
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem Item, int fieldId) {
        // Each handler marks its bit only for BR._all, the id reported for a whole-object or
        // LiveData change. A change reported for any single named property returns false and
        // leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBlocking(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsBlocking, int fieldId) {
        // isBlocking only feeds the enabled state, so bit 0x2 appears in mask 0x103 alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStreet(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPostalCode(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemPostalCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCity(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowErrors(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowErrors, int fieldId) {
        // showErrors feeds all five error outputs, so bit 0x20 appears in masks 0x129, 0x1a1,
        // 0x131, 0x125 and 0x161.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHouseNumber(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemHouseNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in four stages. First, it reads the LiveData whose bits are set and registers each as
     * an observed field. Second, it turns showErrors into per-field branch bits on the local
     * dirtyFlags copy. Third, it reads the field values that the empty checks need. Fourth, it
     * pushes results into the views whose masks are hit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared together, so a change that arrives during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component values
        java.lang.String itemPostalCodeValue = null;
        java.lang.String itemHouseNumberValue = null;
        java.lang.String itemStreetValue = null;
        java.lang.String itemNameValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemPostalCode = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemHouseNumber = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemStreet = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowErrors = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemCity = null;
        boolean itemStreetValueJavaLangObjectNull = false;
        java.lang.String itemCityValue = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsBlocking = null;
        java.lang.Boolean itemIsBlockingValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsBlockingNot = false;
        java.lang.Boolean itemShowErrorsValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemName = null;
        boolean itemStreetValueIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemShowErrors = false;
        boolean itemPostalCodeValueJavaLangObjectNull = false;
        boolean itemCityValueJavaLangObjectNull = false;
        boolean itemHouseNumberValueJavaLangObjectNull = false;
        boolean itemNameValueJavaLangObjectNull = false;
        java.lang.Boolean itemIsBlockingValueNot = null;
        boolean itemHouseNumberValueIsEmpty = false;
        boolean itemPostalCodeValueIsEmpty = false;
        boolean itemCityValueIsEmpty = false;
        boolean itemNameValueIsEmpty = false;
        com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingFieldsTracker interactingFieldsTracker = null;

        // 0x1ff covers bits 0x1 to 0x100, which are the only bits mDirtyFlags can carry after
        // construction. The branch bits above 0x100 are set only on the local copy inside this
        // method.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x103 covers item, isBlocking and full rebind. A null item or a null value
            // unboxes to false, so its negation is true and the fields stay enabled. Example:
            // isBlocking holding true gives !true = false, and all five fields are disabled.
            if ((dirtyFlags & 0x103L) != 0) {
                    if (item != null) {
                        // read item.isBlocking
                        itemIsBlocking = item.isBlocking();
                    }
                    // Registers the current isBlocking LiveData as field 1 each time this block
                    // runs, so a new item's LiveData takes over from the old one's.
                    updateLiveDataRegistration(1, itemIsBlocking);


                    if (itemIsBlocking != null) {
                        // read item.isBlocking.value
                        itemIsBlockingValue = itemIsBlocking.getValue();
                    }


                    // read !item.isBlocking.value
                    itemIsBlockingValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(itemIsBlockingValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!item.isBlocking.value)
                    androidxDatabindingViewDataBindingSafeUnboxItemIsBlockingNot = androidx.databinding.ViewDataBinding.safeUnbox(itemIsBlockingValueNot);
            }
            // Mask 0x105 (item, street, full) feeds only the street text. The street empty check
            // reads the value again further down, because it must also run when only showErrors
            // changed.
            if ((dirtyFlags & 0x105L) != 0) {


                    if (item != null) {
                        // read item.street
                        itemStreet = item.getStreet();
                    }
                    updateLiveDataRegistration(2, itemStreet);


                    if (itemStreet != null) {
                        // read item.street.value
                        itemStreetValue = itemStreet.getValue();
                    }
            }
            // The tracker is read only for item or full-rebind changes (0x101), never for a
            // LiveData change. A null item passes a null tracker to trackFieldInteraction.
            if ((dirtyFlags & 0x101L) != 0) {


                    if (item != null) {
                        // read item.interactingFieldsTracker
                        interactingFieldsTracker = item.getInteractingFieldsTracker();
                    }
            }
            // Mask 0x109 (item, postalCode, full) drives the postal-code text, with the LiveData
            // registered as field 3.
            if ((dirtyFlags & 0x109L) != 0) {


                    if (item != null) {
                        // read item.postalCode
                        itemPostalCode = item.getPostalCode();
                    }
                    updateLiveDataRegistration(3, itemPostalCode);


                    if (itemPostalCode != null) {
                        // read item.postalCode.value
                        itemPostalCodeValue = itemPostalCode.getValue();
                    }
            }
            // Mask 0x111 (item, city, full) drives the city text, with the LiveData registered as
            // field 4.
            if ((dirtyFlags & 0x111L) != 0) {


                    if (item != null) {
                        // read item.city
                        itemCity = item.getCity();
                    }
                    updateLiveDataRegistration(4, itemCity);


                    if (itemCity != null) {
                        // read item.city.value
                        itemCityValue = itemCity.getValue();
                    }
            }
            // 0x1fd is every base bit except isBlocking (0x2). Each of the five error outputs
            // depends on the item, showErrors, full rebind and its own field, so showErrors must
            // be read whenever any of these is dirty. A null showErrors value unboxes to false.
            if ((dirtyFlags & 0x1fdL) != 0) {


                    if (item != null) {
                        // read item.showErrors
                        itemShowErrors = item.getShowErrors();
                    }
                    updateLiveDataRegistration(5, itemShowErrors);


                    if (itemShowErrors != null) {
                        // read item.showErrors.value
                        itemShowErrorsValue = itemShowErrors.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.showErrors.value)
                    androidxDatabindingViewDataBindingSafeUnboxItemShowErrors = androidx.databinding.ViewDataBinding.safeUnbox(itemShowErrorsValue);
                // Each error output gets one of two branch bits from its mask: the higher bit when
                // showErrors is true, which triggers a fresh read of that field's value below, or
                // the lower bit when it is false. Example: only showErrors flips to true, so
                // dirtyFlags is 0x20. 0x129 & 0x20 is non-zero, so 0x400 is added and the postal
                // code is read in the 0x400 block, even though the 0x109 block was skipped.
                if((dirtyFlags & 0x129L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Name branch: mask 0x1a1 (item, name, showErrors, full) adds 0x1000 when
                // showErrors is true.
                if((dirtyFlags & 0x1a1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // City branch: mask 0x131 adds 0x4000 when showErrors is true.
                if((dirtyFlags & 0x131L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Street branch: mask 0x125 adds 0x10000 when showErrors is true.
                if((dirtyFlags & 0x125L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // House-number branch: mask 0x161 adds 0x40000 when showErrors is true.
                if((dirtyFlags & 0x161L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Mask 0x141 (item, houseNumber, full) drives the house-number text, with the LiveData
            // registered as field 6.
            if ((dirtyFlags & 0x141L) != 0) {


                    if (item != null) {
                        // read item.houseNumber
                        itemHouseNumber = item.getHouseNumber();
                    }
                    updateLiveDataRegistration(6, itemHouseNumber);


                    if (itemHouseNumber != null) {
                        // read item.houseNumber.value
                        itemHouseNumberValue = itemHouseNumber.getValue();
                    }
            }
            // Mask 0x181 (item, name, full) drives the name text, with the LiveData registered as
            // field 7.
            if ((dirtyFlags & 0x181L) != 0) {


                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
                    updateLiveDataRegistration(7, itemName);


                    if (itemName != null) {
                        // read item.name.value
                        itemNameValue = itemName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {


                // Street is read again here because, when only showErrors is dirty, the 0x105
                // block above was skipped and itemStreetValue is still null. Registering field 2
                // again with the same LiveData keeps the existing observation.
                if (item != null) {
                    // read item.street
                    itemStreet = item.getStreet();
                }
                updateLiveDataRegistration(2, itemStreet);


                if (itemStreet != null) {
                    // read item.street.value
                    itemStreetValue = itemStreet.getValue();
                }


                // A null value counts as not empty, so no error is flagged for it. Only a
                // zero-length string gives true.
                itemStreetValueJavaLangObjectNull = (itemStreetValue) == (null);
                if (itemStreetValueJavaLangObjectNull) {


                    itemStreetValueIsEmpty = false;
                }
                else {


                    // read item.street.value.isEmpty()
                    itemStreetValueIsEmpty = itemStreetValue.isEmpty();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {


                // Postal code is read again under 0x400 for the same reason as street. A null
                // value again counts as not empty.
                if (item != null) {
                    // read item.postalCode
                    itemPostalCode = item.getPostalCode();
                }
                updateLiveDataRegistration(3, itemPostalCode);


                if (itemPostalCode != null) {
                    // read item.postalCode.value
                    itemPostalCodeValue = itemPostalCode.getValue();
                }


                itemPostalCodeValueJavaLangObjectNull = (itemPostalCodeValue) == (null);
                if (itemPostalCodeValueJavaLangObjectNull) {


                    itemPostalCodeValueIsEmpty = false;
                }
                else {


                    // read item.postalCode.value.isEmpty()
                    itemPostalCodeValueIsEmpty = itemPostalCodeValue.isEmpty();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {


                // City is read again under 0x4000, so the error reflects the current value even
                // when only showErrors changed.
                if (item != null) {
                    // read item.city
                    itemCity = item.getCity();
                }
                updateLiveDataRegistration(4, itemCity);


                if (itemCity != null) {
                    // read item.city.value
                    itemCityValue = itemCity.getValue();
                }


                itemCityValueJavaLangObjectNull = (itemCityValue) == (null);
                if (itemCityValueJavaLangObjectNull) {


                    itemCityValueIsEmpty = false;
                }
                else {


                    // read item.city.value.isEmpty()
                    itemCityValueIsEmpty = itemCityValue.isEmpty();
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {


                // House number is read again under 0x40000. A null value counts as not empty.
                if (item != null) {
                    // read item.houseNumber
                    itemHouseNumber = item.getHouseNumber();
                }
                updateLiveDataRegistration(6, itemHouseNumber);


                if (itemHouseNumber != null) {
                    // read item.houseNumber.value
                    itemHouseNumberValue = itemHouseNumber.getValue();
                }


                itemHouseNumberValueJavaLangObjectNull = (itemHouseNumberValue) == (null);
                if (itemHouseNumberValueJavaLangObjectNull) {


                    itemHouseNumberValueIsEmpty = false;
                }
                else {


                    // read item.houseNumber.value.isEmpty()
                    itemHouseNumberValueIsEmpty = itemHouseNumberValue.isEmpty();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {


                // Name is read again under 0x1000. Example: name holds a zero-length string and
                // showErrors turns true, so itemNameValueIsEmpty becomes true and the name field
                // shows its error.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
                updateLiveDataRegistration(7, itemName);


                if (itemName != null) {
                    // read item.name.value
                    itemNameValue = itemName.getValue();
                }


                itemNameValueJavaLangObjectNull = (itemNameValue) == (null);
                if (itemNameValueJavaLangObjectNull) {


                    itemNameValueIsEmpty = false;
                }
                else {


                    // read item.name.value.isEmpty()
                    itemNameValueIsEmpty = itemNameValue.isEmpty();
                }
        }
        // errors are only shown while item.showErrors is set
        if ((dirtyFlags & 0x129L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
            // With the branch bits, these resets make each value passed to showError true only
            // when the field's mask is dirty, showErrors is true and the field holds a zero-length
            // string. In every other case showError receives false, which clears the error on the
            // next pass.
            itemPostalCodeValueIsEmpty = false;
        }
        if ((dirtyFlags & 0x1a1L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
            itemNameValueIsEmpty = false;
        }
        if ((dirtyFlags & 0x131L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
            itemCityValueIsEmpty = false;
        }
        if ((dirtyFlags & 0x125L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
            itemStreetValueIsEmpty = false;
        }
        if ((dirtyFlags & 0x161L) == 0 || !androidxDatabindingViewDataBindingSafeUnboxItemShowErrors) {
            itemHouseNumberValueIsEmpty = false;
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {

            // Applied under mask 0x103. All five fields share the one enabled value computed from
            // isBlocking.
            this.mboundView1.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemIsBlockingNot);
            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemIsBlockingNot);
            this.mboundView3.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemIsBlockingNot);
            this.mboundView5.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemIsBlockingNot);
            this.streetEditText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemIsBlockingNot);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Under 0x181. A null item or null value passes null, which the TextView shows as
            // empty text.
            TextViewBindingAdapter.setText(this.mboundView1, itemNameValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only when bit 0x100 is set, that is after invalidateAll, so the listeners are
            // installed per full rebind and not on every LiveData change. The three nulls leave
            // out the before, on and after text-change hooks; only the listener that writes back
            // to the item is attached.
            this.mboundView1.setOnFocusChangeListener(mCallback36);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnFocusChangeListener(mCallback37);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnFocusChangeListener(mCallback38);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            this.mboundView5.setOnFocusChangeListener(mCallback40);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            // The street field takes mCallback39 (id 4) and the house-number field takes
            // mCallback40 (id 5). Every id runs the same handler.
            this.streetEditText.setOnFocusChangeListener(mCallback39);
            TextViewBindingAdapter.setTextWatcher(this.streetEditText, null, null, null, streetEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {

            // Name error under 0x1a1. The flag is true only for a zero-length name while
            // showErrors is true.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView1, itemNameValueIsEmpty);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Each field is passed with its own InteractingField constant and the one shared
            // tracker.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.mboundView1, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_NAME, interactingFieldsTracker);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.mboundView2, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_ZIP, interactingFieldsTracker);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.mboundView3, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_CITY, interactingFieldsTracker);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.mboundView5, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_NR, interactingFieldsTracker);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.streetEditText, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_STREET, interactingFieldsTracker);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Under 0x109: postal code text; null shows as empty.
            TextViewBindingAdapter.setText(this.mboundView2, itemPostalCodeValue);
        }
        if ((dirtyFlags & 0x129L) != 0) {

            // Under 0x129: postal code error, true only for a zero-length value while showErrors
            // is true.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView2, itemPostalCodeValueIsEmpty);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Under 0x111: city text; null shows as empty.
            TextViewBindingAdapter.setText(this.mboundView3, itemCityValue);
        }
        if ((dirtyFlags & 0x131L) != 0) {

            // Under 0x131: city error, with the same rule as the other fields.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView3, itemCityValueIsEmpty);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Under 0x141: house number text; null shows as empty.
            TextViewBindingAdapter.setText(this.mboundView5, itemHouseNumberValue);
        }
        if ((dirtyFlags & 0x161L) != 0) {

            // Under 0x161: house number error, with the same rule as the other fields.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView5, itemHouseNumberValueIsEmpty);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Under 0x105: street text, sent to the inherited streetEditText.
            TextViewBindingAdapter.setText(this.streetEditText, itemStreetValue);
        }
        if ((dirtyFlags & 0x125L) != 0) {

            // Under 0x125: street error, true only for a zero-length street while showErrors is
            // true.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.streetEditText, itemStreetValueIsEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {

        // Every source id from 1 to 5 does the same thing: on gaining focus it calls onFocusField
        // on the item current at that moment. Losing focus, or a null item, does nothing.
        // onFocusField takes no argument, so this call does not tell the item which field gained
        // focus.
        switch(sourceId) {
            // Id 1 comes from mCallback36 on the name field.
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;


                // callbackArg_1 is the new focus state. Only a gain of focus is handled.
                if (callbackArg_1) {


                        // item != null
                        itemJavaLangObjectNull = (item) != (null);
                        if (itemJavaLangObjectNull) {


                            item.onFocusField();
                        }
                }
                break;
            }
            // Id 2 comes from mCallback37 on the postal code field.
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;


                if (callbackArg_1) {


                        // item != null
                        itemJavaLangObjectNull = (item) != (null);
                        if (itemJavaLangObjectNull) {


                            item.onFocusField();
                        }
                }
                break;
            }
            // Id 3 comes from mCallback38 on the city field.
            case 3: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;


                if (callbackArg_1) {


                        // item != null
                        itemJavaLangObjectNull = (item) != (null);
                        if (itemJavaLangObjectNull) {


                            item.onFocusField();
                        }
                }
                break;
            }
            // Id 4 comes from mCallback39 on the street field.
            case 4: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;


                if (callbackArg_1) {


                        // item != null
                        itemJavaLangObjectNull = (item) != (null);
                        if (itemJavaLangObjectNull) {


                            item.onFocusField();
                        }
                }
                break;
            }
            // Id 5 comes from mCallback40 on the house number field.
            case 5: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;


                if (callbackArg_1) {


                        // item != null
                        itemJavaLangObjectNull = (item) != (null);
                        if (itemJavaLangObjectNull) {


                            item.onFocusField();
                        }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
