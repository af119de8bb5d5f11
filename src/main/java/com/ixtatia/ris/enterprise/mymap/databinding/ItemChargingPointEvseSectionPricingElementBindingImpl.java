/*
 * Binds one pricing row: a frame holding three text views whose texts follow the title, leftText
 * and rightText LiveData of a SectionPricingElement item. setItem and the observer callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the instance lock, then re-reads only the LiveData whose own bit, the item bit or the
 * full-refresh bit is set. Observer slots 0 to 3 track title, leftText, the item and rightText,
 * and each read re-registers its slot, so the binding keeps following whatever LiveData the
 * current item returns.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemChargingPointEvseSectionPricingElementBindingImpl extends ItemChargingPointEvseSectionPricingElementBinding  {

    /**
     * There are no included layouts and no views looked up by id alone, so the array from
     * mapBindings holds only the four bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView mboundView1;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView mboundView2;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView mboundView3;

    public ItemChargingPointEvseSectionPricingElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 here is the size of the view array; the private constructor reads indexes 0 to 3
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointEvseSectionPricingElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of observer slots, matching the four cases in onFieldChange, not
        // the view count.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared once its reference is held, so no layout tag stays on
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with the full-refresh bit alone, so the first
        // executeBindings pass fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed: 0x10 alone still passes the masks 0x15, 0x16
                // and 0x1c, so every text is re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the item variable belongs to this layout, so any other id returns false. A
            // value of the wrong type throws ClassCastException at the cast.
            if (BR.item == variableId) {
                setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SectionPricingElement) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SectionPricingElement Item) {
        // Observer slot 2 moves to the new item, or to nothing when it is null, before the item is
        // stored, so changes on the previous item stop dirtying this binding.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in all three read masks, so a new item refreshes every text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number given to updateRegistration and
                // updateLiveDataRegistration. An unknown slot reports no change.
                return onChangeItemTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemLeftText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SectionPricingElement) object, fieldId);
            case 3 :
                return onChangeItemRightText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemTitle, int fieldId) {
        // Only a whole-object change (BR._all) dirties the view; a change reported for a single
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLeftText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SectionPricingElement Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRightText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving while views are
        // written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleGet = null;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SectionPricingElement item = mItem;
        java.lang.String itemRightTextGet = null;
        java.lang.String itemLeftTextGet = null;

        // 0x1f is the union of all five bits, so with no bit set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 combines title (0x1), item (0x4) and full refresh (0x10). For example, a
            // rightText change leaves only 0x8, which fails this mask and 0x16 but passes 0x1c, so
            // only the right-hand text view is touched.
            if ((dirtyFlags & 0x15L) != 0) {
                com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemTitle = null;
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // Registering even a null LiveData drops the observer on any earlier title, so
                // slot 0 always watches the current item's title.
                updateLiveDataRegistration(0, itemTitle);

                // With no item or no title LiveData, itemTitleGet stays null and the first text
                // view receives null text.
                if (itemTitle != null) {
                    // read item.title.getValue()
                    itemTitleGet = itemTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemLeftText = null;
                if (item != null) {
                    // read item.leftText
                    itemLeftText = item.getLeftText();
                }
                updateLiveDataRegistration(1, itemLeftText);

                if (itemLeftText != null) {
                    // read item.leftText.getValue()
                    itemLeftTextGet = itemLeftText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemRightText = null;
                if (item != null) {
                    // read item.rightText
                    itemRightText = item.getRightText();
                }
                updateLiveDataRegistration(3, itemRightText);

                if (itemRightText != null) {
                    // read item.rightText.getValue()
                    itemRightTextGet = itemRightText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Each text is written under the same mask that was used to read it, so a view changes
            // only when its value was just recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitleGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLeftTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemRightTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.leftText
        flag 2 (0x4L): item
        flag 3 (0x8L): item.rightText
        flag 4 (0x10L): null
    flag mapping end*/
}
