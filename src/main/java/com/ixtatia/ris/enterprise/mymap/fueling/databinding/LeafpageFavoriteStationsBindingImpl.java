/*
 * Drives the favourite stations views from a FavoriteStationsViewModel with a five-bit dirty mask.
 * setViewModel, the three LiveData callbacks and invalidateAll only set bits and request a rebind.
 * executeBindings clears the mask under the lock and reads the LiveData from the current model. It
 * then updates each view group whose bits are set, and the icon and text share one visibility.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.favoritestations.FavoriteStationsViewModel;

/**
 * Binds the favourite stations page: the spinner while loading, the info icon and text when the list is empty, and
 * the stations list. The three LiveData of the view model are observed in slots 0 to 2.
 */
public class LeafpageFavoriteStationsBindingImpl extends LeafpageFavoriteStationsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The divider and title are found by id and land in slots 6 and 7. They are handed to the base
     * class but never updated here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.favoriteDividerTitle, 6);
        sViewsWithIds.put(R.id.favoriteStationsTitle, 7);
    }
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    /**
     * The 8 slots are: 0 root, 1 spinner, 2 icon, 3 text, 4 list, 6 divider, 7 title. Slot 5 is
     * not read.
     */
    public LeafpageFavoriteStationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LeafpageFavoriteStationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.WrapWidthTextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.favoriteLoadingSpinner.setTag(null);
        this.icInfo.setTag(null);
        this.infoText.setTag(null);
        // The RecyclerView is not passed to the base constructor, so this class keeps the
        // reference itself.
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 lies in 0x19, 0x1a and 0x1c, so the next pass refreshes all three groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((FavoriteStationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x8, which is in all three masks, so every group re-reads its LiveData from the new
     * model.
     */
    @Override
    public void setViewModel(@Nullable FavoriteStationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all changes in slots 0 to 2 count. Anything else leaves the mask alone and
        // returns false.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Slot n maps to bit 1<<n. For example, slot 1 (isEmpty) sets 0x2, which only the 0x1a
            // branch tests.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteStationsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmpty = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelStations = null;
        // The getters run on every pass, but each LiveData is registered and read only in its own
        // branch.
        if (viewModel != null) {
            viewModelIsLoading = viewModel.isLoading();
            viewModelIsEmpty = viewModel.isEmpty();
            viewModelStations = viewModel.getFuelingStationsList();
        }
        // 0x19 is 0x1|0x8|0x10. A null model or a null or false value hides the spinner with GONE.
        if ((dirtyFlags & 0x19L) != 0) {
            updateLiveDataRegistration(0, viewModelIsLoading);
            boolean isLoading = viewModelIsLoading != null && Boolean.TRUE.equals(viewModelIsLoading.getValue());
            this.favoriteLoadingSpinner.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateLiveDataRegistration(1, viewModelIsEmpty);
            // Only a true value shows the icon and text; null and false both give GONE.
            int emptyVisibility = viewModelIsEmpty != null && Boolean.TRUE.equals(viewModelIsEmpty.getValue()) ? View.VISIBLE : View.GONE;
            this.icInfo.setVisibility(emptyVisibility);
            this.infoText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateLiveDataRegistration(2, viewModelStations);
            // Passes the list's current value, or null when there is no list.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.mboundView4, viewModelStations != null ? viewModelStations.getValue() : null, null);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x10 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel.fuelingStationsList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
