/*
 * Uses one Boolean from the model to decide the visibility of the main-user step texts, their
 * dividers, subtitle and image, and forwards clicks on the scan button to the model. setModel and
 * invalidateAll record work in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those flags and updates only the views whose bits are set. The scan button's listener is
 * built once in the constructor and looks up mModel only when clicked.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentAssignmentQrInfoBindingImpl extends FragmentAssignmentQrInfoBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 19 hold views that are located by id only; slots 0 to 8 are the tagged views
        // that this class binds or exposes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_subtitle, 11);
        sViewsWithIds.put(R.id.tv_title_subusers, 12);
        sViewsWithIds.put(R.id.tv_subuser_subtitle, 13);
        sViewsWithIds.put(R.id.tv_subuser_step_1, 14);
        sViewsWithIds.put(R.id.divider_subuser_1, 15);
        sViewsWithIds.put(R.id.tv_subuser_step_2, 16);
        sViewsWithIds.put(R.id.divider_subuser_2, 17);
        sViewsWithIds.put(R.id.tv_subuser_step_3, 18);
        sViewsWithIds.put(R.id.root_help, 19);
    }
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full rebind; the starting value of all ones
     * becomes 0x2 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentAssignmentQrInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots span indices 0 to 19, the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAssignmentQrInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order (for example, btnScanQr is slot 8 and
        // tvTitle is slot 10), so each cast must stay paired with the right index.
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ScrollView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[14]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[16]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[18]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[13]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[12]
            );
        // Clears the tags on the slot 0 to 8 views once mapping has found them; setRootTag then
        // ties the root to this binding.
        this.btnScanQr.setTag(null);
        this.dividerMainuser1.setTag(null);
        this.dividerMainuser2.setTag(null);
        this.imageMbuxCutout.setTag(null);
        // Root layout at slot 0, kept privately because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMainuserStep1.setTag(null);
        this.tvMainuserStep2.setTag(null);
        this.tvMainuserStep3.setTag(null);
        this.tvMainuserSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x2 alone passes both the 0x2 and the 0x3
                // checks in executeBindings.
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
        // Any variable id other than model is rejected with false; a non-null value of another
        // type throws ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only 0x1, so the click listener is not reattached when the model changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the local field count is 0), so field changes are
        // never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so changes made during binding are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelShowPairMainUser = null;
        com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrInfoViewModel model = mModel;
        boolean modelShowPairMainUserBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // Without a model the flag stays null, and safeUnbox then maps null to false
                // instead of throwing.
                if (model != null) {
                    // read model.getShowPairMainUser()
                    modelShowPairMainUser = model.getShowPairMainUser();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showPairMainUser)
                    modelShowPairMainUserBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelShowPairMainUser);
        }
        // Example: the constructor's invalidateAll leaves 0x2, and 0x2 & 0x2 is nonzero, so the
        // listener is attached; a later setModel leaves 0x1, and 0x1 & 0x2 is 0, so this step is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnScanQr, (android.view.View.OnClickListener)(mCallback15));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven views get the same visibility, so the main-user section shows or hides as
            // a whole.
            this.dividerMainuser1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowPairMainUserBoolean));
            this.dividerMainuser2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowPairMainUserBoolean));
            this.imageMbuxCutout.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowPairMainUserBoolean));
            this.tvMainuserStep1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowPairMainUserBoolean));
            this.tvMainuserStep2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowPairMainUserBoolean));
            this.tvMainuserStep3.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowPairMainUserBoolean));
            this.tvMainuserSubtitle.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowPairMainUserBoolean));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handles the scan button click; a click before any model is set does nothing.
        com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrInfoViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onQrClicked();
        }
    }
}
