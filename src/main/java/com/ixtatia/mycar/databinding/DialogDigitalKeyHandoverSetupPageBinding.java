/*
 * Binds a setup page layout made of a card container, an icon, a headline and several explanation
 * texts, a divider, a height guideline and a don't-show-again checkbox. inflate creates the views
 * from the layout and passes the root to bind. bind searches for each required child by id in a
 * fixed order and either builds the binding or throws, naming the first one absent. The root is
 * exposed twice, as getRoot and as setupView, and all fields are final and set once.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class DialogDigitalKeyHandoverSetupPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBElevatedConstraintLayout cardContainer;

  /**
   * Typed as a plain View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MBCheckBox dontShowAgainCheckbox;

  /**
   * A Guideline only anchors constraints and draws nothing, but its id must still be present or
   * bind fails.
   */
  @NonNull
  public final Guideline guidelineHeight;

  @NonNull
  public final ImageView imageViewIconDigitalKeyHandover;

  /**
   * When built by bind this refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout setupView;

  @NonNull
  public final TextView tvDigitalKeyHandoverExplanationInfoTitle;

  @NonNull
  public final TextView tvDigitalKeyHandoverHeadline;

  @NonNull
  public final MBBody1TextView tvDigitalKeyHandoverInfoDescription;

  @NonNull
  public final MBBody1TextView tvDigitalKeyHandoverInfoSubuserDescription;

  @NonNull
  public final TextView tvDigitalKeyHandoverStartExplanation;

  /**
   * The constructor is private, and bind is its only caller, once all lookups have succeeded.
   */
  private DialogDigitalKeyHandoverSetupPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBElevatedConstraintLayout cardContainer, @NonNull View divider,
      @NonNull MBCheckBox dontShowAgainCheckbox, @NonNull Guideline guidelineHeight,
      @NonNull ImageView imageViewIconDigitalKeyHandover, @NonNull ConstraintLayout setupView,
      @NonNull TextView tvDigitalKeyHandoverExplanationInfoTitle,
      @NonNull TextView tvDigitalKeyHandoverHeadline,
      @NonNull MBBody1TextView tvDigitalKeyHandoverInfoDescription,
      @NonNull MBBody1TextView tvDigitalKeyHandoverInfoSubuserDescription,
      @NonNull TextView tvDigitalKeyHandoverStartExplanation) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.dontShowAgainCheckbox = dontShowAgainCheckbox;
    this.guidelineHeight = guidelineHeight;
    this.imageViewIconDigitalKeyHandover = imageViewIconDigitalKeyHandover;
    this.setupView = setupView;
    this.tvDigitalKeyHandoverExplanationInfoTitle = tvDigitalKeyHandoverExplanationInfoTitle;
    this.tvDigitalKeyHandoverHeadline = tvDigitalKeyHandoverHeadline;
    this.tvDigitalKeyHandoverInfoDescription = tvDigitalKeyHandoverInfoDescription;
    this.tvDigitalKeyHandoverInfoSubuserDescription = tvDigitalKeyHandoverInfoSubuserDescription;
    this.tvDigitalKeyHandoverStartExplanation = tvDigitalKeyHandoverStartExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitalKeyHandoverSetupPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, which yields a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalKeyHandoverSetupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only. Attaching is done by hand afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_digital_key_handover_setup_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitalKeyHandoverSetupPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The order runs card_container, divider, dont_show_again_checkbox, guideline_height and the
    // icon, then the five text views, ending with the start explanation. id is set before each
    // lookup, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.card_container;
      MBElevatedConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dont_show_again_checkbox;
      MBCheckBox dontShowAgainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainCheckbox == null) {
        break missingId;
      }

      id = R.id.guideline_height;
      Guideline guidelineHeight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeight == null) {
        break missingId;
      }

      id = R.id.image_view_icon_digital_key_handover;
      ImageView imageViewIconDigitalKeyHandover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconDigitalKeyHandover == null) {
        break missingId;
      }

      // The root is taken as setupView by a cast, since the child search never returns the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // text views are checked.
      ConstraintLayout setupView = (ConstraintLayout) rootView;

      id = R.id.tv_digital_key_handover_explanation_info_title;
      TextView tvDigitalKeyHandoverExplanationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalKeyHandoverExplanationInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_digital_key_handover_headline;
      TextView tvDigitalKeyHandoverHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalKeyHandoverHeadline == null) {
        break missingId;
      }

      id = R.id.tv_digital_key_handover_info_description;
      MBBody1TextView tvDigitalKeyHandoverInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalKeyHandoverInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_digital_key_handover_info_subuser_description;
      MBBody1TextView tvDigitalKeyHandoverInfoSubuserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalKeyHandoverInfoSubuserDescription == null) {
        break missingId;
      }

      id = R.id.tv_digital_key_handover_start_explanation;
      TextView tvDigitalKeyHandoverStartExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalKeyHandoverStartExplanation == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as setupView.
      return new DialogDigitalKeyHandoverSetupPageBinding((ConstraintLayout) rootView, cardContainer,
          divider, dontShowAgainCheckbox, guidelineHeight, imageViewIconDigitalKeyHandover,
          setupView, tvDigitalKeyHandoverExplanationInfoTitle, tvDigitalKeyHandoverHeadline,
          tvDigitalKeyHandoverInfoDescription, tvDigitalKeyHandoverInfoSubuserDescription,
          tvDigitalKeyHandoverStartExplanation);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
