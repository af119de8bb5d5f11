/*
 * Keeps the fuelingstation detail views in step with a FuelingDetailViewModel using a four-bit
 * dirty mask. setViewModel, the LiveData change callbacks and invalidateAll only set bits and
 * request a rebind. executeBindings later takes and clears the mask under the lock and refreshes
 * only the views whose bits are set. The title and station-details LiveData are observed in slots
 * 0 and 1. Clicks on the back and close images come back through _internalCallbackOnClick, which
 * calls the view model only if one is set.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;

/**
 * Implements OnClickListener.Listener so the two generated listeners can route clicks here, told
 * apart by their source id.
 */
public class FragmentFuelingstationDetailBindingImpl extends FragmentFuelingstationDetailBinding implements com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no views found by id alone, so mapBindings
     * locates the five views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    /**
     * mapBindings fills an array of 5 slots that the private constructor reads by index: 0 root, 1
     * back, 2 close, 3 title, 4 list.
     */
    public FragmentFuelingstationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFuelingstationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btBack.setTag(null);
        this.btClose.setTag(null);
        this.fuelingDetailContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFuelingStationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 2);
        // Runs last so the first pass sees the listeners created above. The 0x8 bit it sets is
        // what attaches them to the images.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8. Since 0x8 lies in 0xd, 0xe and 0x8, the next pass
     * refreshes every view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, so both value branches run again and re-register their LiveData against the new
     * model. The listeners are not reattached because 0x8 stays clear.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the title and slot 1 the station details, matching the indices given to
     * updateLiveDataRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFuelingStationDetails((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the title dirty with 0x1. Returning true tells the
     * base class a rebind is needed.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFuelingStationDetails(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelFuelingStationDetails, int fieldId) {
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
        // Copying and zeroing the mask inside the lock means bits set while views are being
        // updated lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelFuelingStationDetailsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelFuelingStationDetails = null;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. Example: a new title value sets 0x1, so 0x1 & 0xd is non-zero
            // and this branch runs, while 0x1 & 0xe is zero and the details branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Runs even when viewModelTitle is null, so switching to no model stops
                    // observing the old title, and the text is then set to null.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFuelingStationDetails()
                        viewModelFuelingStationDetails = viewModel.getFuelingStationDetails();
                    }
                    updateLiveDataRegistration(1, viewModelFuelingStationDetails);


                    if (viewModelFuelingStationDetails != null) {
                        // read viewModel.getFuelingStationDetails().getValue()
                        viewModelFuelingStationDetailsGetValue = viewModelFuelingStationDetails.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full refresh. The listeners read mViewModel at click time, so a later
            // setViewModel needs no rebinding here.
            this.btBack.setOnClickListener(mCallback32);
            this.btClose.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.fuelingDetailContainer, viewModelFuelingStationDetailsGetValue, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFuelingStationTitle, viewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for back, 2 for close.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingDetailViewModel viewModel = mViewModel;



                // mViewModel is copied once so the check and the call use the same reference. A
                // click with no model is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClosePressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.fuelingStationDetails
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
