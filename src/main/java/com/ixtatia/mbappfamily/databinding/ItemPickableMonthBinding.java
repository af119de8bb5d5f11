/*
 * Base binding for an item_pickable_month row: one TextView, tvMonth, plus the PickableMonthItem
 * it represents, which is kept in mModel and set by a subclass through setModel.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.views.monthpicker.PickableMonthItem;

public abstract class ItemPickableMonthBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMonth;

    @Bindable
    protected PickableMonthItem mModel;

    /**
     * Stores the TextView that the subclass picked from its mapped array. _localFieldCount goes to
     * the superclass.
     */
    protected ItemPickableMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMonth = tvMonth;
    }

    public abstract void setModel(@Nullable PickableMonthItem model);

    @Nullable
    public PickableMonthItem getModel() {
        // Null until a model has been set.
        return mModel;
    }

    @NonNull
    public static ItemPickableMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemPickableMonthBinding>inflateInternal(inflater, R.layout.item_pickable_month, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPickableMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller places the row itself.
        return ViewDataBinding.<ItemPickableMonthBinding>inflateInternal(inflater, R.layout.item_pickable_month, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPickableMonthBinding bind(@NonNull View view) {
        // Works only on a view inflated from item_pickable_month, since the result is cast to this
        // type.
        return (ItemPickableMonthBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pickable_month);
    }
}
