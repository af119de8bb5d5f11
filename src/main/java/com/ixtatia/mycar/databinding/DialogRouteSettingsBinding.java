/*
 * Holds typed references to the dialog_route_settings layout: a ConstraintLayout root and
 * twenty-five children found by id. Among the children are three RecyclerViews, five
 * ConstraintLayout Groups and a loading spinner. The binding only exposes them and sets no
 * adapter, layout manager, visibility or text. Both inflate methods end in bind, which looks the
 * children up in a fixed order, stops at the first absent one and throws a NullPointerException
 * naming it, so a returned binding has all twenty-five fields set. References are final and never
 * change after construction.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;

/**
 * Instances exist only through bind because the constructor is private, so callers never see a
 * partly filled binding.
 */
public final class DialogRouteSettingsBinding implements ViewBinding {
  /**
   * Cast from the view given to bind only after all twenty-five lookups succeed, so a wrong root
   * type surfaces as ClassCastException, not as a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View btnSelectVignetteRoadCountries;

  /**
   * divider0 through divider3 and the three shadow dividers are also plain Views, so bind accepts
   * any class under those ids.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The spinner is only referenced here; the binding never shows, hides or starts it.
   */
  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  /**
   * This binding gives none of the three RecyclerViews an adapter or layout manager, and a
   * RecyclerView lays out no items until both are set.
   */
  @NonNull
  public final RecyclerView rvRouteSettingsAvoidOptions;

  @NonNull
  public final RecyclerView rvRouteSettingsCarpoolLanes;

  @NonNull
  public final RecyclerView rvRouteSettingsTollRoads;

  @NonNull
  public final View shadowDivider1;

  @NonNull
  public final View shadowDivider2;

  @NonNull
  public final View shadowDivider3;

  @NonNull
  public final MBOverlineTextView tvAvoidOptionsTitle;

  @NonNull
  public final MBOverlineTextView tvCarpoolLanesTitle;

  @NonNull
  public final MBBody2TextView tvCountSelectedVignetteRoadsCountries;

  @NonNull
  public final MBBody1TextView tvRouteSettingsDescription;

  @NonNull
  public final MBBody1TextView tvSelectCountries;

  @NonNull
  public final MBOverlineTextView tvTollRoadsTitle;

  @NonNull
  public final MBOverlineTextView tvVignetteRoadsTitle;

  /**
   * ConstraintLayout applies each Group's visibility to the views that group references in the
   * layout, so toggling one of these five changes all its referenced views at once.
   */
  @NonNull
  public final Group viewRouteSettingsAvoidOptions;

  @NonNull
  public final Group viewRouteSettingsCarpoolLanes;

  @NonNull
  public final Group viewRouteSettingsTollRoads;

  @NonNull
  public final Group viewRouteSettingsVignetteRoads;

  @NonNull
  public final Group viewSelectVignetteRoadCountries;

  /**
   * Stores references in parameter order, which the call in bind matches exactly; adding a view
   * means changing the fields, this signature and that call together.
   */
  private DialogRouteSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnSelectVignetteRoadCountries, @NonNull View divider0, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull ImageView ivArrow,
      @NonNull MBLoadingSpinner loadingIndicator, @NonNull RecyclerView rvRouteSettingsAvoidOptions,
      @NonNull RecyclerView rvRouteSettingsCarpoolLanes,
      @NonNull RecyclerView rvRouteSettingsTollRoads, @NonNull View shadowDivider1,
      @NonNull View shadowDivider2, @NonNull View shadowDivider3,
      @NonNull MBOverlineTextView tvAvoidOptionsTitle,
      @NonNull MBOverlineTextView tvCarpoolLanesTitle,
      @NonNull MBBody2TextView tvCountSelectedVignetteRoadsCountries,
      @NonNull MBBody1TextView tvRouteSettingsDescription,
      @NonNull MBBody1TextView tvSelectCountries, @NonNull MBOverlineTextView tvTollRoadsTitle,
      @NonNull MBOverlineTextView tvVignetteRoadsTitle,
      @NonNull Group viewRouteSettingsAvoidOptions,
      @NonNull Group viewRouteSettingsCarpoolLanes, @NonNull Group viewRouteSettingsTollRoads,
      @NonNull Group viewRouteSettingsVignetteRoads,
      @NonNull Group viewSelectVignetteRoadCountries) {
    this.rootView = rootView;
    this.btnSelectVignetteRoadCountries = btnSelectVignetteRoadCountries;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivArrow = ivArrow;
    this.loadingIndicator = loadingIndicator;
    this.rvRouteSettingsAvoidOptions = rvRouteSettingsAvoidOptions;
    this.rvRouteSettingsCarpoolLanes = rvRouteSettingsCarpoolLanes;
    this.rvRouteSettingsTollRoads = rvRouteSettingsTollRoads;
    this.shadowDivider1 = shadowDivider1;
    this.shadowDivider2 = shadowDivider2;
    this.shadowDivider3 = shadowDivider3;
    this.tvAvoidOptionsTitle = tvAvoidOptionsTitle;
    this.tvCarpoolLanesTitle = tvCarpoolLanesTitle;
    this.tvCountSelectedVignetteRoadsCountries = tvCountSelectedVignetteRoadsCountries;
    this.tvRouteSettingsDescription = tvRouteSettingsDescription;
    this.tvSelectCountries = tvSelectCountries;
    this.tvTollRoadsTitle = tvTollRoadsTitle;
    this.tvVignetteRoadsTitle = tvVignetteRoadsTitle;
    this.viewRouteSettingsAvoidOptions = viewRouteSettingsAvoidOptions;
    this.viewRouteSettingsCarpoolLanes = viewRouteSettingsCarpoolLanes;
    this.viewRouteSettingsTollRoads = viewRouteSettingsTollRoads;
    this.viewRouteSettingsVignetteRoads = viewRouteSettingsVignetteRoads;
    this.viewSelectVignetteRoadCountries = viewSelectVignetteRoadCountries;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, the same view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the XML root produce no layout params until the
   * view is added somewhere.
   */
  @NonNull
  public static DialogRouteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; in every other case the result is
   * bound.
   */
  @NonNull
  public static DialogRouteSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; parent is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_route_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation matches attachToRoot true without losing the reference
      // to the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated hierarchy; a view tree from a different layout fails at the first
   * of these ids it lacks.
   */
  @NonNull
  public static DialogRouteSettingsBinding bind(@NonNull View rootView) {
    // Every failed lookup leaves the block with the id of the missing view.
    int id;
    // A break skips the return and lands on the error path with id still set. Example: a root
    // missing both iv_arrow and tv_toll_roads_title reports iv_arrow, because its lookup comes
    // first.
    missingId: {
      id = R.id.btn_select_vignette_road_countries;
      View btnSelectVignetteRoadCountries = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectVignetteRoadCountries == null) {
        break missingId;
      }

      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // findChildViewById is generic, so a child with this id but another class fails here with
      // ClassCastException, not with the missing-view error.
      MBLoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_route_settings_avoid_options;
      RecyclerView rvRouteSettingsAvoidOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteSettingsAvoidOptions == null) {
        break missingId;
      }

      id = R.id.rv_route_settings_carpool_lanes;
      RecyclerView rvRouteSettingsCarpoolLanes = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteSettingsCarpoolLanes == null) {
        break missingId;
      }

      id = R.id.rv_route_settings_toll_roads;
      RecyclerView rvRouteSettingsTollRoads = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteSettingsTollRoads == null) {
        break missingId;
      }

      id = R.id.shadow_divider_1;
      View shadowDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider1 == null) {
        break missingId;
      }

      id = R.id.shadow_divider_2;
      View shadowDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider2 == null) {
        break missingId;
      }

      id = R.id.shadow_divider_3;
      View shadowDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider3 == null) {
        break missingId;
      }

      id = R.id.tv_avoid_options_title;
      MBOverlineTextView tvAvoidOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoidOptionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_carpool_lanes_title;
      MBOverlineTextView tvCarpoolLanesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarpoolLanesTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_selected_vignette_roads_countries;
      MBBody2TextView tvCountSelectedVignetteRoadsCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSelectedVignetteRoadsCountries == null) {
        break missingId;
      }

      id = R.id.tv_route_settings_description;
      MBBody1TextView tvRouteSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteSettingsDescription == null) {
        break missingId;
      }

      id = R.id.tv_select_countries;
      MBBody1TextView tvSelectCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountries == null) {
        break missingId;
      }

      id = R.id.tv_toll_roads_title;
      MBOverlineTextView tvTollRoadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTollRoadsTitle == null) {
        break missingId;
      }

      id = R.id.tv_vignette_roads_title;
      MBOverlineTextView tvVignetteRoadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVignetteRoadsTitle == null) {
        break missingId;
      }

      id = R.id.view_route_settings_avoid_options;
      Group viewRouteSettingsAvoidOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteSettingsAvoidOptions == null) {
        break missingId;
      }

      id = R.id.view_route_settings_carpool_lanes;
      Group viewRouteSettingsCarpoolLanes = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteSettingsCarpoolLanes == null) {
        break missingId;
      }

      id = R.id.view_route_settings_toll_roads;
      Group viewRouteSettingsTollRoads = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteSettingsTollRoads == null) {
        break missingId;
      }

      id = R.id.view_route_settings_vignette_roads;
      Group viewRouteSettingsVignetteRoads = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteSettingsVignetteRoads == null) {
        break missingId;
      }

      id = R.id.view_select_vignette_road_countries;
      Group viewSelectVignetteRoadCountries = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectVignetteRoadCountries == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null.
      return new DialogRouteSettingsBinding((ConstraintLayout) rootView,
          btnSelectVignetteRoadCountries, divider0, divider1, divider2, divider3, ivArrow,
          loadingIndicator, rvRouteSettingsAvoidOptions, rvRouteSettingsCarpoolLanes,
          rvRouteSettingsTollRoads, shadowDivider1, shadowDivider2, shadowDivider3,
          tvAvoidOptionsTitle, tvCarpoolLanesTitle, tvCountSelectedVignetteRoadsCountries,
          tvRouteSettingsDescription, tvSelectCountries, tvTollRoadsTitle, tvVignetteRoadsTitle,
          viewRouteSettingsAvoidOptions, viewRouteSettingsCarpoolLanes, viewRouteSettingsTollRoads,
          viewRouteSettingsVignetteRoads, viewSelectVignetteRoadCountries);
    }
    // getResourceName gives the readable full name, ending in id/divider_2 for that case, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
