/*
 * Keeps the bindable PictureGalleryItem for the item_picture_gallery layout and provides static
 * factories for its binding. The factories either inflate item_picture_gallery or attach to a view
 * already built from it. Overloads without a component fill in the default binding component and
 * forward to the deprecated overloads, which pass the layout id to the base class. The item field
 * is set only through the subclass's setItem and is returned unchanged by getItem.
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
 * Data-binding class for item_picture_gallery; a concrete subclass binds the variables into the layout.
 */
public abstract class ItemPictureGalleryBinding extends ViewDataBinding {
  /**
   * Stays null until setItem runs, so getItem may return null.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem mItem;

  protected ItemPictureGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPictureGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ItemPictureGalleryBinding>inflateInternal(inflater, R.layout.item_picture_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemPictureGalleryBinding>inflateInternal(inflater, R.layout.item_picture_gallery, null, false, component);
  }

  public static ItemPictureGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPictureGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_picture_gallery on the view and casts it to this type.
    return (ItemPictureGalleryBinding)bind(component, view, R.layout.item_picture_gallery);
  }
}
