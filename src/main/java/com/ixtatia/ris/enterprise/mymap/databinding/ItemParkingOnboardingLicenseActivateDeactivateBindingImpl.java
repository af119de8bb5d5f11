/*
 * Keeps the license activate/deactivate row in step with its ParkingLicenseActivateDeactivateItem.
 * Calls to setItem and change notifications from the item or its two in-progress ObservableFields
 * set bits in mDirtyFlags. A later executeBindings pass reads those bits to recompute and apply
 * only the affected view properties. Bit 0x1 stands for the item, 0x2 for activateInProgress, 0x4
 * for deactivationInProgress and 0x8 for a full invalidation. Clicks on the order, delete and edit
 * views go through three numbered OnClickListener objects into _internalCallbackOnClick, which
 * forwards them to the current item. mDirtyFlags is only read or written under synchronized(this).
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemParkingOnboardingLicenseActivateDeactivateBindingImpl extends ItemParkingOnboardingLicenseActivateDeactivateBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 9 to 12 in the bindings
        // array; slots 0 to 8 hold the root and the views that are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.license_divider, 9);
        sViewsWithIds.put(R.id.manage_access_title, 10);
        sViewsWithIds.put(R.id.manage_access_title_divider, 11);
        sViewsWithIds.put(R.id.card_title, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Listener for the order button (source id 1). mCallback58 serves the delete button (id 2) and
     * mCallback59 the edit icon (id 3), as wired in the constructor and in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public ItemParkingOnboardingLicenseActivateDeactivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into an array of 13 view slots and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemParkingOnboardingLicenseActivateDeactivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 is the item, 1 its activateInProgress field
        // and 2 its deactivationInProgress field, matching the cases in onFieldChange. Each
        // bindings index below must match the slot the view was mapped to, for example bindings[2]
        // is cardNumber and bindings[12] is cardTitle.
        super(bindingComponent, root, 3
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[12]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[6]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[10]
            , (android.view.View) bindings[11]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[7]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[4]
            );
        this.cardNumber.setTag(null);
        this.deleteCardProgress.setTag(null);
        this.deleteParkingCard.setTag(null);
        this.licenseEdit.setTag(null);
        this.licensePlateErrorText.setTag(null);
        this.manageAccessActivationStatus.setTag(null);
        this.manageAccessTitleDividerProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderFreeButton.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback59 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback58 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x8, so the first executeBindings pass fills every property and attaches
        // the click listeners, which are attached nowhere else.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every block in
                // executeBindings; this also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits left by a change that has not yet been
            // applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem Item) {
        // Moves the observer in slot 0 from the previous item to this one, so later notifications
        // from the new item reach onFieldChange; a null item just drops the registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects all three computation blocks in executeBindings, because each of
            // their masks (0x9, 0xb, 0xd) contains it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number to the handler for that observable; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem) object, fieldId);
            case 1 :
                return onChangeItemActivateInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemDeactivationInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem Item, int fieldId) {
        // Only a whole-object notification marks the item dirty; a notification naming one
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActivateInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ItemActivateInProgress, int fieldId) {
        // An ObservableField reports each set as a whole-object change, so this branch fires
        // whenever activateInProgress changes and marks only the 0xb block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDeactivationInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ItemDeactivationInProgress, int fieldId) {
        // Same pattern for deactivationInProgress, marking only the 0xd block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change arriving while
        // the views are updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem item = mItem;
        java.lang.String itemLicensePlate = null;
        boolean itemLicensePlateActive = false;
        boolean itemLicensePlateValid = false;
        int itemActivationStatusColor = 0;
        java.lang.String itemActivationStatusText = null;
        int licensePlateErrorTextVisibility = 0;
        ObservableField<java.lang.Boolean> itemActivateInProgress = null;
        java.lang.Boolean itemActivateInProgressGet = null;
        boolean itemActivateInProgressSafeUnbox = false;
        int manageAccessTitleDividerProgressVisibility = 0;
        boolean orderFreeButtonEnabled = false;
        java.lang.String orderFreeButtonText = null;
        ObservableField<java.lang.Boolean> itemDeactivationInProgress = null;
        java.lang.Boolean itemDeactivationInProgressGet = null;
        boolean itemDeactivationInProgressSafeUnbox = false;
        int deleteCardProgressVisibility = 0;
        boolean deleteParkingCardEnabled = false;
        java.lang.String deleteParkingCardText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null item the locals keep their defaults (no plate text, inactive,
                // invalid), so the row shows the red deactivated status text and a visible error
                // text.
                if (item != null) {
                    // read item.licensePlate
                    itemLicensePlate = item.getLicensePlate();
                    // read item.licensePlateActive
                    itemLicensePlateActive = item.isLicensePlateActive();
                    // read item.licensePlateValid
                    itemLicensePlateValid = item.isLicensePlateValid();
                }
                if(itemLicensePlateActive) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                if(itemLicensePlateValid) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // green status when the license plate is active, red otherwise
                itemActivationStatusColor = itemLicensePlateActive ? getColorFromResource(manageAccessActivationStatus, R.color.green) : getColorFromResource(manageAccessActivationStatus, R.color.red);
                // Example: an active, valid plate gives the active string in green and hides the
                // error text; an inactive, invalid plate gives the deactivate string in red and
                // shows the error text.
                itemActivationStatusText = manageAccessActivationStatus.getResources().getString(itemLicensePlateActive ? R.string.mystar_parking_automatic_access_and_pay_active_text : R.string.mystar_parking_automatic_access_and_pay_deactivate_text);
                // the warning is only shown for an invalid license plate
                licensePlateErrorTextVisibility = itemLicensePlateValid ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    // read item.activateInProgress
                    itemActivateInProgress = item.getActivateInProgress();
                }
                // Re-registers slot 1 on every pass through this block, because a new item brings
                // a different ObservableField; a null field removes the observer.
                updateRegistration(1, itemActivateInProgress);

                if (itemActivateInProgress != null) {
                    // read item.activateInProgress.get()
                    itemActivateInProgressGet = itemActivateInProgress.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing field or an unset value
                // counts as not in progress.
                itemActivateInProgressSafeUnbox = ViewDataBinding.safeUnbox(itemActivateInProgressGet);

                if(itemActivateInProgressSafeUnbox) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }

                manageAccessTitleDividerProgressVisibility = itemActivateInProgressSafeUnbox ? View.VISIBLE : View.GONE;
                // While activation runs, the order button gets an empty label and is disabled, and
                // the divider spinner is visible; otherwise the label returns and the button can
                // be clicked again.
                orderFreeButtonText = itemActivateInProgressSafeUnbox ? "" : orderFreeButton.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_activate_recognition_button_title);
                orderFreeButtonEnabled = !itemActivateInProgressSafeUnbox;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.deactivationInProgress
                    itemDeactivationInProgress = item.getDeactivationInProgress();
                }
                // Slot 2 follows the same steps as slot 1, for the deactivation field.
                updateRegistration(2, itemDeactivationInProgress);

                if (itemDeactivationInProgress != null) {
                    // read item.deactivationInProgress.get()
                    itemDeactivationInProgressGet = itemDeactivationInProgress.get();
                }
                itemDeactivationInProgressSafeUnbox = ViewDataBinding.safeUnbox(itemDeactivationInProgressGet);

                if(itemDeactivationInProgressSafeUnbox) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }

                // Deactivation in progress blanks and disables the delete button and shows its
                // spinner, in the same way as activation does for the order button.
                deleteParkingCardText = itemDeactivationInProgressSafeUnbox ? "" : deleteParkingCard.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_deactivate_recognition_button_title);
                deleteCardProgressVisibility = itemDeactivationInProgressSafeUnbox ? View.VISIBLE : View.GONE;
                deleteParkingCardEnabled = !itemDeactivationInProgressSafeUnbox;
            }
        }

        // View writes are guarded by the same masks as the computations above, so a local left at
        // its default because its block was skipped is never applied. For example, a change to
        // activateInProgress alone sets 0x2, which misses 0x9 and 0xd, so only the order button,
        // the status visibility and the divider spinner are updated.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.cardNumber, itemLicensePlate);
            // The delete button's visibility is derived from licensePlateActive and the order
            // button's from its negation, so the two switch together.
            this.deleteParkingCard.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemLicensePlateActive));
            this.licensePlateErrorText.setVisibility(licensePlateErrorTextVisibility);
            TextViewBindingAdapter.setText(this.manageAccessActivationStatus, itemActivationStatusText);
            this.manageAccessActivationStatus.setTextColor(itemActivationStatusColor);
            this.orderFreeButton.setVisibility(BindingConversionsKt.convertBooleanToVisibility(!itemLicensePlateActive));
        }
        // Only a full invalidation reaches this block, so the click listeners and the fixed
        // warning text are set once after construction and are not touched by later item changes.
        if ((dirtyFlags & 0x8L) != 0) {
                this.deleteParkingCard.setOnClickListener(mCallback58);
                this.licenseEdit.setOnClickListener(mCallback59);
                TextViewBindingAdapter.setText(this.licensePlateErrorText, this.licensePlateErrorText.getResources().getString(R.string.mystar_parking_onboarding_invalid_license_plate_warning_text));
                this.orderFreeButton.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // The status text's visibility is derived from the negation of activateInProgress,
                // the opposite of the divider spinner.
                this.manageAccessActivationStatus.setVisibility(BindingConversionsKt.convertBooleanToVisibility(!itemActivateInProgressSafeUnbox));
                this.manageAccessTitleDividerProgress.setVisibility(manageAccessTitleDividerProgressVisibility);
                this.orderFreeButton.setEnabled(orderFreeButtonEnabled);
                TextViewBindingAdapter.setText(this.orderFreeButton, orderFreeButtonText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.deleteCardProgress.setVisibility(deleteCardProgressVisibility);
                this.deleteParkingCard.setEnabled(deleteParkingCardEnabled);
                TextViewBindingAdapter.setText(this.deleteParkingCard, deleteParkingCardText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 is the order
        // button, 2 the delete button and 3 the edit icon.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem item = mItem;
                boolean itemOnClickJavaLangObjectNull = false;



                // The null check and the call use the same local copy, so they always see one
                // item; with no item set, the click does nothing.
                itemOnClickJavaLangObjectNull = (item) != (null);
                if (itemOnClickJavaLangObjectNull) {


                    item.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem item = mItem;
                boolean itemOnDeactivateClickedJavaLangObjectNull = false;



                itemOnDeactivateClickedJavaLangObjectNull = (item) != (null);
                if (itemOnDeactivateClickedJavaLangObjectNull) {


                    item.onDeactivateClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingLicenseActivateDeactivateItem item = mItem;
                boolean itemOnEditLicenseClickedJavaLangObjectNull = false;



                itemOnEditLicenseClickedJavaLangObjectNull = (item) != (null);
                if (itemOnEditLicenseClickedJavaLangObjectNull) {


                    item.onEditLicenseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
