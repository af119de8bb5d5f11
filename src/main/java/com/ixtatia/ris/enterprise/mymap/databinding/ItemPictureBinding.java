/*
 * Holds the bindable PictureItem for the item_picture layout and offers static ways to get a
 * binding for it. A binding comes either from inflating item_picture or from attaching to a view
 * that is already inflated. The short overloads supply the default binding component and delegate
 * to the deprecated ones that take it, which pass the layout id to the base class. The subclass's
 * setItem writes the item field and getItem reads it back.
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
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Data-binding class for item_picture; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemPictureBinding extends ViewDataBinding {
  /**
   * Null until setItem is called, so getItem can return null.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.poi.PictureItem mItem;

  protected ItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.poi.PictureItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.poi.PictureItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemPictureBinding>inflateInternal(inflater, R.layout.item_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created detached.
    return ViewDataBinding.<ItemPictureBinding>inflateInternal(inflater, R.layout.item_picture, null, false, component);
  }

  public static ItemPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against item_picture and casts the base class's result to this type.
    return (ItemPictureBinding)bind(component, view, R.layout.item_picture);
  }
}
