/*
 * The concrete binding's constructor hands the update button and description view to this class,
 * which keeps them as public final fields and stores the ForceUpdateViewModel in mModel. Each
 * inflate and bind overload without a component argument forwards to its deprecated counterpart,
 * passing DataBindingUtil's default component. The deprecated overloads then resolve the concrete
 * binding from the layout id.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;

/**
 * View references for the activity_force_update layout plus the bindable model.
 * ActivityForceUpdateBindingImpl evaluates the expressions.
 */
public abstract class ActivityForceUpdateBinding extends ViewDataBinding {
    /**
     * executeBindings in the Impl sets this button's visibility from the model's updateVisible and
     * attaches its click listener.
     */
    @NonNull
    public final MBPrimaryTextButton btnUpdate;
    /**
     * Shows the model's updateDescriptionText value.
     */
    @NonNull
    public final TextView tvDescription;
    @Bindable
    protected ForceUpdateViewModel mModel;

    /**
     * _localFieldCount sizes the base class's observer slots; the Impl passes 2, one per LiveData
     * it watches.
     */
    protected ActivityForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MBPrimaryTextButton btnUpdate, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdate = btnUpdate;
        this.tvDescription = tvDescription;
    }

    public abstract void setModel(@Nullable ForceUpdateViewModel model);

    @Nullable
    public ForceUpdateViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component replaces the default DataBindingComponent that supplies binding adapters for
        // this inflation.
        return ViewDataBinding.<ActivityForceUpdateBinding>inflateInternal(inflater, R.layout.activity_force_update, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above but with a caller-chosen component.
        return ViewDataBinding.<ActivityForceUpdateBinding>inflateInternal(inflater, R.layout.activity_force_update, null, false, component);
    }

    public static ActivityForceUpdateBinding bind(@NonNull View view) {
        // Binds a view of this layout that already exists instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to an ActivityForceUpdateBinding subclass.
        return (ActivityForceUpdateBinding)bind(component, view, R.layout.activity_force_update);
    }
}
