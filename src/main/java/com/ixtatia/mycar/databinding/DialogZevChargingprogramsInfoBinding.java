/*
 * Binds the views of the dialog_zev_chargingprograms_info layout to typed final fields, so callers
 * can reach them without looking up IDs themselves. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each of the eighteen child views by ID, checks that it exists,
 * and hands them all, with the root, to the private constructor. An instance exists only when
 * every view was found; otherwise bind throws a NullPointerException that names the first missing
 * ID. The layout's root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class DialogZevChargingprogramsInfoBinding implements ViewBinding {
  /**
   * The inflated layout's root. It is private and reachable only through getRoot, and it is typed
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is set once in the constructor and is never null, because
   * bind checks every lookup before constructing.
   */
  @NonNull
  public final MBBody1TextView contentAutoUnlock;

  @NonNull
  public final MBBody1TextView contentBidiCharging;

  @NonNull
  public final MBBody1TextView contentEcoFastCharging;

  @NonNull
  public final MBBody1TextView contentEcoFastChargingRow1Text;

  @NonNull
  public final MBBody1TextView contentEcoFastChargingRow2Text;

  @NonNull
  public final MBBody1TextView contentEcoFastChargingRow3Text;

  /**
   * bind assigns the lookup result straight to an ImageView variable, so the view under this ID
   * must be an ImageView or a subclass, or a ClassCastException is thrown there.
   */
  @NonNull
  public final ImageView contentEcoFastRow1Icon;

  @NonNull
  public final ImageView contentEcoFastRow2Icon;

  @NonNull
  public final ImageView contentEcoFastRow3Icon;

  @NonNull
  public final MBBody1TextView contentLocationBased;

  /**
   * A ConstraintLayout Group helper: setting its visibility sets the visibility of every view it
   * references, so one field can show or hide a whole section.
   */
  @NonNull
  public final Group groupAutoUnlock;

  @NonNull
  public final Group groupBidiCharging;

  @NonNull
  public final Group groupEcoCharging;

  @NonNull
  public final Group groupLocationBased;

  @NonNull
  public final MBSubtitle1TextView titleAutoUnlock;

  @NonNull
  public final MBSubtitle1TextView titleBidiCharging;

  @NonNull
  public final MBSubtitle1TextView titleEcoFastCharging;

  @NonNull
  public final MBSubtitle1TextView titleLocationBased;

  /**
   * Private, so instances come only from bind, which passes only non-null views; arguments map one
   * to one onto the fields.
   */
  private DialogZevChargingprogramsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView contentAutoUnlock, @NonNull MBBody1TextView contentBidiCharging,
      @NonNull MBBody1TextView contentEcoFastCharging,
      @NonNull MBBody1TextView contentEcoFastChargingRow1Text,
      @NonNull MBBody1TextView contentEcoFastChargingRow2Text,
      @NonNull MBBody1TextView contentEcoFastChargingRow3Text,
      @NonNull ImageView contentEcoFastRow1Icon, @NonNull ImageView contentEcoFastRow2Icon,
      @NonNull ImageView contentEcoFastRow3Icon, @NonNull MBBody1TextView contentLocationBased,
      @NonNull Group groupAutoUnlock, @NonNull Group groupBidiCharging,
      @NonNull Group groupEcoCharging, @NonNull Group groupLocationBased,
      @NonNull MBSubtitle1TextView titleAutoUnlock, @NonNull MBSubtitle1TextView titleBidiCharging,
      @NonNull MBSubtitle1TextView titleEcoFastCharging,
      @NonNull MBSubtitle1TextView titleLocationBased) {
    this.rootView = rootView;
    this.contentAutoUnlock = contentAutoUnlock;
    this.contentBidiCharging = contentBidiCharging;
    this.contentEcoFastCharging = contentEcoFastCharging;
    this.contentEcoFastChargingRow1Text = contentEcoFastChargingRow1Text;
    this.contentEcoFastChargingRow2Text = contentEcoFastChargingRow2Text;
    this.contentEcoFastChargingRow3Text = contentEcoFastChargingRow3Text;
    this.contentEcoFastRow1Icon = contentEcoFastRow1Icon;
    this.contentEcoFastRow2Icon = contentEcoFastRow2Icon;
    this.contentEcoFastRow3Icon = contentEcoFastRow3Icon;
    this.contentLocationBased = contentLocationBased;
    this.groupAutoUnlock = groupAutoUnlock;
    this.groupBidiCharging = groupBidiCharging;
    this.groupEcoCharging = groupEcoCharging;
    this.groupLocationBased = groupLocationBased;
    this.titleAutoUnlock = titleAutoUnlock;
    this.titleBidiCharging = titleBidiCharging;
    this.titleEcoFastCharging = titleEcoFastCharging;
    this.titleLocationBased = titleLocationBased;
  }

  /**
   * Returns the same object bind received as rootView, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams, and
   * nothing is attached.
   */
  @NonNull
  public static DialogZevChargingprogramsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogZevChargingprogramsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; the parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_zev_chargingprograms_info, parent, false);
    // Attaching by hand after inflation means bind always receives the layout root, whichever way
    // the caller asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. The final cast of rootView to
   * ConstraintLayout throws a ClassCastException if the root has another type.
   */
  @NonNull
  public static DialogZevChargingprogramsInfoBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that failed;
    // the success path returns from inside the block. Example: if content_bidi_charging and
    // title_location_based are both absent, lookup stops at content_bidi_charging because its
    // check comes first, and that is the ID reported.
    missingId: {
      id = R.id.content_auto_unlock;
      // ViewBindings.findChildViewById searches the views below the root, not the root itself, and
      // returns null when no view has the ID.
      MBBody1TextView contentAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (contentAutoUnlock == null) {
        break missingId;
      }

      id = R.id.content_bidi_charging;
      MBBody1TextView contentBidiCharging = ViewBindings.findChildViewById(rootView, id);
      if (contentBidiCharging == null) {
        break missingId;
      }

      id = R.id.content_eco_fast_charging;
      MBBody1TextView contentEcoFastCharging = ViewBindings.findChildViewById(rootView, id);
      if (contentEcoFastCharging == null) {
        break missingId;
      }

      id = R.id.content_eco_fast_charging_row_1_text;
      MBBody1TextView contentEcoFastChargingRow1Text = ViewBindings.findChildViewById(rootView, id);
      if (contentEcoFastChargingRow1Text == null) {
        break missingId;
      }

      id = R.id.content_eco_fast_charging_row_2_text;
      MBBody1TextView contentEcoFastChargingRow2Text = ViewBindings.findChildViewById(rootView, id);
      if (contentEcoFastChargingRow2Text == null) {
        break missingId;
      }

      id = R.id.content_eco_fast_charging_row_3_text;
      MBBody1TextView contentEcoFastChargingRow3Text = ViewBindings.findChildViewById(rootView, id);
      if (contentEcoFastChargingRow3Text == null) {
        break missingId;
      }

      id = R.id.content_eco_fast_row_1_icon;
      ImageView contentEcoFastRow1Icon = ViewBindings.findChildViewById(rootView, id);
      if (contentEcoFastRow1Icon == null) {
        break missingId;
      }

      id = R.id.content_eco_fast_row_2_icon;
      ImageView contentEcoFastRow2Icon = ViewBindings.findChildViewById(rootView, id);
      if (contentEcoFastRow2Icon == null) {
        break missingId;
      }

      id = R.id.content_eco_fast_row_3_icon;
      ImageView contentEcoFastRow3Icon = ViewBindings.findChildViewById(rootView, id);
      if (contentEcoFastRow3Icon == null) {
        break missingId;
      }

      id = R.id.content_location_based;
      MBBody1TextView contentLocationBased = ViewBindings.findChildViewById(rootView, id);
      if (contentLocationBased == null) {
        break missingId;
      }

      // A Group is itself a view in the hierarchy, so it is found by ID in the same way as the
      // text views.
      id = R.id.group_auto_unlock;
      Group groupAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (groupAutoUnlock == null) {
        break missingId;
      }

      id = R.id.group_bidi_charging;
      Group groupBidiCharging = ViewBindings.findChildViewById(rootView, id);
      if (groupBidiCharging == null) {
        break missingId;
      }

      id = R.id.group_eco_charging;
      Group groupEcoCharging = ViewBindings.findChildViewById(rootView, id);
      if (groupEcoCharging == null) {
        break missingId;
      }

      id = R.id.group_location_based;
      Group groupLocationBased = ViewBindings.findChildViewById(rootView, id);
      if (groupLocationBased == null) {
        break missingId;
      }

      id = R.id.title_auto_unlock;
      MBSubtitle1TextView titleAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (titleAutoUnlock == null) {
        break missingId;
      }

      id = R.id.title_bidi_charging;
      MBSubtitle1TextView titleBidiCharging = ViewBindings.findChildViewById(rootView, id);
      if (titleBidiCharging == null) {
        break missingId;
      }

      id = R.id.title_eco_fast_charging;
      MBSubtitle1TextView titleEcoFastCharging = ViewBindings.findChildViewById(rootView, id);
      if (titleEcoFastCharging == null) {
        break missingId;
      }

      id = R.id.title_location_based;
      MBSubtitle1TextView titleLocationBased = ViewBindings.findChildViewById(rootView, id);
      if (titleLocationBased == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass, so no constructor argument is null.
      return new DialogZevChargingprogramsInfoBinding((ConstraintLayout) rootView,
          contentAutoUnlock, contentBidiCharging, contentEcoFastCharging,
          contentEcoFastChargingRow1Text, contentEcoFastChargingRow2Text,
          contentEcoFastChargingRow3Text, contentEcoFastRow1Icon, contentEcoFastRow2Icon,
          contentEcoFastRow3Icon, contentLocationBased, groupAutoUnlock, groupBidiCharging,
          groupEcoCharging, groupLocationBased, titleAutoUnlock, titleBidiCharging,
          titleEcoFastCharging, titleLocationBased);
    }
    // getResourceName turns the numeric ID into its name in package:type/entry form; for example,
    // a failure at the last check gives a name ending in id/title_location_based.
    String missingId2 = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
