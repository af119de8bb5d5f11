/*
 * Binds a discount-campaign row so that tapping the info icon runs the item's infoIconClicked
 * callback. The constructor maps five views, keeps the root layout and builds one click listener
 * with source ID 1. The first bind attaches that listener to the icon. The item is not copied into
 * any view here. It is read only when a click happens, so changing the item never needs to rebind
 * the listener.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemDiscountCampaignBindingImpl extends ItemDiscountCampaignBinding implements com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps slots 2 to 4 for the views that have IDs. Slot 0, the root, and slot 1, the info icon,
     * are tagged in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.percentageIcon, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.subtitleTextView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    private final View.OnClickListener mInfoIconCallback;

    public ItemDiscountCampaignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDiscountCampaignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: the subtitle comes
        // from slot 4 and the title from slot 3.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[3]
            );
        this.infoIcon.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mInfoIconCallback = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets bit 0x2, which is the only bit that makes executeBindings attach the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here. The initial all-ones value is overwritten before the first
                // bind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignItem Item) {
        // The item is registered in observable slot 0 before it is stored, so that field changes
        // on it reach onFieldChange. Passing null clears that registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as dirty, but executeBindings tests only 0x2. Setting an item
            // therefore requests a rebind that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignItem Item, int fieldId) {
        // Only BR._all marks the item dirty, and it sets the same 0x1 bit as setItem.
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
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignItem item = mItem;
        // The listener is attached only on a full invalidation. The 0x2 bit stays clear until
        // invalidateAll runs again, so later rebinds leave it in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.infoIcon.setOnClickListener(mInfoIconCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        // A click does nothing when there is no item or when the item's infoIconClicked is null.
        if (itemJavaLangObjectNull) {
            Function0<Unit> infoIconClicked = item.getInfoIconClicked();
            if (infoIconClicked != null) {
                infoIconClicked.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
