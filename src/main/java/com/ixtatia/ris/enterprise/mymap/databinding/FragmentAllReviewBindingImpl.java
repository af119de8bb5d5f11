/*
 * Binds the views of a review-list screen to an AllReviewViewModel: the star rating, the overall
 * rating text and its dimming, the total count, the review list, the write-review button's
 * visibility and a loading spinner. Each of the six observed LiveData values owns one bit in
 * mDirtyFlags. A change callback sets that bit and asks for a rebind, and executeBindings then
 * takes and clears the flags, reads only the values whose bits are set, moves the observers and
 * pushes the results into the views. Edits made in the rating view flow back into starRating
 * through an inverse listener, and button clicks are passed to the view model.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class FragmentAllReviewBindingImpl extends FragmentAllReviewBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views that have no binding expression to their slots in the bindings
        // array, so slots 7 to 11 are found by ID. These indices must match the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_charging_star_title, 7);
        sViewsWithIds.put(R.id.divider_title, 8);
        sViewsWithIds.put(R.id.tv_info_review, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.snackbar_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAllReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11: six views located by tag (0 to 6,
        // with 0 as the root) and five by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAllReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots (0 to 5) that onFieldChange and
        // updateLiveDataRegistration use. The views must be passed in exactly the order the
        // superclass constructor declares them.
        super(bindingComponent, root, 6
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the views no longer
        // carry them once binding starts.
        this.btnDeleteReviewSpinner.setTag(null);
        this.btnWriteReview.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingView.setTag(null);
        this.rvAllReviews.setTag(null);
        this.tvOverallRating.setTag(null);
        this.tvRatingTotalCount.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x80, so the first executeBindings pass fills every view and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask in executeBindings includes 0x80, so this
                // single bit forces all sections to run.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it now, so several changes made before the
        // next frame are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the writers use, so a bit being set at the same
        // moment is not missed.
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
        // Only the viewModel variable exists in this layout. Any other id returns false, so the
        // caller learns that the variable is unknown.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every read mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0). A new view
            // model therefore re-reads all six values and moves every observer to the new
            // instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration in
        // executeBindings, which is why each cast is safe. Returning true means a bit was set and
        // a rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStarRating((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRating((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChargingPointReviews((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 3 :
                return onChangeViewModelRatingCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRatingEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStarRating(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStarRating, int fieldId) {
        // Only a whole-object change (BR._all) marks starRating dirty. Any other fieldId is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargingPointReviews(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelChargingPointReviews, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRatingCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRatingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used only when a section is skipped, and then the matching view is
        // not written. When a section runs with a null view model or value, safeUnbox turns null
        // into 0 or false.
        int btnWriteReviewVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStarRating = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRating = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRatingEnabled = null;
        java.lang.String ViewModelRatingGetValue = null;
        java.lang.Integer ViewModelStarRatingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRatingCount = null;
        int btnDeleteReviewSpinnerVisibility = 0;
        float tvOverallRatingAlpha = 0f;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelChargingPointReviews = null;
        java.lang.String ViewModelRatingCountGetValue = null;
        java.lang.Boolean ViewModelRatingEnabledGetValue = null;
        boolean ViewModelRatingEnabledGetValueBool = false;
        java.lang.Boolean ViewModelIsLoadingGetValue = null;
        boolean ViewModelIsLoadingGetValueBool = false;
        com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel viewModel = mViewModel;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelChargingPointReviewsGetValue = null;
        int ViewModelStarRatingGetValueInt = 0;
        boolean starRatingGreaterThanZero = false;

        // 0xff covers bits 0 to 7: the six LiveData values, the view model swap and the full
        // refresh.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means starRating changed (0x1), the view model changed (0x40) or everything is
            // dirty (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.starRating
                        ViewModelStarRating = viewModel.getStarRating();
                    }
                    // Replaces whatever slot 0 was observing, so the old view model's LiveData
                    // stops triggering rebinds. Passing null just removes the observer.
                    updateLiveDataRegistration(0, ViewModelStarRating);


                    if (ViewModelStarRating != null) {
                        // read viewModel.starRating.getValue()
                        ViewModelStarRatingGetValue = ViewModelStarRating.getValue();
                    }


                    // read safeUnbox(viewModel.starRating.getValue())
                    ViewModelStarRatingGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelStarRatingGetValue);


                    // read (safeUnbox(viewModel.starRating.getValue())) > (0)
                    starRatingGreaterThanZero = (ViewModelStarRatingGetValueInt) > (0);
                // Always true inside this block. It records which branch of the conditional below
                // applies, as the flag mapping at the end lists.
                if((dirtyFlags & 0xc1L) != 0) {
                    // Example: a starRating of 3 gives true and an alpha of 1. A null value
                    // unboxes to 0, giving false and an alpha of 0.5, so the overall rating text
                    // is dimmed when there is no rating.
                    if(starRatingGreaterThanZero) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read (starRatingGreaterThanZero) ? (1f) : (0.5f)
                tvOverallRatingAlpha = ((starRatingGreaterThanZero) ? (1f) : (0.5f));
            }
            // Mask 0xc2 covers the rating text (0x2) plus a view model change or a full refresh.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rating
                        ViewModelRating = viewModel.getRating();
                    }
                    updateLiveDataRegistration(1, ViewModelRating);


                    if (ViewModelRating != null) {
                        // read viewModel.rating.getValue()
                        ViewModelRatingGetValue = ViewModelRating.getValue();
                    }
            }
            // Mask 0xc4 covers the review list. It is observed in slot 2 like the other LiveData
            // values, so updates to the list's contents that notify observers rebind the list.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chargingPointReviews
                        ViewModelChargingPointReviews = viewModel.getChargingPointReviews();
                    }
                    // A null list, from a null view model or an unset value, is passed on to the
                    // adapter binding unchanged.
                    updateLiveDataRegistration(2, ViewModelChargingPointReviews);


                    if (ViewModelChargingPointReviews != null) {
                        // read viewModel.chargingPointReviews.getValue()
                        ViewModelChargingPointReviewsGetValue = ViewModelChargingPointReviews.getValue();
                    }
            }
            // Mask 0xc8 covers the total rating count text.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratingCount
                        ViewModelRatingCount = viewModel.getRatingCount();
                    }
                    updateLiveDataRegistration(3, ViewModelRatingCount);


                    if (ViewModelRatingCount != null) {
                        // read viewModel.ratingCount.getValue()
                        ViewModelRatingCountGetValue = ViewModelRatingCount.getValue();
                    }
            }
            // Mask 0xd0 covers ratingEnabled, which controls whether the write-review button is
            // shown.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratingEnabled
                        ViewModelRatingEnabled = viewModel.getRatingEnabled();
                    }
                    updateLiveDataRegistration(4, ViewModelRatingEnabled);


                    if (ViewModelRatingEnabled != null) {
                        // read viewModel.ratingEnabled.getValue()
                        ViewModelRatingEnabledGetValue = ViewModelRatingEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.ratingEnabled.getValue())
                    ViewModelRatingEnabledGetValueBool = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelRatingEnabledGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    // Example: true gives View.VISIBLE. Both false and null (unboxed to false)
                    // give View.GONE, so the button disappears and takes up no space.
                    if(ViewModelRatingEnabledGetValueBool) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.ratingEnabled ? View.VISIBLE : View.GONE
                btnWriteReviewVisibility = ((ViewModelRatingEnabledGetValueBool) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xe0 covers isLoading, which drives the spinner's visibility in the same way.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        ViewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(5, ViewModelIsLoading);


                    if (ViewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        ViewModelIsLoadingGetValue = ViewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    ViewModelIsLoadingGetValueBool = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsLoadingGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(ViewModelIsLoadingGetValueBool) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.isLoading ? View.VISIBLE : View.GONE
                btnDeleteReviewSpinnerVisibility = ((ViewModelIsLoadingGetValueBool) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Views are written only after all the reads. Each view is touched only when its own input
        // or the view model changed, so a change to isLoading alone (0x20) updates just the
        // spinner.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.btnDeleteReviewSpinner.setVisibility(btnDeleteReviewSpinnerVisibility);
        }
        // Runs only on a full refresh, not on a view model swap. The click callback and the
        // inverse listener read mViewModel when the event fires, so they never need to be rebound.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnWriteReview.setOnClickListener(mCallback1);
            // Installs ratingAttrChanged on the rating view so that rating changes are written
            // back into starRating.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingChanged(this.ratingView, (androidx.databinding.InverseBindingListener) ratingAttrChanged);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindTouchEnabledForStarView(this.ratingView, (boolean) false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.btnWriteReview.setVisibility(btnWriteReviewVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.ratingView, ViewModelStarRatingGetValueInt);
                // setAlpha exists only from API 11, so on older platforms the dimming is skipped
                // and only the text is set.
                if (getBuildSdkInt() >= 11) {

                    this.tvOverallRating.setAlpha(tvOverallRatingAlpha);
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The third argument is passed as a null Integer for every update.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.rvAllReviews, ViewModelChargingPointReviewsGetValue, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so a rebind with the same value does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOverallRating, ViewModelRatingGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingTotalCount, ViewModelRatingCountGetValue);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ratingAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the view's current rating and stores it in starRating. That write then comes back
        // through onChangeViewModelStarRating, which marks bit 0x1 and triggers a rebind of the
        // rating view and the alpha.
        @Override
        public void onChange() {
            // Inverse of viewModel.starRating
            //         is viewModel.starRating.setValue(LayoutBindings.bindRatingInverseBindingAdapter(ratingView))
            int ratingInt = com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingInverseBindingAdapter(ratingView);
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel ViewModelValue = FragmentAllReviewBindingImpl.this.mViewModel;
            // viewModel != null
            boolean ViewModelViewModelNull = false;
            // viewModel.starRating.setValue(LayoutBindings.bindRatingInverseBindingAdapter(ratingView))
            java.lang.Object ViewModelStarRatingSetValueRatingInt = null;
            // viewModel.starRating
            androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStarRating = null;
            // viewModel.starRating != null
            boolean ViewModelStarRatingViewModelNull = false;



            // If the view model or its starRating is null, the edit is dropped without any error.
            ViewModelViewModelNull = (ViewModelValue) != (null);
            if (ViewModelViewModelNull) {


                ViewModelStarRating = ViewModelValue.getStarRating();

                ViewModelStarRatingViewModelNull = (ViewModelStarRating) != (null);
                if (ViewModelStarRatingViewModelNull) {


                    // The int is boxed to an Integer before setValue, so the stored value is never
                    // null here.
                    ViewModelStarRatingSetValueRatingInt = ratingInt;
                    ViewModelStarRating.setValue((java.lang.Integer) ViewModelStarRatingSetValueRatingInt);
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean ViewModelViewModelNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel ViewModelValue = mViewModel;



        // mViewModel is read once into a local, so a setViewModel call on another thread cannot
        // make it null between the check and the call.
        ViewModelViewModelNull = (ViewModelValue) != (null);
        if (ViewModelViewModelNull) {




            // A click does nothing while no view model is set. Otherwise it asks the view model
            // whether to show the create-and-edit review page.
            ViewModelValue.mayShowCreateAndEditReviewLeafPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.starRating
        flag 1 (0x2L): viewModel.rating
        flag 2 (0x4L): viewModel.chargingPointReviews
        flag 3 (0x8L): viewModel.ratingCount
        flag 4 (0x10L): viewModel.ratingEnabled
        flag 5 (0x20L): viewModel.isLoading
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.ratingEnabled ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.ratingEnabled ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isLoading ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isLoading ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.starRating > 0 ? 1f : 0.5f
        flag 13 (0x2000L): viewModel.starRating > 0 ? 1f : 0.5f
    flag mapping end*/
}
