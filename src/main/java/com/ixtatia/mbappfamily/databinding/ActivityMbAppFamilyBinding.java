/*
 * Declares the views and factory methods for the app family activity layout: a content frame, a
 * main progress spinner, the screen container and a toolbar, plus a bindable MBAppFamilyViewModel.
 * Subclasses implement setModel, and the inflate and bind methods create or attach a binding for
 * activity_mb_app_family, using the default binding component unless one is passed.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.menu.MBAppFamilyViewModel;
import com.ixtatia.mbuikit.menu.toolbar.AppFamilyToolbarView;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;

public abstract class ActivityMbAppFamilyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final MBSpinner mainProgressBar;
    @NonNull
    public final ConstraintLayout screenContainer;
    @NonNull
    public final AppFamilyToolbarView toolbar;

    /**
     * Read by getModel and written by the subclass's setModel.
     */
    @Bindable
    protected MBAppFamilyViewModel mModel;

    protected ActivityMbAppFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentContainer, MBSpinner mainProgressBar, ConstraintLayout screenContainer,
        AppFamilyToolbarView toolbar) {
        // _localFieldCount sets how many observable slots the subclass can register; the views are
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.mainProgressBar = mainProgressBar;
        this.screenContainer = screenContainer;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable MBAppFamilyViewModel model);

    @Nullable
    public MBAppFamilyViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityMbAppFamilyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMbAppFamilyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates into root and attaches the result only when attachToRoot is true.
        return ViewDataBinding.<ActivityMbAppFamilyBinding>inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.activity_mb_app_family, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMbAppFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMbAppFamilyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the returned root view is attached nowhere until the caller
        // adds it.
        return ViewDataBinding.<ActivityMbAppFamilyBinding>inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.activity_mb_app_family, null, false, component);
    }

    @NonNull
    public static ActivityMbAppFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMbAppFamilyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view is the root of an activity_mb_app_family hierarchy.
        return (ActivityMbAppFamilyBinding)bind(component, view, com.ixtatia.mbappfamily.R.layout.activity_mb_app_family);
    }
}
