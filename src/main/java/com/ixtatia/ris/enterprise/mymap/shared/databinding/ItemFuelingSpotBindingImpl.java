/*
 * Turns a FuelingStationItem into the fueling-spot row's texts, images and visibilities, and
 * forwards clicks on the row to the item. Two sources are observed: the item in slot 0, and the
 * distance LiveData reached through the item's distance service in slot 1. Change callbacks and
 * setItem only set bits in mDirtyFlags and request a rebind. executeBindings later takes the mask,
 * clears it, and updates only the views tied to the bits that were set. The distance LiveData is
 * looked up again on every pass, so replacing the item moves the observer to the new item's
 * LiveData.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingPrice;
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation;
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationCountry;
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDistanceService;
import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.utils.bindings.FuelPriceBindingsKt;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

/**
 * Implements the click Listener so that mCallback3, created with source id 1, calls back into
 * _internalCallbackOnClick.
 */
public class ItemFuelingSpotBindingImpl extends ItemFuelingSpotBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives array slots to four views that are found by id, not by binding tag; for example,
     * R.id.divider goes to slot 15, which the constructor hands on as the divider field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dot_divider_after_flag, 12);
        sViewsWithIds.put(R.id.distance_marker_icon, 13);
        sViewsWithIds.put(R.id.dot_divider_1, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group in slot 7 with no public field; its visibility follows the item's showCountryFlag
     * value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 16-entry array indexed 0 to 15, which the private
     * constructor unpacks.
     */
    public ItemFuelingSpotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 reserves two observer slots, matching the cases in onFieldChange. The slot indices are
     * fixed by the layout, for example bindings[6] is countryFlagIcon and bindings[3] is
     * fuelPrice.
     */
    private ItemFuelingSpotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.ixtatia.ris.enterprise.mymap.ui.view.FuelPriceView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[9]
            );
        // Clears the tags that were used to find these views now that they are mapped, leaving
        // getTag free for other uses.
        this.countryFlagIcon.setTag(null);
        this.dotDivider2.setTag(null);
        this.fuelAndPayBubbleIcon.setTag(null);
        this.fuelPrice.setTag(null);
        this.fuelingIcon.setTag(null);
        this.fuelingSpotDistance.setTag(null);
        this.fuelingSpotsAddress.setTag(null);
        this.fuelingSpotsTitle.setTag(null);
        this.layoutFuelPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.tvFuelingStationAvailability.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with the full-rebind bit, so the first
        // executeBindings refreshes every view and also installs the click listener.
        invalidateAll();
    }

    /**
     * Assigning 0x4 rather than OR-ing it is enough, because 0x4 passes both the 0x5 and the 0x7
     * tests in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, so this is true from construction until the first executeBindings clears
     * the mask.
     */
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
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Slot 0 is the item and slot 1 is its distance LiveData; returning true makes ViewDataBinding
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem) object, fieldId);
            case 1 :
                return onChangeItemDistanceServiceDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks the item dirty; a notification for a single property
     * returns false and leaves the views unchanged.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes are reported as BR._all, so each new distance value sets bit 0x2.
     */
    private boolean onChangeItemDistanceServiceDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDistanceServiceDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDistanceServiceDistanceGetValue = null;
        com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDistanceServiceDistance = null;
        CategorySearchDistanceService itemDistanceService = null;
        FuelingStation itemStation = null;
        FuelingStationCountry itemStationCountry = null;
        FuelingPrice itemPrice = null;
        java.lang.String itemName = null;
        java.lang.String itemAddress = null;
        java.lang.String itemAvailabilityText = null;
        boolean itemStationIconVisibility = false;
        boolean itemShowCountryFlag = false;
        boolean itemFuelingInfoBubbleVisibility = false;
        boolean itemPriceVisibility = false;
        int itemInfoBubbleIcon = 0;
        int itemAvailabilityColor = 0;
        int availabilityTextColor = 0;
        int itemStationCountryCountryFlag = 0;

        // The distance chain is read for any bit, but item fields only for 0x1 or 0x4. For
        // example, with just 0x2 set, only the distance text is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemStation = item.getStation();
                    itemName = item.name();
                    itemStationIconVisibility = item.stationIconVisibility();
                    itemInfoBubbleIcon = item.getInfoBubbleIcon();
                    itemPrice = item.price();
                    itemShowCountryFlag = item.getShowCountryFlag();
                    itemFuelingInfoBubbleVisibility = item.fuelingInfoBubbleVisibility();
                    itemAvailabilityText = item.getAvailabilityText();
                    itemPriceVisibility = item.priceVisibility();
                    itemAddress = item.address();
                    itemAvailabilityColor = item.getAvailabilityColor();
                }
                // A missing station or country leaves the flag resource at 0.
                if (itemStation != null) {
                    itemStationCountry = itemStation.getCountry();
                }
                // resolve the colour resource of the availability text
                if (itemAvailabilityColor != 0) {
                    // A colour id of 0 is skipped, so the text colour stays 0, which setTextColor
                    // treats as fully transparent.
                    availabilityTextColor = ContextCompat.getColor(getRoot().getContext(), itemAvailabilityColor);
                }
                if (itemStationCountry != null) {
                    itemStationCountryCountryFlag = itemStationCountry.getCountryFlag();
                }
            }

                // With a null item or null distance service, the LiveData stays null, and the
                // registration below then only removes the previous observer.
                if (item != null) {
                    // read item.getDistanceService()
                    itemDistanceService = item.getDistanceService();
                }
                if (itemDistanceService != null) {
                    // read item.getDistanceService().getDistance()
                    itemDistanceServiceDistance = itemDistanceService.getDistance();
                }
            // Registering again on every pass moves the observer from a previous item's LiveData
            // to the current one.
            updateLiveDataRegistration(1, itemDistanceServiceDistance);


            // getValue is null until the LiveData is first set, which leaves the distance text
            // empty.
            if (itemDistanceServiceDistance != null) {
                // read item.getDistanceService().getDistance().getValue()
                itemDistanceServiceDistanceGetValue = itemDistanceServiceDistance.getValue();
            }
        }
        // With a null item these calls get null texts, false visibilities and image resource 0,
        // which clears the row's item content.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingsKt.setImageFromRes(this.countryFlagIcon, itemStationCountryCountryFlag);
            // dotDivider2 and the bubble icon share the fuelingInfoBubbleVisibility value, so they
            // show and hide together.
            this.dotDivider2.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemFuelingInfoBubbleVisibility));
            ImageViewBindingsKt.setImageFromRes(this.fuelAndPayBubbleIcon, itemInfoBubbleIcon);
            this.fuelAndPayBubbleIcon.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemFuelingInfoBubbleVisibility));
            FuelPriceBindingsKt.setFuelingPrice(this.fuelPrice, itemPrice);
            this.fuelingIcon.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemStationIconVisibility));
            TextViewBindingAdapter.setText(this.fuelingSpotsAddress, itemAddress);
            TextViewBindingAdapter.setText(this.fuelingSpotsTitle, itemName);
            this.layoutFuelPrice.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemPriceVisibility));
            this.mboundView7.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemShowCountryFlag));
            TextViewBindingAdapter.setText(this.tvFuelingStationAvailability, itemAvailabilityText);
            this.tvFuelingStationAvailability.setTextColor(availabilityTextColor);
        }
        // Runs for every bit, including a pass triggered only by the distance LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelingSpotDistance, itemDistanceServiceDistanceGetValue);
        }
        // mCallback3 never changes, so the listener only needs setting on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem item = mItem;

        // Reads mItem at click time, so the click goes to whichever item is bound at that moment;
        // with no item bound, the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.distanceService.distance
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
