/*
 * Holds typed references to the child views of the dialog_beta_program_overview_v2 layout. inflate
 * inflates that layout without attaching it, optionally adds it to a parent, and passes the root
 * to bind. bind resolves nineteen required views by id in a fixed order and stops with a
 * NullPointerException naming the first id it cannot find. On success, the private constructor
 * stores the root and the views in final fields, and getRoot exposes the root ConstraintLayout.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

/**
 * Can only be built through bind, so every public field is non-null once a caller holds an
 * instance.
 */
public final class DialogBetaProgramOverviewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBBody1TextView betaBody;

  @NonNull
  public final MBBody1TextView betaDescription;

  /**
   * Both checkboxes are separate required views; bind fails if either id is missing.
   */
  @NonNull
  public final MBCheckBox checkboxNotifications;

  @NonNull
  public final MBCheckBox checkboxTerms;

  @NonNull
  public final MBBody1TextView errorMessage;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MBPrimaryButton joinBeta;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  /**
   * Looked up under R.id.scrollView and cast to android.widget.ScrollView; another layout using
   * the same id with a different scroll class would fail the cast here.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The shadow and divider views are typed as plain View, so only generic View operations apply to
   * them.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final View shadowDividerBottom;

  @NonNull
  public final MBSubtitle1TextView subTitle;

  @NonNull
  public final MBBody1TextView tvQuestions;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout viewJoinBeta;

  /**
   * Private, so bind is the only route in; it stores references only and does no lookups of its
   * own.
   */
  private DialogBetaProgramOverviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MBBody1TextView betaBody, @NonNull MBBody1TextView betaDescription,
      @NonNull MBCheckBox checkboxNotifications, @NonNull MBCheckBox checkboxTerms,
      @NonNull MBBody1TextView errorMessage, @NonNull LeafPageHeaderView header,
      @NonNull ImageView headerImage, @NonNull MBPrimaryButton joinBeta,
      @NonNull LinearLayout layoutCheckbox, @NonNull MBLoadingSpinner loadingSpinner,
      @NonNull ScrollView scrollView, @NonNull View shadow, @NonNull View shadowBottom,
      @NonNull View shadowDivider, @NonNull View shadowDividerBottom,
      @NonNull MBSubtitle1TextView subTitle, @NonNull MBBody1TextView tvQuestions,
      @NonNull View viewDivider, @NonNull LinearLayout viewJoinBeta) {
    this.rootView = rootView;
    this.betaBody = betaBody;
    this.betaDescription = betaDescription;
    this.checkboxNotifications = checkboxNotifications;
    this.checkboxTerms = checkboxTerms;
    this.errorMessage = errorMessage;
    this.header = header;
    this.headerImage = headerImage;
    this.joinBeta = joinBeta;
    this.layoutCheckbox = layoutCheckbox;
    this.loadingSpinner = loadingSpinner;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.shadowBottom = shadowBottom;
    this.shadowDivider = shadowDivider;
    this.shadowDividerBottom = shadowDividerBottom;
    this.subTitle = subTitle;
    this.tvQuestions = tvQuestions;
    this.viewDivider = viewDivider;
    this.viewJoinBeta = viewJoinBeta;
  }

  /**
   * Returns the root given to bind; callers pass it to a dialog or parent to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static DialogBetaProgramOverviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because addView is called on
   * parent otherwise.
   */
  @NonNull
  public static DialogBetaProgramOverviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to false, inflate returns the layout root itself; parent, if given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_beta_program_overview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was attached, so a missing view fails after the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout, or at least to contain every id below with
   * the expected types.
   */
  @NonNull
  public static DialogBetaProgramOverviewV2Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error path, carrying its id in
    // the variable declared just above.
    missingId: {
      id = R.id.beta_body;
      // Each result is cast to the local variable's type; a null here means no view with that id
      // lies below rootView.
      MBBody1TextView betaBody = ViewBindings.findChildViewById(rootView, id);
      if (betaBody == null) {
        break missingId;
      }

      id = R.id.beta_description;
      MBBody1TextView betaDescription = ViewBindings.findChildViewById(rootView, id);
      if (betaDescription == null) {
        break missingId;
      }

      id = R.id.checkbox_notifications;
      MBCheckBox checkboxNotifications = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifications == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      MBCheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.error_message;
      MBBody1TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.join_beta;
      MBPrimaryButton joinBeta = ViewBindings.findChildViewById(rootView, id);
      if (joinBeta == null) {
        break missingId;
      }

      id = R.id.layout_checkbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake case ids around it, so R.id.scrollView is the name
      // to keep if the layout changes.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.shadow_divider_bottom;
      View shadowDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowDividerBottom == null) {
        break missingId;
      }

      id = R.id.sub_title;
      MBSubtitle1TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_questions;
      MBBody1TextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_join_beta;
      LinearLayout viewJoinBeta = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinBeta == null) {
        break missingId;
      }

      // Only reached once all nineteen views are found; the constructor gets them in declaration
      // order.
      return new DialogBetaProgramOverviewV2Binding((ConstraintLayout) rootView, betaBody,
          betaDescription, checkboxNotifications, checkboxTerms, errorMessage, header, headerImage,
          joinBeta, layoutCheckbox, loadingSpinner, scrollView, shadow, shadowBottom, shadowDivider,
          shadowDividerBottom, subTitle, tvQuestions, viewDivider, viewJoinBeta);
    }
    // For example, if error_message is absent, the lookups stop there with id equal to
    // R.id.error_message, and the message ends with its resource name in package:id/error_message
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
