/*
 * Wraps the beta program list screen in typed fields. These cover a header, a scroll view with its
 * inner linear layout, two recycler views, a loading spinner and text, an empty-state section with
 * a notify button, an eligibility button, title texts and a view stub. Both inflate overloads
 * build the layout and hand its root to bind, which can also wrap an existing tree. bind checks
 * fifteen child ids in a fixed order and throws on the first one absent, so a returned binding has
 * every field set to a found view.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

/**
 * Holds final references only, so after construction it neither looks up nor swaps views; callers
 * keep the instance as long as they use the same tree.
 */
public final class DialogBetaProgramListV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout betaProgramNoBetaAvailableLayout;

  @NonNull
  public final MBPrimaryButton betaProgramNotifyMeViaAppButton;

  /**
   * This and the enrolled list below are separate RecyclerViews; each needs its own adapter and
   * layout manager, and the binding sets neither.
   */
  @NonNull
  public final RecyclerView betaProgramsAvailableRecyclerView;

  @NonNull
  public final RecyclerView betaProgramsEnrolledBetasRecyclerView;

  /**
   * Holds the stub itself, not what it inflates. After ViewStub.inflate the stub is removed from
   * the hierarchy, so callers should work with the view that inflate returns rather than this
   * field.
   */
  @NonNull
  public final ViewStub bottomStub;

  @NonNull
  public final MBPrimaryTextButton eligibilityCriteriaButton;

  @NonNull
  public final LeafPageHeaderView header;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewLinearLayout;

  /**
   * Typed with the imported MBBody1TextView from the design kit interoperability package.
   */
  @NonNull
  public final MBBody1TextView tvBetaProgramNoBetaAvailableText;

  /**
   * Typed with the other MBBody1TextView, from the mbuikit package, so it is written out in full
   * because the simple name is taken by the import; changing either type changes the class the
   * lookup below must match.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvLoadingBetas;

  @NonNull
  public final MBHeadline5SerifTextView tvTitleAvailable;

  @NonNull
  public final MBHeadline5SerifTextView tvTitleEnrolledBetas;

  @NonNull
  public final MBSubtitle1TextView tvWelcomeToBetaProgram;

  /**
   * Private, so instances come only from bind, after all fifteen lookups succeeded.
   */
  private DialogBetaProgramListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout betaProgramNoBetaAvailableLayout,
      @NonNull MBPrimaryButton betaProgramNotifyMeViaAppButton,
      @NonNull RecyclerView betaProgramsAvailableRecyclerView,
      @NonNull RecyclerView betaProgramsEnrolledBetasRecyclerView, @NonNull ViewStub bottomStub,
      @NonNull MBPrimaryTextButton eligibilityCriteriaButton, @NonNull LeafPageHeaderView header,
      @NonNull MBLoadingSpinner loadingSpinner, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout scrollViewLinearLayout,
      @NonNull MBBody1TextView tvBetaProgramNoBetaAvailableText,
      @NonNull com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvLoadingBetas,
      @NonNull MBHeadline5SerifTextView tvTitleAvailable,
      @NonNull MBHeadline5SerifTextView tvTitleEnrolledBetas,
      @NonNull MBSubtitle1TextView tvWelcomeToBetaProgram) {
    this.rootView = rootView;
    this.betaProgramNoBetaAvailableLayout = betaProgramNoBetaAvailableLayout;
    this.betaProgramNotifyMeViaAppButton = betaProgramNotifyMeViaAppButton;
    this.betaProgramsAvailableRecyclerView = betaProgramsAvailableRecyclerView;
    this.betaProgramsEnrolledBetasRecyclerView = betaProgramsEnrolledBetasRecyclerView;
    this.bottomStub = bottomStub;
    this.eligibilityCriteriaButton = eligibilityCriteriaButton;
    this.header = header;
    this.loadingSpinner = loadingSpinner;
    this.scrollView = scrollView;
    this.scrollViewLinearLayout = scrollViewLinearLayout;
    this.tvBetaProgramNoBetaAvailableText = tvBetaProgramNoBetaAvailableText;
    this.tvLoadingBetas = tvLoadingBetas;
    this.tvTitleAvailable = tvTitleAvailable;
    this.tvTitleEnrolledBetas = tvTitleEnrolledBetas;
    this.tvWelcomeToBetaProgram = tvWelcomeToBetaProgram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so the caller decides where
    // and how the detached root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching by hand below lets this call
    // return the inflated root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.dialog_beta_program_list_v2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramListV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each lookup overwrites id before searching, so at a break id always names the first view in
    // this order that was not found. For example, if only header is absent, the seven checks
    // before it pass and the exception names header.
    missingId: {
      id = R.id.beta_program_no_beta_available_layout;
      LinearLayout betaProgramNoBetaAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramNoBetaAvailableLayout == null) {
        break missingId;
      }

      id = R.id.beta_program_notify_me_via_app_button;
      MBPrimaryButton betaProgramNotifyMeViaAppButton = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramNotifyMeViaAppButton == null) {
        break missingId;
      }

      id = R.id.beta_programs_available_recycler_view;
      RecyclerView betaProgramsAvailableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramsAvailableRecyclerView == null) {
        break missingId;
      }

      id = R.id.beta_programs_enrolled_betas_recycler_view;
      RecyclerView betaProgramsEnrolledBetasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramsEnrolledBetasRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomStub;
      ViewStub bottomStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomStub == null) {
        break missingId;
      }

      id = R.id.eligibility_criteria_button;
      MBPrimaryTextButton eligibilityCriteriaButton = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityCriteriaButton == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      MBLoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewLinearLayout;
      LinearLayout scrollViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_beta_program_no_beta_available_text;
      MBBody1TextView tvBetaProgramNoBetaAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaProgramNoBetaAvailableText == null) {
        break missingId;
      }

      id = R.id.tv_loading_betas;
      // The assignment relies on the found view being the mbuikit class; a view of the other
      // MBBody1TextView class under this id would fail with ClassCastException rather than reach
      // the null check.
      com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvLoadingBetas = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingBetas == null) {
        break missingId;
      }

      id = R.id.tv_title_available;
      MBHeadline5SerifTextView tvTitleAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAvailable == null) {
        break missingId;
      }

      id = R.id.tv_title_enrolled_betas;
      MBHeadline5SerifTextView tvTitleEnrolledBetas = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnrolledBetas == null) {
        break missingId;
      }

      id = R.id.tv_welcome_to_beta_program;
      MBSubtitle1TextView tvWelcomeToBetaProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeToBetaProgram == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so binding a tree whose root is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogBetaProgramListV2Binding((ConstraintLayout) rootView,
          betaProgramNoBetaAvailableLayout, betaProgramNotifyMeViaAppButton,
          betaProgramsAvailableRecyclerView, betaProgramsEnrolledBetasRecyclerView, bottomStub,
          eligibilityCriteriaButton, header, loadingSpinner, scrollView, scrollViewLinearLayout,
          tvBetaProgramNoBetaAvailableText, tvLoadingBetas, tvTitleAvailable,
          tvTitleEnrolledBetas, tvWelcomeToBetaProgram);
    }
    // Only a break reaches this point. getResourceName turns the id into its package:type/entry
    // name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
