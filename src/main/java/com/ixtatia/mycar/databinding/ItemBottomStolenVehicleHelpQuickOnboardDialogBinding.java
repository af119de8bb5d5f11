/*
 * Holds typed references to an inflated quick-onboarding section: the root LinearLayout (reused as
 * bottomContainer) and a primary button with progress. bind casts the root and checks the button,
 * then either builds the binding or throws naming the missing button.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

public final class ItemBottomStolenVehicleHelpQuickOnboardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MBPrimaryButtonWithProgress btnSvhQuickOnboardContinue;

  private ItemBottomStolenVehicleHelpQuickOnboardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer,
      @NonNull MBPrimaryButtonWithProgress btnSvhQuickOnboardContinue) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnSvhQuickOnboardContinue = btnSvhQuickOnboardContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpQuickOnboardDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpQuickOnboardDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_stolen_vehicle_help_quick_onboard_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpQuickOnboardDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type throws ClassCastException rather than
      // the missing-view NullPointerException.
      LinearLayout bottomContainer = (LinearLayout) rootView;
      id = R.id.btn_svh_quick_onboard_continue;
      // A view with this id that is not an MBPrimaryButtonWithProgress makes the assignment throw
      // ClassCastException before the null test.
      MBPrimaryButtonWithProgress btnSvhQuickOnboardContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSvhQuickOnboardContinue == null) {
        break missingId;
      }

      return new ItemBottomStolenVehicleHelpQuickOnboardDialogBinding((LinearLayout) rootView,
          bottomContainer, btnSvhQuickOnboardContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
