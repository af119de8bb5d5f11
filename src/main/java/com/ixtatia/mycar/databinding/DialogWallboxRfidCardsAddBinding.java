/*
 * Binds the views of the layout R.layout.dialog_wallbox_rfid_cards_add to typed fields, so callers
 * reach its three MBEditText inputs, their TextInputLayouts, the scan and add buttons and the
 * decorative views without repeated lookups. Callers get an instance only through inflate or bind,
 * and inflate always ends by handing the new root to bind. bind resolves all nineteen child views
 * in a fixed order and builds the instance only if every one exists; otherwise it throws, naming
 * the first id it could not find. The fields are final and set once, so an instance stays tied to
 * the one view tree it was built from.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryIconButton;
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogWallboxRfidCardsAddBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the given root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionInfoIcon;

  @NonNull
  public final MBPrimaryLoadingButton addCardButton;

  @NonNull
  public final ImageView bgManualInputCardDescription;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  @NonNull
  public final MBEditText cardNameInput;

  @NonNull
  public final TextInputLayout cardNameInputLayout;

  @NonNull
  public final View contractIdDivider;

  @NonNull
  public final MBEditText contractIdInput;

  @NonNull
  public final TextInputLayout contractIdInputLayout;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies visibility and similar
   * changes to the views it references.
   */
  @NonNull
  public final Group groupRfidManualInputDescription;

  @NonNull
  public final ImageView imgContractId;

  @NonNull
  public final ImageView imgUid;

  @NonNull
  public final MBSecondaryIconButton scanQrButton;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final MBBody2TextView txtManualInputDescription;

  @NonNull
  public final View uidDivider;

  @NonNull
  public final MBEditText uidInput;

  @NonNull
  public final TextInputLayout uidInputLayout;

  /**
   * Private, so bind is the only caller, and it passes a view here only after checking that the
   * view is non-null.
   */
  private DialogWallboxRfidCardsAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionInfoIcon, @NonNull MBPrimaryLoadingButton addCardButton,
      @NonNull ImageView bgManualInputCardDescription, @NonNull LinearLayout buttonsLinearLayout,
      @NonNull MBEditText cardNameInput, @NonNull TextInputLayout cardNameInputLayout,
      @NonNull View contractIdDivider, @NonNull MBEditText contractIdInput,
      @NonNull TextInputLayout contractIdInputLayout,
      @NonNull Group groupRfidManualInputDescription, @NonNull ImageView imgContractId,
      @NonNull ImageView imgUid, @NonNull MBSecondaryIconButton scanQrButton,
      @NonNull NestedScrollView scroll, @NonNull View shadowBottom,
      @NonNull MBBody2TextView txtManualInputDescription, @NonNull View uidDivider,
      @NonNull MBEditText uidInput, @NonNull TextInputLayout uidInputLayout) {
    // Only references are stored; the views are not changed, so their state stays whatever the
    // inflated layout gave them.
    this.rootView = rootView;
    this.actionInfoIcon = actionInfoIcon;
    this.addCardButton = addCardButton;
    this.bgManualInputCardDescription = bgManualInputCardDescription;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.cardNameInput = cardNameInput;
    this.cardNameInputLayout = cardNameInputLayout;
    this.contractIdDivider = contractIdDivider;
    this.contractIdInput = contractIdInput;
    this.contractIdInputLayout = contractIdInputLayout;
    this.groupRfidManualInputDescription = groupRfidManualInputDescription;
    this.imgContractId = imgContractId;
    this.imgUid = imgUid;
    this.scanQrButton = scanQrButton;
    this.scroll = scroll;
    this.shadowBottom = shadowBottom;
    this.txtManualInputDescription = txtManualInputDescription;
    this.uidDivider = uidDivider;
    this.uidInput = uidInput;
    this.uidInputLayout = uidInputLayout;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the layout's own top view and never
   * the parent given to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DialogWallboxRfidCardsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxRfidCardsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand afterwards, so the inflater
    // returns the layout's root rather than the parent, which is what bind must receive. The
    // parent is still passed so that layout params for it are generated. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wallbox_rfid_cards_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxRfidCardsAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the constructor. Example: if add_card_button is absent, the break after its lookup
    // leaves id at R.id.add_card_button, and the message names only that view even if later views
    // are missing too.
    missingId: {
      id = R.id.action_info_icon;
      // findChildViewById searches below rootView, so a view whose id matches only the root itself
      // is not found here.
      ImageView actionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoIcon == null) {
        break missingId;
      }

      id = R.id.add_card_button;
      MBPrimaryLoadingButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.bg_manual_input_card_description;
      ImageView bgManualInputCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (bgManualInputCardDescription == null) {
        break missingId;
      }

      id = R.id.buttons_linear_layout;
      LinearLayout buttonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.card_name_input;
      MBEditText cardNameInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNameInput == null) {
        break missingId;
      }

      id = R.id.card_name_input_layout;
      TextInputLayout cardNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNameInputLayout == null) {
        break missingId;
      }

      id = R.id.contract_id_divider;
      View contractIdDivider = ViewBindings.findChildViewById(rootView, id);
      if (contractIdDivider == null) {
        break missingId;
      }

      id = R.id.contract_id_input;
      MBEditText contractIdInput = ViewBindings.findChildViewById(rootView, id);
      if (contractIdInput == null) {
        break missingId;
      }

      id = R.id.contract_id_input_layout;
      TextInputLayout contractIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractIdInputLayout == null) {
        break missingId;
      }

      id = R.id.group_rfid_manual_input_description;
      Group groupRfidManualInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupRfidManualInputDescription == null) {
        break missingId;
      }

      id = R.id.img_contract_id;
      ImageView imgContractId = ViewBindings.findChildViewById(rootView, id);
      if (imgContractId == null) {
        break missingId;
      }

      id = R.id.img_uid;
      ImageView imgUid = ViewBindings.findChildViewById(rootView, id);
      if (imgUid == null) {
        break missingId;
      }

      id = R.id.scan_qr_button;
      MBSecondaryIconButton scanQrButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.txt_manual_input_description;
      MBBody2TextView txtManualInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtManualInputDescription == null) {
        break missingId;
      }

      id = R.id.uid_divider;
      View uidDivider = ViewBindings.findChildViewById(rootView, id);
      if (uidDivider == null) {
        break missingId;
      }

      id = R.id.uid_input;
      MBEditText uidInput = ViewBindings.findChildViewById(rootView, id);
      if (uidInput == null) {
        break missingId;
      }

      id = R.id.uid_input_layout;
      TextInputLayout uidInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (uidInputLayout == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups succeed, so a missing view is reported
      // before a root of the wrong type could throw ClassCastException.
      return new DialogWallboxRfidCardsAddBinding((ConstraintLayout) rootView, actionInfoIcon,
          addCardButton, bgManualInputCardDescription, buttonsLinearLayout, cardNameInput,
          cardNameInputLayout, contractIdDivider, contractIdInput, contractIdInputLayout,
          groupRfidManualInputDescription, imgContractId, imgUid, scanQrButton, scroll, shadowBottom,
          txtManualInputDescription, uidDivider, uidInput, uidInputLayout);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // so the message reads as a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
