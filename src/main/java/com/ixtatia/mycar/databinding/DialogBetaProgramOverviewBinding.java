/*
 * Holds typed references to the child views of the dialog_beta_program_overview layout, so callers
 * can reach them without repeated lookups. Either inflate overload inflates that layout and hands
 * its root to bind. bind looks up each of the nineteen required child views by id, in a fixed
 * order, then passes them with the root to the private constructor. If any lookup fails, bind
 * throws a NullPointerException that names the first missing id, so an instance only exists when
 * every field holds a view. getRoot exposes the root ConstraintLayout for placing in a dialog or
 * parent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * all fields are final, so the view set is fixed for the binding's lifetime.
 */
public final class DialogBetaProgramOverviewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the inflated root to ConstraintLayout,
   * so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers only get the View API here, such as visibility and click
   * listeners.
   */
  @NonNull
  public final View availableBetas;

  @NonNull
  public final CardView cardControlRows;

  @NonNull
  public final MBBody1TextView channelsDescription;

  @NonNull
  public final View hDivider;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  @NonNull
  public final ImageView optInBetaProgramImage;

  @NonNull
  public final MBSwitch optInBetaProgramSwitch;

  @NonNull
  public final MBBody1TextView optInBetaProgramText;

  /**
   * A ConstraintLayout Guideline is still a child view, so it is required like the others and a
   * layout without it fails bind.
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

  @NonNull
  public final ImageView viewAvailableBetasArrowImage;

  @NonNull
  public final ImageView viewAvailableBetasConstructionImage;

  @NonNull
  public final MBBody1TextView viewAvailableBetasText;

  /**
   * Only stores the arguments; bind has already checked each one for null, so no check is repeated
   * here.
   */
  private DialogBetaProgramOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View availableBetas, @NonNull CardView cardControlRows,
      @NonNull MBBody1TextView channelsDescription, @NonNull View hDivider,
      @NonNull LeafPageHeaderView header, @NonNull ImageView headerImage,
      @NonNull MBLoadingSpinner loadingSpinner, @NonNull ImageView optInBetaProgramImage,
      @NonNull MBSwitch optInBetaProgramSwitch, @NonNull MBBody1TextView optInBetaProgramText,
      @NonNull Guideline secondCenterGuideLine, @NonNull View secondHDivider,
      @NonNull ImageView termsAndConditionArrowImage,
      @NonNull ImageView termsAndConditionDocumentImage,
      @NonNull MBBody1TextView termsAndConditionText, @NonNull View termsAndConditions,
      @NonNull ImageView viewAvailableBetasArrowImage,
      @NonNull ImageView viewAvailableBetasConstructionImage,
      @NonNull MBBody1TextView viewAvailableBetasText) {
    this.rootView = rootView;
    this.availableBetas = availableBetas;
    this.cardControlRows = cardControlRows;
    this.channelsDescription = channelsDescription;
    this.hDivider = hDivider;
    this.header = header;
    this.headerImage = headerImage;
    this.loadingSpinner = loadingSpinner;
    this.optInBetaProgramImage = optInBetaProgramImage;
    this.optInBetaProgramSwitch = optInBetaProgramSwitch;
    this.optInBetaProgramText = optInBetaProgramText;
    this.secondCenterGuideLine = secondCenterGuideLine;
    this.secondHDivider = secondHDivider;
    this.termsAndConditionArrowImage = termsAndConditionArrowImage;
    this.termsAndConditionDocumentImage = termsAndConditionDocumentImage;
    this.termsAndConditionText = termsAndConditionText;
    this.termsAndConditions = termsAndConditions;
    this.viewAvailableBetasArrowImage = viewAvailableBetasArrowImage;
    this.viewAvailableBetasConstructionImage = viewAvailableBetasConstructionImage;
    this.viewAvailableBetasText = viewAvailableBetasText;
  }

  /**
   * Returns the same root object that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the root then gets no layout params
   * from a parent until someone adds it.
   */
  @NonNull
  public static DialogBetaProgramOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogBetaProgramOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, while a non-null parent
    // still supplies matching layout params; passing true would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_beta_program_overview, parent, false);
    // Attaching is done by hand after inflating, so the root is added to parent only when asked
    // and bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, whether it came from inflate or from a
   * layout inflated elsewhere.
   */
  @NonNull
  public static DialogBetaProgramOverviewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A labeled block serves as a single exit for every failed lookup, so the error-reporting code
    // after it is written once.
    missingId: {
      id = R.id.available_betas;
      // findChildViewById searches the subtree below rootView and yields null when no view has the
      // id; the result is cast to the declared type, so a view of another type under this id fails
      // with ClassCastException instead of null.
      View availableBetas = ViewBindings.findChildViewById(rootView, id);
      if (availableBetas == null) {
        break missingId;
      }

      id = R.id.card_control_rows;
      CardView cardControlRows = ViewBindings.findChildViewById(rootView, id);
      if (cardControlRows == null) {
        break missingId;
      }

      id = R.id.channels_description;
      MBBody1TextView channelsDescription = ViewBindings.findChildViewById(rootView, id);
      if (channelsDescription == null) {
        break missingId;
      }

      id = R.id.h_divider;
      View hDivider = ViewBindings.findChildViewById(rootView, id);
      if (hDivider == null) {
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

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.opt_in_beta_program_image;
      ImageView optInBetaProgramImage = ViewBindings.findChildViewById(rootView, id);
      if (optInBetaProgramImage == null) {
        break missingId;
      }

      id = R.id.opt_in_beta_program_switch;
      MBSwitch optInBetaProgramSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optInBetaProgramSwitch == null) {
        break missingId;
      }

      id = R.id.opt_in_beta_program_text;
      MBBody1TextView optInBetaProgramText = ViewBindings.findChildViewById(rootView, id);
      if (optInBetaProgramText == null) {
        break missingId;
      }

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

      id = R.id.view_available_betas_arrow_image;
      ImageView viewAvailableBetasArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailableBetasArrowImage == null) {
        break missingId;
      }

      id = R.id.view_available_betas_construction_image;
      ImageView viewAvailableBetasConstructionImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailableBetasConstructionImage == null) {
        break missingId;
      }

      id = R.id.view_available_betas_text;
      MBBody1TextView viewAvailableBetasText = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailableBetasText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; this is the only path that returns a
      // binding.
      return new DialogBetaProgramOverviewBinding((ConstraintLayout) rootView, availableBetas,
          cardControlRows, channelsDescription, hDivider, header, headerImage, loadingSpinner,
          optInBetaProgramImage, optInBetaProgramSwitch, optInBetaProgramText,
          secondCenterGuideLine, secondHDivider, termsAndConditionArrowImage,
          termsAndConditionDocumentImage, termsAndConditionText, termsAndConditions,
          viewAvailableBetasArrowImage, viewAvailableBetasConstructionImage,
          viewAvailableBetasText);
    }
    // Turns the numeric id into its full resource name; for example, if card_control_rows is
    // missing, id still equals R.id.card_control_rows and the name has the form
    // package:id/card_control_rows.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null; later
    // missing views show up only once this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
