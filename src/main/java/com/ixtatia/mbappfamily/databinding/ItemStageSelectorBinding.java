/*
 * Declares the views and the model variable of the stage selector row, plus static factories that
 * inflate layout item_stage_selector or bind an existing view to it. The row holds a selected
 * indicator view and a display-name text view. Factories without a component argument delegate
 * with DataBindingUtil's default component to deprecated overloads, which cast the result of
 * inflateInternal or bind. A concrete subclass implements setModel and the view updates.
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

public abstract class ItemStageSelectorBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View selectedIndicator;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView textViewStageDisplayName;
    // variables
    @Bindable
    @Nullable
    protected com.ixtatia.mbappfamily.stageselector.StageItem mModel;

    // methods
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.stageselector.StageItem Model);
    public com.ixtatia.mbappfamily.stageselector.StageItem getModel() {
        return mModel;
    }

    /**
     * Views come in the order indicator, then name; the subclass takes them from bindings[2] and
     * bindings[1].
     */
    protected ItemStageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View selectedIndicator
        , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView textViewStageDisplayName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIndicator = selectedIndicator;
        this.textViewStageDisplayName = textViewStageDisplayName;
    }

    /**
     * attachToParent decides whether parent receives the row or only supplies its layout params.
     */
    public static @NonNull ItemStageSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStageSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemStageSelectorBinding)ViewDataBinding.inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.item_stage_selector, parent, attachToParent, bindingComponent);
    }
    public static @NonNull ItemStageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent; the row gets no container layout params until it is added.
        return (ItemStageSelectorBinding)ViewDataBinding.inflateInternal(inflater, com.ixtatia.mbappfamily.R.layout.item_stage_selector, null, false, bindingComponent);
    }
    public static @NonNull ItemStageSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStageSelectorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; it must come from layout item_stage_selector.
        return (ItemStageSelectorBinding)bind(bindingComponent, view, com.ixtatia.mbappfamily.R.layout.item_stage_selector);
    }
}
