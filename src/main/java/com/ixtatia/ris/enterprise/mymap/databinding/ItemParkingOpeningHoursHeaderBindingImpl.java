/*
 * Binds a ParkingOpeningTime to an expandable opening-hours header. The header shows an open or
 * closed label with its color, the hours text, an expand icon whose rotation follows the details
 * state, and a list of opening times shown or hidden together with a bottom divider. The item
 * exposes its values as LiveData held in observable slots 0 to 5, and each change sets one bit in
 * mDirtyFlags: 0x1 text, 0x2 item, 0x4 list, 0x8 all-day, 0x10 open-now, 0x20 details, and 0x40
 * for a full invalidation. executeBindings recomputes only the views whose masks include a dirty
 * bit, and clicks on parkingOpenTimeDetails call the item's onExpandIconClicked.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemParkingOpeningHoursHeaderBindingImpl extends ItemParkingOpeningHoursHeaderBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // parking_hour_icon and divider_1 have ids but no bindings, so they take slots 7 and 8
        // after the seven tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.parking_hour_icon, 7);
        sViewsWithIds.put(R.id.divider_1, 8);
    }
    // listeners
    private final android.view.View.OnClickListener onClickCallback;

    public ItemParkingOpeningHoursHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers the root, the six tagged views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemParkingOpeningHoursHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots, matching local ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.dividerBottom.setTag(null);
        this.openingTimeList.setTag(null);
        this.parkingHourExpandIcon.setTag(null);
        this.parkingHourOpen.setTag(null);
        this.parkingHourText.setTag(null);
        this.parkingOpenTime.setTag(null);
        this.parkingOpenTimeDetails.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists, so the first executeBindings sees bit 0x40, writes every
        // view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone matches every top-level mask that
                // executeBindings tests (0x7f, 0x46, 0x4b, 0x52, 0x62 and 0x40).
                mDirtyFlags = 0x40L;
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
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime Item) {
        // The item itself is slot 1 and bit 0x2, because slot 0 belongs to parkingTimeText; it is
        // registered before it is stored so that whole-object changes reach onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids map to the item's LiveData: 0 is parkingTimeText, 2 the opening-time list, 3
        // isOpenAllDay, 4 openNow and 5 showParkingTimeDetails; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParkingTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime) object, fieldId);
            case 2 :
                return onChangeItemOpeningTimeList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotOpeningTimeData>) object, fieldId);
            case 3 :
                return onChangeItemIsOpenAllDay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemOpenNow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemShowParkingTimeDetails((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here and below marks only its own bit, and only when the whole value changed
     * (BR._all); any other field id returns false. Bit 0x1 also re-runs the all-day block, because
     * its mask 0x4b includes 0x1.
     */
    private boolean onChangeItemParkingTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemParkingTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOpeningTimeList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotOpeningTimeData> ItemOpeningTimeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsOpenAllDay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsOpenAllDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOpenNow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemOpenNow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowParkingTimeDetails(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowParkingTimeDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        int integerParkingOpenTimeIconRotate180IntegerParkingOpenTimeIconRotate0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemOpenNow = null;
        java.lang.Boolean itemOpenNowGetValue = null;
        boolean safeUnboxItemOpenNow = false;
        java.lang.String itemOpenNowOpenLabelCloseLabel = null;
        int itemOpenNowColorParkingSpotOpenColorParkingSpotClosed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemParkingTimeText = null;
        java.lang.String itemParkingTimeTextGet = null;
        java.lang.String parkingHourTextValue = null;
        java.util.ArrayList itemOpeningTimeListGetValue = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotOpeningTimeData> itemOpeningTimeList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsOpenAllDay = null;
        java.lang.Boolean itemIsOpenAllDayGetValue = null;
        boolean safeUnboxItemIsOpenAllDay = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemShowParkingTimeDetails = null;
        java.lang.Boolean itemShowParkingTimeDetailsGetValue = null;
        boolean safeUnboxItemShowParkingTimeDetails = false;
        int itemShowParkingTimeDetailsViewVISIBLEViewGONE = 0;
        com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime item = mItem;

        // 0x7f is the union of bits 0x1 through 0x40, so the derived values are computed only when
        // at least one source is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The list is read again when the item, the list itself or everything is dirty, and it
            // is registered as slot 2 so that later list updates set bit 0x4.
            if ((dirtyFlags & 0x46L) != 0) {
                    if (item != null) {
                        // read item.openingTimeList
                        itemOpeningTimeList = item.getOpeningTimeList();
                    }
                    updateLiveDataRegistration(2, itemOpeningTimeList);


                    if (itemOpeningTimeList != null) {
                        // read item.openingTimeList.getValue()
                        itemOpeningTimeListGetValue = itemOpeningTimeList.getValue();
                    }
            }


            // The all-day state decides the hours text, so it is read again when the item, the
            // all-day value, the text (0x1) or everything is dirty. A false result sets the local
            // bit 0x8000, which gates reading parkingTimeText below.
            if ((dirtyFlags & 0x4bL) != 0) {
                    if (item != null) {
                        // read item.isOpenAllDay
                        itemIsOpenAllDay = item.isOpenAllDay();
                    }
                    updateLiveDataRegistration(3, itemIsOpenAllDay);


                    if (itemIsOpenAllDay != null) {
                        // read item.isOpenAllDay.getValue()
                        itemIsOpenAllDayGetValue = itemIsOpenAllDay.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isOpenAllDay.getValue())
                    safeUnboxItemIsOpenAllDay = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOpenAllDayGetValue);
                if((dirtyFlags & 0x4bL) != 0) {
                    if(safeUnboxItemIsOpenAllDay) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }


            // openNow picks both the label string and the text color from parkingHourOpen's
            // resources. A null value unboxes to false and gives the closed label and the closed
            // color.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (item != null) {
                        // read item.openNow
                        itemOpenNow = item.getOpenNow();
                    }
                    updateLiveDataRegistration(4, itemOpenNow);


                    if (itemOpenNow != null) {
                        // read item.openNow.getValue()
                        itemOpenNowGetValue = itemOpenNow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.openNow.getValue())
                    safeUnboxItemOpenNow = androidx.databinding.ViewDataBinding.safeUnbox(itemOpenNowGetValue);
                if((dirtyFlags & 0x52L) != 0) {
                    if(safeUnboxItemOpenNow) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.openNow.getValue()) ? @string/mystar_parking_time_open_label : @string/mystar_parking_time_close_label
                    itemOpenNowOpenLabelCloseLabel = ((safeUnboxItemOpenNow) ? (parkingHourOpen.getResources().getString(R.string.mystar_parking_time_open_label)) : (parkingHourOpen.getResources().getString(R.string.mystar_parking_time_close_label)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.openNow.getValue()) ? @color/parking_spot_open : @color/parking_spot_closed
                    itemOpenNowColorParkingSpotOpenColorParkingSpotClosed = ((safeUnboxItemOpenNow) ? (getColorFromResource(parkingHourOpen, R.color.parking_spot_open)) : (getColorFromResource(parkingHourOpen, R.color.parking_spot_closed)));
            }


            // The details flag drives three things at once: the visibility of the divider and of
            // the list (VISIBLE or GONE), and the icon rotation read from two integer resources.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (item != null) {
                        // read item.showParkingTimeDetails
                        itemShowParkingTimeDetails = item.getShowParkingTimeDetails();
                    }
                    updateLiveDataRegistration(5, itemShowParkingTimeDetails);


                    if (itemShowParkingTimeDetails != null) {
                        // read item.showParkingTimeDetails.getValue()
                        itemShowParkingTimeDetailsGetValue = itemShowParkingTimeDetails.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.showParkingTimeDetails.getValue())
                    safeUnboxItemShowParkingTimeDetails = androidx.databinding.ViewDataBinding.safeUnbox(itemShowParkingTimeDetailsGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(safeUnboxItemShowParkingTimeDetails) {
                            dirtyFlags |= 0x4100L;
                    }
                    else {
                            dirtyFlags |= 0x2080L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.showParkingTimeDetails.getValue()) ? View.VISIBLE : View.GONE
                    itemShowParkingTimeDetailsViewVISIBLEViewGONE = ((safeUnboxItemShowParkingTimeDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.showParkingTimeDetails.getValue()) ? @integer/parking_open_time_icon_rotate_180 : @integer/parking_open_time_icon_rotate_0
                    integerParkingOpenTimeIconRotate180IntegerParkingOpenTimeIconRotate0 = ((safeUnboxItemShowParkingTimeDetails) ? (parkingHourExpandIcon.getResources().getInteger(R.integer.parking_open_time_icon_rotate_180)) : (parkingHourExpandIcon.getResources().getInteger(R.integer.parking_open_time_icon_rotate_0)));
            }
        }

        // the parking time text is only needed when the spot is not open all day
        if ((dirtyFlags & 0x8000L) != 0) {
                // Bit 0x8000 is set only during this same pass, so the text LiveData is read and
                // registered as slot 0 only when the spot is not open all day.
                if (item != null) {
                    // read item.parkingTimeText
                    itemParkingTimeText = item.getParkingTimeText();
                }
                // With this registration, text changes raise bit 0x1, which the 0x4b mask picks up
                // to re-evaluate the all-day state and the text together.
                updateLiveDataRegistration(0, itemParkingTimeText);


                if (itemParkingTimeText != null) {
                    // read item.parkingTimeText.getValue()
                    itemParkingTimeTextGet = itemParkingTimeText.getValue();
                }
        }

        // Example: if isOpenAllDay is false or null and parkingTimeText holds "9-17",
        // parkingHourText shows "9-17"; if isOpenAllDay is true, the text was never read and
        // parkingHourText gets an empty string.
        if ((dirtyFlags & 0x4bL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isOpenAllDay.getValue()) ? "" : item.parkingTimeText.getValue()
                parkingHourTextValue = ((safeUnboxItemIsOpenAllDay) ? ("") : (itemParkingTimeTextGet));
        }

        if ((dirtyFlags & 0x62L) != 0) {

            this.dividerBottom.setVisibility(itemShowParkingTimeDetailsViewVISIBLEViewGONE);
            this.openingTimeList.setVisibility(itemShowParkingTimeDetailsViewVISIBLEViewGONE);
            // setRotation exists only from API level 11, so on older builds the icon stays
            // unrotated while the list still toggles.
            if(getBuildSdkInt() >= 11) {
                this.parkingHourExpandIcon.setRotation(integerParkingOpenTimeIconRotate180IntegerParkingOpenTimeIconRotate0);
            }
        }

        if ((dirtyFlags & 0x46L) != 0) {

            // The list value goes to ParkingBinding.addParkingOpeningTimes to fill
            // openingTimeList; it is null when the item or its list is missing.
            com.ixtatia.ris.enterprise.mymap.utils.ParkingBinding.addParkingOpeningTimes(this.openingTimeList, itemOpeningTimeListGetValue);
        }

        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingHourOpen, itemOpenNowOpenLabelCloseLabel);
            this.parkingHourOpen.setTextColor(itemOpenNowColorParkingSpotOpenColorParkingSpotClosed);
        }

        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingHourText, parkingHourTextValue);
        }

        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.parkingOpenTimeDetails.setOnClickListener(onClickCallback);
        }
    }
    /**
     * sourceId and the view are ignored: the only callback, id 1, calls
     * item.onExpandIconClicked(), and a click that arrives while no item is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onExpandIconClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
