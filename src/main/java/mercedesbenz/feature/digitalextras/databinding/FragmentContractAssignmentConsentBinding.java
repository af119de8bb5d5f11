/*
 * Abstract binding for the contract-assignment consent layout. It exposes six views: a loading
 * spinner, a consent checkbox, an icon, the consent text, a description and a headline, plus a
 * nullable model for the consent screen. A subclass constructor supplies the views and the
 * observed-field count and implements setModel. The static inflate and bind factories build or
 * attach a binding for the fragment_contract_assignment_consent layout. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentContractAssignmentConsentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner MBLoadingSpinner;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox checkboxConsentCdv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvConsentCdv;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView tvHeadline;
    /**
     * Marked bindable so that property listeners are notified under BR.model when a subclass
     * replaces it. getModel returns it as is, and it may be null.
     */
    @Bindable
    protected mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentConsentViewModel mModel;

    protected FragmentContractAssignmentConsentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner MBLoadingSpinner
        , com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox checkboxConsentCdv
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvConsentCdv
        , android.widget.TextView tvDescription
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView tvHeadline
        ) {
        // The base class receives the root and the count of observed fields; the views are then
        // kept in final public fields that cannot be reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.MBLoadingSpinner = MBLoadingSpinner;
        this.checkboxConsentCdv = checkboxConsentCdv;
        this.ivIcon = ivIcon;
        this.tvConsentCdv = tvConsentCdv;
        this.tvDescription = tvDescription;
        this.tvHeadline = tvHeadline;
    }
    /**
     * Subclasses store the model and schedule a rebind; null clears it.
     */
    public abstract void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentConsentViewModel Model);
    @Nullable
    public mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentConsentViewModel getModel() {
        return mModel;
    }


    /**
     * With attachToParent false, the parent supplies only layout parameters and the returned root
     * is not added to it.
     */
    @NonNull
    public static FragmentContractAssignmentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentContractAssignmentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
         // inflateInternal inflates the consent layout and returns the binding built for its root.
         return androidx.databinding.ViewDataBinding.<FragmentContractAssignmentConsentBinding>inflateInternal(inflater, mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_consent, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static FragmentContractAssignmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root receives no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentContractAssignmentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentContractAssignmentConsentBinding)androidx.databinding.ViewDataBinding.<FragmentContractAssignmentConsentBinding>inflateInternal(inflater, mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_consent, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentContractAssignmentConsentBinding bind(@NonNull View view) {
        // Binds an existing view using DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("deprecation")
    public static FragmentContractAssignmentConsentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding is built for the given view.
        return (FragmentContractAssignmentConsentBinding)bind(bindingComponent, view, mercedesbenz.feature.digitalextras.R.layout.fragment_contract_assignment_consent);
    }
}
