/*
 * Binds the fragment_home_tab layout, whose root is a FrameLayout, to typed fields: a brand
 * background view, a content CoordinatorLayout, a scroll container, an item container, progress
 * and warning indicator views, and two included layouts. bind looks up each required view by ID in
 * order. For each included layout it finds the include's root view and binds it at once with that
 * layout's own binding class, so those fields hold nested bindings rather than views. A missing ID
 * stops binding with a NullPointerException that names it.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.customview.CommandProgressView;
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView;
import com.branovex.mbuidesignkit.interoperability.components.background.MBBrandBackgroundView;

public final class FragmentHomeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommandProgressView commandProgressIndicator;

  @NonNull
  public final MBBrandBackgroundView homeBrandBackgroundView;

  @NonNull
  public final CoordinatorLayout homeContentLayout;

  /**
   * A LinearLayout found by ID; its children come from the layout or from code outside this class,
   * since bind checks only that the container exists.
   */
  @NonNull
  public final LinearLayout homeItems;

  /**
   * A nested binding built from the view found under R.id.layout_home_no_vehicle; the included
   * layout's children are reached through it, not through fields of this class.
   */
  @NonNull
  public final ItemHomeNoVehicleBinding layoutHomeNoVehicle;

  @NonNull
  public final ItemHomeNoVehicleWallboxBinding layoutHomeNoVehicleWallbox;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final View topBackgroundColor;

  @NonNull
  public final WarningIndicatorView warningIndicator;

  /**
   * Private, so instances come only from bind, which passes nested bindings for the two included
   * layouts rather than their raw views.
   */
  private FragmentHomeTabBinding(@NonNull FrameLayout rootView,
      @NonNull CommandProgressView commandProgressIndicator,
      @NonNull MBBrandBackgroundView homeBrandBackgroundView,
      @NonNull CoordinatorLayout homeContentLayout, @NonNull LinearLayout homeItems,
      @NonNull ItemHomeNoVehicleBinding layoutHomeNoVehicle,
      @NonNull ItemHomeNoVehicleWallboxBinding layoutHomeNoVehicleWallbox,
      @NonNull NestedScrollView scrollContainer, @NonNull View topBackgroundColor,
      @NonNull WarningIndicatorView warningIndicator) {
    this.rootView = rootView;
    this.commandProgressIndicator = commandProgressIndicator;
    this.homeBrandBackgroundView = homeBrandBackgroundView;
    this.homeContentLayout = homeContentLayout;
    this.homeItems = homeItems;
    this.layoutHomeNoVehicle = layoutHomeNoVehicle;
    this.layoutHomeNoVehicleWallbox = layoutHomeNoVehicleWallbox;
    this.scrollContainer = scrollContainer;
    this.topBackgroundColor = topBackgroundColor;
    this.warningIndicator = warningIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.command_progress_indicator;
      CommandProgressView commandProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (commandProgressIndicator == null) {
        break missingId;
      }

      id = R.id.home_brand_background_view;
      MBBrandBackgroundView homeBrandBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (homeBrandBackgroundView == null) {
        break missingId;
      }

      id = R.id.home_content_layout;
      CoordinatorLayout homeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeContentLayout == null) {
        break missingId;
      }

      id = R.id.home_items;
      LinearLayout homeItems = ViewBindings.findChildViewById(rootView, id);
      if (homeItems == null) {
        break missingId;
      }

      id = R.id.layout_home_no_vehicle;
      // The include's root is first found as a plain View, so a missing include is reported under
      // layout_home_no_vehicle before any nested binding runs.
      View layoutHomeNoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoVehicle == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later IDs are checked. Nothing here catches what
      // it throws, so a failure inside the included layout surfaces before, for example, a missing
      // scroll_container.
      ItemHomeNoVehicleBinding binding_layoutHomeNoVehicle = ItemHomeNoVehicleBinding.bind(layoutHomeNoVehicle);

      id = R.id.layout_home_no_vehicle_wallbox;
      View layoutHomeNoVehicleWallbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoVehicleWallbox == null) {
        break missingId;
      }
      // Bound the same way as the first include: anything thrown by this nested bind propagates
      // out of this method, and id still holds R.id.layout_home_no_vehicle_wallbox at that point.
      ItemHomeNoVehicleWallboxBinding binding_layoutHomeNoVehicleWallbox = ItemHomeNoVehicleWallboxBinding.bind(layoutHomeNoVehicleWallbox);

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.top_background_color;
      View topBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundColor == null) {
        break missingId;
      }

      id = R.id.warning_indicator;
      WarningIndicatorView warningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (warningIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is thrown
      // after all lookups have already succeeded.
      return new FragmentHomeTabBinding((FrameLayout) rootView, commandProgressIndicator,
          homeBrandBackgroundView, homeContentLayout, homeItems, binding_layoutHomeNoVehicle,
          binding_layoutHomeNoVehicleWallbox, scrollContainer, topBackgroundColor,
          warningIndicator);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
