/*
 * Gives typed access to the item_app_configurator_installed layout. It covers the product icon,
 * title and description, an arrow, a divider, and an install area with its own layout, loading
 * spinner and text. inflate creates the view tree, and bind looks up all eight children by id in a
 * fixed order before calling the private constructor. A missing child stops the lookups and raises
 * a NullPointerException whose message names that child's resource, so a built instance never
 * holds null.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;

public final class ItemAppConfiguratorInstalledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appProductArrow;

  @NonNull
  public final TextView appProductDescription;

  @NonNull
  public final ImageView appProductIcon;

  @NonNull
  public final ConstraintLayout appProductInstallLayout;

  @NonNull
  public final MBLoadingSpinner appProductInstallSpinner;

  @NonNull
  public final TextView appProductInstallText;

  @NonNull
  public final TextView appProductTitle;

  /**
   * Typed as plain View, so a view of any class under item_app_divider passes the lookup.
   */
  @NonNull
  public final View itemAppDivider;

  /**
   * Private; bind checks every argument for null before this runs.
   */
  private ItemAppConfiguratorInstalledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appProductArrow, @NonNull TextView appProductDescription,
      @NonNull ImageView appProductIcon, @NonNull ConstraintLayout appProductInstallLayout,
      @NonNull MBLoadingSpinner appProductInstallSpinner, @NonNull TextView appProductInstallText,
      @NonNull TextView appProductTitle, @NonNull View itemAppDivider) {
    this.rootView = rootView;
    this.appProductArrow = appProductArrow;
    this.appProductDescription = appProductDescription;
    this.appProductIcon = appProductIcon;
    this.appProductInstallLayout = appProductInstallLayout;
    this.appProductInstallSpinner = appProductInstallSpinner;
    this.appProductInstallText = appProductInstallText;
    this.appProductTitle = appProductTitle;
    this.itemAppDivider = itemAppDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppConfiguratorInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent: nothing is attached, and the root's layout_ attributes are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppConfiguratorInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the attach decision below stays separate and bind receives the
    // layout's own root; parent, when given, only shapes the root's layout params. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_app_configurator_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppConfiguratorInstalledBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each check below breaks out of this block when its view is absent. For example, with the
    // arrow, description and icon found but the install layout missing, id is left as
    // R.id.app_product_install_layout and the constructor is skipped.
    missingId: {
      id = R.id.app_product_arrow;
      ImageView appProductArrow = ViewBindings.findChildViewById(rootView, id);
      if (appProductArrow == null) {
        break missingId;
      }

      id = R.id.app_product_description;
      TextView appProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (appProductDescription == null) {
        break missingId;
      }

      id = R.id.app_product_icon;
      ImageView appProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (appProductIcon == null) {
        break missingId;
      }

      id = R.id.app_product_install_layout;
      ConstraintLayout appProductInstallLayout = ViewBindings.findChildViewById(rootView, id);
      if (appProductInstallLayout == null) {
        break missingId;
      }

      id = R.id.app_product_install_spinner;
      MBLoadingSpinner appProductInstallSpinner = ViewBindings.findChildViewById(rootView, id);
      if (appProductInstallSpinner == null) {
        break missingId;
      }

      id = R.id.app_product_install_text;
      TextView appProductInstallText = ViewBindings.findChildViewById(rootView, id);
      if (appProductInstallText == null) {
        break missingId;
      }

      id = R.id.app_product_title;
      TextView appProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (appProductTitle == null) {
        break missingId;
      }

      id = R.id.item_app_divider;
      View itemAppDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemAppDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemAppConfiguratorInstalledBinding((ConstraintLayout) rootView, appProductArrow,
          appProductDescription, appProductIcon, appProductInstallLayout, appProductInstallSpinner,
          appProductInstallText, appProductTitle, itemAppDivider);
    }
    // getResourceName gives the package:id/name form, for example
    // "<package>:id/app_product_install_layout" in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
