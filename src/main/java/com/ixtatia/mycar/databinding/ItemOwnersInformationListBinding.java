/*
 * Binds an owners-information list row: bind finds a divider, two icons and a title under a
 * ConstraintLayout root and also exposes that root under a second field name. A missing required
 * child ends binding with a NullPointerException naming its resource id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ItemOwnersInformationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemVehicleSetting;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivOwnerInfoIcon;

  @NonNull
  public final MBBody1TextView tvOwnerInfoTitle;

  private ItemOwnersInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout itemVehicleSetting,
      @NonNull ImageView ivArrowIcon, @NonNull ImageView ivOwnerInfoIcon,
      @NonNull MBBody1TextView tvOwnerInfoTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemVehicleSetting = itemVehicleSetting;
    this.ivArrowIcon = ivArrowIcon;
    this.ivOwnerInfoIcon = ivOwnerInfoIcon;
    this.tvOwnerInfoTitle = tvOwnerInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnersInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnersInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent-derived layout params and added only if asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_owners_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnersInformationListBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, for the error message if it is missing.
    int id;
    // Labeled block: each null lookup breaks out with id still holding the missing view's id,
    // skipping the return that needs all views present.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // itemVehicleSetting is not looked up but is the root itself, so it and getRoot() are the
      // same view; the cast throws ClassCastException if the root is another type.
      ConstraintLayout itemVehicleSetting = (ConstraintLayout) rootView;

      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_owner_info_icon;
      ImageView ivOwnerInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerInfoIcon == null) {
        break missingId;
      }

      // If the divider and both icons are found but the title is not, the block is left with id
      // equal to R.id.tv_owner_info_title.
      id = R.id.tv_owner_info_title;
      MBBody1TextView tvOwnerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerInfoTitle == null) {
        break missingId;
      }

      return new ItemOwnersInformationListBinding((ConstraintLayout) rootView, divider,
          itemVehicleSetting, ivArrowIcon, ivOwnerInfoIcon, tvOwnerInfoTitle);
    }
    // The resource name of the first missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
