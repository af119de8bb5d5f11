/*
 * Wraps the view tree of the item_home_no_vehicle_wallbox layout in typed final fields, so callers
 * reach both add buttons, their titles and subtitles, the guideline, the loading spinner and its
 * group without doing their own lookups. Both inflate overloads build the tree and pass its root
 * to bind. bind finds each child by id, casts the root and hands everything to the private
 * constructor. An instance only exists once every required view was found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView;

public final class ItemHomeNoVehicleWallboxBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the same root object for homeNoConnectedVehicleAndWallbox,
   * so both fields hold one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton btnAddVehicle;

  @NonNull
  public final MBPrimaryButton btnAddWallbox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout homeNoConnectedVehicleAndWallbox;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references in the
   * layout, so one call shows or hides them together.
   */
  @NonNull
  public final Group loadingHide;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  @NonNull
  public final TextView tvSubtitleAddVehicle;

  @NonNull
  public final TextView tvSubtitleAddWallbox;

  @NonNull
  public final MBHeadline3SerifTextView tvTitleAddVehicle;

  @NonNull
  public final MBHeadline3SerifTextView tvTitleAddWallbox;

  private ItemHomeNoVehicleWallboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton btnAddVehicle, @NonNull MBPrimaryButton btnAddWallbox,
      @NonNull Guideline guideline, @NonNull ConstraintLayout homeNoConnectedVehicleAndWallbox,
      @NonNull Group loadingHide, @NonNull MBLoadingSpinner loadingSpinner,
      @NonNull TextView tvSubtitleAddVehicle, @NonNull TextView tvSubtitleAddWallbox,
      @NonNull MBHeadline3SerifTextView tvTitleAddVehicle,
      @NonNull MBHeadline3SerifTextView tvTitleAddWallbox) {
    this.rootView = rootView;
    this.btnAddVehicle = btnAddVehicle;
    this.btnAddWallbox = btnAddWallbox;
    this.guideline = guideline;
    this.homeNoConnectedVehicleAndWallbox = homeNoConnectedVehicleAndWallbox;
    this.loadingHide = loadingHide;
    this.loadingSpinner = loadingSpinner;
    this.tvSubtitleAddVehicle = tvSubtitleAddVehicle;
    this.tvSubtitleAddWallbox = tvSubtitleAddWallbox;
    this.tvTitleAddVehicle = tvTitleAddVehicle;
    this.tvTitleAddWallbox = tvTitleAddWallbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoVehicleWallboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout params are not resolved against any container,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoVehicleWallboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below; the parent, when given, only supplies layout
    // params for the root. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_no_vehicle_wallbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so a missing view throws with the
    // root still attached.
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoVehicleWallboxBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception after this block.
    int id;
    // Lookups run in field order and id keeps the last one tried. With btn_add_vehicle present and
    // btn_add_wallbox absent, the message names btn_add_wallbox and the later views are never
    // searched.
    missingId: {
      id = R.id.btn_add_vehicle;
      MBPrimaryButton btnAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVehicle == null) {
        break missingId;
      }

      id = R.id.btn_add_wallbox;
      MBPrimaryButton btnAddWallbox = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWallbox == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout homeNoConnectedVehicleAndWallbox = (ConstraintLayout) rootView;

      id = R.id.loading_hide;
      Group loadingHide = ViewBindings.findChildViewById(rootView, id);
      if (loadingHide == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_add_vehicle;
      TextView tvSubtitleAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAddVehicle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_add_wallbox;
      TextView tvSubtitleAddWallbox = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAddWallbox == null) {
        break missingId;
      }

      id = R.id.tv_title_add_vehicle;
      MBHeadline3SerifTextView tvTitleAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddVehicle == null) {
        break missingId;
      }

      id = R.id.tv_title_add_wallbox;
      MBHeadline3SerifTextView tvTitleAddWallbox = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddWallbox == null) {
        break missingId;
      }

      return new ItemHomeNoVehicleWallboxBinding((ConstraintLayout) rootView, btnAddVehicle,
          btnAddWallbox, guideline, homeNoConnectedVehicleAndWallbox, loadingHide, loadingSpinner,
          tvSubtitleAddVehicle, tvSubtitleAddWallbox, tvTitleAddVehicle, tvTitleAddWallbox);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
