/*
 * Binds the item_app_configurator_loading_item layout to four typed views under a ConstraintLayout
 * root: an arrow image, a LightingFlowView in the icon slot, an install text and a divider.
 * inflate creates the tree and passes its root to bind. bind resolves the four children by id and
 * builds the instance, or throws a NullPointerException naming the first id not found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.loading.LightingFlowView;

public final class ItemAppConfiguratorLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appProductArrow;

  /**
   * Uses the same id name as the installed item's icon, app_product_icon, but here it is bound to
   * a LightingFlowView rather than an ImageView.
   */
  @NonNull
  public final LightingFlowView appProductIcon;

  @NonNull
  public final TextView appProductInstall;

  @NonNull
  public final View itemAppDivider;

  private ItemAppConfiguratorLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appProductArrow, @NonNull LightingFlowView appProductIcon,
      @NonNull TextView appProductInstall, @NonNull View itemAppDivider) {
    this.rootView = rootView;
    this.appProductArrow = appProductArrow;
    this.appProductIcon = appProductIcon;
    this.appProductInstall = appProductInstall;
    this.itemAppDivider = itemAppDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppConfiguratorLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and its layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppConfiguratorLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView rather than by the inflater, so bind always receives the
    // layout's own root. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_app_configurator_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppConfiguratorLoadingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order is arrow, icon, install, divider, and the first absent view ends the search. For
    // example, a missing app_product_install leaves id equal to R.id.app_product_install, and
    // item_app_divider is never looked up.
    missingId: {
      id = R.id.app_product_arrow;
      ImageView appProductArrow = ViewBindings.findChildViewById(rootView, id);
      if (appProductArrow == null) {
        break missingId;
      }

      id = R.id.app_product_icon;
      LightingFlowView appProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (appProductIcon == null) {
        break missingId;
      }

      id = R.id.app_product_install;
      TextView appProductInstall = ViewBindings.findChildViewById(rootView, id);
      if (appProductInstall == null) {
        break missingId;
      }

      id = R.id.item_app_divider;
      View itemAppDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemAppDivider == null) {
        break missingId;
      }

      return new ItemAppConfiguratorLoadingItemBinding((ConstraintLayout) rootView, appProductArrow,
          appProductIcon, appProductInstall, itemAppDivider);
    }
    // The resolved name follows package:id/name, so the message names the missing view by its
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
