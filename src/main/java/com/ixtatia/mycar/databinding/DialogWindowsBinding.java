/*
 * Wraps the inflated dialog_windows layout in an object holding typed references to its children,
 * so callers reach each window button, animation, ring, header and control without repeated
 * findViewById calls. Instances come only from bind, which both inflate overloads call after
 * building the view tree. bind finds each required child under the given root and passes them all
 * to the private constructor. If any child is absent it throws before an instance exists, so every
 * public field of a returned binding is set. getRoot and rootContainer return the same
 * ConstraintLayout.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView;
import com.ixtatia.mycar.screen.leafpage.sunroof.RainSensorView;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implements ViewBinding, whose one required method is getRoot. All fields are final, so a binding
 * stays tied to the view tree it was built from; a new tree needs a new call to bind or inflate.
 */
public final class DialogWindowsBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, and reached only through getRoot. The same object also
   * sits in the public rootContainer field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionViewDividerShadow;

  @NonNull
  public final MBBody1TextView commandAlertText;

  @NonNull
  public final CardView commandAlertWrapper;

  /**
   * Each of the four window positions (front left, front right, rear left, rear right) has three
   * separate references: the button, an icon image and a reflex image. bind requires all twelve,
   * so a layout that drops any one of them cannot be bound.
   */
  @NonNull
  public final FloatingActionButton fabFrontLeftWindow;

  @NonNull
  public final ImageView fabFrontLeftWindowIcon;

  @NonNull
  public final ImageView fabFrontLeftWindowReflex;

  @NonNull
  public final FloatingActionButton fabFrontRightWindow;

  @NonNull
  public final ImageView fabFrontRightWindowIcon;

  @NonNull
  public final ImageView fabFrontRightWindowReflex;

  @NonNull
  public final FloatingActionButton fabRearLeftWindow;

  @NonNull
  public final ImageView fabRearLeftWindowIcon;

  @NonNull
  public final ImageView fabRearLeftWindowReflex;

  @NonNull
  public final FloatingActionButton fabRearRightWindow;

  @NonNull
  public final ImageView fabRearRightWindowIcon;

  @NonNull
  public final ImageView fabRearRightWindowReflex;

  @NonNull
  public final MBBody1TextView flipAlertText;

  /**
   * Each of the four positions also has a disabled ring view and a Lottie waves animation. Like
   * the buttons, each is found by its own id, and all eight are required.
   */
  @NonNull
  public final View frontLeftDisabledRing;

  @NonNull
  public final LottieAnimationView frontLeftWavesAnimation;

  @NonNull
  public final View frontRightDisabledRing;

  @NonNull
  public final LottieAnimationView frontRightWavesAnimation;

  /**
   * Guidelines are found and kept like any other child. Removing one from the layout makes bind
   * fail, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final View rearLeftDisabledRing;

  @NonNull
  public final LottieAnimationView rearLeftWavesAnimation;

  @NonNull
  public final View rearRightDisabledRing;

  @NonNull
  public final LottieAnimationView rearRightWavesAnimation;

  /**
   * Not found by id. bind fills it with the root itself, so it is the same object getRoot returns,
   * and a change made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CommandActionBar slidingActionBar;

  @NonNull
  public final StatusLineView statusLineView;

  @NonNull
  public final TextView txtImportantInfo;

  @NonNull
  public final MBLoadingSpinner vehicleTopProgressBar;

  @NonNull
  public final VehicleTopViewImageView vehicleTopView;

  @NonNull
  public final RainSensorView viewRainSensor;

  @NonNull
  public final LinearLayout viewWindowsBottomContainer;

  @NonNull
  public final View visualAreaDividerShadow;

  @NonNull
  public final ConstraintLayout visualAreaWindows;

  @NonNull
  public final AdditionalControlView windowTailgate;

  @NonNull
  public final AdditionalControlView windowsControlUniformly;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null view for every
   * parameter. Many parameters share a type (View, ImageView, FloatingActionButton,
   * LottieAnimationView). The argument order in bind must therefore match this list exactly,
   * because a swap would still compile but wire the wrong view to a field.
   */
  private DialogWindowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionViewDividerShadow, @NonNull MBBody1TextView commandAlertText,
      @NonNull CardView commandAlertWrapper, @NonNull FloatingActionButton fabFrontLeftWindow,
      @NonNull ImageView fabFrontLeftWindowIcon, @NonNull ImageView fabFrontLeftWindowReflex,
      @NonNull FloatingActionButton fabFrontRightWindow, @NonNull ImageView fabFrontRightWindowIcon,
      @NonNull ImageView fabFrontRightWindowReflex, @NonNull FloatingActionButton fabRearLeftWindow,
      @NonNull ImageView fabRearLeftWindowIcon, @NonNull ImageView fabRearLeftWindowReflex,
      @NonNull FloatingActionButton fabRearRightWindow,
      @NonNull ImageView fabRearRightWindowIcon, @NonNull ImageView fabRearRightWindowReflex,
      @NonNull MBBody1TextView flipAlertText, @NonNull View frontLeftDisabledRing,
      @NonNull LottieAnimationView frontLeftWavesAnimation, @NonNull View frontRightDisabledRing,
      @NonNull LottieAnimationView frontRightWavesAnimation, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull LeafPageHeaderView header,
      @NonNull View rearLeftDisabledRing, @NonNull LottieAnimationView rearLeftWavesAnimation,
      @NonNull View rearRightDisabledRing, @NonNull LottieAnimationView rearRightWavesAnimation,
      @NonNull ConstraintLayout rootContainer, @NonNull CommandActionBar slidingActionBar,
      @NonNull StatusLineView statusLineView, @NonNull TextView txtImportantInfo,
      @NonNull MBLoadingSpinner vehicleTopProgressBar, @NonNull VehicleTopViewImageView vehicleTopView,
      @NonNull RainSensorView viewRainSensor, @NonNull LinearLayout viewWindowsBottomContainer,
      @NonNull View visualAreaDividerShadow, @NonNull ConstraintLayout visualAreaWindows,
      @NonNull AdditionalControlView windowTailgate,
      @NonNull AdditionalControlView windowsControlUniformly) {
    this.rootView = rootView;
    this.actionViewDividerShadow = actionViewDividerShadow;
    this.commandAlertText = commandAlertText;
    this.commandAlertWrapper = commandAlertWrapper;
    this.fabFrontLeftWindow = fabFrontLeftWindow;
    this.fabFrontLeftWindowIcon = fabFrontLeftWindowIcon;
    this.fabFrontLeftWindowReflex = fabFrontLeftWindowReflex;
    this.fabFrontRightWindow = fabFrontRightWindow;
    this.fabFrontRightWindowIcon = fabFrontRightWindowIcon;
    this.fabFrontRightWindowReflex = fabFrontRightWindowReflex;
    this.fabRearLeftWindow = fabRearLeftWindow;
    this.fabRearLeftWindowIcon = fabRearLeftWindowIcon;
    this.fabRearLeftWindowReflex = fabRearLeftWindowReflex;
    this.fabRearRightWindow = fabRearRightWindow;
    this.fabRearRightWindowIcon = fabRearRightWindowIcon;
    this.fabRearRightWindowReflex = fabRearRightWindowReflex;
    this.flipAlertText = flipAlertText;
    this.frontLeftDisabledRing = frontLeftDisabledRing;
    this.frontLeftWavesAnimation = frontLeftWavesAnimation;
    this.frontRightDisabledRing = frontRightDisabledRing;
    this.frontRightWavesAnimation = frontRightWavesAnimation;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.header = header;
    this.rearLeftDisabledRing = rearLeftDisabledRing;
    this.rearLeftWavesAnimation = rearLeftWavesAnimation;
    this.rearRightDisabledRing = rearRightDisabledRing;
    this.rearRightWavesAnimation = rearRightWavesAnimation;
    this.rootContainer = rootContainer;
    this.slidingActionBar = slidingActionBar;
    this.statusLineView = statusLineView;
    this.txtImportantInfo = txtImportantInfo;
    this.vehicleTopProgressBar = vehicleTopProgressBar;
    this.vehicleTopView = vehicleTopView;
    this.viewRainSensor = viewRainSensor;
    this.viewWindowsBottomContainer = viewWindowsBottomContainer;
    this.visualAreaDividerShadow = visualAreaDividerShadow;
    this.visualAreaWindows = visualAreaWindows;
    this.windowTailgate = windowTailgate;
    this.windowsControlUniformly = windowsControlUniformly;
  }

  /**
   * Returns the root that was cast to ConstraintLayout in bind, so no cast or lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must place it in the hierarchy.
   */
  @NonNull
  public static DialogWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than the parent. The parent is still passed so the root
    // gets layout params generated from it.
    View root = inflater.inflate(R.layout.dialog_windows, parent, false);
    // Attaches by hand after inflation. If attachToParent is true and parent is null, the addView
    // call throws NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from dialog_windows, or any tree with the same ids. rootView must be a
   * ConstraintLayout, since it is cast twice below and any other root type ends in
   * ClassCastException.
   */
  @NonNull
  public static DialogWindowsBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor and landing on
    // the throw below. A full pass returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. The
      // lookup order decides which id is reported when several are missing. For example, with both
      // command_alert_text and header absent, command_alert_text is checked first and is the one
      // named.
      id = R.id.action_view_divider_shadow;
      // findChildViewById takes its return type from the variable it is assigned to. A child with
      // this id but an incompatible class fails here with ClassCastException, not with the
      // missing-view error.
      View actionViewDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionViewDividerShadow == null) {
        break missingId;
      }

      id = R.id.command_alert_text;
      MBBody1TextView commandAlertText = ViewBindings.findChildViewById(rootView, id);
      if (commandAlertText == null) {
        break missingId;
      }

      id = R.id.command_alert_wrapper;
      CardView commandAlertWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commandAlertWrapper == null) {
        break missingId;
      }

      id = R.id.fab_front_left_window;
      FloatingActionButton fabFrontLeftWindow = ViewBindings.findChildViewById(rootView, id);
      if (fabFrontLeftWindow == null) {
        break missingId;
      }

      id = R.id.fab_front_left_window_icon;
      ImageView fabFrontLeftWindowIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabFrontLeftWindowIcon == null) {
        break missingId;
      }

      id = R.id.fab_front_left_window_reflex;
      ImageView fabFrontLeftWindowReflex = ViewBindings.findChildViewById(rootView, id);
      if (fabFrontLeftWindowReflex == null) {
        break missingId;
      }

      id = R.id.fab_front_right_window;
      FloatingActionButton fabFrontRightWindow = ViewBindings.findChildViewById(rootView, id);
      if (fabFrontRightWindow == null) {
        break missingId;
      }

      id = R.id.fab_front_right_window_icon;
      ImageView fabFrontRightWindowIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabFrontRightWindowIcon == null) {
        break missingId;
      }

      id = R.id.fab_front_right_window_reflex;
      ImageView fabFrontRightWindowReflex = ViewBindings.findChildViewById(rootView, id);
      if (fabFrontRightWindowReflex == null) {
        break missingId;
      }

      id = R.id.fab_rear_left_window;
      FloatingActionButton fabRearLeftWindow = ViewBindings.findChildViewById(rootView, id);
      if (fabRearLeftWindow == null) {
        break missingId;
      }

      id = R.id.fab_rear_left_window_icon;
      ImageView fabRearLeftWindowIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabRearLeftWindowIcon == null) {
        break missingId;
      }

      id = R.id.fab_rear_left_window_reflex;
      ImageView fabRearLeftWindowReflex = ViewBindings.findChildViewById(rootView, id);
      if (fabRearLeftWindowReflex == null) {
        break missingId;
      }

      id = R.id.fab_rear_right_window;
      FloatingActionButton fabRearRightWindow = ViewBindings.findChildViewById(rootView, id);
      if (fabRearRightWindow == null) {
        break missingId;
      }

      id = R.id.fab_rear_right_window_icon;
      ImageView fabRearRightWindowIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabRearRightWindowIcon == null) {
        break missingId;
      }

      id = R.id.fab_rear_right_window_reflex;
      ImageView fabRearRightWindowReflex = ViewBindings.findChildViewById(rootView, id);
      if (fabRearRightWindowReflex == null) {
        break missingId;
      }

      id = R.id.flip_alert_text;
      MBBody1TextView flipAlertText = ViewBindings.findChildViewById(rootView, id);
      if (flipAlertText == null) {
        break missingId;
      }

      id = R.id.front_left_disabled_ring;
      View frontLeftDisabledRing = ViewBindings.findChildViewById(rootView, id);
      if (frontLeftDisabledRing == null) {
        break missingId;
      }

      id = R.id.front_left_waves_animation;
      LottieAnimationView frontLeftWavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (frontLeftWavesAnimation == null) {
        break missingId;
      }

      id = R.id.front_right_disabled_ring;
      View frontRightDisabledRing = ViewBindings.findChildViewById(rootView, id);
      if (frontRightDisabledRing == null) {
        break missingId;
      }

      id = R.id.front_right_waves_animation;
      LottieAnimationView frontRightWavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (frontRightWavesAnimation == null) {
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

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rear_left_disabled_ring;
      View rearLeftDisabledRing = ViewBindings.findChildViewById(rootView, id);
      if (rearLeftDisabledRing == null) {
        break missingId;
      }

      id = R.id.rear_left_waves_animation;
      LottieAnimationView rearLeftWavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rearLeftWavesAnimation == null) {
        break missingId;
      }

      id = R.id.rear_right_disabled_ring;
      View rearRightDisabledRing = ViewBindings.findChildViewById(rootView, id);
      if (rearRightDisabledRing == null) {
        break missingId;
      }

      id = R.id.rear_right_waves_animation;
      LottieAnimationView rearRightWavesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rearRightWavesAnimation == null) {
        break missingId;
      }

      // Uses the root itself, with no lookup and no new id, so this step is never the one reported
      // as missing. A root that is not a ConstraintLayout fails here with ClassCastException. That
      // means a missing child among the 25 ids checked above is reported first, while one among
      // the later ids is never reached.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.sliding_action_bar;
      CommandActionBar slidingActionBar = ViewBindings.findChildViewById(rootView, id);
      if (slidingActionBar == null) {
        break missingId;
      }

      id = R.id.status_line_view;
      StatusLineView statusLineView = ViewBindings.findChildViewById(rootView, id);
      if (statusLineView == null) {
        break missingId;
      }

      id = R.id.txt_important_info;
      TextView txtImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtImportantInfo == null) {
        break missingId;
      }

      id = R.id.vehicle_top_progress_bar;
      MBLoadingSpinner vehicleTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTopProgressBar == null) {
        break missingId;
      }

      id = R.id.vehicle_top_view;
      VehicleTopViewImageView vehicleTopView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTopView == null) {
        break missingId;
      }

      id = R.id.view_rain_sensor;
      RainSensorView viewRainSensor = ViewBindings.findChildViewById(rootView, id);
      if (viewRainSensor == null) {
        break missingId;
      }

      id = R.id.view_windows_bottom_container;
      LinearLayout viewWindowsBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewWindowsBottomContainer == null) {
        break missingId;
      }

      id = R.id.visual_area_divider_shadow;
      View visualAreaDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (visualAreaDividerShadow == null) {
        break missingId;
      }

      id = R.id.visual_area_windows;
      ConstraintLayout visualAreaWindows = ViewBindings.findChildViewById(rootView, id);
      if (visualAreaWindows == null) {
        break missingId;
      }

      id = R.id.window_tailgate;
      AdditionalControlView windowTailgate = ViewBindings.findChildViewById(rootView, id);
      if (windowTailgate == null) {
        break missingId;
      }

      id = R.id.windows_control_uniformly;
      AdditionalControlView windowsControlUniformly = ViewBindings.findChildViewById(rootView, id);
      if (windowsControlUniformly == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order one for one, and rootView and rootContainer both receive the same root.
      return new DialogWindowsBinding((ConstraintLayout) rootView, actionViewDividerShadow,
          commandAlertText, commandAlertWrapper, fabFrontLeftWindow, fabFrontLeftWindowIcon,
          fabFrontLeftWindowReflex, fabFrontRightWindow, fabFrontRightWindowIcon,
          fabFrontRightWindowReflex, fabRearLeftWindow, fabRearLeftWindowIcon,
          fabRearLeftWindowReflex, fabRearRightWindow, fabRearRightWindowIcon,
          fabRearRightWindowReflex, flipAlertText, frontLeftDisabledRing, frontLeftWavesAnimation,
          frontRightDisabledRing, frontRightWavesAnimation, guidelineLeft, guidelineRight, header,
          rearLeftDisabledRing, rearLeftWavesAnimation, rearRightDisabledRing,
          rearRightWavesAnimation, rootContainer, slidingActionBar, statusLineView,
          txtImportantInfo, vehicleTopProgressBar, vehicleTopView, viewRainSensor,
          viewWindowsBottomContainer, visualAreaDividerShadow, visualAreaWindows, windowTailgate,
          windowsControlUniformly);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // which gives a readable message. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. It signals that
    // the bound tree lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
