/*
 * Binds the layout item_rcp_vehicle_settings_toggle to typed fields. Either inflate call builds
 * the view tree and hands its root to bind, or a caller passes an already inflated root straight
 * to bind. bind looks up each child by id and builds an immutable holder with the ConstraintLayout
 * root, two dividers, an icon, a description text and a switch. Every listed id must exist under
 * the root, or bind throws at the first absent one.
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

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemRcpVehicleSettingsToggleBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as the layout's root class, so callers get a ConstraintLayout
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivSwitchIcon;

  @NonNull
  public final MBBody2TextView switchDescription;

  @NonNull
  public final MBSwitch switchListItem;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ItemRcpVehicleSettingsToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView ivSwitchIcon,
      @NonNull MBBody2TextView switchDescription, @NonNull MBSwitch switchListItem) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivSwitchIcon = ivSwitchIcon;
    this.switchDescription = switchDescription;
    this.switchListItem = switchListItem;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcpVehicleSettingsToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the layout
    // attributes on the XML root are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcpVehicleSettingsToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies LayoutParams. A true attachToParent therefore
    // needs a non-null parent, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_rcp_vehicle_settings_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcpVehicleSettingsToggleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set before its lookup, so a break leaves the first missing view's id, e.g.
    // "com.ixtatia.mycar:id/divider_2" in the message.
    missingId: {
      id = R.id.divider_1;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_switch_icon;
      ImageView ivSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchIcon == null) {
        break missingId;
      }

      id = R.id.switch_description;
      MBBody2TextView switchDescription = ViewBindings.findChildViewById(rootView, id);
      if (switchDescription == null) {
        break missingId;
      }

      id = R.id.switch_list_item;
      MBSwitch switchListItem = ViewBindings.findChildViewById(rootView, id);
      if (switchListItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example a
      // view inflated from another layout.
      return new ItemRcpVehicleSettingsToggleBinding((ConstraintLayout) rootView, divider1,
          divider2, ivSwitchIcon, switchDescription, switchListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
