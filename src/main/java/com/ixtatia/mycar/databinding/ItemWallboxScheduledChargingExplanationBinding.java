/*
 * Binds the scheduled-charging explanation row, a ConstraintLayout holding one info icon and one
 * text view, to typed final fields. inflate always passes the new root to bind, which finds both
 * children by ID and throws, naming the missing one, if either is absent.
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

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemWallboxScheduledChargingExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionInfoIcon;

  @NonNull
  public final MBBody2TextView actionInfoText;

  /**
   * Private and called only after both lookups succeed, so neither field can be null.
   */
  private ItemWallboxScheduledChargingExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionInfoIcon, @NonNull MBBody2TextView actionInfoText) {
    this.rootView = rootView;
    this.actionInfoIcon = actionInfoIcon;
    this.actionInfoText = actionInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallboxScheduledChargingExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallboxScheduledChargingExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own ConstraintLayout root,
    // which bind requires.
    View root = inflater.inflate(R.layout.item_wallbox_scheduled_charging_explanation, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallboxScheduledChargingExplanationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.action_info_icon;
      ImageView actionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoIcon == null) {
        break missingId;
      }

      id = R.id.action_info_text;
      MBBody2TextView actionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, for example when
      // bind gets a view from another layout.
      return new ItemWallboxScheduledChargingExplanationBinding((ConstraintLayout) rootView,
          actionInfoIcon, actionInfoText);
    }
    // For example, if action_info_icon exists but action_info_text does not, id is
    // R.id.action_info_text and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
