/*
 * Three dirty bits drive this binding. 0x2 is set when a new item is set, 0x1 when the observed
 * title LiveData changes, and 0x4 by invalidateAll. Any of them rereads the title and sets it on
 * enterIdManual, but only 0x4 attaches the click listener. setItem registers nothing itself;
 * executeBindings registers the title LiveData as field 0, so observation starts only after a
 * pass. LiveData updates reach the binding only while a lifecycle owner is set on it.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.BR;

/**
 * Shows the title of a TitleMyAreas row; a tap on the row calls its onClick.
 */
public class ItemTitleMyAreasBindingImpl extends ItemTitleMyAreasBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemTitleMyAreasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the FrameLayout root and 1 holds the overline text view, which the
        // superclass stores as enterIdManual.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTitleMyAreasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot holds the title LiveData, not the item.
        super(bindingComponent, root, 1
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tag on the title view, as is done for the root above.
        this.enterIdManual.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, and it also falls inside
                // the 0x7 mask that rebinds the title.
                mDirtyFlags = 0x4L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.items.TitleMyAreas) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.TitleMyAreas Item) {
        // The item itself is not observed; executeBindings registers only its title LiveData.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the title LiveData registered in executeBindings, so the cast matches
                // what was registered.
                return onChangeItemTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        // LiveData changes arrive as BR._all; any other id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.items.TitleMyAreas item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemLive0 = null;
        java.lang.String itemValue0 = null;

        // Mask 0x7 covers all three bits. For example, the title emitting "Home" sets 0x1: 0x1 &
        // 0x7 is nonzero, so the text becomes "Home", while 0x1 & 0x4 is zero, so the listener is
        // left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.getTitle()
                itemLive0 = item.getTitle();
            }
            // With no item, itemLive0 stays null, and registering null drops the observation of
            // the previous item's title.
            updateLiveDataRegistration(0, itemLive0);
            if (itemLive0 != null) {
                // A LiveData that holds no value yet gives null, which is passed to setText
                // unchanged.
                itemValue0 = itemLive0.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterIdManual, itemValue0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The same callback object is attached each time, so a later tap reaches whatever
            // mItem holds then.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.ixtatia.ris.enterprise.mymap.ui.items.TitleMyAreas item = mItem;
                // A tap before an item is set, or after null is set, does nothing.
                if (item != null) {
                    item.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getTitle()
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
