/*
 * Keeps a filter row's five on/off switches, with their dividers and labels, in step with a bound
 * item in both directions. Setting the item, or a change in any of its ten boolean LiveData
 * values, sets one bit in a shared dirty mask and requests a rebind. executeBindings later takes
 * the mask under a lock, clears it, and reapplies only the parts whose bits are set. Each switch's
 * checked state comes from one LiveData, and each group of divider, switch and label is shown or
 * hidden from another. When the user flips a switch, the matching inverse listener writes the new
 * state back into that same LiveData. Those listeners are attached only on a full invalidation,
 * the first of which the constructor starts.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MercedesMeChargeItem;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

/**
 * Holds the remaining private views and the inverse listeners. mItem is not declared here and
 * comes from the superclass, as do the views used as this.divider, this.intelligentFinder,
 * this.mmeAppOnly, this.mmeCard, this.mmeMbux and this.mmePlugNCharge.
 */
public class ItemFilterMercedesMeChargeBindingImpl extends ItemFilterMercedesMeChargeBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by id rather than by binding tag; mapBindings stores each such view at
     * the slot given here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title view goes to slot 16, the last of the 17 slots. It is handed to the
        // superclass, but nothing in executeBindings changes it.
        sViewsWithIds.put(R.id.title, 16);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Each private view is taken from a fixed slot of the bindings array in the constructor. Only
     * executeBindings writes to it, except for a switch's checked state, which the user also
     * changes.
     */
    private final View intelligentFinderDivider;
    private final View plugAndChargeDivider;
    private final MBSwitch plugAndChargeSwitch;
    private final View appOnlyDivider;
    private final MBSwitch mmeAppOnlySwitch;
    private final MBSwitch intelligentFinderSwitch;
    private final MBSwitch mmeCardSwitch;
    private final View mbuxDivider;
    private final MBSwitch mmeAppAndMbuxSwitch;
    // Inverse Binding Event Handlers
    private InverseBindingListener mPlugAndChargeSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.plugAndCharge.getValue()
            //         is item.getPlugAndCharge().setValue((boolean) checked)
            boolean checked = plugAndChargeSwitch.isChecked();
            // localize variables for thread safety
            MercedesMeChargeItem item = mItem;
            // With no item, or with an item whose LiveData is null, the new switch state is not
            // stored anywhere.
            if (item != null) {
                NonNullableLiveData<Boolean> itemPlugAndCharge = item.getPlugAndCharge();
                if (itemPlugAndCharge != null) {
                    itemPlugAndCharge.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the mmeAppOnly switch, storing into item.getMmeAppOnly(); the change comes
     * back as bit 0x4.
     */
    private InverseBindingListener mMmeAppOnlySwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.mmeAppOnly.getValue()
            //         is item.getMmeAppOnly().setValue((boolean) checked)
            boolean checked = mmeAppOnlySwitch.isChecked();
            // localize variables for thread safety
            MercedesMeChargeItem item = mItem;
            if (item != null) {
                NonNullableLiveData<Boolean> itemMmeAppOnly = item.getMmeAppOnly();
                if (itemMmeAppOnly != null) {
                    itemMmeAppOnly.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the intelligentFinder switch, storing into item.getIntelligentFinder(); the
     * change comes back as bit 0x20.
     */
    private InverseBindingListener mIntelligentFinderSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.intelligentFinder.getValue()
            //         is item.getIntelligentFinder().setValue((boolean) checked)
            boolean checked = intelligentFinderSwitch.isChecked();
            // localize variables for thread safety
            MercedesMeChargeItem item = mItem;
            if (item != null) {
                NonNullableLiveData<Boolean> itemIntelligentFinder = item.getIntelligentFinder();
                if (itemIntelligentFinder != null) {
                    itemIntelligentFinder.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the mmeCard switch, storing into item.getMmeCard(); the change comes back
     * as bit 0x200.
     */
    private InverseBindingListener mMmeCardSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.mmeCard.getValue()
            //         is item.getMmeCard().setValue((boolean) checked)
            boolean checked = mmeCardSwitch.isChecked();
            // localize variables for thread safety
            MercedesMeChargeItem item = mItem;
            if (item != null) {
                NonNullableLiveData<Boolean> itemMmeCard = item.getMmeCard();
                if (itemMmeCard != null) {
                    itemMmeCard.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the mmeAppAndMbux switch, storing into item.getMmeAppAndMbux(); the change
     * comes back as bit 0x40.
     */
    private InverseBindingListener mMmeAppAndMbuxSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.mmeAppAndMbux.getValue()
            //         is item.getMmeAppAndMbux().setValue((boolean) checked)
            boolean checked = mmeAppAndMbuxSwitch.isChecked();
            // localize variables for thread safety
            MercedesMeChargeItem item = mItem;
            if (item != null) {
                NonNullableLiveData<Boolean> itemMmeAppAndMbux = item.getMmeAppAndMbux();
                if (itemMmeAppAndMbux != null) {
                    itemMmeAppAndMbux.setValue(checked);
                }
            }
        }
    };

    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects its bound views into a 17-slot array, using
     * sViewsWithIds for the title. The private constructor then casts each slot to its view type.
     */
    public ItemFilterMercedesMeChargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemFilterMercedesMeChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of observable local fields, ids 0 to 10, used by onFieldChange and
        // the registration calls. The seven views passed here become the superclass's fields.
        super(bindingComponent, root, 11
            , (View) bindings[4]
            , (MBBody1TextView) bindings[2]
            , (MBBody1TextView) bindings[14]
            , (MBBody1TextView) bindings[5]
            , (MBBody1TextView) bindings[8]
            , (MBBody1TextView) bindings[11]
            , (TextView) bindings[16]
            );
        // Each mapped view has its tag reset to null, which frees the tag once the binding has
        // found the view.
        this.divider.setTag(null);
        this.intelligentFinder.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.intelligentFinderDivider = (View) bindings[1];
        this.intelligentFinderDivider.setTag(null);
        this.plugAndChargeDivider = (View) bindings[10];
        this.plugAndChargeDivider.setTag(null);
        this.plugAndChargeSwitch = (MBSwitch) bindings[12];
        this.plugAndChargeSwitch.setTag(null);
        this.appOnlyDivider = (View) bindings[13];
        this.appOnlyDivider.setTag(null);
        this.mmeAppOnlySwitch = (MBSwitch) bindings[15];
        this.mmeAppOnlySwitch.setTag(null);
        this.intelligentFinderSwitch = (MBSwitch) bindings[3];
        this.intelligentFinderSwitch.setTag(null);
        this.mmeCardSwitch = (MBSwitch) bindings[6];
        this.mmeCardSwitch.setTag(null);
        this.mbuxDivider = (View) bindings[7];
        this.mbuxDivider.setTag(null);
        this.mmeAppAndMbuxSwitch = (MBSwitch) bindings[9];
        this.mmeAppAndMbuxSwitch.setTag(null);
        this.mmeAppOnly.setTag(null);
        this.mmeCard.setTag(null);
        this.mmeMbux.setTag(null);
        this.mmePlugNCharge.setTag(null);
        // Marks root as belonging to this binding, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Schedules the first full pass, in which bit 0x800 makes executeBindings read every value
        // and attach the five switch listeners. mDirtyFlags starts at -1L, with every bit set, and
        // is replaced by that call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is assigned, not ORed. Bit 0x800 alone is enough because every mask tested in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any set bit, including an unapplied 0x800,
        // means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, so the caller knows this layout
        // has no such variable; a value of another class fails the cast.
        if (BR.item == variableId) {
            setItem((MercedesMeChargeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(MercedesMeChargeItem Item) {
        // Registers the item itself as local field 1, replacing the previous item's registration,
        // so the item's own change events reach onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in all ten per-value masks, so the next pass re-reads and re-registers
            // every LiveData of the new item. With a null item, every value unboxes to false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        // The rebind is only scheduled here; the views change when executeBindings later runs.
        super.requestRebind();
    }

    /**
     * Routes a change by the local field id given at registration. These ids must match the
     * numbers passed to updateRegistration and updateLiveDataRegistration. Returning true tells
     * the framework a rebind is needed, while unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsAppOnlyVisible((NonNullableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((MercedesMeChargeItem) object, fieldId);
            case 2 :
                return onChangeItemMmeAppOnly((NonNullableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsChargeCardVisible((NonNullableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeItemIsPlugAndChargeVisible((NonNullableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIntelligentFinder((NonNullableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeItemMmeAppAndMbux((NonNullableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeItemPlugAndCharge((NonNullableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeItemIsIntelligentFinderVisible((NonNullableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeItemMmeCard((NonNullableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeItemIsMbuxVisible((NonNullableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id that a whole-object change such as a LiveData
     * update arrives with. It ORs in the one bit owned by its value, here 0x1 for
     * isAppOnlyVisible. Any other field id is ignored and returns false.
     */
    private boolean onChangeItemIsAppOnlyVisible(NonNullableLiveData<Boolean> ItemIsAppOnlyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported on the item itself sets 0x2, which forces all ten LiveData values to be
     * re-read, not just one.
     */
    private boolean onChangeItem(MercedesMeChargeItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits follow the field ids: field n sets 1 << n, so field 2 sets 0x4 and field 10 sets 0x400.
     */
    private boolean onChangeItemMmeAppOnly(NonNullableLiveData<Boolean> ItemMmeAppOnly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsChargeCardVisible(NonNullableLiveData<Boolean> ItemIsChargeCardVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsPlugAndChargeVisible(NonNullableLiveData<Boolean> ItemIsPlugAndChargeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIntelligentFinder(NonNullableLiveData<Boolean> ItemIntelligentFinder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMmeAppAndMbux(NonNullableLiveData<Boolean> ItemMmeAppAndMbux, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPlugAndCharge(NonNullableLiveData<Boolean> ItemPlugAndCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsIntelligentFinderVisible(NonNullableLiveData<Boolean> ItemIsIntelligentFinderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMmeCard(NonNullableLiveData<Boolean> ItemMmeCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsMbuxVisible(NonNullableLiveData<Boolean> ItemIsMbuxVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        MercedesMeChargeItem item = mItem;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.isAppOnlyVisible.getValue())
        boolean itemIsAppOnlyVisibleGetValueViewsSafeUnbox = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.mmeAppOnly.getValue())
        boolean itemMmeAppOnlyGetValueViewsSafeUnbox = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.isChargeCardVisible.getValue())
        boolean itemIsChargeCardVisibleGetValueViewsSafeUnbox = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.isPlugAndChargeVisible.getValue())
        boolean itemIsPlugAndChargeVisibleGetValueViewsSafeUnbox = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.intelligentFinder.getValue())
        boolean itemIntelligentFinderGetValueViewsSafeUnbox = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.mmeAppAndMbux.getValue())
        boolean itemMmeAppAndMbuxGetValueViewsSafeUnbox = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.plugAndCharge.getValue())
        boolean itemPlugAndChargeGetValueViewsSafeUnbox = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.isIntelligentFinderVisible.getValue())
        boolean itemIsIntelligentFinderVisibleGetValueViewsSafeUnbox = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.mmeCard.getValue())
        boolean itemMmeCardGetValueViewsSafeUnbox = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(item.isMbuxVisible.getValue())
        boolean itemIsMbuxVisibleGetValueViewsSafeUnbox = false;

        // 0xfff spans all twelve bits, so this test only skips the fetch block when nothing is
        // dirty. Each inner mask is one value's own bit plus 0x2 for a new item and 0x800 for a
        // full pass; for example, 0x803 is 0x800 | 0x2 | 0x1. A value whose bit is clear keeps its
        // default false, but that false is never applied, because each view update below tests the
        // same mask as its fetch.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x803L) != 0) {

                    // item.isAppOnlyVisible
                    NonNullableLiveData<Boolean> itemIsAppOnlyVisible = (item != null) ? item.isAppOnlyVisible() : null;
                    // Moves local field 0's observer onto the current LiveData, dropping any
                    // previous one, then reads the value. safeUnbox turns a null value, a null
                    // LiveData or a null item into false.
                    updateLiveDataRegistration(0, itemIsAppOnlyVisible);
                    itemIsAppOnlyVisibleGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemIsAppOnlyVisible != null) ? itemIsAppOnlyVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x806L) != 0) {

                    // item.mmeAppOnly
                    NonNullableLiveData<Boolean> itemMmeAppOnly = (item != null) ? item.getMmeAppOnly() : null;
                    updateLiveDataRegistration(2, itemMmeAppOnly);
                    itemMmeAppOnlyGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemMmeAppOnly != null) ? itemMmeAppOnly.getValue() : null);
            }
            if ((dirtyFlags & 0x80aL) != 0) {

                    // item.isChargeCardVisible
                    NonNullableLiveData<Boolean> itemIsChargeCardVisible = (item != null) ? item.isChargeCardVisible() : null;
                    updateLiveDataRegistration(3, itemIsChargeCardVisible);
                    itemIsChargeCardVisibleGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemIsChargeCardVisible != null) ? itemIsChargeCardVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x812L) != 0) {

                    // item.isPlugAndChargeVisible
                    NonNullableLiveData<Boolean> itemIsPlugAndChargeVisible = (item != null) ? item.isPlugAndChargeVisible() : null;
                    updateLiveDataRegistration(4, itemIsPlugAndChargeVisible);
                    itemIsPlugAndChargeVisibleGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemIsPlugAndChargeVisible != null) ? itemIsPlugAndChargeVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x822L) != 0) {

                    // item.intelligentFinder
                    NonNullableLiveData<Boolean> itemIntelligentFinder = (item != null) ? item.getIntelligentFinder() : null;
                    updateLiveDataRegistration(5, itemIntelligentFinder);
                    itemIntelligentFinderGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemIntelligentFinder != null) ? itemIntelligentFinder.getValue() : null);
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    // item.mmeAppAndMbux
                    NonNullableLiveData<Boolean> itemMmeAppAndMbux = (item != null) ? item.getMmeAppAndMbux() : null;
                    updateLiveDataRegistration(6, itemMmeAppAndMbux);
                    itemMmeAppAndMbuxGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemMmeAppAndMbux != null) ? itemMmeAppAndMbux.getValue() : null);
            }
            if ((dirtyFlags & 0x882L) != 0) {

                    // item.plugAndCharge
                    NonNullableLiveData<Boolean> itemPlugAndCharge = (item != null) ? item.getPlugAndCharge() : null;
                    updateLiveDataRegistration(7, itemPlugAndCharge);
                    itemPlugAndChargeGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemPlugAndCharge != null) ? itemPlugAndCharge.getValue() : null);
            }
            if ((dirtyFlags & 0x902L) != 0) {

                    // item.isIntelligentFinderVisible
                    NonNullableLiveData<Boolean> itemIsIntelligentFinderVisible = (item != null) ? item.isIntelligentFinderVisible() : null;
                    updateLiveDataRegistration(8, itemIsIntelligentFinderVisible);
                    itemIsIntelligentFinderVisibleGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemIsIntelligentFinderVisible != null) ? itemIsIntelligentFinderVisible.getValue() : null);
            }
            // Example: toggling the mmeCard switch stores into item.getMmeCard() and field 9 sets
            // 0x200. The next pass matches only 0xa02, so only this value is fetched and only the
            // mmeCard switch's checked state is set, leaving the visibility groups alone.
            if ((dirtyFlags & 0xa02L) != 0) {

                    // item.mmeCard
                    NonNullableLiveData<Boolean> itemMmeCard = (item != null) ? item.getMmeCard() : null;
                    updateLiveDataRegistration(9, itemMmeCard);
                    itemMmeCardGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemMmeCard != null) ? itemMmeCard.getValue() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // item.isMbuxVisible
                    NonNullableLiveData<Boolean> itemIsMbuxVisible = (item != null) ? item.isMbuxVisible() : null;
                    updateLiveDataRegistration(10, itemIsMbuxVisible);
                    itemIsMbuxVisibleGetValueViewsSafeUnbox = ViewDataBinding.safeUnbox((itemIsMbuxVisible != null) ? itemIsMbuxVisible.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80aL) != 0) {

            // The isChargeCardVisible value drives three views at once: the superclass divider,
            // the mmeCard switch and its label.
            this.divider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsChargeCardVisibleGetValueViewsSafeUnbox));
            this.mmeCardSwitch.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsChargeCardVisibleGetValueViewsSafeUnbox));
            this.mmeCard.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsChargeCardVisibleGetValueViewsSafeUnbox));
        }
        if ((dirtyFlags & 0x902L) != 0) {

            this.intelligentFinder.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsIntelligentFinderVisibleGetValueViewsSafeUnbox));
            this.intelligentFinderDivider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsIntelligentFinderVisibleGetValueViewsSafeUnbox));
            this.intelligentFinderSwitch.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsIntelligentFinderVisibleGetValueViewsSafeUnbox));
        }
        if ((dirtyFlags & 0x812L) != 0) {

            this.plugAndChargeDivider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsPlugAndChargeVisibleGetValueViewsSafeUnbox));
            this.plugAndChargeSwitch.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsPlugAndChargeVisibleGetValueViewsSafeUnbox));
            this.mmePlugNCharge.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsPlugAndChargeVisibleGetValueViewsSafeUnbox));
        }
        if ((dirtyFlags & 0x882L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs. Pushing back a state the user just set therefore does not fire the inverse
            // listener again.
            CompoundButtonBindingAdapter.setChecked(this.plugAndChargeSwitch, itemPlugAndChargeGetValueViewsSafeUnbox);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Only a full pass attaches listeners. A null first argument means no extra change
            // listener, only the inverse listener that carries each toggle back to the item.
            CompoundButtonBindingAdapter.setListeners(this.plugAndChargeSwitch, null, mPlugAndChargeSwitchCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mmeAppOnlySwitch, null, mMmeAppOnlySwitchCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.intelligentFinderSwitch, null, mIntelligentFinderSwitchCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mmeCardSwitch, null, mMmeCardSwitchCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mmeAppAndMbuxSwitch, null, mMmeAppAndMbuxSwitchCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // Hiding a group changes only visibility; the switch's checked state and the item's
            // mmeAppOnly value are untouched.
            this.appOnlyDivider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsAppOnlyVisibleGetValueViewsSafeUnbox));
            this.mmeAppOnlySwitch.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsAppOnlyVisibleGetValueViewsSafeUnbox));
            this.mmeAppOnly.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsAppOnlyVisibleGetValueViewsSafeUnbox));
        }
        if ((dirtyFlags & 0x806L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mmeAppOnlySwitch, itemMmeAppOnlyGetValueViewsSafeUnbox);
        }
        if ((dirtyFlags & 0x822L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.intelligentFinderSwitch, itemIntelligentFinderGetValueViewsSafeUnbox);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mmeCardSwitch, itemMmeCardGetValueViewsSafeUnbox);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The isMbuxVisible group (bit 0x400) shows or hides the mmeAppAndMbux switch, whose
            // checked state comes separately from bit 0x40.
            this.mbuxDivider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsMbuxVisibleGetValueViewsSafeUnbox));
            this.mmeAppAndMbuxSwitch.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsMbuxVisibleGetValueViewsSafeUnbox));
            this.mmeMbux.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsMbuxVisibleGetValueViewsSafeUnbox));
        }
        if ((dirtyFlags & 0x842L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mmeAppAndMbuxSwitch, itemMmeAppAndMbuxGetValueViewsSafeUnbox);
        }
    }
}
