/*
 * Binds a PlacesViewItem to a place row. Five LiveData values from the item feed the
 * additional-info text, the image, the name and address texts, and the row background colour, and
 * a tap anywhere on the row calls the item's onClickItem. Registration ids 0 to 5 each own one
 * dirty bit, with the item itself at id 1 and bit 0x2, and bit 0x40 stands for a full
 * invalidation. executeBindings takes and clears the bits under the lock, rereads only the
 * LiveData whose masks they hit, and writes each view only when its own mask matches. The image
 * view is written by two adapters: first from imageRes, then from name and address.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class ItemSuggestedLocationBindingImpl extends ItemSuggestedLocationBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-to-slot table is needed. mapBindings fills all five slots, with the root at 0 and
        // the image and three text views at 1 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ItemSuggestedLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSuggestedLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields in registration order: additionalInfo 0, item 1, placeName 2,
        // placeAddress 3, imageRes 4, highlight 5.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.additionalInfo.setTag(null);
        this.imageViewPlaces.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAddress.setTag(null);
        this.textViewPlaces.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every write mask (0x43, 0x4e, 0x52, 0x62, 0x40, 0x4a, 0x46), so
                // the next pass rewrites every view and attaches the row listener.
                mDirtyFlags = 0x40L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem Item) {
        // The item uses registration 1 and bit 0x2. Bit 0x2 is in every read mask (0x43, 0x4e,
        // 0x52, 0x62), so a new item rereads all five LiveData values.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the registration ids, not the order of the item's getters. Id 1 is the item
        // itself.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAdditionalInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem) object, fieldId);
            case 2 :
                return onChangeItemPlaceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemPlaceAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeItemHighlight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is only in mask 0x43, so it refreshes just the additional-info text.
     */
    private boolean onChangeItemAdditionalInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAdditionalInfo, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem Item, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    /**
     * Bit 0x4 hits 0x4e and 0x46. Both name and address are reread, placesViewImage runs and the
     * name text is set, but the address text write under 0x4a is skipped.
     */
    private boolean onChangeItemPlaceName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPlaceName, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }
    /**
     * Bit 0x8 hits 0x4e and 0x4a. Both name and address are reread, placesViewImage runs and the
     * address text and visibility are set, but the name text write under 0x46 is skipped.
     */
    private boolean onChangeItemPlaceAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPlaceAddress, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        return false;
    }
    /**
     * Bit 0x10 is only in 0x52, so only setImageFromRes runs for an image change.
     */
    private boolean onChangeItemImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemImageRes, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        return false;
    }
    /**
     * Bit 0x20 is only in 0x62, so a highlight change only recomputes and sets the background.
     */
    private boolean onChangeItemHighlight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemHighlight, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes during the pass schedule a new
        // one instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem Item = mItem;
        java.lang.String itemPlaceNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAdditionalInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemPlaceName = null;
        java.lang.String itemAdditionalInfoGetValue = null;
        boolean itemPlaceAddressGetValueLengthBoolean = false;
        int itemImageResGetValueSafeUnboxItemImageRes = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemPlaceAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemImageRes = null;
        java.lang.String itemPlaceAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemHighlight = null;
        boolean itemHighlightGetValueSafeUnboxItemHighlight = false;
        int backgroundColor = 0;

        // 0x7f covers bits 0 to 6, which are every source bit plus the full-invalidation bit.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is additionalInfo (0x1) | item (0x2) | full invalidation (0x40).
            if ((dirtyFlags & 0x43L) != 0) {
                    if (Item != null) {
                        // read item.additionalInfo
                        itemAdditionalInfo = Item.getAdditionalInfo();
                    }
                    updateLiveDataRegistration(0, itemAdditionalInfo);


                    if (itemAdditionalInfo != null) {
                        // read item.additionalInfo.getValue()
                        itemAdditionalInfoGetValue = itemAdditionalInfo.getValue();
                    }
            }
            // 0x4e reads name and address together because placesViewImage below takes both values
            // in one call.
            if ((dirtyFlags & 0x4eL) != 0) {
                    if (Item != null) {
                        // read item.placeName
                        itemPlaceName = Item.getPlaceName();
                        // read item.placeAddress
                        itemPlaceAddress = Item.getPlaceAddress();
                    }
                    // Both slots are re-registered even when only one of the two values changed,
                    // so each keeps tracking the current item's LiveData.
                    updateLiveDataRegistration(2, itemPlaceName);
                    updateLiveDataRegistration(3, itemPlaceAddress);


                    if (itemPlaceName != null) {
                        // read item.placeName.getValue()
                        itemPlaceNameGetValue = itemPlaceName.getValue();
                    }
                    if (itemPlaceAddress != null) {
                        // read item.placeAddress.getValue()
                        itemPlaceAddressGetValue = itemPlaceAddress.getValue();
                    }


                // The length test runs only under 0x4a (address, item or full). For example, null
                // and "" leave the flag false, while "abc" makes it true.
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (itemPlaceAddressGetValue != null) {
                        // read item.placeAddress.getValue()?.length()
                        itemPlaceAddressGetValueLengthBoolean = (itemPlaceAddressGetValue.length()) > (0);
                    }
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (Item != null) {
                        // read item.imageRes
                        itemImageRes = Item.getImageRes();
                    }
                    updateLiveDataRegistration(4, itemImageRes);


                    // safeUnbox turns a null Integer into 0. The same 0 is kept when the item or
                    // its imageRes LiveData is null, and 0 is what setImageFromRes receives.
                    if (itemImageRes != null) {
                        // read item.imageRes.getValue()
                        itemImageResGetValueSafeUnboxItemImageRes = androidx.databinding.ViewDataBinding.safeUnbox(itemImageRes.getValue());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (Item != null) {
                        // read item.highlight
                        itemHighlight = Item.getHighlight();
                    }
                    updateLiveDataRegistration(5, itemHighlight);


                    // safeUnbox turns a null Boolean into false, so a missing highlight value
                    // picks the not-highlighted colour.
                    if (itemHighlight != null) {
                        // read item.highlight.getValue()
                        itemHighlightGetValueSafeUnboxItemHighlight = androidx.databinding.ViewDataBinding.safeUnbox(itemHighlight.getValue());
                    }
                // Bit 0x100 records the highlighted branch and 0x80 the other one. The colour is
                // then looked up from resources against the root view.
                if((dirtyFlags & 0x62L) != 0) {
                    if(itemHighlightGetValueSafeUnboxItemHighlight) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (item.highlight ? @color/ris_accent_primary_10 : @color/item_places_not_highlight)
                    backgroundColor = ((itemHighlightGetValueSafeUnboxItemHighlight) ? (getColorFromResource(mboundView0, R.color.ris_accent_primary_10)) : (getColorFromResource(mboundView0, R.color.item_places_not_highlight)));
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfo, itemAdditionalInfoGetValue);
        }
        // Runs before the placesViewImage call under 0x4e. When both are due, that later call acts
        // on the same image view after this one.
        if ((dirtyFlags & 0x52L) != 0) {

            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.imageViewPlaces, itemImageResGetValueSafeUnboxItemImageRes);
        }
        // Receives the image view and both text views together with the raw name and address
        // values, which may be null.
        if ((dirtyFlags & 0x4eL) != 0) {

            com.ixtatia.ris.enterprise.mymap.imageview.Bindings.placesViewImage(this.imageViewPlaces, this.textViewPlaces, this.textViewAddress, itemPlaceNameGetValue, itemPlaceAddressGetValue);
        }
        // The colour int becomes a drawable before being set as the row's background.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        // The row listener is set only after a full invalidation, since the callback reads mItem
        // when tapped.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback26);
        }
        // Visibility comes from whether the address has at least one character, so a null or empty
        // address gives the false case.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAddress, itemPlaceAddressGetValue);
            this.textViewAddress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemPlaceAddressGetValueLengthBoolean));
        }
        // 0x46 is placeName (0x4) | item (0x2) | full invalidation (0x40).
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPlaces, itemPlaceNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The source id is ignored. mItem is read at tap time, and a tap with no item bound does
        // nothing.
        com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem Item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {

            Item.onClickItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.additionalInfo
        flag 1 (0x2L): item
        flag 2 (0x4L): item.placeName
        flag 3 (0x8L): item.placeAddress
        flag 4 (0x10L): item.imageRes
        flag 5 (0x20L): item.highlight
        flag 6 (0x40L): null
        flag 7 (0x80L): item.highlight ? @color/ris_accent_primary_10 : @color/item_places_not_highlight
        flag 8 (0x100L): item.highlight ? @color/ris_accent_primary_10 : @color/item_places_not_highlight
    flag mapping end*/
}
