/*
 * Binds a legal-consent checkbox row to a RegistrationLegalCheckboxItem. The checkbox's checked
 * state follows the item's observable checked flag, and the description shows the item's text with
 * link handling turned on. Each user toggle is passed back to the item. Changes are kept in a
 * three-bit dirty mask: 0x1 for a new or changed model, 0x2 for the observed checked flag, and 0x4
 * for a full invalidation. setModel, onFieldChange and invalidateAll only set bits and request a
 * rebind; executeBindings later takes the mask under the lock and writes only the views those bits
 * reach.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;

/**
 * Serves as the target of the checked-changed callback built in the constructor, which calls
 * _internalCallbackOnCheckedChanged with source id 1.
 */
public class ItemRegistrationLegalCheckboxBindingImpl extends ItemRegistrationLegalCheckboxBinding implements com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor, but attached to the checkbox only on a full rebind (bit 0x4).
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener checkedChangedCallback;

    public ItemRegistrationLegalCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 3 tagged views of the layout: index 0 is the root layout, 1 the
        // checkbox and 2 the description text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRegistrationLegalCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots: slot 0 watches the model and slot 1 watches its
        // checked flag.
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.checkbox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedChangedCallback = new com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener(this, 1);
        // Forces the first bind, so every view and the checkbox listener are written before the
        // row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough, because 0x4 alone passes every test
                // in executeBindings: 0x4 & 0x7, 0x4 & 0x5 and 0x4 & 0x4 are all nonzero.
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
        // Returns false for any id other than model, so the caller can tell the layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem Model) {
        // Moves observer slot 0 to the new model so its later notifications reach onFieldChange;
        // this happens before the field is stored.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem) object, fieldId);
            case 1 :
                return onChangeModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem Model, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; a change to one named
        // property returns false and does nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeModelChecked(androidx.databinding.ObservableBoolean ModelChecked, int fieldId) {
        // Bit 0x2 reaches only the checkbox state, since 0x2 passes the 0x7 test but not the 0x5
        // or 0x4 tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // bind sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelChecked = false;
        com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem Model = mModel;
        java.lang.CharSequence modelText = null;
        androidx.databinding.ObservableBoolean ModelChecked1 = null;

        // The flag is read and registered again on every pass, because a new model (0x1) may bring
        // a different ObservableBoolean that slot 1 must now watch; a missing model or flag counts
        // as unchecked.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read modelChecked
                    ModelChecked1 = Model != null ? Model.getChecked() : null;
                    updateRegistration(1, ModelChecked1);


                    // read modelChecked.get()
                    ModelChecked = ModelChecked1 != null ? ModelChecked1.get() : false;
            // The text is read only for 0x1 or 0x4; with mask 0x2, 0x2 & 0x5 is 0, so a toggle
            // alone leaves the description untouched.
            if ((dirtyFlags & 0x5L) != 0) {
                if (Model != null) {
                    // read model.text
                    modelText = Model.getText();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, ModelChecked);
        }
        // The listener and link handling do not depend on the model, so they are set only on the
        // first bind or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, (com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener) this.checkedChangedCallback);
            mercedesbenz.feature.common.utils.bindings.TextViewBindingsKt.setDefaultLinkHandling(this.tvDescription, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean isChecked) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem Model = mModel;

        // A toggle is dropped while no model is bound; the model is held in a local so a
        // concurrent setModel cannot null it between the check and the call.
        if (Model != null) {
            // Model.onCheckedChanged
            Model.onCheckedChanged(isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
