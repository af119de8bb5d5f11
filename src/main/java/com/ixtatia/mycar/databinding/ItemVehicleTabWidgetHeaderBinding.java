/*
 * Wraps one inflated item_vehicle_tab_widget_header view tree, rooted at a ConstraintLayout,
 * exposing a top Space and an overline header text view. inflate creates the tree and delegates to
 * bind, which finds both children by id and throws a NullPointerException naming whichever is
 * absent first.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;

public final class ItemVehicleTabWidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final MBOverlineTextView tvHeader;

  private ItemVehicleTabWidgetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space topSpace, @NonNull MBOverlineTextView tvHeader) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTabWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTabWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle_tab_widget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTabWidgetHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // top_space is checked before tv_header, so when both are missing only top_space is reported.
    missingId: {
      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_header;
      MBOverlineTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Runs only when both views are found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemVehicleTabWidgetHeaderBinding((ConstraintLayout) rootView, topSpace, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
