/*
 * Binds a FuelingPreferencesItem to a row of four switches and their labels, using the androidx
 * data binding framework. Each switch is bound both ways to one of the item's Boolean live data
 * values: mboundView2 to fuelAndPay, mboundView4 to discounts, mboundView6 to favorites and
 * mboundView7 to openNow. executeBindings sets each switch's checked state, and the inverse
 * listeners write the user's toggles back. isFuelAndPayVisible shows or hides the fuel-and-pay
 * label, its switch and two plain views. In mDirtyFlags, 0x1 marks the item, 0x2 favorites, 0x4
 * discounts, 0x8 openNow, 0x10 fuelAndPay and 0x20 a full invalidation. setItem and the change
 * callbacks set these bits, and executeBindings clears them and rebinds only the matching views.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

public class ItemFilterFuelingPreferencesBindingImpl extends ItemFilterFuelingPreferencesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 8 to 12 hold title, divider and the discounts, favorites and open-now labels,
        // which have ids but no bound values. The fuel-and-pay label sits at index 1 because its
        // visibility is bound.
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.fueling_station_filter_discounts, 10);
        sViewsWithIds.put(R.id.fueling_station_filter_favorites, 11);
        sViewsWithIds.put(R.id.fueling_station_filter_open_now, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2, 4, 6 and 7 are the switches for fuelAndPay, discounts, favorites and openNow.
     * mboundView3 and mboundView5 only follow the fuel-and-pay visibility.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView6;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView7;
    /**
     * Runs when switch 2 changes. It reads isChecked and stores the result in item.fuelAndPay. If
     * the item or the live data is null, the toggle is not stored.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.fuelAndPay.value
            //         is item.fuelAndPay.setValue(checked)
            boolean callbackArg_0 = mboundView2.isChecked();
            // item
            com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem item = mItem;
            // item.fuelAndPay
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemFuelAndPay = null;
            // item.fuelAndPay != null
            boolean itemFuelAndPayJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;





            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemFuelAndPay = item.getFuelAndPay();

                itemFuelAndPayJavaLangObjectNull = (itemFuelAndPay) != (null);
                if (itemFuelAndPayJavaLangObjectNull) {


                    itemFuelAndPay.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Works the same way for switch 4, writing into item.discounts.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.discounts.value
            //         is item.discounts.setValue(checked)
            boolean callbackArg_0 = mboundView4.isChecked();
            // item
            com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem item = mItem;
            // item.discounts != null
            boolean itemDiscountsJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.discounts
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemDiscounts = null;







            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemDiscounts = item.getDiscounts();

                itemDiscountsJavaLangObjectNull = (itemDiscounts) != (null);
                if (itemDiscountsJavaLangObjectNull) {



                    itemDiscounts.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Works the same way for switch 6, writing into item.favorites.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.favorites.value
            //         is item.favorites.setValue(checked)
            boolean callbackArg_0 = mboundView6.isChecked();
            // item
            com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem item = mItem;
            // item.favorites != null
            boolean itemFavoritesJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.favorites
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemFavorites = null;







            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemFavorites = item.getFavorites();

                itemFavoritesJavaLangObjectNull = (itemFavorites) != (null);
                if (itemFavoritesJavaLangObjectNull) {



                    itemFavorites.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Works the same way for switch 7, writing into item.openNow.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.openNow.value
            //         is item.openNow.setValue(checked)
            boolean callbackArg_0 = mboundView7.isChecked();
            // item
            com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem item = mItem;
            // item.openNow != null
            boolean itemOpenNowJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.openNow
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemOpenNow = null;







            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemOpenNow = item.getOpenNow();

                itemOpenNowJavaLangObjectNull = (itemOpenNow) != (null);
                if (itemOpenNowJavaLangObjectNull) {



                    itemOpenNow.setValue((callbackArg_0));
                }
            }
        }
    };
    // dirtyFlag
    private  long mDirtyFlags = -1L;

    public ItemFilterFuelingPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the tagged views at indexes 0 to 7 and the id-only views at 8 to
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemFilterFuelingPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed slots: 0 for the item, then 1 to 4 for favorites, discounts, openNow and
        // fuelAndPay, matching onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // The tags are cleared only on views that are located through them; the views at indexes 8
        // to 12 are located by id.
        this.fuelingStationFilterFuelAndPay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // This makes the first pass run every block, including the one-time listener setup that is
        // guarded by 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x3f, 0x21, 0x23, 0x25, 0x29,
                // 0x31 and 0x20), so a full invalidation rebinds every view.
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
        // The method returns false for any id other than BR.item, so the caller knows the variable
        // is not part of this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem Item) {
        // Slot 0 now observes the new item in place of the old one; null only stops the
        // observation.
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
        // Each live data slot maps to its own bit: 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10.
        // This keeps a single toggle from rebinding the other switches.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem) object, fieldId);
            case 1 :
                return onChangeItemFavorites((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemDiscounts((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemOpenNow((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemFuelAndPay((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem Item, int fieldId) {
        // Only BR._all sets a bit; other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFavorites(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemFavorites, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDiscounts(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemDiscounts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOpenNow(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemOpenNow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFuelAndPay(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemFuelAndPay, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change arriving during this pass sets
        // new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemFuelAndPayValue = null;
        java.lang.Boolean itemOpenNowValue1 = null;
        java.lang.Boolean itemDiscountsValue1 = null;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem item = mItem;
        int itemFuelAndPayVisibleView3AndroidViewViewGONEViewVISIBLE = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemFavorites = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemFuelAndPay = null;
        boolean javaLangObjectRawItemFuelAndPayValue2 = false;
        java.lang.Boolean itemFavoritesValue = null;
        boolean javaLangObjectRawItemFavoritesValue = false;
        boolean javaLangObjectRawItemDiscountsValue3 = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemOpenNow = null;
        boolean javaLangObjectRawItemOpenNowValue5 = false;
        boolean itemFuelAndPayVisible = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemDiscounts = null;
        if ((dirtyFlags & 0x3fL) != 0) {

            // Favorites are read when the item changes, the favorites live data changes or
            // everything is invalidated (0x1 | 0x2 | 0x20). For example, a favorites update sets
            // only 0x2, so only this read and the 0x23 setChecked run.
            if ((dirtyFlags & 0x23L) != 0) {

                    // read item.favorites
                    if (item != null) {
                        // read item.favorites
                        itemFavorites = item.getFavorites();
                    }
                    // Slot 1 moves to the current item's favorites live data, or is cleared when
                    // it is null.
                    updateLiveDataRegistration(1, itemFavorites);


                    // read item.favorites.getValue()
                    itemFavoritesValue = (itemFavorites != null) ? itemFavorites.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.favorites.getValue())
                    javaLangObjectRawItemFavoritesValue = androidx.databinding.ViewDataBinding.safeUnbox(itemFavoritesValue);
            }
            // Visibility depends only on the item bit and a full invalidation. A later change in
            // isFuelAndPayVisible is picked up only when the item notifies BR._all or a new item
            // is set.
            if ((dirtyFlags & 0x21L) != 0) {

                    // read item.isFuelAndPayVisible()
                    if (item != null) {
                        // read item.isFuelAndPayVisible()
                        itemFuelAndPayVisible = item.isFuelAndPayVisible();
                    }
                // These bits are added to the local copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemFuelAndPayVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // A null item leaves itemFuelAndPayVisible false, which gives GONE.
                    itemFuelAndPayVisibleView3AndroidViewViewGONEViewVISIBLE = ((itemFuelAndPayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Discounts use mask 0x25 (item, discounts, full) and observation slot 2.
            if ((dirtyFlags & 0x25L) != 0) {

                    // read item.discounts
                    if (item != null) {
                        // read item.discounts
                        itemDiscounts = item.getDiscounts();
                    }
                    updateLiveDataRegistration(2, itemDiscounts);


                    // read item.discounts.getValue()
                    itemDiscountsValue1 = (itemDiscounts != null) ? itemDiscounts.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.discounts.getValue())
                    javaLangObjectRawItemDiscountsValue3 = androidx.databinding.ViewDataBinding.safeUnbox(itemDiscountsValue1);
            }
            // Open-now uses mask 0x29 (item, openNow, full) and observation slot 3.
            if ((dirtyFlags & 0x29L) != 0) {

                    // read item.openNow
                    if (item != null) {
                        // read item.openNow
                        itemOpenNow = item.getOpenNow();
                    }
                    updateLiveDataRegistration(3, itemOpenNow);


                    // read item.openNow.getValue()
                    itemOpenNowValue1 = (itemOpenNow != null) ? itemOpenNow.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.openNow.getValue())
                    javaLangObjectRawItemOpenNowValue5 = androidx.databinding.ViewDataBinding.safeUnbox(itemOpenNowValue1);
            }
            // Fuel-and-pay uses mask 0x31 (item, fuelAndPay, full) and observation slot 4.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read item.fuelAndPay
                    if (item != null) {
                        // read item.fuelAndPay
                        itemFuelAndPay = item.getFuelAndPay();
                    }
                    updateLiveDataRegistration(4, itemFuelAndPay);


                    // read item.fuelAndPay.getValue()
                    itemFuelAndPayValue = (itemFuelAndPay != null) ? itemFuelAndPay.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.fuelAndPay.getValue())
                    javaLangObjectRawItemFuelAndPayValue2 = androidx.databinding.ViewDataBinding.safeUnbox(itemFuelAndPayValue);
            }
        }
        // One computed value drives all four views, so the label, its switch and both plain views
        // are always shown or hidden together.
        if ((dirtyFlags & 0x21L) != 0) {

            this.fuelingStationFilterFuelAndPay.setVisibility(itemFuelAndPayVisibleView3AndroidViewViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(itemFuelAndPayVisibleView3AndroidViewViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(itemFuelAndPayVisibleView3AndroidViewViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(itemFuelAndPayVisibleView3AndroidViewViewGONEViewVISIBLE);
        }
        // A null value unboxes to false, which leaves the switch unchecked. The adapter changes
        // the switch only when its state differs, so the inverse listener does not echo the same
        // value back.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, javaLangObjectRawItemFuelAndPayValue2);
        }
        // The listeners are attached only on a full invalidation. Passing a null
        // OnCheckedChangeListener leaves only the inverse listener, which stores each toggle in
        // the item.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
        }
        // This updates the discounts switch from the unboxed value whenever its mask matches.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, javaLangObjectRawItemDiscountsValue3);
        }
        // This updates the favorites switch; a favorites-only change reaches it through bit 0x2.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, javaLangObjectRawItemFavoritesValue);
        }
        // This updates the open-now switch; an openNow-only change reaches it through bit 0x8.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, javaLangObjectRawItemOpenNowValue5);
        }
    }
}
