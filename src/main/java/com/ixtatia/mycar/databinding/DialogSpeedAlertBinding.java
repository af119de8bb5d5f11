/*
 * Holds typed references to the views of the dialog_speed_alert layout, so callers can use them
 * without looking each one up by ID. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind directly on a view tree that is already inflated.
 * bind resolves all twelve child views by ID in a fixed order and stops at the first one it cannot
 * find. Only when every view is found does it call the private constructor. The fields never
 * change after that, and getRoot returns the NestedScrollView at the top of the tree.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

public final class DialogSpeedAlertBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MBSecondaryButton btnSpeedAlertChangeLimit;

  @NonNull
  public final ImageView ivSpeedAlertIcon;

  @NonNull
  public final RecyclerView recyclerSpeedAlertViolations;

  @NonNull
  public final MBBody1TextView tvSpeedAlertExpireDetails;

  @NonNull
  public final MBBody1TextView tvSpeedAlertExpireMessage;

  @NonNull
  public final MBHeadline6TextView tvSpeedAlertLimit;

  @NonNull
  public final MBOverlineTextView tvSpeedAlertListHeadline;

  @NonNull
  public final MBBody2TextView tvSpeedAlertNotify;

  @NonNull
  public final MBBody2TextView tvSpeedAlertSeeallHeadline;

  @NonNull
  public final MBElevatedConstraintLayout viewGroupViolations;

  @NonNull
  public final MBBody1TextView viewSpeedAlertNoViolations;

  @NonNull
  public final ImageView viewSpeedAlertNoViolationsIcon;

  /**
   * Private, so every instance passes through bind, which only reaches this call once it has
   * checked each argument for null.
   */
  private DialogSpeedAlertBinding(@NonNull NestedScrollView rootView,
      @NonNull MBSecondaryButton btnSpeedAlertChangeLimit, @NonNull ImageView ivSpeedAlertIcon,
      @NonNull RecyclerView recyclerSpeedAlertViolations,
      @NonNull MBBody1TextView tvSpeedAlertExpireDetails,
      @NonNull MBBody1TextView tvSpeedAlertExpireMessage,
      @NonNull MBHeadline6TextView tvSpeedAlertLimit,
      @NonNull MBOverlineTextView tvSpeedAlertListHeadline, @NonNull MBBody2TextView tvSpeedAlertNotify,
      @NonNull MBBody2TextView tvSpeedAlertSeeallHeadline,
      @NonNull MBElevatedConstraintLayout viewGroupViolations,
      @NonNull MBBody1TextView viewSpeedAlertNoViolations,
      @NonNull ImageView viewSpeedAlertNoViolationsIcon) {
    this.rootView = rootView;
    this.btnSpeedAlertChangeLimit = btnSpeedAlertChangeLimit;
    this.ivSpeedAlertIcon = ivSpeedAlertIcon;
    this.recyclerSpeedAlertViolations = recyclerSpeedAlertViolations;
    this.tvSpeedAlertExpireDetails = tvSpeedAlertExpireDetails;
    this.tvSpeedAlertExpireMessage = tvSpeedAlertExpireMessage;
    this.tvSpeedAlertLimit = tvSpeedAlertLimit;
    this.tvSpeedAlertListHeadline = tvSpeedAlertListHeadline;
    this.tvSpeedAlertNotify = tvSpeedAlertNotify;
    this.tvSpeedAlertSeeallHeadline = tvSpeedAlertSeeallHeadline;
    this.viewGroupViolations = viewGroupViolations;
    this.viewSpeedAlertNoViolations = viewSpeedAlertNoViolations;
    this.viewSpeedAlertNoViolationsIcon = viewSpeedAlertNoViolationsIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_* attributes and leaves the view
    // detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params. Attaching is
    // done below instead, so the value returned is the inflated root and not parent.
    View root = inflater.inflate(R.layout.dialog_speed_alert, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedAlertBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each step stores its ID before the lookup and breaks out on null, which skips the return and
    // goes to the error path. Because the steps run in order, only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_speed_alert_change_limit;
      MBSecondaryButton btnSpeedAlertChangeLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedAlertChangeLimit == null) {
        break missingId;
      }

      id = R.id.iv_speed_alert_icon;
      ImageView ivSpeedAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedAlertIcon == null) {
        break missingId;
      }

      id = R.id.recycler_speed_alert_violations;
      RecyclerView recyclerSpeedAlertViolations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpeedAlertViolations == null) {
        break missingId;
      }

      id = R.id.tv_speed_alert_expire_details;
      MBBody1TextView tvSpeedAlertExpireDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAlertExpireDetails == null) {
        break missingId;
      }

      id = R.id.tv_speed_alert_expire_message;
      MBBody1TextView tvSpeedAlertExpireMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAlertExpireMessage == null) {
        break missingId;
      }

      id = R.id.tv_speed_alert_limit;
      MBHeadline6TextView tvSpeedAlertLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAlertLimit == null) {
        break missingId;
      }

      id = R.id.tv_speed_alert_list_headline;
      MBOverlineTextView tvSpeedAlertListHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAlertListHeadline == null) {
        break missingId;
      }

      id = R.id.tv_speed_alert_notify;
      MBBody2TextView tvSpeedAlertNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAlertNotify == null) {
        break missingId;
      }

      id = R.id.tv_speed_alert_seeall_headline;
      MBBody2TextView tvSpeedAlertSeeallHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAlertSeeallHeadline == null) {
        break missingId;
      }

      id = R.id.view_group_violations;
      MBElevatedConstraintLayout viewGroupViolations = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupViolations == null) {
        break missingId;
      }

      id = R.id.view_speed_alert_no_violations;
      MBBody1TextView viewSpeedAlertNoViolations = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedAlertNoViolations == null) {
        break missingId;
      }

      id = R.id.view_speed_alert_no_violations_icon;
      ImageView viewSpeedAlertNoViolationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedAlertNoViolationsIcon == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a NestedScrollView. Any other type throws
      // ClassCastException here, and only after all twelve children have been found.
      return new DialogSpeedAlertBinding((NestedScrollView) rootView, btnSpeedAlertChangeLimit,
          ivSpeedAlertIcon, recyclerSpeedAlertViolations, tvSpeedAlertExpireDetails,
          tvSpeedAlertExpireMessage, tvSpeedAlertLimit, tvSpeedAlertListHeadline, tvSpeedAlertNotify,
          tvSpeedAlertSeeallHeadline, viewGroupViolations, viewSpeedAlertNoViolations,
          viewSpeedAlertNoViolationsIcon);
    }
    // For example, if iv_speed_alert_icon is absent, id still holds R.id.iv_speed_alert_icon and
    // the message gives that resource's name in package:type/entry form. This local can share the
    // label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The method is unchecked, so callers of inflate or bind get a runtime exception with no
    // throws clause to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
