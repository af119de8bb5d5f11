/*
 * Gives typed access to the views of the R.layout.dialog_base layout, so callers do not repeat id
 * lookups. The inflate overloads build the view tree and pass its root to bind. bind finds
 * eighteen required descendants by id, wraps the header view in a LayoutLeafPageHeaderBinding, and
 * reuses the root itself as coordinatorRootLayout. It then hands everything to the private
 * constructor. If any required view is missing, bind throws instead of returning a partly filled
 * binding, so an instance only exists once every lookup has succeeded.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ScrollView;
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

public final class DialogBaseBinding implements ViewBinding {
  /**
   * The root passed to bind. It is the same object as coordinatorRootLayout and is exposed through
   * getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionGroup;

  @NonNull
  public final View actionViewDividerShadow;

  /**
   * Holds the stub itself. ViewStub.inflate replaces a stub in the hierarchy with its layout, and
   * this field, like the other ViewStub fields, keeps pointing at the now detached stub
   * afterwards.
   */
  @NonNull
  public final ViewStub actionViewStub;

  @NonNull
  public final ViewStub additionalControlsView;

  @NonNull
  public final ConstraintLayout constraintRootLayout;

  /**
   * Not looked up by id. bind casts the root into this field, so it is identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorRootLayout;

  @NonNull
  public final FrameLayout flNonScrollablePreview;

  /**
   * A nested binding, not a raw View: bind passes the view found under R.id.layout_header to
   * LayoutLeafPageHeaderBinding.bind.
   */
  @NonNull
  public final LayoutLeafPageHeaderBinding layoutHeader;

  @NonNull
  public final FragmentContainerView limitedConnectionFragment;

  @NonNull
  public final ViewStub multiStatusLineViewStub;

  @NonNull
  public final View previewDividerShadow;

  @NonNull
  public final ScrollView scrollView;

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
   * Private, so the only way to get an instance is through bind after all of its lookups pass. The
   * constructor only stores its arguments.
   */
  private DialogBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionGroup, @NonNull View actionViewDividerShadow,
      @NonNull ViewStub actionViewStub, @NonNull ViewStub additionalControlsView,
      @NonNull ConstraintLayout constraintRootLayout,
      @NonNull CoordinatorLayout coordinatorRootLayout,
      @NonNull FrameLayout flNonScrollablePreview, @NonNull LayoutLeafPageHeaderBinding layoutHeader,
      @NonNull FragmentContainerView limitedConnectionFragment,
      @NonNull ViewStub multiStatusLineViewStub, @NonNull View previewDividerShadow,
      @NonNull ScrollView scrollView, @NonNull CommandActionBar slidingActionBar,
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
    this.previewDividerShadow = previewDividerShadow;
    this.scrollView = scrollView;
    this.slidingActionBar = slidingActionBar;
    this.snackbarContainer = snackbarContainer;
    this.statusLineView = statusLineView;
    this.txtImportantInfo = txtImportantInfo;
    this.visualArea = visualArea;
    this.visualAreaDividerShadow = visualAreaDividerShadow;
    this.warningIndicator = warningIndicator;
  }

  /**
   * Returns the CoordinatorLayout that bind was given, the same reference held in
   * coordinatorRootLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container and the caller must add it to a hierarchy.
   */
  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the inflater returns the layout's own root
    // rather than parent. parent still lets the inflater create matching layout params, and
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a break it names the missing
    // view.
    int id;
    // Each failed lookup breaks to the throw below and skips the constructor. The lookups run in
    // this fixed order, so when several views are missing only the first one tried is reported.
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

      // The root is cast rather than searched for. A root that is not a CoordinatorLayout fails
      // here with ClassCastException, after the first five lookups have already passed.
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
      // The header is bound after its null check, so LayoutLeafPageHeaderBinding.bind never
      // receives null.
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

      id = R.id.preview_divider_shadow;
      View previewDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (previewDividerShadow == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all eighteen lookups returned views. The cast repeats the earlier one,
      // so rootView and coordinatorRootLayout get the same object.
      return new DialogBaseBinding((CoordinatorLayout) rootView, actionGroup,
          actionViewDividerShadow, actionViewStub, additionalControlsView, constraintRootLayout,
          coordinatorRootLayout, flNonScrollablePreview, binding_layoutHeader,
          limitedConnectionFragment, multiStatusLineViewStub, previewDividerShadow, scrollView,
          slidingActionBar, snackbarContainer, statusLineView, txtImportantInfo, visualArea,
          visualAreaDividerShadow, warningIndicator);
    }
    // Example: if action_group is found but action_view_divider_shadow is not, id still equals
    // R.id.action_view_divider_shadow. The message then ends with that entry's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
