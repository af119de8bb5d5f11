/*
 * Declares the linkage result screen's binding: three public views (continue button, description
 * text and title text) and a bindable AccountLinkageResultViewModel. Its static inflate and bind
 * factories are tied to the fragment_account_linkage_result layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones that take it, which do
 * the actual inflation or lookup, while setModel is left to subclasses.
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
import com.ixtatia.mbappfamily.accountlinkage.result.AccountLinkageResultViewModel;

public abstract class FragmentAccountLinkageResultBinding extends ViewDataBinding {

    @NonNull
    public final
    com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton btnContinue;
    @NonNull
    public final
    com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvDescription;
    @NonNull
    public final
    com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView tvTitle;
    /**
     * Holds the model stored by a subclass's setModel; getModel returns it unchanged, or null
     * before any call.
     */
    @Bindable
    protected AccountLinkageResultViewModel mModel;

    /**
     * Tells the base class how many observable fields to expect, then stores the already located
     * views as final fields.
     */
    protected FragmentAccountLinkageResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton btnContinue
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView tvDescription
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.result.AccountLinkageResultViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.accountlinkage.result.AccountLinkageResultViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAccountLinkageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountLinkageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountLinkageResultBinding>inflateInternal(inflater, R.layout.fragment_account_linkage_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccountLinkageResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountLinkageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountLinkageResultBinding>inflateInternal(inflater, R.layout.fragment_account_linkage_result, null, false, component);
    }
    @NonNull
    public static FragmentAccountLinkageResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountLinkageResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this layout id to this type.
        return (FragmentAccountLinkageResultBinding)bind(component, view, R.layout.fragment_account_linkage_result);
    }
}
