/*
 * Binds an EVSE selector row to a ChargingPointItem. The item's LiveData drive the title,
 * availability, teaser and reserved texts, the plug icon, the visibility of the reserved markers
 * and of two divider views, and a click on the row calls the item's onStationSelected. Observer
 * slot 0 tracks the item and slots 1 to 8 track its LiveData; their callbacks and setItem only OR
 * bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * recomputes only the values whose masks they hit, and writes views under the same masks.
 * invalidateAll sets bit 0x200, which passes every mask and is also the only bit that attaches the
 * click listener.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implementing the callback listener interface lets the row's click reach _internalCallbackOnClick
 * below.
 */
public class ItemChargingPointEvseSelectorBindingImpl extends ItemChargingPointEvseSelectorBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The arrow view carries no expressions, so it is found by its id and stored at index 11,
     * after the bound views at 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image view at index 1 has no public field; its image comes from item.plugType.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemChargingPointEvseSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the view array: indexes 0 to 10 for bound views and 11 for arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointEvseSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observer slots, one per case 0 to 8 in onFieldChange. The views are
        // passed in the parent's field order, not in index order; for example, arrow is 11 and
        // title is 2.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            );
        // Tags are cleared on every view bound by expression; arrow, held only by id, is not
        // touched here.
        this.availability.setTag(null);
        this.dividerLine.setTag(null);
        this.dividerShadow.setTag(null);
        this.dotDivider1.setTag(null);
        this.dotDivider2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.reservableIcon.setTag(null);
        this.reservedText.setTag(null);
        this.teaser.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial flags with 0x200, so the first pass fills every view
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed: 0x200 alone is in every mask in
                // executeBindings, so every value is re-read.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the item variable is accepted and any other id returns false. A value of the
            // wrong type throws ClassCastException at the cast.
            if (BR.item == variableId) {
                setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointItem Item) {
        // Observer slot 0 moves to the new item, or to nothing when it is null, so property
        // changes on the previous item stop dirtying this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new item re-reads each LiveData (hideDivider
            // only when sectionDivider is false) and rewrites every view except the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The flag bit for each slot is 1 shifted left by the slot number. For example, slot 5
        // (isReserved) sets 0x20. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointItem) object, fieldId);
            case 1 :
                return onChangeItemPlugType((androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType>) object, fieldId);
            case 2 :
                return onChangeItemAvailability((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability>) object, fieldId);
            case 3 :
                return onChangeItemTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemHideDivider((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsReserved((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemTeaserText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemReservedText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemSectionDivider((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointItem Item, int fieldId) {
        // Only a whole-object change (BR._all) dirties the view; a change reported for a single
        // property id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPlugType(androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType> ItemPlugType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvailability(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability> ItemAvailability, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHideDivider(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemHideDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 belongs to mask 0x311, so a hideDivider change also re-reads
                    // sectionDivider, which decides whether hideDivider matters at all.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsReserved(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsReserved, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTeaserText(androidx.lifecycle.MediatorLiveData<java.lang.String> ItemTeaserText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReservedText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemReservedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSectionDivider(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemSectionDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during the view writes sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the item or a LiveData is missing, the views receive these defaults: null for texts
        // and values, and false for the booleans.
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability> itemAvailability = null;
        com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability itemAvailabilityGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointItem item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemTitle = null;
        java.lang.String itemTitleGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsReserved = null;
        boolean itemIsReservedGetValue = false;
        androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType> itemPlugType = null;
        com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType itemPlugTypeGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> itemTeaserText = null;
        java.lang.String itemTeaserTextGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemHideDivider = null;
        boolean itemHideDividerGetValue = false;
        boolean dividerLineViewVisibilityBooleanValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemReservedText = null;
        java.lang.String itemReservedTextGetValue = null;
        boolean dividerShadowViewVisibilityBooleanValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemSectionDivider = null;
        boolean itemSectionDividerGetValue = false;
        boolean dividerLineViewVisibilityItemSectionDivider = false;

        // 0x3ff covers bits 0 to 9. The branch bits 0x400 and 0x800 are added only to the local
        // copy further down.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x205 combines full refresh (0x200), availability (0x4) and item (0x1); each mask
            // below follows the same pattern with its own slot bit.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (item != null) {
                        // read item.availability
                        itemAvailability = item.getAvailability();
                    }
                    // Registering even a null LiveData releases the observer on the earlier
                    // availability, so slot 2 always follows the current item.
                    updateLiveDataRegistration(2, itemAvailability);


                    if (itemAvailability != null) {
                        // read item.availability.getValue()
                        itemAvailabilityGetValue = itemAvailability.getValue();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateLiveDataRegistration(3, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.getValue()
                        itemTitleGetValue = itemTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (item != null) {
                        // read item.isReserved
                        itemIsReserved = item.isReserved();
                    }
                    updateLiveDataRegistration(5, itemIsReserved);


                    // safeUnbox turns a null Boolean into false, so a missing isReserved value
                    // counts as false.
                    if (itemIsReserved != null) {
                        // read item.isReserved.getValue()
                        itemIsReservedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsReserved.getValue());
                    }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                    if (item != null) {
                        // read item.plugType
                        itemPlugType = item.getPlugType();
                    }
                    updateLiveDataRegistration(1, itemPlugType);


                    if (itemPlugType != null) {
                        // read item.plugType.getValue()
                        itemPlugTypeGetValue = itemPlugType.getValue();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (item != null) {
                        // read item.teaserText
                        itemTeaserText = item.getTeaserText();
                    }
                    updateLiveDataRegistration(6, itemTeaserText);


                    if (itemTeaserText != null) {
                        // read item.teaserText.getValue()
                        itemTeaserTextGetValue = itemTeaserText.getValue();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (item != null) {
                        // read item.reservedText
                        itemReservedText = item.getReservedText();
                    }
                    updateLiveDataRegistration(7, itemReservedText);


                    if (itemReservedText != null) {
                        // read item.reservedText.getValue()
                        itemReservedTextGetValue = itemReservedText.getValue();
                    }
            }
            // 0x311 combines sectionDivider (0x100), hideDivider (0x10), item (0x1) and full
            // refresh (0x200), because the divider line's visibility is derived here from both
            // values.
            if ((dirtyFlags & 0x311L) != 0) {

                    if (item != null) {
                        // read item.sectionDivider
                        itemSectionDivider = item.getSectionDivider();
                    }
                    updateLiveDataRegistration(8, itemSectionDivider);


                    if (itemSectionDivider != null) {
                        // read item.sectionDivider.getValue()
                        itemSectionDividerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemSectionDivider.getValue());
                    }

                    // read !item.sectionDivider.getValue()
                    dividerLineViewVisibilityItemSectionDivider = !itemSectionDividerGetValue;
                // The local flags record which side of the sectionDivider test applies: 0x800 when
                // it is false and 0x400 when it is true. Only 0x800 is tested later, to decide
                // whether hideDivider is read.
                if(!itemSectionDividerGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                    // The shadow value equals sectionDivider, so it is false when the item or the
                    // value is missing.
                    dividerShadowViewVisibilityBooleanValue = itemSectionDividerGetValue ? true : false;
            }
        }
        // the hide flag is only read while no section divider is shown
        if ((dirtyFlags & 0x800L) != 0) {

                // This code runs only when 0x800 was set in this pass, that is, when
                // sectionDivider is false. When sectionDivider is true, hideDivider stays unread
                // and its value is not used.
                if (item != null) {
                    // read item.hideDivider
                    itemHideDivider = item.getHideDivider();
                }
                updateLiveDataRegistration(4, itemHideDivider);


                if (itemHideDivider != null) {
                    // read item.hideDivider.getValue()
                    itemHideDividerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemHideDivider.getValue());
                }

                // read !item.hideDivider.getValue()
                dividerLineViewVisibilityBooleanValue = !itemHideDividerGetValue;
        }
        // read !item.sectionDivider.getValue() ? !item.hideDivider.getValue() : false
        if ((dirtyFlags & 0x311L) == 0 || !dividerLineViewVisibilityItemSectionDivider) {
            // Example: with sectionDivider false and hideDivider false, 0x800 is set and the line
            // value becomes !false = true; this reset is skipped, so convertBooleanToVisibility
            // gets true. With sectionDivider true, the hideDivider block is skipped and this reset
            // keeps the line value false, while the shadow value is true.
            dividerLineViewVisibilityBooleanValue = false;
        }
        if ((dirtyFlags & 0x205L) != 0) {
                // The view and the raw availability value, which may be null, go to
                // ChargingBinding.getAvailabilityText, and that helper produces the text.
                com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.getAvailabilityText(this.availability, itemAvailabilityGetValue);
        }
        if ((dirtyFlags & 0x311L) != 0) {
            // The line uses mask 0x311, so a hideDivider change updates it. The shadow below uses
            // 0x301, which lacks 0x10, because the shadow depends only on sectionDivider.
            this.dividerLine.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(dividerLineViewVisibilityBooleanValue));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.dividerShadow.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(dividerShadowViewVisibilityBooleanValue));
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // A single isReserved value sets the visibility of both dot dividers, the reservable
            // icon and the reserved text.
            this.dotDivider1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsReservedGetValue));
            this.dotDivider2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsReservedGetValue));
            this.reservableIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsReservedGetValue));
            this.reservedText.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsReservedGetValue));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only a full refresh attaches the listener. It stays on the view afterwards and reads
            // mItem at click time, so later item changes need no reattachment.
            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // The plug value, which may be null, goes with the icon view to
            // ChargingBinding.bindPlugType.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.bindPlugType(this.mboundView1, itemPlugTypeGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reservedText, itemReservedTextGetValue);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teaser, itemTeaserTextGetValue);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId and the clicked view are ignored here, because mCallback11, created with id 1,
        // is the only callback.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // A click does nothing while no item is set.
            item.onStationSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.plugType
        flag 2 (0x4L): item.availability
        flag 3 (0x8L): item.title
        flag 4 (0x10L): item.hideDivider
        flag 5 (0x20L): item.isReserved
        flag 6 (0x40L): item.teaserText
        flag 7 (0x80L): item.reservedText
        flag 8 (0x100L): item.sectionDivider
        flag 9 (0x200L): null
        flag 10 (0x400L): !item.sectionDivider.getValue() ? !item.hideDivider.getValue() : false
        flag 11 (0x800L): !item.sectionDivider.getValue() ? !item.hideDivider.getValue() : false
    flag mapping end*/
}
