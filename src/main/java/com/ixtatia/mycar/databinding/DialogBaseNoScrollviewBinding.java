/*
 * Gives typed access to the views of R.layout.dialog_base_no_scrollview. This layout lacks the
 * scroll_view and preview_divider_shadow views, so it has no fields for them. inflate creates the
 * view tree and hands its root to bind. bind resolves sixteen required descendants by id, wraps
 * the header view in a LayoutLeafPageHeaderBinding, and takes the root itself as
 * coordinatorRootLayout before calling the private constructor. A missing view makes bind throw,
 * naming the first missing id in lookup order.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView;
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView;

public final class DialogBaseNoScrollviewBinding implements ViewBinding {
  /**
   * Root given to bind, returned by getRoot. It is the same reference as coordinatorRootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionGroup;

  @NonNull
  public final View actionViewDividerShadow;

  /**
   * A ViewStub reference stays on the stub even after the stub is inflated and removed from the
   * hierarchy. This applies equally to the other ViewStub fields here.
   */
  @NonNull
  public final ViewStub actionViewStub;

  @NonNull
  public final ViewStub additionalControlsView;

  @NonNull
  public final ConstraintLayout constraintRootLayout;

  /**
   * Filled from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRootLayout;

  @NonNull
  public final FrameLayout flNonScrollablePreview;

  /**
   * Wraps the view under R.id.layout_header, so callers reach header views through this nested
   * binding.
   */
  @NonNull
  public final LayoutLeafPageHeaderBinding layoutHeader;

  @NonNull
  public final FragmentContainerView limitedConnectionFragment;

  @NonNull
  public final ViewStub multiStatusLineViewStub;

  @NonNull
  public final CommandActionBar slidingActionBar;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final StatusLineView statusLineView;

  @NonNull
  public final TextView txtImportantInfo;

  @NonNull
  public final ViewStub visualArea;

  @NonNull
  public final View visualAreaDividerShadow;

  @NonNull
  public final WarningIndicatorView warningIndicator;

  /**
   * Private and only called from bind once every lookup has succeeded. It just stores its
   * arguments.
   */
  private DialogBaseNoScrollviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionGroup, @NonNull View actionViewDividerShadow,
      @NonNull ViewStub actionViewStub, @NonNull ViewStub additionalControlsView,
      @NonNull ConstraintLayout constraintRootLayout,
      @NonNull CoordinatorLayout coordinatorRootLayout,
      @NonNull FrameLayout flNonScrollablePreview, @NonNull LayoutLeafPageHeaderBinding layoutHeader,
      @NonNull FragmentContainerView limitedConnectionFragment,
      @NonNull ViewStub multiStatusLineViewStub, @NonNull CommandActionBar slidingActionBar,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull StatusLineView statusLineView,
      @NonNull TextView txtImportantInfo, @NonNull ViewStub visualArea,
      @NonNull View visualAreaDividerShadow, @NonNull WarningIndicatorView warningIndicator) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.actionViewDividerShadow = actionViewDividerShadow;
    this.actionViewStub = actionViewStub;
    this.additionalControlsView = additionalControlsView;
    this.constraintRootLayout = constraintRootLayout;
    this.coordinatorRootLayout = coordinatorRootLayout;
    this.flNonScrollablePreview = flNonScrollablePreview;
    this.layoutHeader = layoutHeader;
    this.limitedConnectionFragment = limitedConnectionFragment;
    this.multiStatusLineViewStub = multiStatusLineViewStub;
    this.slidingActionBar = slidingActionBar;
    this.snackbarContainer = snackbarContainer;
    this.statusLineView = statusLineView;
    this.txtImportantInfo = txtImportantInfo;
    this.visualArea = visualArea;
    this.visualAreaDividerShadow = visualAreaDividerShadow;
    this.warningIndicator = warningIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static DialogBaseNoScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, because parent.addView is called when attachToParent is
   * true.
   */
  @NonNull
  public static DialogBaseNoScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects,
    // not parent. It attaches manually afterwards if asked.
    View root = inflater.inflate(R.layout.dialog_base_no_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseNoScrollviewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break happens it holds the id that came back null.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw.
    // Because the lookup order is fixed, if both action_group and scroll-free views are absent,
    // action_group is reported.
    missingId: {
      id = R.id.action_group;
      ConstraintLayout actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.action_view_divider_shadow;
      View actionViewDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionViewDividerShadow == null) {
        break missingId;
      }

      id = R.id.action_view_stub;
      ViewStub actionViewStub = ViewBindings.findChildViewById(rootView, id);
      if (actionViewStub == null) {
        break missingId;
      }

      id = R.id.additional_controls_view;
      ViewStub additionalControlsView = ViewBindings.findChildViewById(rootView, id);
      if (additionalControlsView == null) {
        break missingId;
      }

      id = R.id.constraint_root_layout;
      ConstraintLayout constraintRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintRootLayout == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the first five lookups.
      CoordinatorLayout coordinatorRootLayout = (CoordinatorLayout) rootView;

      id = R.id.fl_non_scrollable_preview;
      FrameLayout flNonScrollablePreview = ViewBindings.findChildViewById(rootView, id);
      if (flNonScrollablePreview == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind receives a real view.
      LayoutLeafPageHeaderBinding binding_layoutHeader = LayoutLeafPageHeaderBinding.bind(layoutHeader);

      id = R.id.limited_connection_fragment;
      FragmentContainerView limitedConnectionFragment = ViewBindings.findChildViewById(rootView, id);
      if (limitedConnectionFragment == null) {
        break missingId;
      }

      id = R.id.multi_status_line_view_stub;
      ViewStub multiStatusLineViewStub = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusLineViewStub == null) {
        break missingId;
      }

      id = R.id.sliding_action_bar;
      CommandActionBar slidingActionBar = ViewBindings.findChildViewById(rootView, id);
      if (slidingActionBar == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.status_line_view;
      StatusLineView statusLineView = ViewBindings.findChildViewById(rootView, id);
      if (statusLineView == null) {
        break missingId;
      }

      id = R.id.txt_important_info;
      TextView txtImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtImportantInfo == null) {
        break missingId;
      }

      id = R.id.visual_area;
      ViewStub visualArea = ViewBindings.findChildViewById(rootView, id);
      if (visualArea == null) {
        break missingId;
      }

      id = R.id.visual_area_divider_shadow;
      View visualAreaDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (visualAreaDividerShadow == null) {
        break missingId;
      }

      id = R.id.warning_indicator;
      WarningIndicatorView warningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (warningIndicator == null) {
        break missingId;
      }

      // The same rootView cast is passed twice: once as the private root and once as
      // coordinatorRootLayout.
      return new DialogBaseNoScrollviewBinding((CoordinatorLayout) rootView, actionGroup,
          actionViewDividerShadow, actionViewStub, additionalControlsView, constraintRootLayout,
          coordinatorRootLayout, flNonScrollablePreview, binding_layoutHeader,
          limitedConnectionFragment, multiStatusLineViewStub, slidingActionBar, snackbarContainer,
          statusLineView, txtImportantInfo, visualArea, visualAreaDividerShadow,
          warningIndicator);
    }
    // Example: if every view except snackbar_container is found, id equals R.id.snackbar_container
    // and the message reads "Missing required view with ID: " followed by its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
