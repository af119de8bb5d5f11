/*
 * Binds dialog_speed_alert_all_violations: a CoordinatorLayout root holding a RecyclerView and an
 * MBHeadline4SerifTextView. bind requires both ids to exist below the root, or it throws. Creating
 * the binding through inflate or bind resolves the two ids once, after which the public fields
 * give direct access without further lookups.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mycar.R;

public final class DialogSpeedAlertAllViolationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerViolations;

  @NonNull
  public final MBHeadline4SerifTextView viewSpeedAlertNoViolations;

  private DialogSpeedAlertAllViolationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerViolations,
      @NonNull MBHeadline4SerifTextView viewSpeedAlertNoViolations) {
    this.rootView = rootView;
    this.recyclerViolations = recyclerViolations;
    this.viewSpeedAlertNoViolations = viewSpeedAlertNoViolations;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedAlertAllViolationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedAlertAllViolationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to true, the inflater would return parent rather than the new view.
    // Inflating with false and adding afterwards keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.dialog_speed_alert_all_violations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedAlertAllViolationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If recycler_violations is missing, the second lookup never
    // runs, and the message names recycler_violations even when both views are absent.
    missingId: {
      id = R.id.recycler_violations;
      RecyclerView recyclerViolations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViolations == null) {
        break missingId;
      }

      id = R.id.view_speed_alert_no_violations;
      MBHeadline4SerifTextView viewSpeedAlertNoViolations = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedAlertNoViolations == null) {
        break missingId;
      }

      // The root cast assumes rootView is a CoordinatorLayout; calling bind on any other view type
      // throws ClassCastException.
      return new DialogSpeedAlertAllViolationsBinding((CoordinatorLayout) rootView,
          recyclerViolations, viewSpeedAlertNoViolations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
