/*
 * Binds a SearchResultItem to a search-result row. The item's title and address LiveData fill two
 * text views, the address view is hidden when its value is empty, and two click targets forward
 * taps to the item. Setting the item, or a change in one of its observed values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose masks they hit. Registrations 0, 1 and 2 track the item,
 * its title LiveData and its address LiveData, and onFieldChange turns their notifications back
 * into bits 0x1, 0x2 and 0x4.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two ids are looked up by id and land in slots 5 and 6. Together with the five
        // views handled by the constructor, they fill the seven slots requested from mapBindings.
        sViewsWithIds.put(R.id.pin_icon, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a seven-element array, one slot per view. The private constructor
        // then casts each slot to its concrete view type, so slot order must match the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the item at 0, its title LiveData at 1 and its address LiveData at
        // 2. These are the registration ids used by updateRegistration, updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            );
        // Each bound view's tag is reset to null once it has been mapped into its slot.
        this.address.setTag(null);
        this.fillTextIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchTextContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 2);
        // Starts from bit 0x8 so the first executeBindings attaches both listeners. Because 0x8 is
        // inside masks 0xb and 0xd, it also reads and writes title and address.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits. 0x8 alone is enough because every
                // mask used in executeBindings (0xb, 0xd, 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits are cleared only by executeBindings, so any set bit means a refresh is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item belongs to this layout; any other id returns false and leaves state
        // unchanged. A value of another type for BR.item fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem Item) {
        // Moves registration 0 to the new item, so that item's notifications reach onFieldChange
        // as local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in both 0xb and 0xd, so a new item makes the next pass reread its title
            // and address LiveData.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the item dirty. Any other field id returns
     * false and sets no bit.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem Item, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0xb, so a title change rewrites the title text and leaves the
     * address alone.
     */
    private boolean onChangeItemTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitle, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0xd, so an address change refreshes the address text and visibility
     * but not the title.
     */
    private boolean onChangeItemAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddress, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem Item = mItem;
        java.lang.String itemAddressGetValue = null;
        java.lang.String itemTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTitle = null;
        boolean itemAddressIsEmptyItemAddressGetValue = false;
        int itemAddressIsEmptyViewGONEViewVISIBLE = 0;

        // 0xf covers bits 0 to 3. Without any of them, no LiveData is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is item (0x1) | title (0x2) | full invalidation (0x8).
            if ((dirtyFlags & 0xbL) != 0) {
                    if (Item != null) {
                        // read item.title
                        itemTitle = Item.getTitle();
                    }
                    // Re-registering slot 1 on every read keeps it pointed at the current item's
                    // title LiveData. With a null item, itemTitle stays null and the title text is
                    // set to null.
                    updateLiveDataRegistration(1, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.getValue()
                        itemTitleGetValue = itemTitle.getValue();
                    }
            }
            // 0xd is item (0x1) | address (0x4) | full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (Item != null) {
                        // read item.address
                        itemAddress = Item.getAddress();
                    }
                    updateLiveDataRegistration(2, itemAddress);


                    if (itemAddress != null) {
                        // read item.address.getValue()
                        itemAddressGetValue = itemAddress.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(item.address.getValue())
                    itemAddressIsEmptyItemAddressGetValue = android.text.TextUtils.isEmpty(itemAddressGetValue);
                // Bit 0x20 marks an empty address and 0x10 a non-empty one. For example, a null or
                // "" value gives isEmpty true, 0x20 and View.GONE, while "abc" gives 0x10 and
                // View.VISIBLE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemAddressIsEmptyItemAddressGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(item.address.getValue()) ? View.GONE : View.VISIBLE
                    itemAddressIsEmptyViewGONEViewVISIBLE = ((itemAddressIsEmptyItemAddressGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Text and visibility are written together, so an address that becomes empty is both
        // cleared and hidden in the same pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, itemAddressGetValue);
            this.address.setVisibility(itemAddressIsEmptyViewGONEViewVISIBLE);
        }
        // Listeners are attached only after a full invalidation. They read mItem at tap time, so
        // an item change does not need them re-set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fillTextIcon.setOnClickListener(mCallback13);
            this.searchTextContainer.setOnClickListener(mCallback12);
        }
        // The title is written under the same 0xb mask that guarded its read, so itemTitleGetValue
        // is never a stale default here.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // mItem is read at tap time, so a tap reaches whichever item is bound now. With no item,
        // the tap does nothing, and source ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {
                com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem Item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (Item) != (null);
                if (itemJavaLangObjectNull) {

                    Item.onClicked();
                }
                break;
            }
            case 2: {
                com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem Item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (Item) != (null);
                if (itemJavaLangObjectNull) {

                    Item.onAutoFillTextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.address
        flag 3 (0x8L): null
        flag 4 (0x10L): item.address.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.address.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
