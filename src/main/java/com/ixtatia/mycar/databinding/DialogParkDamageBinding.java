/*
 * Binds the park-damage dialog layout to typed view references. inflate loads dialog_park_damage
 * and passes its root to bind. bind looks up twenty child views by id under a ConstraintLayout
 * root and hands them to the private constructor, which stores them in final fields. The
 * constructor is reachable only through bind, and bind either finds every view or throws, so an
 * instance never holds a null view. Callers use inflate to create new views, or bind when the
 * layout already exists, then reach widgets through the public fields and the root through
 * getRoot.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.views.VehicleTopViewImageView;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogParkDamageBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout; every other field is
   * a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdditionalControlView additionalControlDamageDatetime;

  @NonNull
  public final View additionalControlDamageDivider;

  @NonNull
  public final AdditionalControlView additionalControlDamageSource;

  @NonNull
  public final AdditionalControlView additionalControlOpenDamagePictures;

  @NonNull
  public final AdditionalControlView additionalControlQrEncryption;

  /**
   * A ConstraintLayout helper that takes its position from the views it references and shows no
   * content of its own, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrierPhotos;

  @NonNull
  public final MBSecondaryButton btnDeleteDamage;

  @NonNull
  public final MBBody1TextView btnNoPhotosHowToChange;

  @NonNull
  public final MBSecondaryButton btnSetupEncryption;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Compose host inside this view hierarchy; bind only finds it, so it displays nothing until
   * content is set on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View dividerTxtPhotos;

  @NonNull
  public final FrameLayout flDamageLocation;

  @NonNull
  public final MBBody2TextView noPhotosToUploadDescription;

  @NonNull
  public final ImageView parkDamageRingsBg;

  @NonNull
  public final View secondDividerTxtPhotos;

  @NonNull
  public final MBOverlineTextView txtPhotos;

  @NonNull
  public final ShapeableImageView urbanGuardLogo;

  @NonNull
  public final MBLoadingSpinner vehicleTopProgressBar;

  @NonNull
  public final VehicleTopViewImageView vehicleTopView;

  /**
   * Private, so bind is the only way to build an instance. Several parameters share a type, such
   * as View or AdditionalControlView, so the order here must match the arguments in bind exactly;
   * a swap would still compile but would leave fields pointing at the wrong views.
   */
  private DialogParkDamageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdditionalControlView additionalControlDamageDatetime,
      @NonNull View additionalControlDamageDivider,
      @NonNull AdditionalControlView additionalControlDamageSource,
      @NonNull AdditionalControlView additionalControlOpenDamagePictures,
      @NonNull AdditionalControlView additionalControlQrEncryption,
      @NonNull Barrier barrierPhotos, @NonNull MBSecondaryButton btnDeleteDamage,
      @NonNull MBBody1TextView btnNoPhotosHowToChange,
      @NonNull MBSecondaryButton btnSetupEncryption, @NonNull LinearLayout buttonContainer,
      @NonNull ComposeView composeView, @NonNull View dividerTxtPhotos,
      @NonNull FrameLayout flDamageLocation, @NonNull MBBody2TextView noPhotosToUploadDescription,
      @NonNull ImageView parkDamageRingsBg, @NonNull View secondDividerTxtPhotos,
      @NonNull MBOverlineTextView txtPhotos, @NonNull ShapeableImageView urbanGuardLogo,
      @NonNull MBLoadingSpinner vehicleTopProgressBar,
      @NonNull VehicleTopViewImageView vehicleTopView) {
    this.rootView = rootView;
    this.additionalControlDamageDatetime = additionalControlDamageDatetime;
    this.additionalControlDamageDivider = additionalControlDamageDivider;
    this.additionalControlDamageSource = additionalControlDamageSource;
    this.additionalControlOpenDamagePictures = additionalControlOpenDamagePictures;
    this.additionalControlQrEncryption = additionalControlQrEncryption;
    this.barrierPhotos = barrierPhotos;
    this.btnDeleteDamage = btnDeleteDamage;
    this.btnNoPhotosHowToChange = btnNoPhotosHowToChange;
    this.btnSetupEncryption = btnSetupEncryption;
    this.buttonContainer = buttonContainer;
    this.composeView = composeView;
    this.dividerTxtPhotos = dividerTxtPhotos;
    this.flDamageLocation = flDamageLocation;
    this.noPhotosToUploadDescription = noPhotosToUploadDescription;
    this.parkDamageRingsBg = parkDamageRingsBg;
    this.secondDividerTxtPhotos = secondDividerTxtPhotos;
    this.txtPhotos = txtPhotos;
    this.urbanGuardLogo = urbanGuardLogo;
    this.vehicleTopProgressBar = vehicleTopProgressBar;
    this.vehicleTopView = vehicleTopView;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * whoever adds it later must supply them.
   */
  @NonNull
  public static DialogParkDamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it. With true, LayoutInflater would return parent instead of the new root,
    // and bind needs the new root.
    View root = inflater.inflate(R.layout.dialog_park_damage, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child by id in the order below and builds the binding only if all
   * twenty are present. Otherwise it throws, naming the first view missing in that order. The root
   * itself must be a ConstraintLayout, or the cast at the end fails.
   */
  @NonNull
  public static DialogParkDamageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id on the view that was not found
    // and the code after this block can report it. A new required view needs the same assign,
    // look-up, break-on-null step here, plus a field, a constructor parameter and an argument.
    missingId: {
      id = R.id.additional_control_damage_datetime;
      // The generic lookup returns whatever view carries this id. If that view has another class,
      // the assignment fails with a ClassCastException instead of the missing-view error.
      AdditionalControlView additionalControlDamageDatetime = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlDamageDatetime == null) {
        break missingId;
      }

      id = R.id.additional_control_damage_divider;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View additionalControlDamageDivider = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlDamageDivider == null) {
        break missingId;
      }

      id = R.id.additional_control_damage_source;
      AdditionalControlView additionalControlDamageSource = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlDamageSource == null) {
        break missingId;
      }

      id = R.id.additional_control_open_damage_pictures;
      AdditionalControlView additionalControlOpenDamagePictures = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlOpenDamagePictures == null) {
        break missingId;
      }

      id = R.id.additional_control_qr_encryption;
      AdditionalControlView additionalControlQrEncryption = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlQrEncryption == null) {
        break missingId;
      }

      id = R.id.barrier_photos;
      Barrier barrierPhotos = ViewBindings.findChildViewById(rootView, id);
      if (barrierPhotos == null) {
        break missingId;
      }

      id = R.id.btn_delete_damage;
      MBSecondaryButton btnDeleteDamage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDamage == null) {
        break missingId;
      }

      id = R.id.btn_no_photos_how_to_change;
      MBBody1TextView btnNoPhotosHowToChange = ViewBindings.findChildViewById(rootView, id);
      if (btnNoPhotosHowToChange == null) {
        break missingId;
      }

      id = R.id.btn_setup_encryption;
      MBSecondaryButton btnSetupEncryption = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupEncryption == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.divider_txt_photos;
      View dividerTxtPhotos = ViewBindings.findChildViewById(rootView, id);
      if (dividerTxtPhotos == null) {
        break missingId;
      }

      id = R.id.fl_damage_location;
      FrameLayout flDamageLocation = ViewBindings.findChildViewById(rootView, id);
      if (flDamageLocation == null) {
        break missingId;
      }

      id = R.id.no_photos_to_upload_description;
      MBBody2TextView noPhotosToUploadDescription = ViewBindings.findChildViewById(rootView, id);
      if (noPhotosToUploadDescription == null) {
        break missingId;
      }

      id = R.id.park_damage_rings_bg;
      ImageView parkDamageRingsBg = ViewBindings.findChildViewById(rootView, id);
      if (parkDamageRingsBg == null) {
        break missingId;
      }

      id = R.id.second_divider_txt_photos;
      View secondDividerTxtPhotos = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerTxtPhotos == null) {
        break missingId;
      }

      id = R.id.txt_photos;
      MBOverlineTextView txtPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotos == null) {
        break missingId;
      }

      id = R.id.urban_guard_logo;
      ShapeableImageView urbanGuardLogo = ViewBindings.findChildViewById(rootView, id);
      if (urbanGuardLogo == null) {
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

      // Reached only when all twenty lookups succeeded; the arguments follow the constructor's
      // parameter order one for one.
      return new DialogParkDamageBinding((ConstraintLayout) rootView, additionalControlDamageDatetime,
          additionalControlDamageDivider, additionalControlDamageSource,
          additionalControlOpenDamagePictures, additionalControlQrEncryption, barrierPhotos,
          btnDeleteDamage, btnNoPhotosHowToChange, btnSetupEncryption, buttonContainer, composeView,
          dividerTxtPhotos, flDamageLocation, noPhotosToUploadDescription, parkDamageRingsBg,
          secondDividerTxtPhotos, txtPhotos, urbanGuardLogo, vehicleTopProgressBar, vehicleTopView);
    }
    // For example, if vehicle_top_view is the only absent id, every earlier step passes and id
    // stays R.id.vehicle_top_view. getResourceName then turns it into its full
    // package:id/vehicle_top_view name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown as a NullPointerException, so callers that handle a missing view
    // must catch that type. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
