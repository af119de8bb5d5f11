/*
 * Finds the views of item_parking_preferred_payment by id and hands them to the base class, then
 * does no binding work. sViewsWithIds gives each id a slot from 1 to 5, and mapBindings fills a
 * six-slot array with the root in slot 0. The constructor passes slots 1 to 5 to the base class in
 * field order. With no variables and no observed fields, setVariable rejects every id and
 * executeBindings only clears the dirty bits.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemParkingPreferredPaymentBindingImpl extends ItemParkingPreferredPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must agree with the cast in the private constructor. For example, slot
        // 2 is cast to RadioButton, so giving rb_credit_card another slot would throw
        // ClassCastException.
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.img_payment_info, 1);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.rb_credit_card, 2);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.tv_card_expiry, 3);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.tv_credit_card_id, 4);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.view_item_divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemParkingPreferredPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemParkingPreferredPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, because nothing in this layout is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until the first pass
                // runs.
                mDirtyFlags = 0x1L;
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
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
