/*
 * Binds the active-charging dashboard layout to typed, final fields so callers reach its views
 * without repeating id lookups. Either inflate method builds the tree from
 * R.layout.view_charging_active_dashboard and passes its root to bind. bind looks up every
 * required id beneath that root in a fixed order, wraps the included SoC info view in its own
 * LayoutChargingSocInfoBinding, and hands all results to the private constructor. A binding
 * therefore exists only after every lookup has succeeded, and the first id not found ends bind
 * with a NullPointerException that names it. Instances keep these view references and no other
 * state.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.hometab.items.charging.SocCircleProgressView;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the inflated tree
 * through getRoot.
 */
public final class ViewChargingActiveDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to ConstraintLayout, so it is typed that way here, and
   * it is handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it points at the same view for
   * the binding's whole life. Field names are the layout ids in camel case; for example,
   * charging_dashboard_cable_icon becomes chargingDashboardCableIcon.
   */
  @NonNull
  public final ImageView chargingDashboardCableIcon;

  /**
   * Holds a nested binding, not a view. bind finds the view with id
   * charging_dashboard_soc_info_layout and passes it to LayoutChargingSocInfoBinding.bind, so that
   * view's children are reached through this object.
   */
  @NonNull
  public final LayoutChargingSocInfoBinding chargingDashboardSocInfoLayout;

  @NonNull
  public final SocCircleProgressView chargingDashboardSocProgress;

  @NonNull
  public final MBBody2TextView chargingDashboardStatusChargingPowerTitle;

  @NonNull
  public final MBSubtitle2TextView chargingDashboardStatusChargingPowerValue;

  @NonNull
  public final MBSubtitle1TextView chargingDashboardStatusText;

  @NonNull
  public final MBBody2TextView chargingDashboardStatusTextDepartureContentTitle;

  @NonNull
  public final MBSubtitle2TextView chargingDashboardStatusTextDepartureContentValue;

  @NonNull
  public final MBBody2TextView chargingDashboardStatusTextDepartureSocTitle;

  @NonNull
  public final MBSubtitle2TextView chargingDashboardStatusTextDepartureSocValue;

  @NonNull
  public final ImageView chargingDashboardStatusTextEndOfTimeInfoButton;

  @NonNull
  public final MBBody2TextView chargingDashboardStatusTextEndOfTimeTitle;

  @NonNull
  public final MBSubtitle2TextView chargingDashboardStatusTextEndOfTimeValue;

  @NonNull
  public final MBOverlineTextView chargingDashboardTitle;

  /**
   * This barrier and halfGuideline below are ConstraintLayout helper views. They are found by id
   * like the other children, and if either is absent, bind fails in the same way.
   */
  @NonNull
  public final Barrier contentBarrier;

  /**
   * Typed as plain View, so bind accepts whatever view class carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final LinearLayout leftContent;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final MBPrimaryButtonWithProgress stopChargingButton;

  /**
   * Private, so bind is the only way to create an instance, and every argument it receives has
   * already been checked for null.
   */
  private ViewChargingActiveDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chargingDashboardCableIcon,
      @NonNull LayoutChargingSocInfoBinding chargingDashboardSocInfoLayout,
      @NonNull SocCircleProgressView chargingDashboardSocProgress,
      @NonNull MBBody2TextView chargingDashboardStatusChargingPowerTitle,
      @NonNull MBSubtitle2TextView chargingDashboardStatusChargingPowerValue,
      @NonNull MBSubtitle1TextView chargingDashboardStatusText,
      @NonNull MBBody2TextView chargingDashboardStatusTextDepartureContentTitle,
      @NonNull MBSubtitle2TextView chargingDashboardStatusTextDepartureContentValue,
      @NonNull MBBody2TextView chargingDashboardStatusTextDepartureSocTitle,
      @NonNull MBSubtitle2TextView chargingDashboardStatusTextDepartureSocValue,
      @NonNull ImageView chargingDashboardStatusTextEndOfTimeInfoButton,
      @NonNull MBBody2TextView chargingDashboardStatusTextEndOfTimeTitle,
      @NonNull MBSubtitle2TextView chargingDashboardStatusTextEndOfTimeValue,
      @NonNull MBOverlineTextView chargingDashboardTitle, @NonNull Barrier contentBarrier,
      @NonNull View divider, @NonNull Guideline halfGuideline, @NonNull LinearLayout leftContent,
      @NonNull LinearLayout rightContent,
      @NonNull MBPrimaryButtonWithProgress stopChargingButton) {
    this.rootView = rootView;
    this.chargingDashboardCableIcon = chargingDashboardCableIcon;
    this.chargingDashboardSocInfoLayout = chargingDashboardSocInfoLayout;
    this.chargingDashboardSocProgress = chargingDashboardSocProgress;
    this.chargingDashboardStatusChargingPowerTitle = chargingDashboardStatusChargingPowerTitle;
    this.chargingDashboardStatusChargingPowerValue = chargingDashboardStatusChargingPowerValue;
    this.chargingDashboardStatusText = chargingDashboardStatusText;
    this.chargingDashboardStatusTextDepartureContentTitle = chargingDashboardStatusTextDepartureContentTitle;
    this.chargingDashboardStatusTextDepartureContentValue = chargingDashboardStatusTextDepartureContentValue;
    this.chargingDashboardStatusTextDepartureSocTitle = chargingDashboardStatusTextDepartureSocTitle;
    this.chargingDashboardStatusTextDepartureSocValue = chargingDashboardStatusTextDepartureSocValue;
    this.chargingDashboardStatusTextEndOfTimeInfoButton = chargingDashboardStatusTextEndOfTimeInfoButton;
    this.chargingDashboardStatusTextEndOfTimeTitle = chargingDashboardStatusTextEndOfTimeTitle;
    this.chargingDashboardStatusTextEndOfTimeValue = chargingDashboardStatusTextEndOfTimeValue;
    this.chargingDashboardTitle = chargingDashboardTitle;
    this.contentBarrier = contentBarrier;
    this.divider = divider;
    this.halfGuideline = halfGuideline;
    this.leftContent = leftContent;
    this.rightContent = rightContent;
    this.stopChargingButton = stopChargingButton;
  }

  /**
   * Returns the same object that was passed to bind; when the binding came from inflate, that is
   * the freshly inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The tree is built with no parent and left
   * detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewChargingActiveDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView. When
   * attachToParent is false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static ViewChargingActiveDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not parent, while parent still lets the inflater build matching layout parameters. Attaching
    // is done separately below, which keeps bind receiving the root it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_charging_active_dashboard, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after parent's existing children and keeps the
      // layout parameters the inflater set.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, whether it came from inflate or from a tree built elsewhere, as long as
   * it is a ConstraintLayout with every required id below it. ViewBindings.findChildViewById
   * searches the root's children and not the root itself.
   */
  @NonNull
  public static ViewChargingActiveDashboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // The only normal exit is the return at the end of the block, so reaching the code after it
    // always means a lookup failed. Checks run in the order written, so when several views are
    // absent, only the first of them is reported.
    missingId: {
      id = R.id.charging_dashboard_cable_icon;
      // The assignment casts the generic result of findChildViewById. A view that has this id but
      // a different class throws ClassCastException here instead of the missing-view error.
      ImageView chargingDashboardCableIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardCableIcon == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_soc_info_layout;
      View chargingDashboardSocInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardSocInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the lookups that follow. Any exception it throws
      // therefore appears ahead of a later missing id in this layout.
      LayoutChargingSocInfoBinding binding_chargingDashboardSocInfoLayout = LayoutChargingSocInfoBinding.bind(chargingDashboardSocInfoLayout);

      id = R.id.charging_dashboard_soc_progress;
      SocCircleProgressView chargingDashboardSocProgress = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardSocProgress == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_charging_power_title;
      MBBody2TextView chargingDashboardStatusChargingPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusChargingPowerTitle == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_charging_power_value;
      MBSubtitle2TextView chargingDashboardStatusChargingPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusChargingPowerValue == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text;
      MBSubtitle1TextView chargingDashboardStatusText = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusText == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_departure_content_title;
      MBBody2TextView chargingDashboardStatusTextDepartureContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextDepartureContentTitle == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_departure_content_value;
      MBSubtitle2TextView chargingDashboardStatusTextDepartureContentValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextDepartureContentValue == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_departure_soc_title;
      MBBody2TextView chargingDashboardStatusTextDepartureSocTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextDepartureSocTitle == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_departure_soc_value;
      MBSubtitle2TextView chargingDashboardStatusTextDepartureSocValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextDepartureSocValue == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_end_of_time_info_button;
      ImageView chargingDashboardStatusTextEndOfTimeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextEndOfTimeInfoButton == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_end_of_time_title;
      MBBody2TextView chargingDashboardStatusTextEndOfTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextEndOfTimeTitle == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_status_text_end_of_time_value;
      MBSubtitle2TextView chargingDashboardStatusTextEndOfTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardStatusTextEndOfTimeValue == null) {
        break missingId;
      }

      id = R.id.charging_dashboard_title;
      MBOverlineTextView chargingDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingDashboardTitle == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.half_guideline;
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.left_content;
      LinearLayout leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.right_content;
      LinearLayout rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.stop_charging_button;
      MBPrimaryButtonWithProgress stopChargingButton = ViewBindings.findChildViewById(rootView, id);
      if (stopChargingButton == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout. Any other root class fails
      // here with ClassCastException, even though all lookups succeeded.
      return new ViewChargingActiveDashboardBinding((ConstraintLayout) rootView,
          chargingDashboardCableIcon, binding_chargingDashboardSocInfoLayout,
          chargingDashboardSocProgress, chargingDashboardStatusChargingPowerTitle,
          chargingDashboardStatusChargingPowerValue, chargingDashboardStatusText,
          chargingDashboardStatusTextDepartureContentTitle,
          chargingDashboardStatusTextDepartureContentValue,
          chargingDashboardStatusTextDepartureSocTitle,
          chargingDashboardStatusTextDepartureSocValue,
          chargingDashboardStatusTextEndOfTimeInfoButton,
          chargingDashboardStatusTextEndOfTimeTitle, chargingDashboardStatusTextEndOfTimeValue,
          chargingDashboardTitle, contentBarrier, divider, halfGuideline, leftContent, rightContent,
          stopChargingButton);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing stop button
    // yields a message ending in :id/stop_charging_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
