/*
 * Keeps a row made of an image button, a card, a status icon and a text label in step with a
 * CategoryButtonItem and four of its LiveData properties. setItem and the LiveData observers only
 * set bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * under a lock, re-reads just the properties whose bits are set, re-registers observers on them
 * and writes the values into the views. Bits 0x1, 0x4, 0x8 and 0x10 track imageRes, isDeactivated,
 * poiTitle and poiTitleVisible; 0x2 marks a new or changed item and 0x20 a full refresh. Taps on
 * the root are routed through a numbered callback to item.onClicked.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

public class ItemNamedPoiBindingImpl extends ItemNamedPoiBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings receives no included layouts and no map from view id to
     * bindings index.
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
    private final android.widget.LinearLayout rootLayout;
    /**
     * Index 1 of the bindings array. Only its content description is ever written, taken from
     * item.testingID.
     */
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Index 2. Its visibility follows item.isDeactivated: VISIBLE when true, GONE when false,
     * unset or when there is no item.
     */
    @NonNull
    private final android.widget.ImageView iconView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener onClickCallback;

    public ItemNamedPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of observable local fields, matching localFieldId cases 0 to 4 in
        // onFieldChange. Indices 0 to 4 of the resulting bindings array are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNamedPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imageButton (index 3) and textViewPlaces (index 4) are passed up because the parent
        // class declares them. The body then clears the tag on all five views.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.textViewPlaces.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // The mDirtyFlags field starts with every bit set. This call replaces that with only 0x20,
        // so the first executeBindings reads every property and also installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x20 alone is enough, because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including bits set by observers that executeBindings
        // has not yet consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted. Any other id leaves the state untouched and returns false, so
        // the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem Item) {
        // Registers the item as local field 1, replacing whatever was registered there before.
        // Whole-object change notifications from the item then reach onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is part of every property mask. A new item therefore makes the next pass
            // re-read all four LiveData values and move the observers to the new item's LiveData.
            // It does not reinstall the click listener, which reads mItem at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10.
        // Returning true asks for a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem) object, fieldId);
            case 2 :
                return onChangeItemIsDeactivated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemPoiTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemPoiTitleVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemImageRes, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty, and notifications for a
        // single property id are ignored. The other onChange methods here follow the same rule.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem Item, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeItemIsDeactivated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsDeactivated, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeItemPoiTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemPoiTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeItemPoiTitleVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemPoiTitleVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock that the setters and observers use. A
        // change that lands while the views are being updated sets a fresh bit for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemImageRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemPoiTitle = null;
        int roItemIsDeactivatedIconVisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemPoiTitleVisible = null;
        com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsDeactivated = null;
        int roItemPoiTitleVisibleViewVISIBLEViewGONE = 0;
        boolean itemIsDeactivatedGetValue = false;
        java.lang.String testingID = null;
        boolean itemPoiTitleVisibleGetValue = false;
        int itemImageResGetValueUnboxed = 0;
        int itemPoiTitleGetValueUnboxed = 0;

        // Example: if only the poiTitle LiveData changed, dirtyFlags is 0x8. Only the 0x2a block
        // runs, and only the text of textViewPlaces is updated.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x23L) != 0) {
                    if (item != null) {
                        // read item.imageRes
                        itemImageRes = item.getImageRes();
                    }
                    // With no item this registers null for field 0, so no imageRes is observed.
                    // safeUnbox turns a null or unset value into 0.
                    updateLiveDataRegistration(0, itemImageRes);
                    // read item.imageRes.getValue()
                    itemImageResGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemImageRes != null ? itemImageRes.getValue() : null);
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (item != null) {
                        // read item.isDeactivated
                        itemIsDeactivated = item.isDeactivated();
                    }
                    // A missing item or an unset LiveData unboxes to false, which hides iconView.
                    updateLiveDataRegistration(2, itemIsDeactivated);
                    // read item.isDeactivated.getValue()
                    itemIsDeactivatedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsDeactivated != null ? itemIsDeactivated.getValue() : null);
                    if((dirtyFlags & 0x26L) != 0) {
                        if(itemIsDeactivatedGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read item.isDeactivated.getValue() ? View.VISIBLE : View.GONE
                    roItemIsDeactivatedIconVisible = itemIsDeactivatedGetValue ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // testingID is a plain value rather than a LiveData and is not observed. Only a
                // new item or a full refresh (mask 0x22) updates it.
                if ((dirtyFlags & 0x22L) != 0) {

                        if (item != null) {
                            // read item.testingID
                            testingID = item.getTestingID();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (item != null) {
                        // read item.poiTitle
                        itemPoiTitle = item.getPoiTitle();
                    }
                    // Keeps observing poiTitle as local field 3, so later title changes set bit
                    // 0x8 and update only the label text.
                    updateLiveDataRegistration(3, itemPoiTitle);
                    // read item.poiTitle.getValue()
                    itemPoiTitleGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemPoiTitle != null ? itemPoiTitle.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (item != null) {
                        // read item.poiTitleVisible
                        itemPoiTitleVisible = item.getPoiTitleVisible();
                    }
                    // The visibility of textViewPlaces follows poiTitleVisible, and a null or
                    // unset value means GONE.
                    updateLiveDataRegistration(4, itemPoiTitleVisible);
                    // read item.poiTitleVisible.getValue()
                    itemPoiTitleVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemPoiTitleVisible != null ? itemPoiTitleVisible.getValue() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(itemPoiTitleVisibleGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read item.poiTitleVisible.getValue() ? View.VISIBLE : View.GONE
                    roItemPoiTitleVisibleViewVISIBLEViewGONE = itemPoiTitleVisibleGetValue ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        // setImageFromRes receives 0 when there is no item or its imageRes holds no value yet.
        if ((dirtyFlags & 0x23L) != 0) {
            ImageViewBindingsKt.setImageFromRes(this.imageButton, itemImageResGetValueUnboxed);
        }
        // Only a full refresh sets 0x20. The shared onClickCallback, created once with source id
        // 1, is therefore attached on the first pass and after invalidateAll, not on every item
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                if (getBuildSdkInt() >= 4) {
                    this.cardView.setContentDescription(testingID);
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.iconView.setVisibility(roItemIsDeactivatedIconVisible);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The int poiTitle value goes through TextView's setText(int) overload, which treats
            // it as a string resource id.
            this.textViewPlaces.setText(itemPoiTitleGetValueUnboxed);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.textViewPlaces.setVisibility(roItemPoiTitleVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId is not checked, since 1 is the only callback id this class creates. mItem is
        // read when the tap arrives, so the current item is called, and a tap with no item does
        // nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
