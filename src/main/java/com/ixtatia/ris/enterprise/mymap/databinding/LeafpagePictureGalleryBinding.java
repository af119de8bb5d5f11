/*
 * Gives typed access to the carousel, title and page indicator of the picture gallery leaf page,
 * plus its gallery view model. Instances come from the static inflate and bind methods, which hand
 * leafpage_picture_gallery to the data-binding library; the overloads without a component use the
 * library default and delegate to the deprecated ones.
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
 * Data-binding class for leafpage_picture_gallery; a concrete subclass binds the variables into the layout.
 */
public abstract class LeafpagePictureGalleryBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView carousel;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView title;

  @NonNull
  public final com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView vpIndicator;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel mViewModel;

  protected LeafpagePictureGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView carousel,
      com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView title,
      com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView vpIndicator) {
    // The root and tracked-field count go to the base class before the three view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.title = title;
    this.vpIndicator = vpIndicator;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafpagePictureGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root, when present, lends layout parameters and is
    // attached to only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpagePictureGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafpagePictureGalleryBinding>inflateInternal(inflater, R.layout.leafpage_picture_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpagePictureGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpagePictureGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root.
    return ViewDataBinding.<LeafpagePictureGalleryBinding>inflateInternal(inflater, R.layout.leafpage_picture_gallery, null, false, component);
  }

  @NonNull
  public static LeafpagePictureGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpagePictureGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by this layout id, so the view must be this layout's root for
    // the cast to hold.
    return (LeafpagePictureGalleryBinding)bind(component, view, R.layout.leafpage_picture_gallery);
  }
}
