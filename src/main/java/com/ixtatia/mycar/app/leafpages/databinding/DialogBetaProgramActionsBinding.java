/*
 * Binds the dialog_beta_program_actions layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up six required children and builds a binding only when all
 * are present, otherwise throwing. Callers reach the feedback and terms icons, text views and
 * Layer groups through the public final fields, and the whole tree through getRoot.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.app.leafpages.R;

public final class DialogBetaProgramActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final Layer viewFeedbackGroup;

  @NonNull
  public final Layer viewTermsGroup;

  private DialogBetaProgramActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivTerms, @NonNull TextView tvFeedback,
      @NonNull TextView tvTerms, @NonNull Layer viewFeedbackGroup, @NonNull Layer viewTermsGroup) {
    this.rootView = rootView;
    this.ivFeedback = ivFeedback;
    this.ivTerms = ivTerms;
    this.tvFeedback = tvFeedback;
    this.tvTerms = tvTerms;
    this.viewFeedbackGroup = viewFeedbackGroup;
    this.viewTermsGroup = viewTermsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root. parent still
    // supplies layout params, and attaching is done by hand below. attachToParent true with a null
    // parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_beta_program_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramActionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that was just tried. With iv_terms and tv_feedback both
    // absent, the break at iv_terms fires first, so only that ID is reported.
    missingId: {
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

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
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

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even when all six
      // children were found.
      return new DialogBetaProgramActionsBinding((ConstraintLayout) rootView, ivFeedback, ivTerms,
          tvFeedback, tvTerms, viewFeedbackGroup, viewTermsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
