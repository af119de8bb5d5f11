/*
 * Keeps the views of the activate/delete parking card row in step with a ParkingActivateDeleteItem
 * and forwards the row's two button clicks to it. setItem and the change callbacks of the item's
 * activateInProgress and deletionInProgress fields only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and refreshes
 * only the view groups whose masks they hit. The card's active state picks the status text, its
 * colour and which button is visible, while each in-progress flag disables its button, shows
 * processing and blanks its label.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingActivateDeleteItem;

public class ItemParkingOnboardingActivateDeleteBindingImpl extends ItemParkingOnboardingActivateDeleteBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, mapped to their slot in the bindings array:
        // divider 5, title 6, title divider 7, card title 8; slots 0 to 4 hold the views that
        // carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.manage_access_divider, 5);
        sViewsWithIds.put(R.id.manage_access_title, 6);
        sViewsWithIds.put(R.id.manage_access_title_divider, 7);
        sViewsWithIds.put(R.id.card_title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback55;
    /**
     * mCallback55 (id 1) is set on orderFreeButton and mCallback56 (id 2) on deleteParkingCard;
     * both route to _internalCallbackOnClick with their id.
     */
    private final android.view.View.OnClickListener mCallback56;

    public ItemParkingOnboardingActivateDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 9 covers slots 0 to 8; the constructor below casts each slot to the
        // view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemParkingOnboardingActivateDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed as local field count covers the three registration slots used later: 0 for
        // activateInProgress, 1 for the item, 2 for deletionInProgress.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryLoadingButton) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton) bindings[3]
            );
        // Slots 0 to 4 were located through layout tags, so those tags are cleared now that the
        // views are held in fields.
        this.cardNumber.setTag(null);
        this.deleteParkingCard.setTag(null);
        this.manageAccessActivationStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderFreeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8, which falls inside every
        // mask executeBindings tests, so the first pass binds every view and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: flag 0x8 alone already selects every update block, so
                // earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the invalidateAll flag, counts as pending; executeBindings resets
        // the field to 0.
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
        // Only the item variable is recognised; any other id returns false, telling the caller
        // this layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingActivateDeleteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ParkingActivateDeleteItem Item) {
        // Registering the item in slot 1 replaces whatever was observed there, so notifications
        // from a previously set item stop reaching this binding; flag 0x2 then forces the card,
        // activate and delete groups to be recomputed.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot; a true result makes the base class schedule a rebind, while
     * false leaves the views untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemActivateInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingActivateDeleteItem) object, fieldId);
            case 2 :
                return onChangeItemDeletionInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemActivateInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ItemActivateInProgress, int fieldId) {
        // Only a whole-object notification (BR._all), as sent when the field's value is set, marks
        // the binding dirty. Flag 0x1 lies only in mask 0xb, so such a change refreshes just the
        // order button and the status visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingActivateDeleteItem Item, int fieldId) {
        // Reacts to whole-item notifications only, re-running all three item-dependent groups
        // through flag 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDeletionInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ItemDeletionInProgress, int fieldId) {
        // Flag 0x4 lies only in mask 0xe, so a deletion change refreshes just the delete button.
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
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change arriving while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCacheCardNumber = null;
        int manageAccessActivationStatusIsCardActiveBooleanTrueAndroidColorGreenAndroidColorRed = 0;
        java.lang.String manageAccessActivationStatusIsCardActiveBooleanTrueManageAccessActivationStatusGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayActiveTextManageAccessActivationStatusGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayDeactivateText = null;
        java.lang.String orderFreeButtonActivateInProgressStringEmptyJavaLangStringOrderFreeButtonGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayActivateParkingCardButtonTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeletionInProgressBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeletionInProgressBoolean1 = false;
        java.lang.String deleteParkingCardDeleteParkingCardJavaLangObjectNullDeleteParkingCardGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayDeleteParkingCardButtonTitle = null;
        // The item is read once into a local, so every step of this pass sees the same instance
        // even if setItem runs meanwhile.
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingActivateDeleteItem item = mItem;
        androidx.databinding.ObservableField<java.lang.Boolean> activateInProgress = null;
        boolean cardIsCardActive = false;
        androidx.databinding.ObservableField<java.lang.Boolean> deletionInProgress = null;
        boolean cardIsCardActive1 = false;

        // Mask 0xb is activateInProgress (0x1), item (0x2) or full invalidation (0x8); any of
        // these recomputes the order button and the status visibility.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.activateInProgress
                    activateInProgress = item.getActivateInProgress();
                }
                // Called even when the field is null, so switching to an item without that field,
                // or to no item, drops the old subscription in slot 0.
                updateRegistration(0, activateInProgress);


                if ((dirtyFlags & 0xbL) != 0) {
                    // read ViewDataBinding.safeUnbox(item.activateInProgress.get())
                    androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(activateInProgress != null ? activateInProgress.get() : null);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read !ViewDataBinding.safeUnbox(activateInProgress)
                    androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean1 = !androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean;
                    if(androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean) {
                        // read ActivateInProgress ? "" : OrderFreeButton.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_button_title)
                        orderFreeButtonActivateInProgressStringEmptyJavaLangStringOrderFreeButtonGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayActivateParkingCardButtonTitle = "";
                    }
                    else {
                        // read ActivateInProgress ? "" : OrderFreeButton.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_button_title)
                        orderFreeButtonActivateInProgressStringEmptyJavaLangStringOrderFreeButtonGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayActivateParkingCardButtonTitle = orderFreeButton.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_button_title);
                    }
                }
        }
        // Mask 0xa is the item or full invalidation; the card number and everything derived from
        // the active flag change only when the item is replaced or sends a whole-object
        // notification.
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    // read item.cardNumber
                    javaLangStringCacheCardNumber = item.getCardNumber();
                    // read item.isCardActive()
                    cardIsCardActive1 = item.isCardActive();
                    // read item.isCardActive()
                    cardIsCardActive = item.isCardActive();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(cardIsCardActive1) {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                // read item.isCardActive() ? R.color.green : R.color.red
                manageAccessActivationStatusIsCardActiveBooleanTrueAndroidColorGreenAndroidColorRed = cardIsCardActive ? getColorFromResource(manageAccessActivationStatus, R.color.green) : getColorFromResource(manageAccessActivationStatus, R.color.red);
                // read !item.isCardActive()
                cardIsCardActive = !cardIsCardActive;
                // Example: an active card gets green and the active text, the delete button's
                // visibility is derived from true and the order button's from false. An inactive
                // card, or a null item where both locals stay false, gets red, the deactivate text
                // and the reverse.
                if(cardIsCardActive1) {
                    // read item.isCardActive() ? ManageAccessActivationStatus.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_active_text) : ManageAccessActivationStatus.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_deactivate_text)
                    manageAccessActivationStatusIsCardActiveBooleanTrueManageAccessActivationStatusGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayActiveTextManageAccessActivationStatusGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayDeactivateText = manageAccessActivationStatus.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_active_text);
                }
                else {
                    // read item.isCardActive() ? ManageAccessActivationStatus.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_active_text) : ManageAccessActivationStatus.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_deactivate_text)
                    manageAccessActivationStatusIsCardActiveBooleanTrueManageAccessActivationStatusGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayActiveTextManageAccessActivationStatusGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayDeactivateText = manageAccessActivationStatus.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_deactivate_text);
                }
        }
        // Mask 0xe is the item, deletionInProgress (0x4) or full invalidation; it mirrors the
        // activate group for the delete button.
        if ((dirtyFlags & 0xeL) != 0) {



                if (item != null) {
                    // read item.deletionInProgress
                    deletionInProgress = item.getDeletionInProgress();
                }
                // Slot 2 follows the current item's deletionInProgress the same way slot 0 follows
                // activateInProgress.
                updateRegistration(2, deletionInProgress);


                // While a deletion runs, the delete button is disabled, set to processing and
                // given an empty label; otherwise it is enabled with the delete title. A null
                // field counts as not running.
                if ((dirtyFlags & 0xeL) != 0) {
                    // read ViewDataBinding.safeUnbox(item.deletionInProgress.get())
                    androidxDatabindingViewDataBindingSafeUnboxDeletionInProgressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(deletionInProgress != null ? deletionInProgress.get() : null);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxDeletionInProgressBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read !ViewDataBinding.safeUnbox(deletionInProgress)
                    androidxDatabindingViewDataBindingSafeUnboxDeletionInProgressBoolean1 = !androidxDatabindingViewDataBindingSafeUnboxDeletionInProgressBoolean;
                    if(androidxDatabindingViewDataBindingSafeUnboxDeletionInProgressBoolean) {
                        // read DeletionInProgress ? "" : DeleteParkingCard.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_delete_parking_card_button_title)
                        deleteParkingCardDeleteParkingCardJavaLangObjectNullDeleteParkingCardGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayDeleteParkingCardButtonTitle = "";
                    }
                    else {
                        // read DeletionInProgress ? "" : DeleteParkingCard.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_delete_parking_card_button_title)
                        deleteParkingCardDeleteParkingCardJavaLangObjectNullDeleteParkingCardGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayDeleteParkingCardButtonTitle = deleteParkingCard.getResources().getString(R.string.mystar_parking_automatic_access_and_pay_delete_parking_card_button_title);
                    }
                }
        }
        // The view writes repeat the masks used above, so a view is touched only when the values
        // it depends on were recomputed in this pass.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, javaLangStringCacheCardNumber);
            this.deleteParkingCard.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(cardIsCardActive1));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manageAccessActivationStatus, manageAccessActivationStatusIsCardActiveBooleanTrueManageAccessActivationStatusGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayActiveTextManageAccessActivationStatusGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayDeactivateText);
            this.manageAccessActivationStatus.setTextColor(manageAccessActivationStatusIsCardActiveBooleanTrueAndroidColorGreenAndroidColorRed);
            // orderFreeButton takes the negated flag, so the two buttons receive opposite
            // visibility inputs.
            this.orderFreeButton.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(cardIsCardActive));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.deleteParkingCard.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDeletionInProgressBoolean1);
            this.deleteParkingCard.setIsProcessing(androidxDatabindingViewDataBindingSafeUnboxDeletionInProgressBoolean);
            this.deleteParkingCard.setText(deleteParkingCardDeleteParkingCardJavaLangObjectNullDeleteParkingCardGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayDeleteParkingCardButtonTitle);
        }
        // Listeners are attached only on full invalidation; they read mItem at click time, so a
        // new item needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.deleteParkingCard.setOnClickListener(mCallback56);
            this.orderFreeButton.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The status line's visibility follows the activate flag, although its text and colour
            // follow the card state.
            this.manageAccessActivationStatus.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean1));
            this.orderFreeButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean1);
            this.orderFreeButton.setIsProcessing(androidxDatabindingViewDataBindingSafeUnboxActivateInProgressBoolean);
            this.orderFreeButton.setText(orderFreeButtonActivateInProgressStringEmptyJavaLangStringOrderFreeButtonGetResourcesGetStringRStringMystarParkingAutomaticAccessAndPayActivateParkingCardButtonTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the order button and calls onClick; id 2 comes from the delete
        // button and calls onDeleteClicked. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingActivateDeleteItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // With no item bound the click is dropped; the local copy keeps the null check and
                // the call on the same instance.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item.ParkingActivateDeleteItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onDeleteClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.activateInProgress
        flag 1 (0x2L): item
        flag 2 (0x4L): item.deletionInProgress
        flag 3 (0x8L): null
    flag mapping end*/
}
