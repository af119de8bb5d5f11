/*
 * Holds typed references to an inflated title layout: its root ConstraintLayout and the TextView
 * inside it. Both inflate overloads end in bind, which finds and checks that child once.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemAppConfiguratorTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appProductGroupTitle;

  private ItemAppConfiguratorTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appProductGroupTitle) {
    this.rootView = rootView;
    this.appProductGroupTitle = appProductGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppConfiguratorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppConfiguratorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own view; attaching is
    // done by hand just below when asked.
    View root = inflater.inflate(R.layout.item_app_configurator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppConfiguratorTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView appProductGroupTitle = ViewBindings.findChildViewById(rootView, id = R.id.app_product_group_title);
      if (appProductGroupTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here even when the child exists.
      return new ItemAppConfiguratorTitleBinding((ConstraintLayout) rootView, appProductGroupTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing title yields a message
    // ending in :id/app_product_group_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
