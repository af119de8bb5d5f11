/*
 * Holds the views of the dialog_tire_pressure layout in final fields, so callers reach each child
 * without searching the tree again. Both inflate overloads build the tree from the layout resource
 * and pass its root to bind. bind can also wrap a tree the caller already has. bind checks 24
 * child ids beneath the root in a fixed order, and the private constructor runs only after all of
 * them are found, so no field of a returned object is null. A root that is not a ConstraintLayout,
 * or any absent id, ends binding with an exception instead of a partly filled object.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.views.VehicleTopViewImageView;
import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView;
import com.ixtatia.mycar.screen.shared.customview.FootnoteView;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

/**
 * An accessor class to use generated View Binding for R.layout.dialog_tire_pressure layout file.
 */
public final class DialogTirePressureBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same root view for both this
   * field and dialogRoot, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public handle on the root itself. bind fills it by casting the root, not by a child lookup, so
   * it has no id check of its own.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final FootnoteView flImportantInfo;

  /**
   * Declared as a plain View, unlike guidelineLeft and guidelineRight, so callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Typed as View like guidelineBottom, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View guidelineTop;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final StatusLineView statusLine;

  /**
   * First of six MBSubtitle1TextView fields, each found under its own id: front left and right,
   * rear inner left and right, and rear left and right.
   */
  @NonNull
  public final MBSubtitle1TextView tireFrontLeft;

  @NonNull
  public final MBSubtitle1TextView tireFrontRight;

  @NonNull
  public final MBSubtitle1TextView tireRearInnerLeft;

  @NonNull
  public final MBSubtitle1TextView tireRearInnerRight;

  @NonNull
  public final MBSubtitle1TextView tireRearLeft;

  /**
   * LinearLayout found by id like the other children. bind does not check which views it contains.
   */
  @NonNull
  public final LinearLayout tireRearLeftContainer;

  @NonNull
  public final MBOverlineTextView tireRearLeftInnerTitle;

  @NonNull
  public final MBOverlineTextView tireRearLeftOuterTitle;

  @NonNull
  public final Space tireRearLeftSpace;

  @NonNull
  public final MBSubtitle1TextView tireRearRight;

  @NonNull
  public final LinearLayout tireRearRightContainer;

  @NonNull
  public final MBOverlineTextView tireRearRightInnerTitle;

  @NonNull
  public final MBOverlineTextView tireRearRightOuterTitle;

  @NonNull
  public final Space tireRearRightSpace;

  /**
   * Looked up and stored only. bind changes no visibility or other state on it.
   */
  @NonNull
  public final MBSpinner vehicleTopProgressBar;

  @NonNull
  public final VehicleTopViewImageView vehicleTopView;

  @NonNull
  public final View visualAreaDividerShadow;

  /**
   * Called only from bind, after every lookup has succeeded. Each argument is stored unchanged in
   * the field of the same name, so the argument order must match the call in bind.
   */
  private DialogTirePressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull FootnoteView flImportantInfo,
      @NonNull View guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull View guidelineTop,
      @NonNull LeafPageHeaderView header, @NonNull StatusLineView statusLine,
      @NonNull MBSubtitle1TextView tireFrontLeft, @NonNull MBSubtitle1TextView tireFrontRight,
      @NonNull MBSubtitle1TextView tireRearInnerLeft,
      @NonNull MBSubtitle1TextView tireRearInnerRight, @NonNull MBSubtitle1TextView tireRearLeft,
      @NonNull LinearLayout tireRearLeftContainer,
      @NonNull MBOverlineTextView tireRearLeftInnerTitle,
      @NonNull MBOverlineTextView tireRearLeftOuterTitle, @NonNull Space tireRearLeftSpace,
      @NonNull MBSubtitle1TextView tireRearRight, @NonNull LinearLayout tireRearRightContainer,
      @NonNull MBOverlineTextView tireRearRightInnerTitle,
      @NonNull MBOverlineTextView tireRearRightOuterTitle, @NonNull Space tireRearRightSpace,
      @NonNull MBSpinner vehicleTopProgressBar, @NonNull VehicleTopViewImageView vehicleTopView,
      @NonNull View visualAreaDividerShadow) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.flImportantInfo = flImportantInfo;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.header = header;
    this.statusLine = statusLine;
    this.tireFrontLeft = tireFrontLeft;
    this.tireFrontRight = tireFrontRight;
    this.tireRearInnerLeft = tireRearInnerLeft;
    this.tireRearInnerRight = tireRearInnerRight;
    this.tireRearLeft = tireRearLeft;
    this.tireRearLeftContainer = tireRearLeftContainer;
    this.tireRearLeftInnerTitle = tireRearLeftInnerTitle;
    this.tireRearLeftOuterTitle = tireRearLeftOuterTitle;
    this.tireRearLeftSpace = tireRearLeftSpace;
    this.tireRearRight = tireRearRight;
    this.tireRearRightContainer = tireRearRightContainer;
    this.tireRearRightInnerTitle = tireRearRightInnerTitle;
    this.tireRearRightOuterTitle = tireRearRightOuterTitle;
    this.tireRearRightSpace = tireRearRightSpace;
    this.vehicleTopProgressBar = vehicleTopProgressBar;
    this.vehicleTopView = vehicleTopView;
    this.visualAreaDividerShadow = visualAreaDividerShadow;
  }

  /**
   * Meets the ViewBinding contract by returning the root stored at construction. Every call
   * returns that same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The root is inflated without parent layout params and is left
   * detached for the caller to add.
   */
  @NonNull
  public static DialogTirePressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTirePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build layout params from
    // the root's own attributes. LayoutInflater then returns the layout root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_tire_pressure, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views now placed in
    // parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, as long as its root is a ConstraintLayout and every
   * required id is present somewhere below it.
   */
  @NonNull
  public static DialogTirePressureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before it searches, so after a break id holds the first missing one. When
    // several ids are absent, the lookup order decides which one is reported.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException, not the missing-view error.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.fl_important_info;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with this id but a different class fails with a
      // ClassCastException.
      FootnoteView flImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (flImportantInfo == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      View guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      View guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.status_line;
      StatusLineView statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      // A null result here, as at every step, skips all later lookups and the constructor. Finding
      // the frame views above is not enough to return a binding.
      id = R.id.tire_front_left;
      MBSubtitle1TextView tireFrontLeft = ViewBindings.findChildViewById(rootView, id);
      if (tireFrontLeft == null) {
        break missingId;
      }

      id = R.id.tire_front_right;
      MBSubtitle1TextView tireFrontRight = ViewBindings.findChildViewById(rootView, id);
      if (tireFrontRight == null) {
        break missingId;
      }

      id = R.id.tire_rear_inner_left;
      MBSubtitle1TextView tireRearInnerLeft = ViewBindings.findChildViewById(rootView, id);
      if (tireRearInnerLeft == null) {
        break missingId;
      }

      id = R.id.tire_rear_inner_right;
      MBSubtitle1TextView tireRearInnerRight = ViewBindings.findChildViewById(rootView, id);
      if (tireRearInnerRight == null) {
        break missingId;
      }

      id = R.id.tire_rear_left;
      MBSubtitle1TextView tireRearLeft = ViewBindings.findChildViewById(rootView, id);
      if (tireRearLeft == null) {
        break missingId;
      }

      id = R.id.tire_rear_left_container;
      LinearLayout tireRearLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (tireRearLeftContainer == null) {
        break missingId;
      }

      id = R.id.tire_rear_left_inner_title;
      MBOverlineTextView tireRearLeftInnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireRearLeftInnerTitle == null) {
        break missingId;
      }

      id = R.id.tire_rear_left_outer_title;
      MBOverlineTextView tireRearLeftOuterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireRearLeftOuterTitle == null) {
        break missingId;
      }

      id = R.id.tire_rear_left_space;
      Space tireRearLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (tireRearLeftSpace == null) {
        break missingId;
      }

      id = R.id.tire_rear_right;
      MBSubtitle1TextView tireRearRight = ViewBindings.findChildViewById(rootView, id);
      if (tireRearRight == null) {
        break missingId;
      }

      id = R.id.tire_rear_right_container;
      LinearLayout tireRearRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (tireRearRightContainer == null) {
        break missingId;
      }

      id = R.id.tire_rear_right_inner_title;
      MBOverlineTextView tireRearRightInnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireRearRightInnerTitle == null) {
        break missingId;
      }

      id = R.id.tire_rear_right_outer_title;
      MBOverlineTextView tireRearRightOuterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireRearRightOuterTitle == null) {
        break missingId;
      }

      id = R.id.tire_rear_right_space;
      Space tireRearRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (tireRearRightSpace == null) {
        break missingId;
      }

      // The last three lookups are still required: a tree with all tire views present but no
      // spinner, vehicle image or divider shadow fails.
      id = R.id.vehicle_top_progress_bar;
      MBSpinner vehicleTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTopProgressBar == null) {
        break missingId;
      }

      id = R.id.vehicle_top_view;
      VehicleTopViewImageView vehicleTopView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTopView == null) {
        break missingId;
      }

      id = R.id.visual_area_divider_shadow;
      View visualAreaDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (visualAreaDividerShadow == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The root is cast again and passed as
      // both rootView and dialogRoot.
      return new DialogTirePressureBinding((ConstraintLayout) rootView, dialogRoot,
          flImportantInfo, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, header,
          statusLine, tireFrontLeft, tireFrontRight, tireRearInnerLeft, tireRearInnerRight,
          tireRearLeft, tireRearLeftContainer, tireRearLeftInnerTitle, tireRearLeftOuterTitle,
          tireRearLeftSpace, tireRearRight, tireRearRightContainer, tireRearRightInnerTitle,
          tireRearRightOuterTitle, tireRearRightSpace, vehicleTopProgressBar, vehicleTopView,
          visualAreaDividerShadow);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so a missing header yields a name ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the same message prefix as the other bind methods
    // here, so callers that catch that type see this failure too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
