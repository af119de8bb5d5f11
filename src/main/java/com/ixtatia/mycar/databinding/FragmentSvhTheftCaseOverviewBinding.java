/*
 * Turns the fragment_svh_theft_case_overview layout into one typed object whose NestedScrollView
 * root also holds a view for case summary download, status lines, a loading spinner and contact
 * texts. It has twenty-six public final fields: twenty-five are children found by id, and
 * scrollView is the root itself. inflate builds the tree and passes the root to bind, bind
 * resolves each id in turn, and the private constructor stores the results. A returned instance
 * holds no null field, because bind throws on the first id it cannot find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedLinearLayout;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.TheftOverviewStatusLineText;
import com.ixtatia.mycar.screen.shared.customview.FootnoteView;

/**
 * Holds view references only; it keeps no other state and does no work after construction.
 */
public final class FragmentSvhTheftCaseOverviewBinding implements ViewBinding {
  /**
   * Same object as the public scrollView field; getRoot gives it through the ViewBinding
   * interface.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MBElevatedConstraintLayout caseSummaryDownloadContainer;

  @NonNull
  public final FootnoteView caseSummaryFootnote;

  @NonNull
  public final MBElevatedLinearLayout containerCallExperts;

  @NonNull
  public final FrameLayout containerUpdateInfo;

  /**
   * Typed as plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final View dividerTopFurtherInformation;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing, yet it
   * is still required here and its absence throws in bind.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final MBElevatedConstraintLayout overviewSearchStatusContainer;

  /**
   * Found like the other children; bind only checks that it exists, not whether it is shown.
   */
  @NonNull
  public final MBLoadingSpinner progressLoadingCaseSummaryPdfDownload;

  /**
   * Public alias of the root, so callers can scroll or read scroll state without calling getRoot
   * and casting.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MBOverlineTextView tvCaseSummary;

  @NonNull
  public final MBBody1TextView tvCaseSummaryDownloadInfo;

  @NonNull
  public final MBSubtitle2TextView tvCaseSummaryFactSheetDownload;

  @NonNull
  public final MBOverlineTextView tvCaseSupportTitle;

  @NonNull
  public final MBBody1TextView tvContactExperts;

  @NonNull
  public final MBBody1TextView tvContactSupport;

  @NonNull
  public final MBBody1TextView tvFurtherInformationMessage;

  @NonNull
  public final MBSubtitle2TextView tvFurtherInformationTitle;

  @NonNull
  public final MBOverlineTextView tvOverviewSearchStatus;

  /**
   * The four status line fields share one type, so their order rests only on the ids
   * tv_overview_status_1 to tv_overview_status_4 in bind.
   */
  @NonNull
  public final TheftOverviewStatusLineText tvOverviewStatus1;

  @NonNull
  public final TheftOverviewStatusLineText tvOverviewStatus2;

  @NonNull
  public final TheftOverviewStatusLineText tvOverviewStatus3;

  @NonNull
  public final TheftOverviewStatusLineText tvOverviewStatus4;

  @NonNull
  public final MBSubtitle2TextView tvWorkingOnCaseHeadline;

  /**
   * Private, so bind is the only caller, and every argument has passed its null check by then.
   */
  private FragmentSvhTheftCaseOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull MBElevatedConstraintLayout caseSummaryDownloadContainer,
      @NonNull FootnoteView caseSummaryFootnote,
      @NonNull MBElevatedLinearLayout containerCallExperts,
      @NonNull FrameLayout containerUpdateInfo, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider4, @NonNull View dividerTopFurtherInformation,
      @NonNull Guideline guideLine,
      @NonNull MBElevatedConstraintLayout overviewSearchStatusContainer,
      @NonNull MBLoadingSpinner progressLoadingCaseSummaryPdfDownload,
      @NonNull NestedScrollView scrollView, @NonNull MBOverlineTextView tvCaseSummary,
      @NonNull MBBody1TextView tvCaseSummaryDownloadInfo,
      @NonNull MBSubtitle2TextView tvCaseSummaryFactSheetDownload,
      @NonNull MBOverlineTextView tvCaseSupportTitle, @NonNull MBBody1TextView tvContactExperts,
      @NonNull MBBody1TextView tvContactSupport, @NonNull MBBody1TextView tvFurtherInformationMessage,
      @NonNull MBSubtitle2TextView tvFurtherInformationTitle,
      @NonNull MBOverlineTextView tvOverviewSearchStatus,
      @NonNull TheftOverviewStatusLineText tvOverviewStatus1,
      @NonNull TheftOverviewStatusLineText tvOverviewStatus2,
      @NonNull TheftOverviewStatusLineText tvOverviewStatus3,
      @NonNull TheftOverviewStatusLineText tvOverviewStatus4,
      @NonNull MBSubtitle2TextView tvWorkingOnCaseHeadline) {
    this.rootView = rootView;
    this.caseSummaryDownloadContainer = caseSummaryDownloadContainer;
    this.caseSummaryFootnote = caseSummaryFootnote;
    this.containerCallExperts = containerCallExperts;
    this.containerUpdateInfo = containerUpdateInfo;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.dividerTopFurtherInformation = dividerTopFurtherInformation;
    this.guideLine = guideLine;
    this.overviewSearchStatusContainer = overviewSearchStatusContainer;
    this.progressLoadingCaseSummaryPdfDownload = progressLoadingCaseSummaryPdfDownload;
    this.scrollView = scrollView;
    this.tvCaseSummary = tvCaseSummary;
    this.tvCaseSummaryDownloadInfo = tvCaseSummaryDownloadInfo;
    this.tvCaseSummaryFactSheetDownload = tvCaseSummaryFactSheetDownload;
    this.tvCaseSupportTitle = tvCaseSupportTitle;
    this.tvContactExperts = tvContactExperts;
    this.tvContactSupport = tvContactSupport;
    this.tvFurtherInformationMessage = tvFurtherInformationMessage;
    this.tvFurtherInformationTitle = tvFurtherInformationTitle;
    this.tvOverviewSearchStatus = tvOverviewSearchStatus;
    this.tvOverviewStatus1 = tvOverviewStatus1;
    this.tvOverviewStatus2 = tvOverviewStatus2;
    this.tvOverviewStatus3 = tvOverviewStatus3;
    this.tvOverviewStatus4 = tvOverviewStatus4;
    this.tvWorkingOnCaseHeadline = tvWorkingOnCaseHeadline;
  }

  /**
   * Returns the outermost view, the same instance as scrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the layout root gets no layout params built from a parent and
   * is attached to nothing.
   */
  @NonNull
  public static FragmentSvhTheftCaseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvhTheftCaseOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, since with true the inflater would return parent and bind
    // would receive the wrong root.
    View root = inflater.inflate(R.layout.fragment_svh_theft_case_overview, parent, false);
    // The caller's flag decides the attachment, done by addView after inflating; parent is still
    // passed above so the root can take layout params from it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start only after any attachment, so a failure in bind leaves the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Expects the layout's NestedScrollView root; children are searched beneath it, and a root of
   * another class fails at the cast partway through.
   */
  @NonNull
  public static FragmentSvhTheftCaseOverviewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its id.
    int id;
    // A break anywhere inside skips the return and falls to the code after the block, which builds
    // the error message.
    missingId: {
      // id always holds the most recent lookup's id, and that is the value reported if this lookup
      // breaks out.
      id = R.id.case_summary_download_container;
      // findChildViewById walks the descendants of rootView and returns null when no view has the
      // id; the assignment's type casts whatever it finds.
      MBElevatedConstraintLayout caseSummaryDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (caseSummaryDownloadContainer == null) {
        break missingId;
      }

      id = R.id.case_summary_footnote;
      FootnoteView caseSummaryFootnote = ViewBindings.findChildViewById(rootView, id);
      if (caseSummaryFootnote == null) {
        break missingId;
      }

      id = R.id.container_call_experts;
      MBElevatedLinearLayout containerCallExperts = ViewBindings.findChildViewById(rootView, id);
      if (containerCallExperts == null) {
        break missingId;
      }

      id = R.id.container_update_info;
      FrameLayout containerUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUpdateInfo == null) {
        break missingId;
      }

      // Plain View lookups pass for any view class with a matching id, since nothing narrower is
      // asked for.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_top_further_information;
      View dividerTopFurtherInformation = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopFurtherInformation == null) {
        break missingId;
      }

      // If the lookups up to here succeed but guide_line is absent, id stays at guide_line and the
      // thrown message names it, even if later ids are missing too.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.overview_search_status_container;
      MBElevatedConstraintLayout overviewSearchStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewSearchStatusContainer == null) {
        break missingId;
      }

      id = R.id.progress_loading_case_summary_pdf_download;
      MBLoadingSpinner progressLoadingCaseSummaryPdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingCaseSummaryPdfDownload == null) {
        break missingId;
      }

      // The root is taken as the scroll view rather than looked up by id, and the cast runs here,
      // in the middle of the lookups, so a root of the wrong class throws ClassCastException
      // before any later id is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_case_summary;
      MBOverlineTextView tvCaseSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseSummary == null) {
        break missingId;
      }

      id = R.id.tv_case_summary_download_info;
      MBBody1TextView tvCaseSummaryDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseSummaryDownloadInfo == null) {
        break missingId;
      }

      id = R.id.tv_case_summary_fact_sheet_download;
      MBSubtitle2TextView tvCaseSummaryFactSheetDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseSummaryFactSheetDownload == null) {
        break missingId;
      }

      id = R.id.tv_case_support_title;
      MBOverlineTextView tvCaseSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseSupportTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_experts;
      MBBody1TextView tvContactExperts = ViewBindings.findChildViewById(rootView, id);
      if (tvContactExperts == null) {
        break missingId;
      }

      id = R.id.tv_contact_support;
      MBBody1TextView tvContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.tv_further_information_message;
      MBBody1TextView tvFurtherInformationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFurtherInformationMessage == null) {
        break missingId;
      }

      id = R.id.tv_further_information_title;
      MBSubtitle2TextView tvFurtherInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFurtherInformationTitle == null) {
        break missingId;
      }

      id = R.id.tv_overview_search_status;
      MBOverlineTextView tvOverviewSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewSearchStatus == null) {
        break missingId;
      }

      // Status lines are checked in number order, so when several are missing, the lowest number
      // is the one reported.
      id = R.id.tv_overview_status_1;
      TheftOverviewStatusLineText tvOverviewStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_overview_status_2;
      TheftOverviewStatusLineText tvOverviewStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_overview_status_3;
      TheftOverviewStatusLineText tvOverviewStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewStatus3 == null) {
        break missingId;
      }

      id = R.id.tv_overview_status_4;
      TheftOverviewStatusLineText tvOverviewStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewStatus4 == null) {
        break missingId;
      }

      id = R.id.tv_working_on_case_headline;
      MBSubtitle2TextView tvWorkingOnCaseHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingOnCaseHeadline == null) {
        break missingId;
      }

      // The root is passed twice, once for the private rootView and once as scrollView, which
      // gives the two fields the same object.
      return new FragmentSvhTheftCaseOverviewBinding((NestedScrollView) rootView,
          caseSummaryDownloadContainer, caseSummaryFootnote, containerCallExperts,
          containerUpdateInfo, divider, divider2, divider4, dividerTopFurtherInformation, guideLine,
          overviewSearchStatusContainer, progressLoadingCaseSummaryPdfDownload, scrollView,
          tvCaseSummary, tvCaseSummaryDownloadInfo, tvCaseSummaryFactSheetDownload,
          tvCaseSupportTitle, tvContactExperts, tvContactSupport, tvFurtherInformationMessage,
          tvFurtherInformationTitle, tvOverviewSearchStatus, tvOverviewStatus1, tvOverviewStatus2,
          tvOverviewStatus3, tvOverviewStatus4, tvWorkingOnCaseHeadline);
    }
    // Runs only after a break; getResourceName turns the int id into its full readable name so the
    // message points to the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind, so no caller needs a
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
