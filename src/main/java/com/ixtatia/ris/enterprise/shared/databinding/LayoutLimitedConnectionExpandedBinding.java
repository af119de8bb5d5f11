/*
 * Binds the layout_limited_connection_expanded layout, with a ConstraintLayout root, to seven
 * children: a container, a card used as background, an expanded icon, collapse and expand icons, a
 * label and a plain popup trigger view. inflate builds a standalone root, adds it to a parent only
 * on request, and passes it to bind; bind can also wrap a root inflated elsewhere. Lookups go in
 * field order and stop at the first id that is missing, which the thrown exception then names.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.ris.enterprise.shared.R;

public final class LayoutLimitedConnectionExpandedBinding implements ViewBinding {
  /**
   * Keeps the root as ConstraintLayout, the type getRoot declares; it is filled by the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardElementsContainer;

  @NonNull
  public final ImageView expandedIcon;

  @NonNull
  public final CardView layoutBackground;

  @NonNull
  public final ImageView limitedConnectivityOverlayCollapseIcon;

  @NonNull
  public final ImageView limitedConnectivityOverlayExpandIcon;

  @NonNull
  public final MBBody2TextView limitedConnectivityOverlayLabel;

  @NonNull
  public final View popupTrigger;

  private LayoutLimitedConnectionExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardElementsContainer, @NonNull ImageView expandedIcon,
      @NonNull CardView layoutBackground, @NonNull ImageView limitedConnectivityOverlayCollapseIcon,
      @NonNull ImageView limitedConnectivityOverlayExpandIcon,
      @NonNull MBBody2TextView limitedConnectivityOverlayLabel, @NonNull View popupTrigger) {
    this.rootView = rootView;
    this.cardElementsContainer = cardElementsContainer;
    this.expandedIcon = expandedIcon;
    this.layoutBackground = layoutBackground;
    this.limitedConnectivityOverlayCollapseIcon = limitedConnectivityOverlayCollapseIcon;
    this.limitedConnectivityOverlayExpandIcon = limitedConnectivityOverlayExpandIcon;
    this.limitedConnectivityOverlayLabel = limitedConnectivityOverlayLabel;
    this.popupTrigger = popupTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitedConnectionExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and the caller adds getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitedConnectionExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is left to the step below so it
    // happens exactly when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_limited_connection_expanded, parent, false);
    if (attachToParent) {
      // Calling this form with attachToParent true and a null parent fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitedConnectionExpandedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order here fixes which id is reported: if both card_elements_container and
      // popup_trigger are absent, the block breaks at the first, so the message names
      // card_elements_container.
      id = R.id.card_elements_container;
      ConstraintLayout cardElementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardElementsContainer == null) {
        break missingId;
      }

      id = R.id.expanded_icon;
      ImageView expandedIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandedIcon == null) {
        break missingId;
      }

      id = R.id.layout_background;
      CardView layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.limited_connectivity_overlay_collapse_icon;
      ImageView limitedConnectivityOverlayCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (limitedConnectivityOverlayCollapseIcon == null) {
        break missingId;
      }

      id = R.id.limited_connectivity_overlay_expand_icon;
      ImageView limitedConnectivityOverlayExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (limitedConnectivityOverlayExpandIcon == null) {
        break missingId;
      }

      id = R.id.limited_connectivity_overlay_label;
      MBBody2TextView limitedConnectivityOverlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitedConnectivityOverlayLabel == null) {
        break missingId;
      }

      id = R.id.popup_trigger;
      View popupTrigger = ViewBindings.findChildViewById(rootView, id);
      if (popupTrigger == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all seven lookups succeeded.
      return new LayoutLimitedConnectionExpandedBinding((ConstraintLayout) rootView,
          cardElementsContainer, expandedIcon, layoutBackground,
          limitedConnectivityOverlayCollapseIcon, limitedConnectivityOverlayExpandIcon,
          limitedConnectivityOverlayLabel, popupTrigger);
    }
    // The numeric id is turned into its full resource name, so the message reads "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
