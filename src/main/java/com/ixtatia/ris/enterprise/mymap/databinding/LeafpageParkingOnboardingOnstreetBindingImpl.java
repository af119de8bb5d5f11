/*
 * Binds the on-street parking onboarding layout to an OnStreetOnboardingViewModel. It shows a
 * loading spinner while the view model's update-in-progress value is true, and it feeds the view
 * model's card list into the RecyclerView. setViewModel and the two LiveData observers only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock and refreshes only the views whose bits are set. The bits are listed in
 * the flag mapping at the end and are shared by the setter, the change callbacks and
 * executeBindings, so each writer must use the same bit and hold synchronized(this).
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.onstreet.OnStreetOnboardingViewModel;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

public class LeafpageParkingOnboardingOnstreetBindingImpl extends LeafpageParkingOnboardingOnstreetBinding {

    /**
     * No included sub-layouts; this null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expression get bindings-array slots 3, 4 and 5. Slots
        // 0 to 2 hold the root, the spinner and the RecyclerView, which makes the six slots passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_divider, 4);
        sViewsWithIds.put(R.id.parking_disclaimer_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView1;

    public LeafpageParkingOnboardingOnstreetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a six-slot array indexed as above; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingOnboardingOnstreetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. Slot 0 is the in-progress LiveData and slot 1 is
        // the card list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1];
        this.mboundView1.setTag(null);
        this.onboardingCardContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) on its own matches both masks 0xd and 0xe in executeBindings, so
                // this single bit forces both the spinner and the list to refresh.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the value was not applied; a value of the wrong type fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OnStreetOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnStreetOnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 matches both 0xd and 0xe, so a new view model re-reads both LiveData values
            // and moves both observer registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUpdateDataInProgress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnBoardingCards((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateDataInProgress(NonNullableLiveData<Boolean> ViewModelIsUpdateDataInProgress, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0 and returns true to request a rebind;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnBoardingCards(MutableLiveArrayList<MultipleRecyclerItem> ViewModelOnBoardingCards, int fieldId) {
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
        // The flags are copied and reset inside the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isUpdateDataInProgress = false;
        OnStreetOnboardingViewModel viewModel = mViewModel;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelOnBoardingCardsGetValue = null;
        NonNullableLiveData<Boolean> viewModelIsUpdateDataInProgress = null;
        MutableLiveArrayList<MultipleRecyclerItem> viewModelOnBoardingCards = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3. For example, flags 0x2 (cards only) give 0x2 & 0xd = 0
            // and skip this block, while 0x4 (new view model) gives 0x4 and runs it.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.isUpdateDataInProgress() : null
                    viewModelIsUpdateDataInProgress = (viewModel != null) ? viewModel.isUpdateDataInProgress() : null;
                    // Registering in slot 0 points the observer at the current LiveData, or clears
                    // the slot when the view model is null.
                    updateLiveDataRegistration(0, viewModelIsUpdateDataInProgress);


                    // read ViewModelIsUpdateDataInProgress.getValue()
                    isUpdateDataInProgress = safeUnbox((viewModelIsUpdateDataInProgress != null) ? viewModelIsUpdateDataInProgress.getValue() : null);
            }
            // 0xe covers bits 1, 2 and 3, so a change to the card list alone (0x2) refreshes the
            // list but never touches the spinner.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.getOnBoardingCards() : null
                    viewModelOnBoardingCards = (viewModel != null) ? viewModel.getOnBoardingCards() : null;
                    updateLiveDataRegistration(1, viewModelOnBoardingCards);


                    // read ViewModelOnBoardingCards.getValue()
                    viewModelOnBoardingCardsGetValue = (viewModelOnBoardingCards != null) ? viewModelOnBoardingCards.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a missing view model or a null value into false, and that false is
            // what convertBooleanToVisibility receives for the spinner.
            this.mboundView1.setVisibility(BindingConversionsKt.convertBooleanToVisibility(isUpdateDataInProgress));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the list as read above, which is null whenever the view model is null or
            // its card LiveData holds null.
            Bindings.bindItemsToListAdapter(this.onboardingCardContainer, viewModelOnBoardingCardsGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isUpdateDataInProgress
        flag 1 (0x2L): viewModel.onBoardingCards
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
