/*
 * Binds a ParkingPaymentItem to a parking payment row. The item's LiveData values set the duration
 * and two spanned texts, and they decide whether the payment group, spacer, settings, payment and
 * stop buttons are shown, and whether the two loading buttons are enabled or processing. Each
 * observed source owns one bit in mDirtyFlags. setItem and the onChange handlers set bits and
 * request a rebind; executeBindings then takes and clears the bits under the lock and updates only
 * the views whose masks match. The four click listeners reach the item held at click time through
 * _internalCallbackOnClick, keyed by source id.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem;
import com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding;

public class ItemParkingPaymentBindingImpl extends ItemParkingPaymentBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 9 to 16 of the bindings
        // array; slot 0 is the root and slots 1 to 8 are the views set by bindings or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spot_divider_top, 9);
        sViewsWithIds.put(R.id.parking_current_spot_title, 10);
        sViewsWithIds.put(R.id.spot_divider_bottom, 11);
        sViewsWithIds.put(R.id.booking_divider, 12);
        sViewsWithIds.put(R.id.parking_booking_title, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.parking_booking_inf2, 15);
        sViewsWithIds.put(R.id.barrier, 16);
    }
    // views
    @NonNull
    private final Group paymentGroup;
    /**
     * The spacer and the settings button are shown in opposite states: the spacer when settings
     * are not allowed, the button when they are.
     */
    @NonNull
    private final Space spacer;
    @NonNull
    private final MBPrimaryTextButton settingsButton;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener paymentClickCallback;
    @Nullable
    private final android.view.View.OnClickListener stopClickCallback;
    @Nullable
    private final android.view.View.OnClickListener settingsClickCallback;
    @Nullable
    private final android.view.View.OnClickListener moreInfoClickCallback;

    /**
     * Finds all 17 views under root in one pass and hands the array to the private constructor,
     * which casts each slot to its view type.
     */
    public ItemParkingPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemParkingPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0 to 7, that onFieldChange dispatches on.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton) bindings[5]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[9]
            );
        this.paymentGroup = (Group) bindings[1];
        // Each setTag(null) clears the layout marker that mapBindings matched on, while setRootTag
        // stores this binding on the root so it can be found from that view later.
        this.paymentGroup.setTag(null);
        this.spacer = (Space) bindings[7];
        this.spacer.setTag(null);
        this.settingsButton = (MBPrimaryTextButton) bindings[8];
        this.settingsButton.setTag(null);
        this.parkingBookingInf3.setTag(null);
        this.parkingBookingInfo1.setTag(null);
        this.parkingCurrentSpotDuration.setTag(null);
        this.parkingPaymentButton.setTag(null);
        this.parkingPaymentStopButton.setTag(null);
        this.parkingPricingInformation.setTag(null);
        this.setRootTag(root);
        // listeners
        paymentClickCallback = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 4 pick the branch in _internalCallbackOnClick; they are tied to views,
        // not to an item, so one set of listeners serves every item set later.
        stopClickCallback = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        settingsClickCallback = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 4);
        moreInfoClickCallback = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Forces the first full pass: every mask in executeBindings contains 0x100, so all values
        // are read and all listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x100 alone already makes every block run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit still set means a pass is pending; there are no nested bindings to ask.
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem Item) {
        // Moves the slot 0 registration to the new item, stores it and sets bit 0x1. That bit is
        // in every data mask, so every value is read again from the new item, while listener
        // wiring (0x100 only) is left alone. A null item is allowed and produces the defaults in
        // executeBindings.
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
        // Slots map to bits: 0 item 0x1, 1 isParkingActive 0x2, 2 moreInfoText 0x4, 3 termsText
        // 0x8, 4 duration 0x10, 5 isParkingProgress 0x20, 6 isParkingProgress 0x40, 7
        // isParkingActive 0x80. Returning true schedules a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem) object, fieldId);
            case 1 :
                return onChangeItemIsParkingActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemMoreInfoText((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeItemTermsText((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 4 :
                return onChangeItemDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemIsParkingProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemIsParkingProgress1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemIsParkingActive1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the item dirty; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsParkingActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsParkingActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMoreInfoText(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ItemMoreInfoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTermsText(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ItemTermsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 5 and 6 observe the same isParkingProgress LiveData: bit 0x20 refreshes the buttons'
     * enabled state and 0x40 their processing state, so each use has its own bit.
     */
    private boolean onChangeItemIsParkingProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsParkingProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsParkingProgress1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsParkingProgress1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 1 and 7 both observe isParkingActive: bit 0x2 drives the stop button, bit 0x80 drives
     * the payment group and payment button.
     */
    private boolean onChangeItemIsParkingActive1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsParkingActive1, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change that arrives while views are being
        // updated sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once; if it is null every getter is skipped and the locals keep their
        // defaults of false, null and visibility 0.
        ParkingPaymentItem item = mItem;
        boolean stopButtonVisible = false;
        SpannableString itemMoreInfoTextGetValue = null;
        boolean itemIsMoreInfoVisible = false;
        boolean itemIsSettingsAllowed = false;
        boolean itemIsSettingsNotAllowed = false;
        SpannableString itemTermsTextGetValue = null;
        String itemDurationGetValue = null;
        boolean buttonsEnabled = false;
        boolean buttonsProcessing = false;
        int paymentGroupVisibility = 0;
        boolean paymentButtonVisible = false;

        // 0x1ff covers every bit from 0x1 to 0x100; if none is set, no value is read and no view
        // is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each block's mask is 0x100 | 0x1 | its own bit, for example 0x103 for a full rebind,
            // a new item or a slot 1 change. Registering again on every pass moves the observer
            // onto the LiveData of the current item.
            if ((dirtyFlags & 0x103L) != 0) {
                MutableLiveData<Boolean> itemIsParkingActive = null;
                if (item != null) {
                    itemIsParkingActive = item.isParkingActive();
                }
                updateLiveDataRegistration(1, itemIsParkingActive);
                // safeUnbox turns a null LiveData or a null value into false, so with no item the
                // stop button gets false.
                stopButtonVisible = ViewDataBinding.safeUnbox(itemIsParkingActive != null ? itemIsParkingActive.getValue() : null);
            }

            if ((dirtyFlags & 0x105L) != 0) {
                MutableLiveData<SpannableString> itemMoreInfoText = null;
                if (item != null) {
                    itemMoreInfoText = item.getMoreInfoText();
                }
                updateLiveDataRegistration(2, itemMoreInfoText);
                if (itemMoreInfoText != null) {
                    itemMoreInfoTextGetValue = itemMoreInfoText.getValue();
                }
            }

            if ((dirtyFlags & 0x101L) != 0) {
                if (item != null) {
                    // These are plain getters, not LiveData, so they refresh only on a new item or
                    // a full rebind.
                    itemIsMoreInfoVisible = item.isMoreInfoVisible();
                    itemIsSettingsAllowed = item.isParkingPaymentSettingsAllowed();
                }
                itemIsSettingsNotAllowed = !itemIsSettingsAllowed;
            }

            if ((dirtyFlags & 0x109L) != 0) {
                MutableLiveData<SpannableString> itemTermsText = null;
                if (item != null) {
                    itemTermsText = item.getTermsText();
                }
                updateLiveDataRegistration(3, itemTermsText);
                if (itemTermsText != null) {
                    itemTermsTextGetValue = itemTermsText.getValue();
                }
            }

            if ((dirtyFlags & 0x111L) != 0) {
                MutableLiveData<String> itemDuration = null;
                if (item != null) {
                    itemDuration = item.getDuration();
                }
                updateLiveDataRegistration(4, itemDuration);
                if (itemDuration != null) {
                    itemDurationGetValue = itemDuration.getValue();
                }
            }

            if ((dirtyFlags & 0x121L) != 0) {
                MutableLiveData<Boolean> itemIsParkingProgress = null;
                if (item != null) {
                    itemIsParkingProgress = item.isParkingProgress();
                }
                updateLiveDataRegistration(5, itemIsParkingProgress);
                // buttons are enabled only while no parking request is in progress
                buttonsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(itemIsParkingProgress != null ? itemIsParkingProgress.getValue() : null)));
            }

            if ((dirtyFlags & 0x141L) != 0) {
                MutableLiveData<Boolean> itemIsParkingProgress = null;
                if (item != null) {
                    itemIsParkingProgress = item.isParkingProgress();
                }
                updateLiveDataRegistration(6, itemIsParkingProgress);
                // Reads the same progress value through slot 6, so the processing state updates on
                // bit 0x40 apart from the enabled state on 0x20.
                buttonsProcessing = ViewDataBinding.safeUnbox(itemIsParkingProgress != null ? itemIsParkingProgress.getValue() : null);
            }

            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<Boolean> itemIsParkingActive = null;
                if (item != null) {
                    itemIsParkingActive = item.isParkingActive();
                }
                updateLiveDataRegistration(7, itemIsParkingActive);
                // Example: active true leaves paymentGroupVisibility at 0 (View.VISIBLE) and
                // paymentButtonVisible false; active false, or a null item, gives 8 (View.GONE)
                // and paymentButtonVisible true.
                boolean parkingActive = ViewDataBinding.safeUnbox(itemIsParkingActive != null ? itemIsParkingActive.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (parkingActive) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if (!parkingActive) {
                    paymentGroupVisibility = 8;
                }
                paymentButtonVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!parkingActive));
            }
        }
        // Views are written only after all values are computed, each behind the same mask as its
        // value block, so views with unchanged values are not touched. Example: a duration change
        // sets only 0x10, so only the 0x111 blocks run and only the duration text is set.
        if ((dirtyFlags & 0x181L) != 0) {
            this.paymentGroup.setVisibility(paymentGroupVisibility);
            this.parkingPaymentButton.setVisibility(BindingConversionsKt.convertBooleanToVisibility(paymentButtonVisible));
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.spacer.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsSettingsNotAllowed));
            this.settingsButton.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsSettingsAllowed));
            this.parkingBookingInf3.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsMoreInfoVisible));
        }
        // Listeners are attached only on a full rebind; setItem need not attach them again because
        // they read mItem at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.settingsButton.setOnClickListener(settingsClickCallback);
            this.parkingBookingInf3.setOnClickListener(moreInfoClickCallback);
            this.parkingPaymentButton.setOnClickListener(paymentClickCallback);
            this.parkingPaymentStopButton.setOnClickListener(stopClickCallback);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ChargingBinding.setTextSpan(this.parkingBookingInf3, itemMoreInfoTextGetValue);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            ChargingBinding.setTextSpan(this.parkingBookingInfo1, itemTermsTextGetValue);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.parkingCurrentSpotDuration, itemDurationGetValue);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Both buttons share one enabled flag and one processing flag, so they change together
            // while a request runs.
            this.parkingPaymentButton.setEnabled(buttonsEnabled);
            this.parkingPaymentStopButton.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.parkingPaymentButton.setIsProcessing(buttonsProcessing);
            this.parkingPaymentStopButton.setIsProcessing(buttonsProcessing);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.parkingPaymentStopButton.setVisibility(BindingConversionsKt.convertBooleanToVisibility(stopButtonVisible));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each branch reads mItem when the click happens, so it acts on the item bound at that
        // moment, and a click while no item is set does nothing.
        if (sourceId == 1) {
            ParkingPaymentItem item = mItem;
            if (item != null) {
                item.onMoreInfoClicked(view);
            }
        }
        else if (sourceId == 2) {
            ParkingPaymentItem item = mItem;
            if (item != null) {
                item.onPaymentClicked();
            }
        }
        else if (sourceId == 3) {
            ParkingPaymentItem item = mItem;
            if (item != null) {
                item.onPaymentClicked();
            }
        }
        else if (sourceId == 4) {
            ParkingPaymentItem item = mItem;
            if (item != null) {
                item.onSettingsClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
