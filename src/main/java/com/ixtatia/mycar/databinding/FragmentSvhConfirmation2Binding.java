/*
 * Binds the fragment_svh_confirmation_2 layout to a NestedScrollView root and ten child views.
 * These are a card container, a divider, a headline, an edit ImageView, two overline subtitles and
 * four InputFieldWithTitle fields. Control runs from either inflate overload through bind, which
 * resolves the ids one by one and constructs the binding only if every lookup returns a view. The
 * first null stops the lookups and turns into a NullPointerException naming that id, so callers
 * never receive a binding with absent views.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle;

/**
 * A view binding class for the fragment_svh_confirmation_2 layout file.
 */
public final class FragmentSvhConfirmation2Binding implements ViewBinding {
  /**
   * The view callers return or attach; the ten public fields all point to views found below it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MBElevatedConstraintLayout cardContainer;

  /**
   * Typed as plain View, so whatever widget class carries divider_vehicle_data is accepted without
   * a cast failure in bind.
   */
  @NonNull
  public final View dividerVehicleData;

  @NonNull
  public final MBSubtitle2TextView tvConfirmationHeadline;

  /**
   * If the view under user_data_iv_edit is not an ImageView, the assignment in bind throws
   * ClassCastException, because the lookup's generic result is cast to the declared type.
   */
  @NonNull
  public final ImageView userDataIvEdit;

  @NonNull
  public final MBOverlineTextView userDataSubTitle;

  @NonNull
  public final InputFieldWithTitle userdataDataBirthday;

  @NonNull
  public final InputFieldWithTitle userdataDataName;

  @NonNull
  public final InputFieldWithTitle userdataPhoneNumber;

  @NonNull
  public final InputFieldWithTitle vehicleDataLicensePlace;

  @NonNull
  public final MBOverlineTextView vehicleDataSubTitle;

  /**
   * Private, so bind is the only route to an instance; the arguments arrive in the same order as
   * the lookups there.
   */
  private FragmentSvhConfirmation2Binding(@NonNull NestedScrollView rootView,
      @NonNull MBElevatedConstraintLayout cardContainer, @NonNull View dividerVehicleData,
      @NonNull MBSubtitle2TextView tvConfirmationHeadline, @NonNull ImageView userDataIvEdit,
      @NonNull MBOverlineTextView userDataSubTitle,
      @NonNull InputFieldWithTitle userdataDataBirthday,
      @NonNull InputFieldWithTitle userdataDataName,
      @NonNull InputFieldWithTitle userdataPhoneNumber,
      @NonNull InputFieldWithTitle vehicleDataLicensePlace,
      @NonNull MBOverlineTextView vehicleDataSubTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.dividerVehicleData = dividerVehicleData;
    this.tvConfirmationHeadline = tvConfirmationHeadline;
    this.userDataIvEdit = userDataIvEdit;
    this.userDataSubTitle = userDataSubTitle;
    this.userdataDataBirthday = userdataDataBirthday;
    this.userdataDataName = userdataDataName;
    this.userdataPhoneNumber = userdataPhoneNumber;
    this.vehicleDataLicensePlace = vehicleDataLicensePlace;
    this.vehicleDataSubTitle = vehicleDataSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvhConfirmation2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, which also skips attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvhConfirmation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root for bind; any attachment
    // is done by addView below, before bind checks the children, so a throwing bind leaves the
    // root already inside parent.
    View root = inflater.inflate(R.layout.fragment_svh_confirmation_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvhConfirmation2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ten lookups in field order: with only userdata_data_name and vehicle_data_sub_title
      // absent, the seventh check fails, the exception names userdata_data_name, and the last
      // three ids are never examined.
      id = R.id.card_container;
      MBElevatedConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.divider_vehicle_data;
      View dividerVehicleData = ViewBindings.findChildViewById(rootView, id);
      if (dividerVehicleData == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_headline;
      MBSubtitle2TextView tvConfirmationHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationHeadline == null) {
        break missingId;
      }

      id = R.id.user_data_iv_edit;
      ImageView userDataIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (userDataIvEdit == null) {
        break missingId;
      }

      id = R.id.user_data_sub_title;
      MBOverlineTextView userDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDataSubTitle == null) {
        break missingId;
      }

      id = R.id.userdata_data_birthday;
      InputFieldWithTitle userdataDataBirthday = ViewBindings.findChildViewById(rootView, id);
      if (userdataDataBirthday == null) {
        break missingId;
      }

      id = R.id.userdata_data_name;
      InputFieldWithTitle userdataDataName = ViewBindings.findChildViewById(rootView, id);
      if (userdataDataName == null) {
        break missingId;
      }

      id = R.id.userdata_phone_number;
      InputFieldWithTitle userdataPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userdataPhoneNumber == null) {
        break missingId;
      }

      id = R.id.vehicle_data_license_place;
      InputFieldWithTitle vehicleDataLicensePlace = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDataLicensePlace == null) {
        break missingId;
      }

      id = R.id.vehicle_data_sub_title;
      MBOverlineTextView vehicleDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDataSubTitle == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the root cast comes last, so a wrong root type
      // surfaces only once every child is present.
      return new FragmentSvhConfirmation2Binding((NestedScrollView) rootView, cardContainer,
          dividerVehicleData, tvConfirmationHeadline, userDataIvEdit, userDataSubTitle,
          userdataDataBirthday, userdataDataName, userdataPhoneNumber, vehicleDataLicensePlace,
          vehicleDataSubTitle);
    }
    // id still holds the value set just before the failed check, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
