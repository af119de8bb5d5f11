/*
 * Binds the views of the fragment_svh_police_contact_enter_case layout to typed fields, so callers
 * reach its six child views without their own lookups. Callers either use one of the inflate
 * overloads, which hand the new view to bind, or pass a view they already inflated straight to
 * bind. bind looks up each required id in a fixed order and then either builds the binding around
 * a ConstraintLayout root or throws a NullPointerException naming the first id it could not find.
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

import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public final class FragmentSvhPoliceContactEnterCaseBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top element is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final MBEditText etEnterCaseId;

  @NonNull
  public final MBElevatedConstraintLayout policeContactCaseIdContainer;

  @NonNull
  public final MBSubtitle2TextView tvEnterCaseIdHeadline;

  @NonNull
  public final MBBody2TextView tvPoliceContactEnterCaseFootnote;

  @NonNull
  public final MBOverlineTextView tvPoliceContactInformationForPolice;

  /**
   * Only reached from bind after every lookup succeeded, so each argument is non-null; the fields
   * are final and never replaced.
   */
  private FragmentSvhPoliceContactEnterCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull MBEditText etEnterCaseId,
      @NonNull MBElevatedConstraintLayout policeContactCaseIdContainer,
      @NonNull MBSubtitle2TextView tvEnterCaseIdHeadline,
      @NonNull MBBody2TextView tvPoliceContactEnterCaseFootnote,
      @NonNull MBOverlineTextView tvPoliceContactInformationForPolice) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.etEnterCaseId = etEnterCaseId;
    this.policeContactCaseIdContainer = policeContactCaseIdContainer;
    this.tvEnterCaseIdHeadline = tvEnterCaseIdHeadline;
    this.tvPoliceContactEnterCaseFootnote = tvPoliceContactEnterCaseFootnote;
    this.tvPoliceContactInformationForPolice = tvPoliceContactInformationForPolice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvhPoliceContactEnterCaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvhPoliceContactEnterCaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot stays false and attaching happens below, so bind always gets the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_svh_police_contact_enter_case, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvhPoliceContactEnterCaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so a break leaves id at the failing view; for example,
    // if bottom_view is found but et_enter_case_id is not, the second break fires and the message
    // names et_enter_case_id.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.et_enter_case_id;
      MBEditText etEnterCaseId = ViewBindings.findChildViewById(rootView, id);
      if (etEnterCaseId == null) {
        break missingId;
      }

      id = R.id.police_contact_case_id_container;
      MBElevatedConstraintLayout policeContactCaseIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (policeContactCaseIdContainer == null) {
        break missingId;
      }

      id = R.id.tv_enter_case_id_headline;
      MBSubtitle2TextView tvEnterCaseIdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCaseIdHeadline == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_enter_case_footnote;
      MBBody2TextView tvPoliceContactEnterCaseFootnote = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactEnterCaseFootnote == null) {
        break missingId;
      }

      id = R.id.tv_police_contact_information_for_police;
      MBOverlineTextView tvPoliceContactInformationForPolice = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceContactInformationForPolice == null) {
        break missingId;
      }

      return new FragmentSvhPoliceContactEnterCaseBinding((ConstraintLayout) rootView, bottomView,
          etEnterCaseId, policeContactCaseIdContainer, tvEnterCaseIdHeadline,
          tvPoliceContactEnterCaseFootnote, tvPoliceContactInformationForPolice);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
