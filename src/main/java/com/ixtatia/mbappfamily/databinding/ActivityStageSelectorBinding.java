/*
 * Gives activity code the stage list's RecyclerView and the stage selector model. It creates
 * bindings for activity_stage_selector by inflating the layout or by wrapping a view already
 * inflated from it. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to its deprecated counterpart, and only those counterparts call ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel;

/**
 * View references for the activity_stage_selector layout (the list of regions and stages) plus the bindable
 * model. ActivityStageSelectorBindingImpl evaluates the expressions.
 */
public abstract class ActivityStageSelectorBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvStages;
    @Bindable
    protected StageSelectorViewModel mModel;

    /**
     * Assigns rvStages after the base constructor returns. The subclass passes the RecyclerView
     * already cast.
     */
    protected ActivityStageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvStages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvStages = rvStages;
    }

    /**
     * The implementation stores the model and decides which views depend on it.
     */
    public abstract void setModel(@Nullable StageSelectorViewModel model);

    @Nullable
    public StageSelectorViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityStageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<ActivityStageSelectorBinding>inflateInternal(inflater, R.layout.activity_stage_selector, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        return ViewDataBinding.<ActivityStageSelectorBinding>inflateInternal(inflater, R.layout.activity_stage_selector, null, false, component);
    }

    public static ActivityStageSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStageSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree came from activity_stage_selector.
        return (ActivityStageSelectorBinding)bind(component, view, R.layout.activity_stage_selector);
    }
}
