/*
 * Declares the binding type for the verification layout. No views are exposed, a
 * VerificationViewModel sits behind the @Bindable model property, and the inflate and bind helpers
 * always use the default DataBindingComponent and R.layout.activity_verification.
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
import com.ixtatia.mbappfamily.profile.verification.VerificationViewModel;

public abstract class ActivityVerificationBinding extends ViewDataBinding {
    @Bindable
    protected VerificationViewModel mModel;

    /**
     * Passes only the local field count, since this layout exposes no view fields.
     */
    protected ActivityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable VerificationViewModel model);

    @Nullable
    public VerificationViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached.
        return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVerificationBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_verification.
        return (ActivityVerificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_verification);
    }
}
