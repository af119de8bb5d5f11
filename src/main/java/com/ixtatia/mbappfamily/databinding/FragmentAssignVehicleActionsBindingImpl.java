/*
 * Copies the view model's assignment flags, listener and stage config into the views and routes
 * clicks on the later button to the model. setModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. The library then calls executeBindings, which takes and clears those bits and
 * updates only the views whose bits are set. The one click listener, created in the constructor,
 * forwards to _internalCallbackOnClick, which reads mModel at click time, so a model set later
 * still receives the click.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentAssignVehicleActionsBindingImpl extends FragmentAssignVehicleActionsBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but receive no bindings are found by id and stored at slots 5 to 8
        // of the bindings array; slots 0 to 4 hold the tagged views that this class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 5);
        sViewsWithIds.put(R.id.assign_instruction_overview_elevated_layout, 6);
        sViewsWithIds.put(R.id.assign_instruction_overview_title, 7);
        sViewsWithIds.put(R.id.assign_instruction_overview_explanation, 8);
    }
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind; the starting all-ones value
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAssignVehicleActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, the highest index used by either the tagged views or
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAssignVehicleActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtatia.mbappfamily.views.AssignmentOverviewView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (mercedesbenz.feature.common.views.MBStageIndicatorLayout) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            );
        // Clears the tags that identified these views during mapping; setRootTag then links the
        // root view to this binding.
        this.assignVehicleActionsLayout.setTag(null);
        this.assignmentOverviewContainer.setTag(null);
        this.btnLater.setTag(null);
        this.rootHelp.setTag(null);
        this.rootStages.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 already falls inside the 0x3 mask, so a
                // pending 0x1 bit is covered anyway.
                mDirtyFlags = 0x2L;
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
        // Only the model variable is recognised and any other id returns false; a non-null value
        // of the wrong type makes the cast throw ClassCastException.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleassignment.actions.AssignVehicleActionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.actions.AssignVehicleActionsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only bit 0x1, so the next executeBindings refreshes the model-driven views but
            // does not reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setModel that arrives while bindings run
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxModelInitialAssignment = false;
        com.ixtatia.mbappfamily.vehicleassignment.actions.AssignVehicleActionsViewModel model = mModel;
        boolean modelQrAssignmentAvailable = false;
        boolean modelVinAssignmentAvailable = false;
        java.lang.Boolean modelInitialAssignment = null;
        com.ixtatia.mbappfamily.views.AssignmentOverviewView.AssignmentOverviewListener modelAssignmentListener = null;
        mercedesbenz.feature.common.vehiclestage.StageConfig modelStageConfig = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so this block runs;
        // after setModel alone they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value keeps its default of false or null, so the views
                // get those defaults rather than keeping earlier values; safeUnbox then turns a
                // null initialAssignment into false.
                if (model != null) {
                    // read model.getQrAssignmentAvailable()
                    modelQrAssignmentAvailable = model.getQrAssignmentAvailable();
                    // read model.getVinAssignmentAvailable()
                    modelVinAssignmentAvailable = model.getVinAssignmentAvailable();
                    // read model.getInitialAssignment()
                    modelInitialAssignment = model.getInitialAssignment();
                    // read model.getAssignmentListener()
                    modelAssignmentListener = model.getAssignmentListener();
                    // read model.getStageConfig()
                    modelStageConfig = model.getStageConfig();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.initialAssignment)
                    androidxDatabindingViewDataBindingSafeUnboxModelInitialAssignment = androidx.databinding.ViewDataBinding.safeUnbox(modelInitialAssignment);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.assignmentOverviewContainer.setListener(modelAssignmentListener);
            this.assignmentOverviewContainer.setQrVisible(modelQrAssignmentAvailable);
            this.assignmentOverviewContainer.setVinVisible(modelVinAssignmentAvailable);
            this.rootHelp.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelInitialAssignment));
            this.rootStages.setStageConfig(modelStageConfig);
        }
        // The click listener never changes, so it is attached only on a full rebind (bit 0x2), not
        // on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLater, (android.view.View.OnClickListener)(mCallback1));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handles the later button; the single callback id is ignored, and a click with no model
        // set does nothing.
        com.ixtatia.mbappfamily.vehicleassignment.actions.AssignVehicleActionsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onLaterClicked();
        }
    }
}
