/*
 * Holds typed references to the five child views of the layout
 * dialog_stolen_vehicle_help_not_available. The inflate overloads inflate that layout and delegate
 * to bind. bind looks up each view by id and either constructs the binding or throws an exception
 * naming the first id it could not find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public final class DialogStolenVehicleHelpNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBElevatedConstraintLayout cardContainer;

  @NonNull
  public final Guideline guidelineHeight;

  @NonNull
  public final ImageView imageViewIconStolenVehicleHelp;

  @NonNull
  public final MBHeadline5SerifTextView tvStolenVehicleHelpHeadline;

  @NonNull
  public final MBBody1TextView tvStolenVehicleHelpInfo;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DialogStolenVehicleHelpNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBElevatedConstraintLayout cardContainer, @NonNull Guideline guidelineHeight,
      @NonNull ImageView imageViewIconStolenVehicleHelp,
      @NonNull MBHeadline5SerifTextView tvStolenVehicleHelpHeadline,
      @NonNull MBBody1TextView tvStolenVehicleHelpInfo) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.guidelineHeight = guidelineHeight;
    this.imageViewIconStolenVehicleHelp = imageViewIconStolenVehicleHelp;
    this.tvStolenVehicleHelpHeadline = tvStolenVehicleHelpHeadline;
    this.tvStolenVehicleHelpInfo = tvStolenVehicleHelpInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStolenVehicleHelpNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never lets the inflater attach. addView below
   * does that only when attachToParent is true, and a null parent in that case throws
   * NullPointerException.
   */
  @NonNull
  public static DialogStolenVehicleHelpNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stolen_vehicle_help_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStolenVehicleHelpNotAvailableBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently attempted lookup, so a missing guideline_height is the id
    // reported, even if later views such as the headline are also absent.
    missingId: {
      id = R.id.card_container;
      MBElevatedConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.guideline_height;
      Guideline guidelineHeight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeight == null) {
        break missingId;
      }

      id = R.id.image_view_icon_stolen_vehicle_help;
      ImageView imageViewIconStolenVehicleHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconStolenVehicleHelp == null) {
        break missingId;
      }

      id = R.id.tv_stolen_vehicle_help_headline;
      MBHeadline5SerifTextView tvStolenVehicleHelpHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvStolenVehicleHelpHeadline == null) {
        break missingId;
      }

      id = R.id.tv_stolen_vehicle_help_info;
      MBBody1TextView tvStolenVehicleHelpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStolenVehicleHelpInfo == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogStolenVehicleHelpNotAvailableBinding((ConstraintLayout) rootView,
          cardContainer, guidelineHeight, imageViewIconStolenVehicleHelp,
          tvStolenVehicleHelpHeadline, tvStolenVehicleHelpInfo);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    // For example, a missing card_container reads "<package>:id/card_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
