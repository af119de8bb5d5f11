/*
 * Binds the grouped list row layout: a divider, an arrow icon and a title text inside a
 * ConstraintLayout root. inflate creates the row and forwards its root to bind. bind checks the
 * three children in order and throws naming the first absent one. The root is exposed twice,
 * through getRoot and as itemVehicleSetting.
 */
package com.ixtatia.ris.enterprise.rcp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.ris.enterprise.rcp.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

/**
 * A view binding for the {@code item_rcp_grouped_list.xml} layout.
 */
public final class ItemRcpGroupedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Alias of the root view, so callers can address the row container through its own field.
   */
  @NonNull
  public final ConstraintLayout itemVehicleSetting;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final MBBody1TextView tvLeafpageTitle;

  private ItemRcpGroupedListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout itemVehicleSetting, @NonNull ImageView ivArrowIcon,
      @NonNull MBBody1TextView tvLeafpageTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemVehicleSetting = itemVehicleSetting;
    this.ivArrowIcon = ivArrowIcon;
    this.tvLeafpageTitle = tvLeafpageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcpGroupedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcpGroupedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row layout params for that parent while leaving
    // attachment to the step below.
    View root = inflater.inflate(R.layout.item_rcp_grouped_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcpGroupedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken from rootView rather than searched for, since findChildViewById only inspects
      // rootView's descendants; a root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups.
      ConstraintLayout itemVehicleSetting = (ConstraintLayout) rootView;

      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_leafpage_title;
      MBBody1TextView tvLeafpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeafpageTitle == null) {
        break missingId;
      }

      return new ItemRcpGroupedListBinding((ConstraintLayout) rootView, divider,
          itemVehicleSetting, ivArrowIcon, tvLeafpageTitle);
    }
    // id is whichever of divider, iv_arrow_icon or tv_leafpage_title was looked up last; the root
    // cast never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
