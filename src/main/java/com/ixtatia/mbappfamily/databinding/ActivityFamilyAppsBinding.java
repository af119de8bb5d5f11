/*
 * Typed entry point for the activity_family_apps layout. Inflating or binding that layout returns
 * the concrete binding the data binding runtime selects by layout id. The
 * FamilyAppsActivityViewModel is kept in mModel for that subclass.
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
import com.ixtatia.mbappfamily.familyapps.FamilyAppsActivityViewModel;

public abstract class ActivityFamilyAppsBinding extends ViewDataBinding {
    @Bindable
    protected FamilyAppsActivityViewModel mModel;

    protected ActivityFamilyAppsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable FamilyAppsActivityViewModel model);

    @Nullable
    public FamilyAppsActivityViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityFamilyAppsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; with false root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityFamilyAppsBinding>inflateInternal(inflater, R.layout.activity_family_apps, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFamilyAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no container layout parameters and stays
        // detached.
        return ViewDataBinding.<ActivityFamilyAppsBinding>inflateInternal(inflater, R.layout.activity_family_apps, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFamilyAppsBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated.
        return (ActivityFamilyAppsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_family_apps);
    }
}
