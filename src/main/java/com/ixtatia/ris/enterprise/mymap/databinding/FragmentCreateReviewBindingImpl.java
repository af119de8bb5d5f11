/*
 * Keeps the create-review screen's views in step with a CreateReviewViewModel and writes user
 * edits back to it. Each LiveData the view model exposes gets a local field slot (0 sending state,
 * 1 rating, 2 comment, 3 edit state) and a dirty bit. onFieldChange and setViewModel set bits, and
 * requestRebind schedules executeBindings, which re-reads only the sources whose bits are set and
 * pushes their values onto the views. Two inverse listeners copy the star rating and the comment
 * text from the views into the view model. One click callback forwards the delete button to the
 * view model. After construction, every write to mDirtyFlags happens under the instance lock.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class FragmentCreateReviewBindingImpl extends FragmentCreateReviewBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to slots 6, 7 and 8 of
        // the bindings array. mapBindings therefore puts the divider, the review input layout and
        // the snackbar container there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_title, 6);
        sViewsWithIds.put(R.id.edit_charging_review, 7);
        sViewsWithIds.put(R.id.snackbar_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Runs when the star rating view reports a change: it reads the rating back out of the view
     * and stores it in viewModel.getRating(). Nothing is written when the view model or its rating
     * LiveData is null. Because that LiveData is observed in slot 1, the write can come back as a
     * 0x2 change that calls bindRating with the stored value.
     */
    @NonNull
    private InverseBindingListener chargingStarRatingbindRatingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getRating()
            //         is viewModel.getRating().setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingInverseBindingAdapter(chargingStarRating);
            // localize variables for thread safety
            // viewModel.getRating()
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> viewModelRating = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel viewModel = mViewModel;
            // viewModel.getRating() != null
            boolean viewModelRatingJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRating = viewModel.getRating();

                viewModelRatingJavaLangObjectNull = (viewModelRating) != (null);
                if (viewModelRatingJavaLangObjectNull) {




                    viewModelRating.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same write-back for the comment. On a text change, the current text of
     * editTextChargingReview is read as a String and stored in viewModel.getComment(). The write
     * is skipped when either of them is null.
     */
    @NonNull
    private androidx.databinding.InverseBindingListener editTextChargingReviewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getComment()
            //         is viewModel.getComment().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextChargingReview);
            // localize variables for thread safety
            // viewModel.getComment()
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelComment = null;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel viewModel = mViewModel;
            // viewModel.getComment() != null
            boolean viewModelCommentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComment = viewModel.getComment();

                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {




                    viewModelComment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 9 is the size of the bindings array: slots 0 to 5 come from views tagged for binding,
     * and slots 6 to 8 come from sViewsWithIds.
     */
    public FragmentCreateReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field slots registered through updateLiveDataRegistration,
        // matching the four cases in onFieldChange. The order of the bindings array fixes which
        // view each base-class field receives.
        super(bindingComponent, root, 4
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5]
            , (com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            );
        // The tags only served to locate these views in mapBindings, so they are cleared once the
        // views are captured.
        this.btnDeleteReview.setTag(null);
        this.btnDeleteReviewSpinner.setTag(null);
        this.chargingStarRating.setTag(null);
        this.editTextChargingReview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChargingStarTitle.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback31 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last, so the first executeBindings already sees the callback and both
        // listener fields set. Bit 0x20 alone is enough for a full pass because every group mask
        // in executeBindings includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20 and replaces any pending bits. Each group mask (0x31, 0x32,
                // 0x34, 0x38) contains 0x20, so the next pass re-reads every source. It also
                // attaches the click callback and both inverse listeners, which no other bit does.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit, whether from setViewModel, a LiveData change or invalidateAll, means
            // executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. For any other id nothing changes and false is returned,
        // so the caller can tell that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass triggered by the request below
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every group mask, so a new view model, or null, makes the next pass
            // re-read all four LiveData and move their observers to the new objects. The listeners
            // are not attached again, since 0x20 stays clear.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings.
        // Unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSendingComment((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRating((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelComment((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEditState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSendingComment(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsSendingComment, int fieldId) {
        // Only a whole-object change (BR._all) marks the sending-state bit 0x1, and the true
        // return reports that a rebind is needed. The three handlers below follow the same pattern
        // with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ViewModelRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComment(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditState, int fieldId) {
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
        long dirtyFlags = 0;
        // The pending bits are copied and cleared under the lock. A change that arrives while this
        // pass runs sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsSendingCommentGetValue = null;
        java.lang.Integer viewModelRatingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditState = null;
        int viewModelIsSendingCommentGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelIsSendingCommentGetValueViewIsEnabledBtnDeleteReviewAndroidRGBA00x3367E4 = false;
        int viewModelRatingGetValueInt0 = 0;
        java.lang.String viewModelCommentGetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsSendingComment = null;
        int viewModelIsEditStateViewVISIBLEViewGONE = 0;
        java.lang.String androidxDatabindingViewDataBinding0x7f0f00c6MystarChargingPointReviewsEditReviewTitleAndroidxDatabindingViewDataBindingTvChargingStarTitleAndroidStringMystarChargingPointReviewsWriteReviewTitle = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> viewModelRating = null;
        java.lang.Boolean viewModelIsEditStateGetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelComment = null;
        boolean viewModelIsSendingCommentGetValueViewIsEnabledBtnDeleteReview = false;

        // 0x3f covers all six bits; when none is set, no source is read here.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs for a sending-state change (0x1), a new view model (0x10) or a full
            // invalidation (0x20). For example, a change on isSendingComment sets only 0x1: 0x1 &
            // 0x31 is nonzero, while the rating, comment and edit-state groups see zero and are
            // skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSendingComment()
                        viewModelIsSendingComment = viewModel.isSendingComment();
                    }
                    // Re-registers slot 0 on the current LiveData; passing null when there is no
                    // view model drops the previous observation.
                    updateLiveDataRegistration(0, viewModelIsSendingComment);


                    // A missing view model or LiveData, or a null value, leaves the Boolean null,
                    // and safeUnbox turns it into false. In that case the spinner is GONE and the
                    // delete button is enabled.
                    if (viewModelIsSendingComment != null) {
                        // read viewModel.isSendingComment().getValue()
                        viewModelIsSendingCommentGetValue = viewModelIsSendingComment.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendingComment().getValue())
                    viewModelIsSendingCommentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSendingCommentGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsSendingCommentGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendingComment().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsSendingCommentGetValueViewVISIBLEViewGONE = ((viewModelIsSendingCommentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendingComment().getValue())
                    viewModelIsSendingCommentGetValueViewIsEnabledBtnDeleteReviewAndroidRGBA00x3367E4 = !viewModelIsSendingCommentGetValue;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSendingComment().getValue()))
                    viewModelIsSendingCommentGetValueViewIsEnabledBtnDeleteReview = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSendingCommentGetValueViewIsEnabledBtnDeleteReviewAndroidRGBA00x3367E4);
            }
            // Rating group: a null view model, LiveData or value becomes 0 through safeUnbox
            // before it reaches bindRating.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getRating()
                        viewModelRating = viewModel.getRating();
                    }
                    updateLiveDataRegistration(1, viewModelRating);


                    if (viewModelRating != null) {
                        // read viewModel.getRating().getValue()
                        viewModelRatingGetValue = viewModelRating.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getRating().getValue())
                    viewModelRatingGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatingGetValue);
            }
            // Comment group: unlike the others, this value is not unboxed, so a null comment
            // reaches setText as null.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getComment()
                        viewModelComment = viewModel.getComment();
                    }
                    updateLiveDataRegistration(2, viewModelComment);


                    if (viewModelComment != null) {
                        // read viewModel.getComment().getValue()
                        viewModelCommentGetValue = viewModelComment.getValue();
                    }
            }
            // Edit-state group: one Boolean decides both the delete button's visibility and the
            // title. If isEditState holds true, the result is VISIBLE and the edit-review title;
            // false or null gives GONE and the write-review title.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEditState()
                        viewModelIsEditState = viewModel.isEditState();
                    }
                    updateLiveDataRegistration(3, viewModelIsEditState);


                    if (viewModelIsEditState != null) {
                        // read viewModel.isEditState().getValue()
                        viewModelIsEditStateGetValue = viewModelIsEditState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditState().getValue())
                    viewModelIsEditStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditStateGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsEditStateGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditState().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEditStateViewVISIBLEViewGONE = ((viewModelIsEditStateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // The title string is resolved through the title view's own resources each
                    // time this group runs.
                    if (viewModelIsEditStateGetValue) {
                        // read @string/mystar_charging_point_reviews_edit_review_title
                        androidxDatabindingViewDataBinding0x7f0f00c6MystarChargingPointReviewsEditReviewTitleAndroidxDatabindingViewDataBindingTvChargingStarTitleAndroidStringMystarChargingPointReviewsWriteReviewTitle = tvChargingStarTitle.getResources().getString(R.string.mystar_charging_point_reviews_edit_review_title);
                    }
                    else {
                        // read @string/mystar_charging_point_reviews_write_review_title
                        androidxDatabindingViewDataBinding0x7f0f00c6MystarChargingPointReviewsEditReviewTitleAndroidxDatabindingViewDataBindingTvChargingStarTitleAndroidStringMystarChargingPointReviewsWriteReviewTitle = tvChargingStarTitle.getResources().getString(R.string.mystar_charging_point_reviews_write_review_title);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Both values come from one Boolean, so the delete button is disabled exactly while
            // the spinner is visible.
            this.btnDeleteReview.setEnabled(viewModelIsSendingCommentGetValueViewIsEnabledBtnDeleteReview);
            this.btnDeleteReviewSpinner.setVisibility(viewModelIsSendingCommentGetValueViewVISIBLEViewGONE);
        }
        // Runs only when bit 0x20 is set, which the shown code does only in invalidateAll; the
        // constructor's call therefore attaches the click callback and both inverse listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnDeleteReview.setOnClickListener(mCallback31);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRatingChanged(this.chargingStarRating, chargingStarRatingbindRatingAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextChargingReview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextChargingReviewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnDeleteReview.setVisibility(viewModelIsEditStateViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargingStarTitle, androidxDatabindingViewDataBinding0x7f0f00c6MystarChargingPointReviewsEditReviewTitleAndroidxDatabindingViewDataBindingTvChargingStarTitleAndroidStringMystarChargingPointReviewsWriteReviewTitle);
        }
        // bindRating always receives a plain int, 0 when no rating is available.
        if ((dirtyFlags & 0x32L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.chargingStarRating, viewModelRatingGetValueInt0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextChargingReview, viewModelCommentGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel viewModel = mViewModel;



        // Clicks arrive with sourceId 1 from mCallback31, the only callback, so sourceId is not
        // checked. A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDeleteCommentClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSendingComment()
        flag 1 (0x2L): viewModel.rating
        flag 2 (0x4L): viewModel.comment
        flag 3 (0x8L): viewModel.isEditState()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isEditState().getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isEditState().getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isEditState().getValue() ? @string/mystar_charging_point_reviews_edit_review_title : @string/mystar_charging_point_reviews_write_review_title
        flag 9 (0x200L): viewModel.isEditState().getValue() ? @string/mystar_charging_point_reviews_edit_review_title : @string/mystar_charging_point_reviews_write_review_title
        flag 10 (0x400L): viewModel.isSendingComment().getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isSendingComment().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
