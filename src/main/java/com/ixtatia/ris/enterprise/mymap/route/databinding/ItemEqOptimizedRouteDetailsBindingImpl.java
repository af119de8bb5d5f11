/*
 * Binds one stop row of an optimized route list to its details item: location icon and address,
 * travel details, departureSoc and arrivalSoc text, charge time, status gradient, connector bars
 * and a tap action for stop-overs. Slot 1 observes the item itself, and slots 0 and 2 to 6 observe
 * its LiveData fields. Each slot owns one bit of mDirtyFlags: 0x1 departureSoc, 0x2 item, 0x4
 * travelDetails, 0x8 arrivalSoc, 0x10 chargeTime, 0x20 locationAddress and 0x40 locationImage,
 * while 0x80 means full invalidation. Change notices only set bits and request a rebind;
 * executeBindings later snapshots the bits, re-reads only the values whose bits are set and pushes
 * them into the views.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

public class ItemEqOptimizedRouteDetailsBindingImpl extends ItemEqOptimizedRouteDetailsBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier is found by id, at slot 11. Slots 0 to 10 are tagged views whose tags
        // the constructor clears, which is why detailBarrier gets no setTag call.
        sViewsWithIds.put(R.id.detail_barrier, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback18;

    public ItemEqOptimizedRouteDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root at 0, ten tagged views at 1 to 10 and the barrier at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemEqOptimizedRouteDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match the seven cases of onFieldChange, slots 0 to 6.
        super(bindingComponent, root, 7
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.view.View) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            );
        // Each tagged view's tag is cleared here because the tag only served to locate the view
        // during mapBindings.
        this.arrivalSoc.setTag(null);
        this.bar.setTag(null);
        this.chargeStatus.setTag(null);
        this.chargeTime.setTag(null);
        this.departureSoc.setTag(null);
        this.endBar.setTag(null);
        this.locationDetails.setTag(null);
        this.locationTypeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startBar.setTag(null);
        this.timeDistance.setTag(null);
        setRootTag(root);
        // Built once with id 1, this callback sends taps on the root row to
        // _internalCallbackOnClick.
        mCallback18 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every group mask tested by executeBindings, so the pass
                // after this call re-reads every value and writes every bound view.
                mDirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsItem Item) {
        // Slot 1 and bit 0x2 belong to the item. Every group mask also contains 0x2, so a new item
        // makes the next pass re-read all its fields and move every LiveData slot to the new
        // item's LiveData.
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
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings, plus slot 1
        // from setItem. Each case casts to the type that was registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDepartureSoc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsItem) object, fieldId);
            case 2 :
                return onChangeItemTravelDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemArrivalSoc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemChargeTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemLocationAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemLocationImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDepartureSoc(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDepartureSoc, int fieldId) {
        // As in every handler below, only whole-object notices set a bit, and each handler sets
        // only its own bit; for example, a new arrivalSoc value sets 0x8 and nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTravelDetails(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTravelDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemArrivalSoc(androidx.lifecycle.MutableLiveData<java.lang.String> ItemArrivalSoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChargeTime(androidx.lifecycle.MutableLiveData<java.lang.String> ItemChargeTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ItemLocationAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemLocationImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Snapshotting and clearing the flags under the lock means notices that arrive
            // mid-pass set bits for a further pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // These defaults stand wherever item or one of its LiveData is null: text stays null,
        // colors 0 and flags false. The visibility ints start at 0, which equals View.VISIBLE.
        java.lang.String itemDepartureSocGetValue = null;
        java.lang.String itemArrivalSocGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemLocationImage = null;
        int itemDepartureTextColor = 0;
        int itemLocationImageGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDepartureSoc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemLocationAddress = null;
        java.lang.String itemLocationAddressGetValue = null;
        java.lang.String itemTravelDetailsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTravelDetails = null;
        int itemArrivalTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemChargeTime = null;
        java.lang.String itemChargeTimeGetValue = null;
        boolean itemIsStopOver = false;
        boolean itemIsOrigin = false;
        android.graphics.drawable.GradientDrawable itemGetGradient = null;
        boolean itemIsDestination = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemArrivalSoc = null;
        com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsItem item = this.mItem;
        java.lang.Integer itemLocationImageRoot = null;
        int locationTypeImageTint = 0;
        int itemStopOverVisibility = 0;
        int itemOriginVisibility = 0;
        int itemNotOriginVisibility = 0;
        int itemDestinationVisibility = 0;
        int itemNotDestinationVisibility = 0;

        // 0xff covers every bit a notice or invalidateAll can set, so a pass where none of them is
        // set reads nothing and writes no view.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x82 means item replaced or full invalidation. The plain getters below are not
            // observed one by one, so their values refresh only in that case.
            if ((dirtyFlags & 0x82L) != 0) {
                    // With a null item every flag stays false. startBar, endBar and chargeTime
                    // then become GONE, while timeDistance, arrivalSoc, bar, chargeStatus and
                    // departureSoc stay VISIBLE. The icon is tinted R.color.contrast_color, both
                    // text colors become 0 and the gradient is null.
                    if (item != null) {
                        // read item.arrivalTextColor
                        itemArrivalTextColor = item.getArrivalTextColor();
                        // read item.isStopOver
                        itemIsStopOver = item.isStopOver();
                        // read item.isOrigin
                        itemIsOrigin = item.isOrigin();
                        // read item.getGradient()
                        itemGetGradient = item.getGradient();
                        // read item.departureTextColor
                        itemDepartureTextColor = item.getDepartureTextColor();
                        // read item.isDestination
                        itemIsDestination = item.isDestination();
                    }
                if((dirtyFlags & 0x82L) != 0) {
                    if(itemIsStopOver) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x82L) != 0) {
                    if(itemIsOrigin) {
                            dirtyFlags |= 0xa800L;
                    }
                    else {
                            dirtyFlags |= 0x5400L;
                    }
                }
                if((dirtyFlags & 0x82L) != 0) {
                    if(itemIsDestination) {
                            dirtyFlags |= 0xa0000L;
                    }
                    else {
                            dirtyFlags |= 0x50000L;
                    }
                }


                    // read item.isStopOver ? View.VISIBLE : View.GONE
                    itemStopOverVisibility = itemIsStopOver ? View.VISIBLE : View.GONE;
                    // read item.isOrigin ? View.VISIBLE : View.GONE
                    itemOriginVisibility = itemIsOrigin ? View.VISIBLE : View.GONE;
                    // read getColorFromResource(locationTypeImage, item.isOrigin ? R.color.accent_primary : R.color.contrast_color)
                    locationTypeImageTint = androidx.databinding.ViewDataBinding.getColorFromResource(locationTypeImage, itemIsOrigin ? R.color.accent_primary : R.color.contrast_color);
                    // read item.isOrigin ? View.GONE : View.VISIBLE
                    itemNotOriginVisibility = itemIsOrigin ? View.GONE : View.VISIBLE;
                    // read item.isDestination ? View.GONE : View.VISIBLE
                    itemNotDestinationVisibility = itemIsDestination ? View.GONE : View.VISIBLE;
                    // read item.isDestination ? View.VISIBLE : View.GONE
                    itemDestinationVisibility = itemIsDestination ? View.VISIBLE : View.GONE;
                }
            // Mask 0x83 is departureSoc's own bit 0x1 plus item 0x2 plus full 0x80. Each LiveData
            // group below follows the same pattern with its own bit: 0x86, 0x8a, 0x92, 0xa2 and
            // 0xc2.
            if ((dirtyFlags & 0x83L) != 0) {



                    if (item != null) {
                        // read item.departureSoc
                        itemDepartureSoc = item.getDepartureSoc();
                    }
                    // This runs even when the LiveData is null, so slot 0 always follows the
                    // current item's LiveData. Notices from a previous item's LiveData then stop
                    // reaching this binding.
                    updateLiveDataRegistration(0, itemDepartureSoc);


                    if (itemDepartureSoc != null) {
                        // read item.departureSoc.getValue()
                        itemDepartureSocGetValue = itemDepartureSoc.getValue();
                    }
            }
            if ((dirtyFlags & 0x86L) != 0) {



                    if (item != null) {
                        // read item.travelDetails
                        itemTravelDetails = item.getTravelDetails();
                    }
                    updateLiveDataRegistration(2, itemTravelDetails);


                    if (itemTravelDetails != null) {
                        // read item.travelDetails.getValue()
                        itemTravelDetailsGetValue = itemTravelDetails.getValue();
                    }
            }
            // For example, if only arrivalSoc posts a value, the word is 0x8. Since 0x8 & 0x82 is
            // 0, colors and visibility are skipped, while 0x8 & 0x8a is nonzero, so only the
            // arrivalSoc text is re-read and set.
            if ((dirtyFlags & 0x8aL) != 0) {



                    if (item != null) {
                        // read item.arrivalSoc
                        itemArrivalSoc = item.getArrivalSoc();
                    }
                    updateLiveDataRegistration(3, itemArrivalSoc);


                    if (itemArrivalSoc != null) {
                        // read item.arrivalSoc.getValue()
                        itemArrivalSocGetValue = itemArrivalSoc.getValue();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {



                    if (item != null) {
                        // read item.chargeTime
                        itemChargeTime = item.getChargeTime();
                    }
                    updateLiveDataRegistration(4, itemChargeTime);


                    if (itemChargeTime != null) {
                        // read item.chargeTime.getValue()
                        itemChargeTimeGetValue = itemChargeTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {



                    if (item != null) {
                        // read item.locationAddress
                        itemLocationAddress = item.getLocationAddress();
                    }
                    updateLiveDataRegistration(5, itemLocationAddress);


                    if (itemLocationAddress != null) {
                        // read item.locationAddress.getValue()
                        itemLocationAddressGetValue = itemLocationAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {



                    if (item != null) {
                        // read item.locationImage
                        itemLocationImage = item.getLocationImage();
                    }
                    updateLiveDataRegistration(6, itemLocationImage);


                    // If the LiveData or its value is null, safeUnbox below turns the missing
                    // Integer into 0, and setImageFromRes receives 0.
                    if (itemLocationImage != null) {
                        // read item.locationImage.getValue()
                        itemLocationImageRoot = itemLocationImage.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(item.locationImage.getValue())
                    itemLocationImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemLocationImageRoot);
            }
        }
        // View writes come after all reads, and each block reuses the mask of the read that
        // produced its value, so a view is written only when its source could have changed.
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalSoc, itemArrivalSocGetValue);
        }
        // For a destination, itemNotDestinationVisibility is GONE, which hides arrivalSoc, bar,
        // chargeStatus and departureSoc while endBar shows. For an origin, startBar shows,
        // timeDistance hides and the icon is tinted R.color.accent_primary.
        if ((dirtyFlags & 0x82L) != 0) {

            this.arrivalSoc.setTextColor(itemArrivalTextColor);
            this.arrivalSoc.setVisibility(itemNotDestinationVisibility);
            this.bar.setVisibility(itemNotDestinationVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.chargeStatus, itemGetGradient);
            this.chargeStatus.setVisibility(itemNotDestinationVisibility);
            this.chargeTime.setVisibility(itemStopOverVisibility);
            this.departureSoc.setTextColor(itemDepartureTextColor);
            this.departureSoc.setVisibility(itemNotDestinationVisibility);
            this.endBar.setVisibility(itemDestinationVisibility);
            com.ixtatia.ris.enterprise.shared.utils.UiBindings.setImageTint(this.locationTypeImage, locationTypeImageTint);
            // setOnClick also sets the row's clickable state from isStopOver, so although every
            // row gets the listener, only stop-over rows respond to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback18, itemIsStopOver);
            this.startBar.setVisibility(itemOriginVisibility);
            this.timeDistance.setVisibility(itemNotOriginVisibility);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeTime, itemChargeTimeGetValue);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureSoc, itemDepartureSocGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationDetails, itemLocationAddressGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.locationTypeImage, itemLocationImageGetValue);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeDistance, itemTravelDetailsGetValue);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteDetailsItem item = this.mItem;
        // item != null
        boolean item1 = (item) != (null);

        // A tap while no item is set is ignored. The item is read at tap time, so a later setItem
        // takes effect without rebinding the listener.
        if (item1) {

            item.onClicked();
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x80 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
