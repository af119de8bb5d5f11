/*
 * Wraps the inflated add-shared-user dialog layout in an object whose final fields point at its
 * six child views, so callers reach them without repeated id lookups. Both inflate overloads build
 * the tree from R.layout.dialog_wallbox_user_management_add_shared_user and pass its root to bind.
 * bind looks up each child by id and either returns a binding or throws naming the first id it
 * could not find. Because the constructor is private, bind is the only way to create an instance.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogWallboxUserManagementAddSharedUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to ConstraintLayout, so a layout with any other
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBSecondaryButton btnDone;

  @NonNull
  public final MBPrimaryLoadingButton btnShareWallbox;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final MBEditText referenceInput;

  @NonNull
  public final TextInputLayout referenceInputLayout;

  @NonNull
  public final MBBody1TextView txtSharedUserNameInfo;

  private DialogWallboxUserManagementAddSharedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSecondaryButton btnDone, @NonNull MBPrimaryLoadingButton btnShareWallbox,
      @NonNull LeafPageHeaderView header, @NonNull MBEditText referenceInput,
      @NonNull TextInputLayout referenceInputLayout, @NonNull MBBody1TextView txtSharedUserNameInfo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnShareWallbox = btnShareWallbox;
    this.header = header;
    this.referenceInput = referenceInput;
    this.referenceInputLayout = referenceInputLayout;
    this.txtSharedUserNameInfo = txtSharedUserNameInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxUserManagementAddSharedUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxUserManagementAddSharedUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params for
    // the root and the add is done by hand below; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_wallbox_user_management_add_shared_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxUserManagementAddSharedUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order: if btn_done is found but btn_share_wallbox is not, id stays at
    // R.id.btn_share_wallbox, the break skips every later lookup, and the message names that id.
    missingId: {
      id = R.id.btn_done;
      MBSecondaryButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_share_wallbox;
      MBPrimaryLoadingButton btnShareWallbox = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWallbox == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.reference_input;
      MBEditText referenceInput = ViewBindings.findChildViewById(rootView, id);
      if (referenceInput == null) {
        break missingId;
      }

      id = R.id.reference_input_layout;
      TextInputLayout referenceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_shared_user_name_info;
      MBBody1TextView txtSharedUserNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSharedUserNameInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new DialogWallboxUserManagementAddSharedUserBinding((ConstraintLayout) rootView, btnDone,
          btnShareWallbox, header, referenceInput, referenceInputLayout, txtSharedUserNameInfo);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
