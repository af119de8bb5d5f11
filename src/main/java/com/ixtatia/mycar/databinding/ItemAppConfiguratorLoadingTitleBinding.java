/*
 * Holds typed references to an inflated loading-title layout: its root ConstraintLayout and the
 * LightingFlowView inside it. Both inflate overloads build the view tree and pass it to bind. bind
 * finds the child once, checks that it exists and stores it, so callers use fields instead of
 * repeated lookups.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.loading.LightingFlowView;

public final class ItemAppConfiguratorLoadingTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightingFlowView appProductIcon;

  private ItemAppConfiguratorLoadingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightingFlowView appProductIcon) {
    this.rootView = rootView;
    this.appProductIcon = appProductIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppConfiguratorLoadingTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams, so
    // whoever adds this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppConfiguratorLoadingTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the call returns the layout's root rather than the parent, and
    // the parent only supplies LayoutParams. If attachToParent is true while the parent is null,
    // the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_app_configurator_loading_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppConfiguratorLoadingTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LightingFlowView appProductIcon = ViewBindings.findChildViewById(rootView, id = R.id.app_product_icon);
      if (appProductIcon == null) {
        break missingId;
      }

      return new ItemAppConfiguratorLoadingTitleBinding((ConstraintLayout) rootView, appProductIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
