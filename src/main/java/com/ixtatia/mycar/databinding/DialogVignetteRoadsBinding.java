/*
 * Holds typed references to the views of the vignette roads country-selection dialog layout, found
 * by ID. Callers inflate the layout through one of the inflate methods or pass an existing root to
 * bind; both end in bind, which looks up six required child views in a fixed order and builds the
 * binding. If any lookup fails, the search stops at that view and a NullPointerException names its
 * resource.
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
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox.MBIndeterminateCheckBox;

/**
 * A view binding class for the layout: R.layout.dialog_vignette_roads.
 */
public final class DialogVignetteRoadsBinding implements ViewBinding {


  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final MBIndeterminateCheckBox checkboxVignetteRoadsCountries;

  public final Group content;

  public final View divider0;

  public final MBLoadingSpinner loadingIndicator;

  public final RecyclerView rvCountriesSelection;

  public final MBBody1TextView tvSelectionCountriesAll;

  private DialogVignetteRoadsBinding(ConstraintLayout rootView,
      MBIndeterminateCheckBox checkboxVignetteRoadsCountries, Group content, View divider0,
      MBLoadingSpinner loadingIndicator, RecyclerView rvCountriesSelection,
      MBBody1TextView tvSelectionCountriesAll) {
    this.rootView = rootView;
    this.checkboxVignetteRoadsCountries = checkboxVignetteRoadsCountries;
    this.content = content;
    this.divider0 = divider0;
    this.loadingIndicator = loadingIndicator;
    this.rvCountriesSelection = rvCountriesSelection;
    this.tvSelectionCountriesAll = tvSelectionCountriesAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVignetteRoadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used for the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVignetteRoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root itself when asked; with attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_vignette_roads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVignetteRoadsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor while id still holds the
    // missing ID; e.g. if divider_0 is absent, id is R.id.divider_0 when the block is left and the
    // later views are never searched.
    missingId: {
      id = R.id.checkbox_vignette_roads_countries;
      MBIndeterminateCheckBox checkboxVignetteRoadsCountries = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVignetteRoadsCountries == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      MBLoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_countries_selection;
      RecyclerView rvCountriesSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvCountriesSelection == null) {
        break missingId;
      }

      id = R.id.tv_selection_countries_all;
      MBBody1TextView tvSelectionCountriesAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionCountriesAll == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new DialogVignetteRoadsBinding((ConstraintLayout) rootView,
          checkboxVignetteRoadsCountries, content, divider0, loadingIndicator, rvCountriesSelection,
          tvSelectionCountriesAll);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
