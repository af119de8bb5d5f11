/*
 * Keeps a customer-rating list row in step with a CustomerRatingItem in both directions. The
 * constructor maps the inflated layout's views into fields and calls invalidateAll, so the first
 * rebind writes every view. Changes to the item, or to its observed myStarRating, ratings and
 * averageRating live data, set bits in mDirtyFlags through onFieldChange. executeBindings takes
 * those bits under the lock, re-reads only the fields whose bits are set, and writes the matching
 * views. The two inverse listeners carry a star value from chargingStarRating or ratingView back
 * into the item's live data.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemChargingPointRatingBindingImpl extends ItemChargingPointRatingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array (6 to 10), so mapBindings can place them; the constructor then passes those slots
        // to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_divider_top, 6);
        sViewsWithIds.put(R.id.tv_charging_star_title, 7);
        sViewsWithIds.put(R.id.divider_title, 8);
        sViewsWithIds.put(R.id.charging_star_rating_explanation, 9);
        sViewsWithIds.put(R.id.divider_stars, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView ratingLabel;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener chargingStarRatingbindRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LayoutBindings.bindRating(chargingStarRating, item.getMyStarRating().getValue())
            //         is LayoutBindings.bindRatingInverseBindingAdapter(chargingStarRating)
            int averageRating = com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingInverseBindingAdapter(chargingStarRating);
            // item != null
            com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem itemObject = mItem;
            if(itemObject != null) {
                // item.getMyStarRating() != null
                com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> itemMyStarRating = itemObject.getMyStarRating();
                if (itemMyStarRating != null) {
                    itemMyStarRating.setValue(averageRating);

                }
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener ratingViewbindRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LayoutBindings.bindRating(ratingView, item.getRatings().getValue())
            //         is LayoutBindings.bindRatingInverseBindingAdapter(ratingView)
            int averageRating = com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingInverseBindingAdapter(ratingView);
            // item != null
            com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem itemObject = mItem;
            if(itemObject != null) {
                // item.getRatings() != null
                androidx.lifecycle.MutableLiveData<java.lang.Integer> itemRatings = itemObject.getRatings();
                if (itemRatings != null) {
                    itemRatings.setValue(averageRating);

                }
            }
        }
    };

    public ItemChargingPointRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots, 0 to 10, that mapBindings fills from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: the item in slot 0 and its three live-data
        // fields in slots 1 to 3, the same ids onFieldChange switches on; slots 0 and 4 are kept
        // in this class instead.
        super(bindingComponent, root, 4
            , (com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4TextView) bindings[3]
            );
        // Views that have bindings carry layout tags that mapBindings uses to find them, and each
        // tag is cleared once its view has been mapped.
        this.chargingStarRating.setTag(null);
        this.chargingStarRatingAverage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingLabel = (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[4];
        this.ratingLabel.setTag(null);
        this.ratingView.setTag(null);
        this.tvOverallRating.setTag(null);
        setRootTag(root);
        // Marks the setup bit so the first executeBindings attaches the listeners and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4 (0x10), replacing any pending bits. This is enough because each
                // branch mask in executeBindings (0x13, 0x15, 0x19) includes 0x10, so every field
                // is re-read and the one-time listener setup runs again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of mDirtyFlags.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem Item) {
        // Slot 0 now observes the new item, and the previous one stops being observed; a null item
        // just ends observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 is part of every branch mask, so a new item makes executeBindings re-read all
            // three of its fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem) object, fieldId);
            case 1 :
                return onChangeItemMyStarRating((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemRatings((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeItemAverageRating((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty, and notifications for any
        // other field id are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMyStarRating(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemMyStarRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRatings(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemRatings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAverageRating(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAverageRating, int fieldId) {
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
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ratingsCount = 0;
        java.lang.String itemAverageRatingGet = null;
        boolean ratingsIsStarRating = false;
        int myStarRating = 0;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem Item = mItem;
        int ratingsIsStarRatingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ItemAverageRating = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemRatings = null;
        int ratingsIsStarRatingViewGONEViewVISIBLE = 0;
        java.lang.Integer ItemRatingsJavaLangObjectNull = null;
        java.lang.Integer myStarRatingItemMyStarRatingGet = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemMyStarRating = null;

        // 0x1f covers all five bits; if none are set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is item, myStarRating and setup. For example, if only myStarRating changed
            // (0x2), 0x2 & 0x13 is nonzero, so the star value is re-read and chargingStarRating is
            // rebound while ratings and averageRating are left alone.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (Item != null) {
                        // read item
                        // read item.myStarRating
                        ItemMyStarRating = Item.getMyStarRating();
                    }
                // Observation is re-registered on each pass, so the live data of a replaced or
                // null item no longer triggers rebinds.
                updateLiveDataRegistration(1, ItemMyStarRating);


                    if (ItemMyStarRating != null) {
                        // read item.myStarRating.value
                        myStarRatingItemMyStarRatingGet = ItemMyStarRating.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(item.myStarRating.value)
                    myStarRating = androidx.databinding.ViewDataBinding.safeUnbox(myStarRatingItemMyStarRatingGet);
            }
            // 0x15 is item, ratings and setup.
            if ((dirtyFlags & 0x15L) != 0) {



                    if (Item != null) {
                        // read item.ratings
                        ItemRatings = Item.getRatings();
                    }
                updateLiveDataRegistration(2, ItemRatings);


                    if (ItemRatings != null) {
                        // read item.ratings.value
                        ItemRatingsJavaLangObjectNull = ItemRatings.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(item.ratings.value)
                    ratingsCount = androidx.databinding.ViewDataBinding.safeUnbox(ItemRatingsJavaLangObjectNull);
                    // read ViewDataBinding.safeUnbox(item.ratings.value) > 0
                    ratingsIsStarRating = (ratingsCount) > (0);
                if((dirtyFlags & 0x15L) != 0) {
                    if(ratingsIsStarRating) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(item.ratings.value) > 0 ? View.GONE : View.VISIBLE
                    ratingsIsStarRatingViewGONEViewVISIBLE = ((ratingsIsStarRating) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewDataBinding.safeUnbox(item.ratings.value) > 0 ? View.VISIBLE : View.GONE
                    ratingsIsStarRatingViewVISIBLEViewGONE = ((ratingsIsStarRating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x19 is item, averageRating and setup. If the item or its live data is null,
            // itemAverageRatingGet stays null, and tvOverallRating gets null text.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (Item != null) {
                        // read item.averageRating
                        ItemAverageRating = Item.getAverageRating();
                    }
                updateLiveDataRegistration(3, ItemAverageRating);


                    if (ItemAverageRating != null) {
                        // read item.averageRating.value
                        itemAverageRatingGet = ItemAverageRating.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.chargingStarRating, myStarRating);
        }
        // Listener attachment runs only when the setup bit is set, which happens at construction
        // and on invalidateAll, not on ordinary field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingChanged(this.chargingStarRating, chargingStarRatingbindRatingAttrChanged);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingChanged(this.ratingView, ratingViewbindRatingAttrChanged);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindTouchEnabledForStarView(this.ratingView, false);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The average caption and tvOverallRating share one visibility, and ratingLabel always
            // takes the opposite one.
            this.chargingStarRatingAverage.setVisibility(ratingsIsStarRatingViewVISIBLEViewGONE);
            this.ratingLabel.setVisibility(ratingsIsStarRatingViewGONEViewVISIBLE);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.ratingView, ratingsCount);
            this.tvOverallRating.setVisibility(ratingsIsStarRatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvOverallRating.setText(itemAverageRatingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.myStarRating
        flag 2 (0x4L): item.ratings
        flag 3 (0x8L): item.averageRating
        flag 4 (0x10L): null
    */
}
