/*
 * Gives typed access to the image button and the places text of the item_named_poi layout and
 * holds the CategoryButtonItem bound to them. The static inflate overloads create the tree, the
 * bind overloads wrap an existing view, and the short forms of each pass DataBindingUtil's default
 * component to the long ones. Those pass the layout id to ViewDataBinding, which resolves the
 * concrete binding. The view fields are set once; mItem changes only through the subclass's
 * setItem.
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
 * Data-binding class for item_named_poi; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemNamedPoiBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatImageView, so callers can use its AppCompat-specific API without a cast.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageButton;

  @NonNull
  public final android.widget.TextView textViewPlaces;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem mItem;

  protected ItemNamedPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imageButton,
      android.widget.TextView textViewPlaces) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.textViewPlaces = textViewPlaces;
  }

  /**
   * Abstract; the concrete subclass stores the item and decides how it reaches the two views.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNamedPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root only provides layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNamedPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNamedPoiBinding>inflateInternal(inflater, R.layout.item_named_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNamedPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNamedPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a container.
    return ViewDataBinding.<ItemNamedPoiBinding>inflateInternal(inflater, R.layout.item_named_poi, null, false, component);
  }

  @NonNull
  public static ItemNamedPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNamedPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_named_poi, whose id selects the binding.
    return (ItemNamedPoiBinding)bind(component, view, R.layout.item_named_poi);
  }
}
