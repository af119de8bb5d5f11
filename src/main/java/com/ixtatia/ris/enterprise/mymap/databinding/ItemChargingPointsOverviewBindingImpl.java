/*
 * Binds a ChargingPointsItem to a charging-points overview row: a title, a content list, a
 * show-more link, and charge and change buttons whose visibility follows the item's live values.
 * Setting the item, or a change in any LiveData it exposes, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits, re-reads only the values behind
 * dirty bits and updates only the views that depend on them. Three click callbacks are attached
 * when the callback bit is set, as on the first pass after construction, and forward taps to
 * whatever item is current, doing nothing while none is set.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;

public class ItemChargingPointsOverviewBindingImpl extends ItemChargingPointsOverviewBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // section_divider has no binding expression, so mapBindings can only find it by id; this
        // entry stores it at index 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback39;
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;

    public ItemChargingPointsOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 10 slots, indices 0 to 9, which
        // the private constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointsOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local field ids, 0 to 6, that updateRegistration and
        // updateLiveDataRegistration use and that onFieldChange dispatches on.
        super(bindingComponent, root, 7
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The tags only served to locate these views during mapBindings; clearing them leaves the
        // views' tags free once the fields hold the references.
        this.change.setTag(null);
        this.charge.setTag(null);
        this.chargeTxt.setTag(null);
        this.contentContainer.setTag(null);
        this.howMoreTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showMore.setTag(null);
        this.title.setTag(null);
        this.titleDivider.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        // Source ids 1, 2 and 3 are what _internalCallbackOnClick switches on; executeBindings
        // gives id 1 to showMore, id 2 to charge and id 3 to change.
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the callback bit, and it is part of every mask executeBindings tests
                // (0xff, 0x87, 0x8a, 0x93, 0xa2, 0xc2, 0x83), so this one bit makes the next pass
                // re-read every value, set every view and reattach the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means at least one view still shows an old value until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false and leaves the binding unchanged; a value of the
        // wrong type fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem Item) {
        // Observes the item itself under local id 1, replacing any earlier registration there, so
        // whole-item change notifications reach onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is in every input mask, so a new item re-reads each of its LiveData values and
            // moves the per-value registrations to the new item's objects.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets the bit 1 << localFieldId, e.g. id 3 (title) sets 0x8; the true result
        // makes the base class request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChargePointSelected((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem) object, fieldId);
            case 2 :
                return onChangeItemIsQrScanButtonVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemIsSingleEvse((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsShowMoreVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemContent((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChargePointSelected(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemChargePointSelected, int fieldId) {
        // Only whole-object notifications (BR._all) mark the value dirty; any other fieldId
        // returns false without touching the flags, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsQrScanButtonVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsQrScanButtonVisible, int fieldId) {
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
    private boolean onChangeItemIsSingleEvse(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsSingleEvse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsShowMoreVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsShowMoreVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContent(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ItemContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change that arrives while
        // views are being set marks fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleGetValue = null;
        boolean itemIsQrScanButtonVisibleGetValueJavaLangObjectNull = false;
        boolean safeUnboxItemChargePointSelectedGetValue = false;
        boolean safeUnboxItemIsShowMoreVisibleGetValue = false;
        java.lang.Boolean itemIsQrScanButtonVisibleGetValue = null;
        boolean safeUnboxItemIsQrScanButtonVisibleGetValue = false;
        java.lang.Boolean itemIsSingleEvseGetValue = null;
        java.lang.Boolean itemIsShowMoreVisibleGetValue = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> itemContentGetValue = null;
        boolean safeUnboxItemChargePointSelectedGetValueItemChargePointSelectedGetValueJavaLangObjectNull = false;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem Item = mItem;
        boolean safeUnboxItemIsSingleEvseGetValue = false;
        boolean safeUnboxItemIsSingleEvseGetValueItemChargePointSelectedGetValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsShowMoreVisible = null;
        java.lang.Boolean itemChargePointSelectedGetValueJavaLangObject = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemTitle = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsSingleEvse = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> itemContent = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsQrScanButtonVisible = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemChargePointSelected = null;

        // 0xff covers the eight input bits 0 to 7; bits 0x100 to 0x800 are never stored in
        // mDirtyFlags and are only added to the local copy during this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x87 is chargePointSelected, item, qrScanButtonVisible and callback, the inputs of
            // the charge button, its text and the title divider.
            if ((dirtyFlags & 0x87L) != 0) {

                    if (Item != null) {
                        // read Item.chargePointSelected
                        itemChargePointSelected = Item.getChargePointSelected();
                    }
                    // Runs with null as well, so id 0 always points at the current item's LiveData
                    // or at nothing; a null item or null value ends up as false through safeUnbox.
                    updateLiveDataRegistration(0, itemChargePointSelected);


                    if (itemChargePointSelected != null) {
                        // read Item.chargePointSelected.getValue()
                        itemChargePointSelectedGetValueJavaLangObject = itemChargePointSelected.getValue();
                    }


                    // read safeUnbox(Item.chargePointSelected.getValue())
                    safeUnboxItemChargePointSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemChargePointSelectedGetValueJavaLangObject);
                // batch finished
                    if ((dirtyFlags & 0x87L) != 0) {
                        // Records the selection as 0x400 (true) or 0x800 (false) in the local
                        // flags; only 0x800 is tested later, to decide whether the QR visibility
                        // needs reading.
                        if(safeUnboxItemChargePointSelectedGetValue) {
                                dirtyFlags |= 0x400L;
                            }
                        else {
                                dirtyFlags |= 0x800L;
                            }
                    }


                    // read !safeUnbox(Item.chargePointSelected.getValue())
                    safeUnboxItemChargePointSelectedGetValueItemChargePointSelectedGetValueJavaLangObjectNull = !safeUnboxItemChargePointSelectedGetValue;
            }
            // 0x8a is item, title and callback, the inputs of the title text.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (Item != null) {
                        // read Item.title
                        itemTitle = Item.getTitle();
                    }
                    updateLiveDataRegistration(3, itemTitle);


                    if (itemTitle != null) {
                        // read Item.title.getValue()
                        itemTitleGetValue = itemTitle.getValue();
                    }
            }
            // 0x93 is chargePointSelected, item, singleEvse and callback, the inputs of the change
            // button.
            if ((dirtyFlags & 0x93L) != 0) {

                    if (Item != null) {
                        // read Item.singleEvse
                        itemIsSingleEvse = Item.isSingleEvse();
                    }
                    updateLiveDataRegistration(4, itemIsSingleEvse);


                    if (itemIsSingleEvse != null) {
                        // read Item.singleEvse.getValue()
                        itemIsSingleEvseGetValue = itemIsSingleEvse.getValue();
                    }


                    // read safeUnbox(Item.singleEvse.getValue())
                    safeUnboxItemIsSingleEvseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsSingleEvseGetValue);
                // batch finished
                    if ((dirtyFlags & 0x93L) != 0) {
                        // A false singleEvse sets 0x200, which makes the block below read the
                        // selection, because only then can the change button be shown.
                        if(safeUnboxItemIsSingleEvseGetValue) {
                                dirtyFlags |= 0x100L;
                            }
                        else {
                                dirtyFlags |= 0x200L;
                            }
                    }


                    // read !safeUnbox(Item.singleEvse.getValue())
                    safeUnboxItemIsSingleEvseGetValueItemChargePointSelectedGetValue = !safeUnboxItemIsSingleEvseGetValue;
            }
            // 0xa2 is item, showMoreVisible and callback, the inputs of howMoreTxt and showMore.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (Item != null) {
                        // read Item.showMoreVisible
                        itemIsShowMoreVisible = Item.isShowMoreVisible();
                    }
                    updateLiveDataRegistration(5, itemIsShowMoreVisible);


                    if (itemIsShowMoreVisible != null) {
                        // read Item.showMoreVisible.getValue()
                        itemIsShowMoreVisibleGetValue = itemIsShowMoreVisible.getValue();
                    }


                    // read safeUnbox(Item.showMoreVisible.getValue())
                    safeUnboxItemIsShowMoreVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsShowMoreVisibleGetValue);
            }
            // 0xc2 is item, content and callback, the inputs of the content list.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (Item != null) {
                        // read Item.content
                        itemContent = Item.getContent();
                    }
                    updateLiveDataRegistration(6, itemContent);


                    if (itemContent != null) {
                        // read Item.content.getValue()
                        itemContentGetValue = itemContent.getValue();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x200L) != 0) {

                // Needed when the 0x87 block was skipped: with flags 0x10 (only singleEvse
                // changed) and singleEvse false, 0x93 matches and sets 0x200 while 0x87 does not,
                // so this is the only read of the current selection for the change button.
                if (Item != null) {
                    // read Item.chargePointSelected
                    itemChargePointSelected = Item.getChargePointSelected();
                }
                updateLiveDataRegistration(0, itemChargePointSelected);


                if (itemChargePointSelected != null) {
                    // read Item.chargePointSelected.getValue()
                    itemChargePointSelectedGetValueJavaLangObject = itemChargePointSelected.getValue();
                }


                // read safeUnbox(Item.chargePointSelected.getValue())
                safeUnboxItemChargePointSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemChargePointSelectedGetValueJavaLangObject);
        }
        // The QR visibility is read and registered under id 2 only when nothing is selected; with
        // a selection the charge button stays hidden whatever that value is.
        if ((dirtyFlags & 0x800L) != 0) {

                if (Item != null) {
                    // read Item.qrScanButtonVisible
                    itemIsQrScanButtonVisible = Item.isQrScanButtonVisible();
                }
                updateLiveDataRegistration(2, itemIsQrScanButtonVisible);


                if (itemIsQrScanButtonVisible != null) {
                    // read Item.qrScanButtonVisible.getValue()
                    itemIsQrScanButtonVisibleGetValue = itemIsQrScanButtonVisible.getValue();
                }


                // read safeUnbox(Item.qrScanButtonVisible.getValue())
                safeUnboxItemIsQrScanButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsQrScanButtonVisibleGetValue);
        }
        // the change button is only shown for a selected charge point that is not a single EVSE
        if ((dirtyFlags & 0x93L) == 0 || !safeUnboxItemIsSingleEvseGetValueItemChargePointSelectedGetValue) {
            // Trace: singleEvse false and selected true leave the value true, so change is shown;
            // singleEvse true forces false whatever the selection; with 0x93 clean the value is
            // cleared but the change button's visibility is not set anyway.
            safeUnboxItemChargePointSelectedGetValue = false;
        }
        if ((dirtyFlags & 0x87L) != 0) {

            // The charge button and its text follow qrScanButtonVisible only while no charge point
            // is selected; e.g. selected false and QR true gives true, selected true keeps false.
            if (safeUnboxItemChargePointSelectedGetValueItemChargePointSelectedGetValueJavaLangObjectNull) {
                        itemIsQrScanButtonVisibleGetValueJavaLangObjectNull = safeUnboxItemIsQrScanButtonVisibleGetValue;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only when the callback bit is set, not on ordinary value
            // changes, since the callback objects never change.
            this.change.setOnClickListener(mCallback41);
            this.charge.setOnClickListener(mCallback40);
            this.showMore.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            // The boolean is turned into a view visibility by the shared conversion helper.
            this.change.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxItemChargePointSelectedGetValue));
        }
        if ((dirtyFlags & 0x87L) != 0) {

            this.charge.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsQrScanButtonVisibleGetValueJavaLangObjectNull));
            this.chargeTxt.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsQrScanButtonVisibleGetValueJavaLangObjectNull));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The list is null when the item or its content is missing; the third argument is
            // passed as null.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.contentContainer, itemContentGetValue, null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.howMoreTxt.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxItemIsShowMoreVisibleGetValue));
            this.showMore.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxItemIsShowMoreVisibleGetValue));
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // itemTitleGetValue is null when the item or its title LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitleGetValue);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The divider takes the inverse of the selection; its mask 0x83 lies inside 0x87, so
            // the inverse computed in the 0x87 block is always current when this runs.
            this.titleDivider.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxItemChargePointSelectedGetValueItemChargePointSelectedGetValueJavaLangObjectNull));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item != null
        boolean itemJavaLangObjectNull = false;
        // Item
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem Item = mItem;



        // mItem is read once into a local, so a concurrent setItem cannot null it between the
        // check and the call; with no item every case does nothing.
        switch(sourceId) {
            // Source id 1 is the listener attached to showMore.
            case 1: {
                // Item != null
                itemJavaLangObjectNull = (Item) != (null);
                // Item != null
                if (itemJavaLangObjectNull) {




                    Item.onShowMoreClicked();
                }
                break;
            }
            // Source id 2 is the listener attached to the charge button.
            case 2: {
                // Item != null
                itemJavaLangObjectNull = (Item) != (null);
                // Item != null
                if (itemJavaLangObjectNull) {




                    Item.onChargeViaQrCodeClicked();
                }
                break;
            }
            case 3: {
                // Item != null
                itemJavaLangObjectNull = (Item) != (null);
                // Item != null
                if (itemJavaLangObjectNull) {




                    Item.onShowMoreClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.chargePointSelected
        flag 1 (0x2L): item
        flag 2 (0x4L): item.qrScanButtonVisible
        flag 3 (0x8L): item.title
        flag 4 (0x10L): item.singleEvse
        flag 5 (0x20L): item.showMoreVisible
        flag 6 (0x40L): item.content
        flag 7 (0x80L): callback
        flag 8 (0x100L): safeUnbox(item.singleEvse.getValue()) is true
        flag 9 (0x200L): safeUnbox(item.singleEvse.getValue()) is false
        flag 10 (0x400L): safeUnbox(item.chargePointSelected.getValue()) is true
        flag 11 (0x800L): safeUnbox(item.chargePointSelected.getValue()) is false
    flag mapping end*/
}
