/*
 * Binds a charging point's customer-feedback card to a CustomerFeedbackItem whose fields are
 * mostly LiveData. The bound values are the rating text, star count, total rating count, latest
 * comment and time, and the flags that show or hide the buttons, divider and comment group.
 * Setting the item, or any observed LiveData changing, sets one dirty bit per source.
 * executeBindings then re-reads only the affected sources, re-registers their observers and
 * updates the views. The star view also writes back into starRating, and three clicks share one
 * dispatch method keyed by source id.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemChargingPointCustomerFeedbackBindingImpl extends ItemChargingPointCustomerFeedbackBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expressions take the last four slots, 11 to 14, of the
        // 15-slot bindings array.
        sViewsWithIds.put(R.id.divider_shadow, 11);
        sViewsWithIds.put(R.id.tv_header_description, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.tv_info_review, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ratingViewbindRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the rating chosen on the view back into item.starRating
            int tempStarRating = com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingInverseBindingAdapter(ratingView);
            // localize variables for thread safety
            // item.starRating
            androidx.lifecycle.MutableLiveData<java.lang.Integer> itemStarRating = null;
            // item
            com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                boolean itemStarRatingJavaLangObjectNull = false;
                // item.starRating
                itemStarRating = item.getStarRating();
                // item.starRating != null
                itemStarRatingJavaLangObjectNull = (itemStarRating) != (null);
                if (itemStarRatingJavaLangObjectNull) {






                    // While this binding observes starRating as local field 1, this setValue comes
                    // back through onFieldChange, sets bit 0x2 and rebinds the star view with the
                    // value just chosen.
                    itemStarRating.setValue((tempStarRating));
                }
            }
        }
    };
    // dirty flags: 0x1-0x200 item and its LiveData fields, 0x400 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChargingPointCustomerFeedbackBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots, indexes 0 to 14, one per bound view or listed id; the
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointCustomerFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields, ids 0 to 9: the item plus nine LiveData
        // fields, one per case in onFieldChange.
        super(bindingComponent, root, 10
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[9]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView) bindings[2]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.ShowMoreTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving each view's tag
        // free.
        this.btnShowMoreReviews.setTag(null);
        this.btnWriteReview.setTag(null);
        this.divider2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.ratingView.setTag(null);
        this.tvComment.setTag(null);
        this.tvCommentTimestamp.setTag(null);
        this.tvOverallRating.setTag(null);
        this.tvRatingTotalCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        // Dirties the initial-binding bit so the first pass attaches the click and rating
        // listeners even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, yet every section mask inside the 0x7ff block includes 0x400,
                // so a full pass still re-reads every source and refreshes every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, from the item, a LiveData field or the initial state, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; other ids return false and leave the binding
        // unchanged.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem Item) {
        // Registers only the item itself as field 0. Its LiveData fields are registered during
        // executeBindings, because the getters are read there and may return different objects for
        // a new item.
        updateRegistration(0, Item);
        this.mItem = Item;
        // Marks the item dirty under the lock shared with executeBindings and the change handlers.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id, and each handler sets the bit 1 shifted left by that
        // id. For example, field 5 (time) sets 0x20 and field 9 (rating) sets 0x200. An unknown id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem) object, fieldId);
            case 1 :
                return onChangeItemStarRating((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemRatingCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemHasManyComments((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemRatingEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemTime((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 6 :
                return onChangeItemComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemHasOwnReview((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemEditEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeItemRating((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem Item, int fieldId) {
        // Only a BR._all notification from the item sets bit 0x1; item notifications naming a
        // single property return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStarRating(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemStarRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRatingCount(androidx.lifecycle.MutableLiveData<java.lang.String> ItemRatingCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasManyComments(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemHasManyComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRatingEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemRatingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTime(androidx.lifecycle.MutableLiveData<java.util.Date> ItemTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemComment(androidx.lifecycle.MutableLiveData<java.lang.String> ItemComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasOwnReview(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemHasOwnReview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEditEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemEditEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRating(androidx.lifecycle.MutableLiveData<java.lang.String> ItemRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them atomically. Changes arriving mid-pass set new bits and
        // trigger another pass rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once; each section below checks it for null and leaves its LiveData
        // local null, so the values fall back to their defaults.
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemStarRating = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemRatingCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemHasManyComments = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemRatingEnabled = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> itemTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemComment = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemHasOwnReview = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemEditEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemRating = null;
        int starsValue = 0;
        boolean starsValuePositive = false;
        float starsValueAlpha = 0f;
        java.lang.String itemRatingCountValue = null;
        boolean itemHasManyCommentsValue = false;
        int BOOLEANBtnShowMoreReviewsViewVISIBLEViewGONE = 0;
        boolean itemRatingEnabledValue = false;
        java.util.Date itemTimeValue = null;
        java.lang.String itemCommentValue = null;
        boolean itemCommentValueIsEmpty = false;
        int ItemCommentValueIsEmptyViewGONEViewVISIBLE = 0;
        int ItemCollapsedLines = 0;
        java.lang.String itemRatingValue = null;
        boolean itemHasOwnReviewValue = false;
        boolean ItemHasOwnReviewValueNot = false;
        boolean itemEditEnabledValue = false;
        boolean itemRatingEnabledValueItemEditEnabledValue = false;
        boolean dividerVisible = false;
        boolean writeReviewVisible = false;
        int divider2Visibility = 0;
        int writeReviewVisibility = 0;

        // 0x7ff spans bits 0 to 10: the item, the nine LiveData sources and the initial bit. Only
        // the bits above 0x400 are set locally within this pass.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Star section, mask 0x403 (item, starRating, initial).
            if ((dirtyFlags & 0x403L) != 0) {

                    if (item != null) {
                        // read item.starRating
                        itemStarRating = item.getStarRating();
                    }
                    // Re-registering field 1 moves the observer to the LiveData of the current
                    // item, or drops it when there is none. safeUnbox then turns a null Integer
                    // into 0, so the star view gets 0 and the overall label is dimmed. For
                    // example, a value of 3 gives alpha 1.0, while null or 0 gives 0.5.
                    updateLiveDataRegistration(1, itemStarRating);


                    // read item.starRating.value
                    starsValue = androidx.databinding.ViewDataBinding.safeUnbox(itemStarRating != null ? itemStarRating.getValue() : null);
                    // read item.starRating.value > 0
                    starsValuePositive = starsValue > 0;
                if((dirtyFlags & 0x403L) != 0) {
                    if(starsValuePositive) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read item.starRating.value > 0 ? 1.0f : 0.5f
                    starsValueAlpha = starsValuePositive ? 1.0f : 0.5f;
            }
            // Rating count, mask 0x405. A null LiveData or value passes null to the total-count
            // text.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (item != null) {
                        // read item.ratingCount
                        itemRatingCount = item.getRatingCount();
                    }
                    updateLiveDataRegistration(2, itemRatingCount);


                    if (itemRatingCount != null) {
                        // read item.ratingCount.value
                        itemRatingCountValue = itemRatingCount.getValue();
                    }
            }
            // Show-more section, mask 0x409. A null flag unboxes to false, so the show-more button
            // becomes GONE.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (item != null) {
                        // read item.hasManyComments
                        itemHasManyComments = item.getHasManyComments();
                    }
                    updateLiveDataRegistration(3, itemHasManyComments);


                    // read item.hasManyComments.value
                    itemHasManyCommentsValue = androidx.databinding.ViewDataBinding.safeUnbox(itemHasManyComments != null ? itemHasManyComments.getValue() : null);
                if((dirtyFlags & 0x409L) != 0) {
                    if(itemHasManyCommentsValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read item.hasManyComments.value ? View.VISIBLE : View.GONE
                    BOOLEANBtnShowMoreReviewsViewVISIBLEViewGONE = (itemHasManyCommentsValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The mask 0x591 also reruns this section on hasOwnReview (0x80) and editEnabled
            // (0x100) changes, because the edit icon and the divider/write-review rules combine
            // ratingEnabled with those values. A null value unboxes to false.
            if ((dirtyFlags & 0x591L) != 0) {

                    if (item != null) {
                        // read item.ratingEnabled
                        itemRatingEnabled = item.getRatingEnabled();
                    }
                    updateLiveDataRegistration(4, itemRatingEnabled);


                    // read item.ratingEnabled.value
                    itemRatingEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(itemRatingEnabled != null ? itemRatingEnabled.getValue() : null);
                // When the change touches the edit-icon rule (mask 0x511), bit 0x1000 records that
                // rating is enabled. Only then is editEnabled read and observed below.
                if((dirtyFlags & 0x511L) != 0) {
                    if(itemRatingEnabledValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // When the change touches the divider/write-review rule (mask 0x491), bit
                // 0x4000000 (rating enabled) or bit 0x20000 (rating disabled) is set. Either one
                // makes the next block read hasOwnReview.
                if((dirtyFlags & 0x491L) != 0) {
                    if(itemRatingEnabledValue) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Time section, mask 0x421. A null Date is passed on to the timestamp adapter.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (item != null) {
                        // read item.time
                        itemTime = item.getTime();
                    }
                    updateLiveDataRegistration(5, itemTime);


                    if (itemTime != null) {
                        // read item.time.value
                        itemTimeValue = itemTime.getValue();
                    }
            }
            // Comment section, mask 0x441. A null comment value leaves isEmpty false, so the
            // comment group stays VISIBLE with null text. Only a zero-length string hides the
            // group.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (item != null) {
                        // read item.comment
                        itemComment = item.getComment();
                    }
                    updateLiveDataRegistration(6, itemComment);


                    if (itemComment != null) {
                        // read item.comment.value
                        itemCommentValue = itemComment.getValue();
                    }


                    if (itemCommentValue != null) {
                        // read item.comment.value.isEmpty()
                        itemCommentValueIsEmpty = itemCommentValue.isEmpty();
                    }
                if((dirtyFlags & 0x441L) != 0) {
                    if(itemCommentValueIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read item.comment.value.isEmpty() ? View.GONE : View.VISIBLE
                    ItemCommentValueIsEmptyViewGONEViewVISIBLE = itemCommentValueIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // collapsedLines is read through a plain getter, not LiveData, so no observer bit
            // exists for it. It refreshes only when the item changes or on the initial pass.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (item != null) {
                        // read item.collapsedLines
                        ItemCollapsedLines = item.getCollapsedLines();
                    }
            }
            // Rating text section, mask 0x601; field 9 is re-registered for the current item's
            // LiveData.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (item != null) {
                        // read item.rating
                        itemRating = item.getRating();
                    }
                    updateLiveDataRegistration(9, itemRating);


                    if (itemRating != null) {
                        // read item.rating.value
                        itemRatingValue = itemRating.getValue();
                    }
            }
        }
        // item.hasOwnReview is only needed for the write review button and the divider
        if ((dirtyFlags & 0x4020000L) != 0) {

                // Field 7 is registered only in this block, so hasOwnReview is observed only on
                // passes that reach it through one of the two ratingEnabled branch bits.
                if (item != null) {
                    // read item.hasOwnReview
                    itemHasOwnReview = item.getHasOwnReview();
                }
                updateLiveDataRegistration(7, itemHasOwnReview);


                // read item.hasOwnReview.value
                itemHasOwnReviewValue = androidx.databinding.ViewDataBinding.safeUnbox(itemHasOwnReview != null ? itemHasOwnReview.getValue() : null);
            // The negation is computed only on the rating-enabled path, which is the only case
            // where writeReviewVisible reads it.
            if ((dirtyFlags & 0x4000000L) != 0) {

                    // read !item.hasOwnReview.value
                    ItemHasOwnReviewValueNot = !itemHasOwnReviewValue;
            }
        }
        // editEnabled is read and observed only when rating is enabled. Otherwise
        // itemEditEnabledValue stays false, and the ternary below ignores it in that case anyway.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (item != null) {
                    // read item.editEnabled
                    itemEditEnabled = item.getEditEnabled();
                }
                updateLiveDataRegistration(8, itemEditEnabled);


                // read item.editEnabled.value
                itemEditEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(itemEditEnabled != null ? itemEditEnabled.getValue() : null);
        }

        // The edit icon's flag is true only when both values are true. For example, ratingEnabled
        // true with editEnabled null gives false, and ratingEnabled false gives false without
        // reading editEnabled.
        if ((dirtyFlags & 0x511L) != 0) {

                // read item.ratingEnabled.value ? item.editEnabled.value : false
                itemRatingEnabledValueItemEditEnabledValue = itemRatingEnabledValue ? itemEditEnabledValue : false;
        }
        // Worked cases: with rating enabled and no own review, the divider and write-review button
        // are both VISIBLE. With rating disabled and an own review, only the divider is VISIBLE.
        // With rating disabled and no own review, both are GONE.
        if ((dirtyFlags & 0x491L) != 0) {

                // read item.ratingEnabled.value ? true : item.hasOwnReview.value
                dividerVisible = itemRatingEnabledValue ? true : itemHasOwnReviewValue;
                // read item.ratingEnabled.value ? !item.hasOwnReview.value : false
                writeReviewVisible = itemRatingEnabledValue ? ItemHasOwnReviewValueNot : false;
            if((dirtyFlags & 0x491L) != 0) {
                if(dividerVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x491L) != 0) {
                if(writeReviewVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                divider2Visibility = dividerVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                writeReviewVisibility = writeReviewVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Click listeners and the star view's inverse listener are attached only on the
            // initial bit; later passes keep them, since the handlers read mItem when they fire.
            this.btnShowMoreReviews.setOnClickListener(mCallback6);
            this.btnWriteReview.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback5);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingChanged(this.ratingView, ratingViewbindRatingAttrChanged);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindTouchEnabledForStarView(this.ratingView, false);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.btnShowMoreReviews.setVisibility(BOOLEANBtnShowMoreReviewsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x491L) != 0) {

            // Both visibilities come from the same 0x491 section, so they are always updated
            // together.
            this.btnWriteReview.setVisibility(writeReviewVisibility);
            this.divider2.setVisibility(divider2Visibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // The group at slot 5 follows the comment's emptiness in the same pass that sets the
            // comment text.
            this.mboundView5.setVisibility(ItemCommentValueIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, itemCommentValue);
        }
        if ((dirtyFlags & 0x511L) != 0) {

            // The combined ratingEnabled and editEnabled flag is converted to a visibility for the
            // image at slot 7, whose click starts a new review.
            this.mboundView7.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemRatingEnabledValueItemEditEnabledValue));
        }
        if ((dirtyFlags & 0x403L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.ratingView, starsValue);
            // View.setAlpha exists only from API level 11, so the dimming is applied behind this
            // build check while the stars are set regardless.
            if(getBuildSdkInt() >= 11) {

                this.tvOverallRating.setAlpha(starsValueAlpha);
            }
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Runs only on item or initial changes, because collapsedLines has no observer of its
            // own.
            this.tvComment.setCollapsedLines(ItemCollapsedLines);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // Receives the time value, possibly null, whenever the item or its time LiveData
            // changes.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setCreatedAtForReviewDate(this.tvCommentTimestamp, itemTimeValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Shows the rating LiveData's String value as is, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOverallRating, itemRatingValue);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // Shows the rating-count String as is, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingTotalCount, itemRatingCountValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mItem to a local first, so the null check and the call see the same
        // item even if setItem runs in between; a null item makes the click a no-op.
        switch(sourceId) {
            // Source id 1 is the image at slot 7.
            case 1: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem item = mItem;
                // item != null
                boolean itemOnCreateReviewClickedJavaLangObjectNull = false;



                itemOnCreateReviewClickedJavaLangObjectNull = (item) != (null);
                if (itemOnCreateReviewClickedJavaLangObjectNull) {




                    item.onCreateReviewClicked();
                }
                break;
            }
            // Source id 2 is the show-more button.
            case 2: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem item = mItem;
                // item != null
                boolean itemOnShowAllReviewsClickedJavaLangObjectNull = false;



                itemOnShowAllReviewsClickedJavaLangObjectNull = (item) != (null);
                if (itemOnShowAllReviewsClickedJavaLangObjectNull) {




                    item.onShowAllReviewsClicked();
                }
                break;
            }
            // Source id 3 is the write-review button. It calls the same onCreateReviewClicked as
            // case 1, so both views start the same action.
            case 3: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem item = mItem;
                // item != null
                boolean itemOnCreateReviewClickedJavaLangObjectNull = false;



                itemOnCreateReviewClickedJavaLangObjectNull = (item) != (null);
                if (itemOnCreateReviewClickedJavaLangObjectNull) {




                    item.onCreateReviewClicked();
                }
                break;
            }
        }
    }
}
