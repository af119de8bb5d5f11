/*
 * Binds the parking onboarding layout to a ParkingOnboardingViewModel by watching its
 * onBoardingCards LiveData and handing the current list to the card RecyclerView. Three dirty bits
 * drive the work: 0x1 for a list change, 0x2 for a new view model and 0x4 for invalidateAll.
 * Setters and change callbacks set these bits and request a rebind. executeBindings then takes and
 * clears them under the lock before it reads the list and re-registers its observer.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class LeafpageParkingOnboardingBindingImpl extends LeafpageParkingOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title, divider and disclaimer have no expressions and are found by id into slots 2 to 4.
        // Slots 0 and 1 are the root and the card list, found by their layout tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.parking_disclaimer_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LeafpageParkingOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root, the card list and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, covers the cards LiveData. The casts follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onboardingCardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough because executeBindings masks with 0x7, which
                // includes it.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-reads onBoardingCards from the new model, or gets null, and moves the
            // observer with it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnBoardingCards((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnBoardingCards(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelOnBoardingCards, int fieldId) {
        // Only a whole-value LiveData change (BR._all) sets 0x1 and asks for a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits in the same locked step means a list change during this pass
            // causes another pass.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewModel viewModel = mViewModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelOnBoardingCards = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelOnBoardingCardsValue = null;

        // Any of the three bits triggers the read. Registering null when there is no view model
        // drops the observer left from an earlier one.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.onBoardingCards
                if (viewModel != null) {
                    viewModelOnBoardingCards = viewModel.getOnBoardingCards();
                } else {
                    viewModelOnBoardingCards = null;
                }
            updateLiveDataRegistration(0, viewModelOnBoardingCards);
            if (viewModelOnBoardingCards != null) {
                // read viewModel.onBoardingCards.getValue()
                viewModelOnBoardingCardsValue = viewModelOnBoardingCards.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // No selected index applies here, so null is passed. A null list is passed on as is
            // when the cards or the view model are missing.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.onboardingCardContainer, viewModelOnBoardingCardsValue, (java.lang.Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
