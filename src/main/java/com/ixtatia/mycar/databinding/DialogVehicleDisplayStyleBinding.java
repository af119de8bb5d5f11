/*
 * Binds the dialog_vehicle_display_style layout's required views, including a RecyclerView, a
 * switch and two ConstraintLayout groups, to public final fields. inflate always inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind resolves the views one
 * id at a time and either builds the binding or throws a NullPointerException that names the first
 * id it could not find.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;

public final class DialogVehicleDisplayStyleBinding implements ViewBinding {
  /**
   * Private so that getRoot is the one accessor for the inflated ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  @NonNull
  public final RecyclerView rvDisplayStylesOptions;

  @NonNull
  public final View shadowDivider1;

  @NonNull
  public final MBSwitch switchAdjustAmbientLight;

  @NonNull
  public final MBOverlineTextView tvDisplayStyleTitle;

  @NonNull
  public final MBBody2TextView txtMessageDisplayStyle;

  @NonNull
  public final MBOverlineTextView txtTitleMatchDisplayStyle;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so the two groups
   * switch whole sections of the dialog at once.
   */
  @NonNull
  public final Group viewDisplayStyles;

  @NonNull
  public final Group viewMatchDisplayStyle;

  /**
   * Each argument comes from a successful lookup in bind, which is the only caller.
   */
  private DialogVehicleDisplayStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull MBLoadingSpinner loadingIndicator,
      @NonNull RecyclerView rvDisplayStylesOptions, @NonNull View shadowDivider1,
      @NonNull MBSwitch switchAdjustAmbientLight, @NonNull MBOverlineTextView tvDisplayStyleTitle,
      @NonNull MBBody2TextView txtMessageDisplayStyle,
      @NonNull MBOverlineTextView txtTitleMatchDisplayStyle, @NonNull Group viewDisplayStyles,
      @NonNull Group viewMatchDisplayStyle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.loadingIndicator = loadingIndicator;
    this.rvDisplayStylesOptions = rvDisplayStylesOptions;
    this.shadowDivider1 = shadowDivider1;
    this.switchAdjustAmbientLight = switchAdjustAmbientLight;
    this.tvDisplayStyleTitle = tvDisplayStyleTitle;
    this.txtMessageDisplayStyle = txtMessageDisplayStyle;
    this.txtTitleMatchDisplayStyle = txtTitleMatchDisplayStyle;
    this.viewDisplayStyles = viewDisplayStyles;
    this.viewMatchDisplayStyle = viewMatchDisplayStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the root detached and without parent layout
   * params.
   */
  @NonNull
  public static DialogVehicleDisplayStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleDisplayStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_vehicle_display_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleDisplayStyleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and break to the throw on the first null. With id
    // reassigned before each one, it always identifies the view that failed.
    missingId: {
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

      id = R.id.loading_indicator;
      MBLoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_display_styles_options;
      RecyclerView rvDisplayStylesOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvDisplayStylesOptions == null) {
        break missingId;
      }

      id = R.id.shadow_divider_1;
      View shadowDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider1 == null) {
        break missingId;
      }

      id = R.id.switch_adjust_ambient_light;
      MBSwitch switchAdjustAmbientLight = ViewBindings.findChildViewById(rootView, id);
      if (switchAdjustAmbientLight == null) {
        break missingId;
      }

      id = R.id.tv_display_style_title;
      MBOverlineTextView tvDisplayStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayStyleTitle == null) {
        break missingId;
      }

      id = R.id.txt_message_display_style;
      MBBody2TextView txtMessageDisplayStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageDisplayStyle == null) {
        break missingId;
      }

      id = R.id.txt_title_match_display_style;
      MBOverlineTextView txtTitleMatchDisplayStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMatchDisplayStyle == null) {
        break missingId;
      }

      id = R.id.view_display_styles;
      Group viewDisplayStyles = ViewBindings.findChildViewById(rootView, id);
      if (viewDisplayStyles == null) {
        break missingId;
      }

      id = R.id.view_match_display_style;
      Group viewMatchDisplayStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchDisplayStyle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must keep that root type or this line
      // throws ClassCastException.
      return new DialogVehicleDisplayStyleBinding((ConstraintLayout) rootView, divider1, divider2,
          loadingIndicator, rvDisplayStylesOptions, shadowDivider1, switchAdjustAmbientLight,
          tvDisplayStyleTitle, txtMessageDisplayStyle, txtTitleMatchDisplayStyle,
          viewDisplayStyles, viewMatchDisplayStyle);
    }
    // The id left over from the break is turned into its resource name for the message. For
    // example, a missing divider_2 stops the search at the second lookup and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
