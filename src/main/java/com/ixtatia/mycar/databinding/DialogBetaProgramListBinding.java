/*
 * Binds the dialog_beta_program_list layout to typed fields for its twelve required child views: a
 * header and header image, a recycler view, a loading spinner, an opt-in switch with its image and
 * text, an unavailable image with title and subtitle, a description and a scroll view. Views are
 * created by an inflate overload or supplied from elsewhere, and bind then resolves each id in a
 * fixed order. The result is either a binding whose fields are all non-null or an exception naming
 * the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

public final class DialogBetaProgramListBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to ConstraintLayout, so the layout's top element must
   * be that class or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is held here; no adapter or layout manager is set in this class,
   * so the caller must supply them.
   */
  @NonNull
  public final RecyclerView betaProgramsRecyclerView;

  @NonNull
  public final MBBody1TextView channelsDescription;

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
   * The three optInBetaProgramUnavailable fields are bound like the rest and must exist in the
   * layout whatever visibility the caller gives them.
   */
  @NonNull
  public final ImageView optInBetaProgramUnavailable;

  @NonNull
  public final MBBody1TextView optInBetaProgramUnavailableSubtitle;

  @NonNull
  public final MBSubtitle1TextView optInBetaProgramUnavailableTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private and called only from bind after all twelve views were found, so the final fields are
   * never null.
   */
  private DialogBetaProgramListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView betaProgramsRecyclerView,
      @NonNull MBBody1TextView channelsDescription, @NonNull LeafPageHeaderView header,
      @NonNull ImageView headerImage, @NonNull MBLoadingSpinner loadingSpinner,
      @NonNull ImageView optInBetaProgramImage, @NonNull MBSwitch optInBetaProgramSwitch,
      @NonNull MBBody1TextView optInBetaProgramText,
      @NonNull ImageView optInBetaProgramUnavailable,
      @NonNull MBBody1TextView optInBetaProgramUnavailableSubtitle,
      @NonNull MBSubtitle1TextView optInBetaProgramUnavailableTitle,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.betaProgramsRecyclerView = betaProgramsRecyclerView;
    this.channelsDescription = channelsDescription;
    this.header = header;
    this.headerImage = headerImage;
    this.loadingSpinner = loadingSpinner;
    this.optInBetaProgramImage = optInBetaProgramImage;
    this.optInBetaProgramSwitch = optInBetaProgramSwitch;
    this.optInBetaProgramText = optInBetaProgramText;
    this.optInBetaProgramUnavailable = optInBetaProgramUnavailable;
    this.optInBetaProgramUnavailableSubtitle = optInBetaProgramUnavailableSubtitle;
    this.optInBetaProgramUnavailableTitle = optInBetaProgramUnavailableTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because an attached inflate returns the parent while bind
    // needs the inflated root. The parent is still given so the root's layout params fit it.
    View root = inflater.inflate(R.layout.dialog_beta_program_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so attaching requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaProgramListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the block. Because id is assigned before each lookup, it then
    // still holds the id that was not found.
    missingId: {
      id = R.id.beta_programs_recycler_view;
      RecyclerView betaProgramsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (betaProgramsRecyclerView == null) {
        break missingId;
      }

      id = R.id.channels_description;
      MBBody1TextView channelsDescription = ViewBindings.findChildViewById(rootView, id);
      if (channelsDescription == null) {
        break missingId;
      }

      id = R.id.header;
      LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id and scrollView below are camelCase, so
      // renaming either in the layout must change these lookups too.
      id = R.id.headerImage;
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

      id = R.id.opt_in_beta_program_unavailable;
      ImageView optInBetaProgramUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (optInBetaProgramUnavailable == null) {
        break missingId;
      }

      id = R.id.opt_in_beta_program_unavailable_subtitle;
      MBBody1TextView optInBetaProgramUnavailableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (optInBetaProgramUnavailableSubtitle == null) {
        break missingId;
      }

      id = R.id.opt_in_beta_program_unavailable_title;
      MBSubtitle1TextView optInBetaProgramUnavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (optInBetaProgramUnavailableTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after the twelfth lookup, scrollView, succeeds.
      return new DialogBetaProgramListBinding((ConstraintLayout) rootView, betaProgramsRecyclerView,
          channelsDescription, header, headerImage, loadingSpinner, optInBetaProgramImage,
          optInBetaProgramSwitch, optInBetaProgramText, optInBetaProgramUnavailable,
          optInBetaProgramUnavailableSubtitle, optInBetaProgramUnavailableTitle, scrollView);
    }
    // Lookups follow field order, so if loading_spinner and scrollView were both missing, the
    // message would end in :id/loading_spinner, from getResourceName's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
