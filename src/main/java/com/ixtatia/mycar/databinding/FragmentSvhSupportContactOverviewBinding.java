/*
 * Turns the fragment_svh_support_contact_overview layout into one typed object whose root is a
 * NestedScrollView, with nineteen named child views held in public final fields. Calls run one
 * way: inflate(inflater) goes to the three-argument inflate, which builds the view tree and hands
 * its root to bind. bind looks up each child by id and passes them all to the private constructor.
 * Because bind is the only path to the constructor and it throws on the first missing id, a
 * returned instance never holds a null view.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle;
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.PinRequiredOverlayView;

/**
 * Holds references only and keeps no other state; callers read the public fields directly, so
 * renaming an id in the layout renames the matching field here.
 */
public final class FragmentSvhSupportContactOverviewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is set once in the constructor and never reassigned, so a reference read at
   * any time points to the view bind found.
   */
  @NonNull
  public final MBElevatedConstraintLayout cardContainer;

  /**
   * The seven InputFieldWithTitle fields share one type, so a wrong pairing between field and id
   * would compile; only the id lookups in bind keep them apart.
   */
  @NonNull
  public final InputFieldWithTitle inputSupportContactBirthday;

  @NonNull
  public final InputFieldWithTitle inputSupportContactCaseId;

  @NonNull
  public final InputFieldWithTitle inputSupportContactColor;

  @NonNull
  public final InputFieldWithTitle inputSupportContactLicensePlate;

  @NonNull
  public final InputFieldWithTitle inputSupportContactTan;

  @NonNull
  public final InputFieldWithTitle inputSupportContactVehicleModel;

  @NonNull
  public final InputFieldWithTitle inputSupportContactVin;

  @NonNull
  public final MBSecondaryButton supportContactCancelButton;

  @NonNull
  public final MBElevatedConstraintLayout supportContactCancelContainer;

  @NonNull
  public final ConstraintLayout supportContactData;

  @NonNull
  public final MBElevatedConstraintLayout supportContactOptionalDataContainer;

  @NonNull
  public final PinRequiredOverlayView supportContactPinRequiredOverlay;

  @NonNull
  public final MBElevatedConstraintLayout supportContactRequiredInfoContainer;

  @NonNull
  public final MBBody1TextView tvSupportContactInformation;

  @NonNull
  public final MBOverlineTextView tvSupportContactInformationRequired;

  @NonNull
  public final MBOverlineTextView tvSupportContactRequiredDocuments;

  @NonNull
  public final MBSubtitle2TextView tvSupportContactTitle;

  @NonNull
  public final MBOverlineTextView tvSupportContactVehicleBack;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentSvhSupportContactOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull MBElevatedConstraintLayout cardContainer,
      @NonNull InputFieldWithTitle inputSupportContactBirthday,
      @NonNull InputFieldWithTitle inputSupportContactCaseId,
      @NonNull InputFieldWithTitle inputSupportContactColor,
      @NonNull InputFieldWithTitle inputSupportContactLicensePlate,
      @NonNull InputFieldWithTitle inputSupportContactTan,
      @NonNull InputFieldWithTitle inputSupportContactVehicleModel,
      @NonNull InputFieldWithTitle inputSupportContactVin,
      @NonNull MBSecondaryButton supportContactCancelButton,
      @NonNull MBElevatedConstraintLayout supportContactCancelContainer,
      @NonNull ConstraintLayout supportContactData,
      @NonNull MBElevatedConstraintLayout supportContactOptionalDataContainer,
      @NonNull PinRequiredOverlayView supportContactPinRequiredOverlay,
      @NonNull MBElevatedConstraintLayout supportContactRequiredInfoContainer,
      @NonNull MBBody1TextView tvSupportContactInformation,
      @NonNull MBOverlineTextView tvSupportContactInformationRequired,
      @NonNull MBOverlineTextView tvSupportContactRequiredDocuments,
      @NonNull MBSubtitle2TextView tvSupportContactTitle,
      @NonNull MBOverlineTextView tvSupportContactVehicleBack) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.inputSupportContactBirthday = inputSupportContactBirthday;
    this.inputSupportContactCaseId = inputSupportContactCaseId;
    this.inputSupportContactColor = inputSupportContactColor;
    this.inputSupportContactLicensePlate = inputSupportContactLicensePlate;
    this.inputSupportContactTan = inputSupportContactTan;
    this.inputSupportContactVehicleModel = inputSupportContactVehicleModel;
    this.inputSupportContactVin = inputSupportContactVin;
    this.supportContactCancelButton = supportContactCancelButton;
    this.supportContactCancelContainer = supportContactCancelContainer;
    this.supportContactData = supportContactData;
    this.supportContactOptionalDataContainer = supportContactOptionalDataContainer;
    this.supportContactPinRequiredOverlay = supportContactPinRequiredOverlay;
    this.supportContactRequiredInfoContainer = supportContactRequiredInfoContainer;
    this.tvSupportContactInformation = tvSupportContactInformation;
    this.tvSupportContactInformationRequired = tvSupportContactInformationRequired;
    this.tvSupportContactRequiredDocuments = tvSupportContactRequiredDocuments;
    this.tvSupportContactTitle = tvSupportContactTitle;
    this.tvSupportContactVehicleBack = tvSupportContactVehicleBack;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view, which is the NestedScrollView rather
   * than any of the child fields.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: with a null parent the inflater has no ViewGroup to build layout
   * params from, so layout_ attributes on the layout root are not applied.
   */
  @NonNull
  public static FragmentSvhSupportContactOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvhSupportContactOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_svh_support_contact_overview, parent, false);
    // Attaching is done by hand after inflating, so the root is added to parent only when the
    // caller asks for it; parent still supplies layout params even when it is not attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Use this when the view tree already exists; rootView must be the layout's NestedScrollView
   * root, or the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentSvhSupportContactOverviewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its id.
    int id;
    // The label marks the block that every break leaves; the only normal exit from it is the
    // return, so code after the block runs only for a missing view.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id that failed.
      id = R.id.card_container;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id; the result is typed by the assignment, so a view of another class would fail with
      // ClassCastException here.
      MBElevatedConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Lookups follow this fixed order: if card_container is found but
      // input_support_contact_birthday is not, the break leaves id set to the birthday id and the
      // message names that one, not any later missing view.
      id = R.id.input_support_contact_birthday;
      InputFieldWithTitle inputSupportContactBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputSupportContactBirthday == null) {
        break missingId;
      }

      id = R.id.input_support_contact_case_id;
      InputFieldWithTitle inputSupportContactCaseId = ViewBindings.findChildViewById(rootView, id);
      if (inputSupportContactCaseId == null) {
        break missingId;
      }

      id = R.id.input_support_contact_color;
      InputFieldWithTitle inputSupportContactColor = ViewBindings.findChildViewById(rootView, id);
      if (inputSupportContactColor == null) {
        break missingId;
      }

      id = R.id.input_support_contact_license_plate;
      InputFieldWithTitle inputSupportContactLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (inputSupportContactLicensePlate == null) {
        break missingId;
      }

      id = R.id.input_support_contact_tan;
      InputFieldWithTitle inputSupportContactTan = ViewBindings.findChildViewById(rootView, id);
      if (inputSupportContactTan == null) {
        break missingId;
      }

      id = R.id.input_support_contact_vehicle_model;
      InputFieldWithTitle inputSupportContactVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (inputSupportContactVehicleModel == null) {
        break missingId;
      }

      id = R.id.input_support_contact_vin;
      InputFieldWithTitle inputSupportContactVin = ViewBindings.findChildViewById(rootView, id);
      if (inputSupportContactVin == null) {
        break missingId;
      }

      id = R.id.support_contact_cancel_button;
      MBSecondaryButton supportContactCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (supportContactCancelButton == null) {
        break missingId;
      }

      id = R.id.support_contact_cancel_container;
      MBElevatedConstraintLayout supportContactCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportContactCancelContainer == null) {
        break missingId;
      }

      // Typed as a plain ConstraintLayout, unlike the three MBElevatedConstraintLayout containers,
      // so it exposes only the platform layout API.
      id = R.id.support_contact_data;
      ConstraintLayout supportContactData = ViewBindings.findChildViewById(rootView, id);
      if (supportContactData == null) {
        break missingId;
      }

      id = R.id.support_contact_optional_data_container;
      MBElevatedConstraintLayout supportContactOptionalDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportContactOptionalDataContainer == null) {
        break missingId;
      }

      id = R.id.support_contact_pin_required_overlay;
      PinRequiredOverlayView supportContactPinRequiredOverlay = ViewBindings.findChildViewById(rootView, id);
      if (supportContactPinRequiredOverlay == null) {
        break missingId;
      }

      id = R.id.support_contact_required_info_container;
      MBElevatedConstraintLayout supportContactRequiredInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportContactRequiredInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_support_contact_information;
      MBBody1TextView tvSupportContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportContactInformation == null) {
        break missingId;
      }

      id = R.id.tv_support_contact_information_required;
      MBOverlineTextView tvSupportContactInformationRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportContactInformationRequired == null) {
        break missingId;
      }

      id = R.id.tv_support_contact_required_documents;
      MBOverlineTextView tvSupportContactRequiredDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportContactRequiredDocuments == null) {
        break missingId;
      }

      id = R.id.tv_support_contact_title;
      MBSubtitle2TextView tvSupportContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_support_contact_vehicle_back;
      MBOverlineTextView tvSupportContactVehicleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportContactVehicleBack == null) {
        break missingId;
      }

      // The root cast happens only here, after all nineteen children were found.
      return new FragmentSvhSupportContactOverviewBinding((NestedScrollView) rootView, cardContainer,
          inputSupportContactBirthday, inputSupportContactCaseId, inputSupportContactColor,
          inputSupportContactLicensePlate, inputSupportContactTan, inputSupportContactVehicleModel,
          inputSupportContactVin, supportContactCancelButton, supportContactCancelContainer,
          supportContactData, supportContactOptionalDataContainer, supportContactPinRequiredOverlay,
          supportContactRequiredInfoContainer, tvSupportContactInformation,
          tvSupportContactInformationRequired, tvSupportContactRequiredDocuments,
          tvSupportContactTitle, tvSupportContactVehicleBack);
    }
    // getResourceName turns the int id into its full readable resource name for the message; the
    // local may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing NullPointerException instead of returning null, so
    // callers need no null check on the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
