/*
 * Binds the item_app_configurator_detail_image layout: a RelativeLayout gallery item and a product
 * image under a ConstraintLayout root. inflate passes the new root to bind, which looks both views
 * up by id and returns the binding, or throws a NullPointerException naming the absent id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemAppConfiguratorDetailImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appProductGalleryItemLayout;

  @NonNull
  public final ImageView appProductImage;

  private ItemAppConfiguratorDetailImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appProductGalleryItemLayout, @NonNull ImageView appProductImage) {
    this.rootView = rootView;
    this.appProductGalleryItemLayout = appProductGalleryItemLayout;
    this.appProductImage = appProductImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, the ancestor of both bound children.
    return rootView;
  }

  @NonNull
  public static ItemAppConfiguratorDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppConfiguratorDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by hand below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_configurator_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppConfiguratorDetailImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If the gallery item layout is missing, its id is reported even when the image is missing
    // too. The image's id is reported only once the layout was found.
    missingId: {
      id = R.id.app_product_gallery_item_layout;
      RelativeLayout appProductGalleryItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (appProductGalleryItemLayout == null) {
        break missingId;
      }

      id = R.id.app_product_image;
      ImageView appProductImage = ViewBindings.findChildViewById(rootView, id);
      if (appProductImage == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast with ClassCastException.
      return new ItemAppConfiguratorDetailImageBinding((ConstraintLayout) rootView,
          appProductGalleryItemLayout, appProductImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
