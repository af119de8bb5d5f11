/*
 * Wraps the fragment_svh_confirmation_1 layout as a NestedScrollView root plus five named
 * children: a card container, a loading spinner, an InputFieldWithTitle and two text views.
 * inflate creates the tree and hands its root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when all are found; otherwise it throws, naming the first
 * absent id. Because the constructor is private, every instance comes from bind and holds non-null
 * views of one tree.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.InputFieldWithTitle;

/**
 * A view binding class for the fragment_svh_confirmation_1 layout file.
 */
public final class FragmentSvhConfirmation1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MBElevatedConstraintLayout cardContainer;

  @NonNull
  public final MBLoadingSpinner caseDataCountryLoading;

  @NonNull
  public final InputFieldWithTitle caseDataCountrySelection;

  @NonNull
  public final MBOverlineTextView caseDataSubTitle;

  @NonNull
  public final MBSubtitle2TextView tvConfirmationHeadline;

  /**
   * Only stores references; every lookup and check has already happened in bind before this runs.
   */
  private FragmentSvhConfirmation1Binding(@NonNull NestedScrollView rootView,
      @NonNull MBElevatedConstraintLayout cardContainer,
      @NonNull MBLoadingSpinner caseDataCountryLoading,
      @NonNull InputFieldWithTitle caseDataCountrySelection,
      @NonNull MBOverlineTextView caseDataSubTitle,
      @NonNull MBSubtitle2TextView tvConfirmationHeadline) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.caseDataCountryLoading = caseDataCountryLoading;
    this.caseDataCountrySelection = caseDataCountrySelection;
    this.caseDataSubTitle = caseDataSubTitle;
    this.tvConfirmationHeadline = tvConfirmationHeadline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvhConfirmation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvhConfirmation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_svh_confirmation_1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvhConfirmation1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_container;
      // Lookups run in field order: if both card_container and tv_confirmation_headline are
      // absent, the exception names card_container, because the first failed check exits the
      // block.
      MBElevatedConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.case_data_country_loading;
      MBLoadingSpinner caseDataCountryLoading = ViewBindings.findChildViewById(rootView, id);
      if (caseDataCountryLoading == null) {
        break missingId;
      }

      id = R.id.case_data_country_selection;
      InputFieldWithTitle caseDataCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (caseDataCountrySelection == null) {
        break missingId;
      }

      id = R.id.case_data_sub_title;
      MBOverlineTextView caseDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseDataSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_headline;
      MBSubtitle2TextView tvConfirmationHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationHeadline == null) {
        break missingId;
      }

      // The root cast comes only after all five lookups succeed, so a missing child is reported
      // before a wrong root type could raise a ClassCastException.
      return new FragmentSvhConfirmation1Binding((NestedScrollView) rootView, cardContainer,
          caseDataCountryLoading, caseDataCountrySelection, caseDataSubTitle,
          tvConfirmationHeadline);
    }
    // getResourceName yields a string of the form package:id/entry, so the message shows the id's
    // name rather than its integer; an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
