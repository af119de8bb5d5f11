/*
 * Declares the typed binding for the provided-by row layout. Its two MBBody2TextView views are
 * exposed as fields, the bound ProvidedByItem is held in mItem, and static inflate and bind
 * factories are tied to R.layout.item_provided_by. The abstract setItem is implemented by a
 * concrete subclass that the data binding library creates from inflateInternal or bind. getItem
 * returns whatever was last stored, or null before any set.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ProvidedByItem;

public abstract class ItemProvidedByBinding extends ViewDataBinding {

  @NonNull
  public final MBBody2TextView contentProvider;
  @NonNull
  public final MBBody2TextView providedBy;
  @Bindable
  protected ProvidedByItem mItem;

  protected ItemProvidedByBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBBody2TextView contentProvider, MBBody2TextView providedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentProvider = contentProvider;
    this.providedBy = providedBy;
  }

  public abstract void setItem(@Nullable ProvidedByItem item);

  @Nullable
  public ProvidedByItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProvidedByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the deprecated overload below otherwise
    // takes explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProvidedByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProvidedByBinding>inflateInternal(inflater, R.layout.item_provided_by, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProvidedByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProvidedByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout
    // params are not taken from any parent.
    return ViewDataBinding.<ItemProvidedByBinding>inflateInternal(inflater, R.layout.item_provided_by, null, false, component);
  }

  public static ItemProvidedByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProvidedByBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type. The view is expected to be a root inflated from
    // item_provided_by.
    return (ItemProvidedByBinding)bind(component, view, R.layout.item_provided_by);
  }
}
