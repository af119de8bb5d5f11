/*
 * Holds typed references to an inflated bottom dialog section: the root LinearLayout, a primary
 * button and an explanation text. bind checks the two children in a fixed order and throws naming
 * the first one absent. The root itself doubles as bottomContainer.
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

public final class ItemBottomDigitalKeyHandoverSetupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MBPrimaryButton btnDigitalKeyHandoverPrepareNow;

  @NonNull
  public final TextView txtServiceExplanation;

  private ItemBottomDigitalKeyHandoverSetupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer,
      @NonNull MBPrimaryButton btnDigitalKeyHandoverPrepareNow,
      @NonNull TextView txtServiceExplanation) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnDigitalKeyHandoverPrepareNow = btnDigitalKeyHandoverPrepareNow;
    this.txtServiceExplanation = txtServiceExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomDigitalKeyHandoverSetupDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomDigitalKeyHandoverSetupDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for LayoutParams here; attaching happens below, so the method
    // returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_bottom_digital_key_handover_setup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomDigitalKeyHandoverSetupDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before a missing child can be reported.
      LinearLayout bottomContainer = (LinearLayout) rootView;
      id = R.id.btn_digital_key_handover_prepare_now;
      MBPrimaryButton btnDigitalKeyHandoverPrepareNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDigitalKeyHandoverPrepareNow == null) {
        break missingId;
      }

      // Reached only when the button exists; if both children are missing, the message names
      // btn_digital_key_handover_prepare_now, not this id.
      id = R.id.txt_service_explanation;
      TextView txtServiceExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceExplanation == null) {
        break missingId;
      }

      return new ItemBottomDigitalKeyHandoverSetupDialogBinding((LinearLayout) rootView,
          bottomContainer, btnDigitalKeyHandoverPrepareNow, txtServiceExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
