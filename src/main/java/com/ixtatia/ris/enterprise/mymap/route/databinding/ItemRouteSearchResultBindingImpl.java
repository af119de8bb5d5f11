/*
 * Binds a route search result row to a RouteSearchResultItem. The title and address LiveData fill
 * two text views, and the address line's visibility follows whether the address is non-empty. Two
 * click listeners forward taps on the row and on the fill-text icon to the item. setItem and
 * LiveData changes set bits in mDirtyFlags under a lock on this, and executeBindings reads, clears
 * and applies them. The listeners are made once and read mItem at click time, so changing the item
 * needs no new listener.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener;

public class ItemRouteSearchResultBindingImpl extends ItemRouteSearchResultBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is mapped by its id into slot 4 of the bindings array, which the constructor
        // casts to the divider view.
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ItemRouteSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, 1 maneuverName, 2 maneuverAddress, 3 fillTextIcon and 4 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRouteSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 the item, 1 its title LiveData and 2 its address LiveData, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.fillTextIcon.setTag(null);
        this.maneuverAddress.setTag(null);
        this.maneuverName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in the listener mask and in both text masks (0xd, 0xb), so one full
                // invalidation attaches the listeners and rewrites both texts.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in both text masks but not in the listener mask 0x8, so a new item refreshes
            // the texts and leaves the listeners attached as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slot ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem Item, int fieldId) {
        // Like the two handlers below, it sets its bit and asks for a rebind only when fieldId is
        // BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock, so changes arriving mid-bind set a fresh bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem item = mItem;
        java.lang.String itemTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTitle = null;
        java.lang.String itemAddressGet = null;
        boolean androidxTextTextUtilsIsEmptyItemAddressGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xd: address LiveData (0x4), item (0x1) or full invalidation (0x8); with no
                // item the address stays null.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (item != null) {
                            // read Item.address
                            itemAddress = item.getAddress();
                        }
                        // Runs even for null, so slot 2 always tracks the current item's address
                        // source.
                        updateLiveDataRegistration(2, itemAddress);


                        if (itemAddress != null) {
                            // read Item.address.getValue()
                            itemAddressGet = itemAddress.getValue();
                        }

                    // read android.text.TextUtils.isEmpty(Item.address.getValue())
                    androidxTextTextUtilsIsEmptyItemAddressGet = android.text.TextUtils.isEmpty(itemAddressGet);


                    // read !(android.text.TextUtils.isEmpty(Item.address.getValue()))
                    androidxTextTextUtilsIsEmptyItemAddressGet = !androidxTextTextUtilsIsEmptyItemAddressGet;
                }

                // Mask 0xb: title LiveData (0x2), item or full invalidation; a null item or value
                // binds null text.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (item != null) {
                            // read Item.title
                            itemTitle = item.getTitle();
                        }
                        updateLiveDataRegistration(1, itemTitle);


                        if (itemTitle != null) {
                            // read Item.title.getValue()
                            itemTitleGet = itemTitle.getValue();
                        }
                }
        }
        // Listeners are attached only on a full invalidation; they never need rebinding because
        // they read mItem when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fillTextIcon.setOnClickListener(mCallback20);
            this.mboundView0.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverAddress, itemAddressGet);
            // Text and visibility come from one read of the address, so they stay in step.
            this.maneuverAddress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxTextTextUtilsIsEmptyItemAddressGet));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverName, itemTitleGet);
        }
    }
    // callback impls: 1 = whole row clicked, 2 = auto-fill icon clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the whole row and 2 the fill-text icon; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                // A click while no item is set does nothing.
                if (itemJavaLangObjectNull) {


                    item.onClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                // Same null guard as the row click, on a fresh local copy of mItem.
                if (itemJavaLangObjectNull) {


                    item.onAutoFillTextClicked();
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
    flag mapping end*/
}
