/*
 * Declares the consent screen's binding: four public views (cancel and confirm buttons, the
 * content container and the consent text) plus a bindable AccountLinkageConsentViewModel. Its
 * static inflate and bind factories all resolve to the fragment_account_linkage_consent layout,
 * and the overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones that take it. Subclasses supply setModel and the observation logic, and getModel returns
 * whatever model was stored.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel;

public abstract class FragmentAccountLinkageConsentBinding extends ViewDataBinding {

    @NonNull
    public final
    com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton btnCancel;
    @NonNull
    public final
    com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton btnConfirm;
    @NonNull
    public final
    androidx.constraintlayout.widget.ConstraintLayout rootContent;
    @NonNull
    public final
    com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvConsent;
    /**
     * Set by the subclass's setModel; getModel returns null until a model has been set.
     */
    @Bindable
    protected AccountLinkageConsentViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register,
     * and the views arrive already located and are stored as final fields.
     */
    protected FragmentAccountLinkageConsentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton btnCancel
        , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton btnConfirm
        , androidx.constraintlayout.widget.ConstraintLayout rootContent
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView tvConsent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rootContent = rootContent;
        this.tvConsent = tvConsent;
    }

    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAccountLinkageConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountLinkageConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountLinkageConsentBinding>inflateInternal(inflater, R.layout.fragment_account_linkage_consent, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccountLinkageConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountLinkageConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountLinkageConsentBinding>inflateInternal(inflater, R.layout.fragment_account_linkage_consent, null, false, component);
    }
    @NonNull
    public static FragmentAccountLinkageConsentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountLinkageConsentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base call finds the binding for this layout id, and the result is cast to this type.
        return (FragmentAccountLinkageConsentBinding)bind(component, view, R.layout.fragment_account_linkage_consent);
    }
}
