/*
 * Binds the case builder indicator layout: four indicator images and two progress bars under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind, which
 * resolves the six children by id in a fixed order. bind either returns a binding holding all six
 * views with the root, or throws a NullPointerException naming the first id it could not resolve.
 * A layout missing any of them therefore fails as soon as it is bound.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ViewCaseBuilderIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icIndicatorAssistanceData;

  @NonNull
  public final ImageView icIndicatorConfirmation;

  @NonNull
  public final ImageView icIndicatorExpertsData;

  @NonNull
  public final ImageView icIndicatorSearchStart;

  /**
   * The two progress bars are typed ProgressBar, so callers can set progress or visibility
   * directly without casting.
   */
  @NonNull
  public final ProgressBar progressConfirmation;

  @NonNull
  public final ProgressBar progressPoliceContact;

  private ViewCaseBuilderIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icIndicatorAssistanceData, @NonNull ImageView icIndicatorConfirmation,
      @NonNull ImageView icIndicatorExpertsData, @NonNull ImageView icIndicatorSearchStart,
      @NonNull ProgressBar progressConfirmation, @NonNull ProgressBar progressPoliceContact) {
    this.rootView = rootView;
    this.icIndicatorAssistanceData = icIndicatorAssistanceData;
    this.icIndicatorConfirmation = icIndicatorConfirmation;
    this.icIndicatorExpertsData = icIndicatorExpertsData;
    this.icIndicatorSearchStart = icIndicatorSearchStart;
    this.progressConfirmation = progressConfirmation;
    this.progressPoliceContact = progressPoliceContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaseBuilderIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaseBuilderIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_case_builder_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaseBuilderIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id tracks the current lookup. For example, if ic_indicator_experts_data is the first child
    // missing, the two earlier lookups succeed and the error names ic_indicator_experts_data.
    missingId: {
      id = R.id.ic_indicator_assistance_data;
      ImageView icIndicatorAssistanceData = ViewBindings.findChildViewById(rootView, id);
      if (icIndicatorAssistanceData == null) {
        break missingId;
      }

      id = R.id.ic_indicator_confirmation;
      ImageView icIndicatorConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (icIndicatorConfirmation == null) {
        break missingId;
      }

      id = R.id.ic_indicator_experts_data;
      ImageView icIndicatorExpertsData = ViewBindings.findChildViewById(rootView, id);
      if (icIndicatorExpertsData == null) {
        break missingId;
      }

      id = R.id.ic_indicator_search_start;
      ImageView icIndicatorSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (icIndicatorSearchStart == null) {
        break missingId;
      }

      id = R.id.progress_confirmation;
      ProgressBar progressConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirmation == null) {
        break missingId;
      }

      id = R.id.progress_police_contact;
      ProgressBar progressPoliceContact = ViewBindings.findChildViewById(rootView, id);
      if (progressPoliceContact == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, and the root must be a LinearLayout or
      // this cast throws a ClassCastException.
      return new ViewCaseBuilderIndicatorBinding((LinearLayout) rootView, icIndicatorAssistanceData,
          icIndicatorConfirmation, icIndicatorExpertsData, icIndicatorSearchStart,
          progressConfirmation, progressPoliceContact);
    }
    // Only reachable through a break, so id is the id of the first failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
