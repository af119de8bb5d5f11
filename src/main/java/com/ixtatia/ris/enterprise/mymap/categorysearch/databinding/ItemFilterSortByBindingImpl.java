/*
 * Binds a SortByItem to a filter row with two choices, distance and rating, each made of a card
 * with an icon plus a text label. The item is observed, so its own property changes reach
 * onFieldChange and set bits in mDirtyFlags, alongside the bits set by setItem and invalidateAll.
 * executeBindings then copies the bits and updates only the views each bit affects. The selected
 * sort type gives one side accent colours and a selected background, while the star-rating flag
 * decides whether the rating card and label show. Clicks on either card or label come back through
 * _internalCallbackOnClick and write the matching sort type into the item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class ItemFilterSortByBindingImpl extends ItemFilterSortByBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions get array slots 7 and 8; with slots 0 to 6 they
        // make up the nine slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ItemFilterSortByBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFilterSortByBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, which setItem fills with the item through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.cardDistance.setTag(null);
        this.cardRating.setTag(null);
        this.distanceTitle.setTag(null);
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.ratingTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Sets only 0x4 and schedules the first pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both the 0x7 and 0x5 masks include it, and it alone
                // gates attaching the listeners, since they never change after construction.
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
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem Item) {
        // Observes the new item as local field 0 in place of any earlier one, so its property
        // changes arrive in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks a replaced item, which re-reads both sortBy and star-rating visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, exists; a true result makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem Item, int fieldId) {
        // A change reported for all properties is handled like a new item (0x1), so everything is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.sortBy) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property id returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps any bit set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem item = mItem;
        com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes itemSortBy = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSortByStarRatingFeatureVisible = false;
        boolean isRatingSelected = false;
        android.graphics.drawable.Drawable mboundView5AndroidDrawableIconButtonBgSelectedMboundView5AndroidDrawableIconButtonBg = null;
        boolean isDistanceSelected = false;
        int mboundView5AndroidColorMbAccentPrimaryMboundView5AndroidColorMbBlack = 0;
        android.graphics.drawable.Drawable mboundView2AndroidDrawableIconButtonBgSelectedMboundView2AndroidDrawableIconButtonBg = null;
        int mboundView2AndroidColorMbAccentPrimaryMboundView2AndroidColorMbBlack = 0;
        int ratingTextColorAndroidColorMbTextColorSecondaryRatingTextColorAndroidColorMbAccentPrimary = 0;
        int distanceTextColorAndroidColorMbTextColorSecondaryDistanceTextColorAndroidColorMbAccentPrimary = 0;

        // Any of the three bits means the sort type must be re-read. With a null item itemSortBy
        // stays null, neither side counts as selected, and both sides get the plain look.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.sortBy
                    itemSortBy = item.getSortBy();
                }


                // The star-rating flag is read only when the item was replaced or fully refreshed.
                // A sortBy-only pass leaves it false here, but the visibility block below is
                // skipped under the same 0x5 test, so that false is never applied.
                if ((dirtyFlags & 0x5L) != 0 && item != null) {
                    // read item.sortByStarRatingFeatureVisible
                    androidxDatabindingViewDataBindingSafeUnboxItemSortByStarRatingFeatureVisible = item.isSortByStarRatingFeatureVisible();
                }


                // read item.sortBy == SORT_BY_RATING
                isRatingSelected = (itemSortBy) == (com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_RATING);
                // read item.sortBy == SORT_BY_DISTANCE
                isDistanceSelected = (itemSortBy) == (com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_DISTANCE);
            if((dirtyFlags & 0x7L) != 0) {
                if(isRatingSelected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isDistanceSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read isRatingSelected ? @color/mb_accent_primary : @color/mb_black
                mboundView5AndroidColorMbAccentPrimaryMboundView5AndroidColorMbBlack = getColorFromResource(mboundView5, isRatingSelected ? R.color.mb_accent_primary : R.color.mb_black);
                // read isRatingSelected ? @color/mb_accent_primary : @color/mb_text_color_secondary
                ratingTextColorAndroidColorMbTextColorSecondaryRatingTextColorAndroidColorMbAccentPrimary = getColorFromResource(ratingTitle, isRatingSelected ? R.color.mb_accent_primary : R.color.mb_text_color_secondary);
                // read isRatingSelected ? @drawable/icon_button_bg_selected : @drawable/icon_button_bg
                mboundView5AndroidDrawableIconButtonBgSelectedMboundView5AndroidDrawableIconButtonBg = isRatingSelected ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_button_bg_selected) : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.icon_button_bg);
                // read isDistanceSelected ? @color/mb_accent_primary : @color/mb_text_color_secondary
                distanceTextColorAndroidColorMbTextColorSecondaryDistanceTextColorAndroidColorMbAccentPrimary = getColorFromResource(distanceTitle, isDistanceSelected ? R.color.mb_accent_primary : R.color.mb_text_color_secondary);
                // read isDistanceSelected ? @color/mb_accent_primary : @color/mb_black
                mboundView2AndroidColorMbAccentPrimaryMboundView2AndroidColorMbBlack = getColorFromResource(mboundView2, isDistanceSelected ? R.color.mb_accent_primary : R.color.mb_black);
                // read isDistanceSelected ? @drawable/icon_button_bg_selected : @drawable/icon_button_bg
                mboundView2AndroidDrawableIconButtonBgSelectedMboundView2AndroidDrawableIconButtonBg = isDistanceSelected ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_button_bg_selected) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_button_bg);
        }

        // The rating card and its label share one visibility derived from
        // isSortByStarRatingFeatureVisible; a null item passes false.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardRating.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemSortByStarRatingFeatureVisible));
            this.ratingTitle.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemSortByStarRatingFeatureVisible));
        }
        // Example: with sortBy SORT_BY_RATING, the rating icon gets the accent tint and
        // icon_button_bg_selected and ratingTitle turns accent, while the distance side gets a
        // black tint, icon_button_bg and the secondary text colour.
        if ((dirtyFlags & 0x7L) != 0) {

            this.distanceTitle.setTextColor(distanceTextColorAndroidColorMbTextColorSecondaryDistanceTextColorAndroidColorMbAccentPrimary);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2AndroidDrawableIconButtonBgSelectedMboundView2AndroidDrawableIconButtonBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5AndroidDrawableIconButtonBgSelectedMboundView5AndroidDrawableIconButtonBg);
            this.ratingTitle.setTextColor(ratingTextColorAndroidColorMbTextColorSecondaryRatingTextColorAndroidColorMbAccentPrimary);
            // ImageView has setImageTintList only from API 21, so older devices get the background
            // change but keep their untinted icons.
            if(getBuildSdkInt() >= 21) {

                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView2AndroidColorMbAccentPrimaryMboundView2AndroidColorMbBlack));
                this.mboundView5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView5AndroidColorMbAccentPrimaryMboundView5AndroidColorMbBlack));
            }
        }
        // The listeners are fixed objects, so they are attached only on a full refresh, which
        // includes the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardDistance.setOnClickListener(mCallback12);
            this.cardRating.setOnClickListener(mCallback14);
            this.distanceTitle.setOnClickListener(mCallback13);
            this.ratingTitle.setOnClickListener(mCallback15);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // On each side the card and the label set the same value: ids 1 and 2 choose distance, ids
        // 3 and 4 rating. If the item then reports BR.sortBy, onChangeItem sets 0x2 and the next
        // pass recolours both sides.
        switch(sourceId) {
            case 4: {


                boolean androidxDatabindingViewDataBindingSafeUnboxItem = false;

                // A click that lands before any item is bound finds mItem null and changes
                // nothing.
                androidxDatabindingViewDataBindingSafeUnboxItem = (mItem) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxItem) {

                    mItem.setSortBy(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_RATING);
                }
                break;
            }
            case 2: {


                boolean androidxDatabindingViewDataBindingSafeUnboxItem = false;

                androidxDatabindingViewDataBindingSafeUnboxItem = (mItem) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxItem) {

                    mItem.setSortBy(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_DISTANCE);
                }
                break;
            }
            case 3: {


                boolean androidxDatabindingViewDataBindingSafeUnboxItem = false;

                androidxDatabindingViewDataBindingSafeUnboxItem = (mItem) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxItem) {

                    mItem.setSortBy(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_RATING);
                }
                break;
            }
            case 1: {


                boolean androidxDatabindingViewDataBindingSafeUnboxItem = false;

                androidxDatabindingViewDataBindingSafeUnboxItem = (mItem) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxItem) {

                    mItem.setSortBy(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_DISTANCE);
                }
                break;
            }
        }
    }
}
