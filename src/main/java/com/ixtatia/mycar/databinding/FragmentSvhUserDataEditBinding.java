/*
 * Gives typed access to the six views of the fragment_svh_user_data_edit layout: five text-entry
 * fields and a save button with progress, all under a FrameLayout root. Both inflate methods end
 * in bind, which finds each child by id and only then calls the private constructor. As a result,
 * every instance holds all six views, and a missing view raises an exception instead of leaving a
 * field null.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

public final class FragmentSvhUserDataEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MBEditText userDataEditBirthday;

  @NonNull
  public final MBEditText userDataEditFirstName;

  @NonNull
  public final MBEditText userDataEditLastName;

  @NonNull
  public final MBEditText userDataEditLicensePlate;

  @NonNull
  public final MBEditText userDataEditPhoneNumber;

  @NonNull
  public final MBPrimaryButtonWithProgress userDataEditSaveButton;

  /**
   * Private, so bind is the only caller, and it has already rejected null for every argument.
   */
  private FragmentSvhUserDataEditBinding(@NonNull FrameLayout rootView,
      @NonNull MBEditText userDataEditBirthday, @NonNull MBEditText userDataEditFirstName,
      @NonNull MBEditText userDataEditLastName, @NonNull MBEditText userDataEditLicensePlate,
      @NonNull MBEditText userDataEditPhoneNumber,
      @NonNull MBPrimaryButtonWithProgress userDataEditSaveButton) {
    this.rootView = rootView;
    this.userDataEditBirthday = userDataEditBirthday;
    this.userDataEditFirstName = userDataEditFirstName;
    this.userDataEditLastName = userDataEditLastName;
    this.userDataEditLicensePlate = userDataEditLicensePlate;
    this.userDataEditPhoneNumber = userDataEditPhoneNumber;
    this.userDataEditSaveButton = userDataEditSaveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvhUserDataEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvhUserDataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root. Attaching is done by hand
    // below because, with attachToRoot true, the inflater would return the parent rather than this
    // layout's root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_svh_user_data_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvhUserDataEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check below skips the constructor and lands after this block with id still
    // naming the view that was not found. For example, if the birthday field exists but the
    // first-name field does not, id ends as R.id.user_data_edit_first_name.
    missingId: {
      id = R.id.user_data_edit_birthday;
      MBEditText userDataEditBirthday = ViewBindings.findChildViewById(rootView, id);
      if (userDataEditBirthday == null) {
        break missingId;
      }

      id = R.id.user_data_edit_first_name;
      MBEditText userDataEditFirstName = ViewBindings.findChildViewById(rootView, id);
      if (userDataEditFirstName == null) {
        break missingId;
      }

      id = R.id.user_data_edit_last_name;
      MBEditText userDataEditLastName = ViewBindings.findChildViewById(rootView, id);
      if (userDataEditLastName == null) {
        break missingId;
      }

      id = R.id.user_data_edit_license_plate;
      MBEditText userDataEditLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (userDataEditLicensePlate == null) {
        break missingId;
      }

      id = R.id.user_data_edit_phone_number;
      MBEditText userDataEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userDataEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.user_data_edit_save_button;
      MBPrimaryButtonWithProgress userDataEditSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (userDataEditSaveButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another class fails here with
      // ClassCastException even when all six children are present.
      return new FragmentSvhUserDataEditBinding((FrameLayout) rootView, userDataEditBirthday,
          userDataEditFirstName, userDataEditLastName, userDataEditLicensePlate,
          userDataEditPhoneNumber, userDataEditSaveButton);
    }
    // getResourceName gives the package:type/entry form, so the earlier example reads "Missing
    // required view with ID: <package>:id/user_data_edit_first_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
