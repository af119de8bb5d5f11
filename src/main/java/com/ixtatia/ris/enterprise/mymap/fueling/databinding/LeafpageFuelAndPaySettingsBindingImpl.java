/*
 * Keeps the settings list in sync with the view model's fuelingSettingItems through a set of
 * dirty-flag bits. setViewModel and invalidateAll mark bits and request a rebind, and a change
 * reported by the observed items list marks bit 0x1. executeBindings takes the flags and clears
 * them under the lock. It then re-registers the observer on the current items list and passes that
 * list's value to the adapter binding. All three bits lead to the same work, because the mask 0x7
 * covers every one of them.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelAndPaySettingsViewModel;

public class LeafpageFuelAndPaySettingsBindingImpl extends LeafpageFuelAndPaySettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LeafpageFuelAndPaySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 root, 1 settings list, both mapped by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LeafpageFuelAndPaySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds viewModel.fuelingSettingItems.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // The tags were needed only while mapBindings located the views, so they are cleared once
        // the views are mapped.
        this.settingsList.setTag(null);
        setRootTag(root);
        // Forces a first pass even when no view model is set, so the list is bound with null items
        // from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops the initial all-ones value. Flag 2 alone
                // still passes the 0x7 check, so the result is the same full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false to tell the caller
        // it was not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((FuelAndPaySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FuelAndPaySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, after construction the flags are 0x4; setting the model makes them 0x6,
            // and 0x6 & 0x7 is not zero, so the next pass rebinds the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list that executeBindings registers through
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelItems, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks the items dirty; any other
        // field id is ignored and returns false.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelItemsGetValue = null;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelAndPaySettingsViewModel viewModel = mViewModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fuelingSettingItems
                    viewModelItems = viewModel.getFuelingSettingItems();
                }
                // Registering null when there is no view model or no list stops observing the
                // previous list. Swapping the view model moves the observation to the new list.
                updateLiveDataRegistration(0, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.fuelingSettingItems.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no items, null is passed to the adapter binding.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.settingsList, viewModelItemsGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fuelingSettingItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
