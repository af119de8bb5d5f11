/*
 * Abstract data binding of the subscription cancellation layout. It holds the FrameLayout that
 * hosts a fragment and the bound view model, and ActivitySubscriptionCancellationBindingImpl
 * supplies setViewModel. The inflate and bind factories use DataBindingUtil's default component
 * and R.layout.activity_subscription_cancellation, which DataBinderMapperImpl turns into the Impl
 * once the root tag matches.
 */
package mercedesbenz.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import mercedesbenz.feature.common.R;

/**
 * Binding for activity_subscription_cancellation: the container of the cancellation screen.
 */
public abstract class ActivitySubscriptionCancellationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout subscriptionCancellationFragmentContainer;

    /**
     * Written by the subclass's setViewModel. getViewModel returns the last value set, or null.
     */
    @Bindable
    protected ViewModel mViewModel;

    protected ActivitySubscriptionCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout subscriptionCancellationFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionCancellationFragmentContainer = subscriptionCancellationFragmentContainer;
    }

    public abstract void setViewModel(@Nullable ViewModel viewModel);

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySubscriptionCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscriptionCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with the given component and, when attachToRoot is true, adds it to
        // root.
        return ViewDataBinding.<ActivitySubscriptionCancellationBinding>inflateInternal(inflater, R.layout.activity_subscription_cancellation, root, attachToRoot, component);
    }

    public static ActivitySubscriptionCancellationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubscriptionCancellationBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through DataBinderMapperImpl.getDataBinder, so a view whose tag is not
        // "layout/activity_subscription_cancellation_0" throws there.
        return (ActivitySubscriptionCancellationBinding) bind(component, view, R.layout.activity_subscription_cancellation);
    }
}
