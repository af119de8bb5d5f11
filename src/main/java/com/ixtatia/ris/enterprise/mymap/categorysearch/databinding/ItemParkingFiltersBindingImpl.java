/*
 * Two-way binds a ParkingFiltersItem to a panel of four switches for off-street, on-street,
 * payable and reservable parking, each with a label and three with a divider view. The item's four
 * availability live data drive the visibility of each matching switch, label and divider. The
 * onStreet, offStreet, payable and reservable live data drive the checked states, and four inverse
 * listeners write each switch's state back to the same live data. setItem and the nine change
 * handlers set bits in mDirtyFlags, and executeBindings consumes them, updating only the view
 * groups whose bits are set. Every group mask includes 0x1 (item) and 0x200 (invalidate all), so a
 * new item or a full invalidation refreshes all of them.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;

public class ItemParkingFiltersBindingImpl extends ItemParkingFiltersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The reservable switch sits at binding index 11, the off-street switch at 2, the on-street
     * switch at 5 and the payable switch at 8.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView11;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView2;
    /**
     * The plain views at indexes 3, 6 and 9 only change visibility: 3 follows on-street
     * availability, 6 follows payable availability and 9 follows reservation availability. The
     * off-street row has no such view.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView11androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the reservable switch changes state, once executeBindings has installed it
        // under the 0x200 bit. It reads mItem at call time, so it keeps working after the item is
        // replaced.
        @Override
        public void onChange() {
            // Inverse of item.reservable.getValue()
            //         is item.reservable.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView11.isChecked();
            // localize variables for thread safety
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem item = mItem;
            // item.reservable != null
            boolean itemReservableJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.reservable
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemReservable = null;



            // If the item or its reservable live data is null, the user's toggle is not stored
            // anywhere.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemReservable = item.getReservable();

                itemReservableJavaLangObjectNull = (itemReservable) != (null);
                if (itemReservableJavaLangObjectNull) {

                    // Setting the value fires the slot-6 observer, which sets 0x40; the next
                    // executeBindings then calls setChecked with the same value.
                    // CompoundButtonBindingAdapter.setChecked only changes the switch when the
                    // value differs, so this round trip does not loop.
                    itemReservable.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the off-street switch at index 2, whose live data is observed on
        // slot 5 (bit 0x20).
        @Override
        public void onChange() {
            // Inverse of item.offStreet.getValue()
            //         is item.offStreet.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // localize variables for thread safety
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem item = mItem;
            // item.offStreet != null
            boolean itemOffStreetJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.offStreet
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemOffStreet = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemOffStreet = item.getOffStreet();

                itemOffStreetJavaLangObjectNull = (itemOffStreet) != (null);
                if (itemOffStreetJavaLangObjectNull) {

                    itemOffStreet.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the on-street switch at index 5, whose live data is observed on slot
        // 4 (bit 0x10).
        @Override
        public void onChange() {
            // Inverse of item.onStreet.getValue()
            //         is item.onStreet.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            // item.onStreet != null
            boolean itemOnStreetJavaLangObjectNull = false;
            // item.onStreet
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemOnStreet = null;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemOnStreet = item.getOnStreet();

                itemOnStreetJavaLangObjectNull = (itemOnStreet) != (null);
                if (itemOnStreetJavaLangObjectNull) {

                    itemOnStreet.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the payable switch at index 8, whose live data is observed on slot 8
        // (bit 0x100).
        @Override
        public void onChange() {
            // Inverse of item.payable.getValue()
            //         is item.payable.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView8.isChecked();
            // localize variables for thread safety
            // item.payable
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemPayable = null;
            // item.payable != null
            boolean itemPayableJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemPayable = item.getPayable();

                itemPayableJavaLangObjectNull = (itemPayable) != (null);
                if (itemPayableJavaLangObjectNull) {

                    itemPayable.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ItemParkingFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 view slots: index 0 is the root and indexes 1 to 11 are its children. sViewsWithIds
        // is null, so no view is located by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemParkingFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 local fields: the item plus eight live data values, matching cases 0 to 8 in
        // onFieldChange. The labels come from indexes 1 (off-street), 4 (on-street), 7 (payable)
        // and 10 (reservable).
        super(bindingComponent, root, 9
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.parkingFilterOffstreet.setTag(null);
        this.parkingFilterOnstreet.setTag(null);
        this.parkingFilterPayable.setTag(null);
        this.parkingFilterReservable.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x200, which passes every mask in
        // executeBindings, so the first pass updates every view and installs the switch listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR; any pending bits are dropped, which is
                // harmless since 0x200 alone forces every group to be read again.
                mDirtyFlags = 0x200L;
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
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem Item) {
        // Moves the slot-0 observer to the new item. Setting bit 0x1 makes every group reread its
        // live data from the new item in the next pass.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to flag bit 1 << n. For example, slot 3 (isOffStreetParkingAvailable) sets
        // 0x8 and slot 8 (payable) sets 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem) object, fieldId);
            case 1 :
                return onChangeItemIsPayableAvailable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemIsReservationAllowed((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsOffStreetParkingAvailable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemOnStreet((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemOffStreet((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemReservable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemIsOnStreetParkingAvailable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemPayable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem Item, int fieldId) {
        // Each handler reacts only to BR._all; any specific property id returns false and no
        // rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsPayableAvailable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsPayableAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsReservationAllowed(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsReservationAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsOffStreetParkingAvailable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOffStreetParkingAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOnStreet(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemOnStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOffStreet(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemOffStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReservable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemReservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsOnStreetParkingAvailable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOnStreetParkingAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPayable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemPayable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during this pass sets
            // new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All booleans default to false. That value is used whenever the item or a live data value
        // is null, and it also unchecks the switches.
        boolean itemIsPayableAvailableGet = false;
        boolean itemReservationAllowedGet = false;
        boolean itemIsOffStreetParkingAvailableGet = false;
        boolean itemOnStreetGet = false;
        boolean itemOffStreetGet = false;
        boolean itemReservableGet = false;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items.ParkingFiltersItem item = mItem;
        boolean itemIsOnStreetParkingAvailableGet = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsPayableAvailable = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemReservationAllowed = null;
        boolean itemPayableGet = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsOffStreetParkingAvailable = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemOnStreet = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemOffStreet = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemReservable = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsOnStreetParkingAvailable = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemPayable = null;

        // 0x3ff covers all ten bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x203 is invalidate all, isPayableAvailable and item. For example, if only the
            // payable value changed (flags 0x100), then 0x100 & 0x203 is 0, so this group is
            // skipped and only the 0x301 group runs.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (item != null) {
                        // read item.isPayableAvailable
                        itemIsPayableAvailable = item.isPayableAvailable();
                    }
                // Registering again on each pass moves the slot-1 observer to whatever live data
                // the current item returns; with a null item, the slot ends up unobserved.
                updateLiveDataRegistration(1, itemIsPayableAvailable);


                if (itemIsPayableAvailable != null) {
                    // read item.isPayableAvailable.getValue()
                    itemIsPayableAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsPayableAvailable.getValue());
                }
            }
            // 0x205 selects isReservationAllowed (bit 0x4), the item and invalidate all; slot 2 is
            // registered again here.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (item != null) {
                        // read item.isReservationAllowed
                        itemReservationAllowed = item.isReservationAllowed();
                    }
                updateLiveDataRegistration(2, itemReservationAllowed);


                if (itemReservationAllowed != null) {
                    // read item.isReservationAllowed.getValue()
                    itemReservationAllowedGet = androidx.databinding.ViewDataBinding.safeUnbox(itemReservationAllowed.getValue());
                }
            }
            // 0x209 selects isOffStreetParkingAvailable (bit 0x8); it is observed on slot 3.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (item != null) {
                        // read item.isOffStreetParkingAvailable
                        itemIsOffStreetParkingAvailable = item.isOffStreetParkingAvailable();
                    }
                updateLiveDataRegistration(3, itemIsOffStreetParkingAvailable);


                if (itemIsOffStreetParkingAvailable != null) {
                    // read item.isOffStreetParkingAvailable.getValue()
                    itemIsOffStreetParkingAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOffStreetParkingAvailable.getValue());
                }
            }
            // 0x211 selects onStreet (bit 0x10); it is observed on slot 4.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (item != null) {
                        // read item.onStreet
                        itemOnStreet = item.getOnStreet();
                    }
                updateLiveDataRegistration(4, itemOnStreet);


                if (itemOnStreet != null) {
                    // read item.onStreet.getValue()
                    itemOnStreetGet = androidx.databinding.ViewDataBinding.safeUnbox(itemOnStreet.getValue());
                }
            }
            // 0x221 selects offStreet (bit 0x20); it is observed on slot 5.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (item != null) {
                        // read item.offStreet
                        itemOffStreet = item.getOffStreet();
                    }
                updateLiveDataRegistration(5, itemOffStreet);


                if (itemOffStreet != null) {
                    // read item.offStreet.getValue()
                    itemOffStreetGet = androidx.databinding.ViewDataBinding.safeUnbox(itemOffStreet.getValue());
                }
            }
            // 0x241 selects reservable (bit 0x40); it is observed on slot 6.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (item != null) {
                        // read item.reservable
                        itemReservable = item.getReservable();
                    }
                updateLiveDataRegistration(6, itemReservable);


                if (itemReservable != null) {
                    // read item.reservable.getValue()
                    itemReservableGet = androidx.databinding.ViewDataBinding.safeUnbox(itemReservable.getValue());
                }
            }
            // 0x281 selects isOnStreetParkingAvailable (bit 0x80); it is observed on slot 7.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (item != null) {
                        // read item.isOnStreetParkingAvailable
                        itemIsOnStreetParkingAvailable = item.isOnStreetParkingAvailable();
                    }
                updateLiveDataRegistration(7, itemIsOnStreetParkingAvailable);


                if (itemIsOnStreetParkingAvailable != null) {
                    // read item.isOnStreetParkingAvailable.getValue()
                    itemIsOnStreetParkingAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOnStreetParkingAvailable.getValue());
                }
            }
            // 0x301 selects payable (bit 0x100); it is observed on slot 8.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (item != null) {
                        // read item.payable
                        itemPayable = item.getPayable();
                    }
                updateLiveDataRegistration(8, itemPayable);


                if (itemPayable != null) {
                    // read item.payable.getValue()
                    itemPayableGet = androidx.databinding.ViewDataBinding.safeUnbox(itemPayable.getValue());
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x241L) != 0) {

            // Applies the reservable value to the switch at index 11; the adapter skips the call
            // when the state already matches.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, itemReservableGet);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The reservable row's switch, divider 9 and label share one visibility, which
            // BindingConversionsKt.convertBooleanToVisibility derives from isReservationAllowed.
            this.mboundView11.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemReservationAllowedGet));
            this.mboundView9.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemReservationAllowedGet));
            this.parkingFilterReservable.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemReservationAllowedGet));
        }
        // The four inverse listeners are installed only on full invalidation. They read mItem when
        // they fire, so replacing the item does not require installing them again. The null first
        // argument means no extra OnCheckedChangeListener is attached.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, null, mboundView11androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, mboundView2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, mboundView5androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, mboundView8androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // Applies the offStreet value to the switch at index 2.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemOffStreetGet);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // Only the off-street switch and its label change visibility here, since that row has
            // no divider view.
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsOffStreetParkingAvailableGet));
            this.parkingFilterOffstreet.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsOffStreetParkingAvailableGet));
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // The on-street row's divider 3, switch 5 and label share the visibility derived from
            // isOnStreetParkingAvailable.
            this.mboundView3.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsOnStreetParkingAvailableGet));
            this.mboundView5.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsOnStreetParkingAvailableGet));
            this.parkingFilterOnstreet.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsOnStreetParkingAvailableGet));
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // Applies the onStreet value to the switch at index 5.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, itemOnStreetGet);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // The payable row's divider 6, switch 8 and label share the visibility derived from
            // isPayableAvailable.
            this.mboundView6.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsPayableAvailableGet));
            this.mboundView8.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsPayableAvailableGet));
            this.parkingFilterPayable.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsPayableAvailableGet));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Applies the payable value to the switch at index 8.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, itemPayableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.isPayableAvailable
        flag 2 (0x4L): item.isReservationAllowed
        flag 3 (0x8L): item.isOffStreetParkingAvailable
        flag 4 (0x10L): item.onStreet
        flag 5 (0x20L): item.offStreet
        flag 6 (0x40L): item.reservable
        flag 7 (0x80L): item.isOnStreetParkingAvailable
        flag 8 (0x100L): item.payable
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
