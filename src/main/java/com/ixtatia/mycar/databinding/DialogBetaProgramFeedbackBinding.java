/*
 * Binds the dialog_beta_program_feedback layout to typed fields for its eleven required child
 * views, among them a star rating, an edit text, a text input layout, a character count, a send
 * button and a header. The inflate overloads create the view hierarchy and pass it to bind. bind
 * alone resolves the ids, in a fixed order, and builds the binding. A layout missing any of the
 * eleven ids makes bind throw instead of returning a partly filled binding.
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
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogBetaProgramFeedbackBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StarRatingView betaProgramStarRating;

  @NonNull
  public final MBCaptionTextView characterCount;

  /**
   * Bound as its own field next to editTextLayout, so code can reach the text field directly
   * without going through the layout.
   */
  @NonNull
  public final MBEditText comments;

  @NonNull
  public final TextInputLayout editTextLayout;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final ImageView infoImageIcon;

  @NonNull
  public final MBBody1TextView infoText;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MBPrimaryButton sendFeedback;

  @NonNull
  public final MBSubtitle2TextView subtitle;

  @NonNull
  public final MBBody1TextView txtTapToRate;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded, so no field
   * is ever null.
   */
  private DialogBetaProgramFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull StarRatingView betaProgramStarRating, @NonNull MBCaptionTextView characterCount,
      @NonNull MBEditText comments, @NonNull TextInputLayout editTextLayout,
      @NonNull LeafPageHeaderView header, @NonNull ImageView infoImageIcon,
      @NonNull MBBody1TextView infoText, @NonNull NestedScrollView scroll,
      @NonNull MBPrimaryButton sendFeedback, @NonNull MBSubtitle2TextView subtitle,
      @NonNull MBBody1TextView txtTapToRate) {
    this.rootView = rootView;
    this.betaProgramStarRating = betaProgramStarRating;
    this.characterCount = characterCount;
    this.comments = comments;
    this.editTextLayout = editTextLayout;
    this.header = header;
    this.infoImageIcon = infoImageIcon;
    this.infoText = infoText;
    this.scroll = scroll;
    this.sendFeedback = sendFeedback;
    this.subtitle = subtitle;
    this.txtTapToRate = txtTapToRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent and nothing attached, so the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, since an attached inflate returns
    // the parent and bind must receive the layout's own root. Attaching is done by addView below
    // instead.
    View root = inflater.inflate(R.layout.dialog_beta_program_feedback, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below. The id
    // variable is set before each lookup, so it names the view being searched for when the jump
    // happens.
    missingId: {
      id = R.id.beta_program_star_rating;
      StarRatingView betaProgramStarRating = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramStarRating == null) {
        break missingId;
      }

      id = R.id.character_count;
      MBCaptionTextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared, so with both comments and header absent
      // the error names comments, the earlier one.
      id = R.id.comments;
      MBEditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_image_icon;
      ImageView infoImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoImageIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      MBBody1TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      MBPrimaryButton sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MBSubtitle2TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txt_tap_to_rate;
      MBBody1TextView txtTapToRate = ViewBindings.findChildViewById(rootView, id);
      if (txtTapToRate == null) {
        break missingId;
      }

      // Reached only if all eleven lookups found a view.
      return new DialogBetaProgramFeedbackBinding((ConstraintLayout) rootView, betaProgramStarRating,
          characterCount, comments, editTextLayout, header, infoImageIcon, infoText, scroll,
          sendFeedback, subtitle, txtTapToRate);
    }
    // Turns the numeric id into its package:id/name resource name; for example, a layout without
    // send_feedback produces a message ending in :id/send_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
