/*
 * Keeps one action button's views in step with a PoiActionSingleButtonsItem whose active, icon,
 * loading and title values are LiveData. setItem stores the item and sets flag 0x10.
 * executeBindings then registers each LiveData in slots 0 to 3 and copies the current values into
 * the views. A later emission reaches onFieldChange, sets that slot's flag and triggers another
 * pass, which rereads all four values. The click listener is installed on the first pass only and
 * reads mItem when a click happens.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.BR;

/**
 * Binds one PoiActionSingleButtonsItem: its icon, or the spinner while loading, its title, and the button
 * (enabled while active) that calls the item.
 */
public class ItemPoiActionSingleButtonBindingImpl extends ItemPoiActionSingleButtonBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // txt_action_secondary has an id but no binding expression, so it is found by id and
        // placed in slot 5 rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.shared.R.id.txt_action_secondary, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor and reused, so the same listener instance serves every item.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemPoiActionSingleButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots: 0 is the root layout, 1 to 4 are the tagged views and 5
        // is txt_action_secondary.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPoiActionSingleButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives one observable slot for each LiveData: 0 active, 1 icon, 2
        // loading, 3 title.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        this.icon.setTag(null);
        this.loadingAnimation.setTag(null);
        this.tvSubtitle.setTag(null);
        // Clearing the tags removes the layout's binding markers from the bound views; the root
        // gets this binding as its tag instead.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Sets only flag 5, the first pass both fills the views and installs mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5: it passes the 0x3f test, which reads all four values, and the
                // 0x20 test, which installs the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is an unconsumed change that the next executeBindings pass will apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem Item) {
        // The item itself is not registered for observation; only its four LiveData are, inside
        // executeBindings.
        this.mItem = Item;
        synchronized(this) {
            // Flag 4 (0x10) falls inside the 0x3f mask, so a new item makes the next pass reread
            // every value and swap the LiveData registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration indices in executeBindings, so each
        // case sets the flag for one LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeItemActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemActive(androidx.lifecycle.LiveData<java.lang.Boolean> ItemValue, int fieldId) {
        // A LiveData emission arrives as BR._all; any other field id is ignored and reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIcon(androidx.lifecycle.LiveData<java.lang.Integer> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.LiveData<java.lang.Integer> ItemValue, int fieldId) {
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
        // Reading and clearing the flags in one locked block means changes arriving mid-pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemLive0 = null;
        java.lang.Boolean itemValue0 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemLive1 = null;
        java.lang.Integer itemValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemLive2 = null;
        java.lang.Boolean itemValue2 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemLive3 = null;
        java.lang.Integer itemValue3 = null;

        // The mask 0x3f covers flags 0 to 5. For example, a loading emission sets 0x4, and 0x4 &
        // 0x3f is nonzero, so all four values are reread.
        if ((dirtyFlags & 0x3fL) != 0) {
            // With a null item every LiveData stays null; registering null then removes any
            // earlier observer, and every value stays null.
            if (item != null) {
                // read item.isActive()
                itemLive0 = item.isActive();
                // read item.getIcon()
                itemLive1 = item.getIcon();
                // read item.isLoading()
                itemLive2 = item.isLoading();
                // read item.getTitle()
                itemLive3 = item.getTitle();
            }
            // Registering before reading means a later emission on this LiveData comes back
            // through slot 0.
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
            // safeUnbox turns a null Boolean into false, so the button is disabled when there is
            // no item or no value.
            this.button.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(itemValue0));
            // The icon holds a drawable resource id; a null Integer is unboxed to 0.
            this.icon.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(itemValue1));
            // Icon and spinner are toggled oppositely from the same loading value: true gives icon
            // GONE and spinner VISIBLE, while false or null gives the reverse.
            this.icon.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemValue2) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.loadingAnimation.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemValue2) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The title is a string resource id, so the int overload of setText resolves it from
            // resources.
            this.tvSubtitle.setText(androidx.databinding.ViewDataBinding.safeUnbox(itemValue3));
        }
        // Only a full invalidation sets 0x20, so the listener is attached once rather than on
        // every item change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mItem is read when the click happens, so a click always reaches the current item
                // without reinstalling the listener.
                com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem item = mItem;
                // A click before any item is set does nothing.
                if (item != null) {
                    item.onClickedItem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isActive()
        flag 1 (0x2L): item.getIcon()
        flag 2 (0x4L): item.isLoading()
        flag 3 (0x8L): item.getTitle()
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
