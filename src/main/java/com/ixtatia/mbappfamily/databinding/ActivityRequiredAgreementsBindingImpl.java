/*
 * Keeps the loading spinner's visibility in step with the model's progressVisible LiveData, and
 * routes the confirm and reject buttons to the model. Three dirty bits in mDirtyFlags record what
 * changed: a LiveData update sets 0x1, setModel sets 0x2 and invalidateAll sets 0x4. Each of these
 * then requests a rebind, and executeBindings later reads and clears the bits and pushes the new
 * values to the views. Clicks arrive through two OnClickListener callbacks carrying source ids 1
 * and 2. _internalCallbackOnClick maps those ids to the model's reject and confirm handlers.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

public class ActivityRequiredAgreementsBindingImpl extends ActivityRequiredAgreementsBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 3
        // (the root, the reject button, the confirm button and the spinner) have no entry here;
        // their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.g_start, 4);
        sViewsWithIds.put(R.id.g_end, 5);
        sViewsWithIds.put(R.id.tv_headline, 6);
        sViewsWithIds.put(R.id.tv_intro, 7);
        sViewsWithIds.put(R.id.tv_privacy, 8);
        sViewsWithIds.put(R.id.tv_permissions, 9);
        sViewsWithIds.put(R.id.tv_settings, 10);
        sViewsWithIds.put(R.id.tv_protection, 11);
        sViewsWithIds.put(R.id.tv_eula, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public ActivityRequiredAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 12 make 13 entries, one for each view the binding references, the root
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRequiredAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: there is one observed field, the progressVisible
        // LiveData, which executeBindings registers under index 0.
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[12]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[10]
            );
        // Clears the tags on the four views that have no entry in sViewsWithIds, after mapBindings
        // has placed them in their slots.
        this.btnConfirm.setTag(null);
        this.btnReject.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback83 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        mCallback84 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of the flags with 0x4 and schedules the first
        // executeBindings, which sets the click listeners and the spinner visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because the LiveData block tests mask 0x7 and the
                // listener block tests 0x4, and both masks include that bit.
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.splash.consent.RequiredAgreementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.splash.consent.RequiredAgreementsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the model property, then schedules the rebind that re-registers
        // the LiveData of the new model.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0x1 and returns true, which makes the base
        // class request a rebind; any other field id is ignored.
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
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // while the views are being updated then sets fresh bits and schedules another pass,
            // so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelProgressVisibleGetValue = null;
        com.ixtatia.mbappfamily.splash.consent.RequiredAgreementsViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        boolean modelProgressVisibleGetValueBoolean = false;
        int modelProgressVisibleGetValueConvertBooleanToVisibility = 0;

        // Runs when any of the three bits is set. For example, with only 0x1 set, the LiveData is
        // read again and the spinner updated, while the listener block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.progressVisible
                    modelProgressVisible = model.getProgressVisible();
                }
                // Moves the observer in slot 0 to the current model's LiveData; a null model
                // passes null here, so no LiveData stays observed.
                updateLiveDataRegistration(0, modelProgressVisible);


                if (modelProgressVisible != null) {
                    // read model.progressVisible.getValue()
                    modelProgressVisibleGetValue = modelProgressVisible.getValue();
                }


                // read safeUnbox(model.progressVisible.getValue())
                modelProgressVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);


                // read BindingConversionsKt.convertBooleanToVisibility(safeUnbox(model.progressVisible.getValue()))
                modelProgressVisibleGetValueConvertBooleanToVisibility = BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind, because the callback objects never
            // change.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnConfirm, mCallback84);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnReject, mCallback83);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(modelProgressVisibleGetValueConvertBooleanToVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.splash.consent.RequiredAgreementsViewModel model = mModel;
        switch(sourceId) {
            // Source id 1 comes from mCallback83 on btnReject; with no model bound, the click does
            // nothing.
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onRejectClicked();
                }
                break;
            }
            // Source id 2 comes from mCallback84 on btnConfirm.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onConfirmClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model
        flag 2 (0x4L): full rebind (click listeners)
    flag mapping end*/
}
