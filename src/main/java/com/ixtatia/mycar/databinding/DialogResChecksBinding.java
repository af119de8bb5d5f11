/*
 * Holds typed references to the dialog_res_checks layout: an MBElevatedConstraintLayout root and
 * four children found by id. Both inflate methods end in bind, which looks the children up in
 * order and throws a NullPointerException naming the first absent one. The binding keeps no state
 * beyond these final references, all set once in the private constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class DialogResChecksBinding implements ViewBinding {
  @NonNull
  private final MBElevatedConstraintLayout rootView;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivResAllstatus;

  @NonNull
  public final LinearLayout llVehicleStatusListing;

  @NonNull
  public final MBSubtitle1TextView preconditionChecklistTitle;

  @NonNull
  public final MBElevatedConstraintLayout resCheck;

  private DialogResChecksBinding(@NonNull MBElevatedConstraintLayout rootView,
      @NonNull View horizontalLine, @NonNull ImageView ivResAllstatus,
      @NonNull LinearLayout llVehicleStatusListing,
      @NonNull MBSubtitle1TextView preconditionChecklistTitle,
      @NonNull MBElevatedConstraintLayout resCheck) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.ivResAllstatus = ivResAllstatus;
    this.llVehicleStatusListing = llVehicleStatusListing;
    this.preconditionChecklistTitle = preconditionChecklistTitle;
    this.resCheck = resCheck;
  }

  @Override
  @NonNull
  public MBElevatedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent, while
    // the call still returns the inflated root for bind.
    View root = inflater.inflate(R.layout.dialog_res_checks, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResChecksBinding bind(@NonNull View rootView) {
    // Every failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order below, so if iv_res_allstatus and precondition_checklist_title are
    // both missing, only iv_res_allstatus is named.
    missingId: {
      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iv_res_allstatus;
      ImageView ivResAllstatus = ViewBindings.findChildViewById(rootView, id);
      if (ivResAllstatus == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_status_listing;
      LinearLayout llVehicleStatusListing = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleStatusListing == null) {
        break missingId;
      }

      id = R.id.precondition_checklist_title;
      MBSubtitle1TextView preconditionChecklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (preconditionChecklistTitle == null) {
        break missingId;
      }

      // There is no lookup here: resCheck is the root itself, so resCheck, rootView and getRoot()
      // are one object. The cast fails with ClassCastException if the root is another type.
      MBElevatedConstraintLayout resCheck = (MBElevatedConstraintLayout) rootView;

      return new DialogResChecksBinding((MBElevatedConstraintLayout) rootView, horizontalLine,
          ivResAllstatus, llVehicleStatusListing, preconditionChecklistTitle, resCheck);
    }
    // getResourceName gives the id's full name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
