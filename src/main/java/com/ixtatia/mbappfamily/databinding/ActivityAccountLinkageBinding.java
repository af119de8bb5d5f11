/*
 * Typed access to the activity_account_linkage layout and its model variable of type
 * AccountLinkageViewModel. The static inflate and bind methods create the concrete binding through
 * ViewDataBinding with the default binding component. Subclasses supply setModel, and getModel
 * returns whatever was last stored in mModel.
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
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageViewModel;

public abstract class ActivityAccountLinkageBinding extends ViewDataBinding {
    @Bindable
    protected AccountLinkageViewModel mModel;

    protected ActivityAccountLinkageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable AccountLinkageViewModel model);

    @Nullable
    public AccountLinkageViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAccountLinkageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<ActivityAccountLinkageBinding>inflateInternal(inflater, R.layout.activity_account_linkage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountLinkageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view is created without parent layout parameters and is
        // not attached anywhere.
        return ViewDataBinding.<ActivityAccountLinkageBinding>inflateInternal(inflater, R.layout.activity_account_linkage, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountLinkageBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from activity_account_linkage instead of
        // inflating a new one.
        return (ActivityAccountLinkageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_account_linkage);
    }
}
