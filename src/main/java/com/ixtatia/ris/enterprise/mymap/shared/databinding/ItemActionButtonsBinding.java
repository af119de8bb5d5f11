/*
 * Abstract binding for the item_action_buttons layout. It holds the four text views (route,
 * sendToCar, share, walking) and the bindable ActionButtonsItem, which a concrete subclass applies
 * in setItem. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout, and
 * every bind overload ends in the three-argument bind. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem;

public abstract class ItemActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final MBSubtitle2TextView route;
    @NonNull
    public final MBSubtitle2TextView sendToCar;
    @NonNull
    public final MBSubtitle2TextView share;
    @NonNull
    public final MBSubtitle2TextView walking;
    /**
     * Written by the subclass's setItem and read back through getItem. It stays null until an item
     * is set.
     */
    @Bindable
    protected ActionButtonsItem mItem;

    /**
     * _localFieldCount comes from the subclass and sizes how many observable fields it can
     * register.
     */
    protected ItemActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MBSubtitle2TextView route, MBSubtitle2TextView sendToCar, MBSubtitle2TextView share,
        MBSubtitle2TextView walking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.route = route;
        this.sendToCar = sendToCar;
        this.share = share;
        this.walking = walking;
    }

    public abstract void setItem(@Nullable ActionButtonsItem item);

    @Nullable
    public ActionButtonsItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemActionButtonsBinding>inflateInternal(inflater, R.layout.item_action_buttons, root, attachToRoot, component);
    }

    @NonNull
    public static ItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller has to add the root view
        // itself.
        return ViewDataBinding.<ItemActionButtonsBinding>inflateInternal(inflater, R.layout.item_action_buttons, null, false, component);
    }

    public static ItemActionButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_action_buttons layout for the result to be this
        // binding type.
        return (ItemActionButtonsBinding)bind(component, view, R.layout.item_action_buttons);
    }
}
