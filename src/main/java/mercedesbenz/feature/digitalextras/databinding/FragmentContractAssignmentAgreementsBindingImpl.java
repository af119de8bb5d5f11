/*
 * Binds the agreements layout in both directions. The title and agreement text follow two String
 * LiveData, and the checkbox both shows and writes back a Boolean LiveData in the model. Model
 * swaps and LiveData updates set bits in mDirtyFlags, and executeBindings clears them under a lock
 * and refreshes each view whose mask overlaps. A full rebind (bit 0x10) attaches two checkbox
 * listeners. The inverse listener copies the widget state into the model's LiveData, and the
 * checked-change callback forwards the state to onAgreementsChecked.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;

public class FragmentContractAssignmentAgreementsBindingImpl extends FragmentContractAssignmentAgreementsBinding implements mercedesbenz.feature.digitalextras.generated.callback.CheckedChangedListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by id, landing in slot 4. Slots 0 to 3 hold the root, title,
        // checkbox and agreement text.
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvAgreementText;
    /**
     * Checked-change wrapper with source id 1; it is attached during a full rebind and routed back
     * to _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkboxcheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox reports a change. The widget state is read first, then stored
        // only when both the model and its agreementCheckboxChecked LiveData are non-null; a
        // change made while no model is set is dropped.
        @Override
        public void onChange() {
            // Writes the checkbox state back to model.agreementCheckboxChecked
            boolean modelAgreementCheckboxChecked = false;
            // checkbox.getChecked()
            boolean checkboxGetChecked = false;
            // model
            mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsViewModel model = mModel;
            // model.getAgreementCheckboxChecked()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelGetAgreementCheckboxChecked = null;
            // checkbox
            com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox checkbox = FragmentContractAssignmentAgreementsBindingImpl.this.checkbox;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // checkbox.getChecked()
            checkboxGetChecked = com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.getChecked(checkbox);

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelGetAgreementCheckboxChecked = model.getAgreementCheckboxChecked();

                modelAgreementCheckboxChecked = checkboxGetChecked;
                // If this binding observes that LiveData at slot 2, the write sets bit 0x4, and
                // the next pass pushes the same value back to the checkbox.
                if (modelGetAgreementCheckboxChecked != null) {
                    modelGetAgreementCheckboxChecked.setValue(((boolean) (modelAgreementCheckboxChecked)));
                }
            }
        }
    };

    public FragmentContractAssignmentAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots are collected from the inflated root before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentContractAssignmentAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields: title, text and agreementCheckboxChecked, at ids
        // 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[2]
            , (android.view.View) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[1]
            );
        this.checkbox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAgreementText = (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3];
        this.tvAgreementText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new mercedesbenz.feature.digitalextras.generated.callback.CheckedChangedListener(this, 1);
        // Starts the first bind with flags 0x10, a bit that every mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone overlaps 0x1c, 0x1a, 0x19 and 0x10, so one pass sets both texts and
                // the checkbox and attaches both checkbox listeners.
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
        // Only the model variable belongs to this layout; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (mercedesbenz.feature.digitalextras.BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsViewModel Model) {
        // Bit 0x8 overlaps the three data masks but not 0x10. Swapping models therefore re-reads
        // title, text and checked state and moves the LiveData observers, but does not add the
        // listeners again.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(mercedesbenz.feature.digitalextras.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration slots: 0 title, 1 text, 2 checked state. Returning true makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAgreementCheckboxChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Model, int fieldId) {
        // A title change sets 0x1, and only the 0x19 mask contains it, so only tvTitle is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.lifecycle.MutableLiveData<java.lang.String> Model, int fieldId) {
        // A text change sets 0x2, and only the 0x1a mask contains it, so only the agreement text
        // is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAgreementCheckboxChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Model, int fieldId) {
        // A checked-state change sets 0x4, and only the 0x1c mask contains it, so only the
        // checkbox is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so bits set while views are
            // updated wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAgreementCheckboxChecked = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAgreementCheckboxChecked = null;
        java.lang.String modelTitle = null;
        java.lang.String modelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelText1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle1 = null;
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsViewModel Model = mModel;

        // 0x1c covers checked state (0x4), a replaced model (0x8) or a full rebind (0x10). A null
        // model, LiveData or value unboxes to false, which leaves the checkbox unchecked.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (Model != null) {
                    // read model.agreementCheckboxChecked
                    modelAgreementCheckboxChecked = Model.getAgreementCheckboxChecked();
                }
                // Re-registering slot 2 drops any observer on the previous model's LiveData, or
                // removes it entirely when the value is null.
                updateLiveDataRegistration(2, modelAgreementCheckboxChecked);


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.agreementCheckboxChecked.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelAgreementCheckboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(modelAgreementCheckboxChecked != null ? modelAgreementCheckboxChecked.getValue() : null);
        }
        // 0x1a covers text, a replaced model or a full rebind. A missing LiveData or value leaves
        // modelText null, and null is passed to setText.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (Model != null) {
                    // read model.text
                    modelText1 = Model.getText();
                }
                updateLiveDataRegistration(1, modelText1);


                if (modelText1 != null) {
                    // read model.text.getValue()
                    modelText = modelText1.getValue();
                }
        }
        // 0x19 covers title, a replaced model or a full rebind, and follows the same null handling
        // as the text.
        if ((dirtyFlags & 0x19L) != 0) {


                if (Model != null) {
                    // read model.title
                    modelTitle1 = Model.getTitle();
                }
                updateLiveDataRegistration(0, modelTitle1);


                if (modelTitle1 != null) {
                    // read model.title.getValue()
                    modelTitle = modelTitle1.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxModelAgreementCheckboxChecked);
        }
        // Both listeners are attached only on a full rebind. The inverse listener writes the
        // model's LiveData, and mCallback8 reports the new state to the model's handler.
        if ((dirtyFlags & 0x10L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setCheckedListener(this.checkbox, (androidx.databinding.InverseBindingListener)checkboxcheckedAttrChanged);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, mCallback8);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvAgreementText.setText(modelText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvTitle.setText(modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety

        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsViewModel Model = mModel;
        // Model != null;
        boolean ModelJavaLangObjectNull = false;



        // Reads mModel once and calls onAgreementsChecked with the new checked state only when a
        // model is set. sourceId is ignored because only one callback exists.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {



            Model.onAgreementsChecked(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.text
        flag 2 (0x4L): model.agreementCheckboxChecked
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
