/*
 * Shows a CostItem as one row of three text views. The left text comes from the item's text
 * LiveData, the right text from its value and a sub text from its subValue, and the hasValue and
 * hasSubValue Boolean LiveData decide whether the right and sub texts are shown. Each of the five
 * LiveData has its own local field slot and dirty bit (0x1 to 0x10), while setItem sets 0x20 and
 * invalidateAll 0x40. executeBindings treats any set bit alike: it re-reads and re-registers all
 * five LiveData and rewrites every view, so a change to one value also refreshes the other four.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Shows a CostItem as a sub-header line: its name, and its value and note when it has them.
 */
public class ItemSubHeaderCostItemBindingImpl extends ItemSubHeaderCostItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSubHeaderCostItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root row, and indexes 1 to 3 are the left, right
        // and sub texts handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSubHeaderCostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one per observed LiveData, in the order text, value, hasValue,
        // subValue, hasSubValue; onFieldChange and executeBindings use the same numbering.
        super(bindingComponent, root, 5
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.subText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x40, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns false for other variable ids; a non-CostItem object for item fails the cast.
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20 alone passes the 0x7f mask in executeBindings, so a new item has all five
            // LiveData re-read from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeItemText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemHasValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemSubValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemHasSubValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemText(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        // Like the other four handlers, only a whole-value report (BR._all) sets its bit and
        // returns true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemValue(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasValue(androidx.lifecycle.LiveData<java.lang.Boolean> ItemValue, int fieldId) {
        // The visibility flags have their own slots, so flipping hasValue rebinds even when the
        // value text itself is unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubValue(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasSubValue(androidx.lifecycle.LiveData<java.lang.Boolean> ItemValue, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock; bits set during this pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemLive0 = null;
        java.lang.String itemValue0 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLive1 = null;
        java.lang.String itemValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemLive2 = null;
        java.lang.Boolean itemValue2 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLive3 = null;
        java.lang.String itemValue3 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemLive4 = null;
        java.lang.Boolean itemValue4 = null;

        // Mask 0x7f covers bits 0 through 6; for example a subValue update alone gives 0x8, which
        // passes, and then all five views are rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {
            // With no item all five LiveData stay null, so the calls below drop any old observers,
            // the texts are set to null and both optional texts are hidden.
            if (item != null) {
                // read item.getText()
                itemLive0 = item.getText();
                // read item.getValue()
                itemLive1 = item.getValue();
                // read item.getHasValue()
                itemLive2 = item.getHasValue();
                // read item.getSubValue()
                itemLive3 = item.getSubValue();
                // read item.getHasSubValue()
                itemLive4 = item.getHasSubValue();
            }
            // Each call moves the observer for its slot to the current LiveData, or removes it
            // when null, before its value is read.
            updateLiveDataRegistration(0, itemLive0);
            if (itemLive0 != null) {
                itemValue0 = itemLive0.getValue();
            }
            updateLiveDataRegistration(1, itemLive1);
            if (itemLive1 != null) {
                itemValue1 = itemLive1.getValue();
            }
            updateLiveDataRegistration(2, itemLive2);
            if (itemLive2 != null) {
                itemValue2 = itemLive2.getValue();
            }
            updateLiveDataRegistration(3, itemLive3);
            if (itemLive3 != null) {
                itemValue3 = itemLive3.getValue();
            }
            updateLiveDataRegistration(4, itemLive4);
            if (itemLive4 != null) {
                itemValue4 = itemLive4.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, itemValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, itemValue1);
            // safeUnbox turns a null Boolean into false, so a missing or unset hasValue hides the
            // right text with GONE, which also frees its layout space; true gives VISIBLE.
            this.rightText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemValue2) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemValue3);
            // Same rule for the sub text: hasSubValue true shows it, while false or null removes
            // it.
            this.subText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemValue4) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getText()
        flag 1 (0x2L): item.getValue()
        flag 2 (0x4L): item.getHasValue()
        flag 3 (0x8L): item.getSubValue()
        flag 4 (0x10L): item.getHasSubValue()
        flag 5 (0x20L): item
        flag 6 (0x40L): null
    flag mapping end*/
}
