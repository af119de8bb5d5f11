/*
 * Binds the home screen layout shown when there is no vehicle, whose root is a ConstraintLayout.
 * That root also fills the homeNoConnectedVehicle field. The inflate methods inflate the layout
 * and call bind. Bind checks the guideline, button, subtitle and title by id and throws with the
 * resource name of the first one missing.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView;

public final class ItemHomeNoVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * The layout root, the same object as rootView; bind casts it instead of searching the children
   * for it.
   */
  @NonNull
  public final ConstraintLayout homeNoConnectedVehicle;

  @NonNull
  public final MBPrimaryButton homeNoConnectedVehicleButton;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final MBHeadline3SerifTextView txtTitle;

  private ItemHomeNoVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout homeNoConnectedVehicle,
      @NonNull MBPrimaryButton homeNoConnectedVehicleButton, @NonNull TextView txtSubtitle,
      @NonNull MBHeadline3SerifTextView txtTitle) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.homeNoConnectedVehicle = homeNoConnectedVehicle;
    this.homeNoConnectedVehicleButton = homeNoConnectedVehicleButton;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's XML layout parameters stay unresolved
   * until a container adds it.
   */
  @NonNull
  public static ItemHomeNoVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout root; a true
   * attachToParent then adds it to a parent that must be non-null.
   */
  @NonNull
  public static ItemHomeNoVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_no_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoVehicleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits the block with id naming that view; the guideline is checked first and
    // so is reported ahead of any other missing view.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Cast only after the guideline is found. A missing guideline is therefore reported as a
      // missing view, while a root of the wrong type with the guideline present throws
      // ClassCastException here.
      ConstraintLayout homeNoConnectedVehicle = (ConstraintLayout) rootView;

      id = R.id.home_no_connected_vehicle_button;
      MBPrimaryButton homeNoConnectedVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (homeNoConnectedVehicleButton == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBHeadline3SerifTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so it fills both rootView and
      // homeNoConnectedVehicle.
      return new ItemHomeNoVehicleBinding((ConstraintLayout) rootView, bottomGuideline,
          homeNoConnectedVehicle, homeNoConnectedVehicleButton, txtSubtitle, txtTitle);
    }
    // Converts the failing id into a name such as package:id/txt_subtitle for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
