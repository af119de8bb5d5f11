/*
 * Binds one review row's layout to a ReviewItem. The item's comment text, collapsed line count,
 * timestamp and own-comment flag are pushed into the views, and a click on the image at slot 2
 * calls the item's onEditReviewClicked. setItem, or a whole-item change notification, sets a dirty
 * bit and requests a rebind. executeBindings later snapshots and clears the bits under the object
 * lock, reads the item once and updates only the views those bits cover. The constructor maps the
 * inflated views, creates the click listener and marks the binding dirty, so the first pass
 * attaches the listener and binds every view.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implements the callback Listener so that clicks arrive in the single method
 * _internalCallbackOnClick, keyed by the source id given to each listener.
 */
public class ItemAllReviewBindingImpl extends ItemAllReviewBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression still get a slot in the bindings array;
        // divider_title lands in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // dirty flags: 0x1 item, 0x2 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAllReviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 5-slot array, indexes 0 to 4, which the
        // private constructor then splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAllReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only field 0, the item, exists, matching
        // the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.ShowMoreTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view, leaving the view's tag
        // free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvComment.setTag(null);
        this.tvCommentTimestamp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Without this first dirty mark, the click listener on mboundView2 would never be attached
        // when setItem is not called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs only the initial-binding bit; executeBindings tests the
                // mask 0x3, which includes 0x2, so a full pass still rebinds every view.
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
        // Only the item variable is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem Item) {
        // Registers the new item as local field 0, so its change notifications reach
        // onFieldChange; passing null drops the observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        // The flags are also written from change callbacks and read in executeBindings, so every
        // access happens under the same lock.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem Item, int fieldId) {
        // Only a BR._all notification marks the item dirty; a notification for a single property
        // returns false and triggers no rebind.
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
        // Copies the flags and resets them under the lock. A change arriving while the views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem item = mItem;
        int ItemCollapsedLines = 0;
        java.lang.String ItemComment = null;
        boolean ItemIsOwnComment = false;
        java.util.Date ItemTime = null;
        int ItemIsOwnCommentViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay in place: the image is GONE, the comment is
                // null, 0 collapsed lines are passed, and the time is null.
                if (item != null) {
                    // read item.isOwnComment
                    ItemIsOwnComment = item.isOwnComment();
                    // read item.time
                    ItemTime = item.getTime();
                    // read item.collapsedLines
                    ItemCollapsedLines = item.getCollapsedLines();
                    // read item.comment
                    ItemComment = item.getComment();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemIsOwnComment) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isOwnComment ? View.VISIBLE : View.GONE
                ItemIsOwnCommentViewVISIBLEViewGONE = ItemIsOwnComment ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The click listener is attached only on the initial-binding bit; later item changes
            // reuse it, because the click handler reads mItem at click time.
            this.mboundView2.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(ItemIsOwnCommentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, ItemComment);
            this.tvComment.setCollapsedLines(ItemCollapsedLines);
            // Passes the Date unchanged, including null when there is no item.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setCreatedAtForReviewDate(this.tvCommentTimestamp, ItemTime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem item = mItem;
        // item != null
        boolean itemOnEditReviewClickedJavaLangObjectNull = false;



        // mItem is read once into a local, so the null check and the call use the same object even
        // if setItem runs in between.
        itemOnEditReviewClickedJavaLangObjectNull = (item) != (null);
        if (itemOnEditReviewClickedJavaLangObjectNull) {




            item.onEditReviewClicked();
        }
    }
}
