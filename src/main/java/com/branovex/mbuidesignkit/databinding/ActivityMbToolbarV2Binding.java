/*
 * Public entry points for binding the toolbar activity layout, exposing its content container and
 * toolbar as fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_mb_toolbar_v2. bind goes through the data binding mapper, which checks the
 * root view's tag before creating ActivityMbToolbarV2BindingImpl.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.widgets.toolbar.MBToolbar;

public abstract class ActivityMbToolbarV2Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainerV2;
    @NonNull
    public final MBToolbar toolbarV2;

    /**
     * The views arrive already looked up by the subclass; _localFieldCount is passed straight to
     * the base class.
     */
    protected ActivityMbToolbarV2Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentContainerV2, MBToolbar toolbarV2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainerV2 = contentContainerV2;
        this.toolbarV2 = toolbarV2;
    }

    @NonNull
    public static ActivityMbToolbarV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument fill it in with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMbToolbarV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMbToolbarV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mb_toolbar_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMbToolbarV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMbToolbarV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no layout params from a parent.
        return (ActivityMbToolbarV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mb_toolbar_v2, null, false, component);
    }

    public static ActivityMbToolbarV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMbToolbarV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding.bind returns; through DataBinderMapperImpl, a root whose
        // tag is not "layout/activity_mb_toolbar_v2_0" throws instead.
        return (ActivityMbToolbarV2Binding) bind(component, view, R.layout.activity_mb_toolbar_v2);
    }
}
