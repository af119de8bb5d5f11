/*
 * Collects the thirteen child views of the home charging dashboard card, so callers can reach them
 * without repeated lookups. inflate creates the card from its layout and always goes through bind,
 * which resolves each child by id in a fixed order and builds the binding only when all are found.
 * Among them are two dashboard views, three additional control views, and the ConstraintLayout
 * helpers Barrier and Group, which affect the layout and visibility of the views they reference
 * instead of drawing content. bind throws a NullPointerException naming the first id that cannot
 * be found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryLoadingButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.hometab.items.charging.view.ChargingActiveDashboardView;
import com.ixtatia.mycar.screen.hometab.items.charging.view.ChargingDefaultDashboardView;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;

/** Binding for view {@code item_home_charging_dashboard.xml}. */
public final class ItemHomeChargingDashboardBinding implements ViewBinding {
  /**
   * Root card; there is no separate container field, so callers reach the card through getRoot.
   */
  @NonNull private final CardView rootView;

  @NonNull public final MBSecondaryLoadingButton activatePurchaseButton;

  @NonNull public final MBBody1TextView activateText;

  @NonNull public final ChargingActiveDashboardView activeChargingDashboard;

  /**
   * activeWarning and divider are typed as plain View, so only base View operations are available
   * without a cast.
   */
  @NonNull public final View activeWarning;

  /**
   * Three separate instances of the same control type, told apart only by the ids
   * additional_control_1 to additional_control_3.
   */
  @NonNull public final AdditionalControlView additionalControl1;

  @NonNull public final AdditionalControlView additionalControl2;

  @NonNull public final AdditionalControlView additionalControl3;

  @NonNull public final MBPrimaryTextButton btnDismiss;

  /**
   * Barrier is a ConstraintLayout helper that takes its position from the edge of the views it
   * references; it draws nothing itself.
   */
  @NonNull public final Barrier contentBarrier;

  @NonNull public final ChargingDefaultDashboardView defaultChargingDashboard;

  @NonNull public final View divider;

  /**
   * Group is a ConstraintLayout helper; setting its visibility applies to every view it
   * references.
   */
  @NonNull public final Group group;

  @NonNull public final ImageView infoIcon;

  /**
   * The parameters arrive in the order bind looked them up, each already checked for null.
   */
  private ItemHomeChargingDashboardBinding(
      @NonNull CardView rootView,
      @NonNull MBSecondaryLoadingButton activatePurchaseButton,
      @NonNull MBBody1TextView activateText,
      @NonNull ChargingActiveDashboardView activeChargingDashboard,
      @NonNull View activeWarning,
      @NonNull AdditionalControlView additionalControl1,
      @NonNull AdditionalControlView additionalControl2,
      @NonNull AdditionalControlView additionalControl3,
      @NonNull MBPrimaryTextButton btnDismiss,
      @NonNull Barrier contentBarrier,
      @NonNull ChargingDefaultDashboardView defaultChargingDashboard,
      @NonNull View divider,
      @NonNull Group group,
      @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.activatePurchaseButton = activatePurchaseButton;
    this.activateText = activateText;
    this.activeChargingDashboard = activeChargingDashboard;
    this.activeWarning = activeWarning;
    this.additionalControl1 = additionalControl1;
    this.additionalControl2 = additionalControl2;
    this.additionalControl3 = additionalControl3;
    this.btnDismiss = btnDismiss;
    this.contentBarrier = contentBarrier;
    this.defaultChargingDashboard = defaultChargingDashboard;
    this.divider = divider;
    this.group = group;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChargingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChargingDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so a true attachToParent with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_charging_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChargingDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each check sets id first and breaks out on null, so the code after the block
    // knows which lookup failed; a layout lacking both btn_dismiss and info_icon reports
    // btn_dismiss, because that one is checked earlier.
    missingId: {
      id = R.id.activate_purchase_button;
      // findChildViewById searches below rootView, so an id set on the root itself would not be
      // found.
      MBSecondaryLoadingButton activatePurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (activatePurchaseButton == null) {
        break missingId;
      }

      id = R.id.activate_text;
      MBBody1TextView activateText = ViewBindings.findChildViewById(rootView, id);
      if (activateText == null) {
        break missingId;
      }

      id = R.id.active_charging_dashboard;
      ChargingActiveDashboardView activeChargingDashboard = ViewBindings.findChildViewById(rootView, id);
      if (activeChargingDashboard == null) {
        break missingId;
      }

      id = R.id.active_warning;
      View activeWarning = ViewBindings.findChildViewById(rootView, id);
      if (activeWarning == null) {
        break missingId;
      }

      id = R.id.additional_control_1;
      AdditionalControlView additionalControl1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalControl1 == null) {
        break missingId;
      }

      id = R.id.additional_control_2;
      AdditionalControlView additionalControl2 = ViewBindings.findChildViewById(rootView, id);
      if (additionalControl2 == null) {
        break missingId;
      }

      id = R.id.additional_control_3;
      AdditionalControlView additionalControl3 = ViewBindings.findChildViewById(rootView, id);
      if (additionalControl3 == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      MBPrimaryTextButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.default_charging_dashboard;
      ChargingDefaultDashboardView defaultChargingDashboard = ViewBindings.findChildViewById(rootView, id);
      if (defaultChargingDashboard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast requires a CardView root.
      return new ItemHomeChargingDashboardBinding(
          (CardView) rootView,
          activatePurchaseButton,
          activateText,
          activeChargingDashboard,
          activeWarning,
          additionalControl1,
          additionalControl2,
          additionalControl3,
          btnDismiss,
          contentBarrier,
          defaultChargingDashboard,
          divider,
          group,
          infoIcon);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
