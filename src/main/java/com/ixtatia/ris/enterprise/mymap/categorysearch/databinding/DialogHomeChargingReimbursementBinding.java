/*
 * Wraps the views of the home charging reimbursement dialog layout: a ConstraintLayout root
 * holding a caption and three body text views. Callers get an instance through inflate, which
 * builds the view tree and hands its root to bind, or call bind directly on an existing tree. bind
 * looks up each child by id and throws as soon as one is absent, after which the fields give typed
 * access without further lookups.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public final class DialogHomeChargingReimbursementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBSubtitle1TextView homeChargingReimbursementCaption;

  @NonNull
  public final MBBody1TextView homeChargingReimbursementText;

  @NonNull
  public final MBBody1TextView homeChargingReimbursementText2;

  @NonNull
  public final MBBody1TextView txtReimbursementLegalTerms;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private DialogHomeChargingReimbursementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBSubtitle1TextView homeChargingReimbursementCaption,
      @NonNull MBBody1TextView homeChargingReimbursementText,
      @NonNull MBBody1TextView homeChargingReimbursementText2,
      @NonNull MBBody1TextView txtReimbursementLegalTerms) {
    this.rootView = rootView;
    this.homeChargingReimbursementCaption = homeChargingReimbursementCaption;
    this.homeChargingReimbursementText = homeChargingReimbursementText;
    this.homeChargingReimbursementText2 = homeChargingReimbursementText2;
    this.txtReimbursementLegalTerms = txtReimbursementLegalTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeChargingReimbursementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeChargingReimbursementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it instead, so bind always receives the
    // layout root itself rather than the parent. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_home_charging_reimbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeChargingReimbursementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on the first null the break leaves id naming
    // exactly the missing view.
    missingId: {
      id = R.id.home_charging_reimbursement_caption;
      MBSubtitle1TextView homeChargingReimbursementCaption = ViewBindings.findChildViewById(rootView, id);
      if (homeChargingReimbursementCaption == null) {
        break missingId;
      }

      id = R.id.home_charging_reimbursement_text;
      MBBody1TextView homeChargingReimbursementText = ViewBindings.findChildViewById(rootView, id);
      if (homeChargingReimbursementText == null) {
        break missingId;
      }

      id = R.id.home_charging_reimbursement_text_2;
      MBBody1TextView homeChargingReimbursementText2 = ViewBindings.findChildViewById(rootView, id);
      if (homeChargingReimbursementText2 == null) {
        break missingId;
      }

      id = R.id.txt_reimbursement_legal_terms;
      MBBody1TextView txtReimbursementLegalTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtReimbursementLegalTerms == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must itself be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new DialogHomeChargingReimbursementBinding((ConstraintLayout) rootView,
          homeChargingReimbursementCaption, homeChargingReimbursementText,
          homeChargingReimbursementText2, txtReimbursementLegalTerms);
    }
    // getResourceName turns the int id into a package:type/name string, for example one ending in
    // id/home_charging_reimbursement_text_2 when the third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
