/*
 * Keeps the delete-identifier screen's views in step with a DeleteIdentifierViewModel. setModel
 * and the LiveData change callbacks each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the object lock and updates only the
 * views whose bits were set. Each LiveData it reads is observed under a local field id from 0 to
 * 4, and onFieldChange maps that id back to a dirty bit. Delete button clicks go through one
 * OnClickListener with source id 1 into _internalCallbackOnClick, which calls onDeleteClicked on
 * whatever model is set at that moment.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

public class FragmentDeleteIdentifierBindingImpl extends FragmentDeleteIdentifierBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * Neither included layouts nor id-only views exist here, so mapBindings receives null for
     * both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton deleteButton;
    /**
     * Created once in the constructor and installed only on a full rebind (bit 0x40). It looks up
     * mModel at click time, so replacing the model needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;
    /**
     * Serves both as the number of views mapBindings collects (indices 0 to 4) and as the local
     * field count for the five observed LiveData, ids 0 to 4. The two counts match here, whereas
     * the device login binding passes 8 and 4 separately.
     */
    private static final int BINDED_VARIABLES = 5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentDeleteIdentifierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array by binding index, and the private
        // constructor then casts each entry to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, BINDED_VARIABLES, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteIdentifierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, BINDED_VARIABLES
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's tag is reset to null, and setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.deleteButton = (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[3];
        this.deleteButton.setTag(null);
        this.progress.setTag(null);
        this.tvDeleteDescription.setTag(null);
        this.tvDeleteHeader.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteClickListener = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which sets the texts, the spinner visibility, the enabled
        // state and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, and 0x40 alone is enough. Every group
                // mask in executeBindings (0x61, 0x72, 0x64, 0x68) contains 0x40, so this one bit
                // refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit, the 0x40 full-rebind bit included, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false and changes nothing, telling the
        // caller the variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.profile.edit.DeleteIdentifierViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.edit.DeleteIdentifierViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in every group mask but not in the listener check, so the next pass
            // rereads all five LiveData from the new model and re-registers their observers. With
            // a null model, the texts become null and the spinner visibility is set from false.
            // The enabled value unboxes to false, so the button is disabled.
            mDirtyFlags |= 0x20L;
        }
        // Anything observing the binding's model property hears about the swap before the rebind
        // is queued.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings. Each
        // case casts to the LiveData type registered under that id, and a returned true means the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDeleteButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelDeleteTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelDeleteDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelDeleteButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 4 are reported as not handled.
        return false;
    }
    private boolean onChangeModelDeleteButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDeleteButtonText, int fieldId) {
        // LiveData changes arrive as BR._all, and only then is bit 0x1 set and true returned. Any
        // other fieldId is left unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Bit 0x2 feeds both the spinner visibility and, through the 0x72 mask, the delete
        // button's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDeleteTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDeleteTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDeleteDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDeleteDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDeleteButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDeleteButtonEnabled, int fieldId) {
        // Bit 0x10 is in the 0x72 mask, so a change to the enabled flag also reruns the progress
        // check before the button is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change arriving during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDeleteButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDeleteButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDeleteTitleText = null;
        boolean modelDeleteButtonEnabledGetValue = false;
        boolean progressVisibleValue = false;
        boolean progressHidden = false;
        java.lang.String modelDeleteDescriptionTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> progressVisible = null;
        java.lang.Boolean modelProgressVisibleGetValue = null;
        java.lang.String modelDeleteTitleTextGetValue = null;
        com.ixtatia.mbappfamily.profile.edit.DeleteIdentifierViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDeleteButtonEnabled = null;
        java.lang.Boolean modelDeleteButtonEnabledBoxed = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDeleteDescriptionText = null;

        // 0x7f covers bits 0 to 6, the only ones set from outside this method. Bits 0x80 and 0x100
        // are added only inside it.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a changed deleteButtonText sets 0x1. Among the group masks only 0x61
            // contains 0x1, so only this block and the button's setText at the end run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.deleteButtonText
                        modelDeleteButtonText = model.getDeleteButtonText();
                    }
                    // Moves the field 0 observer onto the current LiveData, replacing any from an
                    // earlier model. With a null model it is given null.
                    updateLiveDataRegistration(0, modelDeleteButtonText);


                    if (modelDeleteButtonText != null) {
                        // read model.deleteButtonText.getValue()
                        modelDeleteButtonTextGetValue = modelDeleteButtonText.getValue();
                    }
            }
            // This group fires on bit 0x2 (progressVisible), 0x10 (deleteButtonEnabled), 0x20 or
            // 0x40. The enabled flag is included because the button state depends on both values.
            if ((dirtyFlags & 0x72L) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        progressVisible = model.getProgressVisible();
                    }
                    updateLiveDataRegistration(1, progressVisible);


                    if (progressVisible != null) {
                        // read model.progressVisible.getValue()
                        modelProgressVisibleGetValue = progressVisible.getValue();
                    }


                    // read ((model.progressVisible.getValue()) != (null)) ? (model.progressVisible.getValue()) : (false)
                    progressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
                // read !(progressVisible)
                progressHidden = !progressVisibleValue;
                // the enabled state of the delete button is only read while no progress is shown
                if (progressHidden) {
                    // Example: progressVisible holding null or false unboxes to false, so
                    // progressHidden is true and 0x100 is set. Holding true sets 0x80 instead.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The title text group fires on bit 0x4 or on the model and full-rebind bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.deleteTitleText
                        modelDeleteTitleText = model.getDeleteTitleText();
                    }
                    updateLiveDataRegistration(2, modelDeleteTitleText);


                    if (modelDeleteTitleText != null) {
                        // read model.deleteTitleText.getValue()
                        modelDeleteTitleTextGetValue = modelDeleteTitleText.getValue();
                    }
            }
            // The description text group fires on bit 0x8 or on 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.deleteDescriptionText
                        modelDeleteDescriptionText = model.getDeleteDescriptionText();
                    }
                    updateLiveDataRegistration(3, modelDeleteDescriptionText);


                    if (modelDeleteDescriptionText != null) {
                        // read model.deleteDescriptionText.getValue()
                        modelDeleteDescriptionTextGetValue = modelDeleteDescriptionText.getValue();
                    }
            }

            // Reached only when the progress block above set 0x100, which requires a dirty bit in
            // 0x72 and no progress showing.
            if ((dirtyFlags & 0x100L) != 0) {

                    if (model != null) {
                        // read model.deleteButtonEnabled
                        modelDeleteButtonEnabled = model.getDeleteButtonEnabled();
                    }
                    // Field 4's observer is updated only here. While progress is showing, the
                    // registration left from the last time this block ran stays in place.
                    updateLiveDataRegistration(4, modelDeleteButtonEnabled);


                    if (modelDeleteButtonEnabled != null) {
                        // read model.deleteButtonEnabled.getValue()
                        modelDeleteButtonEnabledBoxed = modelDeleteButtonEnabled.getValue();
                    }


                    // read ((model.deleteButtonEnabled.getValue()) != (null)) ? (model.deleteButtonEnabled.getValue()) : (false)
                    modelDeleteButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelDeleteButtonEnabledBoxed);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x72L) != 0) {
            // read !(progressVisible) ? (model.deleteButtonEnabled.getValue()) : false
            modelDeleteButtonEnabledGetValue = progressHidden ? modelDeleteButtonEnabledGetValue : false;
        }
        // Each view update is guarded by the same mask as the block that read its value, so a view
        // whose inputs did not change is left untouched.
        if ((dirtyFlags & 0x61L) != 0) {

                this.deleteButton.setText(modelDeleteButtonTextGetValue);
        }
        // Only a full rebind installs the listener. setModel's 0x20 does not, since the listener
        // reads mModel itself.
        if ((dirtyFlags & 0x40L) != 0) {

                WidgetBindingsKt.setButtonClickListener(this.deleteButton, deleteClickListener);
        }
        if ((dirtyFlags & 0x72L) != 0) {

                // Worked case: progress true gives false here regardless of deleteButtonEnabled.
                // Progress false with deleteButtonEnabled true gives true.
                this.deleteButton.setEnabled(modelDeleteButtonEnabledGetValue);
        }
        // 0x62 leaves out 0x10, so a change to the enabled flag alone does not touch the spinner.
        if ((dirtyFlags & 0x62L) != 0) {

                this.progress.setVisibility(BindingConversionsKt.convertBooleanToVisibility(progressVisibleValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

                this.tvDeleteDescription.setText(modelDeleteDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                this.tvDeleteHeader.setText(modelDeleteTitleTextGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.profile.edit.DeleteIdentifierViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not inspected, because the delete button's id 1 is the only listener
        // created. With no model set, the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onDeleteClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.deleteButtonText
        flag 1 (0x2L): model.progressVisible
        flag 2 (0x4L): model.deleteTitleText
        flag 3 (0x8L): model.deleteDescriptionText
        flag 4 (0x10L): model.deleteButtonEnabled
        flag 5 (0x20L): model
        flag 6 (0x40L): full rebind, sets the click listener
        flag 7 (0x80L): progressVisible
        flag 8 (0x100L): !(progressVisible)
    flag mapping end*/
}
