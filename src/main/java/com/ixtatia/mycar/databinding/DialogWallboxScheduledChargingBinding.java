/*
 * Binds R.layout.dialog_wallbox_scheduled_charging, whose root is a FrameLayout rather than a
 * ConstraintLayout, and exposes a FrameLayout and a RecyclerView as fields. inflate builds the
 * tree and hands its root to bind, which looks up both views in order and builds the instance only
 * when both exist; otherwise it throws, naming the first missing id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogWallboxScheduledChargingBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate view from rootView even though it has the same type; bind finds it by id below the
   * root.
   */
  @NonNull
  public final FrameLayout loadingWallboxScheduledCharging;

  @NonNull
  public final RecyclerView rvScheduledCharging;

  private DialogWallboxScheduledChargingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingWallboxScheduledCharging,
      @NonNull RecyclerView rvScheduledCharging) {
    this.rootView = rootView;
    this.loadingWallboxScheduledCharging = loadingWallboxScheduledCharging;
    this.rvScheduledCharging = rvScheduledCharging;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxScheduledChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxScheduledChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflating so that bind sees the layout root rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wallbox_scheduled_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxScheduledChargingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // loading_wallbox_scheduled_charging is checked first, so when both views are missing the
    // message names it and not rv_scheduled_charging.
    missingId: {
      id = R.id.loading_wallbox_scheduled_charging;
      FrameLayout loadingWallboxScheduledCharging = ViewBindings.findChildViewById(rootView, id);
      if (loadingWallboxScheduledCharging == null) {
        break missingId;
      }

      id = R.id.rv_scheduled_charging;
      RecyclerView rvScheduledCharging = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduledCharging == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new DialogWallboxScheduledChargingBinding((FrameLayout) rootView,
          loadingWallboxScheduledCharging, rvScheduledCharging);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
