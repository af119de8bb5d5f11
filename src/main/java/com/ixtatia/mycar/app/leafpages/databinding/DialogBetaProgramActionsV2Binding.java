/*
 * Binds the dialog_beta_program_actions_v2 layout, which holds sixteen required child views: three
 * dividers, three icons, three arrow icons, four text views and three Layer groups. Both inflate
 * overloads create the tree and pass through bind. bind resolves the children one by one in a
 * fixed order and either builds the binding or throws, naming the first ID it could not find. The
 * binding's fields are final, so callers read the views from the public fields and the tree from
 * getRoot.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.app.leafpages.R;

public final class DialogBetaProgramActionsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dividers are typed as plain View, so any view class placed under these IDs satisfies bind;
   * only their presence is checked.
   */
  @NonNull
  public final View dividerDetails;

  @NonNull
  public final View dividerFeedback;

  @NonNull
  public final View dividerTerms;

  @NonNull
  public final ImageView ivArrowDetails;

  @NonNull
  public final ImageView ivArrowFeedback;

  @NonNull
  public final ImageView ivArrowTerms;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final MBBody1TextView tvDeactivate;

  @NonNull
  public final MBBody1TextView tvDetails;

  @NonNull
  public final MBBody1TextView tvFeedback;

  @NonNull
  public final MBBody1TextView tvTerms;

  /**
   * Layer is the ConstraintLayout helper that groups the views it references.
   */
  @NonNull
  public final Layer viewDetailGroup;

  @NonNull
  public final Layer viewFeedbackGroup;

  @NonNull
  public final Layer viewTermsGroup;

  /**
   * Receives the root plus the sixteen children in the same order bind resolves them; only bind
   * calls it.
   */
  private DialogBetaProgramActionsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerDetails, @NonNull View dividerFeedback, @NonNull View dividerTerms,
      @NonNull ImageView ivArrowDetails, @NonNull ImageView ivArrowFeedback,
      @NonNull ImageView ivArrowTerms, @NonNull ImageView ivDetails, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivTerms, @NonNull MBBody1TextView tvDeactivate,
      @NonNull MBBody1TextView tvDetails, @NonNull MBBody1TextView tvFeedback,
      @NonNull MBBody1TextView tvTerms, @NonNull Layer viewDetailGroup,
      @NonNull Layer viewFeedbackGroup, @NonNull Layer viewTermsGroup) {
    this.rootView = rootView;
    this.dividerDetails = dividerDetails;
    this.dividerFeedback = dividerFeedback;
    this.dividerTerms = dividerTerms;
    this.ivArrowDetails = ivArrowDetails;
    this.ivArrowFeedback = ivArrowFeedback;
    this.ivArrowTerms = ivArrowTerms;
    this.ivDetails = ivDetails;
    this.ivFeedback = ivFeedback;
    this.ivTerms = ivTerms;
    this.tvDeactivate = tvDeactivate;
    this.tvDetails = tvDetails;
    this.tvFeedback = tvFeedback;
    this.tvTerms = tvTerms;
    this.viewDetailGroup = viewDetailGroup;
    this.viewFeedbackGroup = viewFeedbackGroup;
    this.viewTermsGroup = viewTermsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramActionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramActionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // view handed to bind is the layout's root, not parent. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_beta_program_actions_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramActionsV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break at any lookup skips the rest. With tv_details and view_terms_group both absent, only
    // tv_details appears in the error.
    missingId: {
      id = R.id.divider_details;
      View dividerDetails = ViewBindings.findChildViewById(rootView, id);
      if (dividerDetails == null) {
        break missingId;
      }

      id = R.id.divider_feedback;
      View dividerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (dividerFeedback == null) {
        break missingId;
      }

      id = R.id.divider_terms;
      View dividerTerms = ViewBindings.findChildViewById(rootView, id);
      if (dividerTerms == null) {
        break missingId;
      }

      id = R.id.iv_arrow_details;
      ImageView ivArrowDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDetails == null) {
        break missingId;
      }

      id = R.id.iv_arrow_feedback;
      ImageView ivArrowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFeedback == null) {
        break missingId;
      }

      id = R.id.iv_arrow_terms;
      ImageView ivArrowTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTerms == null) {
        break missingId;
      }

      id = R.id.iv_details;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_terms;
      ImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from the assigned variable. A view of
      // another class under one of these text IDs therefore fails with ClassCastException in bind
      // instead of being reported as missing.
      id = R.id.tv_deactivate;
      MBBody1TextView tvDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeactivate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      MBBody1TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MBBody1TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      MBBody1TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.view_detail_group;
      Layer viewDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailGroup == null) {
        break missingId;
      }

      id = R.id.view_feedback_group;
      Layer viewFeedbackGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackGroup == null) {
        break missingId;
      }

      id = R.id.view_terms_group;
      Layer viewTermsGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsGroup == null) {
        break missingId;
      }

      // The root cast is the last check: a root of another class causes ClassCastException only
      // after all sixteen lookups succeed.
      return new DialogBetaProgramActionsV2Binding((ConstraintLayout) rootView, dividerDetails,
          dividerFeedback, dividerTerms, ivArrowDetails, ivArrowFeedback, ivArrowTerms, ivDetails,
          ivFeedback, ivTerms, tvDeactivate, tvDetails, tvFeedback, tvTerms, viewDetailGroup,
          viewFeedbackGroup, viewTermsGroup);
    }
    // Reached only via a break. getResourceName expands the int ID to its package:type/entry name,
    // which is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
