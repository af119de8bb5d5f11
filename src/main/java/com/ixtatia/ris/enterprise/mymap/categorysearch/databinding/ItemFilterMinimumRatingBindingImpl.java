/*
 * Binds a MinimumRatingItem to a star-rating row in both directions. The item's minimumRating
 * LiveData drives the star view, the rating label's text and the label's color, and star changes
 * made by the user are written back into that LiveData. Updates arrive through setItem or through
 * observers on the item (slot 0) and on its minimumRating LiveData (slot 1); each ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes the flags under the lock and
 * applies only the view updates whose bits are set. invalidateAll sets the bit that also attaches
 * the write-back listener and the scroll handling.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class ItemFilterMinimumRatingBindingImpl extends ItemFilterMinimumRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title and divider are listed here. mapBindings uses this map to place those two
        // views at slots 3 and 4 of the bindings array, and the constructor reads them back from
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chargingStationAvailabilityFilterbindMinRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the star view reports a change. It reads the rating back through the inverse
        // adapter and stores it in item.minimumRating, whose observer then sets bit 0x2 for the
        // forward pass. With no item, or a null LiveData, the value is dropped.
        @Override
        public void onChange() {
            // Inverse of item.minimumRating
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem.MinRating rating = com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MinRatingItemBindings.bindMinRatingInverseBindingAdapter(chargingStationAvailabilityFilter);
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem item = mItem;
            if (item != null) {
                com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem.MinRating> itemMinimumRating = item.getMinimumRating();
                if (itemMinimumRating != null) {
                    itemMinimumRating.setValue(rating);
                }
            }
        }
    };

    public ItemFilterMinimumRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of 5 views: the root at 0, the label at 1, the star view at 2, and title
        // and divider at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFilterMinimumRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: the item (0) and its minimumRating LiveData
        // (1). These match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.chargingStationAvailabilityFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which is the only path that attaches the write-back
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is part of every mask tested in executeBindings
                // (0x7, 0x4 and 0x5), so this bit alone forces all updates.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable belongs to this layout. Any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem Item) {
        // Moves the slot 0 observer from the previous item to the new one, or drops it when the
        // item is null.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem) object, fieldId);
            case 1 :
                return onChangeItemMinimumRating((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem.MinRating>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. Notifications for single
        // properties return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMinimumRating(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem.MinRating> ItemMinimumRating, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem.MinRating> itemMinimumRating = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem Item = mItem;
        boolean itemMinimumRatingIsZeroStars = false;
        int ratingTextColor = 0;
        int itemMinimumRatingText = 0;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem.MinRating itemMinimumRatingValue = null;

        // Mask 0x7 covers a new item, a new rating value and a full refresh. Any of them
        // recomputes every derived value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Item != null) {
                    // read Item.minimumRating
                    itemMinimumRating = Item.getMinimumRating();
                }

                // Re-registers slot 1 on every pass, so swapping the item also moves the observer
                // to the new item's LiveData. A null item leaves slot 1 unobserved.
                updateLiveDataRegistration(1, itemMinimumRating);

                if (itemMinimumRating != null) {
                    // read Item.minimumRating.getValue()
                    itemMinimumRatingValue = itemMinimumRating.getValue();
                }

                    // read Item.minimumRating.getValue() == (MinimumRatingItem.MinRating.ZERO_STARS)
                    itemMinimumRatingIsZeroStars = (itemMinimumRatingValue) == (com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem.MinRating.ZERO_STARS);
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemMinimumRatingIsZeroStars) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // With no item the value stays null. The text id then stays 0, and the ZERO_STARS
                // comparison is false, which selects fix_black.
                if (itemMinimumRatingValue != null) {
                    // read Item.minimumRating.getValue().getText()
                    itemMinimumRatingText = itemMinimumRatingValue.getText();
                }

                // a zero-star rating is shown in a lighter text color
                ratingTextColor = ((itemMinimumRatingIsZeroStars) ? (getColorFromResource(ratingText, R.color.black_21)) : (getColorFromResource(ratingText, R.color.fix_black)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The star view receives a null rating when no item is set.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MinRatingItemBindings.bindMinRating(this.chargingStationAvailabilityFilter, itemMinimumRatingValue);
            this.ratingText.setText(itemMinimumRatingText);
            this.ratingText.setTextColor(ratingTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh (bit
            // 0x4).
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MinRatingItemBindings.bindMinRatingChanged(this.chargingStationAvailabilityFilter, chargingStationAvailabilityFilterbindMinRatingAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 reacts to the item reference and to a full refresh only. A rating change
            // alone (0x2) does not reapply scroll blocking.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindScrollBlockingForStarView(this.chargingStationAvailabilityFilter, Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
