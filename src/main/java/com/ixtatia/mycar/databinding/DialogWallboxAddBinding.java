/*
 * Holds direct references to the twenty views of the wallbox-add dialog layout, so callers read
 * fields instead of searching the view tree. inflate builds the layout and passes its root to
 * bind. bind looks up every required view by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. All view references are
 * final and set once by the private constructor, which only bind calls, so an instance never holds
 * a null view.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogWallboxAddBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot. It is typed as
   * ConstraintLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton actionButton;

  @NonNull
  public final MBLoadingSpinner actionLoading;

  @NonNull
  public final ImageView btnIdInfo;

  @NonNull
  public final ImageView btnPriceInfo;

  @NonNull
  public final ImageView btnSecurityInfo;

  @NonNull
  public final MBBody1TextView energyPriceUnit;

  @NonNull
  public final MBBody1TextView energyPriceUnitOffset;

  @NonNull
  public final View idVDivider;

  /**
   * Each input comes as a pair with separate ids: name and nameInput, price and priceInput,
   * securityCode and securityCodeInput, wallboxId and wallboxIdInput. The TextInputLayout and the
   * MBEditText of a pair are therefore looked up and exposed separately.
   */
  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final MBEditText nameInput;

  @NonNull
  public final TextInputLayout price;

  @NonNull
  public final MBEditText priceInput;

  @NonNull
  public final View priceVDivider;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextInputLayout securityCode;

  @NonNull
  public final MBEditText securityCodeInput;

  @NonNull
  public final View securityVDivider;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final TextInputLayout wallboxId;

  @NonNull
  public final MBEditText wallboxIdInput;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling this.
   */
  private DialogWallboxAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton actionButton, @NonNull MBLoadingSpinner actionLoading,
      @NonNull ImageView btnIdInfo, @NonNull ImageView btnPriceInfo,
      @NonNull ImageView btnSecurityInfo, @NonNull MBBody1TextView energyPriceUnit,
      @NonNull MBBody1TextView energyPriceUnitOffset, @NonNull View idVDivider,
      @NonNull TextInputLayout name, @NonNull MBEditText nameInput, @NonNull TextInputLayout price,
      @NonNull MBEditText priceInput, @NonNull View priceVDivider, @NonNull NestedScrollView scroll,
      @NonNull TextInputLayout securityCode, @NonNull MBEditText securityCodeInput,
      @NonNull View securityVDivider, @NonNull View shadowBottom, @NonNull TextInputLayout wallboxId,
      @NonNull MBEditText wallboxIdInput) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLoading = actionLoading;
    this.btnIdInfo = btnIdInfo;
    this.btnPriceInfo = btnPriceInfo;
    this.btnSecurityInfo = btnSecurityInfo;
    this.energyPriceUnit = energyPriceUnit;
    this.energyPriceUnitOffset = energyPriceUnitOffset;
    this.idVDivider = idVDivider;
    this.name = name;
    this.nameInput = nameInput;
    this.price = price;
    this.priceInput = priceInput;
    this.priceVDivider = priceVDivider;
    this.scroll = scroll;
    this.securityCode = securityCode;
    this.securityCodeInput = securityCodeInput;
    this.securityVDivider = securityVDivider;
    this.shadowBottom = shadowBottom;
    this.wallboxId = wallboxId;
    this.wallboxIdInput = wallboxIdInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallboxAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallboxAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // false here and is done below instead, so root is always the inflated layout itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_wallbox_add, parent, false);
    // attachToParent true requires a non-null parent; if parent is null, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallboxAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Reaching the return inside the block means every view was
    // found.
    missingId: {
      // findChildViewById searches the views inside rootView, not rootView itself. The first
      // missing view ends the search, so the views after it are never checked.
      id = R.id.action_button;
      MBPrimaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_loading;
      MBLoadingSpinner actionLoading = ViewBindings.findChildViewById(rootView, id);
      if (actionLoading == null) {
        break missingId;
      }

      id = R.id.btn_id_info;
      ImageView btnIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnIdInfo == null) {
        break missingId;
      }

      id = R.id.btn_price_info;
      ImageView btnPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceInfo == null) {
        break missingId;
      }

      id = R.id.btn_security_info;
      ImageView btnSecurityInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityInfo == null) {
        break missingId;
      }

      id = R.id.energy_price_unit;
      MBBody1TextView energyPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (energyPriceUnit == null) {
        break missingId;
      }

      id = R.id.energy_price_unit_offset;
      MBBody1TextView energyPriceUnitOffset = ViewBindings.findChildViewById(rootView, id);
      if (energyPriceUnitOffset == null) {
        break missingId;
      }

      id = R.id.id_v_divider;
      View idVDivider = ViewBindings.findChildViewById(rootView, id);
      if (idVDivider == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_input;
      MBEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_input;
      MBEditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.price_v_divider;
      View priceVDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceVDivider == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.security_code;
      TextInputLayout securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.security_code_input;
      MBEditText securityCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeInput == null) {
        break missingId;
      }

      id = R.id.security_v_divider;
      View securityVDivider = ViewBindings.findChildViewById(rootView, id);
      if (securityVDivider == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.wallbox_id;
      TextInputLayout wallboxId = ViewBindings.findChildViewById(rootView, id);
      if (wallboxId == null) {
        break missingId;
      }

      id = R.id.wallbox_id_input;
      MBEditText wallboxIdInput = ViewBindings.findChildViewById(rootView, id);
      if (wallboxIdInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all twenty lookups have succeeded.
      return new DialogWallboxAddBinding((ConstraintLayout) rootView, actionButton, actionLoading,
          btnIdInfo, btnPriceInfo, btnSecurityInfo, energyPriceUnit, energyPriceUnitOffset,
          idVDivider, name, nameInput, price, priceInput, priceVDivider, scroll, securityCode,
          securityCodeInput, securityVDivider, shadowBottom, wallboxId, wallboxIdInput);
    }
    // Reached only through a break. For example, if btn_price_info is absent, the lookups for
    // action_button, action_loading and btn_id_info succeed first. id then holds
    // R.id.btn_price_info, and getResourceName turns it into that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so the @NonNull return
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
