/*
 * Gives typed access to the single ComposeView of the custom_view_compose_wrapper layout through
 * the data-binding base class. The inflate overloads that take no component pass DataBindingUtil's
 * default component on to the deprecated overloads. Those hand the layout id to inflateInternal.
 * The bind overloads follow the same pattern through the base bind call. Because the class is
 * abstract, every object these methods return is an instance of a concrete subclass.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for custom_view_compose_wrapper: the views with an id, written in the form of its generated Impl.
 */
public abstract class CustomViewComposeWrapperBinding extends ViewDataBinding {
// views
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    /**
     * The observed-slot count goes straight to the base constructor. The ComposeView is whatever
     * view the subclass found for it, stored as given and never reassigned.
     */
    protected CustomViewComposeWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
    /**
     * Same as the four-argument overload, with DataBindingUtil's default binding component filled
     * in.
     */
    @NonNull
    public static CustomViewComposeWrapperBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomViewComposeWrapperBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<CustomViewComposeWrapperBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.fueling.R.layout.custom_view_compose_wrapper, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and without attaching, using the default binding component.
     */
    @NonNull
    public static CustomViewComposeWrapperBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomViewComposeWrapperBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<CustomViewComposeWrapperBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.fueling.R.layout.custom_view_compose_wrapper, null, false, bindingComponent);
    }

    public static CustomViewComposeWrapperBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast on the base bind result assumes the view was inflated from
     * custom_view_compose_wrapper.
     */
    @Deprecated
    public static CustomViewComposeWrapperBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CustomViewComposeWrapperBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.fueling.R.layout.custom_view_compose_wrapper);
    }
}
