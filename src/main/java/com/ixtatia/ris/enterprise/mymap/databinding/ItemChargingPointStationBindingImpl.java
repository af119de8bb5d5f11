/*
 * Binds a charging-station row to a StationItem. It shows the item's title in navigateTo and
 * toggles the divider and the inactive icon from the item's hasDivider and active live data. It
 * also routes a click on the row container to item.onClick. Dirty bits 0 to 3 track the item and
 * its three fields, and bit 4 triggers the one-time listener setup. executeBindings reads and
 * writes only the parts whose bits are set.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Implementing the callback Listener interface lets the shared click listener call back into this
 * binding through _internalCallbackOnClick.
 */
public class ItemChargingPointStationBindingImpl extends ItemChargingPointStationBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; all four layout views have bindings and are found by
        // their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView inactiveIcon;
    @NonNull
    private final android.view.View dividerView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ItemChargingPointStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: the item in 0, and its title, hasDivider and active live data in 1
        // to 3.
        super(bindingComponent, root, 4
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inactiveIcon = (android.widget.ImageView) bindings[2];
        this.inactiveIcon.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.navigateTo.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set, and each branch mask (0x13, 0x15, 0x19) includes it, so all
                // fields are re-read and the click listener is attached again.
                mDirtyFlags = 0x10L;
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
        // Any variable id other than item is refused with false.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem Item) {
        // Moves observation of slot 0 to the new item; a null item only ends observation of the
        // old one.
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
        // Maps each observed slot to its dirty bit. It returns true when a bit was set so a rebind
        // is scheduled, and false for an unknown slot.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem) object, fieldId);
            case 1 :
                return onChangeItemTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemHasDivider((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemActive((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem Item, int fieldId) {
        // Only BR._all marks the item dirty, and changes to any other field id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasDivider(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemHasDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActive(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemActive, int fieldId) {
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
        // The bits are taken and cleared under the lock, so changes arriving mid-pass wait for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemActiveNegated = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemActive = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemHasDivider = null;
        boolean itemHasDividerValue = false;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem Item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemTitleGet = null;
        java.lang.String itemTitleGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is item, title and setup; with no item or no title live data, the text becomes
            // null.
            if ((dirtyFlags & 0x13L) != 0) {

                if (Item != null) {
                    // read item.title
                    itemTitleGet = Item.getTitle();
                }
                // Re-registering on each pass stops a replaced item's title from triggering
                // rebinds.
                updateLiveDataRegistration(1, itemTitleGet);

                if (itemTitleGet != null) {
                    // read item.title.value
                    itemTitleGetValue = itemTitleGet.getValue();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (Item != null) {
                    // read item.hasDivider
                    itemHasDivider = Item.getHasDivider();
                }
                updateLiveDataRegistration(2, itemHasDivider);

                // read ViewDataBinding.safeUnbox(item.hasDivider.value)
                itemHasDividerValue = androidx.databinding.ViewDataBinding.safeUnbox(itemHasDivider != null ? itemHasDivider.getValue() : null);
            }
            // 0x19 is item, active and setup.
            if ((dirtyFlags & 0x19L) != 0) {

                if (Item != null) {
                    // read item.active
                    itemActive = Item.getActive();
                }
                updateLiveDataRegistration(3, itemActive);

                // read !ViewDataBinding.safeUnbox(item.active.value)
                itemActiveNegated = !androidx.databinding.ViewDataBinding.safeUnbox(itemActive != null ? itemActive.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on the setup bit; later field changes never re-attach the listener.
            this.mboundView0.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.inactiveIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemActiveNegated));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.dividerView.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemHasDividerValue));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The androidx text adapter leaves the view untouched when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigateTo, itemTitleGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // A click that arrives before any item is set, or after it is cleared, does nothing.
        if (itemJavaLangObjectNull) {




            item.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.hasDivider
        flag 3 (0x8L): item.active
        flag 4 (0x10L): null
    */
}
