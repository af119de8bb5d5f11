/*
 * Binds the eleven views of the dialog_china_wallbox_register_new layout: a name and a code field
 * with their input layouts, a QR area made of a frame, a text and a button, a title, an info text
 * and two dividers. inflate builds the tree and passes it to bind. bind looks up the ids in the
 * same order as the fields, stops at the first one missing and throws with its resource name;
 * otherwise it passes every view to the private constructor.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogChinaWallboxRegisterNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionViewDividerShadow;

  @NonNull
  public final MBSecondaryButton btnWallboxRegisterQr;

  @NonNull
  public final TextInputLayout layoutWallboxCode;

  @NonNull
  public final TextInputLayout layoutWallboxName;

  @NonNull
  public final FrameLayout layoutWallboxRegisterQr;

  @NonNull
  public final TextView txtWallboxRegisterQr;

  @NonNull
  public final MBEditText wallboxCode;

  @NonNull
  public final MBSubtitle2TextView wallboxImportantInfo;

  @NonNull
  public final MBEditText wallboxName;

  @NonNull
  public final View wallboxRegisterDivider;

  @NonNull
  public final MBHeadline4SerifTextView wallboxRegisterTitle;

  private DialogChinaWallboxRegisterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionViewDividerShadow, @NonNull MBSecondaryButton btnWallboxRegisterQr,
      @NonNull TextInputLayout layoutWallboxCode, @NonNull TextInputLayout layoutWallboxName,
      @NonNull FrameLayout layoutWallboxRegisterQr, @NonNull TextView txtWallboxRegisterQr,
      @NonNull MBEditText wallboxCode, @NonNull MBSubtitle2TextView wallboxImportantInfo,
      @NonNull MBEditText wallboxName, @NonNull View wallboxRegisterDivider,
      @NonNull MBHeadline4SerifTextView wallboxRegisterTitle) {
    this.rootView = rootView;
    this.actionViewDividerShadow = actionViewDividerShadow;
    this.btnWallboxRegisterQr = btnWallboxRegisterQr;
    this.layoutWallboxCode = layoutWallboxCode;
    this.layoutWallboxName = layoutWallboxName;
    this.layoutWallboxRegisterQr = layoutWallboxRegisterQr;
    this.txtWallboxRegisterQr = txtWallboxRegisterQr;
    this.wallboxCode = wallboxCode;
    this.wallboxImportantInfo = wallboxImportantInfo;
    this.wallboxName = wallboxName;
    this.wallboxRegisterDivider = wallboxRegisterDivider;
    this.wallboxRegisterTitle = wallboxRegisterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaWallboxRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned tree is detached and the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaWallboxRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.dialog_china_wallbox_register_new, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this addView call throws.
      parent.addView(root);
    }
    // Binding right after inflating means a layout lacking any id fails here, not on a later field
    // access.
    return bind(root);
  }

  @NonNull
  public static DialogChinaWallboxRegisterNewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the error names the view that failed.
    int id;
    // Every null result breaks out of this labelled block, and only a full match returns from
    // inside it, so the lines after the block run only on a missing view.
    missingId: {
      id = R.id.action_view_divider_shadow;
      View actionViewDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionViewDividerShadow == null) {
        break missingId;
      }

      id = R.id.btn_wallbox_register_qr;
      MBSecondaryButton btnWallboxRegisterQr = ViewBindings.findChildViewById(rootView, id);
      if (btnWallboxRegisterQr == null) {
        break missingId;
      }

      id = R.id.layout_wallbox_code;
      TextInputLayout layoutWallboxCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallboxCode == null) {
        break missingId;
      }

      id = R.id.layout_wallbox_name;
      TextInputLayout layoutWallboxName = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallboxName == null) {
        break missingId;
      }

      id = R.id.layout_wallbox_register_qr;
      FrameLayout layoutWallboxRegisterQr = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallboxRegisterQr == null) {
        break missingId;
      }

      id = R.id.txt_wallbox_register_qr;
      TextView txtWallboxRegisterQr = ViewBindings.findChildViewById(rootView, id);
      if (txtWallboxRegisterQr == null) {
        break missingId;
      }

      // Example: if wallbox_code is absent, the six lookups before it succeed, id is left as
      // R.id.wallbox_code, and the exception message names that resource.
      id = R.id.wallbox_code;
      MBEditText wallboxCode = ViewBindings.findChildViewById(rootView, id);
      if (wallboxCode == null) {
        break missingId;
      }

      id = R.id.wallbox_important_info;
      MBSubtitle2TextView wallboxImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (wallboxImportantInfo == null) {
        break missingId;
      }

      id = R.id.wallbox_name;
      MBEditText wallboxName = ViewBindings.findChildViewById(rootView, id);
      if (wallboxName == null) {
        break missingId;
      }

      id = R.id.wallbox_register_divider;
      View wallboxRegisterDivider = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegisterDivider == null) {
        break missingId;
      }

      id = R.id.wallbox_register_title;
      MBHeadline4SerifTextView wallboxRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegisterTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; wallboxCode and wallboxName share a
      // type, as do the two plain Views, so swapping either pair would still compile. rootView
      // must be a ConstraintLayout, or the cast throws.
      return new DialogChinaWallboxRegisterNewBinding((ConstraintLayout) rootView,
          actionViewDividerShadow, btnWallboxRegisterQr, layoutWallboxCode, layoutWallboxName,
          layoutWallboxRegisterQr, txtWallboxRegisterQr, wallboxCode, wallboxImportantInfo,
          wallboxName, wallboxRegisterDivider, wallboxRegisterTitle);
    }
    // getResourceName returns the package:type/entry form of the id, which is appended to the
    // message; the error is thrown as a NullPointerException even though its cause is a view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
