/*
 * Abstract binding for the fetch-error list item layout. It holds the bindable FetchErrorItem and
 * offers static inflate and bind factories that all resolve to layout item_s2c_fetch_error. The
 * non-deprecated overloads pass DataBindingUtil's default component on to the deprecated ones, and
 * the concrete subclass supplies setItem.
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

import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.FetchErrorItem;

public abstract class ItemS2cFetchErrorBinding extends ViewDataBinding {
    /**
     * Protected so the subclass's setItem can assign it; getItem returns whatever was last set, or
     * null before any call.
     */
    @Bindable
    protected FetchErrorItem mItem;

    protected ItemS2cFetchErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable FetchErrorItem Item);

    @Nullable
    public FetchErrorItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemS2cFetchErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root supplies layout parameters, and attachToRoot
        // decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemS2cFetchErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed item layout and returns the binding for its root
        // view, typed by the caller's expected class.
        return ViewDataBinding.inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_s2c_fetch_error, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemS2cFetchErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemS2cFetchErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is not attached and no parent layout parameters are
        // applied.
        return ViewDataBinding.<ItemS2cFetchErrorBinding>inflateInternal(inflater, com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_s2c_fetch_error, null, false, bindingComponent);
    }
    @NonNull
    public static ItemS2cFetchErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemS2cFetchErrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from this layout; the cast assumes the view
        // really came from item_s2c_fetch_error.
        return (ItemS2cFetchErrorBinding)bind(bindingComponent, view, com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_s2c_fetch_error);
    }
}
