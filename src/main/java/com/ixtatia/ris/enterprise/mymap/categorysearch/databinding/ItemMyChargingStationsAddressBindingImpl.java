/*
 * Binds one AddressItem to five MBEditText fields for name, street, house number, postal code and
 * city. Values flow both ways: executeBindings copies the item's LiveData strings into the fields,
 * and five InverseBindingListener fields write each edit back into the matching LiveData. The item
 * itself, its isBlocking and showErrors LiveData and its five text LiveData each own one bit in
 * mDirtyFlags; setItem and the change handlers set bits and request a rebind, and executeBindings
 * reads and clears them to choose which views to update. A field's error flag passed to showError
 * is true only while showErrors is true and that field's value is empty, every field is disabled
 * while isBlocking is true, and gaining focus on any field calls item.onFocusField().
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

/**
 * Implementing the focus Listener interface lets the five OnFocusChangeListener objects built in
 * the constructor route back into _internalCallbackOnFocusChange, each tagged with its own source
 * id.
 */
public class ItemMyChargingStationsAddressBindingImpl extends ItemMyChargingStationsAddressBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the five layouts found by id to binding array slots 6 to 10; slots 0 to
        // 5 hold the root and the five edit texts, giving the 11 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.street, 7);
        sViewsWithIds.put(R.id.house_no, 8);
        sViewsWithIds.put(R.id.zip, 9);
        sViewsWithIds.put(R.id.city, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Name field, binding slot 1; its text mirrors item.name and it has the focus callback with
     * source id 1.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView1;
    /**
     * Focus callback for the name field, source id 1.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback17;
    /**
     * Focus callback for the street field (streetEditText, slot 2), source id 2.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback18;
    /**
     * House number field, binding slot 3, mirroring item.houseNumber.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView3;
    /**
     * Focus callback for the house number field, source id 3.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback19;
    /**
     * Postal code field, binding slot 4, mirroring item.postalCode.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView4;
    /**
     * Focus callback for the postal code field, source id 4.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback20;
    /**
     * City field, binding slot 5, mirroring item.city.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView5;
    /**
     * Focus callback for the city field, source id 5.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback21;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the name field and writes the current text into item.name;
        // the item is read once into a local so a concurrent setItem cannot swap it between the
        // null check and the write.
        @Override
        public void onChange() {
            // Inverse of item.name.value
            //         is item.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // item.name
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemName = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item.name != null
            boolean itemNameJavaLangObjectNull = false;



            // With no item bound, or an item whose name LiveData is null, the typed text is
            // dropped and nothing is written.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemName = item.getName();

                itemNameJavaLangObjectNull = (itemName) != (null);
                if (itemNameJavaLangObjectNull) {




                    // Setting the value makes the LiveData observer in slot 7 fire, which sets bit
                    // 0x80 and leads to setText on this same field; TextViewBindingAdapter.setText
                    // skips text equal to what the view already shows, so the write does not echo
                    // back into a loop.
                    itemName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the name listener, but from the house number field into item.houseNumber;
     * the resulting change arrives through slot 6 and bit 0x40.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.houseNumber.value
            //         is item.houseNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // item.houseNumber != null
            boolean itemHouseNumberJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.houseNumber
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemHouseNumber = null;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemHouseNumber = item.getHouseNumber();

                itemHouseNumberJavaLangObjectNull = (itemHouseNumber) != (null);
                if (itemHouseNumberJavaLangObjectNull) {




                    itemHouseNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes postal code edits into item.postalCode; the change returns through slot 3 and bit
     * 0x8.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.postalCode.value
            //         is item.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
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
    /**
     * Writes city edits into item.city; the change returns through slot 4 and bit 0x10.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.city.value
            //         is item.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // item.city != null
            boolean itemCityJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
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
    /**
     * Writes street edits from streetEditText into item.street; the change returns through slot 2
     * and bit 0x4.
     */
    private androidx.databinding.InverseBindingListener streetEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.street.value
            //         is item.street.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetEditText);
            // localize variables for thread safety
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.street != null
            boolean itemStreetJavaLangObjectNull = false;
            // item.street
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemStreet = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemStreet = item.getStreet();

                itemStreetJavaLangObjectNull = (itemStreet) != (null);
                if (itemStreetJavaLangObjectNull) {




                    itemStreet.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 item, 0x2 isBlocking, 0x4 street, 0x8 postalCode, 0x10 city, 0x20 showErrors, 0x40
     * houseNumber, 0x80 name, 0x100 full rebind; the bits from 0x200 to 0x40000 only ever appear
     * in executeBindings' local copy. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll sets the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    public ItemMyChargingStationsAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills an array of 11 views, using the tags on the root and
        // the five edit texts and the id table for the five layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0 to 7, used by updateRegistration and
        // updateLiveDataRegistration; the cast slots must match the indices in sViewsWithIds and
        // the edit text order.
        super(bindingComponent, root, 8
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared after lookup, so later reads of the view's tag do not
        // see the value mapBindings used.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.streetEditText.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback19 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 3);
        // Source ids are 1 name, 2 street, 3 house number, 4 postal code, 5 city; these are only
        // attached to the views when bit 0x100 is set in executeBindings.
        mCallback17 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 1);
        mCallback21 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 5);
        mCallback20 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 4);
        mCallback18 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 2);
        // Schedules the first pass with bit 0x100, which attaches listeners and writes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask tested in
                // executeBindings contains 0x100, so this single bit makes every branch run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones added by a change handler after the last pass, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false and leaves the binding untouched.
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast throws ClassCastException if the value for BR.item is not an AddressItem;
            // null passes through and unbinds.
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem Item) {
        // Slot 0 observes the item object itself; passing a new item here replaces the old
        // registration, and null removes it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x1 is set, but every mask in executeBindings includes 0x1, so a new item
            // refreshes all fields, the enabled state, errors and tracking.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Defers the work to executeBindings instead of updating views here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Translates a registration slot into its dirty bit: 0 item, 1 isBlocking, 2 street, 3
        // postalCode, 4 city, 5 showErrors, 6 houseNumber, 7 name; an unknown slot returns false.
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
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem Item, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBlocking(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsBlocking, int fieldId) {
        // A change to isBlocking sets 0x2, which only the enabled-state branch reads; none of the
        // error masks contains 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStreet(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemStreet, int fieldId) {
        // Street changes set 0x4, hitting the street text mask 0x105 and the street error mask
        // 0x125.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPostalCode(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemPostalCode, int fieldId) {
        // Postal code changes set 0x8, hitting masks 0x109 and 0x129.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCity(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemCity, int fieldId) {
        // City changes set 0x10, hitting masks 0x111 and 0x131.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowErrors(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowErrors, int fieldId) {
        // showErrors changes set 0x20, which all five error masks contain, so every field's error
        // flag is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHouseNumber(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemHouseNumber, int fieldId) {
        // House number changes set 0x40, hitting masks 0x141 and 0x161.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemName, int fieldId) {
        // Name changes set 0x80, hitting masks 0x181 and 0x1a1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs on the binding's schedule after requestRebind; it computes values first and touches
        // views only at the end, each view only when its mask matches.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
        // !(item.isBlocking)
        boolean isFieldEnabled = false;
        // item.street
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemStreet = null;
        // These text values stay null when their mask misses; the view update for that text is
        // then skipped by the same mask, so the null is never written.
        java.lang.String street = null;
        // item.postalCode
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemPostalCode = null;
        java.lang.String postalCode = null;
        // item.city
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemCity = null;
        java.lang.String city = null;
        // item.showErrors
        boolean showErrors = false;
        // item.houseNumber
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemHouseNumber = null;
        java.lang.String houseNumber = null;
        // item.name
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemName = null;
        java.lang.String name = null;
        // item.interactingFieldsTracker
        com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingFieldsTracker interactingFieldsTracker = null;

        // 0x1ff covers bits 0x1 to 0x100; if only helper bits were set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Enabled state is recomputed when the item, isBlocking, or a full rebind changes
            // (0x1, 0x2, 0x100).
            if ((dirtyFlags & 0x103L) != 0) {
                    com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsBlocking = null;
                    if (item != null) {
                        // read item.isBlocking()
                        itemIsBlocking = item.isBlocking();
                    }
                    // Re-registering slot 1 with whatever LiveData the current item returns moves
                    // observation to the new item, or drops it when the item is null.
                    updateLiveDataRegistration(1, itemIsBlocking);

                // read !(item.isBlocking)
                isFieldEnabled = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(itemIsBlocking != null ? itemIsBlocking.getValue() : null)));
            }

            // Street text is read on 0x1, 0x4 or 0x100.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (item != null) {
                        // read item.street
                        itemStreet = item.getStreet();
                    }
                    updateLiveDataRegistration(2, itemStreet);

                    if (itemStreet != null) {
                        // read item.street.getValue()
                        street = itemStreet.getValue();
                    }
            }

            // The tracker is read only for a new item or a full rebind; its changes are not
            // observed, so replacing it inside the same item is not picked up.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (item != null) {
                        // read item.interactingFieldsTracker
                        interactingFieldsTracker = item.getInteractingFieldsTracker();
                    }
            }

            // Postal code text is read on 0x1, 0x8 or 0x100.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (item != null) {
                        // read item.postalCode
                        itemPostalCode = item.getPostalCode();
                    }
                    updateLiveDataRegistration(3, itemPostalCode);

                    if (itemPostalCode != null) {
                        // read item.postalCode.getValue()
                        postalCode = itemPostalCode.getValue();
                    }
            }

            // City text is read on 0x1, 0x10 or 0x100.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (item != null) {
                        // read item.city
                        itemCity = item.getCity();
                    }
                    updateLiveDataRegistration(4, itemCity);

                    if (itemCity != null) {
                        // read item.city.getValue()
                        city = itemCity.getValue();
                    }
            }

            // 0x1fd is every input bit except isBlocking, so showErrors is read whenever any error
            // mask below could match.
            if ((dirtyFlags & 0x1fdL) != 0) {
                    com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowErrors = null;
                    if (item != null) {
                        // read item.showErrors
                        itemShowErrors = item.getShowErrors();
                    }
                    updateLiveDataRegistration(5, itemShowErrors);

                // read item.showErrors
                showErrors = androidx.databinding.ViewDataBinding.safeUnbox(itemShowErrors != null ? itemShowErrors.getValue() : null);
                // For postal code, 0x129 (item, postalCode, showErrors, full rebind) picks helper
                // bit 0x400 when showErrors is true, else 0x200; only 0x400 is read later, to
                // decide whether the emptiness check runs.
                if((dirtyFlags & 0x129L) != 0) {
                    if(showErrors) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Same choice for name with mask 0x1a1: 0x1000 when showErrors is true, else
                // 0x800.
                if((dirtyFlags & 0x1a1L) != 0) {
                    if(showErrors) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Same choice for city with mask 0x131: 0x4000 when showErrors is true, else
                // 0x2000.
                if((dirtyFlags & 0x131L) != 0) {
                    if(showErrors) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Same choice for street with mask 0x125: 0x10000 when showErrors is true, else
                // 0x8000.
                if((dirtyFlags & 0x125L) != 0) {
                    if(showErrors) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Same choice for house number with mask 0x161: 0x40000 when showErrors is true,
                // else 0x20000.
                if((dirtyFlags & 0x161L) != 0) {
                    if(showErrors) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }

            // House number text is read on 0x1, 0x40 or 0x100.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        // read item.houseNumber
                        itemHouseNumber = item.getHouseNumber();
                    }
                    updateLiveDataRegistration(6, itemHouseNumber);

                    if (itemHouseNumber != null) {
                        // read item.houseNumber.getValue()
                        houseNumber = itemHouseNumber.getValue();
                    }
            }

            // Name text is read on 0x1, 0x80 or 0x100.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
                    updateLiveDataRegistration(7, itemName);

                    if (itemName != null) {
                        // read item.name.getValue()
                        name = itemName.getValue();
                    }
            }
        }
        // read item.street.getValue().isEmpty()
        boolean isStreetEmpty = false;
        // Runs only when showErrors is true and a street-related bit changed; the value is read
        // again so this block also works if the earlier street branch did not run. A null value
        // leaves isStreetEmpty false, so no error.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (item != null) {
                    itemStreet = item.getStreet();
                }
                updateLiveDataRegistration(2, itemStreet);
                if (itemStreet != null) {
                    street = itemStreet.getValue();
                }
                if (street != null) {
                    isStreetEmpty = street.isEmpty();
                }
        }
        // read item.postalCode.getValue().isEmpty()
        boolean isPostalCodeEmpty = false;
        // Example: showErrors true and postal code set to "": dirty 0x8 hits 0x109 (postalCode =
        // ""), 0x1fd (showErrors = true) and 0x129 (adds 0x400), so this block sets
        // isPostalCodeEmpty to true and showError is called on the postal code field with true.
        if ((dirtyFlags & 0x400L) != 0) {
                if (item != null) {
                    itemPostalCode = item.getPostalCode();
                }
                updateLiveDataRegistration(3, itemPostalCode);
                if (itemPostalCode != null) {
                    postalCode = itemPostalCode.getValue();
                }
                if (postalCode != null) {
                    isPostalCodeEmpty = postalCode.isEmpty();
                }
        }
        // read item.city.getValue().isEmpty()
        boolean isCityEmpty = false;
        // City emptiness check, entered only via helper bit 0x4000.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (item != null) {
                    itemCity = item.getCity();
                }
                updateLiveDataRegistration(4, itemCity);
                if (itemCity != null) {
                    city = itemCity.getValue();
                }
                if (city != null) {
                    isCityEmpty = city.isEmpty();
                }
        }
        // read item.houseNumber.getValue().isEmpty()
        boolean isHouseNumberEmpty = false;
        // House number emptiness check, entered only via helper bit 0x40000.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (item != null) {
                    itemHouseNumber = item.getHouseNumber();
                }
                updateLiveDataRegistration(6, itemHouseNumber);
                if (itemHouseNumber != null) {
                    houseNumber = itemHouseNumber.getValue();
                }
                if (houseNumber != null) {
                    isHouseNumberEmpty = houseNumber.isEmpty();
                }
        }
        // read item.name.getValue().isEmpty()
        boolean isNameEmpty = false;
        // Name emptiness check, entered only via helper bit 0x1000.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                }
                updateLiveDataRegistration(7, itemName);
                if (itemName != null) {
                    name = itemName.getValue();
                }
                if (name != null) {
                    isNameEmpty = name.isEmpty();
                }
        }
        // an error is only shown while item.showErrors is set
        long postalCodeErrorFlags = dirtyFlags & 0x129L;
        // If the mask missed, or showErrors is false, the flag is forced to false, so an empty
        // field is never reported while showErrors is off.
        if (postalCodeErrorFlags == 0 || !showErrors) {
            isPostalCodeEmpty = false;
        }
        long nameErrorFlags = dirtyFlags & 0x1a1L;
        if (nameErrorFlags == 0 || !showErrors) {
            isNameEmpty = false;
        }
        long cityErrorFlags = dirtyFlags & 0x131L;
        if (cityErrorFlags == 0 || !showErrors) {
            isCityEmpty = false;
        }
        long streetErrorFlags = dirtyFlags & 0x125L;
        if (streetErrorFlags == 0 || !showErrors) {
            isStreetEmpty = false;
        }
        long houseNumberErrorFlags = dirtyFlags & 0x161L;
        if (houseNumberErrorFlags == 0 || !showErrors) {
            isHouseNumberEmpty = false;
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {

            // safeUnbox turns a null isBlocking value into false, so a missing value leaves all
            // five fields enabled.
            this.mboundView1.setEnabled(isFieldEnabled);
            this.mboundView3.setEnabled(isFieldEnabled);
            this.mboundView4.setEnabled(isFieldEnabled);
            this.mboundView5.setEnabled(isFieldEnabled);
            this.streetEditText.setEnabled(isFieldEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Runs on 0x1, 0x80 or 0x100 and writes the name text; an unchanged text leaves the
            // view as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on the full rebind bit 0x100, so focus callbacks and text watchers are
            // attached once per invalidateAll, not on every value change.
            this.mboundView1.setOnFocusChangeListener(mCallback17);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnFocusChangeListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnFocusChangeListener(mCallback20);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnFocusChangeListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.streetEditText.setOnFocusChangeListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetEditTextandroidTextAttrChanged);
        }
        // Uses the same masked value as the gating step, so showError is called only when name,
        // showErrors, the item or a full rebind changed.
        if (nameErrorFlags != 0) {

            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView1, isNameEmpty);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Each field is registered with its own InteractingField constant and the item's
            // tracker; with no item the tracker passed is null.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.mboundView1, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_NAME, interactingFieldsTracker);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.mboundView3, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_NR, interactingFieldsTracker);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.mboundView4, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_ZIP, interactingFieldsTracker);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.mboundView5, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_CITY, interactingFieldsTracker);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.trackFieldInteraction(this.streetEditText, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_STREET, interactingFieldsTracker);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // House number text is written on 0x1, 0x40 or 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, houseNumber);
        }
        if (houseNumberErrorFlags != 0) {

            // Called with true only when showErrors is true and the house number is empty.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView3, isHouseNumberEmpty);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Postal code text is written on 0x1, 0x8 or 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, postalCode);
        }
        if (postalCodeErrorFlags != 0) {

            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView4, isPostalCodeEmpty);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // City text is written on 0x1, 0x10 or 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, city);
        }
        if (cityErrorFlags != 0) {

            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView5, isCityEmpty);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Street text goes to streetEditText, the edit text passed to the parent constructor
            // from slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetEditText, street);
        }
        if (streetErrorFlags != 0) {

            // Called with true only when showErrors is true and the street is empty.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.streetEditText, isStreetEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // Receives the focus events of all five fields; sourceId is the id given to each callback
        // in the constructor, and callbackArg_1 is true when the view gains focus.
        boolean javaLangObjectNull = false;
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;


        // All five cases do the same thing; the ids only tell which field fired, and an id outside
        // 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                // Losing focus, or having no item bound, skips the call.
                javaLangObjectNull = (callbackArg_1) && (item != null);


                if (javaLangObjectNull) {
                    // call item.onFocusField method
                    item.onFocusField();
                }
                break;
            }
            case 2: {
                // Street field: onFocusField runs only on gaining focus with an item bound.
                javaLangObjectNull = (callbackArg_1) && (item != null);


                if (javaLangObjectNull) {
                    // call item.onFocusField method
                    item.onFocusField();
                }
                break;
            }
            case 3: {
                // House number field, same rule as the other fields.
                javaLangObjectNull = (callbackArg_1) && (item != null);


                if (javaLangObjectNull) {
                    // call item.onFocusField method
                    item.onFocusField();
                }
                break;
            }
            case 4: {
                // Postal code field, same rule.
                javaLangObjectNull = (callbackArg_1) && (item != null);


                if (javaLangObjectNull) {
                    // call item.onFocusField method
                    item.onFocusField();
                }
                break;
            }
            case 5: {
                // City field, same rule.
                javaLangObjectNull = (callbackArg_1) && (item != null);


                if (javaLangObjectNull) {
                    // call item.onFocusField method
                    item.onFocusField();
                }
                break;
            }
        }
    }

}
