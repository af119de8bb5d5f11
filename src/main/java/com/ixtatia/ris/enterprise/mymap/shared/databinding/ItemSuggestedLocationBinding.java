/*
 * Declares the binding for item_suggested_location and exposes four views of the layout: three
 * text views and an image. It also carries one PlacesViewItem variable in mItem. The subtype finds
 * the views in the inflated layout and passes them to the constructor, which stores them in final
 * fields. setItem is left to the subtype, and getItem returns the stored item or null. The static
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * delegate to the overloads that pass the layout id to ViewDataBinding.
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

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Data-binding class for item_suggested_location; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemSuggestedLocationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView additionalInfo;

  @NonNull
  public final android.widget.ImageView imageViewPlaces;

  @NonNull
  public final android.widget.TextView textViewAddress;

  @NonNull
  public final android.widget.TextView textViewPlaces;

  /**
   * Stored by the subtype's setItem; the annotation gives item its BR id.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem mItem;

  /**
   * The arguments must follow this order. The three TextView arguments can be swapped without a
   * compile error, but the views would then land in the wrong fields.
   */
  protected ItemSuggestedLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView additionalInfo,
      android.widget.ImageView imageViewPlaces,
      android.widget.TextView textViewAddress,
      android.widget.TextView textViewPlaces) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfo = additionalInfo;
    this.imageViewPlaces = imageViewPlaces;
    this.textViewAddress = textViewAddress;
    this.textViewPlaces = textViewPlaces;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ItemSuggestedLocationBinding>inflateInternal(inflater, R.layout.item_suggested_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ItemSuggestedLocationBinding>inflateInternal(inflater, R.layout.item_suggested_location, null, false, component);
  }

  @NonNull
  public static ItemSuggestedLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestedLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must come from item_suggested_location.
    return (ItemSuggestedLocationBinding)bind(component, view, R.layout.item_suggested_location);
  }
}
