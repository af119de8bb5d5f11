/*
 * Declares typed view references and a model slot for the sign-up screen's layout, plus static
 * factories that inflate or bind that layout through the data binding library. setModel is
 * abstract, so a concrete subclass supplies it along with the view wiring. Callers obtain an
 * instance through inflate or bind and then assign a ContractAssignmentSignUpViewModel.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

import mercedesbenz.feature.digitalextras.R;

public abstract class FragmentContractAssignmentSignUpBinding extends ViewDataBinding {

    @NonNull
    public final MBPrimaryTextButton tbLinkout;

    @NonNull
    public final AppCompatImageView titleIcon;

    @NonNull
    public final MBBody1TextView tvDescription;

    @NonNull
    public final MBHeadline5SerifTextView tvHeadline;

    @NonNull
    public final MBBody1TextView tvSubHeadline;

    @Bindable
    protected mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentSignUpViewModel mModel;

    /**
     * Receives views already located in the inflated layout; _localFieldCount is the number of
     * observed fields the subclass tracks.
     */
    protected FragmentContractAssignmentSignUpBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MBPrimaryTextButton tbLinkout, AppCompatImageView titleIcon,
        MBBody1TextView tvDescription, MBHeadline5SerifTextView tvHeadline,
        MBBody1TextView tvSubHeadline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbLinkout = tbLinkout;
        this.titleIcon = titleIcon;
        this.tvDescription = tvDescription;
        this.tvHeadline = tvHeadline;
        this.tvSubHeadline = tvSubHeadline;
    }

    public abstract void setModel(
            @Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentSignUpViewModel Model);

    @Nullable
    public mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentSignUpViewModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is true the inflated layout is added
     * to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentContractAssignmentSignUpBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes an explicit component and is deprecated. Every inflate variant ends in
     * this same inflateInternal call with the sign-up layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentContractAssignmentSignUpBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentContractAssignmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_contract_assignment_sign_up, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, by way of the component overload below.
     */
    @NonNull
    public static FragmentContractAssignmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContractAssignmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentContractAssignmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_contract_assignment_sign_up, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static FragmentContractAssignmentSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContractAssignmentSignUpBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view was inflated from the sign-up layout; the library picks the
        // matching binding class from the layout id.
        return (FragmentContractAssignmentSignUpBinding)bind(component, view, R.layout.fragment_contract_assignment_sign_up);
    }
}
