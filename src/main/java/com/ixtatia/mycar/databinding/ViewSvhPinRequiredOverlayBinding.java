/*
 * Binds the PIN-required overlay layout: an enter-PIN button with progress, a height guideline, a
 * protection image and two text views. inflate attaches the layout to a required parent and binds
 * that parent, so the root is the caller's container. bind looks up all five children in a fixed
 * order and returns a binding only when each one is found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID. The fields are final
 * and set once, so a binding stays tied to the views found at bind time.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

public final class ViewSvhPinRequiredOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBPrimaryButtonWithProgress btnEnterPin;

  /**
   * A Guideline is found by ID like the other children, so it must be present for bind to succeed
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineHeight;

  @NonNull
  public final ImageView ivPinProtection;

  @NonNull
  public final MBSubtitle1TextView tvPinRequired;

  @NonNull
  public final MBBody1TextView tvSecurityHint;

  private ViewSvhPinRequiredOverlayBinding(@NonNull View rootView,
      @NonNull MBPrimaryButtonWithProgress btnEnterPin, @NonNull Guideline guidelineHeight,
      @NonNull ImageView ivPinProtection, @NonNull MBSubtitle1TextView tvPinRequired,
      @NonNull MBBody1TextView tvSecurityHint) {
    this.rootView = rootView;
    this.btnEnterPin = btnEnterPin;
    this.guidelineHeight = guidelineHeight;
    this.ivPinProtection = ivPinProtection;
    this.tvPinRequired = tvPinRequired;
    this.tvSecurityHint = tvSecurityHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSvhPinRequiredOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with "parent" before inflating, so no views are added when the argument is missing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_svh_pin_required_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSvhPinRequiredOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Order only decides which failure is reported: if the button is missing, the four later
    // lookups never run.
    missingId: {
      id = R.id.btn_enter_pin;
      MBPrimaryButtonWithProgress btnEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPin == null) {
        break missingId;
      }

      id = R.id.guideline_height;
      Guideline guidelineHeight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeight == null) {
        break missingId;
      }

      id = R.id.iv_pin_protection;
      ImageView ivPinProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivPinProtection == null) {
        break missingId;
      }

      id = R.id.tv_pin_required;
      MBSubtitle1TextView tvPinRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPinRequired == null) {
        break missingId;
      }

      id = R.id.tv_security_hint;
      MBBody1TextView tvSecurityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityHint == null) {
        break missingId;
      }

      return new ViewSvhPinRequiredOverlayBinding(rootView, btnEnterPin, guidelineHeight,
          ivPinProtection, tvPinRequired, tvSecurityHint);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
