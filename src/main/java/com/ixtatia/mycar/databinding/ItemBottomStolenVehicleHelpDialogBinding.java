/*
 * Holds typed references to an inflated stolen-vehicle help section: the root LinearLayout (reused
 * as bottomContainer), a primary button and an explanation text. bind checks the button, then the
 * text, and throws naming the first one missing.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mycar.R;

public final class ItemBottomStolenVehicleHelpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MBPrimaryButton btnStolenVehicleHelp;

  @NonNull
  public final TextView txtServiceExplanation;

  private ItemBottomStolenVehicleHelpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull MBPrimaryButton btnStolenVehicleHelp,
      @NonNull TextView txtServiceExplanation) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnStolenVehicleHelp = btnStolenVehicleHelp;
    this.txtServiceExplanation = txtServiceExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpDialogBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // With no parent, the root's layout attributes are not resolved into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below so this call returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_bottom_stolen_vehicle_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if both children are present.
      LinearLayout bottomContainer = (LinearLayout) rootView;
      id = R.id.btn_stolen_vehicle_help;
      MBPrimaryButton btnStolenVehicleHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnStolenVehicleHelp == null) {
        break missingId;
      }

      // Checked second, so a layout missing both children reports btn_stolen_vehicle_help rather
      // than this id.
      id = R.id.txt_service_explanation;
      TextView txtServiceExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceExplanation == null) {
        break missingId;
      }

      // Both lookups succeeded here, so every field of the new binding is non-null.
      return new ItemBottomStolenVehicleHelpDialogBinding((LinearLayout) rootView, bottomContainer,
          btnStolenVehicleHelp, txtServiceExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
