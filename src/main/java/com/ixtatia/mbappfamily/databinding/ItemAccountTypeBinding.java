/*
 * Declares the views and the model field of the account type row binding. Static factories inflate
 * R.layout.item_account_type, or bind an existing view, and cast the result to this type. The
 * concrete subclass supplies setModel and the view updates.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public abstract class ItemAccountTypeBinding extends ViewDataBinding {

    // views
    public final ImageView ivArrow;
    public final ImageView ivIcon;
    public final MBBody2TextView tvHint;

    // variables
    @Bindable
    protected AccountTypeItem mModel;

    /**
     * _localFieldCount tells the base class how many observer slots to reserve for the observables
     * the subclass registers.
     */
    protected ItemAccountTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivIcon, MBBody2TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvHint = tvHint;
    }

    //getters and setters
    public AccountTypeItem getModel() {
        return mModel;
    }
    /**
     * The implementation in this package stores the model, sets a dirty bit and requests a rebind
     * rather than updating views at once.
     */
    public abstract void setModel(@Nullable AccountTypeItem Model);

    @NonNull
    public static ItemAccountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; the four-argument overload lets
        // a caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAccountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAccountTypeBinding) ViewDataBinding.<ItemAccountTypeBinding>inflateInternal(inflater, R.layout.item_account_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAccountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return (ItemAccountTypeBinding) ViewDataBinding.<ItemAccountTypeBinding>inflateInternal(inflater, R.layout.item_account_type, null, false, bindingComponent);
    }
    public static ItemAccountTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAccountTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_account_type instead of inflating a new one.
        return (ItemAccountTypeBinding)bind(bindingComponent, view, R.layout.item_account_type);
    }
}
