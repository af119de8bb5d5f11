/*
 * Holds typed references to the eight required child views of the dialog_beta_program_sundown
 * layout. inflate inflates the layout, adds it to a parent only on request, and passes the root to
 * bind. bind finds each view by id in order and either builds the binding or throws a
 * NullPointerException that names the first missing id.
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
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

/**
 * The constructor is private, so an instance only exists after bind has found every view.
 */
public final class DialogBetaProgramSundownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final MBHeadline5SerifTextView headline;

  /**
   * Typed as NestedScrollView under R.id.scrollView, the same id the v2 overview layout uses for a
   * plain ScrollView; each bind casts only within its own root, so the two do not clash.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MBBody2TextView sendAdditional;

  /**
   * sendAdditional and surveyTaken are separate required text views; both ids must be present for
   * bind to succeed.
   */
  @NonNull
  public final MBBody2TextView surveyTaken;

  @NonNull
  public final MBPrimaryButton takeSurvey;

  @NonNull
  public final MBBody1TextView textDescription;

  @NonNull
  public final ImageView topImg;

  private DialogBetaProgramSundownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeafPageHeaderView header, @NonNull MBHeadline5SerifTextView headline,
      @NonNull NestedScrollView scrollView, @NonNull MBBody2TextView sendAdditional,
      @NonNull MBBody2TextView surveyTaken, @NonNull MBPrimaryButton takeSurvey,
      @NonNull MBBody1TextView textDescription, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.header = header;
    this.headline = headline;
    this.scrollView = scrollView;
    this.sendAdditional = sendAdditional;
    this.surveyTaken = surveyTaken;
    this.takeSurvey = takeSurvey;
    this.textDescription = textDescription;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static DialogBetaProgramSundownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static DialogBetaProgramSundownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of parent, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_beta_program_sundown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first missing one.
   */
  @NonNull
  public static DialogBetaProgramSundownBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headline;
      MBHeadline5SerifTextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_additional;
      MBBody2TextView sendAdditional = ViewBindings.findChildViewById(rootView, id);
      if (sendAdditional == null) {
        break missingId;
      }

      id = R.id.survey_taken;
      MBBody2TextView surveyTaken = ViewBindings.findChildViewById(rootView, id);
      if (surveyTaken == null) {
        break missingId;
      }

      id = R.id.take_survey;
      MBPrimaryButton takeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (takeSurvey == null) {
        break missingId;
      }

      id = R.id.text_description;
      MBBody1TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException even when every child is present.
      return new DialogBetaProgramSundownBinding((ConstraintLayout) rootView, header, headline,
          scrollView, sendAdditional, surveyTaken, takeSurvey, textDescription, topImg);
    }
    // For example, a missing take_survey leaves id at R.id.take_survey, whose resource name ends
    // in id/take_survey and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
