/*
 * Drives the family-apps screen from a FamilyAppsViewModel: the spinner's visibility, the
 * RecyclerView's items, the empty-state text and its visibility, and the vehicle model text. Four
 * LiveData values are observed under local ids 0 to 3, and each owns the dirty bit 1 << id.
 * setModel sets 0x10 and invalidateAll sets 0x20. executeBindings copies and clears the bits under
 * the lock, re-reads only the LiveData whose mask matches, and then pushes the values to the views
 * in a second phase.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Accepts only the model variable. The vehicle image is looked up but never written here.
 */
public class FragmentFamilyAppsBindingImpl extends FragmentFamilyAppsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The vehicle image has no expression, so it is found by id at index 5. Indexes 1 to 4 are
        // the other views the constructor reads.
        sViewsWithIds.put(R.id.iv_vehicle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public FragmentFamilyAppsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: progressVisible (0), items (1), emptyScreenVisible (2), emptyScreenValue (3).
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.rvApps.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvVehicleModel.setTag(null);
        setRootTag(root);
        // Overwrites the -1L start value with 0x20, which lies in every mask below, so the first
        // pass writes all five view properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.familyapps.FamilyAppsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.familyapps.FamilyAppsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every mask, so a new model re-reads all four LiveData values and the
            // vehicle model on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes from ids 0 to 3 count. For example, emptyScreenValue under id 3
        // gives 1L << 3 = 0x8, which matches only 0x38, so only tvEmpty's text is rewritten.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= (1L << localFieldId);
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
        com.ixtatia.mbappfamily.familyapps.FamilyAppsViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.familyapps.AppChooserItem> modelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelEmptyScreenVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmptyScreenValue = null;
        boolean modelProgressVisibleGetValue = false;
        boolean modelEmptyScreenVisibleGetValue = false;
        java.lang.String modelEmptyScreenValueGetValue = null;
        java.lang.String modelVehicleModel = null;

        // 0x31 is progressVisible (0x1), model (0x10) and full (0x20). The next three masks follow
        // the same pattern with 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.progressVisible
                    modelProgressVisible = model.getProgressVisible();
                }
                updateLiveDataRegistration(0, modelProgressVisible);
                if (modelProgressVisible != null) {
                    // safeUnbox turns a null Boolean, such as a LiveData with no value yet, into
                    // false.
                    modelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisible.getValue());
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.items
                    modelItems = model.getItems();
                }
                // Registered only for change notifications. The list object itself, not a value
                // read from it, goes to setItems.
                updateLiveDataRegistration(1, modelItems);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.emptyScreenVisible
                    modelEmptyScreenVisible = model.getEmptyScreenVisible();
                }
                updateLiveDataRegistration(2, modelEmptyScreenVisible);
                if (modelEmptyScreenVisible != null) {
                    modelEmptyScreenVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelEmptyScreenVisible.getValue());
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.emptyScreenValue
                    modelEmptyScreenValue = model.getEmptyScreenValue();
                }
                updateLiveDataRegistration(3, modelEmptyScreenValue);
                if (modelEmptyScreenValue != null) {
                    modelEmptyScreenValueGetValue = modelEmptyScreenValue.getValue();
                }
        }
        // vehicleModel is not observed: it is read when the model is set.
        if ((dirtyFlags & 0x30L) != 0) {
                if (model != null) {
                    modelVehicleModel = model.getVehicleModel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // Gets false when there is no model, since modelProgressVisibleGetValue keeps its
            // default.
            this.progressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValue));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Gets null when there is no model.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.rvApps, modelItems);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // tvEmpty takes its visibility and its text from separate LiveData values, so either
            // can change without redoing the other.
            this.tvEmpty.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelEmptyScreenVisibleGetValue));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpty, modelEmptyScreenValueGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleModel, modelVehicleModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model.items
        flag 2 (0x4L): model.emptyScreenVisible
        flag 3 (0x8L): model.emptyScreenValue
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
