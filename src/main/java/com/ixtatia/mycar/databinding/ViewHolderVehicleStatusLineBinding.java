/*
 * Binds the view_holder_vehicle_status_line layout: a ConstraintLayout root holding two
 * DoubleTextRow views, an info image and a line icon. inflate builds the tree, and bind looks up
 * the four children in the order bottom row, top row, info view, line icon. It stops at the first
 * missing one and throws with its resource name. viewHolderRangeRoot is the root itself, so it and
 * getRoot return one object.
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

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow.DoubleTextRow;

public final class ViewHolderVehicleStatusLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleTextRow doubleTextRowBottom;

  @NonNull
  public final DoubleTextRow doubleTextRowTop;

  @NonNull
  public final ImageView infoView;

  @NonNull
  public final ImageView lineIcon;

  /**
   * Same object as rootView; bind assigns it by cast from the root.
   */
  @NonNull
  public final ConstraintLayout viewHolderRangeRoot;

  private ViewHolderVehicleStatusLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleTextRow doubleTextRowBottom, @NonNull DoubleTextRow doubleTextRowTop,
      @NonNull ImageView infoView, @NonNull ImageView lineIcon,
      @NonNull ConstraintLayout viewHolderRangeRoot) {
    this.rootView = rootView;
    this.doubleTextRowBottom = doubleTextRowBottom;
    this.doubleTextRowTop = doubleTextRowTop;
    this.infoView = infoView;
    this.lineIcon = lineIcon;
    this.viewHolderRangeRoot = viewHolderRangeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderVehicleStatusLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderVehicleStatusLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after inflating
    // without attaching.
    View root = inflater.inflate(R.layout.view_holder_vehicle_status_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderVehicleStatusLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Lookups run in field order. If both rows were missing, only double_text_row_bottom would
      // be reported, since the first failure ends the block.
      id = R.id.double_text_row_bottom;
      DoubleTextRow doubleTextRowBottom = ViewBindings.findChildViewById(rootView, id);
      if (doubleTextRowBottom == null) {
        break missingId;
      }

      id = R.id.double_text_row_top;
      DoubleTextRow doubleTextRowTop = ViewBindings.findChildViewById(rootView, id);
      if (doubleTextRowTop == null) {
        break missingId;
      }

      id = R.id.info_view;
      ImageView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.line_icon;
      ImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup. It is set after all four children are
      // found, so a missing child is reported before any cast runs.
      ConstraintLayout viewHolderRangeRoot = (ConstraintLayout) rootView;

      return new ViewHolderVehicleStatusLineBinding((ConstraintLayout) rootView,
          doubleTextRowBottom, doubleTextRowTop, infoView, lineIcon, viewHolderRangeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
