/*
 * Binds the six child views of the dialog_owners_info layout to typed final fields on a
 * ConstraintLayout root. inflate inflates the layout and passes the result to bind, and bind looks
 * up each id in turn, throwing a NullPointerException that names the first absent id, so a
 * returned binding always holds all six views.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;

public final class DialogOwnersInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOwnersInfo;

  /**
   * Cast to MBLoadingSpinner like loadingSpinner below; the two are separate views distinguished
   * only by their ids, iv_services_progress_bar and loading_spinner.
   */
  @NonNull
  public final MBLoadingSpinner ivServicesProgressBar;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  @NonNull
  public final RecyclerView rvOwnersInfo;

  @NonNull
  public final TextView tvArrangeAppointmentAlternative;

  @NonNull
  public final TextView tvFullStorySupportId;

  /**
   * Positional parameters with repeated types, two MBLoadingSpinner and two TextView, so swapping
   * a same-typed pair still compiles and binds the wrong view.
   */
  private DialogOwnersInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOwnersInfo, @NonNull MBLoadingSpinner ivServicesProgressBar,
      @NonNull MBLoadingSpinner loadingSpinner, @NonNull RecyclerView rvOwnersInfo,
      @NonNull TextView tvArrangeAppointmentAlternative, @NonNull TextView tvFullStorySupportId) {
    this.rootView = rootView;
    this.ivOwnersInfo = ivOwnersInfo;
    this.ivServicesProgressBar = ivServicesProgressBar;
    this.loadingSpinner = loadingSpinner;
    this.rvOwnersInfo = rvOwnersInfo;
    this.tvArrangeAppointmentAlternative = tvArrangeAppointmentAlternative;
    this.tvFullStorySupportId = tvFullStorySupportId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOwnersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOwnersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only supplies LayoutParams, and with attachToParent
    // true the parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_owners_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOwnersInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw below, skipping the return; ids are checked in
    // alphabetical order from iv_owners_info to tv_full_story_support_id.
    missingId: {
      id = R.id.iv_owners_info;
      ImageView ivOwnersInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOwnersInfo == null) {
        break missingId;
      }

      id = R.id.iv_services_progress_bar;
      MBLoadingSpinner ivServicesProgressBar = (MBLoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (ivServicesProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = (MBLoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.rv_owners_info;
      RecyclerView rvOwnersInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOwnersInfo == null) {
        break missingId;
      }

      id = R.id.tv_arrange_appointment_alternative;
      TextView tvArrangeAppointmentAlternative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrangeAppointmentAlternative == null) {
        break missingId;
      }

      id = R.id.tv_full_story_support_id;
      TextView tvFullStorySupportId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullStorySupportId == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all six lookups passed, so a wrong
      // root class shows up as ClassCastException rather than the missing-id message.
      return new DialogOwnersInfoBinding((ConstraintLayout) rootView, ivOwnersInfo,
          ivServicesProgressBar, loadingSpinner, rvOwnersInfo, tvArrangeAppointmentAlternative,
          tvFullStorySupportId);
    }
    // With both loading_spinner and rv_owners_info absent, the break happens at loading_spinner,
    // so the message ends in id/loading_spinner and the RecyclerView gap is reported only after
    // that one is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
