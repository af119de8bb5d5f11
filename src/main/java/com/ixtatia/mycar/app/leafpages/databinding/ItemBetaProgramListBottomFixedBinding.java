/*
 * Holds the views of the item_beta_program_list_bottom_fixed layout in final fields, under a
 * LinearLayout root. The inflate overloads create the tree from the layout resource, optionally
 * add it to a parent, and pass its root to bind. bind checks 18 child ids in a fixed order and
 * throws at the first one absent. Only then does the private constructor run, so a returned object
 * never holds a null field.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.app.leafpages.R;

/**
 * An accessor class to use generated View Binding for R.layout.item_beta_program_list_bottom_fixed layout file.
 */
public final class ItemBetaProgramListBottomFixedBinding implements ViewBinding {
  /**
   * Root of the tree. Unlike the children, it has no public field and is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView betaProgramFaqInfoImage;

  /**
   * One of five fields typed as plain View (with hDivider, hDividerb, secondHDivider and
   * termsAndConditions), so bind accepts any view class under those ids.
   */
  @NonNull
  public final View faqBetas;

  @NonNull
  public final ImageView faqBetasArrowImage;

  @NonNull
  public final MBBody1TextView faqBetasText;

  @NonNull
  public final View hDivider;

  @NonNull
  public final View hDividerb;

  @NonNull
  public final ImageView notificationBetaProgramImage;

  @NonNull
  public final MBBody1TextView optInBetaProgramText;

  /**
   * Found and stored like the others. bind attaches no listener to it, so any reaction to toggling
   * must be set up by the caller.
   */
  @NonNull
  public final MBSwitch optInNotificationsSwitch;

  @NonNull
  public final MBBody1TextView optOutBetaProgramText;

  /**
   * Guideline found by id. Its position comes from the layout, and bind does not change it.
   */
  @NonNull
  public final Guideline secondCenterGuideLine;

  @NonNull
  public final View secondHDivider;

  @NonNull
  public final ImageView termsAndConditionArrowImage;

  @NonNull
  public final ImageView termsAndConditionDocumentImage;

  @NonNull
  public final MBBody1TextView termsAndConditionText;

  @NonNull
  public final View termsAndConditions;

  /**
   * Both Layer fields are found by id like the other children. bind does not check which views
   * they reference.
   */
  @NonNull
  public final Layer viewFaqsGroup;

  @NonNull
  public final Layer viewTermsGroup;

  /**
   * Called only from bind once all 18 children are found. Each argument goes unchanged into its
   * same-named field, so argument order must match the call in bind.
   */
  private ItemBetaProgramListBottomFixedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView betaProgramFaqInfoImage, @NonNull View faqBetas,
      @NonNull ImageView faqBetasArrowImage, @NonNull MBBody1TextView faqBetasText,
      @NonNull View hDivider, @NonNull View hDividerb,
      @NonNull ImageView notificationBetaProgramImage,
      @NonNull MBBody1TextView optInBetaProgramText, @NonNull MBSwitch optInNotificationsSwitch,
      @NonNull MBBody1TextView optOutBetaProgramText, @NonNull Guideline secondCenterGuideLine,
      @NonNull View secondHDivider, @NonNull ImageView termsAndConditionArrowImage,
      @NonNull ImageView termsAndConditionDocumentImage,
      @NonNull MBBody1TextView termsAndConditionText, @NonNull View termsAndConditions,
      @NonNull Layer viewFaqsGroup, @NonNull Layer viewTermsGroup) {
    this.rootView = rootView;
    this.betaProgramFaqInfoImage = betaProgramFaqInfoImage;
    this.faqBetas = faqBetas;
    this.faqBetasArrowImage = faqBetasArrowImage;
    this.faqBetasText = faqBetasText;
    this.hDivider = hDivider;
    this.hDividerb = hDividerb;
    this.notificationBetaProgramImage = notificationBetaProgramImage;
    this.optInBetaProgramText = optInBetaProgramText;
    this.optInNotificationsSwitch = optInNotificationsSwitch;
    this.optOutBetaProgramText = optOutBetaProgramText;
    this.secondCenterGuideLine = secondCenterGuideLine;
    this.secondHDivider = secondHDivider;
    this.termsAndConditionArrowImage = termsAndConditionArrowImage;
    this.termsAndConditionDocumentImage = termsAndConditionDocumentImage;
    this.termsAndConditionText = termsAndConditionText;
    this.termsAndConditions = termsAndConditions;
    this.viewFaqsGroup = viewFaqsGroup;
    this.viewTermsGroup = viewTermsGroup;
  }

  /**
   * Returns the LinearLayout stored at construction. The narrower return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ItemBetaProgramListBottomFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetaProgramListBottomFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_beta_program_list_bottom_fixed, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means the returned object points at the views now inside parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. Its root must be a LinearLayout and must contain every
   * required id below it.
   */
  @NonNull
  public static ItemBetaProgramListBottomFixedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before searching, so after a break id names the first missing view in
    // lookup order.
    missingId: {
      // Unlike the tire pressure binding, the root is not cast here. A wrongly typed root is
      // detected only after all lookups succeed.
      id = R.id.beta_program_faq_info_image;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to
      // ImageView, so a view of another class under this id fails with a ClassCastException.
      ImageView betaProgramFaqInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramFaqInfoImage == null) {
        break missingId;
      }

      id = R.id.faq_betas;
      View faqBetas = ViewBindings.findChildViewById(rootView, id);
      if (faqBetas == null) {
        break missingId;
      }

      id = R.id.faq_betas_arrow_image;
      ImageView faqBetasArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (faqBetasArrowImage == null) {
        break missingId;
      }

      id = R.id.faq_betas_text;
      MBBody1TextView faqBetasText = ViewBindings.findChildViewById(rootView, id);
      if (faqBetasText == null) {
        break missingId;
      }

      id = R.id.h_divider;
      View hDivider = ViewBindings.findChildViewById(rootView, id);
      if (hDivider == null) {
        break missingId;
      }

      id = R.id.h_dividerb;
      View hDividerb = ViewBindings.findChildViewById(rootView, id);
      if (hDividerb == null) {
        break missingId;
      }

      id = R.id.notification_beta_program_image;
      ImageView notificationBetaProgramImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationBetaProgramImage == null) {
        break missingId;
      }

      id = R.id.opt_in_beta_program_text;
      MBBody1TextView optInBetaProgramText = ViewBindings.findChildViewById(rootView, id);
      if (optInBetaProgramText == null) {
        break missingId;
      }

      id = R.id.opt_in_notifications_switch;
      MBSwitch optInNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optInNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.opt_out_beta_program_text;
      MBBody1TextView optOutBetaProgramText = ViewBindings.findChildViewById(rootView, id);
      if (optOutBetaProgramText == null) {
        break missingId;
      }

      // Guidelines are found by id like any other child. A layout without this one fails binding
      // even though it draws nothing.
      id = R.id.second_center_guide_line;
      Guideline secondCenterGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (secondCenterGuideLine == null) {
        break missingId;
      }

      id = R.id.second_h_divider;
      View secondHDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondHDivider == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_arrow_image;
      ImageView termsAndConditionArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionArrowImage == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_document_image;
      ImageView termsAndConditionDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionDocumentImage == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_text;
      MBBody1TextView termsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionText == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      View termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.view_faqs_group;
      Layer viewFaqsGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewFaqsGroup == null) {
        break missingId;
      }

      id = R.id.view_terms_group;
      Layer viewTermsGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsGroup == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null. The cast to LinearLayout happens here,
      // so a root of another type throws a ClassCastException at this point.
      return new ItemBetaProgramListBottomFixedBinding((LinearLayout) rootView,
          betaProgramFaqInfoImage, faqBetas, faqBetasArrowImage, faqBetasText, hDivider, hDividerb,
          notificationBetaProgramImage, optInBetaProgramText, optInNotificationsSwitch,
          optOutBetaProgramText, secondCenterGuideLine, secondHDivider, termsAndConditionArrowImage,
          termsAndConditionDocumentImage, termsAndConditionText, termsAndConditions, viewFaqsGroup,
          viewTermsGroup);
    }
    // Reached only after a break. getResourceName gives the full name of the first missing id, so
    // a missing switch yields a name ending in id/opt_in_notifications_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same exception type and message prefix as the other bind methods here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
