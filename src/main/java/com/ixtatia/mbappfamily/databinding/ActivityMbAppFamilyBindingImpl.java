/*
 * Keeps the visibility of the drawer screen's progress spinner in step with the model's
 * isProcessing LiveData. setModel and LiveData change events set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads isProcessing,
 * observes it again as local field 0 and applies the visibility. invalidateAll, which the
 * constructor calls once, forces the first full pass.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityMbAppFamilyBindingImpl extends ActivityMbAppFamilyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no expressions to their slots in the array that
        // mapBindings returns. The private constructor casts those slots to the view types the
        // base class expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screen_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.content_container, 4);
    }
    // views
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public ActivityMbAppFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped views: the drawer root at slot 0, spinner at 1, screen container 2, toolbar 3, content 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMbAppFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, model.isProcessing at index 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ixtatia.mbuikit.menu.toolbar.AppFamilyToolbarView) bindings[3]
            );
        // Slot 0 is the root DrawerLayout. Its tag and the spinner's tag are reset to null once
        // both views have been mapped.
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainProgressBar.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x4 alone. That bit matches the 0x7 mask in
        // executeBindings, so the first pass reads the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any one of the three bits makes executeBindings
                // re-evaluate the only expression, so 0x4 is enough.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use. Only this binding's own flags are
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false and leaves the binding unchanged,
        // so callers can tell the variable was not applied.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.menu.MBAppFamilyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.menu.MBAppFamilyViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 marks the model itself. It lies inside the 0x7 mask, so the next pass reads
            // isProcessing from the new model and observes that LiveData in place of the old one.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's model property that it changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isProcessing LiveData registered in executeBindings. The super constructor
        // was given a local field count of 1, so no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsProcessing, int fieldId) {
        // A LiveData change arrives as BR._all. Only that case sets 0x1 and returns true, and on
        // true the ViewDataBinding base schedules a rebind.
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
            // Copying and clearing happen in one locked step. A change that arrives while the
            // views are being updated therefore sets fresh bits and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsProcessingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsProcessing = null;
        // Reads mModel into a local once, so every read in this pass uses the same model.
        com.ixtatia.mbappfamily.menu.MBAppFamilyViewModel Model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.isProcessing
                    ModelIsProcessing = Model.isProcessing();
                }
                // Runs even when the LiveData is null. Passing null drops the observer on the
                // previous LiveData, so a replaced or cleared model stops driving the spinner.
                updateLiveDataRegistration(0, ModelIsProcessing);


                if (ModelIsProcessing != null) {
                    // read Model.isProcessing.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxModelIsProcessingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsProcessing.getValue());
                }
        }
        // Uses the same mask as the read block. Reading the values and writing the view are kept
        // as separate steps.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mainProgressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsProcessingGetValue));
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.isProcessing
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
