/*
 * Draws a CreditRemainingItem into the credit layout: its CreditRemaining LiveData gives the text
 * of the unnamed text view, and its loading LiveData chooses whether that text view or the loading
 * spinner is visible. setItem and the change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose bits are set. Observer slot 0 watches the item, slot 1 its loading LiveData and slot
 * 2 its CreditRemaining LiveData; slots 1 and 2 are re-registered on every pass that reads them.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemChargingPointCreditBindingImpl extends ItemChargingPointCreditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills; index 0 (the root)
        // and indexes 1 and 2 (the text view and spinner) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigateTo, 3);
        sViewsWithIds.put(R.id.title_divider, 4);
        sViewsWithIds.put(R.id.whileChargingTxt, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView2;

    public ItemChargingPointCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the observer slots 0 to 2 dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            );
        this.creditRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the text and both visibilities before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, contained in every mask executeBindings tests (0xb, 0xd, 0xf);
                // e.g. 0x8 & 0xb = 0x8 runs the visibility branch and 0x8 & 0xd = 0x8 the text
                // branch.
                mDirtyFlags = 0x8L;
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
        // Only BR.item is accepted; any other id returns false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem Item) {
        // Slot 0 is re-pointed before the field changes, so events from a previous item stop
        // marking this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 lies in both masks 0xb and 0xd, so a new item refreshes the text and both
            // visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when the slot's handler set a flag; the base class then requests a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem) object, fieldId);
            case 1 :
                return onChangeItemLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemCreditRemaining((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem Item, int fieldId) {
        // Only the BR._all field id marks the item dirty; any other id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 appears only in mask 0xb, so a loading change redraws the visibilities
                    // but not the text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCreditRemaining(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemCreditRemaining, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 appears only in mask 0xd, so a new credit value redraws the text alone.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together means a change arriving during this pass sets
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem Item = mItem;
        boolean itemLoadingGetValueBoolean = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemLoading = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemCreditRemaining = null;
        boolean itemLoadingGetValueBooleanNot = false;
        java.lang.String itemCreditRemainingGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                    if (Item != null) {
                        // read item.loading
                        itemLoading = Item.getLoading();
                    }
                    // Registering a null LiveData, as when the item is null, leaves slot 1
                    // watching nothing.
                    updateLiveDataRegistration(1, itemLoading);


                    // safeUnbox turns a null value into false, so with no item or no value the
                    // text view is converted from true and the spinner from false.
                    if (itemLoading != null) {
                        // read item.loading.getValue()
                        itemLoadingGetValueBoolean = ViewDataBinding.safeUnbox(itemLoading.getValue());
                    }

                    // read !item.loading.getValue()
                    itemLoadingGetValueBooleanNot = !itemLoadingGetValueBoolean;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Item != null) {
                        // read item.CreditRemaining
                        itemCreditRemaining = Item.getCreditRemaining();
                    }
                    updateLiveDataRegistration(2, itemCreditRemaining);


                    if (itemCreditRemaining != null) {
                        // read item.CreditRemaining.getValue()
                        itemCreditRemainingGetValue = itemCreditRemaining.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCreditRemainingGetValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemLoadingGetValueBooleanNot));
            // The text view gets the negated flag and the spinner the flag itself, so the two are
            // always converted from opposite values; e.g. loading true passes false for the text
            // and true for the spinner.
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemLoadingGetValueBoolean));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.loading
        flag 2 (0x4L): item.CreditRemaining
        flag 3 (0x8L): null
    flag mapping end*/
}
