/*
 * Wraps one inflated item_vignette_roads_country view tree, rooted at a ConstraintLayout, exposing
 * a checkbox, a divider and two text views. inflate builds the tree and passes it to bind, and
 * bind also works on a root inflated elsewhere. Children are found by id in a fixed order; the
 * first absent one ends binding with a NullPointerException carrying its resource name, so an
 * instance is built only when all four views were found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemVignetteRoadsCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBCheckBox checkboxVignetteRoadsCountry;

  /**
   * Typed as plain View because bind asks findChildViewById for a View, so any view class under
   * that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MBBody2TextView tvVignetteRoadsCountryAlphabet;

  @NonNull
  public final MBBody2TextView tvVignetteRoadsCountryName;

  private ItemVignetteRoadsCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBCheckBox checkboxVignetteRoadsCountry, @NonNull View divider,
      @NonNull MBBody2TextView tvVignetteRoadsCountryAlphabet,
      @NonNull MBBody2TextView tvVignetteRoadsCountryName) {
    this.rootView = rootView;
    this.checkboxVignetteRoadsCountry = checkboxVignetteRoadsCountry;
    this.divider = divider;
    this.tvVignetteRoadsCountryAlphabet = tvVignetteRoadsCountryAlphabet;
    this.tvVignetteRoadsCountryName = tvVignetteRoadsCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVignetteRoadsCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVignetteRoadsCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; a true attachToParent then
    // adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vignette_roads_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVignetteRoadsCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is checkbox, divider, alphabet text, name text; with the first three present and the
    // name text absent, id holds R.id.tv_vignette_roads_country_name at the break.
    missingId: {
      id = R.id.checkbox_vignette_roads_country;
      MBCheckBox checkboxVignetteRoadsCountry = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVignetteRoadsCountry == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_vignette_roads_country_alphabet;
      MBBody2TextView tvVignetteRoadsCountryAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvVignetteRoadsCountryAlphabet == null) {
        break missingId;
      }

      id = R.id.tv_vignette_roads_country_name;
      MBBody2TextView tvVignetteRoadsCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvVignetteRoadsCountryName == null) {
        break missingId;
      }

      return new ItemVignetteRoadsCountryBinding((ConstraintLayout) rootView,
          checkboxVignetteRoadsCountry, divider, tvVignetteRoadsCountryAlphabet,
          tvVignetteRoadsCountryName);
    }
    // Looks up the name of the id left by the break so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
