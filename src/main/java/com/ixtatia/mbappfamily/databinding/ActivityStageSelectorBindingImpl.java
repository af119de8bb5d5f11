/*
 * Connects the stage selector layout to a StageSelectorViewModel so that the model's items list
 * fills the RecyclerView. setModel and changes to the items LiveData both set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * model.items, moves the LiveData observation onto the current list and hands the list to
 * setItems. invalidateAll at the end of the constructor schedules a first pass even before any
 * model is set.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.BR;

/** Binds the stage selector layout to a StageSelectorViewModel: its items fill the list. */
public class ActivityStageSelectorBindingImpl extends ActivityStageSelectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityStageSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects two tagged views: the root FrameLayout at index 0 and the
        // RecyclerView at index 1. With sIncludes and sViewsWithIds both null, only tagged views
        // are collected.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityStageSelectorBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the items LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used, which leaves the view tags free
        // for other use.
        this.mboundView0.setTag(null);
        this.rvStages.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is replaced here by 0x2, so the first
        // executeBindings treats the model as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it drops a pending 0x1. That does no harm,
                // because 0x2 alone still passes the 0x3 test in executeBindings, which re-reads
                // model.items anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, including the constructor's 0x2 before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is recognised; any other id returns false. A value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x2 marks the model itself as changed, so executeBindings re-reads items from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners of the @Bindable model property. requestRebind
        // then schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items LiveData. A whole-object change sets 0x1, and returning true
                // makes the base class request a rebind. Any other field id or slot returns false
                // and changes nothing.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> modelItems = null;
        com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel model = mModel;

        // 0x3 covers both bits. After setModel the flags are 0x2, and 0x2 & 0x3 = 0x2. After an
        // items change they are 0x1. Either way the list is re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.items
                modelItems = model.getItems();
            }
            // Passing null when the model or its items are null drops the previous observation, so
            // an old list stops triggering rebinds.
            updateLiveDataRegistration(0, modelItems);
            // With null items setItems is skipped, so the RecyclerView keeps whatever items it
            // last received.
            if (modelItems != null) {
                com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.rvStages, modelItems);
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model
    flag mapping end*/
}
