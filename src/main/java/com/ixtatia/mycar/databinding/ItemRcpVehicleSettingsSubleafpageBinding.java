/*
 * Binds a vehicle-settings sub-leaf-page row: bind looks up two dividers, an icon, an arrow, a
 * description and a title under a ConstraintLayout root, in fixed order. The first view it cannot
 * find ends binding with a NullPointerException naming its resource id. Otherwise callers get
 * final references to all six views and the root.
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
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemRcpVehicleSettingsSubleafpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivSubleafpageIcon;

  @NonNull
  public final ImageView subleafpageArrow;

  @NonNull
  public final MBBody2TextView subleafpageDescription;

  @NonNull
  public final MBBody1TextView subleafpageTitle;

  private ItemRcpVehicleSettingsSubleafpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView ivSubleafpageIcon,
      @NonNull ImageView subleafpageArrow, @NonNull MBBody2TextView subleafpageDescription,
      @NonNull MBBody1TextView subleafpageTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivSubleafpageIcon = ivSubleafpageIcon;
    this.subleafpageArrow = subleafpageArrow;
    this.subleafpageDescription = subleafpageDescription;
    this.subleafpageTitle = subleafpageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcpVehicleSettingsSubleafpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcpVehicleSettingsSubleafpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent-derived layout params and added only if asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rcp_vehicle_settings_subleafpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcpVehicleSettingsSubleafpageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, for the error message if it is missing.
    int id;
    // Labeled block: a null lookup breaks out with id still holding that view's id, so the return
    // runs only when all six are found.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Lookups stop at the first gap: with both dividers present but no icon, id is
      // R.id.iv_subleafpage_icon and the arrow, description and title are never searched.
      id = R.id.iv_subleafpage_icon;
      ImageView ivSubleafpageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubleafpageIcon == null) {
        break missingId;
      }

      id = R.id.subleafpage_arrow;
      ImageView subleafpageArrow = ViewBindings.findChildViewById(rootView, id);
      if (subleafpageArrow == null) {
        break missingId;
      }

      id = R.id.subleafpage_description;
      // The lookup's type comes from the variable, so a view with this id that is not an
      // MBBody2TextView throws ClassCastException instead of breaking out.
      MBBody2TextView subleafpageDescription = ViewBindings.findChildViewById(rootView, id);
      if (subleafpageDescription == null) {
        break missingId;
      }

      id = R.id.subleafpage_title;
      MBBody1TextView subleafpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (subleafpageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRcpVehicleSettingsSubleafpageBinding((ConstraintLayout) rootView, divider1,
          divider2, ivSubleafpageIcon, subleafpageArrow, subleafpageDescription, subleafpageTitle);
    }
    // The missing id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
