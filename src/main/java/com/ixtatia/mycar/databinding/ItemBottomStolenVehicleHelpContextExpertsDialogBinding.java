/*
 * Holds typed references to an inflated contact-experts section: the FrameLayout root, one primary
 * button inside it, and viewAction, which is the root itself. bind finds and checks the button,
 * then reuses the root for viewAction.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mycar.R;

public final class ItemBottomStolenVehicleHelpContextExpertsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MBPrimaryButton btnContactExpertsCallSupport;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout viewAction;

  private ItemBottomStolenVehicleHelpContextExpertsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MBPrimaryButton btnContactExpertsCallSupport, @NonNull FrameLayout viewAction) {
    this.rootView = rootView;
    this.btnContactExpertsCallSupport = btnContactExpertsCallSupport;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpContextExpertsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpContextExpertsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is this layout's view; attaching, if asked for, is
    // done just below.
    View root = inflater.inflate(R.layout.item_bottom_stolen_vehicle_help_context_experts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomStolenVehicleHelpContextExpertsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      MBPrimaryButton btnContactExpertsCallSupport = ViewBindings.findChildViewById(rootView, id = R.id.btn_contact_experts_call_support);
      if (btnContactExpertsCallSupport == null) {
        break missingId;
      }

      // Cast after the lookup, so a root of the wrong type passes the button check and then throws
      // ClassCastException here; this line cannot reach the missing-view path.
      FrameLayout viewAction = (FrameLayout) rootView;

      return new ItemBottomStolenVehicleHelpContextExpertsDialogBinding((FrameLayout) rootView,
          btnContactExpertsCallSupport, viewAction);
    }
    // Only the button can be missing, so the message always names the
    // btn_contact_experts_call_support resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
