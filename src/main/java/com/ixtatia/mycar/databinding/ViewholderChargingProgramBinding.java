/*
 * Binds the viewholder_charging_program layout, a CardView root holding an icon, an activation
 * image, two subtitle texts and a FrameLayout border. inflate always creates a new view and adds
 * it to a parent only on request. bind resolves the five child ids in order and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ViewholderChargingProgramBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView viewChargeProgramIcon;

  @NonNull
  public final ImageView viewChargeProgramIsActivatedImage;

  @NonNull
  public final MBSubtitle1TextView viewChargeProgramText;

  @NonNull
  public final MBSubtitle1TextView viewChargeProgramTextActivate;

  @NonNull
  public final FrameLayout viewChargingItemBorder;

  /**
   * Private, so instances come only from bind, after each of the five lookups has returned a
   * non-null view.
   */
  private ViewholderChargingProgramBinding(@NonNull CardView rootView,
      @NonNull ImageView viewChargeProgramIcon,
      @NonNull ImageView viewChargeProgramIsActivatedImage,
      @NonNull MBSubtitle1TextView viewChargeProgramText,
      @NonNull MBSubtitle1TextView viewChargeProgramTextActivate,
      @NonNull FrameLayout viewChargingItemBorder) {
    this.rootView = rootView;
    this.viewChargeProgramIcon = viewChargeProgramIcon;
    this.viewChargeProgramIsActivatedImage = viewChargeProgramIsActivatedImage;
    this.viewChargeProgramText = viewChargeProgramText;
    this.viewChargeProgramTextActivate = viewChargeProgramTextActivate;
    this.viewChargingItemBorder = viewChargingItemBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderChargingProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent and no attachment; the caller is responsible for adding
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderChargingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the CardView the layout parameters that
    // parent would give it, while leaving the decision to add it to attachToParent.
    View root = inflater.inflate(R.layout.viewholder_charging_program, parent, false);
    if (attachToParent) {
      // Only dereferenced when attachToParent is true, so a null parent is accepted only together
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderChargingProgramBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break it names the view that was
    // missing.
    int id;
    // Each of the five steps breaks out on the first null, so later ids are not searched once one
    // is missing; for example, a missing icon is reported before the text views are checked.
    missingId: {
      id = R.id.view_charge_program_icon;
      ImageView viewChargeProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewChargeProgramIcon == null) {
        break missingId;
      }

      id = R.id.view_charge_program_is_activated_image;
      ImageView viewChargeProgramIsActivatedImage = ViewBindings.findChildViewById(rootView, id);
      if (viewChargeProgramIsActivatedImage == null) {
        break missingId;
      }

      id = R.id.view_charge_program_text;
      MBSubtitle1TextView viewChargeProgramText = ViewBindings.findChildViewById(rootView, id);
      if (viewChargeProgramText == null) {
        break missingId;
      }

      id = R.id.view_charge_program_text_activate;
      MBSubtitle1TextView viewChargeProgramTextActivate = ViewBindings.findChildViewById(rootView, id);
      if (viewChargeProgramTextActivate == null) {
        break missingId;
      }

      id = R.id.view_charging_item_border;
      FrameLayout viewChargingItemBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewChargingItemBorder == null) {
        break missingId;
      }

      // Unlike the wallbox empty binding, the root is cast to CardView only here, after all
      // lookups have passed; a root of another class fails with a ClassCastException at this
      // point.
      return new ViewholderChargingProgramBinding((CardView) rootView, viewChargeProgramIcon,
          viewChargeProgramIsActivatedImage, viewChargeProgramText, viewChargeProgramTextActivate,
          viewChargingItemBorder);
    }
    // The id left over from the failed step becomes a full resource name, such as one ending in
    // id/view_charging_item_border, and that name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
