/*
 * Binds a ParkingPrimaryButtonItem to a constraint-layout row that holds a title, a description, a
 * primary button and a loading spinner, and passes button clicks on to the item. setItem and the
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the instance lock and writes only the views whose masks match.
 * Bit 0x1 marks the item, 0x2 its orderInProgress field and 0x4 a full invalidation, which is also
 * the only case that attaches the click listener.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemParkingOnboardingPrimaryButtonBindingImpl extends ItemParkingOnboardingPrimaryButtonBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the tagged ones,
        // so the two dividers land at indexes 5 and 6 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.manage_access_divider, 5);
        sViewsWithIds.put(R.id.manage_access_title_divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener onClickCallback;

    public ItemParkingOnboardingPrimaryButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slot 0 for the root, slots 1 to 4 for the views this binding
        // writes to, and slots 5 and 6 for the dividers listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemParkingOnboardingPrimaryButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots, matching local ids 0 (the item) and 1 (its
        // orderInProgress field) handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[4]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            );
        // Once a view has been mapped into the array, its tag is cleared so it no longer carries a
        // binding marker.
        this.manageAccessTitle.setTag(null);
        this.manageAccessTitleDividerProgress.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderFreeButton.setTag(null);
        this.parkingVigneteDescription.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists, so the first executeBindings sees bit 0x4 and writes
        // every view, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone matches every mask that
                // executeBindings tests (0x7, 0x5 and 0x4).
                mDirtyFlags = 0x4L;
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
        // Only BR.item is accepted; any other id returns false so the caller knows this binding
        // has no such variable.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem Item) {
        // The item is registered as observable slot 0 before it is stored, so its later
        // whole-object changes reach onChangeItem and set bit 0x1.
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
        // Routes a change by slot: 0 is the item and 1 its orderInProgress field; any other slot
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem) object, fieldId);
            case 1 :
                return onChangeItemOrderInProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem Item, int fieldId) {
        // Only a BR._all change marks the item dirty; a change reported for a single property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is outside the 0x5 mask, so a change here recomputes the enabled state and spinner
     * visibility but leaves the texts alone.
     */
    private boolean onChangeItemOrderInProgress(androidx.databinding.ObservableField<java.lang.Boolean> ItemOrderInProgress, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemButtonText = 0;
        int itemTitle = 0;
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem item = mItem;
        androidx.databinding.ObservableField<java.lang.Boolean> itemOrderInProgress = null;
        int buttonEnabledViewGONEViewVISIBLE = 0;
        boolean itemShowVignetteDescription = false;
        boolean buttonEnabled = false;
        java.lang.Boolean itemOrderInProgressGet = null;
        boolean itemOrderInProgressAndroidDatabindingViewDataBindingSafeUnboxItemOrderInProgressGet = false;

        // Example: if orderInProgress holds null, safeUnbox gives false, so buttonEnabled is true
        // and the spinner gets GONE; if it holds true, the button is disabled and the spinner gets
        // VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            // Title, button text and description are read again only when the item changed or
            // everything was invalidated.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.buttonText
                        itemButtonText = item.getButtonText();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.showVignetteDescription
                        itemShowVignetteDescription = item.getShowVignetteDescription();
                    }
            }

                // orderInProgress is read again on any dirty bit and registered as slot 1 each
                // time, so the listener follows the field when the item is swapped; a null item
                // registers null.
                if (item != null) {
                    // read item.orderInProgress
                    itemOrderInProgress = item.getOrderInProgress();
                }
                updateRegistration(1, itemOrderInProgress);

                if (itemOrderInProgress != null) {
                    // read item.orderInProgress.get()
                    itemOrderInProgressGet = itemOrderInProgress.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.orderInProgress.get())
                itemOrderInProgressAndroidDatabindingViewDataBindingSafeUnboxItemOrderInProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(itemOrderInProgressGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(itemOrderInProgressAndroidDatabindingViewDataBindingSafeUnboxItemOrderInProgressGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(item.orderInProgress.get()))
            buttonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!itemOrderInProgressAndroidDatabindingViewDataBindingSafeUnboxItemOrderInProgressGet);
            // the progress indicator is only visible while an order is in progress
            buttonEnabledViewGONEViewVISIBLE = ((buttonEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Title and button text are resource ids taken from the item; with a null item both stay
        // 0. showVignetteDescription is passed through convertBooleanToVisibility.
        if ((dirtyFlags & 0x5L) != 0) {

            this.manageAccessTitle.setText(itemTitle);
            this.orderFreeButton.setText(itemButtonText);
            this.parkingVigneteDescription.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowVignetteDescription));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.manageAccessTitleDividerProgress.setVisibility(buttonEnabledViewGONEViewVISIBLE);
            this.orderFreeButton.setEnabled(buttonEnabled);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.orderFreeButton.setOnClickListener(onClickCallback);
        }
    }
    /**
     * sourceId and the view are ignored: the only callback, id 1, calls item.onClick(), and a
     * click that arrives while no item is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
