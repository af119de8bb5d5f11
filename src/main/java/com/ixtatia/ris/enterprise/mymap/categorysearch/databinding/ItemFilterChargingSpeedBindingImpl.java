/*
 * Keeps three switches and the three boolean LiveData fields of a ChargingSpeedItem in step in
 * both directions. Setting the item, or a change in one of its observed LiveData, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes those bits under the lock, clears
 * them, and refreshes only the switches whose bits are set. The three inverse listeners run the
 * other way and write a switch's checked state back into its LiveData. Bit 0x10 is set by
 * invalidateAll, and the listeners are installed only on a pass that carries it.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

public class ItemFilterChargingSpeedBindingImpl extends ItemFilterChargingSpeedBinding  {

    /**
     * No layouts are included, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // title goes to index 4 and divider to index 5, after the root and the three switches at 0
        // to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Switch 1 mirrors item.speedNormal, switch 2 mirrors item.speedFast and switch 3 mirrors
     * item.speedUltraFast, both in executeBindings and in the inverse listeners below.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView1;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView2;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView3;
    // listeners
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when switch 1 is toggled. If the item or its speedNormal is null, the new state is
        // dropped. Otherwise the LiveData is set, and its observer then marks bit 0x4 so the next
        // pass writes the same value back to the switch.
        @Override
        public void onChange() {
            // Inverse of item.speedNormal.value
            //         is item.speedNormal.setValue((java.lang.Boolean) checked)
            boolean checked = mboundView1.isChecked();
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.speedNormal
            NonNullableLiveData<java.lang.Boolean> itemSpeedNormal = null;
            // item.speedNormal != null
            boolean itemSpeedNormalJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSpeedNormal = item.getSpeedNormal();

                itemSpeedNormalJavaLangObjectNull = (itemSpeedNormal) != (null);
                if (itemSpeedNormalJavaLangObjectNull) {




                    // The primitive checked value is boxed to a Boolean for the LiveData. It is
                    // never null here.
                    itemSpeedNormal.setValue(((boolean) (checked)));
                }
            }
        }
    };
    /**
     * Same path as the first listener, but for switch 2 and item.speedFast. Its observer marks bit
     * 0x2.
     */
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.speedFast.value
            //         is item.speedFast.setValue((java.lang.Boolean) checked)
            boolean checked = mboundView2.isChecked();
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.speedFast
            NonNullableLiveData<java.lang.Boolean> itemSpeedFast = null;
            // item.speedFast != null
            boolean itemSpeedFastJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSpeedFast = item.getSpeedFast();

                itemSpeedFastJavaLangObjectNull = (itemSpeedFast) != (null);
                if (itemSpeedFastJavaLangObjectNull) {




                    itemSpeedFast.setValue(((boolean) (checked)));
                }
            }
        }
    };
    /**
     * Same path again, for switch 3 and item.speedUltraFast. Its observer marks bit 0x8.
     */
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.speedUltraFast.value
            //         is item.speedUltraFast.setValue((java.lang.Boolean) checked)
            boolean checked = mboundView3.isChecked();
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.speedUltraFast
            NonNullableLiveData<java.lang.Boolean> itemSpeedUltraFast = null;
            // item.speedUltraFast != null
            boolean itemSpeedUltraFastJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSpeedUltraFast = item.getSpeedUltraFast();

                itemSpeedUltraFastJavaLangObjectNull = (itemSpeedUltraFast) != (null);
                if (itemSpeedUltraFastJavaLangObjectNull) {




                    itemSpeedUltraFast.setValue(((boolean) (checked)));
                }
            }
        }
    };


    public ItemFilterChargingSpeedBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 6 views: the root and three
        // switches found by tag, plus title and divider found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFilterChargingSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed sources. It matches the local ids 0 to 3 used in
        // onFieldChange: the item, then speedFast, speedNormal and speedUltraFast.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured, so it no longer looks
        // like an unbound marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. That pass reads every value and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. Bit 0x10 alone is still enough for a full pass,
                // because each switch mask contains it. For example, 0x10 & 0x13 = 0x10, which is
                // non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending first pass, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known. Any other id returns false so the caller can tell it
        // was not applied.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem Item) {
        // Observation under local id 0 moves to the new item. Bit 0x1 is part of all three switch
        // masks, so every LiveData is fetched and registered again for the new item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that its item changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to a handler by the local id it was registered under. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem) object, fieldId);
            case 1 :
                return onChangeItemSpeedFast((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemSpeedNormal((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemSpeedUltraFast((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem Item, int fieldId) {
        // Only a change reported as BR._all marks the item dirty. A change to any single property
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSpeedFast(NonNullableLiveData<java.lang.Boolean> ItemSpeedFast, int fieldId) {
        // A change in speedFast dirties only bit 0x2, so on the next pass only switch 2 is
        // updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSpeedNormal(NonNullableLiveData<java.lang.Boolean> ItemSpeedNormal, int fieldId) {
        // A change in speedNormal dirties bit 0x4, which only the speedNormal mask 0x15 contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSpeedUltraFast(NonNullableLiveData<java.lang.Boolean> ItemSpeedUltraFast, int fieldId) {
        // A change in speedUltraFast dirties bit 0x8, which only the mask 0x19 contains.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem item = mItem;
        // field item.speedNormal.value
        java.lang.Boolean itemSpeedNormalValue = null;
        // field item.speedFast.value
        java.lang.Boolean itemSpeedFastValue = null;
        // field item.speedUltraFast
        NonNullableLiveData<java.lang.Boolean> itemSpeedUltraFast = null;
        // field item.speedNormal.value.booleanValue()
        boolean itemSpeedNormalValueBooleanValue = false;
        // field item.speedNormal != null
        boolean itemSpeedNormalJavaLangObjectNull = false;
        // field item != null
        boolean itemJavaLangObjectNull = false;
        // field item.speedFast.value.booleanValue()
        boolean itemSpeedFastValueBooleanValue = false;
        // field item.speedUltraFast.value
        java.lang.Boolean itemSpeedUltraFastValue = null;
        // field item.speedFast
        NonNullableLiveData<java.lang.Boolean> itemSpeedFast = null;
        // field item.speedUltraFast != null
        boolean itemSpeedUltraFastJavaLangObjectNull = false;
        // field item.speedUltraFast.value.booleanValue()
        boolean itemSpeedUltraFastValueBooleanValue = false;
        // field item.speedNormal
        NonNullableLiveData<java.lang.Boolean> itemSpeedNormal = null;
        // field item.speedFast != null
        boolean itemSpeedFastJavaLangObjectNull = false;

        // 0x1f covers all five bits, so any dirty source gets past this outer check.
        if ((dirtyFlags & 0x1fL) != 0) {

                // field item != null
                itemJavaLangObjectNull = (item) != (null);

            // 0x13 is item, speedFast and the full-pass bit. For example, a speedNormal change
            // alone (0x4) gives 0x4 & 0x13 = 0, so this block is skipped.
            if ((dirtyFlags & 0x13L) != 0) {
                if (itemJavaLangObjectNull) {
                    // field item.speedFast
                    itemSpeedFast = item.getSpeedFast();
                }
                // When the item is null, null is registered, and the previous LiveData on id 1
                // stops being observed.
                updateLiveDataRegistration(1, itemSpeedFast);

                // field item.speedFast != null
                itemSpeedFastJavaLangObjectNull = (itemSpeedFast) != (null);
                if (itemSpeedFastJavaLangObjectNull) {
                    // field item.speedFast.value
                    itemSpeedFastValue = itemSpeedFast.getValue();
                }
            }
            // 0x15 is item, speedNormal and the full-pass bit. The block re-reads and re-registers
            // speedNormal on id 2.
            if ((dirtyFlags & 0x15L) != 0) {
                if (itemJavaLangObjectNull) {
                    // field item.speedNormal
                    itemSpeedNormal = item.getSpeedNormal();
                }
                updateLiveDataRegistration(2, itemSpeedNormal);

                // field item.speedNormal != null
                itemSpeedNormalJavaLangObjectNull = (itemSpeedNormal) != (null);
                if (itemSpeedNormalJavaLangObjectNull) {
                    // field item.speedNormal.value
                    itemSpeedNormalValue = itemSpeedNormal.getValue();
                }
            }
            // 0x19 is item, speedUltraFast and the full-pass bit. The block re-reads and
            // re-registers speedUltraFast on id 3.
            if ((dirtyFlags & 0x19L) != 0) {
                if (itemJavaLangObjectNull) {
                    // field item.speedUltraFast
                    itemSpeedUltraFast = item.getSpeedUltraFast();
                }
                updateLiveDataRegistration(3, itemSpeedUltraFast);

                // field item.speedUltraFast != null
                itemSpeedUltraFastJavaLangObjectNull = (itemSpeedUltraFast) != (null);
                if (itemSpeedUltraFastJavaLangObjectNull) {
                    // field item.speedUltraFast.value
                    itemSpeedUltraFastValue = itemSpeedUltraFast.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // field item.speedNormal.value.booleanValue()
                itemSpeedNormalValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(itemSpeedNormalValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // field item.speedFast.value.booleanValue()
                itemSpeedFastValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(itemSpeedFastValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // field item.speedUltraFast.value.booleanValue()
                itemSpeedUltraFastValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(itemSpeedUltraFastValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Switch 1 is set only when speedNormal, the item or a full pass is dirty.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemSpeedNormalValueBooleanValue);
        }
        // Listeners are attached only on a pass that carries bit 0x10, that is after
        // invalidateAll. The null means no plain checked-change listener is set, only the inverse
        // one.
        if ((dirtyFlags & 0x10L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, mboundView1androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, mboundView2androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemSpeedFastValueBooleanValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView3, itemSpeedUltraFastValueBooleanValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.speedFast
        flag 2 (0x4L): item.speedNormal
        flag 3 (0x8L): item.speedUltraFast
        flag 4 (0x10L): null
    flag mapping end*/
}
