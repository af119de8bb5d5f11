/*
 * Declares the abstract binding for the service-activation success layout: it holds the layout's
 * three views and the bindable model field, and its static factories inflate or bind that layout
 * through ViewDataBinding. Writing the model and updating the views are left to the concrete
 * subclass.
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

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.success.ServiceActivationSuccessViewModel;

public abstract class FragmentServiceActivationSuccessBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconCheckMark;
    @NonNull
    public final MBBody1TextView textSuccessDetails;
    @NonNull
    public final MBSubtitle1TextView textSuccessHeadline;
    /**
     * Written by the subclass's setModel; it stays null until a model is set.
     */
    @Bindable
    protected ServiceActivationSuccessViewModel mModel;

    /**
     * _localFieldCount is the number of observed fields the concrete subclass tracks; the views
     * arrive already cast from the mapped bindings.
     */
    protected FragmentServiceActivationSuccessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView iconCheckMark, MBBody1TextView textSuccessDetails,
        MBSubtitle1TextView textSuccessHeadline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconCheckMark = iconCheckMark;
        this.textSuccessDetails = textSuccessDetails;
        this.textSuccessHeadline = textSuccessHeadline;
    }

    public abstract void setModel(@Nullable ServiceActivationSuccessViewModel Model);

    @Nullable
    public ServiceActivationSuccessViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentServiceActivationSuccessBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component; the overloads
        // that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentServiceActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentServiceActivationSuccessBinding>inflateInternal(inflater, R.layout.fragment_service_activation_success, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentServiceActivationSuccessBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentServiceActivationSuccessBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentServiceActivationSuccessBinding>inflateInternal(inflater, R.layout.fragment_service_activation_success, null, false, component);
    }

    @NonNull
    public static FragmentServiceActivationSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentServiceActivationSuccessBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an existing view that was inflated from this layout and casts the result to this
        // type.
        return (FragmentServiceActivationSuccessBinding)bind(component, view, R.layout.fragment_service_activation_success);
    }
}
