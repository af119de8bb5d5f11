/*
 * Declares the view references and the model slot for the light TAN verification layout, along
 * with the static entry points that inflate or bind that layout. A concrete subclass implements
 * setModel and passes the mapped views into the protected constructor. Callers get instances only
 * through inflate or bind, which resolve the binding through the layout id
 * fragment_tan_verification_light.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.R;

/**
 * Exposes the layout's views as public final fields so callers can reach them without view
 * lookups; the model is stored by the subclass's setModel.
 */
public abstract class FragmentTanVerificationLightBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and is declared non-null from then on.
     */
    @NonNull
    public final android.view.View bottomShadow1;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryLoadingButton btnRetry;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton buttonChangeSubject;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvVerificationBody;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView tvVerificationHeader;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvVerificationSubject;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout verificationContentContainer;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput verificationTan;
    @Bindable
    protected mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationViewModel mModel;

    /**
     * _localFieldCount sizes the base class's observable slots; the view arguments must arrive in
     * the order the subclass maps them.
     */
    protected FragmentTanVerificationLightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomShadow1
        , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryLoadingButton btnRetry
        , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton buttonChangeSubject
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvVerificationBody
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView tvVerificationHeader
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvVerificationSubject
        , com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout verificationContentContainer
        , com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput verificationTan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomShadow1 = bottomShadow1;
        this.btnRetry = btnRetry;
        this.buttonChangeSubject = buttonChangeSubject;
        this.tvVerificationBody = tvVerificationBody;
        this.tvVerificationHeader = tvVerificationHeader;
        this.tvVerificationSubject = tvVerificationSubject;
        this.verificationContentContainer = verificationContentContainer;
        this.verificationTan = verificationTan;
    }

    /**
     * Returns the model last stored by setModel, or null if none has been set.
     */
    @Nullable
    public mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationViewModel getModel() {
        return mModel;
    }

    /**
     * Implemented by the concrete binding, which stores the model and schedules a rebind.
     */
    public abstract void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationViewModel model);

    /**
     * Uses the default binding component; with attachToRoot true the inflated layout is added to
     * root.
     */
    @NonNull
    public static FragmentTanVerificationLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant that takes an explicit binding component and inflates the layout by its id; the
     * result is cast to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentTanVerificationLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTanVerificationLightBinding)ViewDataBinding.<FragmentTanVerificationLightBinding>inflateInternal(inflater, R.layout.fragment_tan_verification_light, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static FragmentTanVerificationLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTanVerificationLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the inflater cannot apply the layout params of the layout's root element,
        // and the view is not attached anywhere.
        return (FragmentTanVerificationLightBinding)ViewDataBinding.<FragmentTanVerificationLightBinding>inflateInternal(inflater, R.layout.fragment_tan_verification_light, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default binding
     * component.
     */
    public static FragmentTanVerificationLightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTanVerificationLightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the layout id to create the binding for an already inflated view and casts the
        // result to this type.
        return (FragmentTanVerificationLightBinding)bind(bindingComponent, view, R.layout.fragment_tan_verification_light);
    }
}
