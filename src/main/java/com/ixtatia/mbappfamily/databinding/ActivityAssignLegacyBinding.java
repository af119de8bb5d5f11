/*
 * Typed access to the activity_assign_legacy layout and its model variable of type
 * AssignLegacyViewModel. The static inflate and bind methods build the concrete binding through
 * ViewDataBinding with the default binding component. Subclasses implement setModel, and getModel
 * returns the last stored mModel, which may be null.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleassignment.legacy.AssignLegacyViewModel;

public abstract class ActivityAssignLegacyBinding extends ViewDataBinding {
    @Bindable
    protected AssignLegacyViewModel mModel;

    protected ActivityAssignLegacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable AssignLegacyViewModel model);

    @Nullable
    public AssignLegacyViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAssignLegacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; when it is false, root
        // only contributes layout parameters.
        return ViewDataBinding.<ActivityAssignLegacyBinding>inflateInternal(inflater, R.layout.activity_assign_legacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssignLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityAssignLegacyBinding>inflateInternal(inflater, R.layout.activity_assign_legacy, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAssignLegacyBinding bind(@NonNull View view) {
        // Binds an existing view inflated from activity_assign_legacy rather than creating a new
        // one.
        return (ActivityAssignLegacyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_assign_legacy);
    }
}
