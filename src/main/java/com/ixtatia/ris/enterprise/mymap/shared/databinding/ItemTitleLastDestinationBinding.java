/*
 * Abstract binding for the item_title_last_destination layout. It exposes the enterIdManual
 * overline text view and a bindable TitleLastDestination item, and provides static inflate and
 * bind factories. Each factory without a component argument passes DataBindingUtil's default
 * component to its deprecated overload. That overload inflates or binds
 * R.layout.item_title_last_destination and returns the concrete binding.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ItemTitleLastDestinationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView enterIdManual;
    @Bindable
    protected com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination mItem;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass tracks. It is
     * handed straight to ViewDataBinding.
     */
    protected ItemTitleLastDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView enterIdManual) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterIdManual = enterIdManual;
    }
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination Item);
    @Nullable
    public com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTitleLastDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTitleLastDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot flag are passed through unchanged, so the caller decides
        // whether the row is added to root.
        return ViewDataBinding.<ItemTitleLastDestinationBinding>inflateInternal(inflater, R.layout.item_title_last_destination, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTitleLastDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTitleLastDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root has no layout parent
        // yet.
        return ViewDataBinding.<ItemTitleLastDestinationBinding>inflateInternal(inflater, R.layout.item_title_last_destination, null, false, component);
    }
    @NonNull
    public static ItemTitleLastDestinationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTitleLastDestinationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, and casts the result to this binding type for
        // R.layout.item_title_last_destination.
        return (ItemTitleLastDestinationBinding)bind(component, view, R.layout.item_title_last_destination);
    }
}
