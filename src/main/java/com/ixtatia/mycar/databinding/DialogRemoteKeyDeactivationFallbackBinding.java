/*
 * Holds typed references to the seventeen views of the dialog_remote_key_deactivation_fallback
 * layout: the root ConstraintLayout plus sixteen children found by id. Callers either use one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every child in a fixed order, stops at the first absent one and throws a
 * NullPointerException naming it, so a returned binding always has every field set. The references
 * are final and never change after construction.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.customview.FootnoteView;

public final class DialogRemoteKeyDeactivationFallbackBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout only after all sixteen lookups succeed, so
   * a root of another type raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBSecondaryButton btnCustomer;

  @NonNull
  public final MBSecondaryButton btnMechanicalKey;

  @NonNull
  public final MBSecondaryButton btnService;

  @NonNull
  public final View customerDivider;

  /**
   * ConstraintLayout applies a Group's visibility to every view the group references in the
   * layout, so toggling this one field shows or hides all of them at once.
   */
  @NonNull
  public final Group emergencyKeyGroup;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final ConstraintLayout serviceArea;

  @NonNull
  public final MBBody1TextView tvCustomerText;

  @NonNull
  public final MBSubtitle1TextView tvCustomerTitle;

  @NonNull
  public final View tvDivider;

  @NonNull
  public final MBBody1TextView tvInfo;

  @NonNull
  public final FootnoteView tvMechanicalKeyInfo;

  @NonNull
  public final MBBody1TextView tvMechanicalKeyText;

  @NonNull
  public final MBSubtitle1TextView tvMechanicalKeyTitle;

  @NonNull
  public final MBBody1TextView tvServiceText;

  @NonNull
  public final MBSubtitle1TextView tvServiceTitle;

  /**
   * Only stores references; every check has already run in bind, which passes the arguments in
   * exactly this order.
   */
  private DialogRemoteKeyDeactivationFallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSecondaryButton btnCustomer, @NonNull MBSecondaryButton btnMechanicalKey,
      @NonNull MBSecondaryButton btnService, @NonNull View customerDivider,
      @NonNull Group emergencyKeyGroup, @NonNull View infoDivider,
      @NonNull ConstraintLayout serviceArea, @NonNull MBBody1TextView tvCustomerText,
      @NonNull MBSubtitle1TextView tvCustomerTitle, @NonNull View tvDivider,
      @NonNull MBBody1TextView tvInfo, @NonNull FootnoteView tvMechanicalKeyInfo,
      @NonNull MBBody1TextView tvMechanicalKeyText,
      @NonNull MBSubtitle1TextView tvMechanicalKeyTitle, @NonNull MBBody1TextView tvServiceText,
      @NonNull MBSubtitle1TextView tvServiceTitle) {
    this.rootView = rootView;
    this.btnCustomer = btnCustomer;
    this.btnMechanicalKey = btnMechanicalKey;
    this.btnService = btnService;
    this.customerDivider = customerDivider;
    this.emergencyKeyGroup = emergencyKeyGroup;
    this.infoDivider = infoDivider;
    this.serviceArea = serviceArea;
    this.tvCustomerText = tvCustomerText;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvDivider = tvDivider;
    this.tvInfo = tvInfo;
    this.tvMechanicalKeyInfo = tvMechanicalKeyInfo;
    this.tvMechanicalKeyText = tvMechanicalKeyText;
    this.tvMechanicalKeyTitle = tvMechanicalKeyTitle;
    this.tvServiceText = tvServiceText;
    this.tvServiceTitle = tvServiceTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the same root that bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the XML root produce no layout params until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static DialogRemoteKeyDeactivationFallbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogRemoteKeyDeactivationFallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated layout root that bind needs
    // rather than the parent; parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_remote_key_deactivation_fallback, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as attachToRoot true while root
      // still points at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteKeyDeactivationFallbackBinding bind(@NonNull View rootView) {
    // Every failed lookup leaves the block with the id of the missing view.
    int id;
    // Reaching the return below means all sixteen lookups succeeded, and any break skips it to the
    // error path. Lookups run in field order, so if btn_service and tv_info are both absent, only
    // btn_service is reported.
    missingId: {
      id = R.id.btn_customer;
      MBSecondaryButton btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_mechanical_key;
      MBSecondaryButton btnMechanicalKey = ViewBindings.findChildViewById(rootView, id);
      if (btnMechanicalKey == null) {
        break missingId;
      }

      id = R.id.btn_service;
      MBSecondaryButton btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.customer_divider;
      View customerDivider = ViewBindings.findChildViewById(rootView, id);
      if (customerDivider == null) {
        break missingId;
      }

      id = R.id.emergency_key_group;
      Group emergencyKeyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emergencyKeyGroup == null) {
        break missingId;
      }

      id = R.id.info_divider;
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
        break missingId;
      }

      id = R.id.service_area;
      ConstraintLayout serviceArea = ViewBindings.findChildViewById(rootView, id);
      if (serviceArea == null) {
        break missingId;
      }

      id = R.id.tv_customer_text;
      MBBody1TextView tvCustomerText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerText == null) {
        break missingId;
      }

      id = R.id.tv_customer_title;
      MBSubtitle1TextView tvCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MBBody1TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_mechanical_key_info;
      FootnoteView tvMechanicalKeyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMechanicalKeyInfo == null) {
        break missingId;
      }

      id = R.id.tv_mechanical_key_text;
      MBBody1TextView tvMechanicalKeyText = ViewBindings.findChildViewById(rootView, id);
      if (tvMechanicalKeyText == null) {
        break missingId;
      }

      id = R.id.tv_mechanical_key_title;
      MBSubtitle1TextView tvMechanicalKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMechanicalKeyTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_text;
      MBBody1TextView tvServiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceText == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      MBSubtitle1TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // Each child is typed through the generic return of findChildViewById, so a child with the
      // right id but the wrong class fails with ClassCastException at its own assignment above.
      return new DialogRemoteKeyDeactivationFallbackBinding((ConstraintLayout) rootView, btnCustomer,
          btnMechanicalKey, btnService, customerDivider, emergencyKeyGroup, infoDivider,
          serviceArea, tvCustomerText, tvCustomerTitle, tvDivider, tvInfo, tvMechanicalKeyInfo,
          tvMechanicalKeyText, tvMechanicalKeyTitle, tvServiceText, tvServiceTitle);
    }
    // Turns the numeric id into its full resource name, ending in id/btn_service for example, so
    // the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
