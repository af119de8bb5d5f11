/*
 * Abstract binding for the contract-assignment agreements layout. It holds the checkbox, divider
 * and title views handed in by a subclass constructor, plus the nullable model that subclasses
 * store through setModel. The static inflate and bind factories create or attach a binding for the
 * fragment_contract_assignment_agreements layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentContractAssignmentAgreementsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox checkbox;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView tvTitle;
    /**
     * Marked bindable so that notifyPropertyChanged(BR.model) reaches property listeners when the
     * model is replaced. getModel returns it as is, and it may be null.
     */
    @Bindable
    protected mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsViewModel mModel;

    protected FragmentContractAssignmentAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox checkbox
        , android.view.View divider
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView tvTitle
        ) {
        // _localFieldCount sizes the base class's table of observed fields, with one slot for each
        // LiveData that a subclass registers by index.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.divider = divider;
        this.tvTitle = tvTitle;
    }
    /**
     * Subclasses store the model, mark it dirty and request a rebind; passing null clears it.
     */
    public abstract void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsViewModel Model);
    @Nullable
    public mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsViewModel getModel() {
        return mModel;
    }


    /**
     * With attachToParent false, the parent supplies only layout parameters and the returned root
     * is not added to it.
     */
    @NonNull
    public static FragmentContractAssignmentAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentContractAssignmentAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
         // inflateInternal inflates the layout resource and returns the binding built for its
         // root.
         return androidx.databinding.ViewDataBinding.<FragmentContractAssignmentAgreementsBinding>inflateInternal(inflater, mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_agreements, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static FragmentContractAssignmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root receives no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentContractAssignmentAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentContractAssignmentAgreementsBinding)androidx.databinding.ViewDataBinding.<FragmentContractAssignmentAgreementsBinding>inflateInternal(inflater, mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_agreements, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentContractAssignmentAgreementsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentContractAssignmentAgreementsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists; the layout id selects which binding is built for it.
        return (FragmentContractAssignmentAgreementsBinding)bind(bindingComponent, view, mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_agreements);
    }
}
