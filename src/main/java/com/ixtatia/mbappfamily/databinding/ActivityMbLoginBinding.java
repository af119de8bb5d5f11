/*
 * Gives callers two ways into the login layout. inflate creates new views from activity_mb_login,
 * and bind wraps a view tree already inflated from it. Both return the binding the data binding
 * library builds for that layout, typed as this class. The constructor's field assignments finish
 * before the subclass caches its own views and calls invalidateAll.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.login.MBLoginViewModel;

/**
 * View references for the activity_mb_login layout (the login steps' container, the stage selector and the
 * progress) plus the bindable model. ActivityMbLoginBindingImpl evaluates the expressions.
 */
public abstract class ActivityMbLoginBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout loginContentContainer;
    @NonNull
    public final ProgressBar progressLogin;
    @NonNull
    public final TextView tvStageSelector;
    @Bindable
    protected MBLoginViewModel mModel;

    protected ActivityMbLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout loginContentContainer, ProgressBar progressLogin, TextView tvStageSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginContentContainer = loginContentContainer;
        this.progressLogin = progressLogin;
        this.tvStageSelector = tvStageSelector;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so the views
     * refresh on the next pass.
     */
    public abstract void setModel(@Nullable MBLoginViewModel model);

    @Nullable
    public MBLoginViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityMbLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent that is set through DataBindingUtil. That
        // component may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMbLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the inflated root view,
        // and the view is not added to root.
        return ViewDataBinding.<ActivityMbLoginBinding>inflateInternal(inflater, R.layout.activity_mb_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMbLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMbLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout_ attributes on the layout's root element are not
        // applied.
        return ViewDataBinding.<ActivityMbLoginBinding>inflateInternal(inflater, R.layout.activity_mb_login, null, false, component);
    }

    public static ActivityMbLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMbLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from activity_mb_login.
        return (ActivityMbLoginBinding)bind(component, view, R.layout.activity_mb_login);
    }
}
