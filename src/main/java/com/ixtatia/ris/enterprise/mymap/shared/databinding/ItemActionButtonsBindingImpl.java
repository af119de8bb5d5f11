/*
 * Keeps four text-view action buttons (route, send to car, share, walking) in step with an
 * ActionButtonsItem. Each button's visibility follows one of the item's Boolean LiveData values,
 * and each click is forwarded to a matching item handler. Setters and observed LiveData changes
 * set bits in mDirtyFlags under the instance lock and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. Click listeners are
 * built once in the constructor with ids 1 to 4, and _internalCallbackOnClick routes each id to
 * the item that is current at click time.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;

public class ItemActionButtonsBindingImpl extends ItemActionButtonsBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    /**
     * With both tables null, mapBindings has no included layouts and no id-only views to place.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback is built once with a fixed source id: walking 4, send to car 2, route 3, share
     * 1. That id is what _internalCallbackOnClick switches on, so each id must stay paired with
     * its handler call in that switch.
     */
    @Nullable
    private final android.view.View.OnClickListener mWalkingCallback;
    @Nullable
    private final android.view.View.OnClickListener mSendToCarCallback;
    @Nullable
    private final android.view.View.OnClickListener mRouteCallback;
    @Nullable
    private final android.view.View.OnClickListener mShareCallback;

    /**
     * The 5 given to mapBindings is the size of the returned view array, with slot 0 holding the
     * root layout and slots 1 to 4 holding the buttons.
     */
    public ItemActionButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 is the number of observed local field ids, matching ids 0 to 4 in onFieldChange,
        // so changing the observed set means changing both.
        super(bindingComponent, root, 5
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to place the view, and
        // setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.route.setTag(null);
        this.sendToCar.setTag(null);
        this.share.setTag(null);
        this.walking.setTag(null);
        setRootTag(root);
        // listeners
        mWalkingCallback = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 4);
        mSendToCarCallback = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 2);
        mRouteCallback = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 3);
        mShareCallback = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Sets only the invalidate-all bit, so the first executeBindings attaches the click
        // listeners and evaluates every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The bits are overwritten rather than ORed, because bit 0x20 lies in every mask used by
        // executeBindings and alone triggers a full pass.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones start value.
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
        // Only the item variable is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem Item) {
        // Registers the new item under local id 2 in place of the previous one, so later
        // whole-object changes reach onChangeItem.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 lies in all four visibility masks, so a new item causes all four LiveData
            // values to be reread and re-registered. The listeners, which are keyed on 0x20 only,
            // stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument given to updateRegistration or
        // updateLiveDataRegistration. Each case sets its own bit: 0 share 0x1, 1 walking 0x2, 2
        // item 0x4, 3 send to car 0x8, 4 route 0x10. Unknown ids return false, so nothing is
        // marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsShareVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemIsWalkingVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem) object, fieldId);
            case 3 :
                return onChangeItemIsSend2CarVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemIsRouteVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsShareVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsShareVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit and returns true; any other field id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsWalkingVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsWalkingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This follows the same BR._all rule as the LiveData handlers, and its bit 0x4 then refreshes
     * all four buttons.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSend2CarVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsSend2CarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsRouteVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsRouteVisible, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a bit set by another thread while the
        // views are being updated lands in the fresh mDirtyFlags and leads to a later pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsShareVisibleGet = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsSend2CarVisible = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsWalkingVisible = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsRouteVisible = null;
        com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem Item = mItem;
        boolean itemIsRouteVisibleGet = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsShareVisible = null;
        boolean itemIsWalkingVisibleGet = false;
        boolean itemIsSend2CarVisibleGet = false;

        // 0x3f covers all six bits, and each inner mask joins one LiveData bit with the item bit
        // 0x4 and the invalidate-all bit 0x20. For example, if only the share LiveData changed,
        // dirtyFlags is 0x1. Then 0x25 & 0x1 is nonzero and share is reread, while 0x26, 0x2c and
        // 0x34 each give zero and those buttons are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (Item != null) {
                        // read Item.isShareVisible()
                        itemIsShareVisible = Item.isShareVisible();
                    }
                    // This runs even when Item is null, and registering null under id 0 drops
                    // observation of the old item's share LiveData. A null item, a null LiveData
                    // or a null value all unbox to false.
                    updateLiveDataRegistration(0, itemIsShareVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isShareVisible().getValue())
                    itemIsShareVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsShareVisible != null ? itemIsShareVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (Item != null) {
                        // read Item.isWalkingVisible()
                        itemIsWalkingVisible = Item.isWalkingVisible();
                    }
                    updateLiveDataRegistration(1, itemIsWalkingVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isWalkingVisible().getValue())
                    itemIsWalkingVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsWalkingVisible != null ? itemIsWalkingVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (Item != null) {
                        // read Item.isSend2CarVisible()
                        itemIsSend2CarVisible = Item.isSend2CarVisible();
                    }
                    updateLiveDataRegistration(3, itemIsSend2CarVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isSend2CarVisible().getValue())
                    itemIsSend2CarVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsSend2CarVisible != null ? itemIsSend2CarVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Item != null) {
                        // read Item.isRouteVisible()
                        itemIsRouteVisible = Item.isRouteVisible();
                    }
                    updateLiveDataRegistration(4, itemIsRouteVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isRouteVisible().getValue())
                    itemIsRouteVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsRouteVisible != null ? itemIsRouteVisible.getValue() : null);
            }
        }
        // The listeners are final and read mItem only when clicked, so they are attached once on
        // invalidate-all and need no reattaching when the item changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.route.setOnClickListener(mRouteCallback);
            this.sendToCar.setOnClickListener(mSendToCarCallback);
            this.share.setOnClickListener(mShareCallback);
            this.walking.setOnClickListener(mWalkingCallback);
        }
        // Each visibility write uses the same mask that decided whether its value was read, so a
        // button is never set from the default false of a value that was skipped.
        if ((dirtyFlags & 0x34L) != 0) {

            this.route.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsRouteVisibleGet));
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.sendToCar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsSend2CarVisibleGet));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.share.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsShareVisibleGet));
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.walking.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsWalkingVisibleGet));
        }
    }
    /**
     * sourceId is the id given to the OnClickListener in the constructor, and mItem is read at
     * click time. A click with no item set does nothing, and share id 1 calls onSharedClicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem item = mItem;



        switch(sourceId) {
            case 4: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {


                    item.onWalkingClicked();
                }
                break;
            }
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {


                    item.onSendToCarClicked();
                }
                break;
            }
            case 3: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {


                    item.onRouteClicked();
                }
                break;
            }
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // item != null
                if (itemJavaLangObjectNull) {


                    item.onSharedClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item.isShareVisible()
        flag 1 (0x2L): Item.isWalkingVisible()
        flag 2 (0x4L): Item
        flag 3 (0x8L): Item.isSend2CarVisible()
        flag 4 (0x10L): Item.isRouteVisible()
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
