/*
 * Wraps the view tree inflated from layout dialog_stolen_vehicle_help_quick_onboard so that
 * callers reach its sixteen child views through typed final fields instead of repeated id lookups.
 * Both inflate overloads inflate the layout and then pass the root to bind. bind resolves every
 * child by id in a fixed order and calls the private constructor only after all of them are found.
 * A binding therefore exists only when every required view is present; otherwise bind throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class DialogStolenVehicleHelpQuickOnboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind supplies it by casting the root it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are direct references to the child views found in bind, and none is null,
   * since bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivQuickOnboardDetection;

  @NonNull
  public final ImageView ivQuickOnboardEdit;

  @NonNull
  public final ImageView ivQuickOnboardPolice;

  @NonNull
  public final ImageView ivQuickOnboardSupport;

  @NonNull
  public final MBBody1TextView textQuickOnboardDetectionDescription;

  @NonNull
  public final MBSubtitle2TextView textQuickOnboardDetectionTitle;

  @NonNull
  public final MBBody1TextView textQuickOnboardEditDescription;

  @NonNull
  public final MBSubtitle2TextView textQuickOnboardEditTitle;

  @NonNull
  public final MBBody1TextView textQuickOnboardNote;

  @NonNull
  public final MBBody1TextView textQuickOnboardPoliceDescription;

  @NonNull
  public final MBSubtitle2TextView textQuickOnboardPoliceTitle;

  @NonNull
  public final MBBody1TextView textQuickOnboardSupportDescription;

  @NonNull
  public final MBSubtitle2TextView textQuickOnboardSupportTitle;

  @NonNull
  public final MBBody2TextView txtMoreDetailsServiceDeactivation;

  @NonNull
  public final MBSubtitle2TextView txtQuickOnboardHeadline;

  /**
   * Private, so bind is the only way to build a binding; it stores each argument unchanged and
   * does no checks of its own, relying on bind to have rejected nulls already.
   */
  private DialogStolenVehicleHelpQuickOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivQuickOnboardDetection,
      @NonNull ImageView ivQuickOnboardEdit, @NonNull ImageView ivQuickOnboardPolice,
      @NonNull ImageView ivQuickOnboardSupport,
      @NonNull MBBody1TextView textQuickOnboardDetectionDescription,
      @NonNull MBSubtitle2TextView textQuickOnboardDetectionTitle,
      @NonNull MBBody1TextView textQuickOnboardEditDescription,
      @NonNull MBSubtitle2TextView textQuickOnboardEditTitle,
      @NonNull MBBody1TextView textQuickOnboardNote,
      @NonNull MBBody1TextView textQuickOnboardPoliceDescription,
      @NonNull MBSubtitle2TextView textQuickOnboardPoliceTitle,
      @NonNull MBBody1TextView textQuickOnboardSupportDescription,
      @NonNull MBSubtitle2TextView textQuickOnboardSupportTitle,
      @NonNull MBBody2TextView txtMoreDetailsServiceDeactivation,
      @NonNull MBSubtitle2TextView txtQuickOnboardHeadline) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivQuickOnboardDetection = ivQuickOnboardDetection;
    this.ivQuickOnboardEdit = ivQuickOnboardEdit;
    this.ivQuickOnboardPolice = ivQuickOnboardPolice;
    this.ivQuickOnboardSupport = ivQuickOnboardSupport;
    this.textQuickOnboardDetectionDescription = textQuickOnboardDetectionDescription;
    this.textQuickOnboardDetectionTitle = textQuickOnboardDetectionTitle;
    this.textQuickOnboardEditDescription = textQuickOnboardEditDescription;
    this.textQuickOnboardEditTitle = textQuickOnboardEditTitle;
    this.textQuickOnboardNote = textQuickOnboardNote;
    this.textQuickOnboardPoliceDescription = textQuickOnboardPoliceDescription;
    this.textQuickOnboardPoliceTitle = textQuickOnboardPoliceTitle;
    this.textQuickOnboardSupportDescription = textQuickOnboardSupportDescription;
    this.textQuickOnboardSupportTitle = textQuickOnboardSupportTitle;
    this.txtMoreDetailsServiceDeactivation = txtMoreDetailsServiceDeactivation;
    this.txtQuickOnboardHeadline = txtQuickOnboardHeadline;
  }

  /**
   * Satisfies ViewBinding, and the covariant ConstraintLayout return type lets callers use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes produce no LayoutParams here.
   */
  @NonNull
  public static DialogStolenVehicleHelpQuickOnboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStolenVehicleHelpQuickOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the new view; passing
    // false keeps root pointing at the layout's own top view, while a non-null parent still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_stolen_vehicle_help_quick_onboard, parent, false);
    // A non-null parent is required when attachToParent is true; with a null parent, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id raises an exception even though the
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; rootView must be a ConstraintLayout that holds every id
   * below, or a ClassCastException or a NullPointerException follows.
   */
  @NonNull
  public static DialogStolenVehicleHelpQuickOnboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check breaks out while id still holds the id just tried. For example, if divider
    // is found but iv_quick_onboard_detection is not, id keeps R.id.iv_quick_onboard_detection,
    // the code after the block reports that name, and the later views are never looked up.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, and each null test relies on that.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_quick_onboard_detection;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different class throws ClassCastException instead of the missing-view message.
      ImageView ivQuickOnboardDetection = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickOnboardDetection == null) {
        break missingId;
      }

      id = R.id.iv_quick_onboard_edit;
      ImageView ivQuickOnboardEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickOnboardEdit == null) {
        break missingId;
      }

      id = R.id.iv_quick_onboard_police;
      ImageView ivQuickOnboardPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickOnboardPolice == null) {
        break missingId;
      }

      id = R.id.iv_quick_onboard_support;
      ImageView ivQuickOnboardSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickOnboardSupport == null) {
        break missingId;
      }

      id = R.id.text_quick_onboard_detection_description;
      MBBody1TextView textQuickOnboardDetectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textQuickOnboardDetectionDescription == null) {
        break missingId;
      }

      id = R.id.text_quick_onboard_detection_title;
      MBSubtitle2TextView textQuickOnboardDetectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuickOnboardDetectionTitle == null) {
        break missingId;
      }

      id = R.id.text_quick_onboard_edit_description;
      MBBody1TextView textQuickOnboardEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (textQuickOnboardEditDescription == null) {
        break missingId;
      }

      id = R.id.text_quick_onboard_edit_title;
      MBSubtitle2TextView textQuickOnboardEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuickOnboardEditTitle == null) {
        break missingId;
      }

      id = R.id.text_quick_onboard_note;
      MBBody1TextView textQuickOnboardNote = ViewBindings.findChildViewById(rootView, id);
      if (textQuickOnboardNote == null) {
        break missingId;
      }

      id = R.id.text_quick_onboard_police_description;
      MBBody1TextView textQuickOnboardPoliceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textQuickOnboardPoliceDescription == null) {
        break missingId;
      }

      id = R.id.text_quick_onboard_police_title;
      MBSubtitle2TextView textQuickOnboardPoliceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuickOnboardPoliceTitle == null) {
        break missingId;
      }

      id = R.id.text_quick_onboard_support_description;
      MBBody1TextView textQuickOnboardSupportDescription = ViewBindings.findChildViewById(rootView, id);
      if (textQuickOnboardSupportDescription == null) {
        break missingId;
      }

      id = R.id.text_quick_onboard_support_title;
      MBSubtitle2TextView textQuickOnboardSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuickOnboardSupportTitle == null) {
        break missingId;
      }

      id = R.id.txt_more_details_service_deactivation;
      MBBody2TextView txtMoreDetailsServiceDeactivation = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreDetailsServiceDeactivation == null) {
        break missingId;
      }

      id = R.id.txt_quick_onboard_headline;
      MBSubtitle2TextView txtQuickOnboardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickOnboardHeadline == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null values; the cast throws
      // ClassCastException if the root is some other view type.
      return new DialogStolenVehicleHelpQuickOnboardBinding((ConstraintLayout) rootView, divider,
          ivQuickOnboardDetection, ivQuickOnboardEdit, ivQuickOnboardPolice, ivQuickOnboardSupport,
          textQuickOnboardDetectionDescription, textQuickOnboardDetectionTitle,
          textQuickOnboardEditDescription, textQuickOnboardEditTitle, textQuickOnboardNote,
          textQuickOnboardPoliceDescription, textQuickOnboardPoliceTitle,
          textQuickOnboardSupportDescription, textQuickOnboardSupportTitle,
          txtMoreDetailsServiceDeactivation, txtQuickOnboardHeadline);
    }
    // Reached only through a break, so id names an absent view. getResourceName turns it into the
    // full package:type/entry name for the message, and it throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate return a non-null, fully populated
    // binding whenever they return normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
