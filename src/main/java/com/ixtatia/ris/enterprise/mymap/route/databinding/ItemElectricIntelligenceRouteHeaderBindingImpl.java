/*
 * Binds a settings header row by attaching one click listener to the settings image and sending
 * taps to the current section item. setItem stores the item, registers it for change notices in
 * observer slot 0, sets dirty bit 0x1 and requests a rebind. executeBindings acts only on bit 0x2,
 * the full-invalidation bit, and then attaches the listener. The click path reads the item at tap
 * time, so replacing the item needs no view update.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

public class ItemElectricIntelligenceRouteHeaderBindingImpl extends ItemElectricIntelligenceRouteHeaderBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Title and chevron are found by view id into slots 2 and 3. The root and settings image,
        // at slots 0 and 1, are found by the tags that the constructor clears.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.chevron, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback21;

    public ItemElectricIntelligenceRouteHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, settings, title and chevron views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemElectricIntelligenceRouteHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, slot 0, which holds the item registered by setItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settings.setTag(null);
        setRootTag(root);
        // Built once with id 1, this callback sends every settings tap to
        // _internalCallbackOnClick, which is why that method never checks sourceId.
        mCallback21 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches the settings listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the word instead of ORing into it, so the all-ones
                // starting value becomes just the full-invalidation bit.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.ElectricIntelligenceRouteDetailsSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.eqroute.item.ElectricIntelligenceRouteDetailsSection Item) {
        // Slot 0 matches case 0 of onFieldChange, so notices from the new item reach onChangeItem.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.ElectricIntelligenceRouteDetailsSection) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.eqroute.item.ElectricIntelligenceRouteDetailsSection Item, int fieldId) {
        // Only whole-object notices mark the item dirty; a notice for a single property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during binding
            // set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.eqroute.item.ElectricIntelligenceRouteDetailsSection item = this.mItem;

        // Only a full invalidation reattaches the listener; bit 0x1 alone changes no view here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.settings.setOnClickListener(mCallback21);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.eqroute.item.ElectricIntelligenceRouteDetailsSection item = this.mItem;
        // item != null
        boolean item1 = (item) != (null);

        // A tap that arrives while no item is set does nothing.
        if (item1) {

            item.onSettingsClicked();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
