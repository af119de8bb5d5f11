/*
 * Declares the typed binding for the violations-list layout. It holds references to that layout's
 * views, including the included title bar's binding, and a bindable view model slot that a
 * concrete subclass fills through setViewModel. The static inflate and bind factories create a
 * binding for that layout, or attach one to a view already inflated from it. Each overload without
 * a component delegates to the one that takes a component, passing the default binding component.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

public abstract class FragmentViolationsListBinding extends ViewDataBinding {
    @NonNull
    public final MBSecondaryButton btnDeleteAll;
    @NonNull
    public final View dividerTitle;
    @NonNull
    public final ImageView ivNoViolations;
    @NonNull
    public final MBLoadingSpinner progressBar;
    @NonNull
    public final RecyclerView recyclerGfViolations;
    @NonNull
    public final View shadowBottom;
    @NonNull
    public final SwipeRefreshLayout srGfViolations;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final MBSubtitle1TextView tvNoViolations;
    /**
     * Written only by subclasses through setViewModel. getViewModel returns it as stored, which is
     * null until a model is set.
     */
    @Bindable
    protected ViolationsListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the concrete subclass tracks. The view
     * references are assigned once here and are final afterwards.
     */
    protected FragmentViolationsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MBSecondaryButton btnDeleteAll, View dividerTitle, ImageView ivNoViolations,
        MBLoadingSpinner progressBar, RecyclerView recyclerGfViolations, View shadowBottom,
        SwipeRefreshLayout srGfViolations, LayoutTitleBarBinding titleBar,
        MBSubtitle1TextView tvNoViolations) {
        super( _bindingComponent, _root, _localFieldCount);
        this.btnDeleteAll = btnDeleteAll;
        this.dividerTitle = dividerTitle;
        this.ivNoViolations = ivNoViolations;
        this.progressBar = progressBar;
        this.recyclerGfViolations = recyclerGfViolations;
        this.shadowBottom = shadowBottom;
        this.srGfViolations = srGfViolations;
        this.titleBar = titleBar;
        this.tvNoViolations = tvNoViolations;
    }
    public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListViewModel viewModel);
    @Nullable
    public com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentViolationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentViolationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_violations_list and builds the concrete binding for
        // it. With attachToRoot true, the new view is added to root.
        return ViewDataBinding.<FragmentViolationsListBinding>inflateInternal(inflater, R.layout.fragment_violations_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentViolationsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentViolationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the new view is not attached anywhere and no parent
        // supplies its layout params.
        return ViewDataBinding.<FragmentViolationsListBinding>inflateInternal(inflater, R.layout.fragment_violations_list, null, false, component);
    }
    public static FragmentViolationsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentViolationsListBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for this layout from a view that is already inflated, and casts the
        // result to this type.
        return (FragmentViolationsListBinding)bind(component, view, R.layout.fragment_violations_list);
    }
}
