/*
 * Shows a ParkingOnboardingEntryItem as a clickable row. Title and subtitle come from resource ids
 * on the item, and the row's focusability and clickability follow its enableClick field. setItem
 * and changes of the item or that field set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and refreshes only the matching views,
 * and a click on the row root reaches the item's onClick through the single callback.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOnboardingEntryItem;

public class ItemParkingOnboardingEntryBindingImpl extends ItemParkingOnboardingEntryBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 hold the id-only views; slots 0 to 2 hold the root, title and subtitle,
        // which are found through layout tags.
        sViewsWithIds.put(R.id.manage_access_divider, 3);
        sViewsWithIds.put(R.id.navigate, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public ItemParkingOnboardingEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemParkingOnboardingEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the item, slot 1 its enableClick field.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // 0x4 lies inside both masks tested in executeBindings, so the first pass sets the texts,
        // focusability and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOnboardingEntryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ParkingOnboardingEntryItem Item) {
        // Slot 0 now watches the new item instead of the old one; flag 0x1 refreshes both groups,
        // since the enableClick field is read from the item.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOnboardingEntryItem) object, fieldId);
            case 1 :
                return onChangeItemEnableClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOnboardingEntryItem Item, int fieldId) {
        // Only whole-object notifications mark the row dirty; a whole-item change re-reads title,
        // subtitle and enableClick.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEnableClick(androidx.databinding.ObservableField<java.lang.Boolean> ItemEnableClick, int fieldId) {
        // Flag 0x2 sits only in mask 0x7, so a change to enableClick refreshes focusability and
        // clickability without touching the texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        int itemSubtitle = 0;
        int itemTitle = 0;

        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOnboardingEntryItem item = mItem;
        androidx.databinding.ObservableField<java.lang.Boolean> itemEnableClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemEn = false;

        // Mask 0x7 covers all three flags; safeUnbox below turns a missing field or a null value
        // into false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.enableClick
                    itemEnableClick = item.getEnableClick();
                }
                // Runs even with a null field, which drops the watch on a previous item's field.
                updateRegistration(1, itemEnableClick);


                // read ViewDataBinding.safeUnbox(item.enableClick.get())
                androidxDatabindingViewDataBindingSafeUnboxItemEn = androidx.databinding.ViewDataBinding.safeUnbox(itemEnableClick != null ? itemEnableClick.get() : null);
        }
        // Mask 0x5 is the item or full invalidation; enableClick changes never reach these texts.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setFocusable(androidxDatabindingViewDataBindingSafeUnboxItemEn);
            // ViewBindingAdapter.setOnClick installs the listener and sets clickable from the
            // flag. Example: enableClick null or false leaves the row neither focusable nor
            // clickable, while true makes it both.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback4, androidxDatabindingViewDataBindingSafeUnboxItemEn);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The item supplies string resource ids, so setText(int) looks the text up in
            // resources.
            this.subtitle.setText(itemSubtitle);
            this.title.setText(itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOnboardingEntryItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one callback; with no item
        // bound the click is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.enableClick
        flag 2 (0x4L): null
    flag mapping end*/
}
