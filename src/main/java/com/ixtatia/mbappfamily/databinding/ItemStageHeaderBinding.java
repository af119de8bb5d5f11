/*
 * Declares the title view and the model variable of the stage header row, plus static factories
 * that inflate layout item_stage_header or bind an existing view to it. Overloads without a
 * component argument pass DataBindingUtil's default component to their deprecated twins. Those
 * twins cast the result of inflateInternal or bind to this type. A concrete subclass implements
 * setModel and writes the views from the model.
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

public abstract class ItemStageHeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView textViewStageTitle;
    // variables
    @Bindable
    @Nullable
    protected com.ixtatia.mbappfamily.stageselector.StageHeaderItem mModel;

    // methods
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.stageselector.StageHeaderItem Model);
    public com.ixtatia.mbappfamily.stageselector.StageHeaderItem getModel() {
        return mModel;
    }

    /**
     * _localFieldCount is the number of observable objects the subclass watches, passed on to the
     * base class.
     */
    protected ItemStageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView textViewStageTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewStageTitle = textViewStageTitle;
    }

    /**
     * attachToParent decides whether the inflated row is added to parent or only takes its layout
     * params.
     */
    public static @NonNull ItemStageHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStageHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemStageHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.item_stage_header, parent, attachToParent, bindingComponent);
    }
    public static @NonNull ItemStageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the row gets no container layout params until it is added
        // to one.
        return (ItemStageHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.item_stage_header, null, false, bindingComponent);
    }
    public static @NonNull ItemStageHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStageHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; it must come from layout item_stage_header.
        return (ItemStageHeaderBinding)bind(bindingComponent, view, com.ixtatia.mbappfamily.R.layout.item_stage_header);
    }
}
