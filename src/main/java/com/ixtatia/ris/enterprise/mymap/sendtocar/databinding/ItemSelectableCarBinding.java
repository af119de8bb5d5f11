/*
 * Base binding for the item_selectable_car layout. It exposes the loading spinner view and a
 * bindable SelectableCarItem, and its static inflate and bind factories all resolve through
 * ViewDataBinding using this layout id. getItem only returns mItem, so a subclass's setItem has to
 * assign that field for getItem to reflect it.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.SelectableCarItem;

public abstract class ItemSelectableCarBinding extends ViewDataBinding {

    @NonNull
    public final MBLoadingSpinner spinnerItem;

    @Bindable
    protected SelectableCarItem mItem;

    /**
     * _localFieldCount is the number of observable registration slots the concrete subclass uses.
     */
    protected ItemSelectableCarBinding(Object _bindingComponent, View _root, int _localFieldCount, MBLoadingSpinner spinnerItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerItem = spinnerItem;
    }

    public abstract void setItem(@Nullable SelectableCarItem item);

    @Nullable
    public SelectableCarItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSelectableCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectableCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSelectableCarBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_selectable_car, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSelectableCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectableCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root is returned detached and gets
        // no layout params from a parent.
        return ViewDataBinding.<ItemSelectableCarBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_selectable_car, null, false, component);
    }

    @NonNull
    public static ItemSelectableCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectableCarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_selectable_car layout; the result is cast to this
        // type.
        return (ItemSelectableCarBinding)bind(component, view, com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_selectable_car);
    }

}
