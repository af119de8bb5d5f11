/*
 * Binds a FuelingResetItem to the filter reset row. The title button's enabled state follows the
 * item's isEnabled LiveData, an unnamed view's visibility follows its shadowVisibility LiveData,
 * and a click on the title calls onResetClicked. The item and each of its two LiveData values has
 * its own dirty bit, and invalidateAll sets a fourth bit that stands for the first full pass.
 * executeBindings tests combined masks, so a change in one LiveData refreshes only the view that
 * depends on it.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

public class ItemFuelingFilterResetBindingImpl extends ItemFuelingFilterResetBinding implements com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the reset frame has an id without a binding expression; it takes slot 3, after the
        // root, the title and the shadow view in slots 0 to 2.
        sViewsWithIds.put(R.id.reset_frame, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemFuelingFilterResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFuelingFilterResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed sources: local field 0 is the item, 1 its shadowVisibility LiveData and 2 its
        // isEnabled LiveData.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask below (0xf, 0xb, 0xd and 0x8), so this single bit
                // refreshes both LiveData values and attaches the click listener.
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
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingResetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingResetItem Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in both 0xb and 0xd, so a new item rereads and re-registers both LiveData
            // values but does not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingResetItem) object, fieldId);
            case 1 :
                return onChangeItemShadowVisibility((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemIsEnabled((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingResetItem Item, int fieldId) {
        // Only whole-object notifications (BR._all) mark the item dirty; other field ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShadowVisibility(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShadowVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsEnabled(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsEnabled, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShadowVisibility = null;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingResetItem item = mItem;
        boolean itemIsEnabledGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsEnabled = null;
        boolean itemShadowVisibilityGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8. Example: isEnabled changes alone and gives 0x4; 0x4 & 0xb is
            // 0, so shadow visibility is skipped, while 0x4 & 0xd is 0x4, so the title's enabled
            // state is refreshed.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.shadowVisibility
                        itemShadowVisibility = item.getShadowVisibility();
                    }
                    // Registering a null LiveData drops the observer of the previous one, so an
                    // old item's shadow value can no longer mark this row dirty.
                    updateLiveDataRegistration(1, itemShadowVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.shadowVisibility.getValue())
                    itemShadowVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((itemShadowVisibility != null) ? itemShadowVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.isEnabled
                        itemIsEnabled = item.isEnabled();
                    }
                    updateLiveDataRegistration(2, itemIsEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isEnabled.getValue())
                    itemIsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox((itemIsEnabled != null) ? itemIsEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.title.setEnabled(itemIsEnabledGetValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShadowVisibilityGetValue));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the 0x8 pass; the handler reads mItem at click time, so later item
            // changes need no new listener.
            this.title.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingResetItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem was read once into a local, so the null check and onResetClicked use the same
        // item; without an item the click is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onResetClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.shadowVisibility
        flag 2 (0x4L): item.isEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
