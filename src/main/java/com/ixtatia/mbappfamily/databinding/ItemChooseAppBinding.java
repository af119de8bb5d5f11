/*
 * Exposes the icon, rounded icon container, description and name views of the app-chooser row
 * together with the bound AppChooserItem, plus static factories tied to R.layout.item_choose_app.
 * The factories without a component forward the default binding component to the overloads that
 * take one. Those call ViewDataBinding's inflation or binding for the layout, and the instance
 * returned there implements setItem.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.familyapps.AppChooserItem;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

public abstract class ItemChooseAppBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final CardView roundedIconContainer;

    @NonNull
    public final MBBody2TextView tvDescription;

    @NonNull
    public final MBSubtitle1TextView tvName;

    /**
     * Set only by the concrete class's setItem and returned by getItem; it is null until an item
     * is bound.
     */
    @Bindable
    protected AppChooserItem mItem;

    /**
     * Stores the views passed in by the subclass; roundedIconContainer arrives there found by its
     * id instead of a binding tag.
     */
    protected ItemChooseAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, CardView roundedIconContainer, MBBody2TextView tvDescription, MBSubtitle1TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.roundedIconContainer = roundedIconContainer;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable AppChooserItem item);

    @Nullable
    public AppChooserItem getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false, root supplies layout parameters only and the caller adds the view
     * itself.
     */
    @NonNull
    public static ItemChooseAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChooseAppBinding>inflateInternal(inflater, R.layout.item_choose_app, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the row is created detached and without container layout parameters.
     */
    @NonNull
    public static ItemChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemChooseAppBinding>inflateInternal(inflater, R.layout.item_choose_app, null, false, component);
    }

    /**
     * The view must be the root of item_choose_app for the cast below to hold.
     */
    public static ItemChooseAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChooseAppBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChooseAppBinding)bind(component, view, R.layout.item_choose_app);
    }
}
