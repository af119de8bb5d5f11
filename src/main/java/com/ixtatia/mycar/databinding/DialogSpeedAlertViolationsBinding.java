/*
 * Gives typed access to the eleven child views of the dialog_speed_alert_violations layout, whose
 * root is a ConstraintLayout. inflate builds the view tree and always hands it to bind. bind finds
 * each child by ID in order, builds the binding only when none are missing, and otherwise throws
 * an exception naming the first absent ID. The binding is immutable after construction.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class DialogSpeedAlertViolationsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. This holds only because bind casts the view it is
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBSecondaryButton btnDeleteSpeedViolation;

  @NonNull
  public final LinearLayout detailViewGroup;

  /**
   * Typed as plain View, so any widget carrying divider_speed_violations satisfies the lookup.
   */
  @NonNull
  public final View dividerSpeedViolations;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MBLoadingSpinner progressDeleteViolation;

  @NonNull
  public final MBBody1TextView tvSpeedViolationCity;

  @NonNull
  public final MBBody1TextView tvSpeedViolationLimit;

  @NonNull
  public final MBBody1TextView tvSpeedViolationStreet;

  @NonNull
  public final MBBody1TextView tvSpeedViolationTime;

  @NonNull
  public final LinearLayout viewGroupViolationAddress;

  /**
   * Private constructor. bind is the only caller and passes in views that have all been checked
   * for null.
   */
  private DialogSpeedAlertViolationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSecondaryButton btnDeleteSpeedViolation,
      @NonNull LinearLayout detailViewGroup, @NonNull View dividerSpeedViolations,
      @NonNull ImageView icon, @NonNull FrameLayout mapContainer,
      @NonNull MBLoadingSpinner progressDeleteViolation,
      @NonNull MBBody1TextView tvSpeedViolationCity,
      @NonNull MBBody1TextView tvSpeedViolationLimit,
      @NonNull MBBody1TextView tvSpeedViolationStreet,
      @NonNull MBBody1TextView tvSpeedViolationTime,
      @NonNull LinearLayout viewGroupViolationAddress) {
    this.rootView = rootView;
    this.btnDeleteSpeedViolation = btnDeleteSpeedViolation;
    this.detailViewGroup = detailViewGroup;
    this.dividerSpeedViolations = dividerSpeedViolations;
    this.icon = icon;
    this.mapContainer = mapContainer;
    this.progressDeleteViolation = progressDeleteViolation;
    this.tvSpeedViolationCity = tvSpeedViolationCity;
    this.tvSpeedViolationLimit = tvSpeedViolationLimit;
    this.tvSpeedViolationStreet = tvSpeedViolationStreet;
    this.tvSpeedViolationTime = tvSpeedViolationTime;
    this.viewGroupViolationAddress = viewGroupViolationAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedAlertViolationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree with default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedAlertViolationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the inflater returns the new root itself. Attaching, if
    // asked for, happens as a separate step.
    View root = inflater.inflate(R.layout.dialog_speed_alert_violations, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedAlertViolationsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on failure it identifies the exact view that was not found.
    int id;
    // A break from anywhere inside this block skips the constructor call and continues at the
    // getResourceName line below it.
    missingId: {
      id = R.id.btn_delete_speed_violation;
      MBSecondaryButton btnDeleteSpeedViolation = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSpeedViolation == null) {
        break missingId;
      }

      id = R.id.detail_view_group;
      LinearLayout detailViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailViewGroup == null) {
        break missingId;
      }

      id = R.id.divider_speed_violations;
      View dividerSpeedViolations = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpeedViolations == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike its siblings, and the lookup matches that spelling
      // exactly.
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.progress_delete_violation;
      MBLoadingSpinner progressDeleteViolation = ViewBindings.findChildViewById(rootView, id);
      if (progressDeleteViolation == null) {
        break missingId;
      }

      id = R.id.tv_speed_violation_city;
      MBBody1TextView tvSpeedViolationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedViolationCity == null) {
        break missingId;
      }

      id = R.id.tv_speed_violation_limit;
      MBBody1TextView tvSpeedViolationLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedViolationLimit == null) {
        break missingId;
      }

      id = R.id.tv_speed_violation_street;
      MBBody1TextView tvSpeedViolationStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedViolationStreet == null) {
        break missingId;
      }

      id = R.id.tv_speed_violation_time;
      MBBody1TextView tvSpeedViolationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedViolationTime == null) {
        break missingId;
      }

      id = R.id.view_group_violation_address;
      LinearLayout viewGroupViolationAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupViolationAddress == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogSpeedAlertViolationsBinding((ConstraintLayout) rootView,
          btnDeleteSpeedViolation, detailViewGroup, dividerSpeedViolations, icon, mapContainer,
          progressDeleteViolation, tvSpeedViolationCity, tvSpeedViolationLimit,
          tvSpeedViolationStreet, tvSpeedViolationTime, viewGroupViolationAddress);
    }
    // For example, a missing progress_delete_violation stops the chain after six lookups and
    // leaves that ID here, so the message names it and no later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
